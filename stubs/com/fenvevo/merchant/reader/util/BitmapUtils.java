// Stand-in for the card-reader SDK's BitmapUtils (not served by any registry): only what the tree's
// card-reader code (com.fenvevo.merchant) sets and calls.
package com.fenvevo.merchant.reader.util;

import android.content.Context;
import java.util.Map;

public class BitmapUtils {
    /** The image for the screen density: the map is keyed by density name (mdpi, hdpi, xhdpi, ...). */
    public static String getImageUrlForScreenConfiguration(Context context, Map<String, String> images) {
        float density = context.getResources().getDisplayMetrics().density;
        String key = density >= 4 ? "xxxhdpi" : density >= 3 ? "xxhdpi" : density >= 2 ? "xhdpi" : density >= 1.5 ? "hdpi" : "mdpi";
        String url = images.get(key);
        return url != null || images.isEmpty() ? url : images.values().iterator().next();
    }
}
