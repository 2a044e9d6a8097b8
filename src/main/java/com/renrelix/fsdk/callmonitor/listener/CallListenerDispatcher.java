/*
 * Singleton that forwards each call-state event to every registered listener in the order they
 * were added. The event methods are synchronized on the instance, so delivery of one event
 * finishes before the next starts. addListener is not synchronized.
 */
package com.renrelix.fsdk.callmonitor.listener;

import com.renrelix.fsdk.callmonitor.model.CallMessage;

import java.util.ArrayList;

/**
 * 把电话状态事件分发给所有已注册的监听器。
 */
public class CallListenerDispatcher implements CallStateListener {
    private static CallListenerDispatcher INSTANCE = new CallListenerDispatcher();

    public static CallListenerDispatcher getInstance() {
        return INSTANCE;
    }

    /**
     * Duplicates are allowed: a listener added twice receives each event twice.
     */
    private ArrayList<CallStateListener> listeners = new ArrayList<>();

    public void addListener(CallStateListener listener) {
        listeners.add(listener);
    }

    @Override
    public synchronized void onCallRinging(CallMessage callMessage) {
        // No exceptions are caught in these loops, so a listener that throws stops delivery to the
        // listeners after it.
        for (CallStateListener callStateListener : listeners) {
            callStateListener.onCallRinging(callMessage);
        }
    }

    @Override
    public synchronized void onCallEnded(CallMessage callMessage) {
        for (CallStateListener callStateListener : listeners) {
            callStateListener.onCallEnded(callMessage);
        }
    }

    @Override
    public synchronized void onCallRejected(CallMessage callMessage) {
        for (CallStateListener callStateListener : listeners) {
            callStateListener.onCallRejected(callMessage);
        }
    }

    @Override
    public synchronized void onCallAnswered(CallMessage callMessage) {
        for (CallStateListener callStateListener : listeners) {
            callStateListener.onCallAnswered(callMessage);
        }
    }

    @Override
    public synchronized void onCallMissed(CallMessage callMessage) {
        for (CallStateListener callStateListener : listeners) {
            callStateListener.onCallMissed(callMessage);
        }

    }
}
