// Stand-in for the fenvevo design library's badge style (not served by any registry); value is
// the sumupBadgeStyle attribute value, tintRes tints the background when set.
package badge

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.fenvevo.designlib.circuitui.R

enum class BadgeStyle(
    val value: Int,
    @ColorRes val textColorRes: Int,
    @DrawableRes val backgroundRes: Int,
    @ColorRes val tintRes: Int?,
) {
    Neutral(0, R.color.sumup_text_normal, R.drawable.sumup_badge_outline_background_shape, R.color.sumup_neutral_background),
}
