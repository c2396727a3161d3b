/*
 * Another JSON array request of the same form, also bound to a MenuActivity. The URL and callbacks
 * pass to JsonArrayRequest, and because no method or request body is given that constructor issues
 * a GET. The body type is reported as UTF-8 JSON.
 */
package com.solsatia.android.exoplayer2.iptvtucuman30.activities;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonArrayRequest;

import org.json.JSONArray;

public class MenuListRequest extends JsonArrayRequest {
    /**
     * Kept from construction only, and not handed to Volley.
     */
    public final MenuActivity activity;

    public MenuListRequest(MenuActivity activity, String url, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
        this.activity = activity;
    }

    /**
     * The content type comes from a hash-keyed loop. The non-returning case swaps in a new state
     * string, and any unmatched key keeps looping with the same string.
     */
    @Override
    public String getBodyContentType() {
        // Control flow is driven by the hash of the current state string.
        String s = "\u06d9\u06dc\u06ec\u06d9\u06d9\u06eb\u06e6\u06e4\u06df\u06e8\u06e6\u06e5\u06e1\u06d7\u06e1\u06d8\u06d8\u06e6\u06e8\u06ec\u06d8\u06db\u06e8\u06df\u06e7\u06da\u06d8\u06ec\u06d8\u06d6\u06e8\u06d9\u06e5\u06e6\u06df\u06e6\u06ec\u06e0\u06ec\u06e6\u06d6\u06df\u06e8\u06e4\u06ec\u06e8\u06e2\u06e5\u06d8\u06e4\u06e8\u06db\u06e7\u06d7";
        while (true) {
            switch (s.hashCode() ^ 0x316 ^ 0xc5 ^ 0x160 ^ 0xd0 ^ 0x3e2 ^ 0x3b2 ^ 0x10 ^ 0x3881a415) {
                case -1021892426:
                    s = "\u06e6\u06da\u06db\u06e8\u06d9\u06e6\u06df\u06e0\u06dc\u06d8\u06d9\u06ec\u06e2\u06da\u06ec\u06ec\u06d8\u06e8\u06e4\u06db\u06e1\u06e7\u06d8\u06e6\u06ec\u06e0\u06d8\u06e7\u06dc\u06d8\u06d8\u06e8\u06da\u06e4\u06e2\u06da\u06e6\u06e2\u06dc\u06df\u06e8\u06e4\u06df\u06df\u06df\u06e2\u06d7\u06e8\u06e8\u06e7\u06ec\u06d9\u06d7\u06e6\u06d8\u06df\u06e8\u06e6\u06d8";
                    continue;
                case 745211697:
                    return "application/json; charset=utf-8";
                default:
                    continue;
            }
        }
    }
}
