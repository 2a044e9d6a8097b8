/*
 * Reads device and display facts through SdkHelper.appContext or a passed context: a cached screen
 * size, a device id with a settings fallback, the active network's type name, screen-off state and
 * dp-to-pixel conversion. The screen size is measured once and kept for the life of the process.
 */
package com.renrelix.fsdk.callmonitor.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.WindowManager;

import com.renrelix.fsdk.core.SdkHelper;

public class DeviceUtil {
    private static android.graphics.Point screenSize;

    @SuppressLint("NewApi")
    public static Point getScreenSize() {
        if (screenSize == null) {
            WindowManager windowManager = (WindowManager) SdkHelper.appContext
                    .getSystemService(Context.WINDOW_SERVICE);
            // The Point is cached before measuring, so if the window manager, the display or the
            // reflective call fails, a 0 by 0 size is kept and returned from then on.
            screenSize = new android.graphics.Point();
            if (windowManager != null) {
                Display display = windowManager.getDefaultDisplay();
                if (display != null) {
                    // Above API 12, getSize fills the Point through ReflectionUtil; earlier levels
                    // copy the width and height getters.
                    if (Build.VERSION.SDK_INT > 12) {
                        try {
                            ReflectionUtil
                                    .invokeDeclaredMethod(display, "getSize",
                                            new Class[]{Point.class},
                                            new Object[]{screenSize});
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        screenSize.x = display.getWidth();
                        screenSize.y = display.getHeight();
                    }
                }
            }
        }
        return screenSize;
    }

    public static int getScreenWidth() {
        return getScreenSize().x;
    }

    public static String getDeviceId(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        String deviceId = telephonyManager.getDeviceId();
        // A null or fifteen-zero telephony id falls back to the secure settings ANDROID_ID; if
        // that is also null or the same zero string, the zero string is returned, so the result is
        // never null.
        if (deviceId == null || "000000000000000".equalsIgnoreCase(deviceId)) {
            deviceId = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            if (deviceId == null || deviceId.equalsIgnoreCase("000000000000000")) {
                return "000000000000000";
            }
        }
        return deviceId;
    }

    public static String getNetworkType(Context context) {
        String network = "default";
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            network = "default";
        } else {
            NetworkInfo info = cm.getActiveNetworkInfo();
            // Wi-Fi reports its type name and any other connected network reports its subtype
            // name, such as "LTE"; with no connection, "default" is kept.
            if (info != null && info.isConnectedOrConnecting()) {
                if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                    network = info.getTypeName();
                } else {
                    network = info.getSubtypeName();
                }
            }
        }
        return network;
    }

    public static boolean isScreenOff() {
        PowerManager powerManager = (PowerManager) SdkHelper.appContext
                .getSystemService(Context.POWER_SERVICE);
        return !powerManager.isScreenOn();
    }

    public static int dpToPx(float dpValue) {
        Context context = SdkHelper.appContext;
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest: 3 dp at density 1.5 gives 4.5 + 0.5 =
        // 5.0, so 5 rather than 4.
        return (int) (dpValue * scale + 0.5f);
    }
}
