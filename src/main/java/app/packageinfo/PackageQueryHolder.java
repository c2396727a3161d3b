/*
 * Lazily creates one shared PackageQuery, guarded by the holder's monitor, and hands it out
 * through a static accessor.
 */
package app.packageinfo;

import android.content.Context;

public class PackageQueryHolder {

    public static PackageQueryHolder instance = new PackageQueryHolder();
    public PackageQuery cachedQuery = null;


    public PackageQueryHolder() {
    }

    public static PackageQuery getInstance(Context context) {
        return instance.getQuery(context);
    }

    public final PackageQuery getQuery(Context context) {
        synchronized (this) {
            if (cachedQuery == null) {
                // Prefers the application context and falls back to the given one when it is null.
                // Only the first call's context is ever used.
                Context realContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                cachedQuery = new PackageQuery(realContext);
            }
            return cachedQuery;
        }
    }

}
