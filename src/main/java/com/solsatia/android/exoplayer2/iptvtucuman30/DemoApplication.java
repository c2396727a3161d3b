/*
 * Application subclass whose startup hook runs a loop keyed on the hash of a state string s, XORed
 * with fixed constants. Each branch either moves s to a new string, returns, or calls the
 * platform's Application.onCreate, so the order of steps depends on which key each string
 * produces.
 */
package com.solsatia.android.exoplayer2.iptvtucuman30;

import android.app.Application;

public class DemoApplication extends Application {

    @Override
    public void onCreate() {
        // Control flow is driven by the hash of the current state string.
        String s = "\u06e1\u06d8\u06e0\u06d7\u06e2\u06d7\u06e5\u06da\u06eb\u06eb\u06e4\u06db\u06e8\u06e0\u06e7\u06da\u06e1\u06d8\u06df\u06ec\u06e1\u06d9\u06e8\u06e0\u06e6\u06da\u06e7\u06e8\u06eb\u06e1\u06d8\u06d7\u06eb\u06db\u06db\u06e2\u06e5\u06db\u06e6\u06db\u06e4\u06e2\u06e0\u06d9\u06e2\u06db\u06e7\u06e0\u06e8\u06e7\u06e0\u06e0\u06e1\u06d8\u06df\u06e8\u06dc\u06d8\u06e2\u06e6\u06d7\u06e4\u06d6\u06e6\u06d9\u06e2\u06d8\u06e5\u06e6\u06da\u06da\u06e1\u06e7\u06d8";
        // Each pass recomputes the key from the current s. Only a branch that reassigns s moves
        // the loop on, and the return branch ends onCreate.
        while (true) {
            switch (s.hashCode() ^ 0x1e ^ 0x318 ^ 0x2d1 ^ 0x2ce ^ 0x239 ^ 0x157 ^ 0x383 ^ 0x6cbaefd) {
                case 744223112:
                    s = "\u06ec\u06e5\u06ec\u06e2\u06dc\u06e8\u06e1\u06e6\u06d8\u06ec\u06d7\u06e8\u06d8\u06eb\u06da\u06e5\u06d8\u06d6\u06dc\u06e5\u06d8\u06e1\u06da\u06e0\u06eb\u06e5\u06e0\u06e8\u06e4\u06e1\u06dc\u06e0\u06e4\u06e2\u06d8\u06e6\u06e8\u06e8\u06df\u06df\u06db\u06df\u06db\u06e6\u06da\u06d6\u06e0\u06eb\u06e8\u06db\u06e2\u06e8\u06e4\u06e6\u06e7\u06df";
                    continue;
                case 1565174432:
                    return;
                case 2028655000:
                    // The framework requires an Application subclass to call through to
                    // super.onCreate, and this branch is the only place in the method that does
                    // it.
                    super.onCreate();
                    s = "\u06db\u06db\u06dc\u06d8\u06dc\u06ec\u06d9\u06e1\u06e7\u06d8\u06e7\u06da\u06e2\u06e0\u06d6\u06e6\u06d8\u06d6\u06e2\u06e5\u06d8\u06db\u06ec\u06e7\u06ec\u06da\u06d9\u06d9\u06e1\u06e2\u06e0\u06ec\u06e8\u06e6\u06d8\u06e6\u06d8\u06e6\u06dc\u06df\u06d8\u06d7\u06e0\u06d9\u06e2\u06d7\u06dc\u06e1\u06e5\u06da\u06e1\u06e8\u06d6\u06eb\u06dc\u06d8\u06d8\u06e7\u06d7\u06ec\u06e7\u06dc\u06dc\u06e7\u06e6\u06e2\u06df\u06da\u06e5\u06e7\u06e8\u06e4\u06eb\u06ec\u06ec\u06e5\u06d8";
                    continue;
                // An unmatched key leaves s unchanged, so the next pass computes the same key
                // again.
                default:
                    continue;
            }
        }
    }
}
