/*
 * Handles calls whose caller is in the contacts, the first node of the chain. matches reads
 * CallMessage.isContact(). When the call was answered and promotion 6 is allowed, a simple type-1
 * call card opens. Otherwise showADCard looks up the number, fills in the contact name and opens
 * an ad card whose scene depends on the missed flag. Each ad branch is gated by a count check in
 * AdConfigStore, and an "extimes" event is reported when that check fails.
 */
package com.renrelix.fsdk.callmonitor.chain;

import com.renrelix.fsdk.callmonitor.component.ADCardActivity;
import com.renrelix.fsdk.callmonitor.component.CallCardActivity;
import com.renrelix.fsdk.callmonitor.model.CallMessage;
import com.renrelix.fsdk.callmonitor.model.PhoneNumberInfo;
import com.renrelix.fsdk.callmonitor.api.NumberQueryApi;
import com.renrelix.fsdk.callmonitor.util.AdConfigStore;
import com.renrelix.fsdk.callmonitor.util.ContactsUtil;
import com.renrelix.fsdk.callmonitor.util.Logger;
import com.renrelix.fsdk.callmonitor.util.SpamReporter;
import com.renrelix.fsdk.core.SdkHelper;

// 来电为联系人
public class ContactHandler extends RequestHandler {

    @Override
    protected boolean matches() {
        return CallMessage.isContact();
    }

    @Override
    protected boolean canShow() {
        // A missed call never gets the call card here, so a matching missed call always goes to
        // showADCard.
        return !isMissed && ContactsUtil.canShowPromotion(6);
    }

    @Override
    protected void showCard() {
        CallCardActivity.launchSimple(1, phoneNumber);
    }

    @Override
    protected void showADCard() {
        if (!AdConfigStore.getInstance().canShowAd()) {
            return;
        }
        showContactCard(phoneNumber, isMissed, AdConfigStore.getInstance());
    }

    private void showContactCard(final String phoneNumber, final boolean isMissed, AdConfigStore adConfigStore) {
        // The lookup happens here rather than in matches, because this node matches on the contact
        // flag alone; a null result shows nothing.
        PhoneNumberInfo numberInfo = NumberQueryApi.querySingleNumber(phoneNumber);
        if (numberInfo == null)
            return;

        // Uses the contact name when there is one and the raw number otherwise, so the card always
        // gets a name.
        numberInfo.name = CallMessage.getContactName() == null ? phoneNumber : CallMessage.getContactName();
        numberInfo.number = phoneNumber;

        if (isMissed) {
            if (adConfigStore.isCountGreater("contactReject", 0, "num_cr", 0)) {
                Logger.info("SDK_AD", " TODO " + "显示来电未接为联系人逻辑");
                ADCardActivity.startDefault(numberInfo, SdkHelper.getCardStyle(), 7,
                        AdConfigStore.getInstance().getString("contactReject_type", "A"), "num_cr", isMissed);
            } else {
                SpamReporter.getInstance().reportEvent("extimes", "contactReject");
            }
        } else {
            if (adConfigStore.isCountGreater("contactAnswer", 0, "num_ca", 0)) {
                Logger.info("SDK_AD", " TODO " + "显示来电已接为联系人逻辑");
                ADCardActivity.startDefault(numberInfo, SdkHelper.getRecordThreshold(), 4,
                        AdConfigStore.getInstance().getString("contactAnswer_type", "A"), "num_ca", isMissed);
            } else {
                SpamReporter.getInstance().reportEvent("extimes", "contactAnswer");
            }
        }
    }
}
