// Stand-in for the fenvevo design library's solo button variant (not served by any registry);
// its ordinal is the sumupButtonType attribute value.
package buttons

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.fenvevo.designlib.circuitui.R

enum class ButtonVariant(@ColorRes val textColorRes: Int, @DrawableRes val backgroundRes: Int) {
    PRIMARY(R.color.sumup_btn_primary_text_colors, R.drawable.sumup_btn_primary_background),
}
