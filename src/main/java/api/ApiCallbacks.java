package api;

import com.android.volley.Response;

/**
 * The listener types the app hands to its requests: Volley's response and error listeners.
 */
public interface ApiCallbacks {

    interface JsonCallback extends Response.Listener<Object> {
    }

    interface ErrorCallback extends Response.ErrorListener {
    }
}
