/*
 * Stores an ad configuration and the counts of ads shown, in the "caller_sdk" SharedPreferences of
 * SdkHelper.appContext. saveAdConfig parses a JSON config into a total quota, a type code, and a
 * quota plus type string for each call scene. incrementCount bumps one scene counter together with
 * the overall "show_num". canShowAd checks the network and whether a caller-id app is installed,
 * then compares "adTotal" with "show_num". Both saveAdConfig and canShowAd start a new 24-hour
 * window from "init_time" and clear the counts once more than a day has passed. The getters fall
 * back to their defaults when appContext is null.
 */
package com.renrelix.fsdk.callmonitor.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.renrelix.fsdk.core.SdkHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告配置与展示次数的本地存储
 */
public class AdConfigStore {

    /**
     * Created once, on the first getInstance call, under a lock on the class.
     */
    private static AdConfigStore instance;

    /**
     * The context argument is not kept; every access looks up SdkHelper.appContext again through
     * getPreferences.
     */
    private AdConfigStore(Context context) {
    }

    public static AdConfigStore getInstance() {
        if (instance == null) {
            synchronized (AdConfigStore.class) {
                if (instance == null) {
                    instance = new AdConfigStore(SdkHelper.appContext);
                }
            }
        }
        return instance;
    }

    /**
     * Returns true only when the JSON parses and contains all twelve scene objects. The window
     * check runs before the input check, so even a null config can reset the counts.
     */
    public boolean saveAdConfig(String configJson) {

        long nowTime = System.currentTimeMillis();
        SharedPreferences prefs = getPreferences();
        if (prefs == null) {
            return false;
        }
        // The 24-hour window starts on the first save and restarts, with its counts cleared as in
        // canShowAd, once more than a day has passed. A missing "init_time" reads as 0, so the
        // first call always sets it.
        if ((nowTime - prefs.getLong("init_time", 0)) > 24 * 60 * 60 * 1000) {
            Logger.info("SDK", "init sp time is " + nowTime);
            resetCounters();
            prefs.edit().putLong("init_time", nowTime).apply();
        }
        if (configJson == null || TextUtils.isEmpty(configJson)) {
            return false;
        }

        try {
            JSONObject jsonObject = new JSONObject(configJson);
            if (jsonObject != null) {
                // optInt gives 0 for a missing key, so a config without "adTotal" stores quota 0,
                // and canShowAd then fails because 0 > show_num never holds.
                int adTotal = jsonObject.optInt("adTotal"); //总次数
                String adType = jsonObject.optString("adType");
                // getJSONObject throws JSONException for a missing key, so a config without any
                // one of these objects returns false and nothing is written.
                JSONObject spamReject = jsonObject.getJSONObject("spamReject");
                int num_sr = spamReject.optInt("num");
                String type_sr = spamReject.optString("type");
                JSONObject spamAnswer = jsonObject.getJSONObject("spamAnswer");
                int num_sa = spamAnswer.optInt("num");
                String type_sa = spamAnswer.optString("type");
                JSONObject spamAnswerSec = jsonObject.getJSONObject("spamAnswerSec");
                int num_sas = spamAnswerSec.optInt("num");
                String type_sas = spamAnswerSec.optString("type");
                JSONObject strangeAnswer = jsonObject.getJSONObject("strangeAnswer");
                int num_sga = strangeAnswer.optInt("num");
                String type_sga = strangeAnswer.optString("type");
                JSONObject strangeAnswerSec = jsonObject.getJSONObject("strangeAnswerSec");
                int num_sgas = strangeAnswerSec.optInt("num");
                String type_sgas = strangeAnswerSec.optString("type");
                JSONObject contactAnswer = jsonObject.getJSONObject("contactAnswer");
                int num_ca = contactAnswer.optInt("num");
                String type_ca = contactAnswer.optString("type");
                JSONObject unknownAnswer = jsonObject.getJSONObject("unknownAnswer");
                int num_uka = unknownAnswer.optInt("num");
                String type_uka = unknownAnswer.optString("type");

                JSONObject strangeReject = jsonObject.getJSONObject("strangeReject");
                int num_sgr = strangeReject.optInt("num");
                String type_sgr = strangeReject.optString("type");
                JSONObject contactReject = jsonObject.getJSONObject("contactReject");
                int num_cr = contactReject.optInt("num");
                String type_cr = contactReject.optString("type");
                JSONObject unknownReject = jsonObject.getJSONObject("unknownReject");
                int num_ukr = unknownReject.optInt("num");
                String type_ukr = unknownReject.optString("type");
                JSONObject outgoingContactCall = jsonObject.getJSONObject("outgoingCon");
                int num_oc = outgoingContactCall.optInt("num");
                String type_oc = outgoingContactCall.optString("type");
                JSONObject outgoingStrangeCall = jsonObject.getJSONObject("outgoingStr");
                int num_os = outgoingStrangeCall.optInt("num");
                String type_os = outgoingStrangeCall.optString("type");
                if (prefs != null) {
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putInt("adTotal", adTotal);
                    // Type "A" is stored as 5, and any other value, including a missing one, is
                    // stored as 6.
                    editor.putInt("adType", "A".equals(adType) ? 5 : 6);
                    // Each scene's quota goes under its JSON key and its type under key + "_type";
                    // these keys differ from the "num_*" counter keys that resetCounters clears.
                    editor.putInt("spamReject", num_sr);
                    editor.putString("spamReject_type", type_sr);
                    editor.putInt("spamAnswer", num_sa);
                    editor.putString("spamAnswer_type", type_sa);
                    editor.putInt("spamAnswerSec", num_sas);
                    editor.putString("spamAnswerSec_type", type_sas);
                    editor.putInt("strangeAnswer", num_sga);
                    editor.putString("strangeAnswer_type", type_sga);
                    editor.putInt("strangeAnswerSec", num_sgas);
                    editor.putString("strangeAnswerSec_type", type_sgas);
                    editor.putInt("strangeReject", num_sgr);
                    editor.putString("strangeReject_type", type_sgr);
                    editor.putInt("contactAnswer", num_ca);
                    editor.putString("contactAnswer_type", type_ca);
                    editor.putInt("contactReject", num_cr);
                    editor.putString("contactReject_type", type_cr);
                    editor.putInt("unknownAnswer", num_uka);
                    editor.putString("unknownAnswer_type", type_uka);
                    editor.putInt("unknownReject", num_ukr);
                    editor.putString("unknownReject_type", type_ukr);
                    editor.putInt("outgoingCon", num_oc);
                    editor.putString("outgoingCon_type", type_oc);
                    editor.putInt("outgoingStr", num_os);
                    editor.putString("outgoingStr_type", type_os);
                    // apply updates the in-memory values at once, so the reads logged below
                    // already see the new values.
                    editor.apply();
                    Logger.debug("SDK", " 初始化完成所有Preference设置 == " + prefs.getInt("adType", 123));
                    Logger.debug("SDK", "getInstance 初始化完成所有Preference设置 == " + getInt("adType", 123) + " INFO_UNKNOWN_REJECT_KEY  :: " + getInt("unknownReject", 123));
                }
                return true;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    public int getInt(String key, int valueDefault) {
        SharedPreferences prefs = getPreferences();
        if (prefs != null) {
            return prefs.getInt(key, valueDefault);
        }
        return valueDefault;
    }

    public String getString(String key, String valueDefault) {
        SharedPreferences prefs = getPreferences();
        if (prefs != null) {
            return prefs.getString(key, valueDefault);
        }
        return valueDefault;
    }

    public boolean getBoolean(String key, boolean valueDefault) {
        SharedPreferences prefs = getPreferences();
        if (prefs != null) {
            return prefs.getBoolean(key, valueDefault);
        }
        return valueDefault;
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences prefs = getPreferences();
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(key, value);
            editor.apply();
        }
    }

    /**
     * True only when the stored quota is strictly greater than the count, e.g. quota 3 and count 2
     * gives true, count 3 gives false; also false when preferences are unavailable.
     */
    public boolean isCountGreater(String quotaKey, int quotaDefault, String countKey, int countDefault) {
        SharedPreferences prefs = getPreferences();
        if (prefs == null) {
            return false;
        }
        return prefs.getInt(quotaKey, quotaDefault) > prefs.getInt(countKey, countDefault);
    }

    /**
     * 填充次数
     *
     * @param key
     */
    public int incrementCount(String key) {
        // Returns the new value stored under key, or 0 when preferences are unavailable; it also
        // adds one to "show_num", the total that canShowAd compares against "adTotal".
        SharedPreferences prefs = getPreferences();
        int num = 0;
        if (prefs != null) {
            Logger.debug("SDK", key + "  size " + prefs.getInt(key, 0));
            num = prefs.getInt(key, 0) + 1;
            prefs.edit().putInt(key, num).apply();
            Logger.debug("SDK", key + " after  size " + prefs.getInt(key, 0));
            int showNum = prefs.getInt("show_num", 0) + 1; // 24时间以内的显示次数
            prefs.edit().putInt("show_num", showNum).apply(); // 24时间以内的显示次数
        }
        return num;
    }

    /**
     * @return 是否显示广告
     */
    public boolean canShowAd() {
        // Checks run in order: network, caller-id app, window rollover, then the total quota. Each
        // failing check reports its own event to SpamReporter and returns false.
        boolean isCanShow = false;
        if (!ContactsUtil.isNetworkAvailable()) {
            SpamReporter.getInstance().reportEvent("nointernet", "");
            return false;
        }

        if (ContactsUtil.isCallerIdAppInstalled()) {
            SpamReporter.getInstance().reportEvent("insdc", "");
            return false;
        }

        SharedPreferences prefs = getPreferences();

        Logger.debug("SDK", "canShowAD 是否可以显示" + prefs.getInt("show_num", 0));
        long nowTime = System.currentTimeMillis();
        Logger.info("SDK", "show  time is " + nowTime +
                " save time " + prefs.getLong("init_time", 0));

        // Same 24-hour rollover as saveAdConfig, so the window restarts here even if no new config
        // has been saved; an unset "init_time" reads as 0, so the check passes.
        if ((nowTime - prefs.getLong("init_time", 0)) > (24 * 60 * 60 * 1000)) {
            Logger.debug("SDK", " 恢复所有初始化设置》》》》》》》》》 " + "123");
            resetCounters();
            prefs.edit().putLong("init_time", nowTime).apply();
        }

        // E.g. adTotal 5 with show_num 5 gives false and reports "extimesall".
        isCanShow = isCountGreater("adTotal", 0, "show_num", 0);
        if (!isCanShow) {
            SpamReporter.getInstance().reportEvent("extimesall", "");
        }
        return isCanShow;
    }

    private void resetCounters() {
        SharedPreferences prefs = getPreferences();
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            // Clears the shown counts that incrementCount writes ("show_num" and each scene's
            // "num_*"); the quotas that saveAdConfig writes (for example "spamReject") stay.
            editor.putInt("show_num", 0).putInt("num_sr", 0).putInt("num_sa", 0)
                    .putInt("num_sas", 0).putInt("num_sga", 0).putInt("num_sgas", 0)
                    .putInt("num_sgr", 0).putInt("num_ca", 0).putInt("num_cr", 0)
                    .putInt("num_uka", 0).putInt("num_ukr", 0).putInt("num_oc", 0)
                    .putInt("num_os", 0).apply();
        }
    }

    /**
     * Looks up the private "caller_sdk" file on each call; returns null when SdkHelper.appContext
     * has not been set.
     */
    private SharedPreferences getPreferences() {
        if (SdkHelper.appContext != null) {
            return SdkHelper.appContext.getSharedPreferences("caller_sdk", Context.MODE_PRIVATE);
        }
        return null;
    }
}
