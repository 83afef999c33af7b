/*
 * Drives a self-ordering menu screen. It hosts a child category fragment, lists the current
 * order's lines in a RecyclerView, and routes taps on catalog items and order lines to add or edit
 * dialogs. State lives in a MenuViewModel scoped to the host activity. LiveData observers on the
 * item list, the selected category and the fidelity configuration feed the view. setupLayout
 * redraws the order panel, subtotal, promo line and customer badge, but does nothing until the
 * fidelity state, currency, order and panel are all set. Taps on buttons, catalog items and order
 * lines first restart the inherited countdown before acting.
 */
package com.torvifen.fenlevia.self.commons.ui.fragment

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.CategoryItemAdapter2
import app.adapters.OrderItemAdapter
import app.sales.support.ViewHelpersKt.visibilityOf
import billing.pricing.ItemPricing
import billing.pricing.OrderTotals
import com.torvifen.fenlevia.bl.customer.entity.Customer
import com.torvifen.fenlevia.bl.items.entity.Item
import com.torvifen.fenlevia.bl.risto.entity.OrderItem
import com.torvifen.fenlevia.bl.util.entity.enumeration.AppType
import com.torvifen.fenlevia.self.commons.R
import com.torvifen.fenlevia.self.commons.databinding.FragmentMenuBinding
import com.torvifen.fenlevia.self.commons.ui.dialog.AddOrderItemDialog
import com.torvifen.fenlevia.self.commons.ui.dialog.AddOrderItemMenuDialog
import com.torvifen.fenlevia.self.commons.ui.dialog.ConfirmDialog
import com.torvifen.fenlevia.self.commons.ui.dialog.CustomerDetailsDialog
import com.torvifen.fenlevia.self.commons.ui.dialog.EditOrderItemDialog
import com.torvifen.fenlevia.self.commons.ui.dialog.EditOrderItemMenuDialog
import com.torvifen.fenlevia.self.commons.ui.dialog.FidelityIdentificationDialog
import com.torvifen.fenlevia.self.commons.ui.view.MyDiscountView
import com.torvifen.fenlevia.self.commons.ui.view.PriceView
import com.torvifen.fenlevia.self.commons.viewmodel.MenuViewModel
import com.torvifen.fenlevia.self.commons.viewmodel.factory.ViewModelFactory
import fidelity.FidelityState
import java.math.BigDecimal
import javax.inject.Inject
import javax.inject.Named

class MenuFragment : HiltGenericFragment<Item>(), CategoryItemAdapter2.MenuItemListener,
    OrderItemAdapter.OrderItemClickListener,
    FidelityIdentificationDialog.IdentificationListener, CustomerDetailsDialog.CustomerDetailsDialogListener {

    companion object

    /**
     * Injected app variant; only TOTEM sets the fidelity description text and can turn on the
     * discount view's fidelity controls.
     */
    @Inject
    @Named("appType")
    lateinit var mAppType: AppType

    @Inject
    lateinit var mViewModelFactory: ViewModelFactory

    /**
     * Created on first use and kept for the fragment's lifetime, so the same adapter instance is
     * reattached when the view is recreated.
     */
    private val orderItemsAdapter by lazy {
        OrderItemAdapter(this@MenuFragment)
    }

    val itemsAdapter by lazy {
        CategoryItemAdapter2(this@MenuFragment)
    }

    val binding by viewBinding(FragmentMenuBinding::bind)
    /**
     * Two observers of the same class, told apart by the second argument: 0 is attached to the
     * selected category name and 1 to the item list.
     */
    private val stateObserver = MenuFragmentObserver(this, 0)
    private val ordersObserver = MenuFragmentObserver(this, 1)

    /**
     * Null until loadFidelityConfig delivers a value; setupLayout returns early while it is null.
     */
    var discountState : FidelityState? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val categoryItemFragment = CategoryItemFragment()

        // After recreation the fragment manager restores the child by itself, so adding it again
        // would put a second copy in the same container.
        if (savedInstanceState == null) {
            childFragmentManager.commit {
                add(R.id.categoryItemsFragment, categoryItemFragment)
            }
        }

        // Scoped to the activity, so the instance outlives this fragment's view and is returned to
        // anything that asks the activity's provider for MenuViewModel.
        viewModel = ViewModelProvider(requireActivity(), mViewModelFactory)[MenuViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_menu, container, false)
    }


    override fun onResume() {
        super.onResume()
        // Pops one child back stack entry per resume when any exists, then reveals the discard
        // button.
        if (childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStack()
            binding.btnDiscard.visibility = View.VISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        container = view.findViewById<View>(R.id.parent)
        totalPrice = view.findViewById<PriceView>(R.id.priceAmount)
        discountPrice = view.findViewById<PriceView>(R.id.promoAmount)
        descriptionView = view.findViewById<TextView>(R.id.txtPromoAmountLabel)
        // The reversed layout puts adapter position 0 at the bottom; setupLayout later scrolls to
        // the last position.
        val layoutManager1 = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, true)
        layoutManager1.stackFromEnd = true
        recyclerView = view.findViewById<RecyclerView>(R.id.recyclerViewOrderItem)
        recyclerView?.setHasFixedSize(true)
        recyclerView?.layoutManager = layoutManager1
        recyclerView?.adapter = orderItemsAdapter

        panel = view.findViewById<View>(R.id.boxYourOrder)
        pictureView = view.findViewById<ImageView>(R.id.imgImageAnimation)

        binding.btnDiscard.setOnClickListener(this)
        binding.btnNext.setOnClickListener(this)
        binding.imgCustomer.setOnClickListener(this)

        // Bound to the view lifecycle, so observers detach in onDestroyView and do not pile up
        // when the view is recreated.
        viewModel.items.observe(viewLifecycleOwner, ordersObserver)
        viewModel.selectedCategoryName.observe(viewLifecycleOwner, stateObserver)

        binding.myCustomer.setListener(object : MyDiscountView.Listener {
            override fun onAddUserClicked() {
                val ixd = FidelityIdentificationDialog()
                ixd.isCancelable = false
                ixd.show(childFragmentManager, "fidelity_identification_dialog_tag")
            }

            override fun onCustomerInfoClicked() {
                showCustomerDialog()
            }
        })


        // Each fidelity emission stores the state and redraws; this is what first lets setupLayout
        // get past its null check.
        viewModel.loadFidelityConfig().observe(viewLifecycleOwner){
            discountState = it
            if (mAppType == AppType.TOTEM) {
                binding.myCustomer.setDescription(it.message
                    ?: getString(R.string.settings_fidelity_customer_identification_hint))
            }
            setupLayout()
        }

    }

    override fun setupLayout() {

        // If any of these is missing, the whole screen is left unchanged; each later call redraws
        // everything from scratch.
        val fidelityState = discountState ?: return

        val currency = this.currency ?: return
        val order = this.order ?: return
        val orderItems = order.orderItems
        val panel = this.panel ?: return
        //Promo
        val promo = viewModel.getCurrentPromo().orNull()
        val discount = viewModel.getCurrentOrder().orNull()

        // Every branch ends with the panel visible. Only a panel that is INVISIBLE or GONE while
        // the order has lines, a promo or a discount gets the 300 ms slide from its own height to
        // 0.
        if (orderItems.size <= 0 && promo == null && discount == null) {
            panel.visibility = View.VISIBLE
        } else if (panel.visibility != View.INVISIBLE && panel.visibility != View.GONE) {
            panel.visibility = View.VISIBLE
        } else {
            // slide the panel up
            val positionAnimator = ObjectAnimator.ofFloat(
                panel, "translationY", panel.height.toFloat(), 0F
            )
            positionAnimator.duration = 300L
            positionAnimator.interpolator = LinearInterpolator()
            panel.visibility = View.VISIBLE
            positionAnimator.start()
        }
        orderItemsAdapter.currency = currency
        orderItemsAdapter.notifyDataSetChanged()
        orderItemsAdapter.orderItems = orderItems
        orderItemsAdapter.notifyDataSetChanged()
        // Cover charge times occupied seats, with a missing seat count treated as 1. For example,
        // amount 20.00, cover 2.00 and 3 seats gives 14.00; no cover charge subtracts zero.
        val cc = order.coverCharge
        val coverCharge = cc?.price ?: BigDecimal.ZERO
        val seats = order.seatsBusy
        val seatsBusy = if (seats != null) BigDecimal.valueOf(seats.toLong()) else BigDecimal.ONE
        if (totalPrice != null) {
            totalPrice!!.setPrice(currency, order.amount.subtract(coverCharge.multiply(seatsBusy)))
        }

        // Last adapter position, which the reversed layout shows as the top row; an empty adapter
        // gives -1.
        val itemCount = orderItemsAdapter.itemCount - 1
        recyclerView?.scrollToPosition(itemCount)

        // compareTo ignores scale, so 10.0 and 10.00 count as equal and the subtotal row is
        // hidden; only a real difference from order.amount shows it.
        val orderAmount = OrderTotals.getOrderAmount(order, currency, false)
        if (orderAmount.compareTo(order.amount) != 0) {
            binding.subtotalAmount.visibility = View.VISIBLE
            binding.txtsubtotalLabel.visibility = View.VISIBLE
            binding.subtotalAmount.setPrice(currency, orderAmount)
        } else {
            binding.subtotalAmount.visibility = View.GONE
            binding.txtsubtotalLabel.visibility = View.GONE
        }



        // A promo total of 5.00 is shown as -5.00. A promo with no total shows a null price, and
        // no promo hides both views.
        promo?.let {
            discountPrice?.visibility = View.VISIBLE
            descriptionView?.visibility = View.VISIBLE
            val total = it.total
            if (total != null) {
                discountPrice?.setPrice(currency, total.negate())
            } else {
                discountPrice?.setPrice(currency, null)
            }
        } ?: run {
            discountPrice?.visibility = View.GONE
            descriptionView?.visibility = View.GONE
        }


        // The third argument is true only on TOTEM with barcode or manual fidelity identification
        // enabled.
        binding.myCustomer.bindDiscount(discount, currency,
            mAppType == AppType.TOTEM && (fidelityState.barcodeEnabled || fidelityState.manualEnabled)
        )

        // The customer badge is shown only while the order has a customer.
        binding.imgCustomer.visibility = visibilityOf(order.customer != null)

        totalPrice?.setPrice(currency, order.amount)
    }

    /**
     * Does nothing when the view model has no current customer; otherwise it passes the customer
     * and the symbol of this.currency's code to the details dialog.
     */
    fun showCustomerDialog() {
        val customer = viewModel.getCurrentCustomer()
        if (customer != null) {
            val currency = java.util.Currency.getInstance(this.currency?.code) //ex EUR
            val symbol = currency.symbol ?: "" //ex €

            val dialog = CustomerDetailsDialog.newInstance(customer, symbol)

            dialog.show(childFragmentManager, "com.torvifen.fenlevia.self.commons.ui.dialog.CustomerDetailsDialog")
        }
    }

    /**
     * A null customer is forwarded unchanged to assignCustomer.
     */
    override fun onCustomerIdentified(customer: Customer?) {
        viewModel.assignCustomer(customer)
    }

    override fun onOrderItemClick(orderItem: OrderItem) {
        restartCountdown()
        // Menus and compositions open the menu editor keyed only by the order line id. Plain lines
        // pass the line id, the item id and the multivariant flag. Both dialogs share one tag.
        if (orderItem.menu || orderItem.composition) {
            val idOrderItem = orderItem.id
            val dialog = EditOrderItemMenuDialog()
            val bundle = Bundle()
            bundle.putString("idOrderItem", idOrderItem)
            dialog.arguments = bundle
            dialog.show(childFragmentManager, "dialog_edit_order_item")
            return
        } else {
            val idOrderItem = orderItem.id
            val idItem = orderItem.sku.idItem
            val isMultivariant = orderItem.sku.item.multivariant
            val dialog = EditOrderItemDialog.newInstance(idOrderItem, idItem,isMultivariant)
            dialog.show(childFragmentManager, "dialog_edit_order_item")
        }
    }

    override fun onClick(v: View) {
        val id = v.id
        restartCountdown()
        if (R.id.btnNext == id) {
            // Next does nothing when the order is missing or has no lines.
            if (order?.let { it.orderItems?.isNotEmpty() } == true) {
                // On the top level (empty child back stack) with firstFlag set, it reloads items
                // for the ids in the order; any other case asks the listener to go back. The list
                // keeps one id per order line, so an item in two lines appears twice.
                if ((childFragmentManager.backStackEntryCount == 0 && firstFlag.isPresent && firstFlag.get() == true)) {
                    viewModel.loadItems(
                        ArrayList(order!!.orderItems.map { it.sku.idItem })
                    )
                } else {
                    listener?.onBackRequested()
                }
            }
        } else if (R.id.btnDiscard == id) {
            ConfirmDialog.newInstance(
                getString(R.string.confirm), getString(R.string.confirm_question_go_to_main), null, null, null
            ).show(childFragmentManager, "confirm_discard_order")
        } else if (R.id.imgCustomer == id) {
            showCustomerDialog()
        }
    }

    override fun onItemClick(item: Item, view: View?) {
        this.item = item
        this.anchorView = view
        restartCountdown()
        // With secondFlag set, a tap behaves like the add button. Otherwise it always opens a
        // dialog: the menu dialog for menus and compositions, and the item dialog for the rest.
        if (secondFlag.isPresent && secondFlag.get() == true) {
            onAddClick(item, view)
        } else if (item.menu || item.composition) {
            AddOrderItemMenuDialog
                .newInstance(item.id)
                .show(childFragmentManager, "dialog_item_details")
        } else {
            AddOrderItemDialog
                .newInstance(item.id, item.multivariant)
                .show(childFragmentManager, "dialog_item_details")
        }
    }

    /**
     * Only a plain single-variant item is added directly. Its first SKU goes into the order with
     * the option bindings that are both live and default, and the anchor view is then animated to
     * the cart. On that path item.sku needs at least one entry and view must be non-null.
     * Multivariant items open the features dialog instead.
     */
    override fun onAddClick(item: Item, view: View?) {
        this.item = item
        this.anchorView = view
        restartCountdown()
        if (item.menu || item.composition) {
            AddOrderItemMenuDialog
                .newInstance(item.id)
                .show(childFragmentManager, "dialog_item_details")
        } else {
            if (item.multivariant) {
                AddOrderItemDialog
                    .newInstance(item.id, true)
                    .show(childFragmentManager, "dialog_item_features")
            } else {
                viewModel.addSkuToOrder(
                    item.sku[0],
                    ItemPricing.mergeOptionValueBindings(item)
                        .filter { it.live && it.isDefault }
                        .toHashSet()
                )
                animateItemToCart(item, view!!)
            }
        }

    }

    override fun onIdentificationSkipped() {
    }

    /**
     * Closing the customer details dialog clears the view model's customer.
     */
    override fun onDialogDismissed() {
        viewModel.clearCustomer()
    }

}
