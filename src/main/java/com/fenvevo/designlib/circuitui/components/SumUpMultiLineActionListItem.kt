/*
 * Lays out a multi-line list row with an icon, title, description, label, secondary image and
 * status line, plus a separator between description and status and a divider below. The
 * constructor inflates the layout, then applies each styled attribute through the same setters
 * that callers use. Setters toggle visibility from their input, so null text or a zero resource
 * hides the view. The separator depends on both description and status text, so changes to either
 * here call updateSecondLineSeparator.
 */
package com.fenvevo.designlib.circuitui.components

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.google.android.material.imageview.ShapeableImageView
import model.StatusStyle
import res.R.dimen as ConnectionMode
import app.resources4.DrawableResourceIds
import app.R.id as ResourceIds
import app.resources6.LayoutResourceIds as ResourceLayouts
import res.R.styleable as ResourceStyleables

@Suppress("TooManyFunctions")
class SumUpMultiLineActionListItem : ConstraintLayout {

    /**
     * NONE drops lazy's locking, so these lookups must stay on one thread, and their first use
     * must follow inflate.
     */
    val iconView: ShapeableImageView by lazy(mode = LazyThreadSafetyMode.NONE) {
        findViewById(ResourceIds.item_icon)
    }

    private val titleView: TextView by lazy(mode = LazyThreadSafetyMode.NONE) {
        findViewById(ResourceIds.item_title)
    }

    private val descriptionView: TextView by lazy(mode = LazyThreadSafetyMode.NONE) {
        findViewById(ResourceIds.item_description)
    }

    private val labelView: TextView by lazy(mode = LazyThreadSafetyMode.NONE) {
        findViewById(ResourceIds.item_label)
    }

    private val secondaryImageView: AppCompatImageView by lazy(mode = LazyThreadSafetyMode.NONE) {
        findViewById(ResourceIds.secondary_image)
    }

    private val statusLine: SumUpStatusLine by lazy(mode = LazyThreadSafetyMode.NONE) {
        findViewById(ResourceIds.status_line)
    }

    private val divider: View by lazy(mode = LazyThreadSafetyMode.NONE) {
        findViewById(ResourceIds.divider)
    }

    private val secondLineContentSeparator: TextView by lazy(mode = LazyThreadSafetyMode.NONE) {
        findViewById(ResourceIds.second_line_content_separator)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    ) {
        inflate(context, ResourceLayouts.sumup_multi_line_action_list_item, this)

        context.theme.obtainStyledAttributes(
            attrs,
            ResourceStyleables.SumUpMultiLineActionListItem,
            defStyleAttr,
            0,
        ).apply {
            try {
                setTitle(getString(ResourceStyleables.SumUpMultiLineActionListItem_sumupTitle))
                // setDescription already updates the separator here, but the status line isn't
                // configured yet. setupStatusLine recomputes the separator later when a status
                // style resolves.
                setDescription(
                    getString(
                        ResourceStyleables.SumUpMultiLineActionListItem_sumupDescription,
                    ),
                )

                setupIcon(this)
                setupSecondaryImage(this)
                setLabel(getString(ResourceStyleables.SumUpMultiLineActionListItem_sumupLabel))
                setupStatusLine(this)
                setBackgroundResource(DrawableResourceIds.sumup_list_item_background)
            } finally {
                recycle()
            }
        }

        // These run after the attributes, so the row always takes touch and focus, and the padding
        // is reset to zero over any padding from the layout or style.
        isClickable = true
        isFocusable = true
        setPadding(0, 0, 0, 0)
    }

    /**
     * value matches the ints of the sumupIconSize attribute, and dimenRes gives the side length of
     * the square icon.
     */
    enum class IconSize(val value: Int, @DimenRes val dimenRes: Int) {
        SMALL(0, dimenRes = ConnectionMode.sumup_image_view_small_size),
        MEDIUM(1, dimenRes = ConnectionMode.sumup_image_view_medium_size),
        LARGE(2, dimenRes = ConnectionMode.sumup_image_view_large_size);
    }

    /**
     * Shows the separator only when both the description and the status text have non-blank
     * content. For example, a description of only spaces stays visible but leaves the separator
     * hidden.
     */
    fun updateSecondLineSeparator() {
        secondLineContentSeparator.isVisible = !descriptionView.text.isNullOrBlank() &&
            !statusLine.text.isNullOrBlank()
    }

    fun setDescription(description: CharSequence?) {
        descriptionView.text = description
        // Visibility checks for null, not blank, unlike the separator check.
        descriptionView.isVisible = description != null
        updateSecondLineSeparator()
    }

    /**
     * An unmatched size leaves the icon's current size unchanged. requestLayout makes the edited
     * params take effect.
     */
    private fun setIconSize(iconSize: Int) {
        val size = IconSize.values().firstOrNull { iconSize == it.value }
        size?.let {
            iconView.layoutParams.height =
                context.resources.getDimensionPixelSize(size.dimenRes)
            iconView.layoutParams.width =
                context.resources.getDimensionPixelSize(size.dimenRes)
            iconView.requestLayout()
        }
    }

    private fun setupIcon(attrs: TypedArray) {
        val typedValue = TypedValue()
        // A missing attribute leaves resourceId at 0, which setIcon treats as no icon, so the view
        // is hidden.
        attrs.getValue(ResourceStyleables.SumUpMultiLineActionListItem_sumupIcon, typedValue)
        setIcon(typedValue.resourceId)

        val size = attrs.getInt(
            ResourceStyleables.SumUpMultiLineActionListItem_sumupIconSize,
            IconSize.LARGE.value,
        )
        setIconSize(size)
    }

    private fun setupSecondaryImage(attrs: TypedArray) {
        val typedValue = TypedValue()
        attrs.getValue(
            ResourceStyleables.SumUpMultiLineActionListItem_sumupSecondaryImage,
            typedValue,
        )
        // As with the icon, a missing attribute yields 0 and hides the secondary image.
        setSecondaryImage(typedValue.resourceId)
    }

    fun setIcon(iconRes: Int) {
        iconView.setImageResource(iconRes)
        iconView.isVisible = iconRes != 0
    }

    fun setIcon(icon: Drawable?) {
        iconView.setImageDrawable(icon)
        iconView.isVisible = icon != null
    }

    /**
     * An empty string still counts as a label and keeps the view visible; only null hides it.
     */
    fun setLabel(label: CharSequence?) {
        labelView.text = label
        labelView.isVisible = label != null
    }

    fun setSecondaryImage(secondaryImageRes: Int) {
        secondaryImageView.setImageResource(secondaryImageRes)
        secondaryImageView.isVisible = secondaryImageRes != 0
    }

    fun setSecondaryImage(secondaryImage: Drawable?) {
        secondaryImageView.setImageDrawable(secondaryImage)
        secondaryImageView.isVisible = secondaryImage != null
    }

    fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    fun setDividerVisibility(visible: Boolean) {
        // isInvisible keeps the divider's space, so toggling it doesn't change the row height.
        divider.isInvisible = !visible
    }

    /**
     * Rebuilds the divider's start constraint from a copy of the current constraints. The last row
     * aligns the divider to this layout's own start, referenced by its id, and other rows align it
     * to the end of start_free_space. Clearing START first drops the old link before the new one
     * is connected.
     */
    fun setDividerLast(isLast: Boolean) {
        ConstraintSet().apply {
            this.clone(this@SumUpMultiLineActionListItem)
            clear(ResourceIds.divider, ConstraintSet.START)

            if (isLast) {
                connect(ResourceIds.divider, ConstraintSet.START, id, ConstraintSet.START)
            } else {
                connect(
                    ResourceIds.divider,
                    ConstraintSet.START,
                    ResourceIds.start_free_space,
                    ConstraintSet.END,
                )
            }
            applyTo(this@SumUpMultiLineActionListItem)
        }
    }

    private fun setupStatusLine(attrs: TypedArray) {
        val statusText = attrs.getString(
            ResourceStyleables.SumUpMultiLineActionListItem_sumupStatusLineText,
        )
        val iconType = attrs.getInt(
            ResourceStyleables.SumUpMultiLineActionListItem_sumupStatusLineIcon,
            -1,
        )
        val iconStyle = SumUpStatusLine.StatusLineIcon.values().firstOrNull {
            iconType == it.value
        }
        val styleType = attrs.getInt(
            ResourceStyleables.SumUpMultiLineActionListItem_sumupStatusStyle,
            StatusStyle.Neutral.value,
        )
        val style = StatusStyle.values().firstOrNull { styleType == it.value }

        // If the style int matches no StatusStyle, the whole status setup is skipped and the line
        // keeps its layout state.
        style?.let {
            statusLine.apply {
                text = statusText
                setStyle(it)
                // Null text hides the status line and the separator. Any text, even blank, shows
                // the line with the resolved icon, which is null when the icon attribute matched
                // nothing.
                if (statusText == null) {
                    setIcon(null)
                    isVisible = false
                    secondLineContentSeparator.isVisible = false
                } else {
                    isVisible = true
                    setIcon(iconStyle)
                }
                // This runs last so the separator reflects both the final description and the
                // final status text.
                updateSecondLineSeparator()
            }
        }
    }
}
