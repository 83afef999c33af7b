// Stand-in for the card-reader SDK's ReaderPreferencesManager (not served by any registry): only what the tree's
// card-reader code (com.fenvevo.merchant) sets and calls.
package com.fenvevo.merchant.reader.managers;

import android.content.Context;
import android.content.SharedPreferences;

public class ReaderPreferencesManager {
    public Context mContext;
    public SharedPreferences mPreferences;
}
