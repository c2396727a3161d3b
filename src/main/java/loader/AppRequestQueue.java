package loader;

import android.content.Context;
import android.preference.PreferenceManager;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

/**
 * The app's request queue. When the default preferences hold server_url, every request goes to
 * that base with its own path and query (everything from the first '/' after any scheme and
 * host); otherwise URLs go out unchanged.
 */
public class AppRequestQueue extends RequestQueue {

    public AppRequestQueue(final Context context) {
        super(new DiskBasedCache(new File(context.getCacheDir(), "volley")),
                new BasicNetwork(new HurlStack(url -> rewrite(context, url))));
        start();
    }

    static String rewrite(Context context, String url) {
        String base = PreferenceManager.getDefaultSharedPreferences(context).getString("server_url", null);
        if (base == null) {
            return url;
        }
        String rest = url.replaceFirst("^[a-zA-Z][a-zA-Z0-9+.-]*://", "");
        int slash = rest.indexOf('/');
        return base.replaceAll("/+$", "") + (slash < 0 ? "" : rest.substring(slash));
    }
}
