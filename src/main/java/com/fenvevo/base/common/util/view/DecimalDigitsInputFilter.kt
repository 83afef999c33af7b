/*
 * Limits edits in a text field to a decimal number. Each edit is applied to a copy of the current
 * text, and the edit is dropped if the result no longer matches the pattern.
 */
package com.fenvevo.base.common.util.view

import android.text.InputFilter
import android.text.Spanned
import android.text.method.DigitsKeyListener
import java.text.DecimalFormatSymbols
import java.util.regex.Pattern

internal class DecimalDigitsInputFilter(
    decimalPlaces: Int
) : InputFilter {

    /**
     * Read once from the default locale on first use, so later locale changes are not picked up.
     */
    private val separator: Char by lazy {
        DecimalFormatSymbols.getInstance().decimalSeparator
    }

    val digitsKeyListener: DigitsKeyListener by lazy {
        DigitsKeyListener.getInstance("0123456789.,")
    }

    // Up to 15 integer digits, optionally followed by the locale's decimal separator
    // and up to decimalPlaces digits, or a lone separator.
    private val decimalsPattern = lazy {
        Pattern.compile(
            "[0-9]{0,15}" +
                    "(([${separator}][0-9]{0,$decimalPlaces})?)|" +
                    "([${separator}])?"
        )
    }

    override fun filter(
        source: CharSequence, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int
    ): CharSequence? {
        if (dest != null) {
            // Builds the text as it would read after the edit. For example, with decimalPlaces 2,
            // typing "5" after "12.34" gives "12.345", which fails the match.
            val newDest = StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString())
            if (!decimalsPattern.value.matcher(newDest).matches()) {
                // An empty result discards the typed text and keeps the field unchanged. The null
                // below accepts the edit as typed, as it also does when dest is null.
                return ""
            }
        }
        return null
    }
}
