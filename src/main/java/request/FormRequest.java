package request;

import api.ApiCallbacks;

import com.android.volley.toolbox.StringRequest;

/**
 * Request that sends the form params of getParams and hands on the answer as text.
 */
public class FormRequest extends StringRequest {

    public FormRequest(int method, String url, ApiCallbacks.JsonCallback listener, ApiCallbacks.ErrorCallback errorListener) {
        super(method, url, listener::onResponse, errorListener);
    }
}
