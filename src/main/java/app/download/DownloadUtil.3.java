package app.download;

import android.content.Context;

import java.io.File;

/**
 * Resolves the app's base storage directory and caches it in a static field.
 * The external files directory is preferred; the internal files directory is
 * used when no external one is available.
 */
public final class DownloadUtil {

    /**
     * Within this file the field is written only inside getBaseDir while holding the DownloadUtil
     * class lock. Code that reads the public field directly takes no lock, so it may see a value
     * from partway through resolution.
     */
    public static File baseDir;

    /**
     * Returns the cached storage directory, resolving it on first use. A file returned by
     * getExternalFilesDir or getFilesDir is stored in baseDir so later calls can return it without
     * asking the Context again.
     */
    public static File getBaseDir(Context context) {
        // Locking on the class object keeps concurrent first calls from interleaving the check,
        // assign and fallback steps. Any static synchronized method of this class would share this
        // same lock.
        synchronized (DownloadUtil.class) {
            String state = "\u06d9\u06e6\u06e8\u06d9\u06ec\u06e5\u06d8\u06e4\u06e1\u06e8\u06e5\u06e4\u06d9\u06e2\u06e5\u06db\u06dc\u06db\u06d6\u06dc\u06d8\u06df\u06e4\u06d8\u06d8\u06db\u06e0\u06dc\u06e0\u06d6\u06ec\u06e2\u06dc\u06dc\u06e4\u06e4\u06e0\u06eb\u06d6\u06df\u06d6\u06ec\u06d9\u06e7\u06eb\u06e6\u06d8\u06df\u06e5\u06dc\u06e8\u06d7\u06ec\u06e7\u06ec";
            mainLoop: while (true) {
                // Each loop level dispatches on the state string's hashCode XORed with a per-loop
                // constant. The default branch continues without changing the state. A state whose
                // value matches no case label would therefore spin here forever, holding the class
                // lock. Every state string assigned at this level must map to one of these labels.
                switch (state.hashCode() ^ 0x92aa80eb) {
                    case -1505137858:
                        state = "\u06df\u06d7\u06ec\u06df\u06d8\u06da\u06ec\u06e6\u06d7\u06e2\u06e8\u06db\u06e8\u06e0\u06e1\u06df\u06e8\u06dc\u06d8\u06e2\u06e1\u06d6\u06d8\u06e0\u06df\u06d9\u06e6\u06e5\u06e5\u06d8\u06e6\u06d8\u06da\u06e5\u06e6\u06d6\u06d8\u06e1\u06df\u06e2\u06db\u06ec\u06e8\u06df\u06d9\u06d9\u06e8\u06d8\u06d8\u06e2\u06e4\u06e2\u06da\u06eb\u06eb\u06e5\u06e5\u06d9\u06d7\u06e8\u06e6\u06e5\u06ec\u06e0\u06e5\u06d9";
                        continue;
                    case 26004139:
                        // Leaves the switch only, not the loop. Control then reaches the return
                        // after the switch, which hands back whatever baseDir currently holds.
                        break;
                    // This block never completes normally, because its inner loops leave only
                    // through labeled continues. Control therefore cannot fall through into the
                    // case below.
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
                                                        // The cached field is read under the lock. Its null
                                                        // test alone picks which of the two next states this
                                                        // dispatcher moves to.
                                                        checkState = baseDir == null
                                                                ? "\u06d9\u06df\u06ec\u06db\u06d7\u06e1\u06d8\u06e2\u06dc\u06d8\u06d9\u06dc\u06e5\u06db\u06e5\u06e2\u06d7\u06e5\u06d8\u06ec\u06df\u06e2\u06dc\u06d6\u06d8\u06d7\u06d8\u06df\u06da\u06e1\u06d7\u06da\u06e6\u06eb\u06dc\u06e6\u06d8\u06e2\u06e0\u06e4\u06d7\u06e5\u06d7\u06d6\u06eb\u06d9\u06d7\u06db\u06e6\u06d8\u06e5\u06d7\u06e4"
                                                                : "\u06e4\u06db\u06d9\u06d7\u06e4\u06e6\u06e5\u06e8\u06db\u06e8\u06db\u06e4\u06d7\u06e6\u06dc\u06d8\u06e0\u06dc\u06ec\u06e0\u06d7\u06e1\u06d8\u06dc\u06e5\u06df\u06d6\u06db\u06e5\u06d6\u06ec\u06d7\u06df\u06d6\u06e2\u06e2\u06e8\u06e5\u06eb\u06eb\u06e8\u06d9\u06e5\u06e6\u06d8\u06d9\u06e0\u06ec\u06e4\u06e2\u06d7\u06d8\u06dc\u06da\u06e4\u06d6\u06d7\u06e2\u06df\u06d8\u06d7\u06db\u06e8\u06db\u06e1\u06e4";
                                                        continue;
                                                    default:
                                                        continue;
                                                }
                                            }
                                        }
                                    // Hands control back to the outer dispatcher with a new state.
                                    // The remaining work in this block is skipped.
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
                    // The context is dereferenced only in this state. A null context fails here
                    // with a NullPointerException, but only on a path that reaches this state.
                    case 1986177145:
                        {
                            // Passing null asks for the root of the app-specific external files
                            // directory. That call returns null when shared storage is
                            // unavailable. The result is written to baseDir immediately and kept
                            // in the local file as well. Until the fallback below runs, an
                            // unlocked reader of baseDir can observe this value, including null.
                            File file = baseDir = context.getExternalFilesDir(null);
                            // falls back to the internal files directory when external storage is unavailable
                            String resolveState = "\u06eb\u06eb\u06e1\u06e1\u06e2\u06e6\u06d8\u06df\u06e7\u06d6\u06d8\u06e2\u06e1\u06e6\u06df\u06e5\u06d8\u06d8\u06d7\u06d7\u06d8\u06eb\u06e6\u06d8\u06db\u06d6\u06e1\u06d8\u06e8\u06d9\u06d8\u06d8\u06d7\u06d9\u06d8\u06d9\u06e7\u06d8\u06d9\u06e4\u06d6\u06d8\u06e6\u06df\u06e6\u06d8\u06db\u06ec\u06e0\u06e1\u06dc\u06d6\u06e7\u06e4\u06e1\u06e5\u06df\u06d7\u06da\u06e1\u06e5\u06db\u06e8\u06dc\u06e4\u06e6\u06e8\u06e7\u06e7\u06dc\u06d8\u06d6\u06e0\u06dc\u06d8\u06da\u06db\u06d8\u06d8\u06d8\u06e8\u06d7";
                            resolveLoop: while (true) {
                                switch (resolveState.hashCode() ^ 0x6a2027b4) {
                                    case -1115559802:
                                        // Returns the value stored above without replacing it.
                                        return baseDir;
                                    case -961036617:
                                        // Overwrites the external result with the internal files
                                        // directory. That location is app-private and does not
                                        // depend on storage being mounted.
                                        baseDir = context.getFilesDir();
                                        return baseDir;
                                    // Like the cache check above, this block exits only through
                                    // labeled continues, so it cannot fall into the next case.
                                    case 457303747:
                                        {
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
                                                                        // The test reads the local copy rather than the
                                                                        // field. The decision therefore reflects exactly
                                                                        // what getExternalFilesDir returned, even if baseDir
                                                                        // is written again later.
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
                // Reached only through the break in the outer switch. Every other exit from this
                // method is one of the return statements in the resolve dispatcher.
                return baseDir;
            }
        }
    }
}
