/*
 * Builds and shares the ExoPlayer offline-download objects for the whole process: one database
 * provider, one download cache that never evicts and sits under the app's base directory, one HTTP
 * factory, cache-backed data-source factories, and the download manager with its tracker. Each
 * lazy getter takes the class lock, creates its object on the first call, stores it in a public
 * static field and returns that same object on every later call. initialize and
 * createDataSourceFactory both go through these getters, so they end up with the same cache,
 * database and HTTP factory. Some fields are inputs rather than results. userAgent is passed to
 * the HTTP factory when initialize builds it, and downloadContentDirectory names the cache folder,
 * so both should be set before the first call that creates those objects.
 */
package app.download;

import android.content.Context;
import app.debug.DebugLog;
import com.google.android.exoplayer2.database.DatabaseProvider;
import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.offline.ActionFileUpgradeUtil;
import com.google.android.exoplayer2.offline.DefaultDownloadIndex;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.ui.DownloadNotificationHelper;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.concurrent.Executors;

/**
 * Holds the process-wide download objects in public static fields, so every caller shares one
 * manager, tracker and factory.
 *
 * Resolves the app's base storage directory and caches it in a static field.
 * The external files directory is preferred; the internal files directory is
 * used when no external one is available.
 */
public final class DownloadUtil {
    /**
     * Created on first use by getDatabaseProvider; the same database backs the download index, the
     * download manager and the SimpleCache.
     */
    public static DatabaseProvider databaseProvider;
    /**
     * Set only by initialize; initialize's own branching tests this field for null.
     */
    public static DownloadManager downloadManager;
    /**
     * Created by getDownloadNotificationHelper and kept for the life of the process.
     */
    public static DownloadNotificationHelper downloadNotificationHelper;
    /**
     * Holds the last factory returned by createDataSourceFactory; each call replaces it.
     */
    public static DataSource.Factory dataSourceFactory;
    /**
     * The first HTTP factory created is kept, and its user agent is fixed from then on; later
     * user-agent arguments to getHttpDataSourceFactory are ignored.
     */
    public static HttpDataSource.Factory httpDataSourceFactory;
    /**
     * A SimpleCache created once by getCache, since the cache's folder may back only one instance
     * at a time.
     */
    public static Cache downloadCache;
    /**
     * Not assigned anywhere in this class; the cache folder comes from baseDir and
     * downloadContentDirectory.
     */
    public static File downloadDirectory;
    /**
     * Recorded by createDataSourceFactory and read by initialize when it asks for the HTTP
     * factory; it is null until createDataSourceFactory has run.
     */
    public static String userAgent;
    /**
     * Created together with downloadManager in initialize and wraps that manager.
     */
    public static DownloadTracker downloadTracker;
    /**
     * Child folder name for the cache under baseDir; getCache passes it to new File(parent,
     * child), which throws NullPointerException if it is still null.
     */
    public static String downloadContentDirectory;
    /**
     * Sent as the User-Agent default request property on the shared HTTP factory by
     * createDataSourceFactory.
     */
    public static String fallbackUserAgent;

    /**
     * Cached result of getBaseDir: the external files directory, or the internal files directory
     * when no external one was returned.
     */
    public static File baseDir;

    /** Lazily creates the shared notification helper for the "download_channel" channel. */
    public static synchronized DownloadNotificationHelper getDownloadNotificationHelper(Context context) {
        // The synchronized method and this null check together make sure only one helper is ever
        // built, even when several threads call this at once.
        if (downloadNotificationHelper == null) {
            // The helper builds its notifications with the "download_channel" channel id; the
            // context given on the first call is the one it keeps.
            downloadNotificationHelper = new DownloadNotificationHelper(context, "download_channel");
        }
        return downloadNotificationHelper;
    }

    /** Builds a cache-backed factory that reads from the cache but never writes to it. */
    public static CacheDataSource.Factory buildReadOnlyCacheDataSource(DataSource.Factory factory, Cache cache) {
        // With FLAG_IGNORE_CACHE_ON_ERROR, if a cache read fails the
        // request falls back to the upstream factory. The null write sink is what keeps the cache
        // unchanged.
        return new CacheDataSource.Factory().setCache(cache).setUpstreamDataSourceFactory(factory)
                .setCacheWriteDataSinkFactory(null).setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
    }

    // Obfuscated control flow around creating the download manager and tracker;
    // one branch depends on whether the download manager already exists.
    public static synchronized void initialize(Context context) {
        // The string is only a selector. Each pass of the loop switches on its hash mixed with a
        // constant, and every case either assigns a new selector and loops again, returns, or does
        // the setup work in the case that builds the manager.
        String state = "\u06e2\u06da\u06eb\u06e8\u06eb\u06e0\u06e1\u06d7\u06d8\u06e7\u06e8\u06d7\u06ec\u06dc\u06d8\u06e4\u06db\u06e0\u06e8\u06e1\u06e7\u06d8\u06d7\u06db\u06da\u06d9\u06ec\u06e0\u06d6\u06e5\u06d8\u06e7\u06dc\u06e1\u06d8\u06d6\u06e4\u06e6\u06e4\u06e4\u06da\u06e1\u06ec\u06e4\u06da\u06d9\u06e4\u06e1\u06e1\u06e1\u06d8\u06d9\u06dc\u06d6\u06d8\u06df\u06d6\u06e4";
        outer:
        while (true) {
            // The switch key is the selector's String.hashCode() XORed with a fixed constant.
            // Selectors that match no case fall to the default case and are evaluated again.
            switch (state.hashCode() ^ 0x4e58895b) {
                // Inner dispatcher. From here, control either moves the outer selector on with
                // continue outer or stays in this loop with a new step selector.
                case -1726476779: {
                    String step = "\u06e1\u06e8\u06e8\u06d8\u06e7\u06e0\u06dc\u06db\u06d7\u06e0\u06e1\u06e1\u06d7\u06e2\u06df\u06e8\u06d8\u06d8\u06d8\u06d6\u06e7\u06da\u06da\u06d9\u06e8\u06eb\u06e6\u06e2\u06d9\u06e4\u06e8\u06eb\u06d7\u06ec\u06df\u06e1\u06d7\u06e8\u06e8\u06d9\u06e8\u06df\u06e7\u06da\u06e8\u06e8\u06e2\u06dc\u06e1\u06e5\u06e7\u06ec\u06d7\u06e1\u06dc\u06e6";
                    middle:
                    while (true) {
                        // Same scheme as the outer switch, but with its own XOR constant; continue
                        // inside this loop re-reads step.
                        switch (step.hashCode() ^ 0x4eb727c7) {
                            case -1587669775:
                                state = "\u06ec\u06db\u06d8\u06e6\u06d8\u06e8\u06d8\u06d8\u06dc\u06dc\u06d8\u06d9\u06dc\u06da\u06eb\u06da\u06e6\u06d8\u06d9\u06e7\u06e2\u06ec\u06ec\u06e2\u06e5\u06d8\u06e7\u06db\u06d8\u06d9\u06e0\u06d7\u06ec\u06e1\u06df\u06da\u06e7\u06e1\u06e1\u06d8\u06d7\u06d9\u06dc\u06d8\u06e7\u06e6\u06db\u06e6\u06d8\u06e6\u06d8\u06e7\u06e1\u06eb\u06ec\u06dc\u06e6\u06d8\u06da\u06eb\u06d6";
                                continue outer;
                            case 7740100: {
                                // Innermost dispatcher. Its only real decision is the
                                // downloadManager null test below; its other cases move step on
                                // and return to the middle loop.
                                String branch = "\u06e6\u06d7\u06dc\u06d8\u06e4\u06db\u06d8\u06e2\u06d9\u06e1\u06d8\u06db\u06e2\u06e5\u06d8\u06d7\u06e8\u06e1\u06e6\u06e0\u06df\u06e1\u06dc\u06e1\u06df\u06d8\u06eb\u06df\u06ec\u06ec\u06e2\u06d7\u06e6\u06d8\u06ec\u06e5\u06e2\u06e8\u06d7\u06d8\u06d8\u06dc\u06e6\u06e7\u06e0\u06eb\u06dc\u06d8\u06e7\u06e0\u06e8\u06e2\u06d8\u06e8\u06eb\u06d7\u06dc\u06d8\u06dc\u06e8\u06e0\u06d9\u06e2\u06db\u06e0\u06e6\u06e2\u06e0\u06e5\u06d6\u06df\u06e1\u06d6\u06d8\u06e0\u06ec\u06d6\u06d8";
                                while (true) {
                                    switch (branch.hashCode() ^ 0x46d98970) {
                                        case -208558035:
                                            branch = "\u06da\u06e8\u06dc\u06d8\u06da\u06d9\u06d9\u06d8\u06e8\u06dc\u06d8\u06df\u06e4\u06ec\u06df\u06d8\u06d8\u06d8\u06e2\u06d7\u06d8\u06d8\u06e5\u06d8\u06df\u06df\u06e8\u06dc\u06e1\u06da\u06e5\u06d8\u06d7\u06dc\u06d7\u06e6\u06d9\u06e4\u06e0\u06e8\u06ec\u06dc\u06d6\u06d7\u06e4\u06d8\u06dc";
                                            continue;
                                        case 337932052:
                                            step = "\u06df\u06e0\u06d8\u06d8\u06df\u06e6\u06df\u06d7\u06eb\u06e4\u06d8\u06db\u06e1\u06d8\u06dc\u06d6\u06d8\u06e7\u06e0\u06dc\u06d8\u06e1\u06eb\u06e6\u06df\u06e0\u06d6\u06d8\u06d7\u06e6\u06e5\u06d8\u06da\u06eb\u06e1\u06d8\u06d9\u06e4\u06e0\u06db\u06e4\u06e6\u06d7\u06d6\u06ec\u06ec\u06e5\u06d6\u06eb\u06d9";
                                            continue middle;
                                        case 1103614229:
                                            // The only data-dependent choice in initialize:
                                            // whether a manager already exists decides which of
                                            // the two selectors is used next. That is how a
                                            // repeated call can be routed away from building a
                                            // second manager.
                                            branch = (null == downloadManager)
                                                    ? "\u06e8\u06e2\u06df\u06d9\u06db\u06da\u06e2\u06db\u06e7\u06da\u06ec\u06e5\u06da\u06e5\u06e8\u06d8\u06d9\u06e8\u06d8\u06d8\u06d8\u06dc\u06e1\u06d8\u06e7\u06eb\u06d7\u06e5\u06eb\u06dc\u06e5\u06e4\u06dc\u06d8\u06da\u06e1\u06e7\u06e5\u06df\u06e1\u06d8\u06df\u06db\u06dc\u06d8\u06e5\u06e8\u06d8\u06d8\u06df\u06ec\u06d8\u06d8\u06e7\u06dc\u06e2\u06ec\u06d6\u06ec\u06e4\u06db\u06da\u06db\u06db\u06e8\u06d8\u06e5\u06dc\u06e4\u06dc\u06eb\u06df\u06e8\u06d6\u06e8\u06e2\u06e2\u06e6\u06d8\u06dc\u06e0\u06e8\u06d8"
                                                    : "\u06e2\u06da\u06e4\u06d9\u06e8\u06eb\u06df\u06d9\u06e8\u06d8\u06da\u06e0\u06df\u06eb\u06da\u06d6\u06d8\u06e1\u06e6\u06e5\u06ec\u06dc\u06e1\u06d8\u06d9\u06db\u06e8\u06d8\u06e4\u06d7\u06d7\u06ec\u06d6\u06d8\u06d9\u06e8\u06eb\u06dc\u06d8\u06e4\u06eb\u06db\u06e7\u06e0\u06e8\u06d8\u06e4\u06e6\u06da\u06db\u06df\u06e0\u06eb\u06e7\u06da\u06e4\u06e6\u06d8\u06e2\u06ec\u06e0\u06d9\u06da\u06e8\u06d8\u06df\u06e0\u06e8\u06d8";
                                            continue;
                                        case 1257048852:
                                            step = "\u06db\u06ec\u06e6\u06e4\u06d8\u06dc\u06d8\u06e4\u06e2\u06d6\u06d8\u06e6\u06eb\u06e2\u06df\u06eb\u06d8\u06d8\u06df\u06db\u06d6\u06d8\u06e2\u06d6\u06e4\u06d7\u06db\u06eb\u06eb\u06eb\u06ec\u06df\u06db\u06d7\u06e2\u06eb\u06e2\u06da\u06e8\u06e8\u06d8\u06eb\u06dc\u06e8\u06d8\u06e7\u06df\u06d9\u06da\u06d6\u06e7\u06e6\u06e8\u06e6\u06e0\u06da\u06e0\u06d8\u06e7\u06ec\u06e6\u06db\u06da\u06df\u06db\u06e4\u06e0\u06da\u06d8\u06d8\u06db\u06df\u06db\u06ec\u06d8\u06e4\u06d8\u06e2\u06db\u06d9\u06da\u06e5\u06d8\u06ec\u06e1\u06d7\u06e0\u06e5\u06e7\u06d8";
                                            continue middle;
                                        default:
                                            continue;
                                    }
                                }
                            }
                            case 1235232104:
                                step = "\u06db\u06eb\u06e8\u06da\u06eb\u06d8\u06e7\u06d9\u06dc\u06d6\u06e8\u06e8\u06d8\u06eb\u06d6\u06df\u06d8\u06da\u06e8\u06d9\u06da\u06e0\u06df\u06d9\u06d8\u06ec\u06e4\u06db\u06d8\u06df\u06d6\u06d8\u06d9\u06d7\u06e4\u06e5\u06db\u06e5\u06d8\u06db\u06e1\u06ec\u06da\u06eb\u06db\u06eb";
                                continue;
                            case 1968039125:
                                state = "\u06d8\u06e7\u06d8\u06db\u06e1\u06d9\u06df\u06e7\u06d6\u06e5\u06dc\u06e1\u06d8\u06d6\u06e4\u06e6\u06dc\u06db\u06ec\u06e5\u06db\u06e8\u06e2\u06d8\u06eb\u06eb\u06e2\u06e5\u06db\u06db\u06d6\u06d7\u06e6\u06d8\u06e0\u06e6\u06e8\u06d8\u06d7\u06d8\u06d8\u06d9\u06e5\u06e1\u06d8\u06d6\u06e2\u06e7\u06eb\u06eb\u06d6\u06e6\u06d9\u06e2\u06e5\u06e8\u06db\u06eb\u06df\u06dc\u06e4\u06d8\u06e5\u06d8\u06d6\u06dc\u06df";
                                continue outer;
                            default:
                                continue;
                        }
                    }
                }
                // Leaves initialize without building anything, so the existing manager and tracker
                // stay in place.
                case 600698944:
                    return;
                case 936088290:
                    state = "\u06df\u06e8\u06d8\u06d8\u06e5\u06e4\u06db\u06e0\u06db\u06d9\u06eb\u06d8\u06d8\u06d9\u06e8\u06e7\u06d7\u06e5\u06e7\u06df\u06d7\u06e8\u06d8\u06d8\u06ec\u06d8\u06e2\u06e6\u06dc\u06d8\u06d9\u06e7\u06eb\u06e2\u06e1\u06d8\u06df\u06da\u06e2\u06eb\u06db\u06e6\u06e2\u06d7\u06e5\u06d8\u06d7\u06df\u06e4\u06ec\u06e4\u06db\u06d9\u06e1\u06e7\u06d9\u06dc\u06eb\u06d8\u06e5\u06e8\u06e1\u06e1\u06d8\u06d7\u06db\u06e1\u06e1\u06dc\u06d9\u06da\u06df\u06eb\u06e0\u06d7\u06df";
                    continue;
                // The setup branch: it migrates legacy action files into the index, then builds
                // the manager and the tracker on the shared database, cache and HTTP factory.
                case 1587111077: {
                    // The index uses the same database provider that the manager and cache get
                    // below, so downloads migrated here are stored in the database the manager
                    // reads.
                    DefaultDownloadIndex index = new DefaultDownloadIndex(getDatabaseProvider(context));
                    // Downloads from "actions" are migrated with addNewDownloadsAsCompleted false,
                    // so they keep the state recorded in the file. This runs before the manager is
                    // constructed, so the migrated entries are already in the database when the
                    // manager starts.
                    upgradeActionFile(context, "actions", index, false);
                    // Downloads from "tracked_actions" are added as completed. This call gets the
                    // same index, so both files land in one store.
                    upgradeActionFile(context, "tracked_actions", index, true);
                    // Uses the shared cache and HTTP factory. Download tasks run on a fixed pool
                    // of six threads. If createDataSourceFactory has not run yet and no HTTP
                    // factory exists, userAgent is still null when the factory is created here,
                    // and that factory is then kept.
                    downloadManager = new DownloadManager(context, getDatabaseProvider(context), getCache(context),
                            getHttpDataSourceFactory(context, userAgent), Executors.newFixedThreadPool(6));
                    // The tracker gets the same HTTP factory instance and the newly created
                    // manager, so both send requests through one factory.
                    downloadTracker = new DownloadTracker(context, getHttpDataSourceFactory(context, userAgent), downloadManager);
                    return;
                }
                // Unmatched selectors loop again with the state unchanged.
                default:
                    continue;
            }
        }
    }

    /*
     * @return A {@link DataSource} factory that will create download {@link DataSource}s backed by a cache
     */
    public static synchronized DataSource.Factory createDataSourceFactory(
            Context ctx, String userAgent, String fallbackUserAgent) {
        // These static values are overwritten on every call. Only the first HTTP factory creation
        // actually uses userAgent, and initialize also reads it.
        DownloadUtil.userAgent = userAgent;
        DownloadUtil.fallbackUserAgent = fallbackUserAgent;
        // The application context is used, so the long-lived shared objects created below do not
        // keep the caller's context.
        Context context = ctx.getApplicationContext();
        // Returns the existing shared HTTP factory if there is one, in which case the userAgent
        // argument has no effect on it.
        HttpDataSource.Factory upstreamFactory = getHttpDataSourceFactory(context, userAgent);
        // DefaultDataSourceFactory serves local URIs such as files, assets and content itself, and
        // sends network URIs to the HTTP factory.
        DefaultDataSourceFactory cacheUpstreamFactory = new DefaultDataSourceFactory(context,upstreamFactory);
        // This changes the shared HTTP factory, not a copy. Every HTTP source it creates
        // afterwards carries this User-Agent request property, including those used by the
        // download manager and tracker. It takes effect even though the wrapping factory was built
        // one line earlier, because that factory holds the same instance.
        upstreamFactory.setDefaultRequestProperties(Collections.singletonMap("User-Agent", fallbackUserAgent));
        // The result writes what it fetches into the shared download cache; the new factory
        // replaces any factory stored by an earlier call.
        dataSourceFactory = createCacheDataSourceFactory(cacheUpstreamFactory,getCache(context));
        return dataSourceFactory;
    }


    /**
     * Not declared synchronized, but the block below locks the same class monitor as the
     * synchronized static methods. Calls from getCache and upgradeActionFile, which already hold
     * the lock, therefore simply re-enter it.
     */
    public static File getBaseDir(Context context) {
        synchronized (DownloadUtil.class) {
            // Selector for the dispatch loop, which works like the one in initialize. One path
            // returns the cached baseDir; the other resolves the directory.
            String state = "\u06d9\u06e6\u06e8\u06d9\u06ec\u06e5\u06d8\u06e4\u06e1\u06e8\u06e5\u06e4\u06d9\u06e2\u06e5\u06db\u06dc\u06db\u06d6\u06dc\u06d8\u06df\u06e4\u06d8\u06d8\u06db\u06e0\u06dc\u06e0\u06d6\u06ec\u06e2\u06dc\u06dc\u06e4\u06e4\u06e0\u06eb\u06d6\u06df\u06d6\u06ec\u06d9\u06e7\u06eb\u06e6\u06d8\u06df\u06e5\u06dc\u06e8\u06d7\u06ec\u06e7\u06ec";
            mainLoop: while (true) {
                // The key is the selector's hash XORed with this method's own constant. Unmatched
                // keys reach the default case and loop again.
                switch (state.hashCode() ^ 0x92aa80eb) {
                    case -1505137858:
                        state = "\u06df\u06d7\u06ec\u06df\u06d8\u06da\u06ec\u06e6\u06d7\u06e2\u06e8\u06db\u06e8\u06e0\u06e1\u06df\u06e8\u06dc\u06d8\u06e2\u06e1\u06d6\u06d8\u06e0\u06df\u06d9\u06e6\u06e5\u06e5\u06d8\u06e6\u06d8\u06da\u06e5\u06e6\u06d6\u06d8\u06e1\u06df\u06e2\u06db\u06ec\u06e8\u06df\u06d9\u06d9\u06e8\u06d8\u06d8\u06e2\u06e4\u06e2\u06da\u06eb\u06eb\u06e5\u06e5\u06d9\u06d7\u06e8\u06e6\u06e5\u06ec\u06e0\u06e5\u06d9";
                        continue;
                    case 26004139:
                        // This break leaves only the switch, so control falls through to the
                        // return of the cached baseDir after it.
                        break;
                    // Branch that checks whether a directory was resolved on an earlier call.
                    case 947685813:
                        {
                            // decides whether a cached directory already exists
                            String cacheState = "\u06e8\u06e1\u06d8\u06d8\u06d6\u06d8\u06d8\u06ec\u06da\u06dc\u06e5\u06da\u06d9\u06d7\u06d9\u06df\u06e5\u06dc\u06d8\u06e0\u06e8\u06e0\u06e2\u06e6\u06d6\u06d8\u06e6\u06eb\u06ec\u06e2\u06df\u06db\u06e8\u06e0\u06e1\u06d8\u06dc\u06d8\u06e7\u06e7\u06e1\u06eb\u06eb\u06e7\u06eb\u06e0\u06d7\u06d6\u06d8\u06df\u06e2\u06e5\u06e0\u06d7\u06d8\u06e7\u06d8\u06e7";
                            cacheLoop: while (true) {
                                switch (cacheState.hashCode() ^ 0xfe442e0b) {
                                    case -2040893399:
                                        {
                                            String checkState = "\u06db\u06d9\u06ec\u06d9\u06eb\u06ec\u06d7\u06e7\u06da\u06e4\u06d6\u06d8\u06df\u06e0\u06e2\u06d9\u06e5\u06ec\u06db\u06e6\u06ec\u06e4\u06e8\u06dc\u06d8\u06e4\u06da\u06e1\u06d8\u06df\u06e0\u06e5\u06d8\u06e1\u06d8\u06e1\u06e0\u06e6\u06e7\u06d8\u06e7\u06e5\u06e6\u06e8\u06d7\u06e2\u06df\u06e5\u06db\u06d9\u06d9\u06d9\u06da\u06d8\u06e1\u06ec\u06db\u06e5\u06e6\u06d6\u06d8\u06e2\u06d6\u06d8\u06e1\u06e5\u06e4\u06d9\u06dc\u06d8\u06db\u06e4\u06e5\u06e4\u06e8\u06e5\u06e7\u06db\u06e0\u06e8\u06d7\u06e8\u06e6\u06da";
                                            while (true) {
                                                switch (checkState.hashCode() ^ 0x359122ae) {
                                                    case -1775755340:
                                                        checkState = "\u06db\u06dc\u06d9\u06d9\u06e1\u06e8\u06db\u06da\u06ec\u06d9\u06ec\u06e7\u06d9\u06dc\u06dc\u06d7\u06eb\u06e6\u06d8\u06e4\u06da\u06eb\u06e6\u06ec\u06d7\u06e2\u06df\u06e6\u06d8\u06d9\u06e4\u06eb\u06e0\u06e1\u06d6\u06e5\u06ec\u06d8\u06d8\u06e0\u06db\u06df\u06e5\u06e6\u06e7\u06da\u06dc\u06dc\u06d8\u06dc\u06db\u06e8\u06d8\u06e5\u06dc\u06e5\u06d8\u06d7\u06da\u06d6\u06d8\u06e1\u06e6\u06da\u06e2\u06e4\u06df\u06eb\u06e6\u06d9\u06eb\u06da\u06db\u06e6\u06e0\u06e8\u06d8\u06ec\u06da";
                                                        continue;
                                                    case -1471294086:
                                                        cacheState = "\u06dc\u06d7\u06e7\u06e0\u06df\u06e6\u06d8\u06e5\u06d7\u06d9\u06df\u06e2\u06da\u06df\u06e0\u06dc\u06d8\u06e8\u06d8\u06e5\u06dc\u06da\u06db\u06eb\u06e4\u06da\u06e4\u06eb\u06d7\u06e2\u06db\u06e5\u06d8\u06e0\u06e0\u06df\u06dc\u06df\u06da\u06e4\u06e7\u06e6\u06e0\u06e7\u06e5\u06db\u06e0\u06d7\u06e5\u06d8\u06e5\u06ec\u06dc\u06d8\u06dc\u06d6\u06d9\u06e1\u06e8\u06d8\u06eb\u06ec\u06da\u06eb\u06eb\u06d8\u06d9\u06e6\u06e5\u06d6\u06e5\u06e2\u06d6\u06da\u06e8\u06e7\u06da\u06e7\u06e4\u06e4\u06d8";
                                                        continue cacheLoop;
                                                    case -601851859:
                                                        cacheState = "\u06d6\u06d8\u06e8\u06eb\u06e8\u06d8\u06d8\u06d6\u06e1\u06d8\u06d7\u06df\u06e6\u06e7\u06d9\u06d7\u06e6\u06da\u06e1\u06eb\u06d6\u06e8\u06e2\u06df\u06e0\u06dc\u06db\u06e1\u06d8\u06e1\u06e2\u06e7\u06d7\u06e6\u06df\u06e1\u06e1\u06eb\u06e1\u06e5\u06df\u06d6\u06ec\u06d6\u06da\u06e6\u06d6\u06d8\u06d7\u06dc\u06d8\u06eb\u06e5\u06e4\u06e5\u06e5\u06e1\u06d8\u06e4\u06d9\u06d7\u06e2\u06e2\u06dc\u06d8\u06e8\u06e8\u06e7\u06d8\u06e7\u06da\u06da\u06eb\u06e1\u06e1\u06e6\u06e0\u06e1\u06dc\u06d9\u06e8\u06d8\u06e1\u06d9\u06ec\u06d6\u06d9\u06e6";
                                                        continue cacheLoop;
                                                    case 2000827889:
                                                        // The null test on baseDir picks which selector
                                                        // comes next. A non-null value can be returned
                                                        // without asking Android for a directory again.
                                                        checkState = baseDir == null
                                                                ? "\u06d9\u06df\u06ec\u06db\u06d7\u06e1\u06d8\u06e2\u06dc\u06d8\u06d9\u06dc\u06e5\u06db\u06e5\u06e2\u06d7\u06e5\u06d8\u06ec\u06df\u06e2\u06dc\u06d6\u06d8\u06d7\u06d8\u06df\u06da\u06e1\u06d7\u06da\u06e6\u06eb\u06dc\u06e6\u06d8\u06e2\u06e0\u06e4\u06d7\u06e5\u06d7\u06d6\u06eb\u06d9\u06d7\u06db\u06e6\u06d8\u06e5\u06d7\u06e4"
                                                                : "\u06e4\u06db\u06d9\u06d7\u06e4\u06e6\u06e5\u06e8\u06db\u06e8\u06db\u06e4\u06d7\u06e6\u06dc\u06d8\u06e0\u06dc\u06ec\u06e0\u06d7\u06e1\u06d8\u06dc\u06e5\u06df\u06d6\u06db\u06e5\u06d6\u06ec\u06d7\u06df\u06d6\u06e2\u06e2\u06e8\u06e5\u06eb\u06eb\u06e8\u06d9\u06e5\u06e6\u06d8\u06d9\u06e0\u06ec\u06e4\u06e2\u06d7\u06d8\u06dc\u06da\u06e4\u06d6\u06d7\u06e2\u06df\u06d8\u06d7\u06db\u06e8\u06db\u06e1\u06e4";
                                                        continue;
                                                    default:
                                                        continue;
                                                }
                                            }
                                        }
                                    case -1244413508:
                                        state = "\u06d6\u06dc\u06e0\u06d6\u06d6\u06ec\u06d6\u06df\u06dc\u06d8\u06d7\u06e2\u06e0\u06db\u06d7\u06e0\u06db\u06df\u06e5\u06d8\u06ec\u06db\u06d6\u06d8\u06df\u06eb\u06d6\u06d8\u06d6\u06d6\u06e1\u06d9\u06e8\u06e1\u06d8\u06d8\u06eb\u06da\u06e1\u06ec\u06eb\u06e5\u06db\u06dc\u06e2\u06e6\u06d8\u06e0\u06e2\u06e4\u06e7\u06d6\u06d8\u06d6\u06e7\u06e1\u06d6\u06e5\u06d8\u06e8\u06e0\u06e1\u06ec\u06d6\u06da\u06d9\u06da\u06e0\u06e4\u06e8\u06e5\u06d8\u06e0\u06da\u06e6\u06df\u06e5";
                                        continue mainLoop;
                                    case -639302479:
                                        cacheState = "\u06e2\u06df\u06e1\u06d8\u06d6\u06eb\u06e6\u06d9\u06d8\u06e8\u06e6\u06d9\u06df\u06e6\u06da\u06e6\u06df\u06d9\u06e7\u06dc\u06dc\u06df\u06db\u06e2\u06d9\u06d8\u06d8\u06d8\u06da\u06e0\u06e4\u06e8\u06eb\u06e1\u06d8\u06da\u06e2\u06d6\u06eb\u06db\u06e4\u06eb\u06d8\u06d7\u06d7\u06e2\u06dc\u06da\u06e5\u06d6\u06da\u06e8\u06e8\u06d8\u06dc\u06e2\u06e1\u06e2\u06d6\u06d8\u06d9\u06d6\u06e7\u06d8\u06e2\u06df\u06e4\u06e8\u06da\u06e5\u06d9\u06e7\u06e5\u06d8\u06d7\u06ec\u06df\u06dc\u06df\u06e0\u06df\u06da\u06e1\u06d8\u06d9\u06e4\u06d9";
                                        continue;
                                    case 1477514879:
                                        state = "\u06d6\u06e0\u06df\u06e1\u06e2\u06e1\u06d8\u06e7\u06d7\u06d7\u06d6\u06ec\u06e5\u06d8\u06d9\u06e0\u06da\u06e8\u06d8\u06e1\u06d8\u06e7\u06e2\u06df\u06d7\u06e4\u06e6\u06df\u06db\u06d9\u06e5\u06e2\u06df\u06eb\u06d8\u06d7\u06d7\u06d7\u06dc\u06d9\u06e7\u06df\u06e4\u06d9\u06d7\u06eb\u06e7\u06e8\u06d8";
                                        continue mainLoop;
                                    default:
                                        continue;
                                }
                            }
                        }
                    // Resolution branch: it tries the external files directory first and the
                    // internal one only if that gives nothing.
                    case 1986177145:
                        {
                            // baseDir and the local file both get the external app-specific files
                            // directory. Android returns null for it when shared storage is not
                            // available.
                            File file = baseDir = context.getExternalFilesDir(null);
                            // falls back to the internal files directory when external storage is unavailable
                            String resolveState = "\u06eb\u06eb\u06e1\u06e1\u06e2\u06e6\u06d8\u06df\u06e7\u06d6\u06d8\u06e2\u06e1\u06e6\u06df\u06e5\u06d8\u06d8\u06d7\u06d7\u06d8\u06eb\u06e6\u06d8\u06db\u06d6\u06e1\u06d8\u06e8\u06d9\u06d8\u06d8\u06d7\u06d9\u06d8\u06d9\u06e7\u06d8\u06d9\u06e4\u06d6\u06d8\u06e6\u06df\u06e6\u06d8\u06db\u06ec\u06e0\u06e1\u06dc\u06d6\u06e7\u06e4\u06e1\u06e5\u06df\u06d7\u06da\u06e1\u06e5\u06db\u06e8\u06dc\u06e4\u06e6\u06e8\u06e7\u06e7\u06dc\u06d8\u06d6\u06e0\u06dc\u06d8\u06da\u06db\u06d8\u06d8\u06d8\u06e8\u06d7";
                            resolveLoop: while (true) {
                                switch (resolveState.hashCode() ^ 0x6a2027b4) {
                                    case -1115559802:
                                        // Returns the external directory that was just stored in
                                        // baseDir.
                                        return baseDir;
                                    case -961036617:
                                        // The internal files directory replaces the null external
                                        // result, so callers get a usable directory in either
                                        // case.
                                        baseDir = context.getFilesDir();
                                        return baseDir;
                                    case 457303747:
                                        {
                                            // Nested dispatch that checks the local file for null
                                            // and sends the outer resolve loop to one of its
                                            // return cases.
                                            String fallbackState = "\u06e2\u06e6\u06d6\u06d8\u06e6\u06e4\u06d9\u06d6\u06e4\u06d9\u06e0\u06d8\u06eb\u06db\u06e5\u06dc\u06d7\u06e5\u06e2\u06da\u06e4\u06eb\u06d7\u06d9\u06e6\u06e8\u06e0\u06dc\u06d8\u06eb\u06e8\u06e6\u06d8\u06d8\u06ec\u06da\u06e1\u06eb\u06d8\u06d8\u06da\u06d7\u06d7\u06d7\u06d9\u06e2\u06ec\u06d8";
                                            fallbackLoop: while (true) {
                                                switch (fallbackState.hashCode() ^ 0xeeb80165) {
                                                    case -2078711560:
                                                        {
                                                            String fileState = "\u06e0\u06d6\u06dc\u06d9\u06df\u06d6\u06d8\u06dc\u06e8\u06e1\u06d8\u06e1\u06e2\u06dc\u06db\u06e5\u06ec\u06e4\u06d9\u06eb\u06d7\u06e8\u06dc\u06d7\u06db\u06e6\u06d8\u06dc\u06e8\u06ec\u06e1\u06e4\u06dc\u06e1\u06e8\u06d6\u06d8\u06d7\u06d8\u06e1\u06e8\u06d9\u06e5\u06d8\u06dc\u06da\u06e4\u06e6\u06d8\u06d6\u06d8\u06d8\u06d7\u06e8\u06d8\u06e6\u06d7\u06e8\u06d8\u06e5\u06e7\u06e2\u06e2\u06dc\u06eb\u06df\u06e0\u06e5\u06e6\u06d6\u06d8";
                                                            while (true) {
                                                                switch (fileState.hashCode() ^ 0xe7837259) {
                                                                    case -1494638198:
                                                                        fallbackState = "\u06e7\u06d6\u06e7\u06d8\u06e1\u06eb\u06d8\u06df\u06df\u06d6\u06dc\u06d9\u06e1\u06d8\u06e1\u06dc\u06dc\u06df\u06da\u06e7\u06e2\u06e6\u06e6\u06e7\u06d6\u06e1\u06d8\u06db\u06db\u06e7\u06ec\u06e5\u06e4\u06e6\u06d8\u06d8\u06e2\u06dc\u06e1\u06d8\u06e0\u06e1\u06e0\u06e1\u06db\u06dc\u06e0\u06e4\u06e5\u06d8\u06dc\u06d7\u06e1\u06d8\u06e7\u06e7\u06e6\u06d8\u06e6\u06e7\u06e6\u06d8\u06da\u06d6\u06d6\u06e2\u06e6\u06d6\u06d8\u06d7\u06df\u06da";
                                                                        continue fallbackLoop;
                                                                    case -1304479495:
                                                                        // Whether the external lookup returned null chooses
                                                                        // the selector that leads to the fallback path or to
                                                                        // the plain return.
                                                                        fileState = file == null
                                                                                ? "\u06d7\u06d8\u06e1\u06ec\u06e6\u06db\u06d8\u06d9\u06e5\u06e0\u06d7\u06d6\u06d8\u06e4\u06e0\u06d9\u06da\u06d7\u06eb\u06e4\u06e1\u06dc\u06d8\u06e8\u06e8\u06d6\u06e7\u06ec\u06db\u06eb\u06d7\u06d7\u06df\u06ec\u06d9\u06e8\u06e0\u06e1\u06e6\u06db\u06d8\u06d8\u06e7\u06d9\u06dc\u06df\u06e8\u06e2\u06d9\u06e0\u06d8\u06dc\u06e8\u06e6\u06e8\u06e1\u06e6"
                                                                                : "\u06d7\u06d6\u06d6\u06df\u06e0\u06d6\u06d8\u06df\u06e7\u06e0\u06e1\u06d9\u06d6\u06e5\u06d8\u06df\u06eb\u06eb\u06d9\u06e7\u06d8\u06d8\u06df\u06e0\u06d6\u06e0\u06d9\u06d9\u06db\u06ec\u06e0\u06d8\u06e7\u06d6\u06e5\u06e1\u06d8\u06e2\u06e8\u06dc\u06d8\u06e6\u06e8\u06d8\u06dc\u06e6\u06eb\u06da\u06e6\u06e6\u06e8\u06df\u06e8\u06d8\u06db\u06d8\u06d8\u06e7\u06db\u06e8\u06da\u06e0\u06d8\u06db\u06e2\u06da\u06e1\u06d9\u06eb\u06d7\u06dc\u06ec\u06d6";
                                                                        continue;
                                                                    case -477185776:
                                                                        fallbackState = "\u06e5\u06dc\u06e2\u06e7\u06d7\u06e5\u06d8\u06e4\u06da\u06e5\u06d8\u06e6\u06d6\u06e0\u06ec\u06e1\u06e4\u06d8\u06df\u06d8\u06d8\u06e4\u06eb\u06e5\u06d8\u06e5\u06d6\u06d6\u06e5\u06e1\u06e4\u06d9\u06e8\u06d6\u06da\u06e7\u06d6\u06eb\u06da\u06d8\u06d8\u06df\u06e8\u06d8\u06dc\u06ec\u06e5\u06e0\u06e8\u06ec\u06d7\u06e0\u06dc\u06db\u06e0\u06d9\u06e6\u06e5\u06da\u06ec\u06d9\u06e6\u06eb\u06e6\u06d7\u06e0\u06eb\u06da";
                                                                        continue fallbackLoop;
                                                                    case 1791165927:
                                                                        fileState = "\u06d8\u06d7\u06e5\u06d8\u06e6\u06d7\u06e1\u06e2\u06db\u06db\u06e2\u06d7\u06eb\u06db\u06d6\u06e2\u06e6\u06d6\u06d6\u06e2\u06e5\u06d8\u06e2\u06e7\u06da\u06d9\u06db\u06d8\u06e0\u06db\u06e8\u06db\u06e0\u06e2\u06d8\u06e2\u06dc\u06db\u06d8\u06db\u06e1\u06e5\u06e1\u06d8\u06e0\u06da\u06e2\u06ec\u06d6\u06d6\u06da\u06dc\u06d9\u06e2\u06db\u06d9";
                                                                        continue;
                                                                    default:
                                                                        continue;
                                                                }
                                                            }
                                                        }
                                                    case -1877163776:
                                                        fallbackState = "\u06e5\u06e5\u06dc\u06d8\u06e8\u06e0\u06e5\u06e1\u06e5\u06dc\u06d8\u06d9\u06e5\u06d6\u06d8\u06df\u06d8\u06d6\u06d8\u06e6\u06d6\u06e7\u06d8\u06d8\u06d6\u06db\u06e4\u06e1\u06db\u06e6\u06e2\u06d9\u06e5\u06e1\u06d9\u06e1\u06e8\u06d6\u06e4\u06e1\u06ec\u06da\u06e5\u06d6\u06e1\u06e5\u06d8\u06d7\u06d8\u06da";
                                                        continue;
                                                    case 529881648:
                                                        resolveState = "\u06e6\u06e1\u06da\u06d7\u06dc\u06e1\u06e5\u06eb\u06dc\u06d8\u06e2\u06d7\u06df\u06e1\u06d8\u06e8\u06d9\u06e8\u06e6\u06d8\u06da\u06ec\u06d6\u06e1\u06d8\u06d6\u06db\u06da\u06e7\u06d7\u06df\u06e4\u06e4\u06dc\u06eb\u06d9\u06e1\u06d8\u06db\u06e4\u06e2\u06d8\u06e7\u06d7\u06e4\u06d7\u06e2\u06e6\u06e1\u06e0\u06e7\u06eb\u06e4\u06e5\u06dc\u06d9\u06e6\u06ec\u06d7\u06e6\u06ec\u06eb\u06eb\u06e4\u06e8\u06d8\u06d8\u06d7\u06e6\u06d8\u06dc\u06e0\u06e6\u06e0\u06dc\u06d6\u06d8\u06e8\u06e1\u06e8\u06d8\u06d7\u06e6\u06d9\u06e0\u06d8\u06e7\u06d8";
                                                        continue resolveLoop;
                                                    case 1897939025:
                                                        resolveState = "\u06e0\u06d7\u06db\u06e1\u06eb\u06e4\u06ec\u06ec\u06dc\u06d8\u06e8\u06ec\u06ec\u06e4\u06e5\u06d6\u06d8\u06dc\u06dc\u06e6\u06d8\u06d8\u06df\u06ec\u06eb\u06e2\u06d6\u06d8\u06df\u06e4\u06e6\u06d8\u06ec\u06dc\u06df\u06d9\u06e6\u06d8\u06d9\u06e4\u06da\u06df\u06e2\u06e6\u06d8\u06d6\u06e1\u06e0\u06e8\u06d6\u06e7\u06dc\u06d6\u06e0\u06e5\u06e7\u06df\u06df\u06e7\u06d8\u06d8\u06e8\u06dc\u06e5\u06d8\u06da\u06e2\u06df\u06e1\u06da\u06e5\u06d8";
                                                        continue resolveLoop;
                                                    default:
                                                        continue;
                                                }
                                            }
                                        }
                                    case 1389329327:
                                        resolveState = "\u06e0\u06e1\u06d8\u06d8\u06e5\u06d9\u06e7\u06db\u06e4\u06d6\u06d8\u06d8\u06eb\u06d8\u06e5\u06e2\u06e8\u06d8\u06e8\u06d8\u06e8\u06e6\u06ec\u06d9\u06ec\u06db\u06d7\u06db\u06ec\u06dc\u06d8\u06d7\u06e7\u06d6\u06d8\u06e0\u06da\u06df\u06df\u06e8\u06d7\u06eb\u06e1\u06da\u06e4\u06e6\u06d8\u06d8\u06e2\u06e7\u06e5\u06e1\u06d8\u06e5\u06d8\u06e2\u06e0\u06d9\u06e2\u06dc\u06e6\u06d8";
                                        continue;
                                    default:
                                        continue;
                                }
                            }
                        }
                    default:
                        continue;
                }
                // Reached only through the break above; returns the directory cached by an earlier
                // call.
                return baseDir;
            }
        }
    }

    /** Lazily creates the shared database that holds the download index and the cache index. */
    public static synchronized DatabaseProvider getDatabaseProvider(Context context) {
        // A single provider is created and kept, so every index and the cache share one database.
        if (databaseProvider == null) {
            // The context passed on the first call is the one the provider keeps.
            databaseProvider = new ExoDatabaseProvider(context);
        }
        return databaseProvider;
    }

    /** Lazily creates the download cache in downloadContentDirectory under the base directory. */
    public static synchronized Cache getCache(Context context) {
        if (downloadCache == null) {
            // The folder is downloadContentDirectory under getBaseDir. With external storage it
            // sits in the external files directory, and otherwise in the internal one.
            File downloadContentDir = new File(getBaseDir(context), downloadContentDirectory);
            // NoOpCacheEvictor never removes content, so downloaded media stays until it is
            // deleted explicitly. Building this only once matters because a second SimpleCache on
            // the same folder would be refused.
            downloadCache = new SimpleCache(downloadContentDir, new NoOpCacheEvictor(), getDatabaseProvider(context));
        }
        return downloadCache;
    }

    /** Lazily creates the shared HTTP factory; the user agent of the first call is kept. */
    public static synchronized HttpDataSource.Factory getHttpDataSourceFactory(Context context, String userAgent) {
        // The first caller's user agent wins. For example, a call with a null user agent followed
        // by one with a real value leaves a factory with the null user agent.
        if (httpDataSourceFactory == null) {
            // Later changes from createDataSourceFactory, such as default request properties, are
            // made on this same instance.
            httpDataSourceFactory = new DefaultHttpDataSource.Factory().setUserAgent(userAgent);
        }
        return httpDataSourceFactory;
    }

    /** Moves the downloads of a legacy action file under the base directory into the index. */
    private static synchronized void upgradeActionFile(
            Context context, String fileName, DefaultDownloadIndex downloadIndex, boolean addNewDownloadsAsCompleted) {
        // The action file is looked for in the base directory under the given name. If there is no
        // such file, the index is left unchanged.
        try {
            // With a null id provider, downloads keep the ids stored in the file. Passing true
            // deletes the file even if the upgrade fails, so a broken file is not retried on every
            // start.
            ActionFileUpgradeUtil.upgradeAndDelete(new File(getBaseDir(context), fileName), null, downloadIndex,
                    true, addNewDownloadsAsCompleted);
        } catch (IOException e) {
            // An IOException is only logged and not rethrown, so initialize goes on to create the
            // manager and tracker even when a migration fails.
            DebugLog.logValue("upgradeActionFile", e);
        }
    }

    /** Builds a factory that reads from the cache and writes what it fetches upstream into it. */
    public static CacheDataSource.Factory createCacheDataSourceFactory(DataSource.Factory upstreamFactory, Cache cache) {
        // Unlike the read-only variant, this keeps the default cache write sink. Data fetched
        // upstream is therefore stored in the cache, which the NoOpCacheEvictor never trims.
        return new CacheDataSource.Factory().setCache(cache).setUpstreamDataSourceFactory(upstreamFactory);
    }
}
