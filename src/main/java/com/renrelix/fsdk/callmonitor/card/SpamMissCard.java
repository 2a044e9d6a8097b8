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
 * Missed-spam card for type 7. initViews asks CardStateSource for a status and a flag under card
 * id 2 and sends the show event. It then sets the button, body and title texts from those two
 * values, putting the caller's number into the body.
 */
public class SpamMissCard extends CallCard {

    private Button button;
    private ImageView closeButton;
    private View contentView;
    private int[] values = {3896, 2369, 5371, 6347};

    public SpamMissCard(CallCardActivity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId() {
        return FsdkResources.LayoutRes.renrelix_spammiss_card_layout;
    }

    @Override
    protected void initViews() {
        TextView contentTv = (TextView) findView(FsdkResources.IdRes.du_caller_content);
        button = (Button) findView(FsdkResources.IdRes.du_caller_btn);
        contentView = findView(FsdkResources.IdRes.content);
        // Both default to 0, so if the state lookup throws, the card falls back to the new-style
        // texts and the first button text.
        int status = 0;
        int flag = 0;
        try {
            status = ReceiverRegistry.getInstance().getProxy(CardStateSource.class).getStatus(2);
            flag = ReceiverRegistry.getInstance().getProxy(CardStateSource.class).getFlag(status, 2);
            // The show event comes after both lookups, so a failing lookup also skips it.
            ReceiverRegistry.getInstance().getProxy(CallActions.class).onSpamMissCardShow();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The button has four outcomes. Flag 1 gives strange_btn2_new for status 0 and
        // old_spam_button1 otherwise; flag 0 gives strange_btn_new or old_spam_button0 in the same
        // way.
        if (flag == 1) {
            if (status == 0) {
                button.setText(FsdkResources.StringRes.du_caller_strange_btn2_new);
            } else {
                button.setText(FsdkResources.StringRes.du_caller_old_spam_button1);
            }
        } else {
            if (status == 0) {
                button.setText(FsdkResources.StringRes.du_caller_strange_btn_new);
            } else {
                button.setText(FsdkResources.StringRes.du_caller_old_spam_button0);
            }
        }

        // Must be found here, because setCloseListener later attaches to this view.
        closeButton = (ImageView) findView(FsdkResources.IdRes.du_caller_close);
        if (status == 0) {
            // The resource string is used as a String.format pattern filled with the raw number,
            // and the result is parsed as HTML.
            contentTv.setText(Html.fromHtml(String.format(
                    appContext.getResources().getString(
                            FsdkResources.StringRes.du_caller_spam_miss_content), number)));
        } else {
            contentTv.setText(Html.fromHtml(String.format(
                    appContext.getResources().getString(
                            FsdkResources.StringRes.du_caller_old_spam_miss_content), number)));
        }
        TextView titleTv = (TextView) findView(FsdkResources.IdRes.spam_hook_number_tv);
        if (status == 0) {
            // Status 0 gives the off-hook title string; any other status gives the old spam title.
            titleTv.setText(contentView.getResources().getString(FsdkResources.StringRes.du_caller_spamoffhook_title));
        } else {
            titleTv.setText(contentView.getResources().getString(FsdkResources.StringRes.du_caller_old_spam_title));
        }
    }

    @Override
    protected void setPrimaryListener(View.OnClickListener listener) {
        button.setOnClickListener(listener);
    }

    @Override
    protected void setCloseListener(View.OnClickListener listener) {
        closeButton.setOnClickListener(listener);
    }
}
