/*
 * Keeps one application context for the process. The first non-null context wins and later calls
 * only log a warning. A null context is ignored, so a later call can still set it.
 */
package app.api.result;

import android.content.Context;
import android.util.Log;

import javax.annotation.CheckReturnValue;

@CheckReturnValue
public final class CertificateInitializer
{
    public static Context appContext;
    public static final Object lock = new Object();

    public synchronized static void initialize(Context context)
    {
        if (appContext == null) {
            if (context != null) {
                appContext = context.getApplicationContext();
            }
        } else {
            Log.w("GoogleCertificates", "GoogleCertificates has been initialized already");
        }
    }
}
