/*
 * Lazily builds one shared instance holding two typefaces made by family name from the system
 * fonts, medium sans-serif as primary and regular sans-serif as secondary; both are fixed once
 * built.
 */
package com.nortalin.cpucooler.cooldown.utils;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The app's typefaces, taken from the fonts the system has.
 */
public class TypefaceManager {

    private static TypefaceManager instance;

    private final Typeface primaryTypeface;
    private final Typeface secondaryTypeface;

    private TypefaceManager() {
        primaryTypeface = Typeface.create("sans-serif-medium", Typeface.NORMAL);
        secondaryTypeface = Typeface.create("sans-serif", Typeface.NORMAL);
    }

    /**
     * Synchronized so two threads making the first call can't each build an instance; every later
     * call returns the same one.
     */
    public static synchronized TypefaceManager getInstance(Context context) {
        if (instance == null) {
            instance = new TypefaceManager();
        }
        return instance;
    }

    public Typeface getPrimaryTypeface() {
        return primaryTypeface;
    }

    public Typeface getSecondaryTypeface() {
        return secondaryTypeface;
    }
}
