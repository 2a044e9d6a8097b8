package com.renrelix.fsdk.callmonitor.handler.fakespam;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.renrelix.fsdk.callmonitor.component.FakeSpamDialogActivity;
import com.renrelix.fsdk.callmonitor.util.DeviceUtil;
import com.renrelix.fsdk.callmonitor.util.Logger;
import com.renrelix.fsdk.callmonitor.util.TelephonyUtil;
import com.renrelix.fsdk.core.SdkHelper;

import java.util.Calendar;

/**
 * FakeSpam 数据工具类
 */
public class FakeSpamTimerManager {

    /**
     * 每小时的分钟数，用于换算延迟时间
     */
    public static long timeScale = 60;

    /**
     * 基础间隔时间 2h
     */
    private final static long defaultDelay = 120 * 1000 * timeScale;

    /**
     * 重试间隔时间 1h
     */
    private static final long retryDelay = 60 * 1000 * timeScale;

    /**
     * 设置延迟时间(毫秒)
     *
     * @param delayTime
     */
    public static void setTimer(long delayTime) {

        Logger.warn("fakespamcard","setTimer delayTime >>>>>>"+delayTime +" RenreLixSDKHelper.sContext "+ SdkHelper.appContext);

        Context context = SdkHelper.appContext;
        if (context != null) {
            AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent("com.renrelix.job.spamcard");
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            manager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delayTime, pendingIntent);
        }
    }

    /**
     * 计算当前小时
     *
     * @return hour
     */
    public static int getHour() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    /**
     * 初始化延迟时间，若当前小时在 9 ~ 18 点之间取 2 小时后，若当前小时在 9 点前或者 18 点后，取到 9 点的时间
     * 卡片累计展示次数已达上限时不再启动
     */
    public static void init() {
        if (isMaxCardCount()) {
            Logger.debug("fakespamcard", " FakeSpamCardTimerManager init isMaxCardCount !!!!!");
            return;
        }
        Logger.info("fakespamcard", " FakeSpamCardTimerManager init >>>>");
        setTryCount(0);
        setTimer(getInitTimerTime());
    }

    private static long getInitTimerTime() {
        int hour = getHour();
        Logger.info("fakespamcard", " getInitTimerTime hour " + hour);
        long time;
        if (hour >= 9 && hour <= 18) {
            time = defaultDelay;
            setUseInitTime(true);
        } else {
            int delayHour = 0;
            if (9 > hour) {
                delayHour = 9 - hour;
            } else if (18 < hour) {
                delayHour = (24 - hour) + 9;
            }
            time = delayHour * 1000 * 60 * timeScale;
            setUseInitTime(false);
        }
        Logger.info("fakespamcard", " getInitTimerTime time " + time);
        return time;
    }

    public static void cancelTimer() {

        Logger.warn("fakespamcard","cancel timer >>>>>>>>");
        Context context = SdkHelper.appContext;
        if (context != null) {
            AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent("com.renrelix.job.spamcard");
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            manager.cancel(pendingIntent);
        }
    }

    public static void handleFakeSpamCard() {
        Logger.info("fakespamcard", " handleFakeSpamCard isUseInitTime >>>>" + isUseInitTime());
        if (!isUseInitTime()) {
            cancelTimer();
            setUseInitTime(true);
            setTimer(defaultDelay);
            return;
        }
        Logger.info("fakespamcard", "handleFakeSpamCard getCardCount " + getCardCount() + " allowInsertNewCallLog" + canInsertNewCallLog());
        if (canInsertNewCallLog() && !isMaxCardCount()) {
            try {
                if (FakeSpamDialogActivity.instance != null && !FakeSpamDialogActivity.instance.isFinishing()) {
                    FakeSpamDialogActivity.instance.finish();
                }
                Intent intent = new Intent(SdkHelper.appContext, FakeSpamDialogActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                SdkHelper.appContext.startActivity(intent);
            } catch (Throwable t) {
                t.printStackTrace();
            }
            startNextTimer(getNextDayTime());
        } else {
            int tryCount = getTryCount();
            Logger.info("fakespamcard", " handleFakeSpamCard not allowInsertNewCallLog tryCount>>>>" + tryCount);
            if (tryCount <= 2) {
                tryCount++;
                setTryCount(tryCount);
                cancelTimer();
                setTimer(retryDelay);
            } else {
                setTryCount(0);
                startNextTimer(getNextDayTime());
            }
        }
    }

    private static long getNextDayTime() {
        // 延迟到次日 12 点左右
        int hour = 24 - getHour() + 12;
        long time = 1000 * 60 * hour * timeScale;
        Logger.info("fakespamcard", " getSecondTime time " + time);
        return time;
    }

    private static void startNextTimer(long time) {
        cancelTimer();
        boolean isMax = isMaxCardCount();
        Logger.info("fakespamcard", " startNextTimer isMax " + isMax);
        if (!isMax) {
            setTimer(time);
            incrementCardCount();
        }
    }

    private static boolean canInsertNewCallLog() {
        return DeviceUtil.isScreenOff() && TelephonyUtil.isSimReady();
    }

    private static final String PREFERENCE_NAME = "maxcardcout";
    private static final String KEY_COUNT = "count";
    private static final String KEY_TRYCOUNT = "trycount";
    private static final String KEY_ISUSEINITTIME = "isUseInitTime";

    private static boolean isUseInitTime() {
        return SdkHelper.appContext.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).getBoolean(KEY_ISUSEINITTIME, true);
    }

    private static void setUseInitTime(boolean isUseInitTime) {
        SdkHelper.appContext.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit().putBoolean(KEY_ISUSEINITTIME, isUseInitTime).apply();
    }

    private static int getTryCount() {
        return SdkHelper.appContext.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).getInt(KEY_TRYCOUNT, 0);
    }

    private static void setTryCount(int count) {
        SdkHelper.appContext.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit().putInt(KEY_TRYCOUNT, count).apply();
    }

    private static int getCardCount() {
        return SdkHelper.appContext.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).getInt(KEY_COUNT, 0);
    }

    /**
     * 假广告卡片累计展示次数是否已达 2 次
     *
     * @return
     */
    private static boolean isMaxCardCount() {
        return SdkHelper.appContext.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).getInt(KEY_COUNT, 0) >= 2;
    }

    private static void incrementCardCount() {
        SharedPreferences sharedPreferences = SdkHelper.appContext.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        int count = sharedPreferences.getInt(KEY_COUNT, 0);
        Logger.info("fakespamcard", " setMaxCardCount count " + count);
        sharedPreferences.edit().putInt(KEY_COUNT, ++count).apply();
    }
}
