/*
 * Answers the SDK's card state questions from three static ints and a set of disabled types, and
 * logs the name of each card event under TAG at info level. ExampleRun sets these statics for each
 * step and reads the log lines back, so the public field names and TAG are what the two classes
 * share; Phone.start and each step reset them to zero and empty.
 */
package com.renrelix.example;

import android.util.Log;

import com.renrelix.fsdk.core.CallActions;
import com.renrelix.fsdk.core.CardStateSource;

import java.util.HashSet;
import java.util.Set;

/**
 * The app's callbacks: each card event is written to the log; the card state answers what the
 * runner set.
 */
public class ExampleActions implements CallActions, CardStateSource {

    /**
     * ExampleRun.printLog prints only entries with this tag among the app's own, so changing it
     * hides every event line from the run's output.
     */
    public static final String TAG = "ExampleApp";

    /**
     * These three are set by reflection from a step's status=, flag= or count= word, which looks
     * the field up by that exact name; renaming one makes that key throw.
     */
    public static int status;
    public static int flag;
    public static int count;
    /** Card types the app has switched off; every other type is enabled. */
    public static final Set<Integer> disabled = new HashSet<>();

    private static void event(String name) {
        Log.i(TAG, name);
    }

    @Override
    public int getStatus(int cardId) {
        // The same value for every card; cardId is not consulted.
        return status;
    }

    @Override
    public int getFlag(int status, int cardId) {
        // Both arguments are ignored; each call returns the one flag set for the current step.
        return flag;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public boolean isEnabled(int type) {
        // An empty set, the state after each reset, enables every type; off=3,5 switches off types
        // 3 and 5 only.
        return !disabled.contains(type);
    }

    @Override public void onRecordCardShow() { event("onRecordCardShow"); }
    @Override public void onRecordCardClick() { event("onRecordCardClick"); }
    @Override public void onNewRecordCardShow() { event("onNewRecordCardShow"); }
    @Override public void onNewRecordCardClick() { event("onNewRecordCardClick"); }
    @Override public void onStrangeCardShow() { event("onStrangeCardShow"); }
    @Override public void onStrangeCardClick() { event("onStrangeCardClick"); }
    @Override public void onStrangeMissedCardShow() { event("onStrangeMissedCardShow"); }
    @Override public void onStrangeMissedCardClick() { event("onStrangeMissedCardClick"); }
    @Override public void onNewStrangeCardShow() { event("onNewStrangeCardShow"); }
    @Override public void onNewStrangeCardClick() { event("onNewStrangeCardClick"); }
    @Override public void onSpamOffhookCardShow() { event("onSpamOffhookCardShow"); }
    @Override public void onSpamOffhookCardClick() { event("onSpamOffhookCardClick"); }
    @Override public void onSpamMissCardShow() { event("onSpamMissCardShow"); }
    @Override public void onSpamMissedCardClick() { event("onSpamMissedCardClick"); }
    @Override public void onOldSpamMissCardShow() { event("onOldSpamMissCardShow"); }
    @Override public void onOldSpamMissCardClick() { event("onOldSpamMissCardClick"); }
    @Override public void onSpamCardClick() { event("onSpamCardClick"); }
    @Override public void onSuspectSpamCardShown() { event("onSuspectSpamCardShown"); }
    @Override public void onSuspectCardClick() { event("onSuspectCardClick"); }
    @Override public void onFakeSpamShown() { event("onFakeSpamShown"); }
    @Override public void onFakeSpamDismissed() { event("onFakeSpamDismissed"); }
    @Override public void onFakeSpamConfirmed() { event("onFakeSpamConfirmed"); }
}
