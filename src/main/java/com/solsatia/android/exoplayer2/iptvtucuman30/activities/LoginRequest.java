/*
 * Volley string request that sends a single form field, so the reply arrives as text through the
 * Response.Listener of String. The method, URL and listeners pass unchanged to StringRequest.
 * getParams builds the field map inside a hash-keyed loop whose branches create the map, add the
 * one entry, move the state string on or return the map. The key is the activity's deviceIdKey,
 * read when getParams runs, and the value is the string given to the constructor.
 */
package com.solsatia.android.exoplayer2.iptvtucuman30.activities;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Form request carrying one field, keyed by the activity's deviceIdKey and holding the value
 * passed at construction.
 */
public class LoginRequest extends StringRequest {
    public final LoginActivity activity;
    /**
     * Used as the field's value. A null here is stored as is, since HashMap accepts null values.
     */
    public final String value;

    public LoginRequest(LoginActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String value) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.value = value;
    }

    @Override
    public Map<String, String> getParams() {
        // The compiler needs an initial value because it cannot prove that a branch assigns map
        // before the return branch reads it.
        Map<String, String> map = null;
        // Control flow is driven by the hash of the current state string.
        String s = "\u06e4\u06e1\u06e7\u06d8\u06e4\u06d9\u06dc\u06d8\u06e6\u06e5\u06eb\u06e4\u06db\u06e0\u06e8\u06d9\u06db\u06da\u06ec\u06df\u06ec\u06df\u06dc\u06d8\u06dc\u06e8\u06d8\u06e4\u06e6\u06e1\u06d8\u06e1\u06e1\u06d8\u06dc\u06d7\u06e7\u06e2\u06e0\u06ec\u06eb\u06da\u06d9\u06da\u06e2\u06ec\u06d7\u06e8";
        while (true) {
            switch (s.hashCode() ^ 0xb7 ^ 0x78 ^ 0x1dc ^ 0x3e8 ^ 0x3d1 ^ 0x124 ^ 0x1c1 ^ 0x79c62417) {
                case -1606782671:
                    return map;
                case 363827747:
                    // Each time this branch runs it makes a new map, so no entry from an earlier
                    // call carries over.
                    map = new HashMap<>();
                    s = "\u06eb\u06db\u06d8\u06d8\u06e4\u06e8\u06da\u06eb\u06e7\u06dc\u06d8\u06db\u06e1\u06e1\u06d8\u06d8\u06e0\u06d7\u06df\u06df\u06dc\u06d8\u06e2\u06eb\u06e5\u06e2\u06e0\u06db\u06dc\u06db\u06df\u06e6\u06e0\u06d6\u06d8\u06e4\u06dc\u06e4\u06e8\u06e0\u06d7\u06e8\u06e8\u06e6\u06d8\u06e8\u06eb\u06e6\u06e0\u06eb\u06e6\u06d8\u06ec\u06e0\u06ec\u06e5\u06d6\u06d8\u06e7\u06e5\u06e8\u06d8\u06e0\u06da\u06e6\u06e0\u06e1\u06d8\u06d7\u06e4\u06df\u06d6\u06da\u06e6\u06d8\u06e1\u06d6\u06dc\u06d8\u06ec\u06db\u06da\u06e5\u06dc\u06d8\u06d8\u06d6\u06e0\u06eb\u06d6\u06ec";
                    continue;
                case 1312120206:
                    // deviceIdKey is read from the activity at this moment, not at construction,
                    // so a later change to that field changes the key that is sent. If this branch
                    // ran before the map was created, put would throw NullPointerException.
                    map.put(activity.deviceIdKey, value);
                    s = "\u06d7\u06ec\u06e5\u06e5\u06e2\u06d6\u06d8\u06d7\u06e4\u06df\u06e0\u06dc\u06eb\u06e2\u06e8\u06d6\u06d8\u06dc\u06e8\u06e7\u06d8\u06da\u06db\u06d8\u06d8\u06e8\u06d6\u06db\u06ec\u06d6\u06e1\u06d8\u06eb\u06d8\u06e7\u06d8\u06ec\u06da\u06d8\u06dc\u06e6\u06e0\u06d8\u06e5\u06e8\u06ec\u06dc\u06da\u06eb\u06e2\u06e5\u06ec\u06e5\u06d8\u06ec\u06eb\u06e8\u06df\u06ec\u06d8\u06d8\u06db\u06dc\u06d7\u06e0\u06e2\u06dc\u06e8\u06e6\u06e1\u06d8";
                    continue;
                case 1552337078:
                    s = "\u06d6\u06e8\u06e5\u06df\u06d7\u06dc\u06ec\u06e6\u06d8\u06e0\u06eb\u06db\u06db\u06db\u06e4\u06d6\u06e4\u06d6\u06e6\u06e5\u06e7\u06d8\u06e5\u06d9\u06db\u06d7\u06df\u06e1\u06d8\u06d9\u06e0\u06df\u06d8\u06e5\u06da\u06e0\u06d6\u06da\u06e2\u06d8\u06e1\u06e0\u06e7\u06df\u06da\u06e2\u06df\u06ec\u06e7\u06d6\u06da\u06db\u06e6\u06d8\u06e0\u06d9\u06df\u06e1\u06d6\u06da\u06e7\u06df\u06d6\u06e1\u06eb\u06e8\u06d8\u06e7\u06e7\u06e5\u06d8\u06eb\u06ec\u06ec\u06e6\u06e4\u06e1\u06dc\u06d9\u06e6\u06d8\u06db\u06e1\u06e8\u06d8\u06dc\u06db\u06e1\u06d8";
                    continue;
                default:
                    continue;
            }
        }
    }
}
