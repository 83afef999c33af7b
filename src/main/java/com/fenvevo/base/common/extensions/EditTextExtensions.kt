/*
 * Text-field helpers for null-safe text reading, a single length limit, and showing or hiding the
 * soft keyboard through the input method service.
 */
package com.fenvevo.base.common.extensions

import android.text.Editable
import android.text.InputFilter
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.getSystemService

val Editable?.text: String get() = this?.toString().orEmpty()

fun EditText.maxLength(maxLength: Int) {
    require(maxLength >= 1) { "The maxLength parameter cannot be less than 1" }
    // Replaces all filters already set on the field, so any earlier input filters are dropped.
    filters = arrayOf(InputFilter.LengthFilter(maxLength))
}

fun EditText.showKeyboard() {
    // set focus in order to make keyboard appear
    post {
        requestFocus()
        context.getSystemService<InputMethodManager>()?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }
}

fun EditText.hideKeyboard() {
    context.getSystemService<InputMethodManager>()?.hideSoftInputFromWindow(windowToken, 0)
}
