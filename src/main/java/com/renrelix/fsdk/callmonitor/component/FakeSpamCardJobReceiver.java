/*
 * Hands fake spam card handling off the main thread, where onReceive runs, to a background task.
 */
package com.renrelix.fsdk.callmonitor.component;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.renrelix.fsdk.callmonitor.handler.fakespam.FakeSpamTimerManager;
import com.renrelix.fsdk.callmonitor.util.Logger;

/**
 * Handles the "com.renrelix.job.spamcard" broadcast and moves the card work off the main thread.
 * Any exception inside is swallowed.
 */
public class FakeSpamCardJobReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent or any other action is ignored.
        if (intent != null && "com.renrelix.job.spamcard".equals(intent.getAction())) {
            Logger.debug("fakespamcard", " FakeSpamCardJobReceiver onReceive ");
            // onReceive returns right after execute, so the task is not held by the receiver and
            // can outlive it.
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... params) {
                    try {
                        FakeSpamTimerManager.handleFakeSpamCard();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return null;
                }
            }.execute();
        }
    }
}
