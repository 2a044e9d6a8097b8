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
 * Stranger card for types 3 and 5, with two layouts of content chosen by isMissed. A missed call
 * shows the title view and reads card state id 5, using status and flag for the button, body and
 * title. A call that was not missed hides the title and always fills the body with the number and
 * title. It reads state id 3 for type 3, or id 4 otherwise, and uses status and flag only for the
 * button text.
 */
public class StrangeCard extends CallCard {

    private Button button;
    private ImageView closeButton;
    private TextView titleView;
    private View contentView;

    public StrangeCard(CallCardActivity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId() {
        return FsdkResources.LayoutRes.renrelix_strangecard_layout;
    }

    @Override
    protected void initViews() {
        closeButton = (ImageView) findView(FsdkResources.IdRes.du_caller_close);
        button = (Button) findView(FsdkResources.IdRes.du_caller_btn);
        TextView contentTv = (TextView) findView(FsdkResources.IdRes.du_caller_content);
        contentView = findView(FsdkResources.IdRes.content);
        titleView = (TextView) findView(FsdkResources.IdRes.du_caller_strange_title);
        // The missed branch does not look at cardType, so types 3 and 5 both use card id 5 and the
        // same show event here.
        if (isMissed) {
            // The show event has its own try block, so it is sent even if the state lookup below
            // fails.
            try {
                ReceiverRegistry.getInstance().getProxy(CallActions.class).onStrangeMissedCardShow();
            } catch (Exception e) {
                e.printStackTrace();
            }
            titleView.setVisibility(View.VISIBLE);
            // Any exception in the status or flag lookup skips every setText in this block,
            // leaving the layout's texts on the button, body and title.
            try {
                int status = ReceiverRegistry.getInstance().getProxy(CardStateSource.class).getStatus(5);
                int flag = ReceiverRegistry.getInstance().getProxy(CardStateSource.class).getFlag(status, 5);
                // Missed calls use the "_new" button texts for status 0. For example, flag 1 with
                // status 0 gives strange_btn2_new, and flag 0 with status 2 gives
                // old_strange_button0.
                if (flag == 1) {
                    if (status == 0) {
                        button.setText(FsdkResources.StringRes.du_caller_strange_btn2_new);
                    } else {
                        button.setText(FsdkResources.StringRes.du_caller_old_strange_button1);
                    }
                } else {
                    if (status == 0) {
                        button.setText(FsdkResources.StringRes.du_caller_strange_btn_new);
                    } else {
                        button.setText(FsdkResources.StringRes.du_caller_old_strange_button0);
                    }
                }
                // Status 0 formats only the number into the body; any other status also fills the
                // title extra and switches the title text.
                if (status == 0) {
                    contentTv.setText(Html.fromHtml(String.format(
                            appContext.getResources().getString(
                                    FsdkResources.StringRes.du_caller_strangecar2_miss_content), number)));
                    titleView.setText(FsdkResources.StringRes.du_caller_strangecard2_title);
                } else {
                    contentTv.setText(Html.fromHtml(String.format(
                            appContext.getResources().getString(
                                    FsdkResources.StringRes.du_caller_strange_content), number, title)));
                    titleView.setText(FsdkResources.StringRes.du_caller_old_strange_miss_title);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Set before the state lookup, so the body is filled even if the lookup throws.
            contentTv.setText(Html.fromHtml(String.format(
                    appContext.getResources().getString(
                            FsdkResources.StringRes.du_caller_strange_content), number, title)));
            try {
                int status;
                int flag;
                // Type 3 reads state id 3 and sends onStrangeCardShow; any other type reaching
                // this branch, in practice 5, reads id 4 and sends onNewStrangeCardShow.
                if (cardType == 3) {
                    status = ReceiverRegistry.getInstance().getProxy(CardStateSource.class).getStatus(3);
                    flag = ReceiverRegistry.getInstance().getProxy(CardStateSource.class).getFlag(status, 3);
                    ReceiverRegistry.getInstance().getProxy(CallActions.class).onStrangeCardShow();
                } else {
                    status = ReceiverRegistry.getInstance().getProxy(CardStateSource.class).getStatus(4);
                    flag = ReceiverRegistry.getInstance().getProxy(CardStateSource.class).getFlag(status, 4);
                    ReceiverRegistry.getInstance().getProxy(CallActions.class).onNewStrangeCardShow();
                }

                // This branch uses strange_btn and strange_btn2 without the "_new" suffix for
                // status 0. For example, flag 1 with status 0 gives strange_btn2.
                if (flag == 1) {
                    if (status == 0) {
                        button.setText(FsdkResources.StringRes.du_caller_strange_btn2);
                    } else {
                        button.setText(FsdkResources.StringRes.du_caller_old_strange_button1);
                    }
                } else {
                    if (status == 0) {
                        button.setText(FsdkResources.StringRes.du_caller_strange_btn);
                    } else {
                        button.setText(FsdkResources.StringRes.du_caller_old_strange_button0);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Outside the try block, so the title is hidden even when the lookup fails.
            titleView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setPrimaryListener(View.OnClickListener listener) {
        // button and closeButton are assigned at the start of initViews, before any branch.
        button.setOnClickListener(listener);
    }

    @Override
    protected void setCloseListener(View.OnClickListener listener) {
        closeButton.setOnClickListener(listener);
    }

}
