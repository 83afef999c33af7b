/*
 * Builds a navigation list row by inflating a fixed layout into this ConstraintLayout and
 * configuring its child views once from styled XML attributes in the init block. Child views are
 * looked up lazily on first access, so the setters only work after the inflate call has run. Setup
 * reads the typed array in a fixed order (style, texts, images, status pill, status line, trailing
 * visibility, selection state) and recycles it afterwards. The description, status line and
 * content separator share visibility logic, and changes to the first two should be followed by
 * updateSecondLineSeparatorVisibility.
 */
package com.fenvevo.designlib.circuitui.components

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.fenvevo.designlib.circuitui.R
import color.toColorInt
import registry.AppLogger as Logger
import logging.LogConfig
import model.ItemState
import model.ListItemStyle
import model.StatusStyle
import model.TrailingVisibility

/**
 * A list item with an icon, a title, a label, a description, a status pill or status line,
 * a secondary image, a trailing chevron and a divider, configured through its XML attributes.
 */
class SumUpMultiLineNavigationListItem(
    context: Context,
    attributes: AttributeSet?,
    defStyleAttr: Int
) : ConstraintLayout(context, attributes, defStyleAttr) {

    /**
     * Each child view is found on first access rather than at construction;
     * LazyThreadSafetyMode.NONE skips locking, so these are meant for single-threaded access.
     */
    private val titleView: TextView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.item_title) }
    private val labelView: TextView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.item_label) }
    private val descriptionView: TextView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.item_description) }
    /**
     * Public, so callers can reach the icon view directly without setIcon's visibility handling.
     */
    val iconView: AppCompatImageView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.item_icon) }
    private val chevron: AppCompatImageView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.navigation_caret) }
    private val secondaryImageView: AppCompatImageView by lazy(LazyThreadSafetyMode.NONE) {
        findViewById(R.id.secondary_image)
    }
    private val statusPill: SumUpStatusPill by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.status_pill) }
    private val statusLine: SumUpStatusLine by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.status_line) }
    private val divider: View by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.divider) }
    private val secondLineContentSeparator: TextView by lazy(LazyThreadSafetyMode.NONE) {
        findViewById(R.id.second_line_content_separator)
    }

    /**
     * Constructor used by XML inflation; it passes 0 as defStyleAttr, so no default style
     * attribute from the theme is applied.
     */
    constructor(context: Context, attributes: AttributeSet?) : this(context, attributes, 0)

    fun setItemSelected(selected: Boolean) {
        isSelected = selected
    }

    private fun setListItemState(state: ItemState) {
        // any state value other than 1 is treated as the default state
        when (if (state.value == 1) ItemState.Selected else ItemState.Default) {
            ItemState.Selected -> setItemSelected(true)
            ItemState.Default -> setItemSelected(false)
            else -> Unit
        }
    }

    /**
     * A null label hides the view with GONE, while an empty string still shows it;
     * setTrailingVisibility can later override this visibility.
     */
    fun setLabel(value: CharSequence?) {
        labelView.text = value
        if (value == null) {
            labelView.visibility = View.GONE
        } else {
            labelView.visibility = View.VISIBLE
        }
    }

    /**
     * Sets the icon of the item; hides it when the drawable is null.
     */
    fun setIcon(drawable: Drawable?) {
        iconView.setImageDrawable(drawable)

        if (drawable == null) {
            iconView.visibility = View.GONE
        } else {
            iconView.visibility = View.VISIBLE
        }
    }

    /**
     * Sets the icon of the item from a resource id; hides it when the id is 0.
     */
    fun setIcon(resId: Int) {
        // Resource id 0 clears the image and hides the view, which is how an absent sumupIcon
        // attribute ends up hidden.
        iconView.setImageResource(resId)

        if (resId == 0) {
            iconView.visibility = View.GONE
        } else {
            iconView.visibility = View.VISIBLE
        }
    }

    /**
     * Tints whatever drawable is currently set, so it belongs after setIcon; with no drawable it
     * sets null. mutate() gives the wrapped drawable its own state, so the tint does not spread to
     * other users of the same resource.
     */
    fun setIconTint(colorInt: Int) {
        val context = iconView.context
        val wrapped = iconView.drawable?.let { drawable ->
            DrawableCompat.wrap(drawable).mutate().apply {
                DrawableCompat.setTint(this, colorInt.toColorInt(context))
            }
        }
        iconView.setImageDrawable(wrapped)
    }

    /**
     * Sets the secondary image from a resource id; hides it when the id is 0.
     */
    fun setSecondaryImage(@DrawableRes drawable: Int) {
        secondaryImageView.setImageResource(drawable)

        if (drawable == 0) {
            secondaryImageView.visibility = View.GONE
        } else {
            // The debug message is written only when the configured log level is 3 or lower.
            val logLevel = LogConfig.level
            if (logLevel <= 3 && logLevel <= 3) {
                Logger.debug("Setting secondary image and hiding status pill. Both can't be shown simultaneously.")
            }

            secondaryImageView.visibility = View.VISIBLE
        }
    }

    /**
     * Sets the secondary image; hides it when the drawable is null.
     */
    fun setSecondaryImage(drawable: Drawable?) {
        secondaryImageView.setImageDrawable(drawable)

        if (drawable == null) {
            secondaryImageView.visibility = View.GONE
        } else {
            val logLevel = LogConfig.level
            if (logLevel <= 3 && logLevel <= 3) {
                Logger.debug("Setting secondary image and hiding status pill. Both can't be shown simultaneously.")
            }

            secondaryImageView.visibility = View.VISIBLE
        }
    }

    fun setTitle(value: CharSequence?) {
        titleView.text = value
    }

    /**
     * Sets the visibility of the label and the chevron.
     */
    fun setTrailingVisibility(visible: Boolean) {
        // Hiding also hides the label, overriding what setLabel chose; showing it makes the label
        // visible even when its text is null.
        if (visible) {
            labelView.visibility = View.VISIBLE
            chevron.visibility = View.VISIBLE
        } else {
            labelView.visibility = View.GONE
            chevron.visibility = View.GONE
        }
    }

    /**
     * Sets the description. It is made invisible when the value is null.
     */
    fun setDescription(value: CharSequence?) {
        descriptionView.text = value
        if (value == null) {
            // INVISIBLE rather than GONE keeps the description's space, so the second line keeps
            // its height without text.
            descriptionView.isInvisible = true
        } else {
            descriptionView.isVisible = true
        }
        // Re-evaluated here because the separator depends on the description text.
        updateSecondLineSeparatorVisibility()
    }

    /**
     * Shows the content separator between the description and the status line only when both have text.
     */
    fun updateSecondLineSeparatorVisibility() {
        // Blank text counts as empty: description "Paid" with status line "   " gives true and
        // false, so the separator stays GONE.
        val descriptionIsNotEmpty = descriptionView.text
            ?.isNullOrBlank()?.not() == true

        val statusLineIsNotEmpty = !statusLine.text.isNullOrBlank()

        if (descriptionIsNotEmpty && statusLineIsNotEmpty) {
            secondLineContentSeparator.visibility = View.VISIBLE
        } else {
            secondLineContentSeparator.visibility = View.GONE
        }
    }

    /**
     * Sets whether the divider at the bottom of the list item should be defined as the last item in the list.
     */
    fun setDividerLast(last: Boolean) {
        // The current constraints are cloned, and only the divider's start constraint is cleared and
        // rebuilt. Every other child keeps its position.
        val constraintSet = ConstraintSet()
        constraintSet.clone(this)
        constraintSet.clear(R.id.divider, ConstraintSet.START)

        if (last) {
            // As the last item, the divider starts at the parent's start edge and so spans the
            // full width.
            constraintSet.connect(R.id.divider, ConstraintSet.START, this.id, ConstraintSet.START)
        } else {
            // Otherwise its start is tied to the end of start_free_space.
            constraintSet.connect(R.id.divider, ConstraintSet.START, R.id.start_free_space, ConstraintSet.END)
        }

        constraintSet.applyTo(this)
    }

    /**
     * Sets the style
     */
    private fun setStyle(style: ListItemStyle) {
        // background
        setBackgroundResource(style.backgroundRes)

        // divider
        when (style) {
            // Inset rows hide the divider and every other style shows it; setDividerVisibility can
            // override this afterwards.
            ListItemStyle.Inset -> {
                divider.visibility = View.GONE
            }

            else -> {
                divider.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Show or hide the divider.
     */
    fun setDividerVisibility(visible: Boolean) {
        if (visible) {
            divider.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the divider's space, unlike the GONE used for the Inset style.
            divider.visibility = View.INVISIBLE
        }
    }

    private fun setUpInternalComponents(typedArray: TypedArray) {
        // The finally block recycles the typed array even if a lookup below throws, so it must not
        // be read after this method returns.
        try {
            setListItemStyle(typedArray)

            setTitle(typedArray.getString(R.styleable.SumUpMultiLineNavigationListItem_sumupTitle))
            setLabel(typedArray.getString(R.styleable.SumUpMultiLineNavigationListItem_sumupLabel))
            setDescription(typedArray.getString(R.styleable.SumUpMultiLineNavigationListItem_sumupDescription))

            setupIcon(typedArray)
            setupSecondaryImage(typedArray)

            // The status line is set up after the pill, so when both texts are given, the status
            // line's own text decides its final visibility.
            setUpStatusPill(typedArray)
            setupStatusLine(typedArray)

            // Applied after setLabel, so a hidden trailing area also hides any label set above;
            // first throws if the stored int matches no TrailingVisibility entry.
            setTrailingVisibility(
                typedArray.getInt(
                    R.styleable.SumUpMultiLineNavigationListItem_sumupListItemTrailingVisibility,
                    TrailingVisibility.VISIBLE.value
                ).let { value -> TrailingVisibility.values().first { it.value == value } }.visible
            )

            // the list item state is applied after the other components are set up
            setUpListItemState(typedArray)
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Falls back to Plain when the attribute is absent; first throws NoSuchElementException if the
     * value matches no ListItemStyle.
     */
    private fun setListItemStyle(typedArray: TypedArray) {
        setStyle(
            typedArray.getInt(
                R.styleable.SumUpMultiLineNavigationListItem_sumupListItemStyle,
                ListItemStyle.Plain.value
            ).let { value -> ListItemStyle.values().first { it.value == value } }
        )
    }

    private fun setUpStatusPill(typedArray: TypedArray) {
        val statusPillText = typedArray.getString(R.styleable.SumUpMultiLineNavigationListItem_sumupStatusPillText)

        // The sumupStatusStyle attribute styles both the pill and the status line; here an
        // unmatched value throws, while setupStatusLine tolerates it.
        val statusStyleId = typedArray.getInt(
            R.styleable.SumUpMultiLineNavigationListItem_sumupStatusStyle,
            StatusStyle.Neutral.value
        ).let { value -> StatusStyle.values().first { it.value == value } }

        statusPill.setText(statusPillText)
        statusPill.setStyle(statusStyleId)

        // Null pill text hides the pill; otherwise the pill takes the second line, hiding the
        // status line and separator.
        if (statusPillText == null) {
            statusPill.visibility = View.GONE
        } else {
            statusPill.visibility = View.VISIBLE
            statusLine.visibility = View.GONE
            secondLineContentSeparator.visibility = View.GONE
            // Reserve two lines for title as status line is hidden
            titleView.maxLines = 2
        }

        updateSecondLineSeparatorVisibility()
    }

    /**
     * Falls back to Default when unset; an unmatched value throws before setListItemState is
     * reached.
     */
    private fun setUpListItemState(typedArray: TypedArray) {
        setListItemState(
            state = typedArray.getInt(
                R.styleable.SumUpMultiLineNavigationListItem_sumupListItemState,
                ItemState.Default.value
            ).let { value -> ItemState.values().first { it.value == value } },
        )
    }

    private fun setupStatusLine(typedArray: TypedArray) {
        val statusLineText = typedArray.getString(R.styleable.SumUpMultiLineNavigationListItem_sumupStatusLineText)

        val statusStyleId = typedArray.getInt(
            R.styleable.SumUpMultiLineNavigationListItem_sumupStatusStyle,
            StatusStyle.Neutral.value
        ).let { value -> StatusStyle.values().firstOrNull { it.value == value } }

        // -1 is the fallback when the attribute is absent; if no StatusLineIcon has the read
        // value, find returns null and the icon is left unchanged.
        val statusLineIconId = typedArray.getInt(R.styleable.SumUpMultiLineNavigationListItem_sumupStatusLineIcon, -1)
        val statusLineIcon = enumValues<SumUpStatusLine.StatusLineIcon>().find { it.value == statusLineIconId }

        if (statusStyleId != null) {
            statusLine.setText(statusLineText)
            statusLine.setStyle(statusStyleId)

            // Without text the line and the separator are hidden and the icon is cleared.
            if (statusLineText == null) {
                statusLine.setIcon(icon = null)
                statusLine.visibility = View.GONE
                secondLineContentSeparator.visibility = View.GONE
            } else {
                statusLine.visibility = View.VISIBLE
                if (statusLineIcon != null) statusLine.setIcon(statusLineIcon)
            }

            updateSecondLineSeparatorVisibility()
        }
    }

    private fun setupIcon(typedArray: TypedArray) {
        val iconTypedValue = TypedValue()
        // If the attribute is missing or not a resource reference, resourceId stays 0 and setIcon
        // hides the icon.
        typedArray.getValue(R.styleable.SumUpMultiLineNavigationListItem_sumupIcon, iconTypedValue)
        setIcon(iconTypedValue.resourceId)
    }

    private fun setupSecondaryImage(typedArray: TypedArray) {
        val secondaryImageTypedValue = TypedValue()
        typedArray.getValue(R.styleable.SumUpMultiLineNavigationListItem_sumupSecondaryImage, secondaryImageTypedValue)
        setSecondaryImage(secondaryImageTypedValue.resourceId)
    }

    init {
        // Inflation has to precede setup because the lazy view lookups search the inflated
        // children.
        View.inflate(context, R.layout.sumup_multi_line_navigation_list_item, this)

        // defStyleRes is 0, so values come only from the XML attributes, the style attribute and
        // the theme.
        val typedArray = context.theme.obtainStyledAttributes(
            attributes,
            R.styleable.SumUpMultiLineNavigationListItem,
            defStyleAttr,
            0
        )

        setUpInternalComponents(typedArray)

        // Click and focus are enabled for the whole row, and padding is zeroed after setup,
        // overriding any padding given in XML.
        isClickable = true
        isFocusable = true
        setPadding(0, 0, 0, 0)
    }
}
