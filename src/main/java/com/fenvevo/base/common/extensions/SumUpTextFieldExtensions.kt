/*
 * Hides the soft keyboard for the design library text field, using the field's window token.
 */
package com.fenvevo.base.common.extensions

import android.view.inputmethod.InputMethodManager
import androidx.core.content.getSystemService
import com.fenvevo.designlib.circuitui.components.SumUpTextField

fun SumUpTextField.hideKeyboard() {
    context.getSystemService<InputMethodManager>()?.hideSoftInputFromWindow(windowToken, 0)
}
