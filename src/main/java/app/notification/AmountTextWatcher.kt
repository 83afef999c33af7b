/*
 * Reformats an amount as the user types it into the text field. All the work is in onTextChanged,
 * which reads the new text s and, where it needs a change, writes a new string into
 * SumUpTextField.a(textField) and moves the cursor to its end. It adds a zero before a leading
 * separator, drops extra separators and separators past index 2, and inserts the locale's decimal
 * separator into a three-digit entry without one.
 */
package app.notification

import android.text.Editable
import android.text.TextWatcher
import com.fenvevo.designlib.circuitui.components.SumUpTextField
import java.text.DecimalFormatSymbols

class AmountTextWatcher(val textField: SumUpTextField) : TextWatcher {

    fun Char.isSeparator(): Boolean {
        return this == '.' || this == ','
    }
    /**
     * Used after each rewrite so the cursor lands at the end of the new text.
     */
    fun getTextLength(): Int {
        return SumUpTextField.a(textField).text.toString().length
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s.isNullOrEmpty()) return

        // A leading separator gets a zero in front of it
        val startWithSeparator = s.first().isSeparator()
        if (startWithSeparator) {
            // For example ".5" becomes "0.5"; the method returns so the remaining rules don't run
            // on the old text.
            SumUpTextField.a(textField).setText("0$s")
            SumUpTextField.a(textField).setSelection(getTextLength())
            return
        }
        // Passes "5" for input such as "1.5", where the separator is at index 1, and "6"
        // otherwise.
        if (s.length > 1 && s[1].isSeparator()) {
            textField.c("5")

        } else {
            textField.c("6")
        }

        // Drop any second separator and any separator past the third position
        var decimalCount = 0
        // For example, in "1.2." the second separator at index 3 is removed, giving "1.2", and in
        // "123." the separator at index 3 is removed, giving "123".
        s.forEachIndexed { index, c ->
            if (c.isSeparator()) {
                decimalCount++
                if (decimalCount > 1 || index > 2) {
                    SumUpTextField.a(textField).setText(s.toString().removeRange(index, index + 1))
                    SumUpTextField.a(textField).setSelection(getTextLength())
                }
            }
        }
        // Three digits without a separator get one before the last digit
        if (s.length == 3 && decimalCount == 0) {
            if (s.last().isSeparator()) return

            SumUpTextField.a(textField).text.apply {
                val s = StringBuffer(this)
                // For example, "123" becomes "12" plus the separator plus "3".
                s.insert(SumUpTextField.a(textField).length() - 1, DecimalFormatSymbols.getInstance().decimalSeparator).toString()
                SumUpTextField.a(textField).setText(s.toString())
                SumUpTextField.a(textField).setSelection(getTextLength())
            }
        }

        if (!s.last().isSeparator()) return

        // Removes a trailing separator when the edit started at the end of a two- or
        // three-character text.
        if (s.length == 3 && start == 3 || s.length == 2 && start == 2) {
            SumUpTextField.a(textField).setText(s.dropLast(1))
            SumUpTextField.a(textField).setSelection(getTextLength())
        }
    }

    override fun afterTextChanged(s: Editable?) {

    }
}
