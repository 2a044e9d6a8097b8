/*
 * Holds one number lookup's result and flattens it to a Parcel and back so it can travel in intent
 * extras, as the ad card's call_info extra does. The Parcel constructor must read fields in
 * exactly the order writeToParcel writes them (six strings, the int callReason, then e164), or
 * every later field shifts.
 */
package com.renrelix.fsdk.callmonitor.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 号码查询结果
 */
public class PhoneNumberInfo implements Parcelable {

    public String number;
    // 卡片上显示的名字：联系人名或查询到的title
    public String name;
    public String title;
    public String tag;
    public String location;
    public String carrier;
    // 号码类型：13、14 骚扰，15 诈骗
    public int callReason;
    public String e164;

    public PhoneNumberInfo() {
    }

    protected PhoneNumberInfo(Parcel in) {
        number = in.readString();
        name = in.readString();
        title = in.readString();
        tag = in.readString();
        location = in.readString();
        carrier = in.readString();
        callReason = in.readInt();
        e164 = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(number);
        dest.writeString(name);
        dest.writeString(title);
        dest.writeString(tag);
        dest.writeString(location);
        dest.writeString(carrier);
        dest.writeInt(callReason);
        dest.writeString(e164);
    }

    /**
     * Android finds this public static field by the name CREATOR to rebuild instances from a
     * Parcel; newArray supplies typed arrays of the given size.
     */
    public static final Creator<PhoneNumberInfo> CREATOR = new Creator<PhoneNumberInfo>() {
        @Override
        public PhoneNumberInfo createFromParcel(Parcel in) {
            return new PhoneNumberInfo(in);
        }

        @Override
        public PhoneNumberInfo[] newArray(int size) {
            return new PhoneNumberInfo[size];
        }
    };
}
