package com.renrelix.fsdk.callmonitor.card;

import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrelix.fsdk.FsdkResources;
import com.renrelix.fsdk.core.CallActions;
import com.renrelix.fsdk.core.CardStateSource;
import com.renrelix.fsdk.callmonitor.component.CallCardActivity;
import com.renrelix.fsdk.callmonitor.proxy.ReceiverRegistry;

/**
 * Spam card for type 2 calls that were answered. It queries CardStateSource under card id 1 and
 * sends onSpamOffhookCardShow. It then sets the button, body and title texts from the status and
 * flag; unlike the missed cards, the body carries no number.
 */
public class SpamOffhookCard extends CallCard {

    private Button button;
    private ImageView closeButton;
    private View contentView;

    public SpamOffhookCard(CallCardActivity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId() {
        return FsdkResources.LayoutRes.renrelix_spamoffhook_card_layout;
    }

    @Override
    protected void initViews() {
        TextView contentTv = (TextView) findView(FsdkResources.IdRes.du_caller_content);
        button = (Button) findView(FsdkResources.IdRes.du_caller_btn);
        contentView = findView(FsdkResources.IdRes.content);
        // Both default to 0, so if the lookup throws, the card shows spam_offhook_btn_text1 and
        // the new body and title.
        int status = 0;
        int flag = 0;
        try {
            status = ReceiverRegistry.getInstance().getProxy(CardStateSource.class).getStatus(1);
            flag = ReceiverRegistry.getInstance().getProxy(CardStateSource.class).getFlag(status, 1);
            // Sits after both lookups in the same try block, so a lookup failure also suppresses
            // this event.
            ReceiverRegistry.getInstance().getProxy(CallActions.class).onSpamOffhookCardShow();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Flag 1 gives btn_text2 for status 0 and old_spam_button1 otherwise; flag 0 gives
        // btn_text1 or old_spam_button0.
        if (flag == 1) {
            if (status == 0) {
                button.setText(FsdkResources.StringRes.du_caller_spam_offhook_btn_text2);
            } else {
                button.setText(FsdkResources.StringRes.du_caller_old_spam_button1);
            }
        } else {
            if (status == 0) {
                button.setText(FsdkResources.StringRes.du_caller_spam_offhook_btn_text1);
            } else {
                button.setText(FsdkResources.StringRes.du_caller_old_spam_button0);
            }
        }
        closeButton = (ImageView) findView(FsdkResources.IdRes.du_caller_close);
        if (status == 0) {
            // The body is parsed as HTML without formatting, so no call data is inserted.
            contentTv.setText(Html.fromHtml(appContext.getResources().getString(FsdkResources.StringRes.du_caller_spam_offhook_content)));
        } else {
            contentTv.setText(Html.fromHtml(appContext.getResources().getString(FsdkResources.StringRes.du_caller_old_spam_hook_content)));
        }
        TextView titleTv = (TextView) findView(FsdkResources.IdRes.spam_hook_number_tv);
        if (status == 0) {
            titleTv.setText(contentView.getResources().getString(FsdkResources.StringRes.du_caller_spamoffhook_title));
        } else {
            titleTv.setText(contentView.getResources().getString(FsdkResources.StringRes.du_caller_old_spam_title));
        }
    }

    @Override
    protected void setPrimaryListener(View.OnClickListener listener) {
        // button is set in initViews, which bindCallInfo runs before this.
        button.setOnClickListener(listener);
    }

    @Override
    protected void setCloseListener(View.OnClickListener listener) {
        closeButton.setOnClickListener(listener);
    }

}
