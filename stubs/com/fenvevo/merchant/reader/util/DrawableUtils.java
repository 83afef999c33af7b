// Stand-in for the card-reader SDK's DrawableUtils (not served by any registry): only what the tree's
// card-reader code (com.fenvevo.merchant) sets and calls.
package com.fenvevo.merchant.reader.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import androidx.appcompat.content.res.AppCompatResources;

public class DrawableUtils {
    /** The drawable tinted with the colour that the theme attribute holds. */
    public static Drawable getColoredDrawable(Context context, int drawableRes, int colorAttr) {
        Drawable drawable = AppCompatResources.getDrawable(context, drawableRes).mutate();
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(colorAttr, value, true)) {
            drawable.setTint(value.data);
        }
        return drawable;
    }
}
