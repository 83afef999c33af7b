/*
 * Shows a product search bar above a results list, inside a parent TotemRetailFragment. A
 * submitted query subscribes to the SKU repository through TotemRetailViewModel, and the results
 * reach the list through the ViewModel's skus LiveData, which liveDataObserver watches; a separate
 * restaurant image stream goes into a local LiveData that layoutObserver watches. The retail and
 * menu ViewModels are taken from the activity's ViewModelProvider, so they are shared with any
 * other fragment of the same activity that asks for them. refreshView pushes currency, sales mode
 * and results into the adapter, but only once both currency and order are set. clearResults resets
 * the adapter, the list visibility and the search bar together.
 */
package com.torvifen.fenlevia.totem.ui.fragment

import app.settings.adapters.SearchResultsAdapter
import android.graphics.Bitmap
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SearchView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.fenlevia.bl.items.entity.Sku
import com.torvifen.fenlevia.self.commons.ui.activity.ScannerActivity
import com.torvifen.fenlevia.self.commons.viewmodel.MenuViewModel
import com.torvifen.fenlevia.totem.R
import com.torvifen.fenlevia.totem.viewmodel.CallbackDispatcher
import com.torvifen.fenlevia.totem.viewmodel.RestaurantImageSetter
import com.torvifen.fenlevia.totem.viewmodel.TotemRetailProductsSetter
import com.torvifen.fenlevia.totem.viewmodel.TotemRetailViewModel
import com.torvifen.fenlevia.totem.viewmodel.factory.ViewModelFactory
import com.google.common.base.Optional as Resource
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.LinkedList
import javax.inject.Inject

class SearchProductsFragment : SearchProductsFragmentBase(), SearchView.OnQueryTextListener
{

    // ViewModel factory.
    @Inject
    public lateinit var mViewModelFactory: ViewModelFactory

    // Built in onCreate, before any view exists, so results can be pushed into it before the list
    // is attached.
    @JvmField var resultsAdapter : SearchResultsAdapter? = null

    @JvmField var productImage : ImageView?                    = null

    // Layout view elements.
    private var resultsList     : RecyclerView? = null

    private var searchView      : SearchView?   = null
    private var searchContainer : ConstraintLayout?   = null
    @JvmField var infoPanel      : ConstraintLayout?   = null

    private var retailFragment  : TotemRetailFragment? = null

    // Taken from the activity scope, so its skus and disposables outlive this fragment's view.
    private var retailViewModel  : TotemRetailViewModel? = null

    /**
     * Retail search results.
     */
    @JvmField var searchResults : List<Sku>? = null

    private companion object
    {

        private const val defaultState = 0

    }

    private val liveDataObserver =
        SearchProductsObserver( this, 0 )

    private val layoutObserver = SearchProductsObserver( this, 1 )

    /**
     * Clears the search results and resets the search view.
     */
    fun clearResults()
    {
        // A fresh list is handed to both the field and the adapter, so later refreshView calls
        // keep the list empty rather than restoring old results.
        val searchResults = ArrayList<Sku>()

        this.searchResults = searchResults

        resultsAdapter?.skus  = searchResults

        resultsAdapter?.notifyDataSetChanged()
        // May return early when currency or order is missing; by then the adapter has already been
        // emptied and notified above.
        refreshView()
        setResultsVisible(false)

        // Collapsing the bar to its icon and dropping focus leaves the search bar closed, not just
        // empty.
        searchView?.isIconified = true
        searchView?.clearFocus()
    }

    override fun refreshView()
    {
        // Both values are needed by the adapter, so nothing is pushed until each one is set.
        if(currency == null || order == null)
            return

        resultsAdapter?.let {

            it.currency = currency!!
            it.notifyDataSetChanged()
        }

        resultsAdapter?.let {

            // An order with no idSalesMode gives an absent Optional instead of a null.
            it.formatter = Resource.fromNullable(order?.idSalesMode)
            it.notifyDataSetChanged()
        }

        resultsAdapter?.let {

            val searchResults = searchResults

            // With no results yet, the adapter gets an empty list instead of null.
            it.skus = searchResults ?: LinkedList()

            it.notifyDataSetChanged()
        }
    }

    override fun onCreate( bundle : Bundle? )
    {
        super.onCreate( bundle )

        // Fails with a ClassCastException unless the fragment is hosted inside a
        // TotemRetailFragment.
        val retailFragment =
            parentFragment as TotemRetailFragment

        resultsAdapter = SearchResultsAdapter( retailFragment )

        retailViewModel = ViewModelProvider(
            requireActivity(),
            mViewModelFactory )[ TotemRetailViewModel::class.java ]

        viewModel = ViewModelProvider(
            requireActivity(),
            mViewModelFactory )[ MenuViewModel::class.java ]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View?
    {
        val view =
            inflater.inflate(
                R.layout.fragment_search_products,
                container,
                false )

        retailFragment =
            parentFragment as TotemRetailFragment

        productImage =
            view.findViewById(R.id.imgImage)

        searchView =
            view.findViewById( R.id.searchBar )

        searchContainer =
            view.findViewById( R.id.searchContainer )

        infoPanel =
            view.findViewById( R.id.infoPanelNoImage )

        val resources = searchView?.context?.resources

        // SearchView's inner text field and close button have no public ids, so they are found by
        // name through the framework resources at run time.
        val searchTextId = resources?.getIdentifier(
            "android:id/search_src_text",
            null,
            null )

        if( searchTextId != null )
        {
            val query = searchView
                ?.findViewById<TextView>(searchTextId) as TextView

            // Sets the search text to 20 sp.
            query.setTextSize( TypedValue.COMPLEX_UNIT_SP, 20.0f )
        }

        val closeButtonId = resources?.getIdentifier(
            "android:id/search_close_btn",
            null,
            null )

        if( closeButtonId != null )
        {
            val button = searchView
                ?.findViewById<ImageView>(closeButtonId) as ImageView

            // Replaces the close button's default action: the bar is collapsed, focus is dropped
            // and the results are cleared as well.
            button.setOnClickListener {

                searchView?.apply {

                    isIconified = true
                    clearFocus()
                    invalidate()
                }

                clearResults()
            }
        }

        searchView?.setOnQueryTextListener( this )

        val layoutManager = LinearLayoutManager( context ).apply {
            reverseLayout =
                false
        }

        resultsList =
            view.findViewById(R.id.recyclerViewSearchItems)

        resultsList?.setHasFixedSize( true )
        resultsList?.layoutManager =
            layoutManager
        resultsList?.adapter =
            resultsAdapter

        return view
    }

    override fun onQueryTextChange(newText: String?): Boolean
    {
        retailFragment?.showInfoCard()

        // Emptying the query by typing clears the results the same way the close button does.
        if(newText.isNullOrEmpty())
            clearResults()

        // Returning false leaves the change to the SearchView's own handling as well.
        return false
    }

    override fun onQueryTextSubmit( query: String? ) : Boolean
    {
        query?.apply {

            if(isEmpty() == false)
            {
                retailViewModel?.apply {

                    // The query subscription is added to the ViewModel's disposables, so it lives
                    // until the next search or the ViewModel's end, not the view's.
                    searchDisposable?.let { disposables.remove(it) }
                    // Removing the previous subscription from the composite disposes it, so only
                    // the latest query can deliver results.
                    searchDisposable =
                        this.mSkuRepository
                            .observeSkusByQuery(query)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(CallbackDispatcher(14, TotemRetailProductsSetter(this)))
                    disposables.add(searchDisposable!!)
                }
            }
        }

        searchView?.clearFocus()

        // The host activity must be a ScannerActivity; its barcode buffer is reset on each submit,
        // even when the query is empty.
        val activity = activity as ScannerActivity
        activity.barcodeBuffer = ""

        retailFragment?.showInfoCard()
        // The list is shown even for an empty query, in which case no new search is started.
        setResultsVisible( true )
        return false
    }

    /**
     * Shows or hides the search results list.
     */
    fun setResultsVisible( visible : Boolean )
    {
        resultsList?.visibility =
            if( visible )
                View.VISIBLE
            else View.GONE

        // The list background appears only while results are visible; hiding them removes it.
        searchContainer?.background =
            if( visible ) context?.resources?.getDrawable(R.drawable.bg_retail_search_list , context?.theme)
            else null

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        // Tied to the view lifecycle, so the observer is dropped when the view is destroyed while
        // the LiveData in the ViewModel stays.
        retailViewModel?.skus?.observe(

            viewLifecycleOwner ,
            liveDataObserver
        )

        retailViewModel?.apply {

            val liveData = MutableLiveData<Resource<String>>()

            // Added to the ViewModel's disposables, so the image subscription lasts as long as the
            // ViewModel, not this view, and each view creation adds another one.
            disposables.add(
                mLayoutRepository
                    .observeRestaurantInfoImage()
                    .observeOn( AndroidSchedulers.mainThread() )
                    .subscribe( CallbackDispatcher( 13, RestaurantImageSetter( liveData ) ) ) )

            liveData.observe(

                viewLifecycleOwner ,
                layoutObserver
            )
        }
    }
}
