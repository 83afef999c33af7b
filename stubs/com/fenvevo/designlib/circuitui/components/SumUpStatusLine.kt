// Stand-in for the fenvevo design library's status line (the library is not served by any
// registry): a short status text with an optional leading icon, coloured by its style.
package com.fenvevo.designlib.circuitui.components

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import model.StatusStyle

class SumUpStatusLine @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun setIcon(icon: StatusLineIcon?) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(icon?.iconRes ?: 0, 0, 0, 0)
    }

    fun setStyle(style: StatusStyle) {
        setTextColor(context.colorStateList(style.textColorRes))
    }

    /** The icons a status line can lead with; the attribute value picks one. */
    enum class StatusLineIcon(val value: Int, @DrawableRes val iconRes: Int)
}
