/*
 * Supplies device and app facts: model, language, SDK level, the app's version code and package
 * name, and a per-install random UUID kept in shared preferences. Most methods use a context
 * copied when the class first initializes, while getOrCreateUuid reads SdkHelper.appContext at
 * each call.
 */
package com.renrelix.fsdk.callmonitor.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.renrelix.fsdk.core.SdkHelper;

import java.util.UUID;

public class DeviceInfo {

    private static DeviceInfo instance = new DeviceInfo();
    /**
     * SdkHelper.appContext must be set before this class is first touched, because this copy is
     * taken once and never refreshed.
     */
    private static Context appContext = SdkHelper.appContext;

    public static final String[] TRUECALLER_PACKAGES = new String[] {
            "com.truecaller.row",
            "com.truecaller",
            };


    public static DeviceInfo getInstance() {
        return instance;
    }

    private DeviceInfo() {}

    public String getModel() {
        return Build.MODEL;
    }

    public String getLanguage() {
        return appContext.getResources().getConfiguration().locale.getLanguage();
    }

    public String getSdkVersion() {
        return String.valueOf(android.os.Build.VERSION.SDK_INT);
    }

    public static int getVersionCode() {
        Context context = appContext;
        PackageManager packageManager = context.getPackageManager();
        int versionCode = 0;
        try {
            // Flags 0 fetch basic info only; if the lookup throws NameNotFoundException the result
            // stays 0.
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            //do nothing
        }

        return versionCode;
    }


    public static String getOrCreateUuid() {
        SharedPreferences preferences = SdkHelper.appContext.getSharedPreferences("renrelix_uuid", Context.MODE_PRIVATE);
        String uuid = preferences.getString("uuid", null);
        // A missing or empty value creates a random UUID and stores it with a synchronous commit,
        // so later calls return the same id until app data is cleared.
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            if (!TextUtils.isEmpty(uuid)) {
                preferences.edit().putString("uuid", uuid).commit();
            }
        }
        return uuid;
    }

    public static String getPackageName() {
        String packageName = null;
        try {
            packageName = appContext.getPackageName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packageName;
    }


}
