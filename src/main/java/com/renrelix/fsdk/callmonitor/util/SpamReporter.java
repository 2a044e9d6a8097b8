/*
 * Lazily creates one reporter that logs every event and also forwards it to a reporting service
 * when that service could be set up. The constructor sets the service up only if canWriteSettings
 * passes; otherwise events are only logged. reportCard maps a card type number to an event name
 * and goes through reportEvent.
 */
package com.renrelix.fsdk.callmonitor.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.renrelix.fsdk.core.SdkHelper;

import java.lang.reflect.Method;

public class SpamReporter {
    /**
     * Stays null when setup is skipped or throws; reportEvent checks it before forwarding.
     */
    private volatile static com.dianxinos.dxservice.core.b dxService;
    private volatile static SpamReporter instance = null;

    private SpamReporter() {
        if (!canWriteSettings()) {
            Logger.warn("DX", "!!!!!!!canWriteSettings ======");
        } else {
            try {
                dxService = com.dianxinos.dxservice.core.b.a(SdkHelper.appContext);
                dxService.a();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Double-checked locking; volatile on instance keeps other threads from seeing a partly built
     * object.
     */
    public static SpamReporter getInstance() {
        if (instance == null) {
            synchronized (SpamReporter.class) {
                if (instance == null) {
                    instance = new SpamReporter();
                }
            }
        }
        return instance;
    }

    public void reportEvent(String event, String value) {
        Logger.info("REPORT", event + ":" + value);
        if (dxService != null) {
            dxService.a();
            dxService.a(event, value, 1);
        }
    }

    private boolean canWriteSettings() {
        // From API 23 the answer comes from Settings.System.canWrite, looked up by reflection;
        // below that, or if the reflective call throws, the result is true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                Method methodCanWriteSettings = Settings.System.class
                        .getDeclaredMethod("canWrite", Context.class);
                    return Boolean.parseBoolean(methodCanWriteSettings.invoke(Settings.System.class,SdkHelper.appContext).toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    public void reportCard(int type, String content) {
        // Types 1 to 8 each map to their own event name; any other value, such as 0 or 9, reports
        // as "outgoingstr".
        if (type == 1) {
            getInstance().reportEvent("spamcard", content);
        } else if (type == 2) {
            getInstance().reportEvent("spamcard2", content);
        } else if (type == 3) {
            getInstance().reportEvent("infocard", content);
        } else if (type == 7) {
            getInstance().reportEvent("misscard2", content);
        } else if (type == 6) {
            getInstance().reportEvent("misscard", content);
        } else if (type == 5) {
            getInstance().reportEvent("tagcard", content);
        } else if (type == 4) {
            getInstance().reportEvent("infocard2", content);
        } else if (type == 8) {
            getInstance().reportEvent("outgoingcon", content);
        } else {
            getInstance().reportEvent("outgoingstr", content);
        }
    }


}
