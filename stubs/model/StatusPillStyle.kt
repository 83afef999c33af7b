// Stand-in for the fenvevo design library's status pill style (not served by any registry); code
// is the sumupStatusStyle attribute value.
package model

import androidx.annotation.ColorRes
import com.fenvevo.designlib.circuitui.R

enum class StatusPillStyle(val code: Int, @ColorRes val textColorRes: Int) {
    Neutral(0, R.color.sumup_text_normal),
}
