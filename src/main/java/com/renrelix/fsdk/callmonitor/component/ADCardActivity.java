/*
 * Shows an ad card from AdCardBuilder as a window docked at the bottom, as wide as the screen and
 * as tall as its content. start puts the call details into the launch intent and counts the scene
 * in AdConfigStore before launching. The activity records why it closed (2 for back, 3 for the
 * home key, 0 otherwise) and passes that code to notifyDismiss in onDestroy.
 */
package com.renrelix.fsdk.callmonitor.component;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.renrelix.fsdk.adcard.AdCardBuilder;
import com.renrelix.fsdk.callmonitor.model.PhoneNumberInfo;
import com.renrelix.fsdk.callmonitor.util.AdConfigStore;
import com.renrelix.fsdk.callmonitor.util.CallTimer;
import com.renrelix.fsdk.callmonitor.util.DeviceUtil;
import com.renrelix.fsdk.callmonitor.util.Logger;
import com.renrelix.fsdk.core.SdkHelper;

public class ADCardActivity extends Activity {

	AdCardBuilder adCardBuilder;
	/**
	 * Reason code given to notifyDismiss; it stays 0 unless back (2) or the home key (3) closed
	 * the card.
	 */
	public int dismissReason;
	/**
	 * Listens for ACTION_CLOSE_SYSTEM_DIALOGS, whose reason extra tells a home press apart from
	 * the recent-apps key. Only the home case closes the card.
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
					dismissReason = 3;
					finish();

				} else if (TextUtils.equals(reason, SYSTEM_RECENT_APPS)) {
				}
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		WindowManager.LayoutParams params = getWindow().getAttributes();
		if (getIntent() != null)
			params.gravity = Gravity.BOTTOM | Gravity.CENTER;
		else
			params.gravity = Gravity.BOTTOM | Gravity.CENTER;
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		params.width = DeviceUtil.getScreenWidth();
		getWindow().setAttributes(params);

		adCardBuilder = new AdCardBuilder();
		View view = adCardBuilder.createCardView(this);
		if (view != null) {
			Logger.info("SDK", "Render view");
			setContentView(view);
		} else {
			Logger.info("SDK", " view is null to finish this activity ");
			// finish does not end onCreate, so the receiver below is still registered, and
			// onDestroy unregisters it.
			finish();
		}
		registerReceiver(homeKeyReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
	}

	@Override
	public void onBackPressed() {
		dismissReason = 2;
		finish();
	}

	@Override
	protected void onDestroy() {
		if (adCardBuilder != null) {
			adCardBuilder.notifyDismiss(dismissReason);
		}

		if (homeKeyReceiver != null) {
			unregisterReceiver(homeKeyReceiver);
		}
		super.onDestroy();
	}


    /**
     *
     * @param callInfo 电话信息
     * @param adType 广告类型
     * @param scene 场景
     * @param isMiss 是否未接
     */
    public static void start(PhoneNumberInfo callInfo,int sid,int infoType,
                              String adType, String scene,
                              boolean isMiss,boolean callTimed) {
        // Does nothing when SdkHelper.appContext is null. FLAG_ACTIVITY_NEW_TASK is required
        // because the activity is started from an application context, not from an activity.
        if(SdkHelper.appContext != null) {
            AdConfigStore.getInstance();
            Intent intent = new Intent(SdkHelper.appContext,ADCardActivity.class);
            // Gives the extras the class loader needed to read PhoneNumberInfo back out of the
            // intent.
            intent.setExtrasClassLoader(PhoneNumberInfo.class.getClassLoader());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("call_info", callInfo);
            intent.putExtra("sid",sid);
            intent.putExtra("info_type",infoType);
            intent.putExtra("ad_type", adType);
            intent.putExtra("scene",scene);
            intent.putExtra("missed", isMiss);
            intent.putExtra("callT", callTimed);
            // Scenes num_oc and num_os always get duration 0; every other scene takes the current
            // duration from CallTimer.
            if ("num_oc".equals(scene) || "num_os".equals(scene)) {
                intent.putExtra("duration", 0L);
            } else {
            	intent.putExtra("duration", CallTimer.getInstance().getDuration());
            }
            intent.putExtra("startTime", CallTimer.getInstance().getConnectTime());
            // The count is raised before startActivity, so it counts launch attempts whether or
            // not the card view later renders.
            AdConfigStore.getInstance().incrementCount(scene);

            SdkHelper.appContext.startActivity(intent);
        }

    }
    /**
     *
     * @param callInfo       电话信息
     * @param adType        广告类型
     * @param scene          场景
     * @param isMiss        是否未接
     */

    public static void startDefault(final PhoneNumberInfo callInfo,int sid,int infoType,
                             final String adType, final String scene,
                             final boolean isMiss){
        // Same as start, with callTimed set to false.
        ADCardActivity.start(callInfo,sid,infoType,adType,scene,isMiss,false);
    }

}
