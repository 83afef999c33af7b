// Stand-in for the fenvevo design library's image input type (not served by any registry); value
// is the sumupImageInputType attribute value, defaultImageRes the image shown until one is set.
package model

import androidx.annotation.DrawableRes
import com.fenvevo.designlib.circuitui.R

enum class SubMenuWrapper(val value: Int, @DrawableRes val defaultImageRes: Int) {
    OBJECT(0, R.drawable.sumup_image_input_object_placeholder),
}
