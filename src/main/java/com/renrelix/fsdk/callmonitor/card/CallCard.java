/*
 * Chooses a card subclass from the launching intent's "type" extra and drives it through a fixed
 * sequence. create returns the subclass, and the activity's content must then hold that card's
 * getLayoutId layout. bindCallInfo copies the call extras into the protected fields, calls the
 * subclass's initViews, and hands it a primary and a close click listener. The card type sits in a
 * static field, so every card and both listeners read whatever value the most recent create call
 * stored. Subclasses supply only the layout, the view lookups and the views the two listeners
 * attach to.
 */
package com.renrelix.fsdk.callmonitor.card;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import com.renrelix.fsdk.core.CallActions;
import com.renrelix.fsdk.callmonitor.api.NumberQueryApi;
import com.renrelix.fsdk.callmonitor.component.CallCardActivity;
import com.renrelix.fsdk.callmonitor.proxy.ReceiverRegistry;
import com.renrelix.fsdk.callmonitor.util.Logger;

/**
 * 系统电话卡片抽象类
 */
public abstract class CallCard {

    private static final String TAG = CallCard.class.getSimpleName();

    /**
     * 卡片类型
     */
    protected static int cardType;

    /**
     * Raw number from the NUMBER extra; some subclasses format it into their body text.
     */
    protected String number;
    //格式化的电话号码
    protected String formattedNumber;
    protected String title;
    //是否是未接来电
    protected boolean isMissed;
    //号码的归属地
    protected String location;
    //垃圾号被标记次数
    protected int spamNum;

    protected CallCardActivity activity;
    protected Context appContext;
    protected Rect bounds = new Rect();

    /**
     * Keeps the activity for view lookups and for finishing the card, and keeps its application
     * context for loading string resources.
     */
    public CallCard(CallCardActivity activity) {
        this.activity = activity;
        appContext = activity.getApplicationContext();
    }

    /**
     * 根据不同类型生成不同卡片实例。
     */
    public static CallCard create(CallCardActivity activity) {
        // Returns null when the activity has no intent or the type matches no case. A missing
        // "type" extra reads as 0, which also gives null.
        Intent intent = activity.getIntent();
        CallCard callCard = null;
        if (intent != null) {
            cardType = intent.getIntExtra("type", 0);
            Logger.verbose(TAG, " createRenreLixCardByType " + cardType);
            // Types 3 and 5 share StrangeCard, and types 1 and 4 share RecordCard. Those classes
            // branch on cardType themselves: for example, StrangeCard queries card state id 3 for
            // type 3 and id 4 for type 5.
            switch (cardType) {
                case 3:
                case 5:
                    callCard = new StrangeCard(activity);
                    break;
                case 2:
                    callCard = new SpamOffhookCard(activity);
                    break;
                case 1:
                case 4:
                    callCard = new RecordCard(activity);
                    break;
                case 7:
                    callCard = new SpamMissCard(activity);
                    break;
                case 8:
                    callCard = new SpamMissCardOld(activity);
                    break;
                case 9:
                    callCard = new SuspectSpamCard(activity);
                    break;
                default:
                    break;
            }
        }
        return callCard;
    }

    abstract public int getLayoutId();

    abstract protected void initViews();

    abstract protected void setPrimaryListener(View.OnClickListener listener);

    abstract protected void setCloseListener(View.OnClickListener listener);

    /**
     * Resolves through the activity, so it finds a card's views only once that card's layout is
     * the activity's content. Subclasses call it from initViews.
     */
    protected View findView(int id) {
        return activity.findViewById(id);
    }

    /**
     * Extras must be read before initViews, because subclasses put number, title and isMissed into
     * their texts. Absent extras leave the strings null, isMissed false and spamNum -1.
     */
    public void bindCallInfo() {
        Intent intent = activity.getIntent();
        if (intent != null) {
            isMissed = intent.getBooleanExtra("ISMISS", false);
            location = intent.getStringExtra("LOCATION");
            number = intent.getStringExtra("NUMBER");
            title = intent.getStringExtra("TITLE");
            spamNum = intent.getIntExtra("SPAMNUM", -1);
            formattedNumber = intent.getStringExtra("format_number");
        }

        // initViews must run before the two setters, because subclasses look up the button and
        // close icon there and the setters dereference them.
        initViews();
        setPrimaryListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Finishing first means the card closes even when a proxy call below throws; such
                // exceptions are printed and swallowed.
                activity.finish();
                try {
                    switch (cardType) {
                        case 9:
                            // For type 9 the feedback report on formattedNumber runs on its own
                            // thread, so the suspect click event right after it does not wait for
                            // the report.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    NumberQueryApi.reportFeedbackFlag(formattedNumber, true);
                                }
                            }).start();
                            ReceiverRegistry.getInstance().getProxy(CallActions.class).onSuspectCardClick();
                            break;
                        case 1:
                            ReceiverRegistry.getInstance().getProxy(CallActions.class).onRecordCardClick();
                            break;
                        case 4:
                            ReceiverRegistry.getInstance().getProxy(CallActions.class).onNewRecordCardClick();
                            break;
                        case 3:
                            // Type 3 splits its click event on isMissed, and type 2 does the same
                            // below. Type 7 always reports the missed spam click.
                            if (isMissed) {
                                ReceiverRegistry.getInstance().getProxy(CallActions.class).onStrangeMissedCardClick();
                            } else {
                                ReceiverRegistry.getInstance().getProxy(CallActions.class).onStrangeCardClick();
                            }
                            break;
                        case 5:
                            ReceiverRegistry.getInstance().getProxy(CallActions.class).onNewStrangeCardClick();
                            break;
                        case 2:
                            if (isMissed) {
                                ReceiverRegistry.getInstance().getProxy(CallActions.class).onSpamMissedCardClick();
                            } else {
                                ReceiverRegistry.getInstance().getProxy(CallActions.class).onSpamOffhookCardClick();
                            }
                            break;
                        case 8:
                            ReceiverRegistry.getInstance().getProxy(CallActions.class).onOldSpamMissCardClick();
                            break;
                        case 7:
                            ReceiverRegistry.getInstance().getProxy(CallActions.class).onSpamMissedCardClick();
                            break;
                        case 6:
                            ReceiverRegistry.getInstance().getProxy(CallActions.class).onSpamCardClick();
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        setCloseListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Close only finishes the activity and sends no event to CallActions.
                if (activity != null) {
                    activity.finish();
                }
            }
        });

    }

}
