/*
 * Hides or restores button text by setting its horizontal text scale to zero or one.
 */
package com.fenvevo.base.common.extensions

import android.widget.Button

fun Button.hideText() {
    textScaleX = TEXT_SCALE_HIDE
}

fun Button.showText() {
    textScaleX = TEXT_SCALE_VISIBLE
}

private const val TEXT_SCALE_VISIBLE = 1.0f
private const val TEXT_SCALE_HIDE = 0.0f
