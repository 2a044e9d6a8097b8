/*
 * Handles the broadcast for a removed notification: when the intent's "notification_name" extra is
 * 1, it turns notification settings off and reports an event.
 */
package com.nortalin.cpucooler.cooldown.cpuguard.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.nortalin.cpucooler.cooldown.EventReporter;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationDeleteReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // An absent extra reads as 0, so intents without it are ignored.
        if(intent != null && intent.getIntExtra("notification_name", 0) == 1) {
            NotificationSettings.getInstance().setEnabled(false);
            JSONObject param = new JSONObject();
            try {
                param.put("cgncb", "cgncbu");
                EventReporter.report("cgnck", param);
            } catch (JSONException e) {
            }
        }
    }
}
