/*
 * Volley request for a JSON array that keeps a reference to the LoginActivity that built it and
 * reports its body as UTF-8 JSON. The URL and both listeners go unchanged to JsonArrayRequest,
 * which does the fetch and parses the reply into a JSONArray.
 */
package com.solsatia.android.exoplayer2.iptvtucuman30.activities;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonArrayRequest;

import org.json.JSONArray;

public class LoginJsonRequest extends JsonArrayRequest {
    /**
     * Set once at construction and not handed to Volley.
     */
    public final LoginActivity activity;

    public LoginJsonRequest(LoginActivity activity, String url, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
        this.activity = activity;
    }

    /**
     * Returns a fixed content type through the same hash-keyed loop. One case replaces s and
     * loops, another returns the string, and an unmatched key repeats the pass with s as it is.
     */
    @Override
    public String getBodyContentType() {
        // Control flow is driven by the hash of the current state string.
        String s = "\u06df\u06d9\u06e4\u06df\u06e8\u06e2\u06d7\u06ec\u06df\u06da\u06d9\u06d8\u06d8\u06e8\u06ec\u06e6\u06d8\u06eb\u06df\u06e8\u06df\u06e4\u06d7\u06e4\u06dc\u06db\u06ec\u06e0\u06e5\u06e0\u06ec\u06e6\u06d8\u06dc\u06e5\u06d8\u06d7\u06df\u06e6\u06e2\u06db\u06e8\u06e5\u06e4\u06df\u06d7\u06eb\u06d6\u06d8\u06e0\u06db\u06df\u06e8\u06db\u06ec\u06d8\u06da\u06eb\u06e8\u06eb\u06d6\u06d8\u06d6\u06d8\u06e4\u06ec\u06e7\u06d6";
        while (true) {
            switch (s.hashCode() ^ 0x122 ^ 0xee ^ 0x288 ^ 0x2b9 ^ 0x1a0 ^ 0x387 ^ 0x1a6 ^ 0x2bdd6cc7) {
                case -214353991:
                    s = "\u06e4\u06da\u06d7\u06d9\u06db\u06dc\u06d7\u06e8\u06d6\u06dc\u06da\u06d8\u06d9\u06df\u06e6\u06e2\u06e4\u06dc\u06d7\u06eb\u06e8\u06eb\u06d6\u06dc\u06d8\u06dc\u06ec\u06e0\u06e4\u06da\u06d7\u06d6\u06e7\u06e5\u06e5\u06e1\u06d8\u06e5\u06df\u06e7\u06da\u06d8\u06ec\u06db\u06d9\u06e8\u06d8";
                    continue;
                case 1280460640:
                    return "application/json; charset=utf-8";
                default:
                    continue;
            }
        }
    }
}
