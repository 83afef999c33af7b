/*
 * Inflates a one-line navigation row and fills its icon, title, label and status pill from styled
 * XML attributes, then offers setters to change them at runtime. The label and the status pill are
 * mutually exclusive: setting a non-null value on one hides the other, so whichever is set last
 * stays visible. The child views are looked up lazily on first use, which happens only after the
 * layout has been inflated in the constructor.
 */
package com.fenvevo.designlib.circuitui.components

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import kotlin.LazyThreadSafetyMode.NONE
import registry.AppLogger as Logger
import logging.LogLevels
import model.StatusPillStyle
import app.resources4.DrawableResourceIds
import app.R.id as ResourceIds
import app.resources6.LayoutResourceIds as ResourceLayouts
import resources.R.styleable as ResourceStyleables

class SumUpOneLineNavigationListItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * NONE skips lazy's locking, so each lookup runs once on first access with no synchronization.
     */
    private val titleView by lazy(NONE) { findViewById<TextView>(ResourceIds.item_title) }
    private val labelView by lazy(NONE) { findViewById<TextView>(ResourceIds.item_label) }
    private val statusPill by lazy(NONE) { findViewById<SumUpStatusPill>(ResourceIds.status_pill) }
    val iconView by lazy(NONE) { findViewById<AppCompatImageView>(ResourceIds.item_icon) }

    init {
        View.inflate(context, ResourceLayouts.sumup_one_line_navigation_list_item, this)

        // The attributes are read in this order: icon, title, label, then pill. If XML sets both
        // sumupLabel and sumupStatusText, setLabel first hides the pill, then setupStatusPill
        // shows the pill and hides the label, so the pill wins.
        context.theme.obtainStyledAttributes(attrs, ResourceStyleables.SumUpOneLineNavigationItem, defStyleAttr, 0)
            .apply {
                try {
                    setupIcon(this)
                    setTitle(getString(ResourceStyleables.SumUpOneLineNavigationItem_sumupTitle))
                    setLabel(getString(ResourceStyleables.SumUpOneLineNavigationItem_sumupLabel))
                    setupStatusPill(this)
                    // Setting a background can apply the drawable's own padding, which the
                    // setPadding call below then resets to zero.
                    setBackgroundResource(DrawableResourceIds.sumup_list_item_background)
                } finally {
                    recycle()
                }
            }

        isClickable = true
        isFocusable = true
        setPadding(0, 0, 0, 0)
    }

    private fun setupIcon(attributes: TypedArray) {
        val icon = TypedValue()
        // If the attribute is absent, the TypedValue keeps resourceId 0, so setIcon hides the
        // icon.
        attributes.getValue(ResourceStyleables.SumUpOneLineNavigationItem_sumupIcon, icon)
        setIcon(icon.resourceId)
    }

    fun setIcon(@DrawableRes drawableResId: Int) {
        iconView.setImageResource(drawableResId)
        // A resource id of 0 means no icon, so the view collapses instead of showing an empty
        // image.
        iconView.isVisible = drawableResId != 0
    }

    fun setIcon(drawable: Drawable?) {
        iconView.setImageDrawable(drawable)
        iconView.isVisible = drawable != null
    }

    private fun setupStatusPill(attributes: TypedArray) {
        val statusText = attributes.getString(ResourceStyleables.SumUpOneLineNavigationItem_sumupStatusText)
        // Defaults to the Neutral code when the attribute is missing.
        val code = attributes.getInt(
            ResourceStyleables.SumUpOneLineNavigationItem_sumupStatusStyle,
            StatusPillStyle.Neutral.code
        )
        // If no style has a matching code, style is null and the pill is left exactly as inflated,
        // text included.
        val style = StatusPillStyle.values().find { code == it.code }
        style?.let {
            statusPill.setStyle(it)
            statusPill.setText(statusText)
            // A null status text hides the pill, and the label is left alone.
            statusPill.isGone = statusText == null
            if (statusText != null) {
                // 3 is the debug log level
                if (LogLevels.current <= 3) {
                    Logger.debug("Setting status pill and hiding label. Both can't be shown simultaneously.")
                }
                // Only reached when the status text is non-null.
                labelView.isGone = true
            }
        }
    }

    fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    fun setLabel(label: CharSequence?) {
        labelView.setText(label)
        // A null label hides it without touching the pill; a non-null label hides the pill below.
        labelView.isGone = label == null
        if (label != null) {
            // 3 is the debug log level
            if (LogLevels.current <= 3) {
                Logger.debug("Setting label and hiding status pill. Both can't be shown simultaneously.")
            }
            statusPill.isGone = true
        }
    }
}
