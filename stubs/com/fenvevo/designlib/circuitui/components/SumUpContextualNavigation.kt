// Stand-in for the fenvevo design library's contextual navigation (the library is not served by
// any registry): a column of tabs (icon over label), one selected at a time. A tab's click runs
// through app.notification.ContextualNavigationClickListener and SumUpContextualNavigation$a, the
// classes R8 made of the library's click lambda.
package com.fenvevo.designlib.circuitui.components

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.notification.ContextualNavigationClickListener
import com.fenvevo.designlib.circuitui.R

class SumUpContextualNavigation @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    data class Item(@DrawableRes val icon: Int, val label: String)

    private val tabs = mutableListOf<TextView>()
    private var onTabClicked: ((index: Int, isSelected: Boolean) -> Unit)? = null

    init {
        orientation = VERTICAL
    }

    fun setItems(vararg items: Item) {
        setItemCount(items.size)
        items.forEachIndexed { index, item ->
            ContextCompat.getDrawable(context, item.icon)?.let { setItemIcon(it, index) }
            setItemLabel(index, item.label)
        }
    }

    fun setItemCount(count: Int) {
        removeAllViews()
        tabs.clear()
        repeat(count) { index ->
            val tab = TextView(context)
            tab.gravity = Gravity.CENTER
            tab.setTextColor(context.colorStateList(R.color.sumup_text_normal))
            tab.setBackgroundResource(R.drawable.sumup_list_item_background)
            tab.setOnClickListener(ContextualNavigationClickListener(`SumUpContextualNavigation$a`(this, index)))
            tabs.add(tab)
            addView(tab, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }

    fun setItemIcon(icon: Drawable, index: Int) {
        tabs.getOrNull(index)?.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null)
    }

    fun setItemLabel(index: Int, label: String) {
        tabs.getOrNull(index)?.text = label
    }

    fun setSelectedIndex(index: Int) {
        tabs.forEachIndexed { i, tab -> tab.isSelected = i == index }
    }

    /** The listener gets the tab and whether it was already the selected one. */
    fun setOnTabClickedListener(listener: (index: Int, isSelected: Boolean) -> Unit) {
        onTabClicked = listener
    }

    fun onTabClicked(index: Int) {
        val wasSelected = tabs.getOrNull(index)?.isSelected ?: false
        setSelectedIndex(index)
        onTabClicked?.invoke(index, wasSelected)
    }
}
