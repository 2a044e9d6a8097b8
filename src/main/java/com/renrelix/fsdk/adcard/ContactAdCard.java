/*
 * A read-only info card showing the caller's name, number, call time, tag, location and carrier.
 * The values come from the call info and start time read by the base constructor. It has no action
 * button and keeps the base class's dismiss reporting.
 */
package com.renrelix.fsdk.adcard;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.renrelix.fsdk.R;
import com.renrelix.fsdk.callmonitor.util.DateFormatter;

/**
 * @Description ADCard 對應元件 Contact
 */
public class ContactAdCard extends BaseAdCard {
    private View rootView;
    private TextView titleText;
    private TextView timeText;
    private TextView numberText;
    private TextView tagText;
    private TextView locText;
    private TextView serverText;

    public ContactAdCard(Activity activity) {
        super(activity);
    }

    @Override
    protected void createView() {
        if (activityRef != null) {
            rootView = View.inflate(activityRef.get(), R.layout.renrelix_adcontact_layout, null);
            titleText = rootView.findViewById(R.id.du_caller_call_title);
            numberText = rootView.findViewById(R.id.du_caller_call_info_number);
            timeText = rootView.findViewById(R.id.du_caller_call_info_time);
            tagText = rootView.findViewById(R.id.du_caller_call_tag);
            locText = rootView.findViewById(R.id.du_caller_call_loc);
            serverText = rootView.findViewById(R.id.du_caller_call_info_server);
        }
    }

    @Override
    protected void bindData() {
        if (activityRef != null) {
            // Without call info every view keeps its layout default.
            if (callInfo == null) {
                return;
            }
            // An empty name leaves the title at its layout default; there is no fallback to the
            // number.
            if (!TextUtils.isEmpty(callInfo.name)) {
                titleText.setText(callInfo.name);
            }
            // A missing start time, read as 0, hides the time line.
            if (startTime > 0) {
                timeText.setText(DateFormatter.formatCallTime(startTime));
            } else {
                timeText.setVisibility(View.GONE);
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
        }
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

}
