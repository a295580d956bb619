// Stand-in for the maker's common module (com.common.module): app settings kept in SharedPreferences.
package com.common.module.storage;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPref {

    private final SharedPreferences prefs;

    private AppPref(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("app_pref", Context.MODE_PRIVATE);
    }

    // Not cached: the platform caches the preferences file, and a new application (as in each test) gets its own.
    public static AppPref getInstance(Context context) {
        return new AppPref(context);
    }

    public boolean getValue(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public int getValue(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public float getValue(String key, float defValue) {
        return prefs.getFloat(key, defValue);
    }

    public void setValue(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void setValue(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void setValue(String key, float value) {
        prefs.edit().putFloat(key, value).apply();
    }
}
