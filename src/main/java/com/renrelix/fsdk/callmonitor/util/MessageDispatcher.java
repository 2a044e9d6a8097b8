/*
 * Delivers posted objects, wrapped in Messages, to one callback on a background thread started
 * when the single instance is built; setCallback must run first, or post throws.
 */
package com.renrelix.fsdk.callmonitor.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

public class MessageDispatcher {
    private static MessageDispatcher INSTANCE = new MessageDispatcher();
    private HandlerThread handlerThread = new HandlerThread("MessagePool");
    private Handler handler;

    private MessageDispatcher() {
        handlerThread.start();
    }

    public void setCallback(Handler.Callback callback) {
        // Each call replaces the handler, and later posts go to the new callback.
        handler = new Handler(handlerThread.getLooper(),callback);
    }

    public synchronized void post(Object message) {
        if (handler == null) {
            throw new RuntimeException(" setCallback !!!!!!!! ");
        }
        Message m = Message.obtain();
        m.obj = message;
        handler.sendMessage(m);
    }

    public static MessageDispatcher getInstance() {
        return INSTANCE;
    }
}
