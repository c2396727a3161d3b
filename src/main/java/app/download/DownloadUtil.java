package app.download;

import android.content.Context;
import com.google.android.exoplayer2.database.DatabaseProvider;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.ui.DownloadNotificationHelper;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;

import java.io.File;

public final class DownloadUtil {
    public static DatabaseProvider databaseProvider;
    public static DownloadManager downloadManager;
    public static DownloadNotificationHelper downloadNotificationHelper;
    public static DataSource.Factory dataSourceFactory;
    public static HttpDataSource.Factory httpDataSourceFactory;
    public static Cache downloadCache;
    public static File downloadDirectory;
    public static String userAgent;
    public static DownloadTracker downloadTracker;
    public static String downloadContentDirectory;

    /** Lazily creates the shared notification helper for the "download_channel" channel. */
    public static synchronized DownloadNotificationHelper getDownloadNotificationHelper(Context context) {
        // Synchronized so that only one helper is ever created. The context from the first call is
        // kept, and later calls ignore their argument.
        if (downloadNotificationHelper == null) {
            downloadNotificationHelper = new DownloadNotificationHelper(context, "download_channel");
        }
        return downloadNotificationHelper;
    }

    /** Builds a cache-backed factory that reads from the cache but never writes to it. */
    public static CacheDataSource.Factory buildReadOnlyCacheDataSource(DataSource.Factory factory, Cache cache) {
        // Flag value 2 is CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR: if a cache read fails, the
        // request falls back to the upstream factory. The null write sink is what keeps the cache
        // unchanged.
        return new CacheDataSource.Factory().setCache(cache).setUpstreamDataSourceFactory(factory)
                .setCacheWriteDataSinkFactory(null).setFlags(2);
    }
}
