/*
 * Lays out stacked toast views in a single vertical column. Neighbouring children are separated by
 * a divider drawable painted in the transparent color, so the divider adds empty space and shows
 * nothing.
 */
package com.fenvevo.designlib.circuitui.components

import com.fenvevo.designlib.circuitui.R
import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import java.util.ArrayDeque

internal class StackOfToastsLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val displayHeight = Resources.getSystem().displayMetrics.heightPixels
    private val toastQueue: ArrayDeque<Any> = ArrayDeque()

    init {
        orientation = VERTICAL
        // Dividers are drawn only between children, never before the first or after the last, so a
        // single toast gets no spacing.
        showDividers = SHOW_DIVIDER_MIDDLE
        val dividerDrawable = ShapeDrawable()
        val shape = RectShape()
        dividerDrawable.shape = shape
        // Height and width both come from the toast vertical padding dimension; in a vertical
        // layout the height sets the gap between toasts.
        dividerDrawable.intrinsicHeight = resources
            .getDimensionPixelSize(R.dimen.sumup_notification_toast_vertical_padding)
        dividerDrawable.intrinsicWidth = resources
            .getDimensionPixelSize(R.dimen.sumup_notification_toast_vertical_padding)
        val paint: Paint = dividerDrawable.paint
        paint.color = ContextCompat.getColor(context, R.color.sumup_transparent)
        setDividerDrawable(dividerDrawable)
    }
}
