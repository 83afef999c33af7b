/*
 * Base for the design-system buttons; subclasses supply only the text color resource. Construction
 * sets fixed text styling, size and width limits from theme attributes. Every measure pass forces
 * an exact height chosen by the current size and then reapplies the icon padding and tint. Icon
 * placement is filtered in setIconGravity. Displayed text is re-cased in setText.
 */
package com.fenvevo.designlib.circuitui.components

import com.fenvevo.designlib.circuitui.R
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import com.google.android.material.button.MaterialButton
import registry.AppLogger

abstract class SumUpButtonBase : MaterialButton {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) :
        super(context, attrs, defStyleAttr)

    /**
     * Setting true shows the chevron at once. Setting false only clears the flag and leaves any
     * icon already shown.
     */
    var withExtraOptions = false
        set(isWithExtraOptions) {
            field = isWithExtraOptions
            if (!isWithExtraOptions) {
                return
            }
            showChevronIcon()
        }

    @ColorRes
    protected abstract fun getTextColorRes(): Int

    /**
     * This backs size. Writing it directly skips the padding update that the size setter performs.
     */
    protected var currentSize: ButtonSize = ButtonSize.GIGA

    init {
        isAllCaps = false
        isClickable = true
        isFocusable = true
        maxLines = 1
        // Only logs; longer text is still shown in full.
        if (text.length > 20) {
            AppLogger.i("Button text cannot exceed 20 characters")
        }
        // The theme dimension is read in pixels and converted, because setTextSize(float) takes
        // sp.
        setTextSize(
            resources.pxToSp(context.dimensionFromAttribute(R.attr.sumupButtonTextSize)),
        )
        typeface = Typeface.DEFAULT_BOLD
        setMaxWidth(context.dimensionFromAttribute(R.attr.sumupButtonMaxWidth).toInt())
        setButtonMinWidth(context.dimensionPixelSize(R.dimen.button_min_width))
        stateListAnimator = null
        gravity = Gravity.CENTER
    }

    fun setBackgroundRes(
        @DrawableRes drawableRes: Int,
    ) {
        background = context.drawable(drawableRes)
    }

    /**
     * The iconGravity assignment goes through the setIconGravity override. On KILO buttons it is
     * refused, and the icon keeps its previous gravity.
     */
    protected fun showChevronIcon() {
        icon = context.drawable(R.drawable.sumup_ic_chevron_down_24)
        iconTint = context.colorStateList(getTextColorRes())
        iconGravity = ICON_GRAVITY_END
    }

    protected fun updateIconTint(@ColorRes textColorRes: Int) {
        // With extra options the chevron is re-shown using getTextColorRes(), so the passed color
        // is ignored.
        if (withExtraOptions) {
            showChevronIcon()
            return
        }
        iconTint = context.colorStateList(textColorRes)
    }

    protected fun updateIconStyle(@ColorRes textColorRes: Int) {
        iconPadding = context.dimensionPixelSize(R.dimen.button_icon_text_margin_giga)
        updateIconTint(textColorRes = textColorRes)
    }

    protected fun setButtonMinWidth(minWidth: Int) {
        this.minWidth = minWidth
        this.minimumWidth = minWidth
    }

    /**
     * The height is forced to the theme dimension for the current size with EXACTLY, whatever the
     * parent asks for; the width spec passes through unchanged. The icon style is reapplied after
     * every measure, so the tint follows getTextColorRes().
     */
    final override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
    ) {
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(
                context.dimensionFromAttribute(
                    when (size) {
                        ButtonSize.GIGA -> R.attr.sumupButtonHeightGiga
                        ButtonSize.KILO -> R.attr.sumupButtonHeightKilo
                    },
                ).toInt(),
                MeasureSpec.EXACTLY,
            ),
        )
        updateIconStyle(textColorRes = getTextColorRes())
    }

    /**
     * KILO buttons reject every gravity change. End positions are accepted only when
     * withExtraOptions is true, which is why the withExtraOptions setter sets its field before
     * showing the chevron.
     */
    override fun setIconGravity(iconGravity: Int) {
        if (size == ButtonSize.KILO) {
            AppLogger.i("Cannot use icon for buttons with Kilo size")
            return
        }
        if ((iconGravity == ICON_GRAVITY_END || iconGravity == ICON_GRAVITY_END_TEXT_END) &&
            !withExtraOptions
        ) {
            AppLogger.i(
                "Cannot use an icon at the right of a button. " +
                    "If you want to show a chevron for more options use the " +
                    "`sumupButtonWithExtraOptions` attribute.",
            )
            return
        }
        super.setIconGravity(iconGravity)
    }

    fun setPadding(sidePadding: Int) {
        setPadding(sidePadding, 0, sidePadding, 0)
    }

    /**
     * Setting a size also replaces the left and right padding with that size's dimension and
     * clears the top and bottom padding.
     */
    open var size: ButtonSize
        get() {
            return currentSize
        }
        set(size) {
            currentSize = size
            setPadding(context.dimensionPixelSize(size.marginRes))
        }

    final override fun setText(
        text: CharSequence?,
        type: BufferType?,
    ) {
        // A null text becomes an empty string here before being shown.
        val stringText: String = text?.toString() ?: ""
        // All-caps text is lowercased first, then capitalized
        val textToShow = if (stringText.uppercase(java.util.Locale.getDefault()) == stringText) {
            stringText.lowercase(java.util.Locale.getDefault())
        } else {
            stringText
        }
        // capitalize only uppercases the first character, so "HELLO WORLD" becomes "Hello world"
        // and "hello World" becomes "Hello World".
        super.setText(textToShow.capitalize(), type)
    }

    /**
     * Each size carries the dimension that the size setter uses as side padding.
     */
    enum class ButtonSize(
        @DimenRes val marginRes: Int,
    ) {
        GIGA(R.dimen.button_margin_giga),
        KILO(R.dimen.button_margin_kilo),
    }

    companion object {
        /**
         * setIconGravity compares against these two values to refuse end-placed icons.
         */
        const val ICON_GRAVITY_END = 0x0003
        const val ICON_GRAVITY_END_TEXT_END = 0x0004
    }
}
