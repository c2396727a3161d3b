// Stand-in for the app's server (not the real one): a JDK-only HTTP server for local runs and
// tests. Start: java stubs/ApiServer.java PORT [DATA_FILE] (data default: stubs/accounts.txt).
// It keeps its state in memory and tells requests apart by shape only:
//   POST with a form          -> closes the session of the device named by the form's value
//   GET with a 'page' query   -> that page (from 1) of categories, empty past the last one
//   GET with any other query  -> the active sessions of the account named by the query's value
//                                (a JSON array; 404 with an error for an unknown email)

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ApiServer {
    static final int PAGE_SIZE = 8;
    static final Map<String, String> statusByEmail = new LinkedHashMap<>();
    static final List<String[]> sessions = new ArrayList<>(); // {email, device id, device name}
    static final List<String> categories = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        for (String line : Files.readAllLines(Paths.get(args.length > 1 ? args[1] : "stubs/accounts.txt"))) {
            String[] f = line.split("\\|");
            if (f[0].equals("account")) statusByEmail.put(f[1], f[2]);
            else if (f[0].equals("session")) sessions.add(new String[]{f[1], f[2], f[3]});
            else if (f[0].equals("category")) categories.add(f[1]);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", ApiServer::handle);
        server.start();
        System.out.println("ApiServer listening on http://127.0.0.1:" + args[0]);
    }

    static synchronized void handle(HttpExchange ex) throws IOException {
        String query = ex.getRequestURI().getRawQuery();
        if (ex.getRequestMethod().equals("POST")) {
            String form = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String device = firstValue(form);
            for (String[] s : sessions) {
                if (s[1].equals(device)) {
                    sessions.remove(s);
                    send(ex, 200, "text/plain", "Session on " + s[2] + " closed");
                    return;
                }
            }
            send(ex, 404, "text/plain", "No active session on that device");
        } else if (query != null && query.matches("(.*&)?page=\\d+(&.*)?")) {
            int page = Integer.parseInt(query.replaceAll("(.*&)?page=(\\d+).*", "$2"));
            StringBuilder json = new StringBuilder("[");
            for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < Math.min(page * PAGE_SIZE, categories.size()); i++) {
                json.append(json.length() > 1 ? "," : "").append("{\"nombre\":").append(quote(categories.get(i))).append('}');
            }
            send(ex, 200, "application/json", json + "]");
        } else if (query != null) {
            String email = firstValue(query);
            if (!statusByEmail.containsKey(email)) {
                send(ex, 404, "application/json", "{\"error\":\"unknown account\"}");
                return;
            }
            StringBuilder json = new StringBuilder("[");
            for (String[] s : sessions) {
                if (s[0].equals(email)) {
                    json.append(json.length() > 1 ? "," : "").append("{\"device_id\":").append(quote(s[1]))
                            .append(",\"device_name\":").append(quote(s[2]))
                            .append(",\"status\":").append(quote(statusByEmail.get(email))).append('}');
                }
            }
            send(ex, 200, "application/json", json + "]");
        } else {
            send(ex, 404, "text/plain", "Unknown request");
        }
    }

    // The value of the first name=value pair of a query or form.
    static String firstValue(String pairs) {
        String pair = pairs.split("&")[0];
        return URLDecoder.decode(pair.substring(pair.indexOf('=') + 1), StandardCharsets.UTF_8);
    }

    static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
