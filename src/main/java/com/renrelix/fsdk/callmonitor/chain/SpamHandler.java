/*
 * Handles numbers whose lookup reports call reason 13 or 14 (the spam scene) or 15. matches looks
 * up the number and stores the result in the shared phoneInfo, which canShow, showCard and
 * showADCard then read. A null lookup or any other reason passes the call on, leaving phoneInfo
 * for StrangerHandler. canShow picks a promotion id from the reason and missed flag, and
 * showADCard routes to handleSpamCall, which picks one of three ad scenes from the missed flag and
 * call duration.
 */
package com.renrelix.fsdk.callmonitor.chain;

import com.renrelix.fsdk.callmonitor.component.ADCardActivity;
import com.renrelix.fsdk.callmonitor.component.CallCardActivity;
import com.renrelix.fsdk.callmonitor.model.PhoneNumberInfo;
import com.renrelix.fsdk.callmonitor.api.NumberQueryApi;
import com.renrelix.fsdk.callmonitor.util.AdConfigStore;
import com.renrelix.fsdk.callmonitor.util.CallTimer;
import com.renrelix.fsdk.callmonitor.util.ContactsUtil;
import com.renrelix.fsdk.callmonitor.util.Logger;
import com.renrelix.fsdk.callmonitor.util.SpamReporter;
import com.renrelix.fsdk.core.SdkHelper;

/**
 * 来电为骚扰(13, 14)或诈骗(15)电话
 */
public class SpamHandler extends RequestHandler {


    public boolean isSpamScene(int callReason) {
        return (callReason == 13
                || callReason == 14);
    }

    @Override
    protected boolean matches() {
        // Overwrites the shared phoneInfo on every call that reaches this node; when this node
        // does not match, this lookup is what StrangerHandler.matches checks.
        phoneInfo = NumberQueryApi.querySingleNumber(phoneNumber);


        if (phoneInfo != null) {
            phoneInfo.number = phoneNumber;
            Logger.debug(TAG, " isFitScene phoneNumberInfo > " + phoneInfo.toString());

            // 骚扰或诈骗电话由本类处理
            if (isSpamScene(phoneInfo.callReason) || phoneInfo.callReason == 15) {
                return true;
            }
        }
        // 没有查询到结果或不是骚扰电话
        return false;
    }

    @Override
    protected boolean canShow() {
        if (isSpamScene(phoneInfo.callReason)) {
            // An answered spam call also needs a call shorter than 60 000 ms; for example, a
            // 75-second call returns false and goes to the ad path.
            return isMissed ? ContactsUtil.canShowPromotion(2) :
                    ContactsUtil.canShowPromotion(1) && CallTimer.getInstance().getDuration() < 60 * 1000;

        } else // 当为欺诈诈骗时候
            if (phoneInfo.callReason == 15) {
                // Reason 15 uses promotion 9 when missed and 10 when answered.
                return isMissed ? ContactsUtil.canShowPromotion(9) : ContactsUtil.canShowPromotion(10);
            }

         return false;



    }

    @Override
    protected void showADCard() {

        // An answered reason-15 call gets no ad at all.
        if (phoneInfo.callReason == 15 && !isMissed) { //欺诈电话,只处理来电拒接和未接广告
            return;
        }

        if (!AdConfigStore.getInstance().canShowAd()) {
            return;
        }

        handleSpamCall(phoneInfo, AdConfigStore.getInstance(), isMissed, CallTimer.getInstance().getDuration());
    }

    @Override
    protected void showCard() {
        // 根据号码类型显示CallCard
        if (isSpamScene(phoneInfo.callReason)) {
            // Missed spam uses card type 7, answered uses type 2; reason 15 uses 8 or 9 with the
            // e164 number.
            int sceneType = isMissed ? 7 : 2;
            CallCardActivity.launchWithTitle(sceneType, phoneInfo.title, phoneNumber, phoneInfo.name, isMissed);
        } else {
            CallCardActivity.launchWithNumber(isMissed ? 8 : 9,
                    phoneNumber,
                    phoneInfo.e164, isMissed);
        }
    }

    /**
     * Returns false on every path, and showADCard does not use the result.
     */
    private boolean handleSpamCall(PhoneNumberInfo phoneinfo,
                                   AdConfigStore adConfigStore, boolean isMiss, long callDuration) {
        // 来电拒绝/未接
        if (isMiss) {
            if (adConfigStore.isCountGreater("spamReject", 0, "num_sr", 0)) {
                Logger.info("SDK", " TODO " + "显示来电未接为骚扰");
                ADCardActivity.startDefault(phoneinfo, SdkHelper.getSpamThreshold(), 1,
                        AdConfigStore.getInstance().getString("spamReject_type", "A"),
                        "num_sr", isMiss);
            } else {
                SpamReporter.getInstance().reportEvent("extimes", "spamReject");
                return false;
            }
        } else {
            // A true flag stored under the caller's number blocks the answered ads and reports a
            // "signed" event instead.
            boolean signed = adConfigStore.getBoolean(phoneinfo.number, false);
            // 如果已经签到了
            if (signed) {
                SpamReporter.getInstance().reportEvent("signed", "");
                return false;
            }
            // 小于一分钟
            if (callDuration < 60 * 1000) {
                if (adConfigStore.isCountGreater("spamAnswer", 0, "num_sa", 0)) {
                    Logger.info("SDK", " TODO " + "来电已接为骚扰,小于1分钟");
                    ADCardActivity.startDefault(phoneinfo, SdkHelper.getOffhookThreshold(), 2,
                            AdConfigStore.getInstance().getString("spamAnswer_type", "A"),
                            "num_sa", isMiss);
                } else {
                    SpamReporter.getInstance().reportEvent("extimes", "spamAnswer");
                    return false;
                }
            } else {
                // 大于一分钟
                if (adConfigStore.isCountGreater("spamAnswerSec", 0, "num_sas", 0)) {
                    Logger.info("SDK", " TODO " + "来电已接为骚扰,大于1分钟");
                    ADCardActivity.startDefault(phoneinfo, SdkHelper.getOffhookThreshold(), 2,
                            AdConfigStore.getInstance().getString("spamAnswerSec_type", "A"),
                            "num_sas", isMiss);
                } else {
                    SpamReporter.getInstance().reportEvent("extimes", "spamAnswerSec");
                    return false;
                }
            }
        }
        return false;
    }

}
