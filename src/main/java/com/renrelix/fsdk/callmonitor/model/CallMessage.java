/*
 * Holds one call event (time, state, number, filtered flag) that can be passed as a Parcel, and
 * uses static state to decide whether each event should be dropped. shouldFilter first fills an
 * empty number from CallState.INSTANCE. While nothing has been seen yet, it drops events unless
 * the state is ringing or 3, and it also drops a ringing event that arrives within 7.5 s of
 * resetFilter. Otherwise it drops only repeats of the same number and state. Calling resetFilter
 * clears the seen list and records the time the ringing check measures from. The contact flag and
 * name are static and shared by every instance, and reading a Parcel overwrites them.
 */
package com.renrelix.fsdk.callmonitor.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.renrelix.fsdk.callmonitor.util.CallState;
import com.renrelix.fsdk.callmonitor.util.Logger;

import java.util.ArrayList;

/**
 * 通话的数据bean
 */
public class CallMessage implements Parcelable {

    // 通话时间戳
    public long timestamp;
    // 是否已过滤
    public boolean filtered = false;
    //call state
    public int callState;
    //phone number
    public String phoneNumber;

    /**
     * Static, so one name is shared by all instances; it is changed by setContactName and also
     * whenever a Parcel is read.
     */
    private static String contactName = null;

    private static boolean inContact;

    public CallMessage() {
        timestamp = System.currentTimeMillis();
    }

    public CallMessage(int callState, String phoneNumber, boolean isFiltered) {
        this.timestamp = System.currentTimeMillis();
        this.callState = callState;
        this.filtered = isFiltered;
        this.phoneNumber = phoneNumber;
    }

    /**
     * Reads in exactly the order writeToParcel writes; changing one order without the other
     * misreads every later field. The last two reads assign the shared static contact fields, not
     * per-instance ones.
     */
    protected CallMessage(Parcel in) {
        timestamp = in.readLong();
        filtered = in.readByte() != 0;
        callState = in.readInt();
        phoneNumber = in.readString();
        inContact = in.readByte() != 0; // 通话是否是contact 的电话
        contactName = in.readString(); // contact 的名字
    }

    /**
     * Maps broadcast state strings to CALL_STATE values; an unrecognised or null string leaves
     * callState at its default 0, which equals CALL_STATE_IDLE.
     */
    public CallMessage(String receivedState, String phoneNumber) {
        this.timestamp = System.currentTimeMillis();
        if (TelephonyManager.EXTRA_STATE_IDLE.equals(receivedState)) {
            callState = TelephonyManager.CALL_STATE_IDLE;
        } else if (TelephonyManager.EXTRA_STATE_RINGING.equals(receivedState)) {
            callState = TelephonyManager.CALL_STATE_RINGING;
        } else if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(receivedState)) {
            callState = TelephonyManager.CALL_STATE_OFFHOOK;
        }
        this.phoneNumber = phoneNumber;
    }

    /**
     * Returns false only when both the message's own number and CallState's number are empty;
     * otherwise the message is left holding a non-empty number, filled in place if needed.
     */
    private static boolean ensurePhoneNumber(CallMessage msg) {
        if (TextUtils.isEmpty(msg.phoneNumber)) {
            String number = CallState.INSTANCE.getNumber();
            Logger.verbose("CallMessage", "isPhoneNumberNormal phoneNumber " + number);
            if (!TextUtils.isEmpty(number)) {
                msg.phoneNumber = number;
            } else { // 仍为空，视为异常数据
                return false;
            }
        }
        return true;
    }

    /**
     * Number+state strings seen since the last resetFilter; it only grows until the next reset.
     */
    private static ArrayList<String> sFilterArray = new ArrayList<>();
    private static long sBeforeTime = 0;

    public static void resetFilter() {
        Logger.verbose("CallMessage", " resetFilterCallMessage >>> ");
        sFilterArray.clear();
        sBeforeTime = System.currentTimeMillis();
    }

    public static boolean shouldFilter(CallMessage msg) {
        if (!ensurePhoneNumber(msg)) {
            Logger.debug("CallMessage", " !!! not is PhoneNumberNormal callState " + msg.callState);
            return true;
        }
        Logger.verbose("CallMessage", " isFilterCallMessage sFilterArray size " + sFilterArray.size() + " callState : " + msg.callState);
        // With nothing seen yet, only a ringing state (1) or state 3 may start a sequence, so an
        // idle or off-hook event arriving first is dropped.
        if (sFilterArray.size() == 0 && msg.callState != TelephonyManager.CALL_STATE_RINGING && msg.callState != 3) {
            Logger.verbose("CallMessage", " size == 0 && callState != TelephonyManager.CALL_STATE_RINGING ");
            return true;
        }
        if (sFilterArray.size() == 0 && msg.callState == TelephonyManager.CALL_STATE_RINGING) {
            long currentTime = System.currentTimeMillis();
            // 判断回调时间的间隔
            long interval = Math.abs(currentTime - sBeforeTime);
            Logger.verbose("CallMessage", "isFilterCallMessage sBeforeTime " + sBeforeTime + " interval " + interval);
            // sBeforeTime 0 means resetFilter has not run yet, so the check is skipped; e.g. reset
            // at 10000 ms and ring at 15000 ms gives interval 5000 < 7500, so the event is
            // dropped.
            if (sBeforeTime != 0 && interval < 7500) { // 短时间内重复的判定
                return true;
            }
        }

        boolean isFilter = true;
        // Plain concatenation with no separator, e.g. number "123" with state 1 gives "1231".
        String callInfo = msg.phoneNumber + msg.callState;
        // The first occurrence of a number+state pair passes and is recorded; any later identical
        // pair is dropped.
        if (!sFilterArray.contains(callInfo)) {
            sFilterArray.add(callInfo);
            isFilter = false;
        }
        Logger.verbose("CallMessage", " isFilterCallMessage isFilter " + isFilter);
        return isFilter;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(timestamp);
        dest.writeByte((byte) (filtered ? 1 : 0));
        dest.writeInt(callState);
        dest.writeString(phoneNumber);
        // Writes the shared static contact values, so each Parcel carries whatever was last set,
        // not something tied to this message.
        dest.writeByte((byte) (inContact ? 1 : 0));
        dest.writeString(contactName);
    }

    public static final Creator<CallMessage> CREATOR = new Creator<CallMessage>() {
        @Override
        public CallMessage createFromParcel(Parcel in) {
            return new CallMessage(in);
        }

        @Override
        public CallMessage[] newArray(int size) {
            return new CallMessage[size];
        }
    };

    public static void setContact(boolean isContact) {
        Logger.debug("SDK", " Contact :" + isContact);
        inContact = isContact;
    }

    public static void setContactName(String contactName) {
        Logger.debug("SDK", " setContactName:" + contactName);
        CallMessage.contactName = contactName;
    }


    public static String getContactName() {
        return contactName;
    }

    public static boolean isContact() {
        return inContact;
    }
}
