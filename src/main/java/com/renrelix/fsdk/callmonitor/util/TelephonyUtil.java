/*
 * Static helpers that read SIM and network data from a TelephonyManager, which is fetched from
 * SdkHelper.appContext and cached, and that start a phone call. Readers fall back to "", -1,
 * SIM_STATE_UNKNOWN or the default locale country when the manager or its data is unavailable.
 */
package com.renrelix.fsdk.callmonitor.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.renrelix.fsdk.core.SdkHelper;

import java.util.Locale;

/**
 * 通话功能api
 */
public final class TelephonyUtil {
    /**
     * Cached by getTelephonyManager on first use and shared by every method here.
     */
    private static TelephonyManager manager;

    /**
     *
     * @return 网络运营商编号 (MCC+MNC)
     */
    public static String getNetworkOperator() {
        TelephonyManager telephonyManager = getTelephonyManager();
        if (telephonyManager != null) {
            return telephonyManager.getNetworkOperator();
        }
        return "";
    }

    /**
     * @return 本机号码
     */
    public static String getLine1Number() {
        try {
            TelephonyManager telephonyManager = getTelephonyManager();
            if (telephonyManager != null) {
                return telephonyManager.getLine1Number();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static int getSimState() {
        TelephonyManager telephonyManager = getTelephonyManager();
        if (telephonyManager != null) {
            return telephonyManager.getSimState();
        }
        return TelephonyManager.SIM_STATE_UNKNOWN;
    }

    public static boolean isSimReady() {
        return (TelephonyManager.SIM_STATE_READY == getSimState());
    }

    public static TelephonyManager getTelephonyManager() {
        if (manager == null) {
            // Requires SdkHelper.appContext to be set first; the lookup repeats until a non-null
            // manager is cached.
            manager = (TelephonyManager) SdkHelper.appContext.getSystemService(Context.TELEPHONY_SERVICE);
        }
        return manager;
    }

    /**
     * @return mobile country code
     */
    public static int getMcc() {
        String networkOperator = getNetworkOperator();
        int mcc = -1;
        // The operator string starts with a three-digit MCC, e.g. "310260" gives 310. Strings
        // shorter than four characters, or that fail to parse, leave the result at -1.
        if (!TextUtils.isEmpty(networkOperator) && networkOperator.length() >= 4) {
            try {
                mcc = Integer.parseInt(networkOperator.substring(0, 3));
            } catch (Exception e) {
            }
        }
        return mcc;
    }

    /**
     * @return mobile network code
     */
    public static int getMnc() {
        String networkOperator = getNetworkOperator();
        int mnc = -1;
        if (!TextUtils.isEmpty(networkOperator) && networkOperator.length() >= 4) {
            try {
                // substring(3) takes everything after the MCC, so both two- and three-digit MNCs
                // work, e.g. "23410" gives 10 and "310260" gives 260.
                mnc = Integer.parseInt(networkOperator.substring(3));
            } catch (Exception e) {
            }
        }
        return mnc;
    }

    /**
     * @return country code
     */
    public static String getCountryCode() {
        try {
            TelephonyManager telephonyManager = getTelephonyManager();
            String countryCode = telephonyManager.getSimCountryIso();
            // Tries the SIM country first. CDMA phones then go straight to the default locale,
            // skipping the network country. Other phones try the network country, then fall back
            // to the locale. Two-letter codes are upper-cased, e.g. "us" gives "US".
            if (countryCode != null && countryCode.length() == 2) {
                return countryCode.toUpperCase(Locale.ENGLISH);
            }
            if (telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA) {
                return Locale.getDefault().getCountry();
            }
            countryCode = telephonyManager.getNetworkCountryIso();
            if (countryCode != null && countryCode.length() == 2) {
                return countryCode.toUpperCase(Locale.ENGLISH);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Locale.getDefault().getCountry();
    }

    public static void dial(String number) {

        try {
            // ACTION_CALL places the call directly rather than opening the dialer. NEW_TASK is
            // needed because the activity is started from the application context. Only
            // ActivityNotFoundException is caught here.
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            SdkHelper.appContext.getApplicationContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
