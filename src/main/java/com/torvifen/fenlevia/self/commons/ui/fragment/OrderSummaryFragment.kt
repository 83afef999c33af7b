/*
 * Shows a summary of the order, with its items, promotion, discount and total, and reports the
 * Done button to the host. onCreateView binds every view and the list before any data arrives.
 * onViewCreated then subscribes to the order, the activations and the layout settings. Each
 * emission leads to refreshSummary, which waits until both currency and order are set and then
 * redraws the list and the amounts. Unlike the review screen, an order with no items is still
 * drawn here.
 */
package com.torvifen.fenlevia.self.commons.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.OrderSummaryAdapter
import app.feature.state.DividerItemDecoration as SeparatorItemDecoration
import app.res.DrawableIds
import app.res.ResourceIds2
import app.res.ResourceIds
import com.torvifen.fenlevia.bl.risto.entity.Order
import com.torvifen.fenlevia.bl.service.entity.Currency
import com.torvifen.fenlevia.self.commons.ui.view.MyDiscountView
import com.torvifen.fenlevia.self.commons.ui.view.PriceView
import com.torvifen.fenlevia.self.commons.viewmodel.OrderSummaryViewModel
import com.torvifen.fenlevia.self.commons.viewmodel.factory.ViewModelFactory
import javax.inject.Inject

class OrderSummaryFragment : OrderSummaryFragmentBase(), View.OnClickListener {

    private lateinit var mPriceAmount: PriceView
    lateinit var imgCover: ImageView
    private lateinit var mPromoAmount: PriceView
    private lateinit var mTxtPromoAmountLabel: TextView
    private lateinit var mMyDiscountView: MyDiscountView

    @JvmField var currency: Currency? = null
    @JvmField var order: Order? = null

    /**
     * Set only when the host activity implements OrderSummaryListener; the Done click uses a safe
     * call, so without it the click has no effect.
     */
    private var listener: OrderSummaryListener? = null

    @Inject
    internal lateinit var mViewModelFactory: ViewModelFactory

    /**
     * Lazy so the injected factory is read only after injection, when onViewCreated first touches
     * the view model.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, mViewModelFactory)[OrderSummaryViewModel::class.java]
    }
    private val adapter by lazy { OrderSummaryAdapter() }
    private val promoObserver = Observer<Currency> { currency ->
        this.currency = currency
        refreshSummary()
    }
    /**
     * Order and currency each trigger a refresh; refreshSummary waits until both are set. The order
     * comes as the repository's Optional, which OrderSummaryObserver unwraps.
     */
    private val itemsObserver = OrderSummaryObserver(this, 1)
    /**
     * Ignores the emitted layout settings and only redraws, so a change in settings re-renders
     * with the order and currency already stored.
     */
    private val totalObserver = Observer<Any?> {
        refreshSummary()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OrderSummaryListener) {
            this.listener = context
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are bound to viewLifecycleOwner, so they detach when the view is destroyed and
        // are not doubled when it is recreated.
        viewModel.loadOrder().observe(viewLifecycleOwner, itemsObserver)
        viewModel.loadActivations().observe(viewLifecycleOwner, promoObserver)
        viewModel.loadLayoutSettings().observe(viewLifecycleOwner, totalObserver)
    }

    /**
     * Reads the promotion and discount from the view model at call time, so it shows whatever the
     * view model holds when any of the three observers fires.
     */
    fun refreshSummary() {
        if (this.currency == null || this.order == null) {
            return
        }

        // Refresh adapter
        adapter.apply {
            currency = this@OrderSummaryFragment.currency
            notifyDataSetChanged()
            orderItems = order!!.orderItems
            notifyDataSetChanged()
        }

        val promo = viewModel.currentPromo.orNull()
        if (promo != null) {
            mPromoAmount.visibility = View.VISIBLE
            mTxtPromoAmountLabel.visibility = View.VISIBLE
            if (promo.total != null) {
                // The promotion total is negated for display as a deduction, for example 3.00
                // shown as -3.00; a null total leaves the row visible with a null price.
                mPromoAmount.setPrice(currency, promo.total!!.negate())
            } else {
                mPromoAmount.setPrice(currency, null)
            }
        } else {
            mPromoAmount.visibility = View.GONE
            mTxtPromoAmountLabel.visibility = View.GONE
        }

        mMyDiscountView.bindDiscount(viewModel.currentOrder.orNull(), currency!!, false)

        // Calcolo totale
        mPriceAmount.setPrice(currency, order!!.amount)
    }

    /**
     * All lateinit views are bound here, before onViewCreated registers the observers, so
     * refreshSummary never reaches an unset field.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(ResourceIds2.fragment_order_summary, container, false)
        mPriceAmount = v.findViewById<PriceView>(ResourceIds.priceAmount)
        imgCover = v.findViewById<ImageView>(ResourceIds.imgCover)
        mPromoAmount = v.findViewById<PriceView>(ResourceIds.promoAmount)
        mTxtPromoAmountLabel = v.findViewById<TextView>(ResourceIds.txtPromoAmountLabel)
        mMyDiscountView = v.findViewById<MyDiscountView>(ResourceIds.myCustomer) as MyDiscountView

        val itemDecoration = SeparatorItemDecoration(requireContext())
        itemDecoration.setDivider(ContextCompat.getDrawable(requireContext(), DrawableIds.separetor_menu_review_orderitem)!!)

        val layoutManager = LinearLayoutManager(requireContext())

        with(v.findViewById<RecyclerView>(ResourceIds.recyclerView)) {
            setHasFixedSize(true)
            setLayoutManager(layoutManager)
            setAdapter(this@OrderSummaryFragment.adapter)
            addItemDecoration(itemDecoration)
        }

        // The fragment itself is the click listener, and onClick sorts clicks by view id.
        v.findViewById<View>(ResourceIds.btnDone).setOnClickListener(this)
        return v
    }

    /**
     * Only btnDone is handled; clicks from any other view are ignored.
     */
    override fun onClick(view: View) {
        val id = view.id
        if (ResourceIds.btnDone == id) {
            listener?.onDone()
        }
    }

    interface OrderSummaryListener {
        fun onDone()
    }

    companion object
}
