/*
 * Shows an AlertDialog over its own layout and picks one of four title and message pairs from a
 * count that CardStateSource reports. It first tells the CallActions proxy that the card was
 * shown. Each button reports the user's choice, cancel to onFakeSpamDismissed and OK to
 * onFakeSpamConfirmed, and finishes the activity. Cancelling the dialog finishes without any
 * report.
 */
package com.renrelix.fsdk.callmonitor.component;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.renrelix.fsdk.FsdkResources;
import com.renrelix.fsdk.core.CallActions;
import com.renrelix.fsdk.core.CardStateSource;
import com.renrelix.fsdk.callmonitor.proxy.ReceiverRegistry;

public class FakeSpamDialogActivity extends Activity {

    AlertDialog dialog;
    /**
     * Set in onCreate and cleared in onDestroy. A second activity overwrites it, and the first
     * one's onDestroy then sets it to null anyway.
     */
    public static FakeSpamDialogActivity instance;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(FsdkResources.LayoutRes.renrelix_fakespam_card_layout2);
        instance = this;
        // A failure while building or showing the dialog is printed and leaves the activity open
        // with only its layout.
        try {
            showDialog();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
        // Dismissed here so the dialog's window does not outlive the activity.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private void showDialog() {
        String title = getString(FsdkResources.StringRes.du_caller_fake_card_title_d);
        String content = getString(FsdkResources.StringRes.du_caller_fake_card_content_d);
        // Stays 0 if either proxy call throws, which selects the d strings. If onFakeSpamShown
        // throws, getCount is never called.
        int count = 0;
        try {
            ReceiverRegistry.getInstance().getProxy(CallActions.class).onFakeSpamShown();
            count = ReceiverRegistry.getInstance().getProxy(CardStateSource.class).getCount();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Counts 0 to 3 map to the d, c, b and a strings; any other count keeps the d strings set
        // above.
        switch (count) {
            case 0:
                title = getString(FsdkResources.StringRes.du_caller_fake_card_title_d);
                content = getString(FsdkResources.StringRes.du_caller_fake_card_content_d);
                break;
            case 1:
                title = getString(FsdkResources.StringRes.du_caller_fake_card_title_c);
                content = getString(FsdkResources.StringRes.du_caller_fake_card_content_c);
                break;
            case 2:
                title = getString(FsdkResources.StringRes.du_caller_fake_card_title_b);
                content = getString(FsdkResources.StringRes.du_caller_fake_card_content_b);
                break;
            case 3:
                title = getString(FsdkResources.StringRes.du_caller_fake_card_title_a);
                content = getString(FsdkResources.StringRes.du_caller_fake_card_content_a);
                break;
        }
        // Each button dismisses, reports to CallActions and then finishes; a reporting error is
        // printed and the activity still finishes.
        dialog = new AlertDialog.Builder(this).setTitle(title).setMessage(content).setNegativeButton(FsdkResources.StringRes.du_caller_fake_card_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                try {
                    ReceiverRegistry.getInstance().getProxy(CallActions.class).onFakeSpamDismissed();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                finish();
            }
        }).setPositiveButton(FsdkResources.StringRes.du_caller_fake_card_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                try {
                    ReceiverRegistry.getInstance().getProxy(CallActions.class).onFakeSpamConfirmed();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                finish();
            }
        }).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
                finish();
            }
        }).show();
    }
}
