/*
 * Shows categories in a center-zoom list and the items of the selected category in a two-column
 * grid, driven by an activity-scoped MenuViewModel. A category click updates the view model's
 * selection and the list highlight, then stores the category as JSON plus a list position in the
 * "category" preferences file; onResume reads both back and reapplies the selection. onViewCreated
 * attaches three CategoryItemObserver instances, told apart only by an index, to the layout,
 * category and selected-items LiveData. refreshView pushes currency and price list id into the
 * item adapter. The view model is set in onCreate and the lists in onCreateView, before any click
 * or observer can use them.
 */
package com.torvifen.fenlevia.self.commons.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.CategoryItemAdapter
import app.adapters.CategoryItemAdapter2
import com.torvifen.fenlevia.bl.items.entity.Category
import com.torvifen.fenlevia.bl.items.entity.impl.CategoryImpl
import com.torvifen.fenlevia.self.commons.ui.utils.CenterZoomLayoutManager
import com.torvifen.fenlevia.self.commons.viewmodel.MenuViewModel
import com.torvifen.fenlevia.self.commons.viewmodel.factory.ViewModelFactory
import javax.inject.Inject
import org.daltelin.framework.serialization.JSONSerializer
import org.json.JSONObject
import resources.R
import com.google.common.base.Optional

class CategoryItemFragment : HiltCategoryBaseFragment(), CategoryItemAdapter.CategoryClickListener {

    companion object {
        const val SAVE_SELECTED_CATEGORY_POSITION = "SAVE_SELECTED_CATEGORY_POSITION"
        const val SAVE_SELECTED_CATEGORY = "selected_category"
    }

    @Inject
    lateinit var mViewModelFactory: ViewModelFactory
    /**
     * Bound in onCreateView; onCategoryClick reads its layout manager, so clicks must not arrive
     * before the view exists.
     */
    lateinit var mRecyclerViewCategory: RecyclerView
    private lateinit var mRecyclerViewCategoryItem: RecyclerView

    lateinit var guideline30v: Guideline
    /**
     * Set in onResume from preferences, 0 when nothing was stored.
     */
    var savedCategoryPosition: Int? = null

    val categoryAdapter by lazy { CategoryItemAdapter(this) }
    /**
     * Lazy, so the cast to MenuFragment runs on first access in onCreateView; the fragment must be
     * hosted inside a MenuFragment or that access throws.
     */
    val categoryItemAdapter by lazy { CategoryItemAdapter2(parentFragment as MenuFragment) }

    private val itemsObserver = CategoryItemObserver(this, 0)
    private val categoryObserver = CategoryItemObserver(this, 1)
    private val selectionObserver = CategoryItemObserver(this, 2)

    /**
     * Selection order is view model, then adapter highlight and redraw, then resetting the item
     * grid to its top so a new category does not open mid-scroll.
     */
    override fun onCategoryClick(category: Category) {
        viewModel.selectedCategory.value = category
        categoryAdapter.selectedCategory = category
        categoryAdapter.notifyDataSetChanged()
         mRecyclerViewCategoryItem.scrollToPosition(0)
        //Scroll is needed in order to force recycler listener to detect correct view center
        mRecyclerViewCategory.scrollBy(0, mRecyclerViewCategory.scrollY + 1)

        // Both writes below go to the same "category" file that onResume reads; each edit is
        // applied asynchronously.
        val sharedPrefCategoryItem = requireActivity().getSharedPreferences("category", Context.MODE_PRIVATE)
        sharedPrefCategoryItem?.let { sPref ->
            with(sPref.edit()) {
                this?.let {
                    // Stored under "selected_category"; the cast requires the serializer to return
                    // a JSONObject for a category.
                    putString(SAVE_SELECTED_CATEGORY, (JSONSerializer.getInstance().getJSON(category) as JSONObject).toString())?.apply()
                }
            }
        }

        val sharedPrefCategoryPosition = requireActivity().getSharedPreferences("category", Context.MODE_PRIVATE)
        sharedPrefCategoryPosition?.let { sPref ->
            with(sPref.edit()) {
                this?.let {
                    val layoutManager = mRecyclerViewCategory.layoutManager as LinearLayoutManager
                    // Saves the first fully visible position, not the clicked one; this is -1 when
                    // no item is fully visible. The cast requires the layout manager set in
                    // onCreateView to be a LinearLayoutManager.
                    putInt(SAVE_SELECTED_CATEGORY_POSITION, layoutManager.findFirstCompletelyVisibleItemPosition())?.apply()
                }
            }
        }
    }

    override fun refreshView() {
        // Copied to locals so the null checks hold; if either is null the adapter is left
        // unchanged.
        val localCategory = currency
        val localOrder = order
        if (localCategory != null && localOrder != null) {
            categoryItemAdapter.currency = localCategory
            // Absent when the order has no sales mode id.
            categoryItemAdapter.priceListId = Optional.fromNullable(localOrder.idSalesMode)
            categoryItemAdapter.notifyDataSetChanged()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so the selection is shared with other fragments of that
        // activity.
        viewModel = ViewModelProvider(requireActivity(), mViewModelFactory)[MenuViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_category_item, container, false)

        val centerZoomLayoutManager = CenterZoomLayoutManager(context)
        val gridLayoutManager = GridLayoutManager(context, 2)

        mRecyclerViewCategory = rootView.findViewById(R.id.recyclerViewCategory)
        mRecyclerViewCategory.setHasFixedSize(true)
        mRecyclerViewCategory.layoutManager = centerZoomLayoutManager

        mRecyclerViewCategoryItem = rootView.findViewById(R.id.recyclerViewCategoryItem)
        mRecyclerViewCategoryItem.setHasFixedSize(true)
        mRecyclerViewCategoryItem.layoutManager = gridLayoutManager

        mRecyclerViewCategory.adapter = categoryAdapter;
        mRecyclerViewCategoryItem.adapter = categoryItemAdapter;

        guideline30v = rootView.findViewById(R.id.guideline30v)
        return rootView
    }

    override fun onResume() {
        super.onResume()

        val sharedPrefCategory = requireActivity().getSharedPreferences("category", Context.MODE_PRIVATE)
        if (sharedPrefCategory != null) {
            // With no stored category the current selection is left alone; a malformed string
            // makes JSONObject throw.
            val sharedPrefItemName = sharedPrefCategory.getString(SAVE_SELECTED_CATEGORY, null)
            if (sharedPrefItemName != null) {
                JSONSerializer.getInstance().fromJSON(JSONObject(sharedPrefItemName), CategoryImpl::class.java)?.let {
                    viewModel.selectedCategory.value = it
                    categoryAdapter.selectedCategory = it
                    categoryAdapter.notifyDataSetChanged()
                }
            }
            // Read even when no category was stored; defaults to 0.
            savedCategoryPosition = sharedPrefCategory.getInt(SAVE_SELECTED_CATEGORY_POSITION, 0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to viewLifecycleOwner, so the observers detach with the view and are attached
        // again on the next view without duplicates.
        viewModel.layout.observe(viewLifecycleOwner, categoryObserver)
        viewModel.loadCategories().observe(viewLifecycleOwner, itemsObserver)
        viewModel.itemsOfSelectedCategory.observe(viewLifecycleOwner, selectionObserver)
    }
}
