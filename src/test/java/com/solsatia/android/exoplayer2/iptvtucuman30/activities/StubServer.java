/*
 * Starts one stub API server per JVM as a child java process running a single source file, and
 * points the app's server_url preference at it. The static url is checked and set inside the
 * synchronized use, so repeated calls reuse the same process. pointAt can later redirect the app
 * elsewhere, and waitFor polls the main looper for asynchronous results.
 */
package com.solsatia.android.exoplayer2.iptvtucuman30.activities;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** Test helper: runs stubs/ApiServer.java once on a free loopback port and points the app at it. */
public final class StubServer {
    /**
     * Null until the first use call starts the server; afterwards it holds the loopback URL of
     * that server.
     */
    static String url;

    public static synchronized void use() throws Exception {
        if (url == null) {
            int port = freePort();
            // Runs the JDK's java launcher in source-file mode on stubs/ApiServer.java with the
            // port as its argument, merging stderr into stdout.
            Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                    "stubs/ApiServer.java", String.valueOf(port)).redirectErrorStream(true).start();
            // A shutdown hook destroys the child process when the test JVM exits.
            Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
            // Blocks until the child prints its first line or closes its output, so use returns
            // only after the server has written something.
            new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
            url = "http://127.0.0.1:" + port;
        }
        pointAt(url);
    }

    public static int freePort() throws Exception {
        // Binding to port 0 picks a free loopback port; the socket closes on return, so the port
        // is free only at that moment, not reserved.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return socket.getLocalPort();
        }
    }

    public static void pointAt(String serverUrl) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("server_url", serverUrl).commit();
    }

    /** Runs the main looper (Volley delivers there from its own threads) until done holds. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 300 rounds of 20 ms looper time plus a 20 ms sleep, about 12 s, before the test
        // fails.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) {
                return;
            }
            // The sleep gives background threads real time to post their results before the next
            // idle.
            Thread.sleep(20);
        }
        fail("timed out");
    }
}
