// Stand-in for the fenvevo design library's resource helpers (the library is not served by any
// registry): colours, drawables and sizes its views read.
package com.fenvevo.designlib.circuitui.components

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

fun Context.colorStateList(@ColorRes colorRes: Int): ColorStateList =
    AppCompatResources.getColorStateList(this, colorRes)

fun Context.drawable(@DrawableRes drawableRes: Int): Drawable =
    AppCompatResources.getDrawable(this, drawableRes) ?: throw Resources.NotFoundException("drawable $drawableRes")

fun Context.color(@ColorRes colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

/** The dimension (pixels) that the theme gives the attribute; 0 when the theme has none. */
fun Context.dimensionFromAttribute(@AttrRes attr: Int): Float {
    val value = TypedValue()
    return if (theme.resolveAttribute(attr, value, true)) value.getDimension(resources.displayMetrics) else 0f
}

fun Context.dimensionPixelSize(@DimenRes dimenRes: Int): Int = resources.getDimensionPixelSize(dimenRes)

/** Pixels as scaled pixels, for setTextSize. */
fun Resources.pxToSp(px: Float): Float = px / displayMetrics.scaledDensity
