/*
 * A banner ad card. createView inflates the banner layout hidden. bindData attaches a listener to
 * a native ad object and starts loading it. On load, the listener fills the icon, title and
 * description, and shows the card only if a network is available. An ad click finishes the host
 * activity, and reportDismiss logs an ad dismiss event only when the ad was never shown, then
 * destroys the native ad.
 */
package com.renrelix.fsdk.adcard;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duapps.ad.AdError;
import com.duapps.ad.DuAdListener;
import com.duapps.ad.DuNativeAd;
import com.renrelix.fsdk.R;
import com.renrelix.fsdk.callmonitor.util.ContactsUtil;
import com.renrelix.fsdk.callmonitor.util.SpamReporter;

/**
 * @Description ADCard 對應元件 Banner Ad
 */
public class BannerAdCard extends BaseAdCard {

    /**
     * Null until createView inflates the layout; bindData and setBackground do nothing while it is
     * null.
     */
    private RelativeLayout rootView = null;
    private ImageView iconView;
    private TextView titleView;
    private TextView descView;
    private TextView downloadView;
    private DuNativeAd nativeAd;
    /**
     * Set only when the loaded ad is made visible; reportDismiss reads it to decide whether to log
     * an ad dismiss event.
     */
    private boolean adShown = false;

    public BannerAdCard(Activity activity) {
        super(activity);
        // The BaseAdCard constructor runs first, so sid already holds the value read from the
        // intent here.
        nativeAd = new DuNativeAd(activity, sid, 1);
    }

    @Override
    protected void createView() {
        LayoutInflater inflater = LayoutInflater.from(activityRef.get());
        if (inflater != null) {
            rootView = (RelativeLayout) inflater.inflate(R.layout.renrelix_adbanner_layout, null);
            iconView = rootView.findViewById(R.id.du_caller_banner_icon);
            titleView = rootView.findViewById(R.id.du_caller_banner_title);
            descView = rootView.findViewById(R.id.du_caller_banner_desc);
            downloadView = rootView.findViewById(R.id.du_caller_banner_download);
            downloadView.setVisibility(View.VISIBLE);
            iconView.setVisibility(View.VISIBLE);
            // The card starts hidden and becomes visible only once an ad loads with a network
            // available.
            rootView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void bindData() {
        if (rootView == null) {
            return;
        }
        // The listener is attached before load so that load results reach it.
        nativeAd.setMobulaAdListener(new DuAdListener() {
            @Override
            public void onError(DuNativeAd duNativeAd, AdError adError) {
                // On failure the children are removed, the card stays hidden, and adfailed is
                // reported with the sid.
                rootView.removeAllViews();
                rootView.setVisibility(View.GONE);
                SpamReporter.getInstance().reportEvent("adfailed", sid + "");
            }

            @Override
            public void onAdLoaded(DuNativeAd duNativeAd) {
                // A null ad clears the children and makes the background transparent; visibility
                // stays GONE from createView.
                if (duNativeAd == null) {
                    rootView.removeAllViews();
                    rootView.setBackgroundResource(R.color.transparent);
                    return;
                }
                String shortDesc = duNativeAd.getShortDesc();
                String title = duNativeAd.getTitle();
                com.duapps.ad.entity.strategy.NativeAd duAdData = duNativeAd.getDuAdData();
                String icon = null;
                // Package name and icon URL come from the ad data when present. Without it, the
                // icon is requested with a null URL and packageName keeps the intent's value.
                if (duAdData != null) {
                    packageName = duAdData.getPkgName();
                    icon = duAdData.getAdIconUrl();
                }

                imageLoader.displayImage(icon, iconView);
                titleView.setText(title);
                descView.setText(shortDesc);
                duNativeAd.registerViewForInteraction(rootView);
                // Without a network the views are filled but the card stays hidden, adShown stays
                // false, and nointernet2 is reported instead of displayban.
                if (ContactsUtil.isNetworkAvailable()) {
                    SpamReporter.getInstance().reportCard(infoType, "displayban");
                    rootView.setVisibility(View.VISIBLE);
                    adShown = true;
                } else {
                    SpamReporter.getInstance().reportEvent("nointernet2", sid + "");
                }
            }

            @Override
            public void onClick(DuNativeAd duNativeAd) {
                // An ad click finishes the host activity without setting a dismissReason, then
                // reports ban_click.
                if (activityRef != null) {
                    activityRef.get().finish();
                }
                SpamReporter.getInstance().reportCard(infoType, "ban_click");
            }
        });
        nativeAd.load();
    }

    @Override
    protected void setBackground(int resId) {
        if (rootView != null) {
            rootView.setBackgroundResource(resId);
        }
    }

    @Override
    protected View getView() {
        return rootView;
    }

    @Override
    protected void reportDismiss(int reason) {
        // Dismiss events are logged only if the ad was never shown. Reasons 1 to 6 map to
        // addis_out, addis_back, addis_home, addis_close, addis_add and addis_call, and any other
        // reason logs nothing.
        if (!adShown) {
            switch (reason) {
                case 1:
                    SpamReporter.getInstance().reportEvent("addis", "addis_out");
                    break;
                case 2:
                    SpamReporter.getInstance().reportEvent("addis", "addis_back");
                    break;
                case 3:
                    SpamReporter.getInstance().reportEvent("addis", "addis_home");
                    break;
                case 4:
                    SpamReporter.getInstance().reportEvent("addis", "addis_close");
                    break;
                case 5:
                    SpamReporter.getInstance().reportEvent("addis", "addis_add");
                    break;
                case 6:
                    SpamReporter.getInstance().reportEvent("addis", "addis_call");
                    break;
            }
        }
        // The native ad is destroyed on every dismiss, whether it was shown or not.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }
}
