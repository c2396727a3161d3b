package app.download;

import android.content.Context;
import com.google.android.exoplayer2.database.DatabaseProvider;
import com.google.android.exoplayer2.offline.DefaultDownloadIndex;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import java.util.concurrent.Executors;

/**
 * Holds the process-wide download objects in public static fields, so every caller shares one
 * manager, tracker and factory.
 */
public final class DownloadUtil {

    public static DatabaseProvider databaseProvider;
    public static DownloadManager downloadManager;
    public static DataSource.Factory dataSourceFactory;
    /**
     * Read by initialize when it builds its data source factories, so it is set by
     * createDataSourceFactory and stays null until that method has run.
     */
    public static String userAgent;
    public static DownloadTracker downloadTracker;
    public static String fallbackUserAgent;

    // Obfuscated control flow around creating the download manager and tracker;
    // one branch depends on whether the download manager already exists.
    public static synchronized void initialize(Context context) {
        String state = "\u06e2\u06da\u06eb\u06e8\u06eb\u06e0\u06e1\u06d7\u06d8\u06e7\u06e8\u06d7\u06ec\u06dc\u06d8\u06e4\u06db\u06e0\u06e8\u06e1\u06e7\u06d8\u06d7\u06db\u06da\u06d9\u06ec\u06e0\u06d6\u06e5\u06d8\u06e7\u06dc\u06e1\u06d8\u06d6\u06e4\u06e6\u06e4\u06e4\u06da\u06e1\u06ec\u06e4\u06da\u06d9\u06e4\u06e1\u06e1\u06e1\u06d8\u06d9\u06dc\u06d6\u06d8\u06df\u06d6\u06e4";
        outer:
        while (true) {
            switch (state.hashCode() ^ 0x4e58895b) {
                case -1726476779: {
                    String step = "\u06e1\u06e8\u06e8\u06d8\u06e7\u06e0\u06dc\u06db\u06d7\u06e0\u06e1\u06e1\u06d7\u06e2\u06df\u06e8\u06d8\u06d8\u06d8\u06d6\u06e7\u06da\u06da\u06d9\u06e8\u06eb\u06e6\u06e2\u06d9\u06e4\u06e8\u06eb\u06d7\u06ec\u06df\u06e1\u06d7\u06e8\u06e8\u06d9\u06e8\u06df\u06e7\u06da\u06e8\u06e8\u06e2\u06dc\u06e1\u06e5\u06e7\u06ec\u06d7\u06e1\u06dc\u06e6";
                    middle:
                    while (true) {
                        switch (step.hashCode() ^ 0x4eb727c7) {
                            case -1587669775:
                                state = "\u06ec\u06db\u06d8\u06e6\u06d8\u06e8\u06d8\u06d8\u06dc\u06dc\u06d8\u06d9\u06dc\u06da\u06eb\u06da\u06e6\u06d8\u06d9\u06e7\u06e2\u06ec\u06ec\u06e2\u06e5\u06d8\u06e7\u06db\u06d8\u06d9\u06e0\u06d7\u06ec\u06e1\u06df\u06da\u06e7\u06e1\u06e1\u06d8\u06d7\u06d9\u06dc\u06d8\u06e7\u06e6\u06db\u06e6\u06d8\u06e6\u06d8\u06e7\u06e1\u06eb\u06ec\u06dc\u06e6\u06d8\u06da\u06eb\u06d6";
                                continue outer;
                            case 7740100: {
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
                                            // The only state that decides which path runs is
                                            // whether downloadManager is already set. The other
                                            // steps only move between fixed states.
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
                case 600698944:
                    // Exits without building anything, leaving the static fields as they were.
                    return;
                case 936088290:
                    state = "\u06df\u06e8\u06d8\u06d8\u06e5\u06e4\u06db\u06e0\u06db\u06d9\u06eb\u06d8\u06d8\u06d9\u06e8\u06e7\u06d7\u06e5\u06e7\u06df\u06d7\u06e8\u06d8\u06d8\u06ec\u06d8\u06e2\u06e6\u06dc\u06d8\u06d9\u06e7\u06eb\u06e2\u06e1\u06d8\u06df\u06da\u06e2\u06eb\u06db\u06e6\u06e2\u06d7\u06e5\u06d8\u06d7\u06df\u06e4\u06ec\u06e4\u06db\u06d9\u06e1\u06e7\u06d9\u06dc\u06eb\u06d8\u06e5\u06e8\u06e1\u06e1\u06d8\u06d7\u06db\u06e1\u06e1\u06dc\u06d9\u06da\u06df\u06eb\u06e0\u06d7\u06df";
                    continue;
                case 1587111077: {
                    // Each legacy action file is moved into the download index before the
                    // DownloadManager is built over the same database provider. The last argument
                    // differs between the two files.
                    DefaultDownloadIndex index = new DefaultDownloadIndex(getDatabaseProvider(context));
                    upgradeActionFile(context, "actions", index, false);
                    upgradeActionFile(context, "tracked_actions", index, true);
                    // Uses the static userAgent, which is null unless createDataSourceFactory ran
                    // first. A pool of six threads caps how many download tasks run at the same
                    // time.
                    downloadManager = new DownloadManager(context, getDatabaseProvider(context), getCache(context),
                            getDataSourceFactory(context, userAgent), Executors.newFixedThreadPool(6));
                    // Built after the manager because it wraps that exact instance. Building it
                    // earlier would leave it holding a null or stale manager.
                    downloadTracker = new DownloadTracker(context, getDataSourceFactory(context, userAgent), downloadManager);
                    // Both fields are assigned at this point, so a later call sees a non-null
                    // downloadManager.
                    return;
                }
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
        // Stored before anything else, because initialize reads these statics rather than taking
        // its own user agent arguments.
        DownloadUtil.userAgent = userAgent;
        DownloadUtil.fallbackUserAgent = fallbackUserAgent;
        // The application context outlives any activity, so the cached factory never holds on to a
        // short-lived context.
        Context context = ctx.getApplicationContext();
        HttpDataSource.Factory upstreamFactory = getDataSourceFactory(context, userAgent);
        DefaultDataSourceFactory cacheUpstreamFactory = new DefaultDataSourceFactory(context,upstreamFactory);
        cacheUpstreamFactory.defaultDataSourceFactory(fallbackUserAgent);
        // Each call replaces the shared factory, so the most recent user agents apply to
        // everything that reads dataSourceFactory afterwards.
        dataSourceFactory = createCacheDataSourceFactory(cacheUpstreamFactory,getCache(context));
        return dataSourceFactory;
    }

}
