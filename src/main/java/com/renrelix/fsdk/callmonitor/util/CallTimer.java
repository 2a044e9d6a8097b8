/*
 * Times one call in a process-wide instance: startCall stamps the start and number, endCall stamps
 * the end, and getDuration subtracts them; reset zeroes everything between calls.
 */
package com.renrelix.fsdk.callmonitor.util;

import android.text.TextUtils;
import android.util.Log;

public class CallTimer {

    public static final CallTimer INSTANCE = new CallTimer();

    private long startTime;

    private long endTime;

    private String number;

    private long connectTime;

    public static CallTimer getInstance() {
        return INSTANCE;
    }

    public void setConnectTime(long time) {
        connectTime = time;
    }

    public long getConnectTime() {
        return connectTime;
    }

    public void startCall(String number) {
        startTime = System.currentTimeMillis();
        this.number = number;
    }

    public void endCall(String number) {
        // The end is stamped only when both numbers are non-empty and equal, so ending a different
        // call leaves the timer as it was.
        if (!TextUtils.isEmpty(this.number) && !TextUtils.isEmpty(number) && TextUtils.equals(this.number, number)) {
            endTime = System.currentTimeMillis();
        }
    }

    public void logDuration() {
        Log.v("fan7", "duration = " + (endTime - startTime));
    }

    public long getDuration() {
        return endTime - startTime;
    }

    public void reset() {
        startTime = 0;
        endTime = 0;
        number = null;
        connectTime = 0;
    }

    public long getStartTime() {
        return startTime;
    }
}
