package com.renrelix.fsdk.callmonitor.handler;

import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.renrelix.fsdk.callmonitor.component.CallMonitorService;
import com.renrelix.fsdk.callmonitor.listener.CallCardListener;
import com.renrelix.fsdk.callmonitor.listener.CallListenerDispatcher;
import com.renrelix.fsdk.callmonitor.listener.OutgoingCallHandler;
import com.renrelix.fsdk.callmonitor.model.CallMessage;
import com.renrelix.fsdk.callmonitor.util.CallState;
import com.renrelix.fsdk.callmonitor.util.CallTimer;
import com.renrelix.fsdk.callmonitor.util.ContactsUtil;
import com.renrelix.fsdk.callmonitor.util.Logger;
import com.renrelix.fsdk.callmonitor.util.SpamReporter;

/**
 * Handles incoming and outgoing call state changes and dispatches events to listeners.
 * Tracked states: 1 idle, 2 incoming answered, 3 ringing, 4 outgoing started, 6 outgoing connected.
 */
public class CallStateHandler implements Handler.Callback {

    private final static String TAG = CallMonitorService.TAG;
    private CallMonitorService callMonitorService;

    public CallStateHandler(CallMonitorService callMonitorService) {
        this.callMonitorService = callMonitorService;
        CallListenerDispatcher.getInstance().addListener(new CallCardListener());
        CallListenerDispatcher.getInstance().addListener(new OutgoingCallHandler());
    }

    @Override
    public boolean handleMessage(Message message) {
        CallMessage callMessage = (CallMessage) message.obj;
        Logger.debug(TAG, " handleMessage start>>  callState " + callMessage.callState + " rawPhoneNumber " + callMessage.phoneNumber);
        if (CallMessage.shouldFilter(callMessage)) {
            Logger.info(TAG, " 电话状态重复 过滤 >>>>>> " + callMessage.phoneNumber + " callState " + callMessage.callState);
        } else {
            switch (callMessage.callState) {
                case TelephonyManager.CALL_STATE_IDLE://NO CALL
                    Logger.info(TAG, ">>>>来或去电话 空闲 >>>>>>>");
                    handleIdleState(callMessage);
                    break;
                case TelephonyManager.CALL_STATE_RINGING://来电
                    Logger.info(TAG, ">>>>来电话 铃响 >>>>callMessage>>>  rawPhoneNumber " + callMessage.phoneNumber);
                    handleRingingState(callMessage);
                    SpamReporter.getInstance().reportEvent("incomingcalls", "");
                    boolean isContact = ContactsUtil.hasContact(callMessage.phoneNumber);
                    CallMessage.setContact(isContact);
                    Logger.debug("SDK", " CALL_STATE_RINGING is Contact : " + CallMessage.getContactName());
                    if (CallMessage.isContact()) {
                        CallMessage.setContactName(ContactsUtil.getContactNameOrNumber(callMessage.phoneNumber));
                    }
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK://接电话
                    Logger.info(TAG, ">>>>来或去电话 接听 >>>>>>> ");
                    handleOffHookState(callMessage);
                    break;
                case 3://去电开始
                    Logger.info(TAG, " >>>>电话 去电开始 ");
                    handleDialing(callMessage);
                    isContact = ContactsUtil.hasContact(callMessage.phoneNumber);
                    CallMessage.setContact(isContact);
                    Logger.debug("SDK", " CALL_STATE_RINGING is Contact : " + CallMessage.getContactName());
                    if (CallMessage.isContact()) {
                        CallMessage.setContactName(ContactsUtil.getContactNameOrNumber(callMessage.phoneNumber));
                    }
                    break;
                default:
                    break;
            }
        }
        return true;
    }

    private void handleDialing(CallMessage callMessage) {
        Logger.info(TAG, "打电话开始 >>>>>>>  ");
        if (callMessage != null && callMessage.phoneNumber != null && !TextUtils.isEmpty(callMessage.phoneNumber)) {
            CallState.INSTANCE.setStateWithNumber(4, callMessage.phoneNumber);
            CallTimer.getInstance().setConnectTime(System.currentTimeMillis());
            callMessage.filtered = true;
        } else {
            SpamReporter.getInstance().reportEvent("nonum", "");
        }
    }

    private void handleIdleState(CallMessage callMessage) {
        if (CallState.INSTANCE.getState() == 1){
            // 没有进行中的来电或去电
            Logger.debug(TAG, " handleIDELState getCallState = CALL_STATE_IDLE");
        }else {
            CallMessage.resetFilter();
            int callState = CallState.INSTANCE.getState();
            Logger.info(TAG, " handleIDELState callState " + callState);

            CallTimer.getInstance().endCall(callMessage.phoneNumber);
            CallTimer.getInstance().logDuration();

            if (callState != 4 && callState != 6) {
                if (callState == 2) {
                    CallListenerDispatcher.getInstance().onCallAnswered(callMessage);
                } else if (callState == 3) {
                    CallListenerDispatcher.getInstance().onCallMissed(callMessage);
                }
            } else if (CallState.INSTANCE.getState() == 6) {
                if (CallTimer.getInstance().getDuration() > 60 * 1000) {
                    CallListenerDispatcher.getInstance().onCallRinging(callMessage);
                } else if (CallTimer.getInstance().getDuration() > 0) {
                    CallListenerDispatcher.getInstance().onCallEnded(callMessage);
                }
                CallTimer.getInstance().reset();
            } else {
                CallListenerDispatcher.getInstance().onCallRejected(callMessage);
            }
            CallTimer.getInstance().reset();
            CallState.INSTANCE.setStateWithNumber(1,null);
        }
    }

    private void handleOffHookState(CallMessage callMessage) {
        Logger.info(TAG, " handleOffHookState getCallState " + CallState.INSTANCE.getState());
        if (CallState.INSTANCE.getState() == 2) {
            // 已接的电话重复调用的getCallState可能为OFFHOOK
        } else if (CallState.INSTANCE.getState() == 4) {
            CallState.INSTANCE.setState(6);
            CallTimer.getInstance().startCall(callMessage.phoneNumber);
        } else if (CallState.INSTANCE.getState() == 3) {
            if (TextUtils.isEmpty(callMessage.phoneNumber)) {
                callMessage.phoneNumber = CallState.INSTANCE.getNumber();
            }
            CallState.INSTANCE.setState(2);
            CallTimer.getInstance().startCall(callMessage.phoneNumber);
        }
    }

    private void handleRingingState(CallMessage callMessage) {
        if (TextUtils.isEmpty(callMessage.phoneNumber)) {
            Logger.debug(TAG, " callMessage.rawPhoneNumber is empty");
            SpamReporter.getInstance().reportEvent("nonum", "");
            return;
        }
        String currentNumber = callMessage.phoneNumber;
        CallTimer.getInstance().setConnectTime(System.currentTimeMillis());
        if (CallState.INSTANCE.getState() == 3) {
            Logger.debug(TAG, " callState == CALL_RINGNING !!!");
            return;
        }

        if (CallState.INSTANCE.getState() == 4) {
            Logger.debug(TAG, " callState == CALL_OUTGOING !!!");
            return;
        }

        CallState.INSTANCE.setStateWithNumber(3, currentNumber);
    }
}
