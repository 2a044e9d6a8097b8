package com.renrelix.example;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;

import com.nortalin.cpucooler.cooldown.BatteryMonitor;
import com.renrelix.fsdk.core.SdkHelper;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The app that embeds the SDK: at its start it installs the SDK, hands in its callbacks, the nine
 * ad slot ids and the ad quota config, starts the fake spam card timer and records the battery
 * state.
 */
public class ExampleApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        SdkHelper.init(this);
        SdkHelper.registerListener(new ExampleActions());
        SdkHelper.setConfig(101, 102, 103, 104, 105, 106, 107, 108, 109);
        SdkHelper.isBlocked(readAdConfig());
        SdkHelper.startFakeSpamCardTimer();
        // The battery broadcast is sticky, so on a device the last state is delivered as soon as
        // the receiver is registered.
        registerReceiver(BatteryMonitor.getInstance(), new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    private static String readAdConfig() {
        // The config is read from the classpath root. If it is missing, in is null and
        // readAllBytes throws a NullPointerException, which stops the app at start.
        try (InputStream in = ExampleApp.class.getResourceAsStream("/ad_config.json")) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // An unreadable config stops the app at start instead of letting it run without one.
            throw new IllegalStateException(e);
        }
    }
}
