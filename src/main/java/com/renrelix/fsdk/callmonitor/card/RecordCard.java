/*
 * Record card for types 1 and 4. initViews sends a show event and picks a card state id. It then
 * asks the registered CardStateSource for a status and a flag, which choose the button and body
 * texts. The listeners from CallCard attach to the button and the close icon.
 */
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

public class RecordCard extends CallCard {

    private Button button;
    private ImageView closeButton;
    private View contentView;


    public RecordCard(CallCardActivity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId() {
        return FsdkResources.LayoutRes.renrelix_record_layout;
    }

    @Override
    protected void initViews() {
        button = (Button) findView(FsdkResources.IdRes.du_caller_btn);
        closeButton = (ImageView) findView(FsdkResources.IdRes.du_caller_close);
        contentView = findView(FsdkResources.IdRes.content);
        TextView recordContentTv = (TextView) findView(FsdkResources.IdRes.record_content_tv);
        // cardId stays 7 for type 4 and for a missed type 1 call. Only a type 1 call that was not
        // missed switches to 6, and only that case sends onRecordCardShow.
        int cardId = 7;
        int status = 0;
        switch (cardType) {
            case 4:
                try {
                    ReceiverRegistry.getInstance().getProxy(CallActions.class).onNewRecordCardShow();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                try {
                    if (isMissed) {
                        cardId = 7;
                    } else {
                        ReceiverRegistry.getInstance().getProxy(CallActions.class).onRecordCardShow();
                        // Assigned after the show event, so if onRecordCardShow throws, cardId
                        // remains 7.
                        cardId = 6;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;

        }
        // Any exception in this block skips the setText calls that follow it, leaving whatever
        // text the layout defines.
        try {
            status = ReceiverRegistry.getInstance().getProxy(CardStateSource.class).getStatus(cardId);
            int flag = ReceiverRegistry.getInstance().getProxy(CardStateSource.class).getFlag(status, cardId);
            // Flag 1 picks the second button text, and status 0 picks the new body text. For
            // example, status 0 with flag 1 gives start_record_btn2 with record_content.
            if (flag == 1) {
                button.setText(FsdkResources.StringRes.du_caller_start_record_btn2);
            } else {
                button.setText(FsdkResources.StringRes.du_caller_start_record_btn);
            }
            if (status == 0) {
                recordContentTv.setText(Html.fromHtml(appContext.getResources().getString(FsdkResources.StringRes.du_caller_record_content)));
            } else {
                recordContentTv.setText(Html.fromHtml(appContext.getResources().getString(FsdkResources.StringRes.du_caller_old_record_content)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void setPrimaryListener(View.OnClickListener listener) {
        // button is assigned in initViews, which bindCallInfo runs before this setter.
        button.setOnClickListener(listener);
    }

    @Override
    protected void setCloseListener(View.OnClickListener listener) {
        closeButton.setOnClickListener(listener);
    }
}
