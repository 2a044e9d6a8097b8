/*
 * Builds the view shown by ADCardActivity. It reads the ad type and info type extras from the
 * activity's intent, creates one ad card and one info card, and stacks them vertically in a padded
 * LinearLayout with the info card above the ad. Each card is taken through createView, bindData
 * and setBackground before its view is added. For most info types, a touch outside the built card
 * finishes the activity. notifyDismiss passes a dismiss reason on to both cards.
 */
package com.renrelix.fsdk.adcard;

import android.content.Intent;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.renrelix.fsdk.R;
import com.renrelix.fsdk.callmonitor.component.ADCardActivity;
import com.renrelix.fsdk.callmonitor.util.AdConfigStore;
import com.renrelix.fsdk.callmonitor.util.DeviceUtil;
import com.renrelix.fsdk.callmonitor.util.Logger;
import com.renrelix.fsdk.callmonitor.util.SpamReporter;

/**
 * @Description ADCard Builder
 */
public class AdCardBuilder {
    /**
     * The ad part of the card. It is replaced on every createCardView call and is one of the two
     * cards notifyDismiss reports to.
     */
    BaseAdCard adCard;
    BaseAdCard infoCard;
    /**
     * Root layout from the last createCardView call. The outside-touch listener measures it, and
     * it is assigned before createCardView returns.
     */
    private View cardView;
    /**
     * Reused by the touch listener to hold cardView's visible bounds, and cleared at the start of
     * each build.
     */
    public Rect visibleRect = new Rect();

    public View createCardView(final ADCardActivity activity) {
        // A null activity yields a null view, and nothing is built or reported.
        if (activity == null) return null;
        visibleRect.setEmpty();
        Intent intent = activity.getIntent();
        final int infoType;
        String adType = intent.getStringExtra("ad_type");
        Logger.verbose("SDK"," activity get form extra :: "+adType);
        // Logged only; the stored value does not affect which cards are built.
        Logger.verbose("SDK"," preference get "+ AdConfigStore.getInstance().getInt("adType",123));
        boolean isBanner = false;
        // Only the exact extra "A" selects the banner card. A missing extra, null or any other
        // value falls through to the half-page card.
        if ("A".equals(adType)) { // banner ad
            adCard = new BannerAdCard(activity);
            isBanner = true;
        } else { // half page ad
            adCard = new HalfAdCard(activity);
        }
        // Defaults to 3 when the extra is missing. Types 1 and 2 give SpamCard; 3, 9 and any
        // unlisted value give CallInfoCard; 4 and 8 give ContactAdCard; 6 and 7 give
        // CallInfoCard2; and 5 gives TagCard.
        infoType = intent.getIntExtra("info_type",3);
        // pick the info card shown above the ad by info type
        if (infoType == 2) {
            infoCard = new SpamCard(activity);
        } else if (infoType == 1) {
            infoCard = new SpamCard(activity);
        } else if (infoType == 3) {
            infoCard = new CallInfoCard(activity);
        } else if (infoType == 4) {
            infoCard = new ContactAdCard(activity);
        } else if (infoType == 7) {
            infoCard = new CallInfoCard2(activity);
        }  else if (infoType == 6) {
            infoCard = new CallInfoCard2(activity);
        } else if (infoType == 5) {
            infoCard = new TagCard(activity);
        } else if (infoType == 8) {
            infoCard = new ContactAdCard(activity);
        } else if (infoType == 9) {
            infoCard = new CallInfoCard(activity);
        }  else {
            infoCard = new CallInfoCard(activity);
        }
        LinearLayout root = new LinearLayout(activity);
        root.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Puts 5 dp of padding on every side, converted to pixels for the screen density.
        int padding = DeviceUtil.dpToPx(5.0F);
        root.setPadding(padding, padding, padding, padding);
        root.setOrientation(LinearLayout.VERTICAL);
        if (infoCard != null) {
            infoCard.createView();
            infoCard.bindData();
            // Type 1 gets no background from here, while every other type gets the blue header
            // background.
            if(infoType != 1){
                infoCard.setBackground(R.drawable.du_caller_blue_header_bg);
            }
            root.addView(infoCard.getView());
            //report card show
            SpamReporter.getInstance().reportCard(infoType, isBanner ? "displaybanca" : "displaynatca");
        }

        if (adCard != null) {
            adCard.createView();
            adCard.bindData();
            if ("A".equals(adType)) { // banner ad
                adCard.setBackground(R.drawable.renrelix_ad_bg);
            } else { // half page ad
                adCard.setBackground(R.drawable.du_caller_white_bottom_bg);
            }
            root.addView(adCard.getView());
        }
        // Info types 2 and 5 get no outside-touch listener, so for them a touch outside the card
        // leaves the activity open.
        if ((infoType != 2) && infoType != 5) {
            Logger.verbose("SDK", "todo finish acivity "+"infoType :: "+infoType);
            setupOutsideTouchFinish(activity);
        }
        cardView = root;
        return root;
    }

    /**
     * Puts a listener on the window's decor view that sets dismiss reason 1 and finishes the
     * activity when a touch falls outside cardView's visible rectangle. For example, with the card
     * at left 20, top 100, right 300, bottom 400, a touch at (10, 50) finishes it and one at (150,
     * 200) does not. Returning false means the touch is not consumed.
     */
    protected void setupOutsideTouchFinish(final ADCardActivity activity) {
        activity.getWindow().getDecorView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Logger.verbose("SDK", "gotoFinishActivity " + "infoType :: ");
                // The rect and the event are both relative to the decor view, the window's root.
                cardView.getGlobalVisibleRect(visibleRect);
                if (visibleRect != null && !visibleRect.contains((int) (event.getX()), (int) (event.getY()))) {
                    activity.dismissReason = 1;
                    activity.finish();
                }
                return false;
            }
        });
    }

    /**
     * Forwards the reason to each card that exists. The two ad card classes also destroy their
     * native ad object in this call.
     */
    public void notifyDismiss(int reason) {
        if (adCard != null) {
            adCard.reportDismiss(reason);
        }
        if (infoCard != null) {
            infoCard.reportDismiss(reason);
        }
    }
}
