/*
 * A single-line text button with a transparent background, fixed text size, padding and width
 * bounds, all set after the superclass constructor has read the XML attributes. When the icon sits
 * at the start or end, it is wrapped to a fixed size and tinted with the same color list as the
 * text. Over-long text only produces a log line.
 */
package com.fenvevo.designlib.soloui.components

import android.content.Context
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.Gravity
import com.bugsnag.android.n_2
import com.google.android.material.button.MaterialButton
import drawables.DrawableLoader
import mapper.ColorMapper
import registry.AppLogger
import resources.R.attr as AttrResourceIds
import resources.R.color as ColorResourceIds
import resources.R.dimen as DimenResourceIds

class SumUpSoloButtonNano @JvmOverloads constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int = 0) : MaterialButton(context, attrs, defStyleAttr) {

    companion object {}

    init {

        background = DrawableLoader.load(context, ColorResourceIds.sumup_transparent)

        gravity = Gravity.CENTER
        maxLines = 1
        isAllCaps = false
        isClickable = true
        isFocusable = true

        setTextSize(n_2.pixelsToSp(resources,
                resources.getDimension(DimenResourceIds.solo_ui_button_nano_text_size)))

        // toInt drops any fraction of the themed pixel value.
        maxWidth = n_2.themeDimension(AttrResourceIds.sumupButtonMaxWidth, context).toInt()

        // Both the TextView and View minimum widths are set, so whichever is larger governs.
        context.resources.getDimensionPixelSize(DimenResourceIds.button_min_width).apply {
            minWidth = this
            minimumWidth = this
        }

        val padding = context.resources.getDimensionPixelSize(DimenResourceIds.solo_ui_button_nano_padding)
        setPadding(padding, 0, padding, 0)

        val colorsRes = ColorResourceIds.sumup_btn_solo_nano_colors
        setTextColor(ColorMapper.toColorStateList(colorsRes, getContext()))

        // Text-relative and top gravities fall outside this check and keep the icon's default
        // size, padding and tint.
        if (iconGravity == ICON_GRAVITY_START
                || iconGravity == ICON_GRAVITY_END) {
            iconPadding = getContext().resources.getDimensionPixelSize(DimenResourceIds.solo_ui_button_nano_text_margin)

            val icon = icon
            val iconSize = getContext().resources.getDimensionPixelSize(DimenResourceIds.solo_ui_button_nano_icon_size)

            // Wrap the icon so it can be given a fixed size
            icon?.let { LayerDrawable(arrayOf(it)) }?.let {
                it.setLayerSize(0, iconSize, iconSize)
                this.icon = it
            }

            iconTint = ColorMapper.toColorStateList(colorsRes, getContext())
        }

        // The text here comes from XML, already applied by the superclass; a 21-character label is
        // logged but left as set.
        if (text.length > 20) {
            AppLogger.i("Button text cannot exceed 20 characters")
        }
    }
}
