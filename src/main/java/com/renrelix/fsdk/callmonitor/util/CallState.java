/*
 * Holds one process-wide call state code, starting at 1, and a number; setState alone keeps the
 * number from the last setStateWithNumber.
 */
package com.renrelix.fsdk.callmonitor.util;

/**
 * 标记通话时的phoneStatus
 */
public class CallState {

    public static CallState INSTANCE = new CallState();

    private int state = 1;

    private String number;

    public void setState(int state) {
        this.state = state;
    }

    public void setStateWithNumber(int state, String number) {
        this.state = state;
        this.number = number;
    }

    public int getState() {
        return state;
    }

    public String getNumber() {
        return number;
    }

    private CallState() {
    }

}
