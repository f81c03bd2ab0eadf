/*
 * Reads and writes string and int values in one private preferences file named "second". The
 * static getters and savers go through prefs(), which opens that file through the application
 * instance, so callers need no Context. Land gives the same file to code that already holds a
 * Context.
 */
package com.dorderia.current.network.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorderia.current.network.SecondApplication;

/**
 * The app's stored values (tokens, saved address, profile, settings) in one SharedPreferences file.
 */
public class SharedUtil {
    /**
     * Going through getApplicationContext means any Context, an activity included, yields the same
     * file without the preferences holding on to that activity.
     */
    public static SharedPreferences Land(Context context) {
        return context.getApplicationContext().getSharedPreferences("second", Context.MODE_PRIVATE);
    }

    private static SharedPreferences prefs() {
        return Land(SecondApplication.getSecondApplication());
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    /**
     * apply writes to disk in the background, but the in-memory values change at once, so a
     * getString right after already sees the new value.
     */
    public static void saveString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static void saveInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }
}
