/*
 * Stand-in for the outside analytics service com.dianxinos.dxservice.core: each event is written
 * to the log, nothing is sent.
 */
package com.dianxinos.dxservice.core;

import android.content.Context;
import android.util.Log;

public class b {

    private static b instance;

    public static synchronized b a(Context context) {
        if (instance == null) {
            instance = new b();
        }
        return instance;
    }

    public void a() {
    }

    public void a(String event, String value, int count) {
        Log.i("dxservice", event + ":" + value + " x" + count);
    }
}
