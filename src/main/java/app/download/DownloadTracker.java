/*
 * Keeps an in-memory map from each download's request URI to its latest Download state. The
 * constructor registers the listener first and then fills the map from the manager's stored index.
 * After that, listener callbacks keep the map current.
 */
package app.download;

import android.content.Context;
import android.net.Uri;
import app.debug.DebugLog;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadCursor;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.upstream.DataSource;

import java.io.IOException;
import java.util.HashMap;

/** Follows the download manager's downloads by URI: loads them from its index, then keeps up with changes. */
public final class DownloadTracker {

    /**
     * Keyed by URI, so a second download with the same URI replaces the first entry.
     */
    private final HashMap<Uri, Download> downloads = new HashMap<>();

    public DownloadTracker(Context context, DataSource.Factory dataSourceFactory, DownloadManager downloadManager) {
        downloadManager.addListener(new DownloadManagerListener());
        loadDownloads(downloadManager);
    }

    private void loadDownloads(DownloadManager downloadManager) {
        // try-with-resources closes the cursor even when reading throws.
        try (DownloadCursor cursor = downloadManager.getDownloadIndex().getDownloads()) {
            while (cursor.moveToNext()) {
                Download download = cursor.getDownload();
                downloads.put(download.request.uri, download);
            }
        } catch (IOException e) {
            // A failed index read is logged, not thrown. The map keeps whatever entries were read
            // before the failure.
            DebugLog.logValue("loadDownloads", e);
        }
    }

    private class DownloadManagerListener implements DownloadManager.Listener {
        @Override
        public void onDownloadChanged(DownloadManager downloadManager, Download download, Exception finalException) {
            // New and updated downloads both arrive here, and put overwrites the stored state.
            downloads.put(download.request.uri, download);
        }

        @Override
        public void onDownloadRemoved(DownloadManager downloadManager, Download download) {
            downloads.remove(download.request.uri);
        }
    }
}
