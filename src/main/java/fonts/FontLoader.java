/*
 * A static helper with no instances; a non-zero id goes to ResourcesCompat.getFont, which returns
 * the typeface for that font resource.
 */
package fonts;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/**
 * Loads a font resource for a view's styled attribute; 0 (the attribute is not set) gives no font,
 * so the view keeps its default typeface.
 */
public final class FontLoader {

    private FontLoader() {
    }

    public static Typeface loadFont(int fontId, Context context) {
        return fontId == 0 ? null : ResourcesCompat.getFont(context, fontId);
    }
}
