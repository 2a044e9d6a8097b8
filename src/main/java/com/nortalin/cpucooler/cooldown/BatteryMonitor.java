package com.nortalin.cpucooler.cooldown;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

/**
 * Records the last battery state from Intent.ACTION_BATTERY_CHANGED. The app registers the
 * single instance for that broadcast at start.
 */
public class BatteryMonitor extends BroadcastReceiver {

    /**
     * One eager instance, so the receiver the app registers and the callers of getLastState share
     * the same state.
     */
    private static final BatteryMonitor INSTANCE = new BatteryMonitor();

    /**
     * Written on the receiver's thread and read from others. Each broadcast publishes a new object
     * that is never changed afterwards.
     */
    private volatile BatteryState lastState;

    public static class BatteryState {
        // One of BatteryManager.BATTERY_STATUS_*
        public int status;
    }

    public static BatteryMonitor getInstance() {
        return INSTANCE;
    }

    /**
     * Null until the first battery broadcast arrives.
     */
    public BatteryState getLastState() {
        return lastState;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
            BatteryState state = new BatteryState();
            // A broadcast without the status extra records BATTERY_STATUS_UNKNOWN.
            state.status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
            lastState = state;
        }
    }
}
