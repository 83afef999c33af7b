/*
 * Builds one order item for a single item inside a dialog: a new builder id is taken from the view
 * model, the details fragment is shown for it, and three streams are observed, which are the item
 * with its option bindings, the current order and the builder's contents. While the builder is
 * still empty, saveOrderItem seeds it with the whole item for multi-variant items or with the
 * item's first SKU otherwise. Adding, or a confirmed removal, hands the built order item to the
 * Listener found in onAttach, then dismisses the dialog and drops the builder's observer. The
 * builder id survives recreation through the saved state.
 */
package com.torvifen.fenlevia.self.commons.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.common.base.Optional
import com.torvifen.fenlevia.bl.items.entity.Item
import com.torvifen.fenlevia.bl.items.entity.OptionValueBinding
import com.torvifen.fenlevia.bl.risto.entity.Order
import com.torvifen.fenlevia.bl.risto.entity.OrderItem
import com.torvifen.fenlevia.self.commons.R
import com.torvifen.fenlevia.self.commons.ui.fragment.OrderItemDetailsFragment
import com.torvifen.fenlevia.self.commons.ui.fragment.OrderItemDetailsVariantsFragment
import com.torvifen.fenlevia.self.commons.viewmodel.OrderItemDetailsViewModel
import com.torvifen.fenlevia.self.commons.viewmodel.factory.ViewModelFactory
import javax.inject.Inject

@Suppress("unused")
class AddOrderItemDialog : HiltAddOrderItemDialog(), OrderItemDetailsFragment.Callbacks, OrderItemDetailsVariantsFragment.OnVariantsActionListener,
    ConfirmDialog.ConfirmDialogListener {

    lateinit var mViewModel: OrderItemDetailsViewModel
    /**
     * Resolved in onAttach; stays uninitialized if neither the parent fragment nor the host
     * context implements Listener.
     */
    private lateinit var mListener: Listener

    /**
     * Comes from the view model on first creation and from the saved state bundle after
     * recreation.
     */
    private lateinit var mIdOrderItem: String
    private var itemId: String? = null
    @JvmField var item: Item? = null
    lateinit var mOrder: Order
    private var multiVariant: Boolean = false

    @Inject
    lateinit var mViewModelFactory: ViewModelFactory

    /**
     * Latest builder contents; while absent, saveOrderItem may seed the builder, and onAdd and
     * onRemove do nothing.
     */
    @JvmField var orderItemOptional: Optional<OrderItem> = Optional.absent()

    /**
     * Filled with all of the loaded item's bindings only for single-variant items.
     */
    @JvmField val selectedBindings = HashSet<OptionValueBinding>()

    interface Listener {
        fun onOrderItemAdded(orderItem: OrderItem)

        fun onOrderItemRemoved(orderItem: OrderItem)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is checked before the host context, so a listening fragment takes
        // priority over its activity.
        val callerFragment = this.parentFragment
        when {
            callerFragment is Listener -> {
                mListener = callerFragment
            }
            context is Listener -> {
                mListener = context
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = ViewModelProvider(this, mViewModelFactory).get(OrderItemDetailsViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_fragment_container, container, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(ARG_ID_ORDER_ITEM, mIdOrderItem)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        itemId = arguments?.getString(ARG_ID_ITEM)
        multiVariant = arguments?.getBoolean(ARG_IS_MULTIVARIANT) ?: false

        // loading builder
        if (savedInstanceState == null && itemId != null) {
            // Only a fresh start with an item id creates a builder and the details fragment; after
            // recreation the child fragment manager restores the shown fragment itself.
            mIdOrderItem = mViewModel.builderId
            childFragmentManager.beginTransaction().replace(R.id.fragContainer, OrderItemDetailsFragment.newInstance(mIdOrderItem, itemId!!, false, multiVariant))
                .commit()
        } else {
            mIdOrderItem = "${savedInstanceState!!.getString(ARG_ID_ORDER_ITEM)}"
        }

        // loading selected item, current order and order item
        mViewModel.loadItem(itemId).observe(this, optionValuesObserver)
        // The order must arrive before saveOrderItem can pass it to the view model.
        mViewModel.loadCurrentOrder().observe(this, stateObserver)
        mViewModel.loadOrderItemBuilder(mIdOrderItem).observe(this, detailsObserver)
    }

    private val optionValuesObserver = Observer<Optional<Pair<Item, List<OptionValueBinding>>>> {
        if (it.isPresent) {
            item = it.get().first
            // Multi-variant items start with no preselected bindings.
            if (!multiVariant) selectedBindings.addAll(it.get().second)
            // The builder may already have emitted before the item arrived.
            if (::mOrder.isInitialized) saveOrderItem()
        }
    }

    private val stateObserver = Observer<Optional<Order>> {
        if (it.isPresent) {
            mOrder = it.get()
        }
    }

    private val detailsObserver = Observer<Optional<OrderItem>> {
        orderItemOptional = it
        saveOrderItem()
    }

    override fun onBack() {
        childFragmentManager.popBackStack()
    }

    /**
     * The back stack entry lets onBack's popBackStack return from the variants screen to the
     * details screen.
     */
    override fun onCustomize() {
        val tr = childFragmentManager.beginTransaction()
        tr.addToBackStack(null)
        tr.replace(R.id.fragContainer, OrderItemDetailsVariantsFragment.newInstance(mIdOrderItem, false))
        tr.commit()
    }

    override fun onRemove() {
        if (!orderItemOptional.isPresent) return
        // The answer comes back through onConfirm with the tag passed to show.
        ConfirmDialog.newInstance(
            getString(R.string.confirm),
            getString(R.string.confirm_question),
            null,
            null,
            null
        ).show(childFragmentManager, "confirm_remove_item_order")
    }

    /**
     * Removing the builder's observer after dismissing releases the builder for mIdOrderItem.
     */
    private fun discardOrderItem() {
        dismiss()
        mViewModel.removeObserver(mIdOrderItem)
    }

    // Applies the loaded item to the builder while no order item exists yet
    fun saveOrderItem() {
        // Seeding only an empty builder keeps later builder emissions from re-applying the item
        // over what was already built.
        if (orderItemOptional.isPresent) return
        item?.let {
            if (multiVariant) mViewModel.setBuilderItem(mIdOrderItem, it, mOrder)
            else {
                // The first SKU is used; for an item with SKUs [A, B] the builder gets A.
                val sku = it.sku[0]
                mViewModel.updateBuilderSku(mIdOrderItem, sku, mOrder)
            }
        }
    }

    /* Callbacks from dialog */
    override fun onClose() {
        discardOrderItem()
    }

    override fun onDiscard(tag: String, bundleOptional: Optional<Bundle>) {
    }

    override fun onAdd() {
        if (orderItemOptional.isPresent) {
            // Hands over the built order item before the builder is released.
            mListener.onOrderItemAdded(orderItemOptional.get())
            discardOrderItem()
        }
    }

    override fun onConfirm(tag: String, bundleOptional: Optional<Bundle>) {
        // Only the removal confirmation with a built order item triggers onOrderItemRemoved.
        if ("confirm_remove_item_order" == tag && orderItemOptional.isPresent) {
            mListener.onOrderItemRemoved(orderItemOptional.get())
            discardOrderItem()
        }
    }

    companion object {
        private const val ARG_ID_ORDER_ITEM = "idOrderItem"
        private const val ARG_ID_ITEM = "idItem"
        private const val ARG_IS_MULTIVARIANT = "isMultiVariant"

        /**
         * The dialog for adding [idItem]; a multi-variant item starts on the variants screen.
         */
        @JvmStatic
        fun newInstance(idItem: String, multiVariant: Boolean) = AddOrderItemDialog().apply {
            // The item id and the multi-variant flag are read back in onViewCreated.
            arguments = Bundle().apply {
                putString(ARG_ID_ITEM, idItem)
                putBoolean(ARG_IS_MULTIVARIANT, multiVariant)
            }
        }
    }
}
