/*
 * Exercises DownloadUtil against a local HTTP server. A legacy action file is migrated into the
 * download index, and a new download is fetched through the download manager. That download is
 * later served from the cache after the server stops, and a read-only cache source fetches without
 * storing. The tests rely on static state in DownloadUtil (baseDir, downloadContentDirectory,
 * downloadManager, the cache and the HTTP factory), so each test clears baseDir first. A second
 * test checks the base-directory fallback when external storage is absent.
 */
package app.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.util.Util;
import com.sun.net.httpserver.HttpServer;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownloadUtilTest {

    /**
     * Opens the source on a plain DataSpec for the URI, drains it with Util.readToEnd and closes
     * it in finally, so the source is closed even when reading throws.
     */
    private static byte[] read(DataSource source, Uri uri) throws Exception {
        source.open(new DataSpec(uri));
        try {
            return Util.readToEnd(source);
        } finally {
            source.close();
        }
    }

    @Test
    public void downloadedFileIsReadBackFromTheCache() throws Exception {
        byte[] body = "media bytes".getBytes("UTF-8");
        // A copy-on-write list, because the server's handler adds to it off the test thread while
        // the test thread reads it.
        List<String> agents = new CopyOnWriteArrayList<>();
        // Port 0 lets the system pick a free loopback port; the real one is read back from
        // getAddress below.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every request gets the same body, and the handler records its User-Agent so later
        // assertions can see which agent reached the server.
        server.createContext("/", exchange -> {
            agents.add(exchange.getRequestHeaders().getFirst("User-Agent"));
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        Uri uri = Uri.parse(base + "/media");
        Context context = RuntimeEnvironment.getApplication();
        // Clearing baseDir makes DownloadUtil work it out again; the assertion after
        // createDataSourceFactory expects it to resolve to getExternalFilesDir(null).
        DownloadUtil.baseDir = null;
        DownloadUtil.downloadContentDirectory = "downloads";
        // Robolectric's active network is not marked validated, which the download manager requires.
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        // A legacy action file (version 0) holding one progressive download.
        File legacy = new File(context.getExternalFilesDir(null), "tracked_actions");
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(legacy))) {
            // The first two ints are the file version and the action count; the remaining writes
            // are the fields of that one action, whose URI with the /legacy path is the id looked
            // up after initialize.
            out.writeInt(0);
            out.writeInt(1);
            out.writeUTF("progressive");
            out.writeInt(0);
            out.writeUTF(base + "/legacy");
            out.writeBoolean(false);
            out.writeInt(0);
            out.writeBoolean(false);
        }
        // After this call the action must be in the index as a completed download keyed by its
        // URI, and the file must be gone.
        DownloadUtil.initialize(context);
        DownloadManager manager = DownloadUtil.downloadManager;
        assertEquals(Download.STATE_COMPLETED, manager.getDownloadIndex().getDownload(base + "/legacy").state);
        assertFalse(legacy.exists());
        // The agent passed here is the one the later download reports to the server, as the
        // User-Agent assertion checks.
        DataSource.Factory factory = DownloadUtil.createDataSourceFactory(context, null, "fallback-agent");
        assertEquals(context.getExternalFilesDir(null), DownloadUtil.baseDir);

        manager.addDownload(new DownloadRequest.Builder("media", uri).build());
        manager.resumeDownloads();
        Download download = null;
        // Polls up to 500 rounds of 10 ms, about 5 s plus idle time, idling the main looper so the
        // manager's callbacks are delivered, until the index shows the request completed.
        for (int i = 0; i < 500 && (download == null || download.state != Download.STATE_COMPLETED); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            download = manager.getDownloadIndex().getDownload("media");
        }
        assertEquals(Download.STATE_COMPLETED, download.state);
        assertTrue(agents.contains("fallback-agent"));

        // The read-only factory fetches what is not cached but leaves the cache as it was.
        Uri other = Uri.parse(base + "/other");
        DataSource readOnly = DownloadUtil.buildReadOnlyCacheDataSource(
                DownloadUtil.httpDataSourceFactory, DownloadUtil.downloadCache).createDataSource();
        assertArrayEquals(body, read(readOnly, other));
        // A DataSpec's default cache key is its URI string, so this checks that no entry was
        // written for the URI just read.
        assertFalse(DownloadUtil.downloadCache.getKeys().contains(other.toString()));

        // With the server stopped, reading the downloaded URI through the factory can only succeed
        // from the cached copy.
        server.stop(0);
        assertArrayEquals(body, read(factory.createDataSource(), uri));

        // A second initialize must keep the existing manager, and the notification helper is
        // created once and then reused.
        DownloadUtil.initialize(context);
        assertSame(manager, DownloadUtil.downloadManager);
        assertSame(DownloadUtil.getDownloadNotificationHelper(context), DownloadUtil.getDownloadNotificationHelper(context));
    }

    @Test
    public void baseDirFallsBackToFilesDirWithoutExternalStorage() {
        Context context = RuntimeEnvironment.getApplication();
        DownloadUtil.baseDir = null;
        // A wrapper whose getExternalFilesDir returns null, as when external storage is
        // unavailable; getBaseDir must then fall back to getFilesDir.
        Context noExternal = new ContextWrapper(context) {
            @Override
            public File getExternalFilesDir(String type) {
                return null;
            }
        };
        assertEquals(context.getFilesDir(), DownloadUtil.getBaseDir(noExternal));
    }
}
