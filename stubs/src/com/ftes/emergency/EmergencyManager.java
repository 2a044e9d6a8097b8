/*
 * Stand-in for the outside emergency module com.ftes.emergency: it has nothing to announce, so
 * the title's red point never shows.
 */
package com.ftes.emergency;

public class EmergencyManager {

    private static final EmergencyManager INSTANCE = new EmergencyManager();

    public static EmergencyManager getInstance() {
        return INSTANCE;
    }

    public boolean shouldShowRedPoint() {
        return false;
    }
}
