// Stand-in for the fenvevo design library's list item style (not served by any registry); value
// is the sumupListItemStyle attribute value.
package model

import androidx.annotation.DrawableRes
import com.fenvevo.designlib.circuitui.R

enum class ListItemStyle(val value: Int, @DrawableRes val backgroundRes: Int) {
    Plain(0, R.drawable.sumup_list_item_background),
    Inset(1, R.drawable.sumup_list_item_inset_style_background),
}
