package com.nortalin.cpucooler.cooldown;

import android.util.Log;

import org.json.JSONObject;

/**
 * Reports app events; here each event and its parameters go to the log.
 */
public class EventReporter {

    /**
     * Logs the event name and the params' JSON text, joined by a space, under tag EventReporter.
     * Tests read events back from that tag.
     */
    public static void report(String event, JSONObject params) {
        Log.i("EventReporter", event + " " + params);
    }
}
