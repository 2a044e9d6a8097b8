/*
 * Last node of the chain, taking any call whose number lookup earlier in the chain returned a
 * result. canShow picks a promotion id from the missed flag and call duration and records the card
 * type for showCard. The call card is allowed only when the lookup has a name. Otherwise
 * handleStrangerCall sorts calls into unidentified (no name and no tag) or identified, then by
 * missed or answered and by a 30-second duration. Each branch is gated by its own counter and
 * reports an "extimes" event when the gate fails.
 */
package com.renrelix.fsdk.callmonitor.chain;

import android.text.TextUtils;

import com.renrelix.fsdk.callmonitor.component.ADCardActivity;
import com.renrelix.fsdk.callmonitor.component.CallCardActivity;
import com.renrelix.fsdk.callmonitor.model.PhoneNumberInfo;
import com.renrelix.fsdk.callmonitor.util.AdConfigStore;
import com.renrelix.fsdk.callmonitor.util.CallTimer;
import com.renrelix.fsdk.callmonitor.util.ContactsUtil;
import com.renrelix.fsdk.callmonitor.util.Logger;
import com.renrelix.fsdk.callmonitor.util.SpamReporter;
import com.renrelix.fsdk.core.SdkHelper;

// 来电为陌生人, 链的最后一个节点
public class StrangerHandler extends RequestHandler {

    /**
     * 3, or 5 for a long answered call; set again for every call in canShow.
     */
    private int cardType = 3;

    /**
     * 前面的节点已查到号码信息时由本类处理
     */
    @Override
    protected boolean matches() {
        // phoneInfo is set only by SpamHandler.matches, so this node matches when that lookup
        // succeeded but the reason was not spam or 15.
        return phoneInfo != null;
    }

    @Override
    protected boolean canShow() {
        boolean promotionAllowed = false;   // 是否满足展示条件
        boolean showCallCard;  // 是否CallCard 还是 ADCard
        // Reset on every call so that type 5 from an earlier long call does not carry over.
        cardType = 3;

        if (isMissed) {      // 来电未接
            promotionAllowed = ContactsUtil.canShowPromotion(5);
        } else {
            // Strictly greater than 30000 ms: a call of exactly 30 seconds uses promotion 3 and
            // type 3, while 30.001 seconds uses promotion 4 and type 5.
            if (CallTimer.getInstance().getDuration() > 30000) {
                // 来电已接,通话超过30秒
                cardType = 5;
                promotionAllowed = ContactsUtil.canShowPromotion(4);
            } else {
                // 来电已接,通话不超过30秒
                promotionAllowed = ContactsUtil.canShowPromotion(3);
            }
        }


        // A lookup without a name sends the call to the ad path even when the promotion is
        // allowed.
        showCallCard = !TextUtils.isEmpty(phoneInfo.name) && promotionAllowed;  // 有名字时才显示CallCard
        return showCallCard;
    }

    @Override
    protected void showCard() {
        CallCardActivity.launchWithTitle(cardType,
                phoneInfo.title, phoneNumber, phoneInfo.name, isMissed);
    }

    @Override
    protected void showADCard() {
        handleStrangerCall(phoneInfo,
                isMissed, CallTimer.getInstance().getDuration());
    }

    private void handleStrangerCall(PhoneNumberInfo phoneNumberInfo,
                                    boolean isMissed, long callDuration) {
        AdConfigStore adConfigStore = AdConfigStore.getInstance();
        if (!adConfigStore.canShowAd()) {
            return;
        }

        // 来电未接
        if (isMissed) {
            // Identified means the lookup has a name or a tag; a tag alone is enough to take the
            // identified branch.
            if (TextUtils.isEmpty(phoneNumberInfo.name) && TextUtils.isEmpty(phoneNumberInfo.tag)) {
                // 未识别未接陌生人电话
                if (adConfigStore.isCountGreater("unknownReject",
                        0, "num_ukr", 0)) {
                    Logger.info("SDK", " TODO " + "来电未接未识别陌生电话" + callDuration
                            + "  startTime " + CallTimer.getInstance().getStartTime());
                    ADCardActivity.startDefault(phoneNumberInfo,
                            SdkHelper.getCardStyle(),
                            7,
                            AdConfigStore.getInstance().getString("unknownReject_type", "A"),
                            "num_ukr", isMissed);
                } else {
                    SpamReporter.getInstance().reportEvent("extimes", "unknownReject");
                    return;
                }
            } else {
                // 来电未接已识别陌生人
                if (adConfigStore.isCountGreater("strangeReject", 0, "num_sgr", 0)) {
                    Logger.info("SDK", " TODO " + "来电未接已识别陌生电话");
                    ADCardActivity.startDefault(phoneNumberInfo,
                            SdkHelper.getMissedThreshold(),
                            6,
                            AdConfigStore.getInstance().getString("strangeReject_type", "A"),
                            "num_sgr", isMissed);
                } else {
                    SpamReporter.getInstance().reportEvent("extimes", "strangeReject");
                    return;
                }
            }
        } else {   // 来电已接
            if (TextUtils.isEmpty(phoneNumberInfo.name) && TextUtils.isEmpty(phoneNumberInfo.tag)) {
                // 未识别已接
                if (adConfigStore.getBoolean(phoneNumberInfo.number, false)) {
                    SpamReporter.getInstance().reportEvent("signed", "");
                    return;
                }
                if (adConfigStore.isCountGreater("unknownAnswer", 0, "num_uka", 0)) {
                    Logger.info("SDK", " TODO " + "来电已接未识别陌生电话");
                    ADCardActivity.startDefault(phoneNumberInfo, SdkHelper.getSmsThreshold(),
                            5,
                            AdConfigStore.getInstance().getString("unknownAnswer_type", "A"),
                            "num_uka", isMissed);
                } else {
                    SpamReporter.getInstance().reportEvent("extimes", "unknownAnswer");
                    return;
                }
            } else {
                // Same boundary as canShow: 30 000 ms or less is the short branch. Both identified
                // branches open scene 3 and differ only in counter keys and type string.
                if (callDuration <= 30 * 1000) {
                    // 30s内已识别
                    if (adConfigStore.isCountGreater("strangeAnswer", 0, "num_sga", 0)) {
                        Logger.info("SDK", " " + "来电已接已识别陌生电话 30s内");
                        ADCardActivity.startDefault(phoneNumberInfo, SdkHelper.getStrangeThreshold(),
                                3,
                                AdConfigStore.getInstance().getString("strangeAnswer_type", "A"),
                                "num_sga", isMissed);
                    } else {
                        SpamReporter.getInstance().reportEvent("extimes", "strangeAnswer");
                        return;
                    }
                } else {
                    // 大于30s已识别
                    if (adConfigStore.isCountGreater("strangeAnswerSec", 0, "num_sgas", 0)) {
                        Logger.info("SDK", " " + "来电已接已识别陌生电话 30s以上");
                        ADCardActivity.startDefault(phoneNumberInfo, SdkHelper.getStrangeThreshold(),
                                3,
                                AdConfigStore.getInstance().getString("strangeAnswerSec_type", "A"),
                                "num_sgas", isMissed);
                    } else {
                        SpamReporter.getInstance().reportEvent("extimes", "strangeAnswerSec");
                        return;
                    }
                }
            }
        }
    }
}
