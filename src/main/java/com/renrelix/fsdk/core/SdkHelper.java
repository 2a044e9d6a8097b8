/*
 * Static entry point holding process-wide SDK state. init stores the application context and
 * starts CallMonitorService. registerListener passes callback objects to the ReceiverRegistry that
 * the cards query through getProxy, and setConfig stores nine integer settings read back through
 * getters. UserAgentBuilder reads the stored appContext when that class initializes, so init must
 * run before anything touches UserAgentBuilder.userAgent.
 */
package com.renrelix.fsdk.core;

import android.content.Context;

import com.renrelix.fsdk.callmonitor.handler.fakespam.FakeSpamTimerManager;
import com.renrelix.fsdk.callmonitor.component.CallMonitorService;
import com.renrelix.fsdk.callmonitor.proxy.ReceiverRegistry;
import com.renrelix.fsdk.callmonitor.util.AdConfigStore;
import com.renrelix.fsdk.callmonitor.util.Logger;

/**
 * SDK帮助类
 *
 */
public class SdkHelper {

	/**
	 * Assigned by init and null until then.
	 */
	public static Context appContext;

    //is fake spam card timer start,default value is false
    private static boolean fakeSpamCardStarted = false;

    /**
     * Every setting starts at -1, which its getter returns until setConfig runs.
     */
    private static int smsThreshold = -1;

    private static int spamThreshold = -1;

    private static int strangeThreshold = -1;

    private static int missedThreshold = -1;

    private static int recordThreshold = -1;

    private static int offhookThreshold = -1;

    private static int cardStyle = -1;

    private static int timeout = -1;

    private static int retryCount = -1;

    /**
     * 安装sdk
     */
    public static void init(Context context) {
        // Stores the application context instead of the caller's context, so an activity passed in
        // is not kept by this field.
        appContext = context.getApplicationContext();
        CallMonitorService.start(appContext);
    }

    /**
     * 开启假垃圾卡片定时器，只开启一次
     */
    public static void startFakeSpamCardTimer() {
        Logger.verbose("RenreLixSDKHelper", " startFakeSpamCardTimer " + " isStartFakeSpamCardTimer " + fakeSpamCardStarted);
        // The flag is set only after FakeSpamTimerManager.init returns, so an exception there
        // leaves it false and a later call retries. Calls after a success only log.
        if(!fakeSpamCardStarted){
            FakeSpamTimerManager.init();
            fakeSpamCardStarted = true;
        }
    }

    /**
     * 查询号码，号码为null时返回false
     */
    public static boolean isBlocked(String number) {
        // A null number returns false without reaching AdConfigStore; any other value returns the
        // result of saveAdConfig.
        return number !=null? AdConfigStore.getInstance().saveAdConfig(number):false;
    }

    /**
     * 注册回调对象
     */
    public static void registerListener(Object obj) {
        ReceiverRegistry.getInstance().register(obj);
    }

    /**
     * Parameter order puts retryCount before timeout, the reverse of the field order, so callers
     * must match this signature exactly.
     */
    public static void setConfig(int smsThreshold, int spamThreshold,
                                 int strangeThreshold, int missedThreshold,
                                 int recordThreshold, int offhookThreshold,
                                 int cardStyle, int retryCount, int timeout) {
        SdkHelper.smsThreshold = smsThreshold;
        SdkHelper.spamThreshold = spamThreshold;
        SdkHelper.strangeThreshold = strangeThreshold;
        SdkHelper.missedThreshold = missedThreshold;
        SdkHelper.recordThreshold = recordThreshold;
        SdkHelper.offhookThreshold = offhookThreshold;
        SdkHelper.cardStyle = cardStyle;
        SdkHelper.retryCount = retryCount;
        SdkHelper.timeout = timeout;
    }

    public static int getSmsThreshold() {
        return smsThreshold;
    }

    public static int getSpamThreshold() {
        return spamThreshold;
    }

    public static int getStrangeThreshold() {
        return strangeThreshold;
    }

    public static int getMissedThreshold() {
        return missedThreshold;
    }

    public static int getRecordThreshold() {
        return recordThreshold;
    }

    public static int getOffhookThreshold() {
        return offhookThreshold;
    }

    public static int getCardStyle() {
        return cardStyle;
    }

    public static int getTimeout() {
        return timeout;
    }

    public static int getRetryCount() {
        return retryCount;
    }
}
