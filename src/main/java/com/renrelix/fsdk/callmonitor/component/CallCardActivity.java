/*
 * Shows the call information card as a dimmed floating window and tracks the live card through
 * static fields. Callers use launchCard or its shortcuts. With no live card, it starts the
 * activity from the application context. Otherwise it stores a relaunch as the current card's
 * pending action and finishes that card, so the new card starts from onDestroy after the old one
 * is unregistered. CallCard supplies the layout and binds the data.
 */
package com.renrelix.fsdk.callmonitor.component;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;

import com.renrelix.fsdk.callmonitor.card.CallCard;
import com.renrelix.fsdk.callmonitor.util.DeviceUtil;
import com.renrelix.fsdk.callmonitor.util.Logger;
import com.renrelix.fsdk.core.SdkHelper;

/**
 *
 * 来电信息卡片
 *
 */

public class CallCardActivity extends Activity {
    private CallCard callCard;
    public static final String TAG = CallCardActivity.class.getSimpleName();
    /**
     * Static state that tracks the single live card. Both fields are set in onCreate and cleared
     * in that card's onDestroy.
     */
    private static boolean isVisible = false;
    private static CallCardActivity sCallCardActivity;

    /**
     * Run once in onDestroy and then cleared; launchCard sets it so the next card starts only
     * after this one is gone.
     */
    private Runnable pendingAction;

    @Override
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // If setDimAmount throws, the same 0.6 dim is applied through the window's layout
            // attributes instead.
            getWindow().setDimAmount(0.6f);
        }catch (Exception e){
            e.printStackTrace();
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.dimAmount = 0.6f;
            getWindow().setAttributes(params);
        }
        WindowManager.LayoutParams params = getWindow().getAttributes();
        if (getIntent() != null) {
            int type = getIntent().getIntExtra("type", 0);
            // Types 1, 2, 4, 6 and 7 centre the card. Any other type, including a missing extra
            // (read as 0), docks it at the bottom.
            if (type == 1 || type == 4 || type == 2 || type == 7 || type == 6) {
                params.gravity = Gravity.CENTER;
            } else
                params.gravity = Gravity.BOTTOM | Gravity.CENTER;
        } else
            params.gravity = Gravity.BOTTOM | Gravity.CENTER;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Leaves a 5 dp margin off the full screen width.
        params.width = DeviceUtil.getScreenWidth() - DeviceUtil.dpToPx(5.0F);
        getWindow().setAttributes(params);
        callCard = CallCard.create(this);
        setContentView(callCard.getLayoutId());
        callCard.bindCallInfo();
        // The card registers itself only after its view is bound, so launchCard defers to a card
        // whose onCreate has completed.
        CallCardActivity.isVisible = true;
        sCallCardActivity = this;
    }

    /**
     * Finishes the card on a home key press; the recent-apps reason is ignored.
     */
    private BroadcastReceiver homeKeyReceiver = new BroadcastReceiver() {
        String SYSTEM_REASON = "reason";
        String SYSTEM_HOME_KEY = "homekey";
        String SYSTEM_RECENT_APPS = "recentapps";

        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {

                String reason = intent.getStringExtra(SYSTEM_REASON);
                if (TextUtils.equals(reason, SYSTEM_HOME_KEY)) {
                    // short home key
                    finish();

                } else if (TextUtils.equals(reason, SYSTEM_RECENT_APPS)) {
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.debug(TAG, " CallCardActivity onDestroy ");
        // A card that finished while a newer one was created leaves the newer card registered.
        if (sCallCardActivity == this) {
            CallCardActivity.isVisible = false;
            sCallCardActivity = null;
        }
        // The relaunch runs after this card has unregistered, so the new card's onCreate can
        // register itself in the static fields.
        if(pendingAction != null){
            pendingAction.run();
            pendingAction = null;
        }
    }

    public void setPendingAction(Runnable pendingAction) {
        this.pendingAction = pendingAction;
    }

    @Override
    public void finish() {
        super.finish();
        Logger.debug(TAG, " CallCardActivity finish ");
    }

    /**
     * Shortcut with empty location and title, not missed, spam count 0 and no formatted number.
     */
    public static void launchSimple(final int type, final String number) {
        launchWithTitle(type, "", number, "" , false);
    }

    public static void launchWithTitle(final int type, final String location, final String number, final String title, final boolean isMiss) {
        launchCard(type, location, number, title, isMiss, 0 , "");
    }

    public static void launchWithNumber(final int type, final String number, final String formattedNumber, final boolean isMiss) {
        launchCard(type, "", number, "" ,isMiss, 0 ,formattedNumber);
    }

    public static void launchCard(final int type, final String location, final String number,
                                  final String title, final boolean isMiss, final int spamNum, final String formattedNumber) {
        Logger.debug(TAG, " lauchActivity type " + type + " location " + location
                + " number " + number + " isMiss " + isMiss + " spamNum "+ spamNum
                + " title " + title + " sCallCardActivity " + sCallCardActivity + " formatNumber " + formattedNumber);
        // A card that is already finishing counts as gone, so a new one starts at once. The old
        // card's onDestroy then leaves the fields alone if the new card has already registered.
        if (sCallCardActivity == null || sCallCardActivity.isFinishing()) {
            Intent intent = new Intent(SdkHelper.appContext, CallCardActivity.class);
            intent.putExtra("type", type);
            intent.putExtra("LOCATION", location);
            intent.putExtra("NUMBER", number);
            intent.putExtra("TITLE", title);
            intent.putExtra("ISMISS", isMiss);
            intent.putExtra("SPAMNUM", spamNum);
            intent.putExtra("format_number", formattedNumber);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            SdkHelper.appContext.startActivity(intent);
        }else {
            // relaunch with the new data once the current card is destroyed
            sCallCardActivity.setPendingAction(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(SdkHelper.appContext, CallCardActivity.class);
                    intent.putExtra("type", type);
                    intent.putExtra("LOCATION", location);
                    intent.putExtra("NUMBER", number);
                    intent.putExtra("TITLE", title);
                    intent.putExtra("ISMISS", isMiss);
                    intent.putExtra("SPAMNUM", spamNum);
                    intent.putExtra("format_number", formattedNumber);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    SdkHelper.appContext.startActivity(intent);
                }
            });
            // finish is posted to the UI thread because launchCard may run off the main thread. A
            // second call before the card is destroyed replaces the pending action, so only the
            // newest data is relaunched.
            sCallCardActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Checked again because the card may have been destroyed and unregistered
                        // before this runs.
                        if (sCallCardActivity != null) {
                            sCallCardActivity.finish();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
