// Stand-in for the fenvevo design library's indeterminate style (not served by any registry);
// value is the sumupIndeterminateStyle attribute value.
package model

import androidx.annotation.DrawableRes
import com.fenvevo.designlib.circuitui.R

enum class IndeterminateStyle(val value: Int, @DrawableRes val backgroundRes: Int) {
    Neutral(0, R.drawable.sumup_indeterminate_neutral_background),
}
