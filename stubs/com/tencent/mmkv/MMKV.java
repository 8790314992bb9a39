/*
 * Stand-in for Tencent MMKV, whose native store does not load on a JVM: the calls the app makes,
 * kept in one SharedPreferences file of the application.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {
    private static Context appContext;
    private static MMKV defaultInstance;
    private final SharedPreferences preferences;

    private MMKV(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static String initialize(Context context) {
        appContext = context.getApplicationContext();
        defaultInstance = null;
        return appContext.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV defaultMMKV() {
        if (appContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        if (defaultInstance == null) {
            defaultInstance = new MMKV(appContext.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE));
        }
        return defaultInstance;
    }

    /** Like MMKV, a key that holds a value of another type reads as missing. */
    public float getFloat(String key, float defaultValue) {
        Object value = preferences.getAll().get(key);
        return value instanceof Float ? (Float) value : defaultValue;
    }

    public MMKV putFloat(String key, float value) {
        preferences.edit().putFloat(key, value).commit();
        return this;
    }

    public String getString(String key, String defaultValue) {
        Object value = preferences.getAll().get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    public MMKV putString(String key, String value) {
        preferences.edit().putString(key, value).commit();
        return this;
    }
}
