// Stand-in for the fenvevo SDK's storage factory (not served by any registry): builds a
// PreferenceStorage over the app's SharedPreferences file of the given name.
package com.fenvevo.base.common.storage;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;

public class PreferenceStorageBuilder {

    private final Context mContext;

    @Inject
    public PreferenceStorageBuilder(Context context) {
        mContext = context;
    }

    public PreferenceStorage build(String name) {
        final SharedPreferences preferences = mContext.getSharedPreferences(name, Context.MODE_PRIVATE);
        return new PreferenceStorage() {
            @Override
            public void put(String key, int value) {
                preferences.edit().putInt(key, value).apply();
            }

            @Override
            public void put(String key, long value) {
                preferences.edit().putLong(key, value).apply();
            }

            @Override
            public void put(String key, String value) {
                preferences.edit().putString(key, value).apply();
            }

            @Override
            public void put(String key, boolean value) {
                preferences.edit().putBoolean(key, value).apply();
            }

            @Override
            public boolean contains(String key) {
                return preferences.contains(key);
            }

            @Override
            public boolean getBoolean(String key, boolean defaultValue) {
                return preferences.getBoolean(key, defaultValue);
            }

            @Override
            public int getInt(String key, int defaultValue) {
                return preferences.getInt(key, defaultValue);
            }

            @Override
            public long getLong(String key, long defaultValue) {
                return preferences.getLong(key, defaultValue);
            }

            @Override
            public String getString(String key) {
                return preferences.getString(key, null);
            }

            @Override
            public void remove(String key) {
                preferences.edit().remove(key).apply();
            }
        };
    }
}
