/*
 * Runs a self-service retail order screen: a child search fragment hands picked SKUs to this
 * fragment, which adds them to the order through shared view models, and a cart list shows the
 * order items with total, promo discount and arrow buttons that step the list one row at a time.
 * onCreate builds the cart adapter, installs the search fragment and gets both view models from
 * the activity scope, so they are shared with the activity's other fragments. onCreateView then
 * binds the views and attaches the list. setupLayout refreshes buttons, prices and promo rows from
 * the inherited order and currency. Cart, dialog and search callbacks send each edit back to a
 * view model.
 */
package com.torvifen.fenlevia.totem.ui.fragment

import app.settings.adapters.CartAdapter
import app.settings.adapters.SearchResultsAdapter
import app.observers.ObserverDispatcher
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.fenlevia.bl.items.entity.Sku
import com.torvifen.fenlevia.bl.risto.entity.OrderItem
import com.torvifen.fenlevia.self.commons.ui.dialog.AddOrderItemMenuDialog
import com.torvifen.fenlevia.self.commons.ui.dialog.ConfirmDialog
import com.torvifen.fenlevia.self.commons.ui.dialog.EditOrderItemDialog
import com.torvifen.fenlevia.self.commons.ui.dialog.EditOrderItemMenuDialog
import com.torvifen.fenlevia.self.commons.ui.fragment.BaseOrderFragment
import com.torvifen.fenlevia.self.commons.viewmodel.MenuViewModel
import com.torvifen.fenlevia.totem.R
import com.torvifen.fenlevia.totem.viewmodel.TotemRetailViewModel
import com.torvifen.fenlevia.totem.viewmodel.factory.ViewModelFactory
import javax.inject.Inject
import com.google.common.base.Optional as Resource

/**
 * Implements both adapter listener interfaces itself, so cart row events and search selections
 * arrive as overrides in this class.
 */
class TotemRetailFragment :
    InjectableRetailFragment<Sku>(),
    CartAdapter.RetailOrderListener,
    SearchResultsAdapter.SearchListener {

    /**
     * Returns the inherited viewModel, which onCreate sets to the activity-scoped MenuViewModel;
     * order-level edits such as remove, update, clear and add go through it.
     */
    private fun requireViewModel() = viewModel

    companion object {
    }

    /**
     * Used only by the three SKU quantity callbacks below; it is null until onCreate, and those
     * callbacks do nothing until then.
     */
    private var viewModel2: TotemRetailViewModel? = null
    /**
     * Kept apart from recyclerView so setupLayout and the arrow clicks can ask for visible
     * positions; it stays null until onCreateView.
     */
    private var layoutManager: androidx.recyclerview.widget.LinearLayoutManager? = null
    @JvmField var infoView: TextView? = null
    @JvmField var warningView: TextView? = null
    private var nextButton: Button? = null
    private var arrowUpButton: ImageButton? = null
    private var arrowDownButton: ImageButton? = null
    private var cartAdapter: CartAdapter? = null
    private var searchFragment: SearchProductsFragment? = null
    private var discardButton: Button? = null

    override fun onOrderItemRemoved(orderItem: OrderItem) {
        requireViewModel().removeOrderItem(orderItem)

    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so the observation ends with the view and the observer does
        // not touch views after they are destroyed.
        requireViewModel().selectedCategoryName.observe(viewLifecycleOwner, observer)
    }

    /**
     * Any change of the selected category redraws the whole cart list before the value goes on to
     * ObserverDispatcher. As a property initializer, it exists before onViewCreated registers it.
     */
    private val observer = Observer<Any?> {
        cartAdapter?.notifyDataSetChanged()
        ObserverDispatcher(this, 19).onChanged(it)
    }

    @Inject
    lateinit var mViewModelFactory: ViewModelFactory

    override fun onDeleteItem(orderItem: OrderItem) {
        viewModel2?.removeSku(orderItem.id)
    }

    override fun onAddItem(orderItem: OrderItem) {
        viewModel2?.updateSku(orderItem.id)
    }

    override fun onRemoveItem(orderItem: OrderItem) {
        viewModel2?.addSku(orderItem.id)
    }

    override fun setupLayout() {
        // Each missing piece of inherited state ends the refresh early and leaves every view as it
        // was.
        if (currency == null) return
        val order = order ?: return
        val panel = panel ?: return
        // An empty order disables both Discard and Next, which matches the emptiness check btnNext
        // makes again in onClick.
        val hasOrder = order.orderItems.size > 0
        discardButton?.isEnabled = hasOrder
        nextButton?.isEnabled = hasOrder
        cartAdapter?.let {
            it.currency = currency
            it.notifyDataSetChanged()
        }
        cartAdapter?.let {
            it.orderItems = order.orderItems
            it.notifyDataSetChanged()
        }
        totalPrice?.setPrice(currency, order.amount)
        cartAdapter?.let {
            // With stackFromEnd set, scrolling to the last adapter position keeps the newest cart
            // row in view.
            recyclerView?.scrollToPosition(it.itemCount - 1)
        }

        // Down starts disabled because the list has just been scrolled to its last row; an up
        // click enables it again.
        arrowDownButton?.isEnabled = false
        val totalItemsCartAdapter = cartAdapter?.let { it.orderItems?.size ?: 0 }
        val lastViewItemPositionLayoutManager = layoutManager?.findLastCompletelyVisibleItemPosition()

        var firstItemPositionLayoutManager: Int? = null

        // position of the first completely visible item, -1 if there is none
        layoutManager?.let {
            val wwww = it.findViewByPosition(it.findFirstCompletelyVisibleItemPosition())
            firstItemPositionLayoutManager = when {
                wwww != null -> it.getPosition(wwww)
                else -> -1
            }
        }

        if (totalItemsCartAdapter != null && lastViewItemPositionLayoutManager != null && firstItemPositionLayoutManager != null) {
            // Up is enabled only when the first fully visible row is past position 0: a position
            // of 3 enables it, while 0 or -1 (no fully visible row) disables it.
            arrowUpButton?.isEnabled = firstItemPositionLayoutManager!! > 0
        }

        // currentPromo is a Guava Optional; orNull turns an absent promo into null for the let
        // below.
        val promo = requireViewModel().currentPromo.orNull()

        // null when there is no promo or no view to show its amount in
        val x = promo?.let {
            discountPrice?.visibility = View.VISIBLE
            descriptionView?.visibility = View.VISIBLE

            val total = it.total
            if (total != null) {
                // The promo total is shown negated, so a total of 5.00 appears as -5.00.
                discountPrice?.setPrice(currency, total.negate())
            } else {
                discountPrice?.setPrice(currency, null)
            }
        }
        if (x == null) {
            discountPrice?.visibility = View.GONE
            descriptionView?.visibility = View.GONE
        }

        totalPrice?.setPrice(currency, this.order?.amount)
    }

    /**
     * Swaps the warning card back to the info card and clears the warning text; does nothing if
     * info is already visible or warning is already gone.
     */
    fun showInfoCard() {
        if (infoView?.visibility == View.VISIBLE) {
            return
        }
        if (warningView?.visibility == View.GONE) {
            return
        }
        infoView?.visibility = View.VISIBLE
        warningView?.visibility = View.GONE
        warningView?.text = ""
    }

    override fun onItemSaved(orderItem: OrderItem) {
        requireViewModel().updateOrderItem(orderItem)
    }

    override fun onItemClicked(orderItem: OrderItem) {
        // Menus and compositions open the menu editor, which gets only the item id under
        // "idOrderItem"; plain items open EditOrderItemDialog. Both dialogs use the same tag.
        if (orderItem.menu || androidx.emoji2.text.n_2.isComposition(orderItem)) {
            val idOrderItemMenu = orderItem.id
            val dialog = EditOrderItemMenuDialog()
            val bundle = Bundle()
            bundle.putString("idOrderItem", idOrderItemMenu)
            dialog.arguments = bundle
            dialog.show(childFragmentManager, "dialog_edit_order_item")

        }else {
            val idOrderItem = orderItem.id
            EditOrderItemDialog.newInstance(idOrderItem, "", false)
                    .show(childFragmentManager, "dialog_edit_order_item")
        }
    }

    /**
     * Cancelling a confirm dialog leaves the order and the arrow buttons as they are.
     */
    override fun onDiscard(requestCode: String, bundleOptional: Resource<Bundle>) {

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Sets listener only when the activity implements BaseOrderFragment.Host; otherwise
        // listener keeps its old value, and when it is null Next does nothing.
        if (context is BaseOrderFragment.Host) listener = context as BaseOrderFragment.Host?
    }

    override fun onClick(v: View) {
        // Same first-fully-visible lookup as in setupLayout, done again at click time because the
        // list may have scrolled since.
        val lastCompletePositionItems = layoutManager?.let {
            val wwww = it.findViewByPosition(it.findFirstCompletelyVisibleItemPosition())
            when {
                wwww != null -> it.getPosition(wwww)
                else -> -1
            }
        }
        val totalItemsCartAdapter = cartAdapter?.let { it.orderItems?.size ?: 0 }
        // findLastCompletelyVisibleItemPosition() is the bound the arrow-down branch treats as the last visible row; the names of
        // these two locals are swapped against how they are used.
        val firstCompletePositionItems = layoutManager?.findLastCompletelyVisibleItemPosition()

        when (v.id) {
            R.id.btnDiscard -> {
                val dialog = ConfirmDialog.newInstance(getString(R.string.confirm), getString(R.string.confirm_question),
                                null,
                                null,
                                null)

                // This tag is the request code that onConfirm matches before it clears the order.
                dialog.show(childFragmentManager, "confirm_discard_order")
            }
            R.id.btnNext -> {
                val order = order
                // Next goes on only when the order has items; a null order or a null item list
                // also blocks it.
                if (order?.orderItems?.isEmpty() == false) {
                    listener?.onBackRequested()
                }
            }
            R.id.arrowUp -> {
                if (totalItemsCartAdapter != null && lastCompletePositionItems != null && firstCompletePositionItems != null) {
                    val firstVisiblePosition = lastCompletePositionItems
                    val CANT = 1
                    // Example: if the first fully visible row is 4, up stays enabled and the list
                    // scrolls to 3; at 0, up is disabled and no scroll happens. Down is enabled
                    // again because moving up leaves rows below.
                    arrowUpButton?.isEnabled = firstVisiblePosition > 0
                    arrowDownButton?.isEnabled = true

                    if (arrowUpButton?.isEnabled == true) {
                        layoutManager?.smoothScrollToPosition(recyclerView, null, firstVisiblePosition - CANT)
                    }
                }
            }
            R.id.arrowDown -> {
                if (totalItemsCartAdapter != null && lastCompletePositionItems != null && firstCompletePositionItems != null) {
                    val last = firstCompletePositionItems
                    val CANT = 1
                    arrowUpButton?.isEnabled = true
                    // Example: with 8 items and the last fully visible row at 6, the target is 7,
                    // and 7 < 8 keeps down enabled; with the last row at 7 the target is 8, so
                    // down is disabled.
                    arrowDownButton?.isEnabled = last + CANT < totalItemsCartAdapter

                    layoutManager?.smoothScrollToPosition(recyclerView, null, last + CANT)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SearchResultsAdapter(this)
        cartAdapter = CartAdapter(this)
        searchFragment = SearchProductsFragment()

        val fragmentTransaction = childFragmentManager.beginTransaction()
        // The search fragment fills the infoSearchFragment container; its reference is kept so
        // onSkuSelected can clear its results.
        fragmentTransaction.replace(R.id.infoSearchFragment, searchFragment as SearchProductsFragment, null)
        fragmentTransaction.commit()

        // Scoping to requireActivity shares both instances with the activity's other fragments;
        // mViewModelFactory has to be injected before this line, or the lateinit access throws.
        viewModel = ViewModelProvider(requireActivity(), mViewModelFactory).get(MenuViewModel::class.java)
        viewModel2 = ViewModelProvider(requireActivity(), mViewModelFactory).get(TotemRetailViewModel::class.java)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val v = inflater.inflate(R.layout.fragment_totem_retail, container, false)
        this.container = v.findViewById(R.id.parent)
        totalPrice = v.findViewById(R.id.priceAmount)
        infoView = v.findViewById(R.id.infoCard)
        warningView = v.findViewById(R.id.warningCard)
        discountPrice = v.findViewById(R.id.promoAmount)
        descriptionView= v.findViewById(R.id.txtPromoAmountLabel)
        // A vertical, non-reversed list stacked from the end, set before the layout manager is attached
        // to the list.
        layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        layoutManager?.stackFromEnd = true
        recyclerView =  v.findViewById(R.id.recyclerViewCart)
        // Tells the list that its own size does not change when the adapter content changes.
        recyclerView?.setHasFixedSize(true)
        recyclerView?.layoutManager = layoutManager
        recyclerView?.adapter = cartAdapter

        layoutManager?.findFirstVisibleItemPosition()
        panel = v.findViewById(R.id.cartContainer)
        pictureView = v.findViewById(R.id.imgImageAnimation)

        arrowDownButton = v.findViewById(R.id.arrowDown)
        arrowUpButton = v.findViewById(R.id.arrowUp)
        discardButton  = v.findViewById(R.id.btnDiscard)
        nextButton = v.findViewById(R.id.btnNext)
        nextButton?.setOnClickListener(this)
        discardButton?.setOnClickListener(this)
        arrowUpButton?.setOnClickListener(this)
        arrowDownButton?.setOnClickListener(this)
        return v
    }

    override fun onConfirm(requestCode: String, bundleOptional: Resource<Bundle>) {
        if (requestCode == "confirm_discard_order") {
            // Once the order is cleared no rows are left to scroll, so both arrows are disabled.
            requireViewModel().clearOrder()
            arrowUpButton?.isEnabled = false
            arrowDownButton?.isEnabled = false
        }
    }

    override fun onSkuSelected(sku: Sku, parent: View) {

        when {
            // Menu and composition items need choices first, so the SKU and its row are stored in
            // item and anchorView for the dialog flow, and nothing is added yet.
            sku.item.menu || sku.item.composition -> {
                item = sku
                anchorView = parent

                AddOrderItemMenuDialog
                        .newInstance(sku.item.id)
                        .show(childFragmentManager, "dialog_item_details")

            }
            else -> {
                // Plain items are added at once with only their live, default option bindings, and
                // toHashSet drops duplicates; the item is then animated from its search row into
                // the cart.
                requireViewModel().addSkuToOrder(sku, sku.item.optionValueBindings.filter { it.live && it.isDefault }.toHashSet())
                animateItemToCart(sku.item, parent)
            }
        }
        // Runs after either branch, so the search results are cleared whether or not the item has
        // been added yet.
        searchFragment?.clearResults()
    }
}
