package com.nortalin.cpucooler.cooldown;

import android.util.Log;

/**
 * App log: formats the message and hands it on to android.util.Log.
 */
public class AppLogger {

    /**
     * The format follows String.format, so a literal % must be written %%.
     */
    public static void debug(String tag, String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }
}
