/*
 * Builds the spam card for a call. For a missed call it shows the number's tag, time, location and
 * carrier; for a received call it asks the user to mark the number as spam or not spam. createView
 * inflates the layout chosen by missed and caches its views, and bindData fills them and, only for
 * received calls, registers this card as the click listener. onClick then either closes the
 * hosting ADCardActivity or records the user's answer, keyed by number in AdConfigStore, so each
 * number is answered once.
 */
package com.renrelix.fsdk.adcard;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renrelix.fsdk.FsdkResources;
import com.renrelix.fsdk.core.SdkHelper;
import com.renrelix.fsdk.callmonitor.api.NumberQueryApi;
import com.renrelix.fsdk.callmonitor.component.ADCardActivity;
import com.renrelix.fsdk.callmonitor.util.AdConfigStore;
import com.renrelix.fsdk.callmonitor.util.DateFormatter;
import com.renrelix.fsdk.callmonitor.util.SpamReporter;

public class SpamCard extends BaseAdCard implements OnClickListener {
	private TextView infoText;
	private TextView numberText;
	private TextView spamText;
	private TextView timeText;
	private TextView locText;
	private TextView serverText;
	/**
	 * Views of the missed-call layout; they stay null for received calls.
	 */
	private LinearLayout locLayout;

	/**
	 * Views of the received-call layout; they stay null for missed calls, which never register
	 * click handlers.
	 */
	private Button spamButton;
	private Button notSpamButton;
	private ImageView closeIcon;

	private View view;

	public SpamCard(Activity activity) {
		super(activity);
	}

	@Override
	protected void createView() {
		if (activityRef == null) {

			return;
		}
		if (missed) {
			view = View.inflate(activityRef.get(),
					FsdkResources.LayoutRes.renrelix_identify_layout, null);
			infoText = view
					.findViewById(FsdkResources.IdRes.du_caller_spam_info);
			numberText = view
					.findViewById(FsdkResources.IdRes.du_caller_spam_number);
			spamText = view
					.findViewById(FsdkResources.IdRes.du_caller_spam_spam);
			timeText = view
					.findViewById(FsdkResources.IdRes.du_caller_spam_time);
			locText = view
					.findViewById(FsdkResources.IdRes.du_caller_spam_loc);
			serverText = view
					.findViewById(FsdkResources.IdRes.du_caller_spam_server);
			locLayout = view
					.findViewById(FsdkResources.IdRes.du_caller_call_spam_loc_ll);
			locLayout.setBackgroundResource(FsdkResources.ColorRes.red_below_color);
		} else {
			view = View.inflate(activityRef.get(),
					FsdkResources.LayoutRes.renrelix_identify_received_layout, null);
			infoText = view
					.findViewById(FsdkResources.IdRes.du_caller_spam_info);
			numberText = view
					.findViewById(FsdkResources.IdRes.du_caller_spam_number);
			spamButton = view
					.findViewById(FsdkResources.IdRes.du_caller_btn_spam);
			notSpamButton = view
					.findViewById(FsdkResources.IdRes.du_caller_btn_notspam);
			closeIcon = view
					.findViewById(FsdkResources.IdRes.du_caller_call_info_close);
		}

		// 设置背景
		if (missed) {
			view.setBackgroundResource(FsdkResources.DrawableRes.renrelix_spam_ad_bg);
		} else {
			view.setBackgroundResource(FsdkResources.DrawableRes.du_caller_blue_header_bg);
		}
	}

	@Override
	protected void bindData() {
		if (activityRef == null || callInfo == null) {

			return;
		}
		if (missed) {// 未接来电判断是否是骚扰电话
			infoText.setText(FsdkResources.StringRes.du_caller_call_spam);
			numberText.setText(callInfo.number);

			if (!TextUtils.isEmpty(callInfo.tag)) {
				spamText.setText(callInfo.tag);// 标记
			} else {
				spamText.setVisibility(View.GONE);
			}
			if (startTime > 0) {
				timeText.setText(DateFormatter.formatCallTime(startTime));// 时间
			} else {
				// A startTime of zero or less hides the time row instead of leaving it blank.
				timeText.setVisibility(View.GONE);
			}
			locText.setText(callInfo.location);// 归属地
			serverText.setText(callInfo.carrier);// 运营商
		} else {
			numberText.setText(callInfo.number);
			// The listeners are registered only after the callInfo null check above, so onClick
			// cannot run while callInfo is null.
			spamButton.setOnClickListener(this);
			notSpamButton.setOnClickListener(this);
			closeIcon.setOnClickListener(this);
		}
	}

	@Override
	protected View getView() {
		return view;
	}

	@Override
	protected void setBackground(int resId) {
		// resId is ignored, and the background always follows missed, matching what createView
		// set.
		if (view != null) {
			if (missed) {
				view.setBackgroundResource(FsdkResources.DrawableRes.renrelix_spam_ad_bg);
			} else {
				view.setBackgroundResource(FsdkResources.DrawableRes.du_caller_blue_header_bg);
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Close is handled before the already-reported check, so the card can always be dismissed
		// with reason 4, even after the number has been answered.
		if (v == closeIcon) {
			ADCardActivity activity = (ADCardActivity) activityRef.get();
			activity.dismissReason = 4;
			activity.finish();
			return;
		}

		// The flag is stored under the phone number itself, and TagCard reads the same key, so an
		// answer on either card blocks further answers for that number on both.
		AdConfigStore adConfig = AdConfigStore.getInstance();
		// 已经报过该号码，提示用户已举报
		if (adConfig.getBoolean(callInfo.number, false)) {
			Toast.makeText(SdkHelper.appContext,
					FsdkResources.StringRes.du_caller_report_second,
					Toast.LENGTH_LONG).show();
			return;
		}

		if (v == spamButton) {
			Toast.makeText(activityRef.get(),
					FsdkResources.StringRes.du_caller_thanks,
					Toast.LENGTH_LONG).show();
			// Only a spam answer goes to the number query API, with label "Spam" and code 14; both
			// answers send an analytics event and set the flag.
			NumberQueryApi.reportNumber(callInfo.number, callInfo.e164,
					"Spam", 14);

			if ("A".equals(adType)) {
				SpamReporter.getInstance().reportEvent("spamcard2",
						"banner_spam");
			} else {
				SpamReporter.getInstance().reportEvent("spamcard2", "native_spam");
			}
			adConfig.putBoolean(callInfo.number, true);
		} else if (v == notSpamButton) {
			Toast.makeText(activityRef.get(),
					FsdkResources.StringRes.du_caller_thanks,
					Toast.LENGTH_LONG).show();

			if ("A".equals(adType)) {
				SpamReporter.getInstance().reportEvent("spamcard2",
						"banner_not");
			} else {
				SpamReporter.getInstance().reportEvent("spamcard2", "native_not");
			}
			// A not-spam answer is only counted as an event and flagged; nothing is sent to the
			// number query API.
			adConfig.putBoolean(callInfo.number, true);
		}
	}
}
