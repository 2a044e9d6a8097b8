/*
 * Shows ad cards for outgoing calls, chosen by whether the other party is a contact. Ringing,
 * ended with a positive duration, and rejected events each call ContactsUtil.waitForNetwork and
 * then handleOutgoingCall. That method stops when ads are not allowed, the message is null or the
 * number lookup fails. It then opens scene 8 for contacts or scene 9 for strangers when the
 * matching counter allows, and answered and missed events are ignored.
 */
package com.renrelix.fsdk.callmonitor.listener;

import com.renrelix.fsdk.callmonitor.component.ADCardActivity;
import com.renrelix.fsdk.callmonitor.model.CallMessage;
import com.renrelix.fsdk.callmonitor.model.PhoneNumberInfo;
import com.renrelix.fsdk.callmonitor.api.NumberQueryApi;
import com.renrelix.fsdk.callmonitor.util.AdConfigStore;
import com.renrelix.fsdk.callmonitor.util.CallTimer;
import com.renrelix.fsdk.callmonitor.util.ContactsUtil;
import com.renrelix.fsdk.callmonitor.util.Logger;
import com.renrelix.fsdk.callmonitor.util.SpamReporter;
import com.renrelix.fsdk.core.SdkHelper;

/**
 * 去电时按对方是联系人还是陌生人弹出广告卡片。
 */
public class OutgoingCallHandler implements CallStateListener {

    @Override
    public void onCallRinging(CallMessage callMessage) {
        ContactsUtil.waitForNetwork();
        // 振铃时没有弹CallCard的情况下才弹广告
        if (!ContactsUtil.canShowPromotion(7)) {
            handleOutgoingCall(callMessage, false, 0);
        }

    }

    @Override
    public void onCallEnded(CallMessage callMessage) {
        ContactsUtil.waitForNetwork();
        // A zero duration means no talk time was counted, so no connected-call ad is shown.
        if (CallTimer.getInstance().getDuration() > 0) {
            handleOutgoingCall(callMessage, false, 0);  //显示去电接通弹窗
        }

    }

    @Override
    public void onCallRejected(CallMessage callMessage) {
        ContactsUtil.waitForNetwork();
        handleOutgoingCall(callMessage, true, 0);  //显示去电未接弹窗

    }

    @Override
    public void onCallAnswered(CallMessage callMessage) {

    }

    @Override
    public void onCallMissed(CallMessage callMessage) {

    }

    // 显示去电接通弹窗和 显示去电未接弹窗
    private void handleOutgoingCall(CallMessage callMessage, boolean isMissed, long startTime) {

        // outgoingCon：去电为联系人、outgoingStr：去电为陌生人
        AdConfigStore adConfigStore = AdConfigStore.getInstance();

        if (!adConfigStore.canShowAd() || callMessage == null) {
            return;
        }

        String phoneNumber = callMessage.phoneNumber;

        // 查询号码信息
        PhoneNumberInfo phoneNumberInfo = NumberQueryApi.querySingleNumber(phoneNumber);

        // 查不到号码信息时不显示广告
        if (null == phoneNumberInfo) {
            // A failed lookup reports a "datafalse" event and shows nothing.
            SpamReporter.getInstance().reportEvent("datafalse", "");
            return;
        } else {
            phoneNumberInfo.number = phoneNumber;
        }

        // Contact status is read from static CallMessage state, not from the callMessage argument.
        if (CallMessage.isContact()) {
            // 去电为联系人
            Logger.verbose("SDK", "去电为联系人");

            if (adConfigStore.isCountGreater("outgoingCon", 0, "num_oc", 0)) {
                // The name falls back to the raw number, as in ContactHandler.
                phoneNumberInfo.name = CallMessage.getContactName() != null ? CallMessage.getContactName() : phoneNumber;
                // 8 ： 去电联系人弹窗
                ADCardActivity.startDefault(phoneNumberInfo, SdkHelper.getRetryCount(), 8,
                        adConfigStore.getString("outgoingCon_type", "A"), "num_oc", true);
            } else {
                SpamReporter.getInstance().reportEvent("extimes", "outgoingCon");
                return;
            }

        } else {   //去电为陌生人
            Logger.verbose("SDK", "去电为陌生人");

            if (adConfigStore.isCountGreater("outgoingStr", 0, "num_os", 0)) {
                // 9 ： 去电陌生弹窗
                ADCardActivity.startDefault(phoneNumberInfo, SdkHelper.getTimeout(), 9,
                        adConfigStore.getString("outgoingStr_type", "A"), "num_os", true);
            } else {
                SpamReporter.getInstance().reportEvent("extimes", "outgoingStr");
                return;
            }

        }

    }

}
