// Stand-in for the fenvevo design library's image input action (not served by any registry);
// value is the sumupImageInputCTAType attribute value.
package model

import androidx.annotation.DrawableRes
import com.fenvevo.designlib.circuitui.R

enum class CtaType(val value: Int, @DrawableRes val iconRes: Int) {
    ADD(0, R.drawable.sumup_ic_add_24),
    NONE(1, 0),
}
