/*
 * Turns a lookup response JSON into a PhoneNumberInfo by reading status.code and, only when it is
 * 0, copying the fields of the data object. Any missing key or wrongly typed value ends in null
 * rather than a partly filled object.
 */
package com.renrelix.fsdk.callmonitor.api;

import com.renrelix.fsdk.callmonitor.model.PhoneNumberInfo;

import org.json.JSONObject;

public class NumberInfoParser {
    public PhoneNumberInfo parse(JSONObject jsonObject) {
        PhoneNumberInfo numberInfo = null;
        try {
            JSONObject statusJson = jsonObject.getJSONObject("status");
            int code = statusJson.getInt("code");
            // Any code other than 0 returns null without reading data, so title, tag and the rest
            // are never looked at.
            if (code == 0) {
                numberInfo = new PhoneNumberInfo();
                JSONObject dataJson = jsonObject.getJSONObject("data");
                numberInfo.title = dataJson.getString("title");
                // name is not a field of its own in the response; it repeats title.
                numberInfo.name = numberInfo.title;
                numberInfo.tag = dataJson.getString("tag");
                numberInfo.location = dataJson.getString("loc");
                numberInfo.carrier = dataJson.getString("carrier");
                numberInfo.callReason = dataJson.getInt("type");
                numberInfo.e164 = dataJson.getString("e164");
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Reset because the object already exists once code is 0, so a key missing midway
            // through data still yields null.
            numberInfo = null;
        }
        return numberInfo;
    }
}
