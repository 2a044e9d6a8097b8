/*
 * Builds the call-information card shown for a call. It picks one of two layouts and fills it from
 * the call data held by the base card. createView inflates the layout and caches its views in
 * fields. bindData then reads those fields, so it must run after createView, and it skips any view
 * the chosen layout lacks. The call button reports a card event, dials the number and finishes the
 * hosting ADCardActivity with dismiss reason 6.
 */
package com.renrelix.fsdk.adcard;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.renrelix.fsdk.FsdkResources;
import com.renrelix.fsdk.core.SdkHelper;
import com.renrelix.fsdk.callmonitor.component.ADCardActivity;
import com.renrelix.fsdk.callmonitor.model.CallMessage;
import com.renrelix.fsdk.callmonitor.util.DateFormatter;
import com.renrelix.fsdk.callmonitor.util.SpamReporter;
import com.renrelix.fsdk.callmonitor.util.TelephonyUtil;

public class CallInfoCard2 extends BaseAdCard {
	/**
	 * Only one layout is inflated per card, so typeText is set only for the reminder layout, and
	 * tipsText and tagText only for the stranger layout; the other views are assigned in both.
	 */
	private TextView typeText;
	private TextView nameText;
	private TextView numberText;
	private TextView timeText;
	private TextView locText;
	private TextView serverText;
	private Button callButton;
	private TextView tipsText;
	private TextView tagText;

	private View view;

	public CallInfoCard2(Activity activity) {
		super(activity);
	}

	@Override
	protected void createView() {
		if (activityRef == null) {
			return;
		}
		 
		// && binds tighter than ||, so the reminder layout is used when both name and tag are
		// empty, or whenever the caller is a contact; for example, an empty name, tag "x" and a
		// non-contact caller pick the stranger layout.
		if (TextUtils.isEmpty(callInfo.name) && TextUtils.isEmpty(callInfo.tag) || CallMessage.isContact()) {//没有tag也没有名称，或是联系人
			view = View.inflate(activityRef.get(),
					FsdkResources.LayoutRes.renrelix_remind_layout, null);
			typeText = view
					.findViewById(FsdkResources.IdRes.du_caller_remind_call_type);
			nameText = view
					.findViewById(FsdkResources.IdRes.du_caller_remind_name);
			numberText = view
					.findViewById(FsdkResources.IdRes.du_caller_remind_number);
			timeText = view
					.findViewById(FsdkResources.IdRes.du_caller_remind_time);
			locText = view
					.findViewById(FsdkResources.IdRes.du_caller_remind_loc);
			serverText = view
					.findViewById(FsdkResources.IdRes.du_caller_remind_server);
			callButton = view
					.findViewById(FsdkResources.IdRes.du_caller_phone_call);
		} else {//陌生来电
			view = View.inflate(activityRef.get(),
					FsdkResources.LayoutRes.renrelix_call_info_layout, null);
			nameText = view
					.findViewById(FsdkResources.IdRes.du_caller_call_title);
			tipsText = view
					.findViewById(FsdkResources.IdRes.du_caller_call_info);
			numberText = view
					.findViewById(FsdkResources.IdRes.du_caller_call_info_number);
			timeText = view
					.findViewById(FsdkResources.IdRes.du_caller_call_info_time);
			tagText = view
					.findViewById(FsdkResources.IdRes.du_caller_call_tag);
			locText = view
					.findViewById(FsdkResources.IdRes.du_caller_call_loc);
			serverText = view
					.findViewById(FsdkResources.IdRes.du_caller_call_info_server);
			callButton = view
					.findViewById(FsdkResources.IdRes.du_caller_call_info_act);
		}
	}

	@Override
	protected void bindData() {
		if (activityRef == null || callInfo == null) {
			return;
		}
		// 未接来电
		if (typeText != null) {
			typeText.setText(FsdkResources.StringRes.du_caller_call_miss);
		}
		numberText.setText(callInfo.number);
		
		// Falls back to the number when no name is known, so the title row still shows something
		// to identify the caller.
		if (nameText != null) {
			if (TextUtils.isEmpty(callInfo.name)) {
				nameText.setText(callInfo.number);	
			} else {
				nameText.setText(callInfo.name);
			}
		}
		// A startTime of zero or less means no call time is known; the text is cleared but the row
		// stays visible, unlike SpamCard and TagCard, which hide it.
		if (startTime > 0) {
			timeText.setText(DateFormatter.formatCallTime(startTime));
		} else {
			timeText.setText("");
		}
		// tagText exists only in the stranger layout, and the row is removed when the tag is
		// empty; that layout can still be reached with an empty tag when the name is set and the
		// caller is not a contact.
		if (tagText != null) {
			if (!TextUtils.isEmpty(callInfo.tag)) {
				tagText.setText(callInfo.tag);
			} else {
				tagText.setVisibility(View.GONE);
			}
		}
		locText.setText(callInfo.location);// 归属地
		serverText.setText(callInfo.carrier);// 运营商
		
		
		if (callButton != null) {
			callButton.setText(FsdkResources.StringRes.du_caller_call);
			callButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Toast.makeText(SdkHelper.appContext, "拨打电话",
							Toast.LENGTH_LONG).show();
					// adType "A" labels the event as banner; any other value, including null,
					// labels it as native.
					if ("A".equals(adType)) {
						SpamReporter.getInstance().reportCard(infoType,
								"banner_call");
					} else {
						SpamReporter.getInstance().reportCard(infoType,
								"native_call");
					}
					TelephonyUtil.dial(callInfo.number);
					if (activityRef != null) {
						// The cast requires the card to be hosted by an ADCardActivity; the weak
						// reference may already be cleared, which is why it is checked before
						// finishing.
						ADCardActivity activity = (ADCardActivity) activityRef.get();
						if (activity != null) {
							activity.dismissReason = 6;
							activity.finish();
						}
					}
				}
			});
		}
		if (tipsText != null) {
			tipsText.setText(FsdkResources.StringRes.du_caller_identity_tips);
		}
		
		
	}

	@Override
	protected View getView() {
		return view;
	}

	@Override
	protected void setBackground(int resId) {
		// Unlike SpamCard and TagCard, this card uses the given resource id as its background.
		if (view != null) {
			view.setBackgroundResource(resId);
		}
	}
}
