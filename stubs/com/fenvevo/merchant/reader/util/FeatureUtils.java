// Stand-in for the card-reader SDK's FeatureUtils (not served by any registry): only what the tree's
// card-reader code (com.fenvevo.merchant) sets and calls.
package com.fenvevo.merchant.reader.util;

public class FeatureUtils {
    /** Development feature switches are off in this build. */
    public static boolean isFeatureEnabled(String feature) {
        return false;
    }
}
