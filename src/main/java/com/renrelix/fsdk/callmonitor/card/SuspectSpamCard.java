package com.renrelix.fsdk.callmonitor.card;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.renrelix.fsdk.FsdkResources;
import com.renrelix.fsdk.callmonitor.api.NumberQueryApi;
import com.renrelix.fsdk.callmonitor.component.CallCardActivity;
import com.renrelix.fsdk.callmonitor.proxy.ReceiverRegistry;
import com.renrelix.fsdk.core.CallActions;

public class SuspectSpamCard extends CallCard {

    private TextView numberView;
    private TextView yesButton;
    private TextView noButton;

    public SuspectSpamCard(CallCardActivity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId() {
        return FsdkResources.LayoutRes.suspect_spam_offhook_layout;
    }

    @Override
    protected void initViews() {
        numberView = (TextView) findView(FsdkResources.IdRes.formatNumber_tv);
        if (!TextUtils.isEmpty(formattedNumber)) {
            numberView.setText(formattedNumber);
        }
        yesButton = (TextView) findView(FsdkResources.IdRes.spam_yes);
        noButton = (TextView) findView(FsdkResources.IdRes.spam_no);
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity != null) {
                    activity.finish();
                }
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        NumberQueryApi.reportFeedbackFlag(formattedNumber, false);
                    }
                }).start();
            }
        });
        try {
            ReceiverRegistry.getInstance().getProxy(CallActions.class).onSuspectSpamCardShown();
        } catch (Exception e) {
            e.printStackTrace();
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                NumberQueryApi.reportFeedback(formattedNumber);
            }
        }).start();
    }

    @Override
    protected void setPrimaryListener(View.OnClickListener primaryListener) {
        yesButton.setOnClickListener(primaryListener);
    }

    @Override
    protected void setCloseListener(View.OnClickListener closeListener) {

    }
}
