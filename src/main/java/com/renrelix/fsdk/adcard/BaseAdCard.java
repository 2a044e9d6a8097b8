/*
 * Common base for the cards placed in the ad card activity. Its constructor copies call info, ad
 * type, info type, sid, timing values and package name from the host activity's intent into
 * protected fields, and it fetches a shared image loader. Subclasses read these fields when they
 * implement createView, bindData, setBackground and getView, which the builder calls in that
 * order. reportDismiss by default logs a card dismiss event.
 */
package com.renrelix.fsdk.adcard;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.duapps.ad.base.ImageLoaderHelper;
import com.renrelix.fsdk.callmonitor.model.PhoneNumberInfo;
import com.renrelix.fsdk.callmonitor.util.SpamReporter;
import com.renrelix.fsdk.core.SdkHelper;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.lang.ref.WeakReference;

/**
 * @Description ADCard 對應 各元件 共同元件
 */
public abstract class BaseAdCard {
    /**
     * Weak, so a card does not keep the activity alive; get() returns null once the activity is
     * collected.
     */
    protected WeakReference<Activity> activityRef;
    protected long startTime;
    protected boolean missed;
    protected long duration;
    protected boolean callTimed;
    protected PhoneNumberInfo callInfo;
    protected ImageLoader imageLoader;
    protected int infoType;
    protected String packageName;
    protected String adType;
    protected int sid;

    public BaseAdCard(Activity activity) {
        activityRef = new WeakReference<>(activity);
        imageLoader = ImageLoaderHelper.getInstance(SdkHelper.appContext);
        // The intent is read straight through the new reference, so the activity passed in must
        // not be null.
        Intent intent = activityRef.get().getIntent();
        callInfo = intent.getParcelableExtra("call_info");
        // A missing sid falls back to SdkHelper.getSpamThreshold(), and a missing info_type to
        // SdkHelper.getStrangeThreshold().
        sid = intent.getIntExtra("sid", SdkHelper.getSpamThreshold());
        adType = intent.getStringExtra("ad_type");
        infoType = intent.getIntExtra("info_type", SdkHelper.getStrangeThreshold());
        missed = intent.getBooleanExtra("missed", false);
        duration = intent.getLongExtra("duration", 0);
        startTime = intent.getLongExtra("startTime", 0);
        packageName = intent.getStringExtra("packageName");
        callTimed = intent.getBooleanExtra("callT", false);
    }

    protected void reportDismiss(int reason) {
        // Reasons 1 to 6 map to carddis_out, carddis_back, carddis_home, carddis_close,
        // carddis_add and carddis_call, and any other reason reports nothing.
        switch (reason) {
            case 1:
                SpamReporter.getInstance().reportEvent("carddis", "carddis_out");
                break;
            case 2:
                SpamReporter.getInstance().reportEvent("carddis", "carddis_back");
                break;
            case 3:
                SpamReporter.getInstance().reportEvent("carddis", "carddis_home");
                break;
            case 4:
                SpamReporter.getInstance().reportEvent("carddis", "carddis_close");
                break;
            case 5:
                SpamReporter.getInstance().reportEvent("carddis", "carddis_add");
                break;
            case 6:
                SpamReporter.getInstance().reportEvent("carddis", "carddis_call");
                break;
        }
    }

    protected abstract void createView();

    protected abstract void setBackground(int resId);

    protected abstract void bindData();

    protected abstract View getView();

}
