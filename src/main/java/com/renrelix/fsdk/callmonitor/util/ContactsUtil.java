/*
 * Gathers helpers that all work through SdkHelper.appContext: contact lookups in the contacts
 * provider, a network check, a promotion gate and an insert-contact launcher. canShowPromotion
 * needs both a local check, combining isNetworkAvailable with isCallerIdAppInstalled being false,
 * and an isEnabled answer fetched through the ReceiverRegistry proxy for CardStateSource. Each
 * contact query closes its cursor in finally and turns errors into false, null or an empty string.
 * getContactNameOrNumber chains lookupContactId and lookupDisplayName and falls back to the given
 * number.
 */
package com.renrelix.fsdk.callmonitor.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.ContactsContract;
import android.telephony.PhoneNumberUtils;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.renrelix.fsdk.callmonitor.model.PhoneNumberInfo;
import com.renrelix.fsdk.callmonitor.proxy.ReceiverRegistry;
import com.renrelix.fsdk.core.CardStateSource;
import com.renrelix.fsdk.core.SdkHelper;

public class ContactsUtil {

    /**
     * Columns for hasContact, which reads index 1, the phone number.
     */
    public static final String[] CONTACT_PROJECTION = new String[] {
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.TIMES_CONTACTED };

    public static boolean canShowPromotion(int type) {
        boolean localSwitch = isNetworkAvailable() && !isCallerIdAppInstalled();
        boolean otherSwitch = false;
        try {
            // The answer comes from the first registered receiver implementing CardStateSource;
            // any exception leaves otherSwitch false, which refuses the promotion.
            otherSwitch = ReceiverRegistry.getInstance().getProxy(CardStateSource.class).isEnabled(type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.debug("RenreLixUtil", "isCanShowPromotion localSwitch " + localSwitch
                + " otherSwitch : " + otherSwitch + " type : " + type);
        // Both gates must pass; for example, Wi-Fi up and the package absent, but the receiver
        // answering false, still gives false.
        return localSwitch && otherSwitch;
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager mgr = (ConnectivityManager) SdkHelper.appContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = mgr.getActiveNetworkInfo();
        // With no active network the method falls through to false.
        if (info != null) {
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return info.isAvailable();
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                // Mobile counts only when it is available and its subtype is not GPRS or EDGE, so
                // an available EDGE connection gives false; other network types give false.
                return info.getSubtype() != TelephonyManager.NETWORK_TYPE_GPRS
                        && info.getSubtype() != TelephonyManager.NETWORK_TYPE_EDGE
                        && info.getType() != ConnectivityManager.TYPE_MOBILE_DUN && info.isAvailable();
            }
        }
        return false;
    }

    public static boolean isCallerIdAppInstalled() {
        Context context = SdkHelper.appContext;
        try {
            // Presence is tested by package name alone; NameNotFoundException means absent and
            // ends in false.
            PackageInfo packageinfo = context.getPackageManager().getPackageInfo(
                    "com.whosthat.callerid", PackageManager.GET_ACTIVITIES);
            if (packageinfo == null) {
                return false;
            }
            return true;
        } catch (PackageManager.NameNotFoundException e) {// Can't find application with give package name
            e.printStackTrace();
        }
        return false;
    }

    public static boolean hasContact(String phone) {
        long startTime = System.currentTimeMillis();
        Cursor cursor = null;
        try {
            Context context = SdkHelper.appContext;
            // Reads every phone row without a selection and checks each with
            // PhoneNumberUtils.compare, stopping at the first match, so the logged time grows with
            // the contact list.
            cursor = context.getContentResolver().query( ContactsContract
                            .CommonDataKinds.Phone.CONTENT_URI, CONTACT_PROJECTION, null, null,
                    null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String num = cursor.getString(1);
                    if (PhoneNumberUtils.compare(phone, num)) {
                        Logger.warn("ContactsHelper",
                                "success.useTime:" + (System.currentTimeMillis() - startTime));
                        return true;
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        Logger.warn("ContactsHelper", "fail.useTime:" + (System.currentTimeMillis() - startTime));
        return false;
    }

    public static String getContactNameOrNumber(String phone) {
        // Starts as the input, so a number with no contact or no display name comes back
        // unchanged.
        String result = phone;
        String id = lookupContactId(result);
        if (!TextUtils.isEmpty(id)) {
            String lookupDisplayName = lookupDisplayName(id);
            if (!TextUtils.isEmpty(lookupDisplayName)) {
                result = lookupDisplayName;
            }
        }
        return result;
    }

    public static String lookupContactId(String phoneNumber) {
        String id = null;
        Cursor phones = null;

        try {
            // The number is added, encoded, as a path segment of the phone lookup filter URI, so
            // the provider matches it as a phone number.
            Uri contactUri = Uri.withAppendedPath(
                    ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber));

            phones = SdkHelper.appContext.getContentResolver().query(contactUri,
                    new String[] { ContactsContract.PhoneLookup._ID }, null, null, null);
            // Only the first matching row's id is used; null means no match or a failed query, and
            // getContactNameOrNumber then skips the name lookup.
            if (phones != null && phones.getCount() > 0) {
                phones.moveToFirst();
                int idColumnIndex = phones
                        .getColumnIndexOrThrow(ContactsContract.PhoneLookup._ID);
                id = phones.getString(idColumnIndex);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (phones != null) {
                phones.close();
            }
        }
        return id;
    }

    public static String lookupDisplayName(String contactId) {
        // Empty rather than null on a miss, which callers test with TextUtils.isEmpty.
        String displayName = "";
        Cursor cursor = null;
        try {
            cursor = SdkHelper.appContext.getContentResolver().query(
                    ContactsContract.Contacts.CONTENT_URI, null,
                    ContactsContract.Contacts._ID + " = ?", new String[] { contactId }, null);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    if (cursor.moveToNext()) {
                        displayName = cursor.getString(cursor
                                .getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return displayName;
    }

    public static void addToContacts(PhoneNumberInfo phoneNumberInfo) {

        // Opens the system insert-contact screen prefilled with the number and, when present, the
        // name; nothing is saved until the user confirms there.
        Uri uri = Uri.withAppendedPath(Uri.parse("content://com.android.contacts"), "contacts");
        Intent insertIntent = new Intent(Intent.ACTION_INSERT, uri);
        insertIntent.putExtra(ContactsContract.Intents.Insert.PHONE, phoneNumberInfo.number);
        if (phoneNumberInfo.name != null) {
            insertIntent.putExtra(ContactsContract.Intents.Insert.NAME, phoneNumberInfo.name);
        }
        // Starting an activity from an application context requires FLAG_ACTIVITY_NEW_TASK.
        insertIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        SdkHelper.appContext.startActivity(insertIntent);
    }

    public static void waitForNetwork() {
        // Pauses one fixed 2000 ms only when offline and returns without rechecking, so the
        // network may still be down afterwards.
        if (!isNetworkAvailable()) {
            try {
                Thread.sleep(2000);
            }catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

}
