/*
 * An info card with the caller's details and an add-to-contacts button. createView inflates the
 * call info layout and finds its views. bindData fills them from the call info and start time read
 * by the base constructor, and wires the button. The button reports an add event by ad type, adds
 * the caller to contacts and finishes the activity with dismiss reason 5. This card reports
 * nothing on dismiss.
 */
package com.renrelix.fsdk.adcard;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.renrelix.fsdk.R;
import com.renrelix.fsdk.callmonitor.component.ADCardActivity;
import com.renrelix.fsdk.callmonitor.util.ContactsUtil;
import com.renrelix.fsdk.callmonitor.util.DateFormatter;
import com.renrelix.fsdk.callmonitor.util.SpamReporter;

/**
 * @Description ADCard 對應元件 CallInfo
 */
public class CallInfoCard extends BaseAdCard {
    private View rootView;
    private TextView titleText;
    private TextView infoText;
    private TextView timeText;
    private TextView numberText;
    private TextView tagText;
    private TextView locText;
    private TextView serverText;
    private Button actionButton;

    public CallInfoCard(Activity activity) {
        super(activity);
    }

    @Override
    protected void createView() {
        if (activityRef != null) {
            rootView = View.inflate(activityRef.get(), R.layout.renrelix_call_info_layout, null);
            titleText = rootView.findViewById(R.id.du_caller_call_title);
            infoText = rootView.findViewById(R.id.du_caller_call_info);
            numberText = rootView.findViewById(R.id.du_caller_call_info_number);
            timeText = rootView.findViewById(R.id.du_caller_call_info_time);
            tagText = rootView.findViewById(R.id.du_caller_call_tag);
            locText = rootView.findViewById(R.id.du_caller_call_loc);
            serverText = rootView.findViewById(R.id.du_caller_call_info_server);
            actionButton = rootView.findViewById(R.id.du_caller_call_info_act);
        }
    }


    @Override
    protected void bindData() {
        if (activityRef != null) {
            // Without call info the views keep their layout defaults and the button gets no
            // listener.
            if (callInfo == null) {
                return;
            }
            // The name is used as the title when present. An empty or null name falls back to the
            // number, which then shows both as title and on the number line.
            if (!TextUtils.isEmpty(callInfo.name)) {
                titleText.setText(callInfo.name);
            } else {
                titleText.setText(callInfo.number);
            }
            // A startTime of 0, the default when the extra is missing, hides the time line.
            if (startTime > 0) {
                timeText.setText(DateFormatter.formatCallTime(startTime));
            } else {
                timeText.setVisibility(View.GONE);
            }
            // Info type 9 hides the tip text, but INVISIBLE keeps its space in the layout.
            if (infoType == 9) {
                infoText.setVisibility(View.INVISIBLE);
            } else {
                infoText.setText(R.string.du_caller_call_tips);
            }
            numberText.setText(callInfo.number);
            // The tag line is shown only for a non-empty tag.
            if (TextUtils.isEmpty(callInfo.tag)) {
                tagText.setVisibility(View.GONE);
            } else {
                tagText.setVisibility(View.VISIBLE);
                tagText.setText(callInfo.tag);
            }
            locText.setText(callInfo.location);
            serverText.setText(callInfo.carrier);
            actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // report add action
                    if ("A".equals(adType)) { // banner ad
                        SpamReporter.getInstance().reportCard(infoType, "banner_add");
                    } else { // natived page ad
                        SpamReporter.getInstance().reportCard(infoType, "native_add");
                    }
                    ContactsUtil.addToContacts(callInfo);
                    // The weak reference may already be cleared, and then nothing is finished.
                    ADCardActivity activity = (ADCardActivity) activityRef.get();
                    if (activity != null) {
                        // Reason 5 is recorded on the activity before it finishes; in the dismiss
                        // reporting it corresponds to the _add events.
                        activity.dismissReason = 5;
                        activity.finish();
                    }
                }
            });
        }
    }

    @Override
    protected View getView() {
        return rootView;
    }

    @Override
    protected void setBackground(int resId) {
        if (rootView != null) {
            rootView.setBackgroundResource(resId);
        }
    }

    /**
     * Overridden empty, so this card logs no carddis event.
     */
    @Override
    protected void reportDismiss(int reason) {

    }
}
