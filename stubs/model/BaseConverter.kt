// Stand-in for the fenvevo design library's image input size (not served by any registry); value
// is the sumupImageInputSize attribute value, the resources are the image and action icon sizes.
package model

import androidx.annotation.DimenRes
import com.fenvevo.designlib.circuitui.R

enum class BaseConverter(val value: Int, @DimenRes val imageRes: Int, @DimenRes val actionIconRes: Int) {
    YOTTA(0, R.dimen.sumup_image_input_yotta_size, R.dimen.sumup_image_input_yotta_action_icon_size),
}
