package request;

import api.ApiCallbacks;

import com.android.volley.toolbox.JsonArrayRequest;

/**
 * GET request whose answer is a JSON array.
 */
public class CategoryRequest extends JsonArrayRequest {

    public CategoryRequest(String url, ApiCallbacks.JsonCallback listener, ApiCallbacks.ErrorCallback errorListener) {
        super(url, listener::onResponse, errorListener);
    }
}
