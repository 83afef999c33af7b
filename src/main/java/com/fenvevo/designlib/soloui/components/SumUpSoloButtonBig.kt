/*
 * A two-line button view that inflates a layout holding a main and a subtle label, styles both
 * labels in code, then applies the XML text, subtle text, variant and enabled state. Assigning
 * buttonType pushes that variant's text colors onto both labels and its background onto the view.
 * setEnabled passes the state down to the labels so their color lists follow it. onMeasure
 * replaces whatever height the parent offers with a fixed one.
 */
package com.fenvevo.designlib.soloui.components

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import buttons.ButtonVariant
import com.bugsnag.android.n_2
import mapper.ColorMapper
import resources.R.styleable as ButtonSoloBigStyleable
import resources.R.dimen as DimenResourceIds
import resources.R.id as IdResourceIds
import app.resources6.LayoutResourceIds

class SumUpSoloButtonBig @JvmOverloads constructor(context: Context, attrs: AttributeSet?,
                                                   defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    companion object

    /**
     * Each lookup runs on first read and is then cached, so the labels must not be read before the
     * inflate call in init.
     */
    private val tvMainLazy = lazy { findViewById<TextView>(IdResourceIds.tv_text_main) }
    private val tvSubtleLazy = lazy { findViewById<TextView>(IdResourceIds.tv_text_subtle) }

    private val tvMain by tvMainLazy
    private val tvSubtle by tvSubtleLazy

    /**
     * The initial value bypasses the setter, so no colors or background are applied until init
     * assigns the variant from the attributes.
     */
    private var buttonType = ButtonVariant.PRIMARY
        set(value) {
            tvMain.setTextColor(ColorMapper.toColorStateList(value.textColorRes, context))
            tvSubtle.setTextColor(ColorMapper.toColorStateList(value.textColorRes, context))
            this.background = ContextCompat.getDrawable(context, value.backgroundRes)
        }

    init {
        inflate(context, LayoutResourceIds.sumup_solo_ui_button_layout, this)

        isClickable = true
        isFocusable = true

        // Vertical padding is zero because onMeasure fixes the height.
        val horizontalPadding = getContext().resources.getDimensionPixelSize(DimenResourceIds.solo_ui_button_big_margin_horizontal)
        setPadding(horizontalPadding, 0, horizontalPadding, 0)

        // This single params object is shared by both labels, so changing it later affects both.
        val itemLayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        itemLayoutParams.gravity = Gravity.CENTER_HORIZONTAL

        tvMain.apply {
            layoutParams = itemLayoutParams
            maxLines = 1
            includeFontPadding = false
            setTextSize(n_2.pixelsToSp(resources,
                    resources.getDimension(DimenResourceIds.solo_ui_button_big_text_size)))
            typeface = Typeface.DEFAULT_BOLD
            setTextIsSelectable(false)
        }

        tvSubtle.apply {
            layoutParams = itemLayoutParams
            maxLines = 1
            includeFontPadding = false
            setTextSize(n_2.pixelsToSp(resources,
                    resources.getDimension(DimenResourceIds.solo_ui_button_big_subtle_text_size)))
            // Starts hidden; setSubtleText shows it only for non-empty text.
            visibility = View.GONE
            setTextIsSelectable(false)

        }

        val typedArray = getContext()
                .theme
                .obtainStyledAttributes(attrs, ButtonSoloBigStyleable.SumUpButtonSoloBig, defStyleAttr, 0)

        try {
            with(typedArray) {
                // getString yields null when the attribute is absent, which clears the main label
                // and keeps the subtle one gone.
                setText(getString(ButtonSoloBigStyleable.SumUpButtonSoloBig_android_text))
                setSubtleText(getString(ButtonSoloBigStyleable.SumUpButtonSoloBig_sumupButtonSoloBigSubtleText))
                buttonType = n_2.buttonVariant(getInt(ButtonSoloBigStyleable.SumUpButtonSoloBig_sumupButtonType, 0))
                // Falls back to the current state and goes through the override below, so the
                // labels always match the view.
                isEnabled = getBoolean(ButtonSoloBigStyleable.SumUpButtonSoloBig_android_enabled, isEnabled)
            }
        } finally {
            // In finally so the array is returned even if a setter above throws.
            typedArray.recycle()
        }
    }

    // The height is always forced to the fixed button height
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // EXACTLY forces the dimension on the children; a 56.7px dimension becomes 56 through
        // toInt.
        val heightSpec = MeasureSpec.makeMeasureSpec(resources.getDimension(DimenResourceIds.solo_ui_button_big_height).toInt(), MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, heightSpec)
    }

    fun setText(text: String?) {
        tvMain.text = text
    }

    fun setSubtleText(subtleText: String?) {
        tvSubtle.text = subtleText
        tvSubtle.visibility = if (subtleText.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // The labels pick their color from their own state, so they need the flag to show the
        // disabled colors.
        tvMain.isEnabled = enabled
        tvSubtle.isEnabled = enabled
    }

    fun setSubtleText(resId: Int) {
        val text = resources.getString(resId)
        tvSubtle.text = text
        // An empty string resource hides the label just like an empty String does.
        tvSubtle.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
    }

    fun setText(resId: Int) {
        tvMain.text = resources.getString(resId)
    }
}
