/*
 * Styles a short text label as a badge when it is constructed. The style attribute is read as an
 * int and matched to a BadgeStyle. That style then gives the text color, a background drawable and
 * an optional tint. A minimum size of 24dp, centering and side padding are also applied. Text
 * longer than three characters is cut down.
 */
package com.fenvevo.designlib.circuitui.components

import com.fenvevo.designlib.circuitui.R
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.TextViewCompat
import badge.BadgeStyle
import com.google.android.material.textview.MaterialTextView
import registry.AppLogger

class SumUpBadge @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : MaterialTextView(context, attrs, defStyleAttr) {
    /**
     * Written only during construction; stays Neutral when the attribute is absent or matches no
     * style.
     */
    var badgeStyle = BadgeStyle.Neutral
        private set

    init {
        val theme = context.theme
        val ta = theme.obtainStyledAttributes(
            attrs,
            R.styleable.SumUpBadge,
            defStyleAttr,
            0,
        )
        val defaultValue = badgeStyle
        try {
            val badgeStyleIndex = ta.getInt(
                R.styleable.SumUpBadge_sumupBadgeStyle,
                defaultValue.value,
            )
            // Any integer that equals no BadgeStyle.value falls back to the default instead of
            // failing.
            badgeStyle = BadgeStyle.values().firstOrNull { it.value == badgeStyleIndex }
                ?: defaultValue
        } finally {
            ta.recycle()
        }

        TextViewCompat.setTextAppearance(this, R.style.SumUpTextBadgeLabel)
        val density: Float = resources.displayMetrics.density
        // 24dp is converted to pixels, so at density 2.0 the minimum is 48 px.
        setMinimumHeight((24f * density).toInt())
        setMinimumWidth((24f * density).toInt())
        gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        setStyle(badgeStyle)
        setPaddingRelative(
            context.resources
                .getDimensionPixelSize(R.dimen.sumup_status_badge_padding),
            0,
            context.resources
                .getDimensionPixelSize(R.dimen.sumup_status_badge_padding),
            0,
        )
        // Only the text present at construction, such as XML text, is checked; "ABCDE" becomes
        // "ABC". Text set later is not cut here.
        if (text.length > 3) {
            AppLogger.i("Badge text cannot exceed 3 characters")
            text = text.take(3)
        }
    }

    private fun setStyle(style: BadgeStyle) {
        setTextColor(context.colorStateList(style.textColorRes))
        // Mutated so that tinting does not change other users of the same drawable resource.
        val background = context.drawable(style.backgroundRes).mutate()
        // The tint is applied only for styles that define one; otherwise the drawable keeps its
        // own colors.
        style.tintRes?.let {
            DrawableCompat.setTint(background, context.color(it))
        }
        setBackground(background)
    }
}
