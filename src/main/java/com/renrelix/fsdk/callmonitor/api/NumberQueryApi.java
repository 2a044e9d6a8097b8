/*
 * Builds GET requests for the number-lookup server and runs them with HttpURLConnection. Each
 * public call passes an ApiRequest that supplies a path and a query string. buildUrl adds the base
 * address, a leading language parameter and the trailing package and user-agent parameters.
 * fetchUrl then performs the request and returns the body only on HTTP 200. querySingleNumber runs
 * on the caller's thread and hands the body to NumberInfoParser, reportNumber moves its request
 * onto an executor, and the feedback posts run synchronously and discard the response.
 */
package com.renrelix.fsdk.callmonitor.api;

import android.text.TextUtils;

import com.renrelix.fsdk.callmonitor.model.PhoneNumberInfo;
import com.renrelix.fsdk.callmonitor.util.DeviceInfo;
import com.renrelix.fsdk.callmonitor.util.Logger;
import com.renrelix.fsdk.callmonitor.util.SpamReporter;
import com.renrelix.fsdk.callmonitor.util.TelephonyUtil;
import com.renrelix.fsdk.core.SdkHelper;
import com.renrelix.fsdk.core.UserAgentBuilder;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class NumberQueryApi {

    private static final String TAG = "NumberQueryApi";

    /**
     * Sends feedback with value -1, which postFeedback leaves out of the query because it only
     * appends positive values.
     */
    public static void reportFeedback(final String e164) {
        postFeedback(e164, -1);
    }

    /**
     * Blocks the calling thread until fetchUrl returns, so it must not be called on the main
     * thread; the response body is dropped.
     */
    private static void postFeedback(final String e164, final int value) {
        fetchUrl(buildUrl(new ApiRequest() {
            @Override
            public String getPath() {
                return "/whosthat/log";
            }

            @Override
            public String buildQuery() {
                StringBuilder params = new StringBuilder();
                try {
                    params.append("action=feedbackcard");
                    params.append("&type=").append(URLEncoder.encode(String.valueOf(android.R.attr.type), "utf-8"));
                    params.append("&e164=").append(URLEncoder.encode(e164, "utf-8"));
                    params.append("&cc=").append(URLEncoder.encode(TelephonyUtil.getCountryCode(), "utf-8"));
                    params.append("&from=").append(URLEncoder.encode(SdkHelper.appContext.getPackageName(), "utf-8"));
                    // Only a positive value is sent. Like (1) adds &value=1, while dislike (0) and
                    // plain feedback (-1) add nothing, so the server receives the same parameters
                    // for both.
                    if (value > 0) {
                        params.append("&value=").append(value);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                return params.toString();
            }
        }));
    }

    public static void reportFeedbackFlag(final String e164, final boolean like) {
        if (like) {
            postFeedback(e164, 1);
        } else {
            postFeedback(e164, 0);
        }
    }

    public static void reportNumber(final String number, final String e164, final String tag, final int type) {
        // Each call creates a new single-thread executor, so the request runs off the caller's
        // thread, and several reports can be in flight at once; it is shut down once the request
        // is done.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {

            @Override
            public void run() {
                fetchUrl(buildUrl(new ApiRequest() {
                    @Override
                    public String getPath() {
                        return "/whosthat/report";
                    }

                    @Override
                    public String buildQuery() {
                        StringBuilder params = new StringBuilder();
                        try {
                            params.append("&number=").append(URLEncoder.encode(number, "utf-8"));
                            params.append("&e164=").append(URLEncoder.encode(e164, "utf-8"));
                            params.append("&tag=").append(URLEncoder.encode(tag, "utf-8"));
                            params.append("&type=").append(URLEncoder.encode(String.valueOf(type), "utf-8"));
                            // ts is read when the query is built on the executor thread, not when
                            // reportNumber was called.
                            params.append("&ts=").append(URLEncoder.encode(String.valueOf(System.currentTimeMillis()), "utf-8"));
                            params.append("&tn=").append(URLEncoder.encode("adsdk_" + SdkHelper.appContext.getPackageName(), "UTF-8"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return params.toString();
                    }
                }));
            }
        });
        // shutdown does not cancel the task already submitted; it lets that task finish and then
        // lets the executor's thread end.
        executor.shutdown();
    }

    /**
     * Runs the network call on the calling thread. It returns null for a non-200 status, any
     * exception, an empty body, unparseable JSON or a non-zero status code.
     */
    public static PhoneNumberInfo querySingleNumber(final String number) {
        String bodyStr = fetchUrl(buildUrl(new ApiRequest() {
            @Override
            public String getPath() {
                return "/whosthat/searchsdk";
            }

            @Override
            public String buildQuery() {
                StringBuilder params = new StringBuilder();
                try {
                    params.append("number=").append(URLEncoder.encode(number, "utf-8"));
                    params.append("&country=").append(URLEncoder.encode(TelephonyUtil.getCountryCode(), "utf-8"));
                    params.append("&ts=").append(URLEncoder.encode(String.valueOf(System.currentTimeMillis()), "utf-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                return params.toString();
            }
        }));
        Logger.debug(TAG, " doQuerySingleNumber bodyStr > " + bodyStr);
        // TextUtils.isEmpty also covers the null that fetchUrl returns on failure.
        if (!TextUtils.isEmpty(bodyStr)) {
            NumberInfoParser parser = new NumberInfoParser();
            try {
                JSONObject jsonObject = new JSONObject(bodyStr);
                return parser.parse(jsonObject);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    private static String fetchUrl(String urlStr) {
        try {
            Logger.debug(TAG, " doQuerySingleNumber urlStr > " + urlStr);
            URL url = new URL(urlStr);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // Reads may stall for up to 30 s and connecting for up to 20 s; hitting either limit
            // throws and ends in the catch below.
            conn.setReadTimeout(30 * 1000);
            conn.setConnectTimeout(20 * 1000);
            //设置请求方式
            conn.setRequestMethod("GET");
            int responseCode = conn.getResponseCode();
            // Any other status returns null without reporting an event. Only exceptions lead to
            // the nodata report.
            if (responseCode == 200) {
                InputStream is = conn.getInputStream();
                byte[] bytes = new byte[1024];
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                int len = -1;
                // Copies the stream in 1024-byte chunks until read returns -1 at end of stream.
                while ((len = is.read(bytes)) != -1) {
                    baos.write(bytes, 0, len);
                }
                is.close();
                baos.close();
                byte[] result = baos.toByteArray();
                // No charset is passed, so the body is decoded with the platform default charset.
                return new String(result);
            }
        } catch (Exception e) {
            SpamReporter.getInstance().reportEvent("nodata", "");
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Produces base + path + "?la=" + language, then "&" plus the request's query, then form and
     * env. The query therefore always follows the la parameter. The package name and user agent
     * are appended as they are, without URL encoding.
     */
    private static String buildUrl(ApiRequest request) {

        // The system property fsdk.lookup.url points the requests at another server.
        StringBuilder url = new StringBuilder(System.getProperty("fsdk.lookup.url", "https://numberlookup.example"));
        url.append(request.getPath());
        try {
            url.append("?la=").append(URLEncoder.encode(DeviceInfo.getInstance().getLanguage(), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // If encoding fails, the language is appended unencoded so the URL still carries an la
            // parameter.
            url.append("?la=").append(DeviceInfo.getInstance().getLanguage());
        }
        url.append("&").append(request.buildQuery());
        url.append("&form=").append(DeviceInfo.getPackageName());
        url.append("&env=").append(UserAgentBuilder.userAgent);
        Logger.debug("adsdk", "getURL:" + url.toString());
        return url.toString();
    }

    /**
     * buildUrl places the result of buildQuery after an "&" of its own, and getPath directly after
     * the base address.
     */
    public interface ApiRequest {
        String getPath();
        String buildQuery();
    }

}
