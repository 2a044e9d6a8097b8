/*
 * Keeps one shared on/off flag for the notification, starting on; volatile makes a write from one
 * thread, such as the delete receiver turning it off, visible to later reads elsewhere.
 */
package com.nortalin.cpucooler.cooldown.cpuguard.ui;

/**
 * Holds whether the app's notification is on.
 */
public class NotificationSettings {

    private static final NotificationSettings INSTANCE = new NotificationSettings();

    private volatile boolean enabled = true;

    public static NotificationSettings getInstance() {
        return INSTANCE;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
