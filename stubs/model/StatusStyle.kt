// Stand-in for the fenvevo design library's status style (not served by any registry); value is
// the sumupStatusStyle attribute value.
package model

import androidx.annotation.ColorRes
import com.fenvevo.designlib.circuitui.R

enum class StatusStyle(val value: Int, @ColorRes val textColorRes: Int) {
    Neutral(0, R.color.sumup_text_subtle),
}
