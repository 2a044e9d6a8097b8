/*
 * Builds one user-agent string when the class initializes. It joins device, version, network,
 * telephony and id values with hyphens, ends the result with -whosdk, and URL-encodes it as UTF-8.
 */
package com.renrelix.fsdk.core;

import android.content.Context;
import android.text.TextUtils;

import com.renrelix.fsdk.callmonitor.util.DeviceInfo;
import com.renrelix.fsdk.callmonitor.util.DeviceUtil;
import com.renrelix.fsdk.callmonitor.util.TelephonyUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * UserAgent构造类
 */
public class UserAgentBuilder {

    /**
     * Computed once at class load from whatever SdkHelper.appContext holds at that moment.
     */
    public static final String userAgent = buildUserAgent();

    // 转义%，并把-换成_，避免与分隔符冲突
    protected static String encodeValue(String s) {
        // Null or empty gives an empty field. Otherwise % becomes %25 and - becomes _, so "a-b%"
        // becomes "a_b%25" and hyphens remain only as separators.
        return TextUtils.isEmpty(s) ? "" : s.replaceAll("%","%25").replaceAll("-","_");
    }

    private static String buildUserAgent() {
        Context context = SdkHelper.appContext;
        StringBuilder ua = new StringBuilder();

        ua.append(encodeValue(DeviceUtil.getDeviceId(context))).append("-");
        ua.append(DeviceInfo.getVersionCode()).append("-");
        ua.append(encodeValue(DeviceUtil.getNetworkType(context))).append("-");
        ua.append(encodeValue(DeviceInfo.getInstance().getSdkVersion())).append("-");
        ua.append(encodeValue(DeviceInfo.getInstance().getModel())).append("-");
        // The version code, MCC and MNC values are appended without encodeValue.
        ua.append(TelephonyUtil.getMcc()).append("-");
        ua.append(TelephonyUtil.getMnc()).append("-");
        ua.append(encodeValue(TelephonyUtil.getLine1Number())).append("-");
        ua.append(encodeValue(DeviceInfo.getOrCreateUuid()));
        ua.append("-whosdk");
        // 编码失败时返回原串
        try {
            return URLEncoder.encode(ua.toString(), "utf-8");
        } catch (UnsupportedEncodingException e) {
            // Falls back to the joined string without URL encoding.
            return ua.toString();
        }
    }
}
