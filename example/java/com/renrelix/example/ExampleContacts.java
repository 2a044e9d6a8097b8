/*
 * Serves an in-memory contact list through a ContentProvider, answering by URI: a phone lookup
 * returns the ids of matching numbers, the contacts URI returns one id with its name, and any
 * other URI returns every number as a phone row. Ids are not stored but derived from each number's
 * position in CONTACTS, so the three answers agree only while the map keeps its order between
 * queries.
 */
package com.renrelix.example;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.telephony.PhoneNumberUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The phone's contacts, as the contacts provider answers the SDK's three queries: all phone
 * rows, the contact id of a number, and a contact's display name.
 */
public class ExampleContacts extends ContentProvider {

    /** Number to name, in the order they were added; a contact's id is its place, from 1. */
    public static final Map<String, String> CONTACTS = new LinkedHashMap<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<String> numbers = new ArrayList<>(CONTACTS.keySet());
        String path = uri.toString();
        // The lookup URI carries the number as its last segment; every stored number that
        // PhoneNumberUtils.compare deems equal adds a row, so the cursor may hold several ids or
        // none.
        if (path.startsWith(ContactsContract.PhoneLookup.CONTENT_FILTER_URI.toString())) {
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.PhoneLookup._ID});
            for (int i = 0; i < numbers.size(); i++) {
                if (PhoneNumberUtils.compare(numbers.get(i), uri.getLastPathSegment())) {
                    // With numbers [a, b] and only b matching, the single row holds id 2.
                    cursor.addRow(new Object[]{String.valueOf(i + 1)});
                }
            }
            return cursor;
        }
        if (path.equals(ContactsContract.Contacts.CONTENT_URI.toString())) {
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME});
            // The id must come as a decimal first selection argument, or parseInt throws; an id
            // outside 1..size, such as 3 with two contacts, yields an empty cursor.
            int id = Integer.parseInt(selectionArgs[0]);
            if (id >= 1 && id <= numbers.size()) {
                cursor.addRow(new Object[]{id, CONTACTS.get(numbers.get(id - 1))});
            }
            return cursor;
        }
        // Every other URI gets all numbers as rows of id, number and 0 in that column order, so
        // the caller's projection must name exactly three columns.
        MatrixCursor cursor = new MatrixCursor(projection);
        for (int i = 0; i < numbers.size(); i++) {
            cursor.addRow(new Object[]{i + 1, numbers.get(i), 0});
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
