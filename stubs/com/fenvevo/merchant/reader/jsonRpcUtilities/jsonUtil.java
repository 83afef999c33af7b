// Stand-in for the card-reader SDK's jsonUtil (not served by any registry): only what the tree's
// card-reader code (com.fenvevo.merchant) sets and calls.
package com.fenvevo.merchant.reader.jsonRpcUtilities;

import org.json.JSONObject;

public class jsonUtil {
    /** The value under the key as text (objects and arrays in their JSON form), or null. */
    public static String getString(JSONObject json, String key) {
        Object value = json.opt(key);
        return value == null || value == JSONObject.NULL ? null : value.toString();
    }

    /** The boolean under the key, or the default when absent; another kind of value throws ClassCastException. */
    public static Boolean getBool(JSONObject json, String key, Boolean defaultValue) {
        Object value = json.opt(key);
        return value == null ? defaultValue : (Boolean) value;
    }
}
