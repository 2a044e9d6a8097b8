/*
 * Connects call events to the handler chain. When the phone rings, a simple type-4 call card opens
 * if promotion 7 is allowed. Answered and missed calls call ContactsUtil.waitForNetwork and then
 * dispatch through the one chain built in the constructor, and ended and rejected events are
 * ignored.
 */
package com.renrelix.fsdk.callmonitor.listener;

import com.renrelix.fsdk.callmonitor.chain.RequestHandler;
import com.renrelix.fsdk.callmonitor.component.CallCardActivity;
import com.renrelix.fsdk.callmonitor.model.CallMessage;
import com.renrelix.fsdk.callmonitor.util.ContactsUtil;

/**
 * 显示CallCard或广告卡片
 */

public class CallCardListener implements CallStateListener {
    private RequestHandler chain;


    public CallCardListener() {
        // 构造一个处理请求的链
        chain = RequestHandler.buildChain();
    }

    @Override
    public void onCallRinging(CallMessage callMessage) {

        // Exceptions from the ringing card are caught and printed here, so they do not leave this
        // method and reach the dispatcher's loop.
        try {

            if (ContactsUtil.canShowPromotion(7)) {
                CallCardActivity.launchSimple(4, callMessage.phoneNumber);  //显示 来电弹CallCard
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCallEnded(CallMessage callMessage) {

    }

    @Override
    public void onCallRejected(CallMessage callMessage) {

    }


    @Override
    public void onCallAnswered(CallMessage callMessage) {
        // Runs before dispatch, whose handlers look up the number; the missed flag is false for
        // answered calls and true for missed ones.
        ContactsUtil.waitForNetwork();
        // 判断并显示当前电话
        RequestHandler.dispatch(callMessage.phoneNumber, false, chain);
    }

    @Override
    public void onCallMissed(CallMessage callMessage) {
        ContactsUtil.waitForNetwork();
        // 判断并显示当前电话
        RequestHandler.dispatch(callMessage.phoneNumber, true, chain);
    }
}
