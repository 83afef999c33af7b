/*
 * Shows the current order for review before it is completed. Views and the item list are bound in
 * onViewCreated, which then observes the order and the activations from OrderReviewViewModel. Each
 * observer stores its value and calls refreshOrderView. That method does nothing until both
 * currency and order have arrived, then either tells the host the order is empty or fills the list
 * and the subtotal, promotion, discount, customer and total views. Item buttons, the discard
 * button and the customer and fidelity dialogs send their events to the view model, and subclasses
 * supply initViews, which runs before the layout is inflated.
 */
package com.torvifen.fenlevia.self.commons.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.OrderReviewAdapter
import com.google.common.base.Optional
import app.feature.state.DividerItemDecoration as SeparatorItemDecoration
import app.sales.support.ViewHelpersKt.visibilityOf
import billing.pricing.OrderTotals
import app.res.DrawableIds
import app.res.ResourceIds
import com.torvifen.fenlevia.bl.customer.entity.Customer
import com.torvifen.fenlevia.bl.risto.entity.Order
import com.torvifen.fenlevia.bl.risto.entity.OrderItem
import com.torvifen.fenlevia.bl.service.entity.Currency
import com.torvifen.fenlevia.self.commons.ui.dialog.ConfirmDialog
import com.torvifen.fenlevia.self.commons.ui.dialog.CustomerDetailsDialog
import com.torvifen.fenlevia.self.commons.ui.dialog.FidelityIdentificationDialog
import com.torvifen.fenlevia.self.commons.ui.view.MyDiscountView
import com.torvifen.fenlevia.self.commons.ui.view.PriceView
import com.torvifen.fenlevia.self.commons.viewmodel.OrderReviewViewModel
import com.torvifen.fenlevia.self.commons.viewmodel.factory.ViewModelFactory
import com.torvifen.fenlevia.totem.R
import javax.inject.Inject

/**
 * Acts as the callback target for the item adapter and for the confirm, fidelity identification
 * and customer details dialogs, so those components report back here instead of to the host
 * activity.
 */
abstract class OrderReviewFragment :
    OrderReviewFragmentBase(),
    OrderReviewAdapter.OrderItemListener,
    ConfirmDialog.ConfirmDialogListener,
    FidelityIdentificationDialog.IdentificationListener,
    CustomerDetailsDialog.CustomerDetailsDialogListener {

    companion object {
        const val DIALOG_OUT_OF_STOCK_SKUS = "out_of_stock_skus"
        const val DIALOG_POSITIVE_BILL = "com.torvifen.fenlevia.self.commons.ui.fragment:OrderReviewFragment"
    }

    private lateinit var mPriceAmount: PriceView
    private lateinit var mPromoAmount: PriceView
    private lateinit var mTxtPromoAmountLabel: TextView
    private lateinit var mMyDiscountView: MyDiscountView
    private lateinit var mImgCustomer: ImageButton
    private lateinit var mSubtotalAmount: PriceView
    private lateinit var mTxtSubtotalLabel: TextView

    /**
     * Last values pushed by the observers; refreshOrderView returns early until both are non-null,
     * so the first render waits for whichever LiveData emits second.
     */
    @JvmField var currency: Currency? = null
    @JvmField var order: Order? = null

    @Inject
    internal lateinit var mViewModelFactory: ViewModelFactory

    /**
     * Stays null unless the host activity implements OrderReviewListener, and every call through
     * it uses a safe call, so a host without the interface just gets no callbacks.
     */
    @JvmField var listener: OrderReviewListener? = null
    /**
     * Lazy so that the injected factory is only read on first use, after injection has filled
     * mViewModelFactory; the view model is scoped to this fragment.
     */
    private val viewModel by lazy { ViewModelProvider(this, mViewModelFactory).get(OrderReviewViewModel::class.java) }
    private val adapter by lazy { OrderReviewAdapter(this) }
    private val promoObserver = Observer<Currency> { currency ->
        this.currency = currency
        refreshOrderView()
    }
    private val orderItemsObserver = Observer<Order> { order ->
        this.order = order
        refreshOrderView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OrderReviewListener) {
            this.listener = context
        }
    }

    override fun onDiscard(tag: String, bundleOptional: Optional<Bundle>) {}

    override fun onConfirm(tag: String, bundleOptional: Optional<Bundle>) {}

    /**
     * Sends only the item id to the view model; the view argument is not used.
     */
    override fun onAddClicked(orderItem: OrderItem, view: View) {
        viewModel.setOrderCode(orderItem.id)
    }

    override fun onRemoveClicked(orderItem: OrderItem) {
        viewModel.setOrderNote(orderItem.id)
    }

    /**
     * Called when the customer details dialog is dismissed; it drops the assigned customer from
     * the view model.
     */
    override fun onDialogDismissed() {
        viewModel.clearCustomer()
    }

    /**
     * Does nothing when the view model has no customer; otherwise it looks up a display symbol for
     * the current currency code through java.util.Currency and opens the details dialog with it.
     */
    fun showCustomerDetails() {
        viewModel.customer?.let {
            val symbol = java.util.Currency.getInstance(currency?.code)?.symbol ?: ""
            CustomerDetailsDialog.newInstance(it, symbol).show(childFragmentManager, CustomerDetailsDialog::class.java.name)
        }
    }

    /**
     * initViews runs before the layout exists, so subclasses cannot touch views there; the
     * lateinit view fields are only set later in onViewCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        initViews()
        return inflater.inflate(R.layout.fragment_totem_order_review, container, false)
    }

    abstract fun initViews()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPriceAmount = view.findViewById<PriceView>(ResourceIds.priceAmount)
        mPromoAmount = view.findViewById<PriceView>(ResourceIds.promoAmount)
        mTxtPromoAmountLabel = view.findViewById<TextView>(ResourceIds.txtPromoAmountLabel)
        mMyDiscountView = view.findViewById<MyDiscountView>(ResourceIds.myCustomer) as MyDiscountView
        mImgCustomer = view.findViewById<ImageButton>(ResourceIds.imgCustomer) as ImageButton
        mSubtotalAmount = view.findViewById<PriceView>(ResourceIds.subtotalAmount) as PriceView
        mTxtSubtotalLabel = view.findViewById<TextView>(ResourceIds.txtsubtotalLabel) as TextView
        val itemDecoration = SeparatorItemDecoration(requireContext())
        // The divider drawable is applied only if it resolves; otherwise the decoration keeps its
        // own default.
        ContextCompat.getDrawable(requireContext(), DrawableIds.separetor_menu_review_orderitem)?.let { itemDecoration.setDivider(it) }
        val layoutManager = LinearLayoutManager(requireContext())
        with(view.findViewById<RecyclerView>(ResourceIds.recyclerView)) {
            setHasFixedSize(true)
            setLayoutManager(layoutManager)
            setAdapter(this@OrderReviewFragment.adapter)
            addItemDecoration(itemDecoration)
        }

        // Discarding clears the order in the view model and tells the host at once, without
        // waiting for the order observer to report an empty list.
        view.findViewById<View>(ResourceIds.btnDiscard).setOnClickListener {
            viewModel.clearOrder()
            listener?.onOrderEmpty()
        }

        mMyDiscountView.setListener(object : MyDiscountView.Listener {
            override fun onAddUserClicked() {
                val fragment = FidelityIdentificationDialog()
                // Not cancelable, so back or an outside touch cannot close it; it ends through
                // onCustomerIdentified or onIdentificationSkipped.
                fragment.isCancelable = false
                fragment.show(childFragmentManager, "fidelity_identification_dialog_tag")
            }

            override fun onCustomerInfoClicked() {
                showCustomerDetails()
            }
        })
        mImgCustomer.setOnClickListener {
            showCustomerDetails()
        }

        // Both observers are tied to the view lifecycle, so they stop when the view is destroyed
        // and are not added twice when the view is recreated.
        viewModel.getOrderLiveData().observe(this@OrderReviewFragment.viewLifecycleOwner, orderItemsObserver)
        viewModel.loadActivations().observe(this@OrderReviewFragment.viewLifecycleOwner, promoObserver)
    }

    fun refreshOrderView() {
        if (this.currency == null || this.order == null) {
            return
        }
        // An order with no items goes to the host instead of being drawn, and the existing views
        // keep their previous contents.
        if (order!!.orderItems.size == 0) {
            listener?.onOrderEmpty()
        } else {
            // Refresh adapter
            adapter.apply {
                currency = this@OrderReviewFragment.currency
                notifyDataSetChanged()
                orderItems = order!!.orderItems
                notifyDataSetChanged()
            }
            // Calcolo importo originale senza promozioni per poterlo
            // presentare sotto l'importo totale
            val subTotalAmount = OrderTotals.getOrderAmount(order!!, currency!!, false)
            // The subtotal row appears only when the amount from OrderTotals differs from the
            // order amount: a subtotal of 12.50 against an amount of 10.00 shows both rows, while
            // equal values hide them.
            if (subTotalAmount.compareTo(order!!.amount) != 0) {
                mSubtotalAmount.visibility = View.VISIBLE
                mTxtSubtotalLabel.visibility = View.VISIBLE
                mSubtotalAmount.setPrice(currency!!, subTotalAmount)
            } else {
                mSubtotalAmount.visibility = View.GONE
                mTxtSubtotalLabel.visibility = View.GONE
            }
            val promo = viewModel.currentPromo.orNull()
            if (promo != null) {
                mPromoAmount.visibility = View.VISIBLE
                mTxtPromoAmountLabel.visibility = View.VISIBLE
                if (promo.total != null) {
                    // The promotion total is shown as a deduction, so a total of 2.00 appears as
                    // -2.00; a promotion with no total still shows the row, with a null price.
                    mPromoAmount.setPrice(currency, promo.total!!.negate())
                } else {
                    mPromoAmount.setPrice(currency, null)
                }
            } else {
                mPromoAmount.visibility = View.GONE
                mTxtPromoAmountLabel.visibility = View.GONE
            }
            mMyDiscountView.bindDiscount(viewModel.currentOrder.orNull(), currency!!, false)
            // The customer button is visible only while the order has a customer attached.
            mImgCustomer.visibility = visibilityOf(order!!.customer != null)
            // Calcolo totale
            mPriceAmount.setPrice(currency, order!!.amount)
        }
    }

    /**
     * The identified customer, which may be null, is passed to the view model as is.
     */
    override fun onCustomerIdentified(customer: Customer?) {
        viewModel.assignCustomer(customer)
    }

    override fun onIdentificationSkipped() {
    }

    /**
     * Implemented by the host activity; onOrderEmpty fires both on discard and when a refresh
     * finds no items.
     */
    interface OrderReviewListener {
        fun onOrderEmpty()

        fun onOrderReady(order: Order)
    }
}
