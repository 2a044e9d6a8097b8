/*
 * Turns outgoing-call and phone-state broadcasts into CallMessage objects and forwards them by
 * starting CallMonitorService with the message as an extra. An outgoing call is sent with state 3
 * and the dialled number, and also reports an outgoingcalls event. A state change passes the raw
 * state string and the incoming number.
 */
package com.renrelix.fsdk.callmonitor.component;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.renrelix.fsdk.callmonitor.model.CallMessage;
import com.renrelix.fsdk.callmonitor.util.Logger;
import com.renrelix.fsdk.callmonitor.util.SpamReporter;

public class CallMonitorReceiver extends BroadcastReceiver {

    /**
     * Shares the service's log tag, so receiver and service entries appear under one name.
     */
    private  static  final  String TAG = CallMonitorService.TAG;

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.verbose(TAG, "onreceive intent action:" + intent.getAction());

        if (Intent.ACTION_NEW_OUTGOING_CALL.equals(intent.getAction())) {
            String outgoingNumber = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
            Logger.verbose(TAG, "Intent.ACTION_NEW_OUTGOING_CALL " + outgoingNumber );
            CallMonitorService.sendCallMessage(context, intent.getAction(), new CallMessage(3, outgoingNumber, true));
            SpamReporter.getInstance().reportEvent("outgoingcalls", "");
        }else if (TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(intent.getAction())) {
            String phoneState = intent.getStringExtra(TelephonyManager.EXTRA_STATE);//PHONE_STATE key
            String incomingNumber = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);//INCOMING_NUMBER key
            Logger.verbose(TAG, "Intent.ACTION_PHONE_STATE_CHANGED phoneState " + phoneState + " incomingNumber " + incomingNumber);
            // The action goes along with the message, but the service dispatches on the message
            // alone.
            CallMonitorService.sendCallMessage(context, intent.getAction(), new CallMessage(phoneState, incomingNumber));
        }
    }

}
