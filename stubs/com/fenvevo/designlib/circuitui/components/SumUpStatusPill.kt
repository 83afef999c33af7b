// Stand-in for the fenvevo design library's status pill (the library is not served by any
// registry): a short status text on a rounded background, coloured by its style.
package com.fenvevo.designlib.circuitui.components

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.fenvevo.designlib.circuitui.R
import model.StatusPillStyle
import model.StatusStyle

class SumUpStatusPill @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        gravity = Gravity.CENTER
        setBackgroundResource(R.drawable.sumup_status_pill_background_shape)
        val padding = resources.getDimensionPixelSize(R.dimen.sumup_status_badge_padding)
        setPaddingRelative(padding, 0, padding, 0)
    }

    fun setStyle(style: StatusStyle) {
        setTextColor(context.colorStateList(style.textColorRes))
    }

    fun setStyle(style: StatusPillStyle) {
        setTextColor(context.colorStateList(style.textColorRes))
    }
}
