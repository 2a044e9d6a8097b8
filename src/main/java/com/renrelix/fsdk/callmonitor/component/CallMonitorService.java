/*
 * Feeds call events from two sources into one MessageDispatcher, whose callback is a
 * CallStateHandler bound to this service. A PhoneStateListener registered in onCreate posts the
 * integer call state. onStartCommand posts any CallMessage carried in an intent, such as the ones
 * sendCallMessage builds. The intent path also sets showCardEnabled when the action is
 * SHOW_CARD_ACTION.
 */
package com.renrelix.fsdk.callmonitor.component;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.renrelix.fsdk.callmonitor.handler.CallStateHandler;
import com.renrelix.fsdk.callmonitor.model.CallMessage;
import com.renrelix.fsdk.callmonitor.util.ContactsUtil;
import com.renrelix.fsdk.callmonitor.util.Logger;
import com.renrelix.fsdk.callmonitor.util.MessageDispatcher;

public class CallMonitorService extends Service {

    /**
     * Set to the application context in onCreate; null until the service is first created.
     */
    private static Context appContext;
    public static final String TAG = CallMonitorService.class.getSimpleName();

    /**
     * Changed only by a SHOW_CARD_ACTION intent, and becomes false when that intent lacks
     * SHOW_CARD_KEY.
     */
    private volatile boolean showCardEnabled = false;
    private MessageDispatcher messageDispatcher;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        messageDispatcher = MessageDispatcher.getInstance();
        CallStateHandler callStateHandler = new CallStateHandler(this);
        // The callback is set before listening starts, so the first state change already reaches
        // the handler.
        messageDispatcher.setCallback(callStateHandler);
        listenPhoneState();
    }

    private void listenPhoneState() {
        try{
            TelephonyManager telephonyManager = (TelephonyManager)this.getSystemService(Context.TELEPHONY_SERVICE);
            PhoneStateListener listener = new PhoneStateListener(){
                @Override
                public void onCallStateChanged(int state, String incomingNumber) {
                    super.onCallStateChanged(state, incomingNumber);
                    Logger.info(TAG, " onCallStateChanged incomingNumber " + incomingNumber + " state " + state);
                    /*
                        状态
                        state=0
                        idle 状态
                        state=1 ringing
                        响铃状态

                        state=2
                        摘机状态，接通电话
                    */
                    messageDispatcher.post(new CallMessage(state, incomingNumber, false));
                }
            };
            telephonyManager.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    /**
     * 从外部传来的Intent需要交由此处进行处理调度
     * */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.debug(TAG, " CallMonitorService onStartCommand " + intent);
        if (intent != null) {
            CallMessage callMessage = intent.getParcelableExtra("call_message_key");
            if (callMessage != null) {
                Logger.debug(TAG, " send Message CallMonitorReceiver ");
                // Posted before the action is checked, so one intent can both dispatch a message
                // and set showCardEnabled.
                messageDispatcher.post(callMessage);
            }
            String action = intent.getAction();
            if ("SHOW_CARD_ACTION".equals(action)) {
                showCardEnabled = intent.getBooleanExtra("SHOW_CARD_KEY", false);
            }
            if(callMessage != null) {
                boolean b = ContactsUtil.hasContact("13000000000");
                Logger.info("SDK", callMessage.callState + " is Contact : " + b);
            }
        }
        // Returns the default start mode of Service.
        return super.onStartCommand(intent, flags, startId);
    }

    /** 将电话事件发送给服务进行处理 */
    public static void sendCallMessage(Context context, String action, CallMessage callMessage) {
        // Each event starts the service with its own intent; on an already running service,
        // Android delivers it to onStartCommand only.
        Intent intent = new Intent(context, CallMonitorService.class);
        intent.setAction(action);
        intent.putExtra("call_message_key", callMessage);
        context.startService(intent);
    }

    /** 开启服务 */
    public static void start(Context context) {
        Logger.debug(TAG, " CallMonitorService 开始启动>>>>>>>");
        Intent serviceIntent = new Intent(context, CallMonitorService.class);
        context.startService(serviceIntent);
    }

}
