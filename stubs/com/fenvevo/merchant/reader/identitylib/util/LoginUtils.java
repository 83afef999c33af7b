// Stand-in for the card-reader SDK's LoginUtils (not served by any registry): only what the tree's
// card-reader code (com.fenvevo.merchant) sets and calls.
package com.fenvevo.merchant.reader.identitylib.util;

public class LoginUtils {
    /** Without stored credentials nobody can be logged in at once. */
    public static boolean canLogInImmediately() {
        return false;
    }
}
