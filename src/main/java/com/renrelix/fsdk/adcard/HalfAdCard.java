/*
 * A half-page ad card with icon, title, description and a cover image. createView inflates the
 * half layout hidden. bindData attaches a listener to a native ad object and starts loading it. On
 * load, the listener fills the views, and only with a network available does it show the card and
 * register it for interaction. An ad click finishes the host activity, and reportDismiss logs an
 * ad dismiss event only when the ad was never shown, then destroys the native ad.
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
 * @Description ADCard 對應元件 HalfAd
 */

public class HalfAdCard extends BaseAdCard {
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
    /**
     * Filled from the ad's cover image URL once an ad loads.
     */
    private ImageView coverView;

    public HalfAdCard(Activity activity) {
        super(activity);
        // The BaseAdCard constructor runs first, so sid already holds the value read from the
        // intent here.
        nativeAd = new DuNativeAd(activity, sid, 1);
    }

    @Override
    protected void createView() {
        LayoutInflater inflater = LayoutInflater.from(activityRef.get());
        if (inflater != null) {
            rootView = (RelativeLayout) inflater.inflate(R.layout.renrelix_adhalf_layout, null);
            iconView = rootView.findViewById(R.id.du_caller_half_icon);
            // Title and description use the same view ids as the banner layout.
            titleView = rootView.findViewById(R.id.du_caller_banner_title);
            descView = rootView.findViewById(R.id.du_caller_banner_desc);
            downloadView = rootView.findViewById(R.id.du_caller_half_download);
            coverView = rootView.findViewById(R.id.du_caller_half_img);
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
                // On failure the children are removed, the background turns transparent, the card
                // stays hidden, and adfailed is reported with the sid.
                rootView.removeAllViews();
                rootView.setBackgroundResource(R.color.transparent);
                rootView.setVisibility(View.GONE);
                SpamReporter.getInstance().reportEvent("adfailed", sid + "");
            }

            @Override
            public void onAdLoaded(DuNativeAd duNativeAd) {
                // A null ad only clears the children; the card stays hidden from createView and
                // keeps its background.
                if (duNativeAd == null) {
                    rootView.removeAllViews();
                    return;
                }
                String shortDesc = duNativeAd.getShortDesc();
                String title = duNativeAd.getTitle();
                com.duapps.ad.entity.strategy.NativeAd duAdData = duNativeAd.getDuAdData();
                String cover = null, icon = null;
                // Without ad data, icon and cover are requested with null URLs and packageName
                // keeps the intent's value.
                if (duAdData != null) {
                    packageName = duAdData.getPkgName();
                    cover = duAdData.getAdCoverImageUrl();
                    icon = duAdData.getAdIconUrl();
                }
                imageLoader.displayImage(icon, iconView);
                titleView.setText(title);
                descView.setText(shortDesc);
                imageLoader.displayImage(cover, coverView);
                // The view is registered for interaction only inside this branch. An ad loaded
                // without a network is never registered, stays hidden with adShown false, and
                // nointernet2 is reported.
                if (ContactsUtil.isNetworkAvailable()) {
                    SpamReporter.getInstance().reportCard(infoType, "displaynat");
                    adShown = true;
                    rootView.setVisibility(View.VISIBLE);
                    duNativeAd.registerViewForInteraction(rootView);
                } else {
                    SpamReporter.getInstance().reportEvent("nointernet2", sid + "");
                }
            }

            @Override
            public void onClick(DuNativeAd duNativeAd) {
                // An ad click finishes the host activity without setting a dismissReason, then
                // reports nat_click.
                if (activityRef != null) {
                    activityRef.get().finish();
                }
                SpamReporter.getInstance().reportCard(infoType, "nat_click");
            }
        });
        nativeAd.load();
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

    @Override
    protected void setBackground(int resId) {
        if (rootView != null) {
            rootView.setBackgroundResource(resId);
        }
    }


}
