/*
 * Builds a card that lets the user tag a call's number as spam, services, scam or other, and shows
 * the number, call time and carrier. createView inflates a single layout and caches its views.
 * bindData fills them and makes this card the click listener for the four tags and the close icon,
 * so it must run after createView. onClick finishes the hosting ADCardActivity on close, or
 * records one answer per number through the AdConfigStore flag, keyed by number, that SpamCard
 * also uses.
 */
package com.renrelix.fsdk.adcard;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.renrelix.fsdk.FsdkResources;
import com.renrelix.fsdk.core.SdkHelper;
import com.renrelix.fsdk.callmonitor.component.ADCardActivity;
import com.renrelix.fsdk.callmonitor.api.NumberQueryApi;
import com.renrelix.fsdk.callmonitor.util.AdConfigStore;
import com.renrelix.fsdk.callmonitor.util.DateFormatter;
import com.renrelix.fsdk.callmonitor.util.SpamReporter;

public class TagCard extends BaseAdCard implements OnClickListener {
	private TextView spamTag;
	private TextView servicesTag;
	private TextView scamTag;
	private TextView othersTag;

	private TextView numberText;
	private TextView timeText;
	private TextView serverText;
	private ImageView closeIcon;

	private View view;

	public TagCard(Activity activity) {
		super(activity);
	}

	@Override
	protected void createView() {
		if (activityRef == null) {
			return;
		}
		// Unlike SpamCard, no background is set here; only setBackground applies one.
		view = View.inflate(activityRef.get(),
				FsdkResources.LayoutRes.renrelix_tag_layout, null);

		spamTag = view
				.findViewById(FsdkResources.IdRes.du_caller_tag_spam);
		servicesTag = view
				.findViewById(FsdkResources.IdRes.du_caller_tag_services);
		scamTag = view
				.findViewById(FsdkResources.IdRes.du_caller_tag_scam);
		othersTag = view
				.findViewById(FsdkResources.IdRes.du_caller_tag_others);
		timeText = view
				.findViewById(FsdkResources.IdRes.du_caller_call_info_time);
		numberText = view
				.findViewById(FsdkResources.IdRes.du_caller_call_info_number);
		serverText = view
				.findViewById(FsdkResources.IdRes.du_caller_call_info_server);
		closeIcon = view
				.findViewById(FsdkResources.IdRes.du_caller_call_info_close);

	}

	@Override
	protected void bindData() {
		if (activityRef == null || callInfo == null) {
			return;
		}
		// Listeners are registered only after the callInfo null check, so onClick never runs
		// before callInfo is known.
		spamTag.setOnClickListener(this);
		servicesTag.setOnClickListener(this);
		scamTag.setOnClickListener(this);
		othersTag.setOnClickListener(this);
		// A startTime of zero or less hides the time row.
		if (startTime > 0) {
			timeText.setText(DateFormatter.formatCallTime(startTime));
		} else {
			timeText.setVisibility(View.GONE);
		}
		numberText.setText(callInfo.number);//电话号码
		serverText.setText(callInfo.carrier);//运营商
		closeIcon.setOnClickListener(this);
	}

	@Override
	protected View getView() {
		return view;
	}

	@Override
	public void onClick(View v) {
		// Close is handled before the already-reported check, so dismissal with reason 4 still
		// works after the number has been tagged.
		if (v == closeIcon) {
			ADCardActivity activity = (ADCardActivity) activityRef.get();
			activity.dismissReason = 4;
			activity.finish();
			return;
		}

		AdConfigStore adConfig = AdConfigStore.getInstance();
		// 已经报过该号码，提示用户已举报
		if (adConfig.getBoolean(callInfo.number, false)) {
			Toast.makeText(SdkHelper.appContext,
					FsdkResources.StringRes.du_caller_report_second,
					Toast.LENGTH_LONG).show();
			return;
		}

		// Each tag shows a thanks toast, sends an event prefixed banner_ or native_ according to
		// adType, and sets the flag. Every tag except others also reports the number with a label
		// and code: Scam 13, Spam 14, Services 1.
		if (v == scamTag) {
			Toast.makeText(SdkHelper.appContext,
					FsdkResources.StringRes.du_caller_thanks,
					Toast.LENGTH_LONG).show();

			if ("A".equals(adType)) {
				SpamReporter.getInstance().reportEvent("tagcard",
						"banner_scam");
			} else {
				SpamReporter.getInstance().reportEvent("tagcard",
						"native_scam");
			}
			// The flag is set before the report is sent, so the number already counts as answered
			// when reportNumber runs.
			adConfig.putBoolean(callInfo.number, true);
			NumberQueryApi.reportNumber(callInfo.number, callInfo.e164,
					"Scam", 13);

		} else if (v == spamTag) {
			Toast.makeText(SdkHelper.appContext,
					FsdkResources.StringRes.du_caller_thanks,
					Toast.LENGTH_LONG).show();

			if ("A".equals(adType)) {
				SpamReporter.getInstance().reportEvent("tagcard",
						"banner_spam");
			} else {
				SpamReporter.getInstance().reportEvent("tagcard",
						"native_spam");
			}
			adConfig.putBoolean(callInfo.number, true);
			NumberQueryApi.reportNumber(callInfo.number, callInfo.e164,
					"Spam", 14);



		} else if (v == servicesTag) {
			Toast.makeText(SdkHelper.appContext,
					FsdkResources.StringRes.du_caller_thanks,
					Toast.LENGTH_LONG).show();

			if ("A".equals(adType)) {
				SpamReporter.getInstance().reportEvent("tagcard",
						"banner_services");
			} else {
				SpamReporter.getInstance().reportEvent("tagcard",
						"native_services");
			}

			adConfig.putBoolean(callInfo.number, true);
			NumberQueryApi.reportNumber(callInfo.number, callInfo.e164,
					"Services", 1);
		} else if (v == othersTag) {
			Toast.makeText(SdkHelper.appContext,
					FsdkResources.StringRes.du_caller_thanks,
					Toast.LENGTH_LONG).show();


			if ("A".equals(adType)) {
				SpamReporter.getInstance().reportEvent("tagcard",
						"banner_others");
			} else {
				SpamReporter.getInstance().reportEvent("tagcard",
						"native_others");
			}
			adConfig.putBoolean(callInfo.number, true);
		}
	}

	@Override
	protected void setBackground(int resId) {
		if (view != null) {
			// resId is ignored, and this card always uses the same header background drawable.
			view.setBackgroundResource(FsdkResources.DrawableRes.renrelix_ad_header_bg);
		}
	}
}
