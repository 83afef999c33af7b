/*
 * Feeds observed values into a CategoryItemFragment, and the kind fixed at construction decides
 * how each value is read. Kind 0 is the category config list, kind 1 is an optional collapsed
 * flag, and any other kind is the list of items. The category branch updates the fragment's
 * category adapter, selection, item adapter and scroll state in a fixed order.
 */
package com.torvifen.fenlevia.self.commons.ui.fragment

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.payment2.CategoryConfig
import java.util.LinkedList
import com.google.common.base.Optional

class CategoryItemObserver(private val fragment: CategoryItemFragment, private val kind: Int) : Observer<Any> {
    override fun onChanged(o: Any) {
        val b
                = fragment
        when (kind) {
            0 -> {
                val categoryList = o as List<CategoryConfig?>
                val categoryAdapter = b.categoryAdapter
                // Read before the adapter changes, so a null selection marks the first load; this
                // later decides whether the list gets a scroll nudge.
                val firstLoad = categoryAdapter.selectedCategory == null
                // Null entries and unchecked configs are dropped, e.g. [A checked, null, B
                // unchecked] leaves only A's category.
                val categories = categoryList.filter { it != null && it.checked }.map { it?.category }
                categoryAdapter.items = categories
                // The first category is selected and reported to the listener only when nothing is
                // selected yet, so an existing selection survives later list updates.
                if (categories.size > 0 && categoryAdapter.selectedCategory == null) {
                    val category = categories[0]
                    categoryAdapter.selectedCategory = category
                    categoryAdapter.listener.onCategoryClick(category)
                }
                categoryAdapter.notifyDataSetChanged()
                // Only an empty incoming list clears the items; a list whose entries are all
                // unchecked leaves the item adapter as it was.
                if (categoryList.isEmpty()) {
                    b.categoryItemAdapter.setItems(LinkedList())
                }
                // Restore a pending scroll position once, then clear it
                b.savedCategoryPosition?.let { position ->
                    (b.mRecyclerViewCategory.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
                    b.savedCategoryPosition = null
                }
                if (firstLoad) {
                    // Scrolls vertically by scrollY plus one pixel, which is a one-pixel shift
                    // when scrollY is zero.
                    b.mRecyclerViewCategory.scrollBy(0, b.mRecyclerViewCategory.scrollY + 1)
                }
            }
            1 -> {
                val categoriesCollapsed = o as Optional<Boolean>
                // The collapsed state is applied only when a value is present, and that value chooses
                // hidden or shown.
                if (categoriesCollapsed.isPresent) {
                    b.mRecyclerViewCategory.visibility = if (categoriesCollapsed.get()) View.GONE else View.VISIBLE
                    // A collapsed list gets 0% of the guideline share and an expanded one gets
                    // 30%.
                    b.guideline30v.setGuidelinePercent(if (categoriesCollapsed.get()) 0.0f else 0.3f)
                }
            }
            else -> b.categoryItemAdapter.setItems(o as List<com.torvifen.fenlevia.bl.items.entity.Item>)
        }
    }
}
