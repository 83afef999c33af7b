// Stand-in for the fenvevo design library's side navigation configuration (not served by any
// registry): what SumUpTabletSideNavigationComponent shows.
package model

import androidx.annotation.DrawableRes
import com.fenvevo.designlib.circuitui.components.SumUpContextualNavigation

data class SideNavigationConfig(
    @DrawableRes val topIcon: Int?,
    val backChevronVisible: Boolean,
    val contextualNavigationVisible: Boolean,
    val items: List<SumUpContextualNavigation.Item>,
    @DrawableRes val bottomIcon: Int?,
)
