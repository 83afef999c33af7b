/*
 * Shows related items in a three-column grid, fed by a MenuViewModel that is shared at activity
 * scope, so it sees the same items, activations and order as other fragments using that view
 * model. The adapter is created in onCreate with the parent MenuFragment as its argument, which is
 * why it already exists when onCreateView attaches it to the list. Item emissions replace the
 * adapter's list, and currency emissions are pushed into the adapter through refresh.
 */
package com.torvifen.fenlevia.self.commons.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.CategoryItemAdapter2
import app.res.ResourceIds2
import app.res.ResourceIds
import com.torvifen.fenlevia.bl.items.entity.Item
import com.torvifen.fenlevia.bl.risto.entity.Order
import com.torvifen.fenlevia.bl.service.entity.Currency
import com.torvifen.fenlevia.self.commons.viewmodel.MenuViewModel
import com.torvifen.fenlevia.self.commons.viewmodel.factory.ViewModelFactory
import javax.inject.Inject

class RelatedItemsFragment : RelatedItemsFragmentBase() {

    @JvmField var menuViewModel: MenuViewModel? = null
    @JvmField var adapter: CategoryItemAdapter2? = null
    @JvmField var currency: Currency? = null
    @JvmField var order: Order? = null

    @Inject
    internal lateinit var mViewModelFactory: ViewModelFactory

    /**
     * Replaces the adapter's items with each new list; a null emission is skipped.
     */
    private val liveDataObserver = Observer<List<Item>> { categoryItem ->
        categoryItem?.let {
            adapter!!.setItems(categoryItem)
        }
    }

    private val baseObserver = Observer<Currency> { currency ->
        this.currency = currency
        refresh()
    }
    /**
     * Stores the order and redraws, though refresh only passes the currency to the adapter.
     */
    private val ordersObserver = Observer<Order> { order ->
        this.order = order
        refresh()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(ResourceIds2.fragment_related_items, container, false)

        val layoutManager = GridLayoutManager(context, 3)

        with(v.findViewById<RecyclerView>(ResourceIds.recyclerViewCategoryItem)) {
            setHasFixedSize(true)
            setLayoutManager(layoutManager)
            setAdapter(this@RelatedItemsFragment.adapter)
        }

        return v
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The parent must be a MenuFragment or absent; the nullable cast accepts a null parent.
        adapter = CategoryItemAdapter2(parentFragment as MenuFragment?)
        // Scoped to the activity, so this fragment shares one MenuViewModel instance with other
        // fragments of the same activity.
        menuViewModel = ViewModelProvider(requireActivity(), mViewModelFactory)[MenuViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        menuViewModel?.items?.observe(viewLifecycleOwner, liveDataObserver)
        menuViewModel?.loadActivations()?.observe(viewLifecycleOwner, baseObserver)
        menuViewModel?.getOrder()?.observe(viewLifecycleOwner, ordersObserver)
    }

    /**
     * Passes the latest currency to the adapter and redraws every row, since a currency change can
     * affect every displayed price.
     */
    private fun refresh() {
        adapter?.apply {
            this.currency = this@RelatedItemsFragment.currency
            notifyDataSetChanged()
        }
    }

    companion object {
        internal const val DEFAULT_INDEX = 0
    }
}
