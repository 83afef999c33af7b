/*
 * Shows the menu categories in a vertical list and turns taps into category visibility settings.
 * onCreate gets the MenuViewModel through the injected factory and starts observing the
 * categories, whose lists are pushed into the adapter. onViewCreated later creates that adapter
 * and puts it on the RecyclerView. A click saves a CategoryConfig with false and a long click
 * saves one with true, and the fragment itself serves as the adapter's listener.
 */
package com.torvifen.fenlevia.totem.ui.fragment

import adapters.CategoriesAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.fenlevia.bl.items.entity.Category
import com.torvifen.fenlevia.self.commons.viewmodel.MenuViewModel
import com.torvifen.fenlevia.totem.R
import com.torvifen.fenlevia.totem.viewmodel.factory.ViewModelFactory
import app.payment2.CategoryConfig
import javax.inject.Inject

class SettingsCategoriesFragment : SettingsCategoriesFragmentBase(), CategoriesAdapter.Listener {

    companion object {}

    @Inject
    lateinit var mViewModelFactory: ViewModelFactory

    lateinit var mViewModel: MenuViewModel
    lateinit var adapter: CategoriesAdapter

    /**
     * Because the observer is registered with the fragment as owner, LiveData delivers lists only
     * once the fragment is started, which comes after onViewCreated has assigned the adapter.
     */
    private val observer = Observer<List<Category>> { categories ->
        adapter.submitList(categories)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // mViewModelFactory must already be injected at this point. The provider scoped to this
        // fragment hands back the same MenuViewModel across configuration changes.
        mViewModel = ViewModelProvider(this, mViewModelFactory).get(MenuViewModel::class.java)
        mViewModel.loadCategories().observe(this, observer)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_settings_categories, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<RecyclerView>(R.id.categoriesRecyclerView).apply {
            layoutManager = LinearLayoutManager(this@SettingsCategoriesFragment.context, RecyclerView.VERTICAL, false)
            // The also call stores the new adapter in the fragment's field, because inside apply
            // the name adapter means the RecyclerView's property.
            adapter = CategoriesAdapter(this@SettingsCategoriesFragment).also { this@SettingsCategoriesFragment.adapter = it }
        }
    }

    override fun onCategoryClick(category: Category) {
        mViewModel.saveCategoryVisibility(CategoryConfig(category, false))
    }

    override fun onCategoryLongClick(category: Category) {
        mViewModel.saveCategoryVisibility(CategoryConfig(category, true))
    }

}
