/*
 * Reacts to focus changes on an EditText that belongs to pin. When pin.i is true, losing focus
 * calls pin.g(). Gaining focus passes a child of SumUpPin.d(pin) to pin.f, picked from how many
 * characters have already been entered.
 */
package app.notification

import android.view.View
import android.widget.EditText
import com.fenvevo.designlib.circuitui.components.SumUpPin

class PinFocusListener(val pin: SumUpPin) : View.OnFocusChangeListener {


    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        // Throws if view is null or is not an EditText.
        val editText = view as EditText
        if (!hasFocus && editText.text.length == pin.pinLength) {
            pin.pinAction
        }
        if (pin.i) {
            if (!hasFocus) {
                pin.g()
                if (editText.text.length == pin.pinLength) {
                    pin.g()
                }
                return
            }

            if (editText.text.isEmpty()) {
                val pinView = SumUpPin.d(pin).getChildAt(0)
                pin.f(pinView)
                return
            }

            // With pinLength 4, "12" selects child 2 and "1234" selects child 3, so the index
            // never goes past length − 1.
            if (editText.text.length == pin.pinLength) {
                val pinView = SumUpPin.d(pin).getChildAt(editText.text.length - 1)
                pin.f(pinView)
            } else {
                val pinView = SumUpPin.d(pin).getChildAt(editText.text.length)
                pin.f(pinView)
            }
        }
    }
}
