/*
 * A plain View whose background drawable comes from an IndeterminateStyle chosen by a styled
 * attribute, with Neutral as the default.
 */
package com.fenvevo.designlib.circuitui.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import model.IndeterminateStyle
import res.R.styleable as ResourceStyleables

class SumUpIndeterminate : View {

    private var style: IndeterminateStyle = IndeterminateStyle.Neutral

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int = 0,
    ) : super(context, attrs, defStyleAttr) {
        context.theme.obtainStyledAttributes(
            attrs,
            ResourceStyleables.SumUpIndeterminate,
            defStyleAttr,
            0,
        ).apply {
            try {
                val buttonStyle = getInt(
                    ResourceStyleables.SumUpIndeterminate_sumupIndeterminateStyle,
                    style.value,
                )
                // An attribute int that matches no style value keeps Neutral instead of failing
                // the lookup.
                style = IndeterminateStyle.values()
                    .firstOrNull { buttonStyle == it.value }
                    ?: style
            } finally {
                recycle()
            }
        }
        // This runs after the TypedArray is recycled and applies the resolved style's background.
        // setStyle is private, so the style is fixed at construction.
        setStyle(style)
    }

    private fun setStyle(style: IndeterminateStyle) {
        background = ContextCompat.getDrawable(context, style.backgroundRes)
    }
}
