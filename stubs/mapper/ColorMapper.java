// Stand-in for the fenvevo design library's colour helper (not served by any registry).
package mapper;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.appcompat.content.res.AppCompatResources;

public final class ColorMapper {

    private ColorMapper() {
    }

    public static ColorStateList toColorStateList(int colorRes, Context context) {
        return AppCompatResources.getColorStateList(context, colorRes);
    }
}
