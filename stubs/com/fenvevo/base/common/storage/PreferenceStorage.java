// Stand-in for the fenvevo SDK's key/value storage (not served by any registry).
package com.fenvevo.base.common.storage;

public interface PreferenceStorage {

    void put(String key, int value);

    void put(String key, long value);

    void put(String key, String value);

    void put(String key, boolean value);

    boolean contains(String key);

    boolean getBoolean(String key, boolean defaultValue);

    int getInt(String key, int defaultValue);

    long getLong(String key, long defaultValue);

    /** Null when the key holds no value. */
    String getString(String key);

    void remove(String key);
}
