package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import resources.R;
import androidx.appcompat.view.ContextThemeWrapper;

/*
 * Wraps a context in the theme overlay given by its materialThemeOverlay attribute.
 */
public final class ContextThemes
{
    public static final int[] THEME_ATTRS = { android.R.attr.theme,   R.attr.theme  };
    public static final int[] OVERLAY_ATTRS = { R.attr.materialThemeOverlay    };

    public static Context wrap( Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes )
    {
        // Resolves the overlay from the view attributes, then the default style attribute, then
        // the default style resource; 0 means no overlay is set.
        TypedArray ta = context.obtainStyledAttributes( attrs, OVERLAY_ATTRS, defStyleAttr, defStyleRes );
        int themeResId = ta.getResourceId( 0, 0 );
        ta.recycle();

        final boolean isThemeWrapper = context instanceof ContextThemeWrapper;

        // Skips wrapping when there is no overlay or the context is already a ContextThemeWrapper with
        // the same overlay, so nested views do not stack identical wrappers.
        final boolean needsTheme =  themeResId != 0 &&  ( !isThemeWrapper || (  ( ContextThemeWrapper)context ).getThemeResId() != themeResId );
        if( needsTheme )
        {
            final ContextThemeWrapper wrappedContext = new ContextThemeWrapper( context, themeResId );
            // Reads android:theme and the app theme attribute from the original context so an
            // explicit view theme is layered over the overlay.
            ta = context.obtainStyledAttributes( attrs, THEME_ATTRS );
            int androidThemeResId = ta.getResourceId( 0, 0 );
            int appThemeResId = ta.getResourceId( /* index= */ 1, 0 );
            ta.recycle();

            // android:theme wins when both are set; the app theme attribute is the fallback.
            int targetThemeResId = androidThemeResId != 0 ? androidThemeResId : appThemeResId;
            // Applied with force=true so values from the view theme replace those already set by
            // the overlay.
            if( targetThemeResId != 0 ) wrappedContext.getTheme().applyStyle( targetThemeResId, true );

            return wrappedContext;
        }
        else
        {
            return context;
        }
    }
}
