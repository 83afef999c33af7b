/*
 * A tablet side navigation bar with a clickable top row, a back chevron, a top icon, a contextual
 * navigation strip and a bottom icon. setConfiguration applies a SideNavigationConfig in one pass,
 * setting icons, visibilities and the strip's items. Click handling and the strip's selected index
 * are set by separate methods that forward to the child views, wrapping plain lambdas in small
 * listener classes.
 */
package com.fenvevo.designlib.circuitui.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.ArrayRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import model.SideNavigationConfig
import app.R.id as ResourceIds
import app.resources6.LayoutResourceIds as ResourceLayouts

class SumUpTabletSideNavigationComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val topView by lazy { findViewById<LinearLayout>(ResourceIds.side_nav_top_view) }
    private val backChevron by lazy { findViewById<ImageView>(ResourceIds.side_nav_chevron) }
    private val topIcon by lazy { findViewById<ImageView>(ResourceIds.side_nav_top_icon) }
    private val contextualNavigation by lazy { findViewById<SumUpContextualNavigation>(ResourceIds.side_nav_contextual_navigation) }
    private val bottomIcon by lazy { findViewById<ImageView>(ResourceIds.side_nav_bottom_icon) }

    init {
        View.inflate(context, ResourceLayouts.sumup_tablet_side_navigation_component, this)
    }

    fun setConfiguration(config: SideNavigationConfig) {
        // A null icon leaves whatever image the layout already shows.
        config.topIcon?.let {
            topIcon.setImageResource(it)
        }
        setBackChevronVisibility(config.backChevronVisible)
        setContextualNavigationVisibility(config.contextualNavigationVisible)
        // Spreads the config's item list into the vararg setItems call.
        contextualNavigation.setItems(*config.items.toTypedArray())
        config.bottomIcon?.let {
            bottomIcon.setImageResource(it)
        }
    }

    private fun setBackChevronVisibility(visible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden chevron takes no space in the layout.
        backChevron.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setContextualNavigationIcons(@ArrayRes iconsArrayId: Int?) {
        iconsArrayId?.let {
            val arrayIcons = context.resources.obtainTypedArray(it)
            contextualNavigation.setItemCount(arrayIcons.length())
            repeat(arrayIcons.length()) { index ->
                AppCompatResources.getDrawable(context, arrayIcons.getResourceId(index, 0))?.let {
                    contextualNavigation.setItemIcon(it, index)
                }
            }
            arrayIcons.recycle()
        }
    }

    private fun setContextualNavigationLabels(@ArrayRes labelsArrayId: Int?) {
        labelsArrayId?.let {
            val arrayLabels = context.resources.getStringArray(it)
            contextualNavigation.setItemCount(arrayLabels.size)
            arrayLabels.forEachIndexed { index, label ->
                contextualNavigation.setItemLabel(index, label)
            }
        }
    }

    private fun setContextualNavigationVisibility(visible: Boolean) {
        contextualNavigation.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setTopButtonListener(action: () -> Unit) {
        // The listener sits on the whole top row, not just the top icon.
        topView.setOnClickListener(TopButtonClickListener(action))
    }

    fun setContextualNavigationSelectedItem(index: Int) {
        // The index is passed through unchanged, with no range check here.
        contextualNavigation.setSelectedIndex(index)
    }

    fun setContextualNavigationClickListener(onTabClickedListener: (index: Int, isSelected: Boolean) -> Unit) {
        contextualNavigation.setOnTabClickedListener(onTabClickedListener)
    }

    fun setBottomButtonListener(action: () -> Unit) {
        // Unlike the top button, this listener is attached to the icon itself.
        bottomIcon.setOnClickListener(BottomButtonClickListener(action))
    }

    private class TopButtonClickListener(
        private val action: () -> Unit
    ) : View.OnClickListener {
        override fun onClick(view: View?) = action()
    }

    private class BottomButtonClickListener(
        private val action: () -> Unit
    ) : View.OnClickListener {
        override fun onClick(view: View?) = action()
    }
}
