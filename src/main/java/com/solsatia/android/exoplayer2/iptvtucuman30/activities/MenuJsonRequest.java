/*
 * Volley request for a JSON array tied to a MenuActivity, with the same form as the login JSON
 * request. The constructor hands the URL and listeners to JsonArrayRequest and stores the
 * activity, and getBodyContentType reports UTF-8 JSON.
 */
package com.solsatia.android.exoplayer2.iptvtucuman30.activities;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonArrayRequest;

import org.json.JSONArray;

public class MenuJsonRequest extends JsonArrayRequest {
    /**
     * Stored once at construction and exposed as a public final field, not passed to Volley.
     */
    public final MenuActivity activity;

    public MenuJsonRequest(MenuActivity activity, String url, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
        this.activity = activity;
    }

    /**
     * The loop returns only when the key derived from s matches the return case. The other case
     * replaces s and loops, and an unmatched key loops again with s unchanged.
     */
    @Override
    public String getBodyContentType() {
        // Control flow is driven by the hash of the current state string.
        String s = "\u06e4\u06e1\u06e1\u06d8\u06d8\u06ec\u06e1\u06eb\u06e5\u06d8\u06d8\u06e0\u06d8\u06e4\u06e1\u06da\u06d9\u06dc\u06d6\u06d8\u06ec\u06eb\u06d6\u06e6\u06e0\u06e8\u06d8\u06e2\u06d6\u06e7\u06d8\u06e1\u06df\u06da\u06e8\u06e1\u06d9\u06dc\u06da\u06ec\u06df\u06e7\u06d6\u06d8\u06e0\u06d6\u06d8\u06d8\u06dc\u06dc\u06d6\u06d8";
        while (true) {
            switch (s.hashCode() ^ 0xc2 ^ 0x11e ^ 0x2d5 ^ 0x238 ^ 0x17b ^ 0x117 ^ 0x2c ^ 0xf5c80db8) {
                case -1174704865:
                    return "application/json; charset=utf-8";
                case 567346260:
                    s = "\u06e6\u06e6\u06e5\u06d9\u06e6\u06e5\u06d8\u06e8\u06e6\u06e7\u06e6\u06e1\u06e2\u06ec\u06e2\u06e1\u06db\u06ec\u06e6\u06db\u06e2\u06e6\u06d8\u06e5\u06e7\u06d8\u06e8\u06e4\u06df\u06d8\u06d6\u06d8\u06d8\u06df\u06df\u06e5\u06d8\u06db\u06e8\u06d9\u06d8\u06d9\u06e1\u06e4\u06e0\u06df\u06e7\u06e1\u06d6\u06e0\u06e2\u06e8\u06dc\u06db\u06dc\u06d7\u06d6\u06d8\u06d9\u06e4\u06e1\u06e6\u06e0\u06d6\u06d8\u06db\u06dc\u06e4\u06df\u06d8\u06d6\u06db\u06e8\u06e7\u06db\u06df\u06e5\u06d8";
                    continue;
                default:
                    continue;
            }
        }
    }
}
