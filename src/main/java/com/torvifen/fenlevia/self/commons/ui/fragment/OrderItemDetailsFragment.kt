/*
 * Shows one order item in a details screen with its title, extended description, image pager,
 * price, quantity picker and notes, and reports the close, add/update, remove and customize
 * buttons to a parent fragment that implements Callbacks. newInstance stores the arguments,
 * onCreate reads them back, onCreateView binds the views, and onViewCreated subscribes LiveData
 * observers tied to the view lifecycle. The currency, edit-visibility and customize-label
 * observers store their values in fields and call refreshViews. refreshViews draws nothing until
 * orderItemOptional holds an order item and a currency has arrived. In multi-variant mode, taps on
 * feature values and skus rewrite FeatureViewModel's state and selectedSku, and applySelectedSku
 * copies the chosen sku, its price and its id onto the order item before it notifies the parent.
 */
package com.torvifen.fenlevia.self.commons.ui.fragment

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.adapters.OptionAdapter
import app.adapters.ImagePagerAdapter
import app.adapters.SkuAdapter
import app.items.displayTitle
import app.items.isMenuEntry
import locale.LocaleProvider
import app.res.ResourceIds
import app.res.ResourceIds2
import app.res.StringResources
import billing.pricing.ItemPricing
import billing.pricing.OrderItemAmounts
import billing.pricing.BillingUtilsKt.findPriceBySalesMode
import com.google.android.material.tabs.TabLayout
import com.google.common.base.Optional
import com.torvifen.fenlevia.bl.items.entity.Item
import com.torvifen.fenlevia.bl.risto.entity.OrderItem
import com.torvifen.fenlevia.bl.service.entity.Currency
import app.feature.state.DepthPageTransformer
import app.feature.state.FeatureState
import app.feature.state.LeftSpacingDecoration
import app.feature.state.TopSpacingDecoration
import com.torvifen.fenlevia.self.commons.ui.view.NumberPickerView
import com.torvifen.fenlevia.self.commons.ui.view.PriceView
import com.torvifen.fenlevia.self.commons.viewmodel.FeatureViewModel
import com.torvifen.fenlevia.self.commons.viewmodel.OrderItemDetailsViewModel
import com.torvifen.fenlevia.self.commons.viewmodel.factory.ViewModelFactory
import java.math.BigDecimal
import javax.inject.Inject

class OrderItemDetailsFragment : HiltOrderItemDetailsFragment(),
    View.OnClickListener,
    NumberPickerView.NumberPickerListener {

    /**
     * Actions reported to the parent. onAttach sets the listener only when the parent fragment
     * implements this interface, so without such a parent every tap that goes through listener
     * does nothing.
     */
    interface Callbacks {
        fun onClose()
        fun onCustomize()
        fun onAdd()
        fun onRemove()
    }

    companion object {
        /**
         * The keys written here must match the getString and getBoolean calls in onCreate, because
         * those calls are the only place the fragment reads its arguments.
         */
        fun newInstance(
            idOrderItem: String,
            idItem: String,
            editMode: Boolean,
            multiVariant: Boolean,
        ): OrderItemDetailsFragment {
            return OrderItemDetailsFragment().apply {
                arguments = Bundle().apply {
                    putString("idOrderItem", idOrderItem)
                    putBoolean("edit_mode", editMode)
                    putString("idItem", idItem)
                    putBoolean("multi_variant", multiVariant)
                }
            }
        }
    }

    /**
     * Hands a tapped feature value of the option lists to this fragment.
     */
    class FeatureValueClickHandler(private val fragment: OrderItemDetailsFragment) : (FeatureState.FeatureValue) -> Unit {
        /**
         * Nested classes can reach the outer class's private members, so the private
         * onFeatureValueClicked can be the adapter's click target.
         */
        override fun invoke(featureValue: FeatureState.FeatureValue) = fragment.onFeatureValueClicked(featureValue)
    }

    /**
     * Skus in their catalogue position; skus without one come last.
     */
    class ByOrderComparator : Comparator<FeatureState.Sku> {
        /**
         * A null position becomes Int.MAX_VALUE. For example, positions 3, null and 1 sort as 1,
         * 3, null. A sku whose position really is Int.MAX_VALUE ties with one that has no
         * position.
         */
        override fun compare(a: FeatureState.Sku, b: FeatureState.Sku): Int =
            (a.skuValue.position ?: Int.MAX_VALUE).compareTo(b.skuValue.position ?: Int.MAX_VALUE)
    }

    /**
     * The given order, then the description for skus it ranks alike.
     */
    class TieBreakComparator(private val first: Comparator<FeatureState.Sku>) : Comparator<FeatureState.Sku> {
        /**
         * If two skus both have position 2, "Blue" comes before "Red". String.compareTo is
         * case-sensitive, so "Zeta" sorts before "alpha".
         */
        override fun compare(a: FeatureState.Sku, b: FeatureState.Sku): Int =
            first.compare(a, b).let { if (it != 0) it else a.description.compareTo(b.description) }
    }

    /**
     * Set in onAttach from the parent fragment, and stays null when the parent does not implement
     * Callbacks.
     */
    var listener: Callbacks? = null
    /**
     * Starts as the "idOrderItem" argument and is replaced with the order item's id in
     * applySelectedSku. It is the key for the note and quantity updates, and a null value skips
     * them silently.
     */
    var orderItemId: String? = null
    @JvmField var itemId: String? = null
    /**
     * Stays null when the fragment has no arguments. Every check compares with == true, so null
     * behaves as false.
     */
    @JvmField var editMode: Boolean? = null
    @JvmField var multiVariant: Boolean? = null
    /**
     * Filled by activationObserver. refreshViews returns early while this is null, and the price
     * code below relies on that early return when it uses !!.
     */
    @JvmField var currency: Currency? = null

    /**
     * Must be injected before the lazy view models are first read, which happens in onViewCreated
     * or in a click handler.
     */
    @Inject lateinit var mViewModelFactory: ViewModelFactory

    /**
     * When this is null or absent, both refreshViews and applySelectedSku return without doing
     * anything.
     */
    @JvmField var orderItemOptional: Optional<OrderItem>? = null
    private var viewPager: ViewPager? = null
    private var quantityPicker: NumberPickerView? = null
    private var descriptionView: TextView? = null
    private var descriptionExtendedView: TextView? = null
    private var descriptionExtendedBox: ScrollView? = null
    private var noImageView: ImageView? = null
    private var priceView: PriceView? = null
    private var signView: TextView? = null
    private var customizeButton: Button? = null
    private var addUpdateButton: Button? = null
    private var notesEditText: EditText? = null
    /**
     * Null means no sku is chosen. In multi-variant mode that disables the add and customize
     * buttons, hides the quantity picker and makes onValueChanged ignore quantity changes.
     */
    @JvmField var selectedSku: FeatureState.Sku? = null
    /**
     * Scoped to the fragment rather than its view, so the state survives a view being recreated.
     */
    private val orderItemViewModel by lazy { ViewModelProvider(this, mViewModelFactory)[OrderItemDetailsViewModel::class.java] }
    val featureViewModel by lazy { ViewModelProvider(this, mViewModelFactory)[FeatureViewModel::class.java] }
    /**
     * While this is absent, the notes field keeps the visibility set by its layout.
     */
    @JvmField var editVisible: Optional<Boolean> = Optional.absent()
    @JvmField var customizeLabel: Optional<String> = Optional.absent()
    /**
     * Both adapters are created once per fragment instance and are reattached to new recycler
     * views in onViewCreated.
     */
    @JvmField val featureAdapter = OptionAdapter(FeatureValueClickHandler(this))
    @JvmField val skuAdapter = SkuAdapter(::onSkuClicked)

    /**
     * Each currency emission re-renders the screen. It is the value that first lets refreshViews
     * get past its early return.
     */
    private val activationObserver = Observer<Currency> { currency ->
        this.currency = currency
        refreshViews(false)
    }

    /**
     * Keeps the selected sku when the same order item comes again and, for a multi-variant item,
     * starts the feature lookup of its item in the order's sales mode.
     */
    private val orderItemObserver = OrderItemDetailsObserver(this, 1)

    /**
     * Registered only in multi-variant mode, so in that mode alone the feature and sku lists are
     * filled.
     */
    private val featureStateObserver = Observer<FeatureState> { onFeatureState(it) }

    private val editVisibleObserver = Observer<Optional<Boolean>> {
        this.editVisible = it
        refreshViews(false)
    }

    private val customizeLabelObserver = Observer<Optional<String>> {
        this.customizeLabel = it
        refreshViews(false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent that does not implement Callbacks leaves any earlier listener value in place.
        if (parentFragment is Callbacks) this.listener = parentFragment as Callbacks
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If arguments is null, all four fields stay null. getBoolean returns false for a missing
        // key.
        orderItemId = arguments?.getString("idOrderItem")
        editMode = arguments?.getBoolean("edit_mode")
        itemId = arguments?.getString("idItem")
        multiVariant = arguments?.getBoolean("multi_variant")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        // Usiamo il layout multivariant solo se il flag è true, altrimenti quello standard
        val layoutId = if (multiVariant == true) ResourceIds2.fragment_order_item_details_multivariant else  ResourceIds2.fragment_order_item_details
        // removeButton, indicatorView and btnClose are used without null checks, so both layouts
        // have to contain those ids.
        val view =  inflater.inflate(layoutId, container, false)
        viewPager               = view.findViewById(ResourceIds.viewPager)
        quantityPicker          = view.findViewById(ResourceIds.pickerQuantity)
        descriptionView         = view.findViewById(ResourceIds.txtDescription)
        descriptionExtendedView = view.findViewById(ResourceIds.txtDescriptionExtended)
        descriptionExtendedBox  = view.findViewById(ResourceIds.boxDescriptionExtended)
        noImageView             = view.findViewById(ResourceIds.imgNoImage)
        priceView               = view.findViewById(ResourceIds.priceItem)
        signView                = view.findViewById(ResourceIds.txtSign)
        customizeButton         = view.findViewById(ResourceIds.btnCustomizeDish)
        addUpdateButton         = view.findViewById(ResourceIds.btnAddUpdate)
        notesEditText           = view.findViewById(ResourceIds.edtNotes)
        val removeButton        = view.findViewById<Button>(ResourceIds.btnRemove)
        val indicatorView       = view.findViewById<TabLayout>(ResourceIds.tabIndicator)

        // The indicator tabs follow the pages of viewPager. refreshViews later supplies the
        // pager's adapter.
        indicatorView.setupWithViewPager(viewPager, false)
        viewPager?.setPageTransformer(true, DepthPageTransformer())
        quantityPicker?.setListener(this)
        customizeButton?.setOnClickListener(this)
        addUpdateButton?.setOnClickListener(this)
        removeButton.setOnClickListener(this)
        view.findViewById<View>(ResourceIds.btnClose).setOnClickListener(this)
        // The add button becomes an update button and the remove button is shown only when editing
        // an existing entry.
        addUpdateButton?.setText(if (editMode == true) StringResources.btn_update else StringResources.btn_add)
        removeButton.visibility = if (editMode == true) View.VISIBLE else View.GONE
        if (multiVariant == true) {
            // The sku label is only made visible here and is never hidden again, so the standard
            // layout keeps its own setting.
            view.findViewById<TextView>(ResourceIds.skuTextView).visibility = View.VISIBLE
        }

        notesEditText?.addTextChangedListener(object : TextWatcher {
            // Every keystroke sends the whole note text to the view model. refreshViews writes the
            // note back only when it differs, which stops the two from feeding each other
            // endlessly.
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) { orderItemId?.let { orderItemViewModel.updateNote(it, charSequence.toString()) } }
            override fun afterTextChanged(editable: Editable) = Unit
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) = Unit
        })

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Configure the multivariant recycler views
        if (multiVariant == true ) {
            // These recycler views are looked up only in multi-variant mode.
            val featuresRecyclerView = view.findViewById<RecyclerView>(ResourceIds.featuresRecyclerView)
            val skusRecyclerView = view.findViewById<RecyclerView>(ResourceIds.skusRecyclerView)

            featuresRecyclerView.apply {
                layoutManager = LinearLayoutManager(this@OrderItemDetailsFragment.context)
                adapter = featureAdapter
                addItemDecoration(TopSpacingDecoration())
                // With no item animator, resubmitting the lists after each tap updates the rows
                // without change animations.
                itemAnimator = null
            }

            skusRecyclerView.apply {
                layoutManager = LinearLayoutManager(this@OrderItemDetailsFragment.context, RecyclerView.HORIZONTAL, false)
                adapter = skuAdapter
                addItemDecoration(LeftSpacingDecoration())
                itemAnimator = null
            }
        }

        // Observers are bound to viewLifecycleOwner, so they are removed with the view and added
        // again when the view is recreated.
        orderItemViewModel.loadActivation().observe(viewLifecycleOwner, activationObserver)

        // Observe the order item only when an id was passed
        orderItemId?.let { id ->
            orderItemViewModel.loadOrderItemBuilder(id).observe(viewLifecycleOwner, orderItemObserver)
        }

        // Observe feature state only in multivariant mode
        if (multiVariant == true ) {
            // Feature state comes from featureViewModel rather than orderItemViewModel.
            // onFeatureValueClicked and onSkuClicked write back into the same state.
            featureViewModel.state.observe(viewLifecycleOwner, featureStateObserver)
        }

        // Observers comuni
        orderItemViewModel.loadDetailSettings().observe(viewLifecycleOwner, editVisibleObserver)
        orderItemViewModel.loadDetailLayout().observe(viewLifecycleOwner, customizeLabelObserver)
    }

    /**
     * Dispatches by view id. In multi-variant mode, add and customize go through applySelectedSku,
     * which calls the listener only when a sku and an order item are present.
     */
    override fun onClick(view: View) {
        if (view.id == ResourceIds.btnClose) {
            listener?.onClose()
        }
        else if (view.id == ResourceIds.btnAddUpdate) {
            if (multiVariant == true) applySelectedSku(creating = true, automatic = false)
            else listener?.onAdd()
        }
        else if (view.id == ResourceIds.btnRemove) {
            listener?.onRemove()
        }
        else if (view.id == ResourceIds.btnCustomizeDish) {
            if (multiVariant == true) applySelectedSku(creating = false, automatic = false)
            else listener?.onCustomize()
        }
    }

    /**
     * value is the picker's number and is passed with the order item id to updateItemByIndex. A
     * null orderItemId drops the change.
     */
    override fun onValueChanged(value: Int) {
        // In multivariant mode the quantity changes only once a sku is selected
        if (multiVariant == true) {
            if (selectedSku != null) {
                orderItemId?.let { orderItemViewModel.updateItemByIndex(value, it) }
            }
        } else {
            orderItemId?.let { orderItemViewModel.updateItemByIndex(value, it) }
        }
    }

    /**
     * Needs selectedSku with a non-null skuValue and a present order item, and otherwise returns
     * without calling the listener. It writes the sku, its price and its id onto the order item
     * itself and then adopts that item's id as orderItemId.
     */
    fun applySelectedSku(creating: Boolean, automatic: Boolean) {
        val sku = selectedSku ?: return
        if (sku.skuValue == null)
            return
        val orderItemOptional = orderItemOptional ?: return

        if (!orderItemOptional.isPresent)
            return
        orderItemOptional.get()?.apply {
            this.sku = sku.skuValue
            this.price = sku.price
            this.idSku = sku.skuValue?.id
        }
        this.orderItemId = orderItemOptional.get()?.id
        // Automatic calls come from onSkuClicked and only update the order item. Button taps also
        // tell the parent to add the item or to open customization.
        if (!automatic) {
            if (creating) listener?.onAdd()
            else listener?.onCustomize()
        }
    }

    /**
     * multivariantUpdate only controls whether an empty extended description hides its box.
     * onSkuClicked passes true so that the box stays as it is while a sku is selected.
     */
    fun refreshViews(multivariantUpdate : Boolean) {
        val sku = selectedSku
        val orderItemOptional = this.orderItemOptional

        // All of the rendering below needs the order item and the currency, so until both
        // observers have delivered, every call is a no-op.
        if (orderItemOptional == null || !orderItemOptional.isPresent || this.currency == null)
            return
        val orderItem = orderItemOptional.get()
        val item = orderItem?.sku?.item
        questionTextView(item)
        // Disable multivariant buttons when no sku is selected
        val multivariantEnabled = !(multiVariant == true && sku == null)

        // In standard mode multivariantEnabled is always true, so these buttons stay enabled.
        customizeButton?.isEnabled = multivariantEnabled
        addUpdateButton?.isEnabled = multivariantEnabled

        // The stored locale is lowercased and compared with LocaleProvider.getLanguage() exactly
        // as returned. When no entry matches, or the list is null, the item's plain
        // descriptionExtended is used.
        var descriptionExtended: String? = when (item) {
            null -> null
            else -> {
                val locale = LocaleProvider.getLanguage()
                val localeValues = item.localizedDescriptionExtendeds
                val localeValue = localeValues?.firstOrNull { it.locale.lowercase() == locale }?.value
                localeValue ?: item.descriptionExtended
            }
        }

        if (descriptionExtended != null) {
            // The text is parsed as HTML. HtmlCompat is used from API level N, and older releases
            // use Html.fromHtml with no flags.
            descriptionExtendedView?.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) HtmlCompat.fromHtml(descriptionExtended.toString(),
                HtmlCompat.FROM_HTML_MODE_LEGACY) else Html.fromHtml(descriptionExtended.toString())
            if (multiVariant == true) descriptionExtendedBox?.visibility = View.VISIBLE
        }
        else {
            if (multiVariant == true) {
                // Hide the empty description box unless the refresh comes from a sku selection
                if (!multivariantUpdate) descriptionExtendedBox?.visibility = View.GONE
            }
        }

        val images = item?.itemImages
        // An empty or null image list shows the placeholder image and leaves any earlier pager
        // adapter in place.
        if (images != null && images.size > 0) {
            viewPager?.adapter = ImagePagerAdapter().apply { this.images = images }
            noImageView?.visibility = View.GONE
        }
        else noImageView?.visibility = View.VISIBLE

        // The customize button is shown only when ItemPricing.mergeOptionBindings returns a
        // non-null result for the item.
        customizeButton?.visibility = if (item?.let { ItemPricing.mergeOptionBindings(it) } != null)  View.VISIBLE else View.GONE

        // A menu order item has no quantity of its own. The picker becomes INVISIBLE so it keeps
        // its space, and the shown amount depends on whether the menu order item is a menu entry.
        if (orderItem?.idMenuOrderItem != null && this.currency != null) {
            quantityPicker?.visibility = View.INVISIBLE
            val price = when (orderItem.menuOrderItem?.isMenuEntry == true) {
                true -> OrderItemAmounts.getMenuEntryAmount(orderItem, this.currency!!)
                else -> OrderItemAmounts.getMenuEntryBaseAmount(orderItem, this.currency!!)
            }!!
            // The sign is shown apart from the amount. For example, -1.50 shows as "-" with a
            // price of 1.50, and zero hides the sign and makes the price invisible. compareTo is
            // used because BigDecimal.equals would treat 0.00 and 0 as different.
            if (price.compareTo(BigDecimal.ZERO) != 0) {
                priceView?.visibility = View.VISIBLE
                priceView?.setPrice(this.currency, price.abs())
                signView?.setText(if (price.compareTo(BigDecimal.ZERO) > 0) StringResources.plus else StringResources.minus)
                signView?.visibility = View.VISIBLE
            } else {
                signView?.visibility = View.GONE
                priceView?.visibility = View.INVISIBLE
            }
        } else {
            // In multi-variant mode the picker appears only once a sku is selected. A null
            // quantity shows 1.
            quantityPicker?.visibility = if (multiVariant != true || sku != null) View.VISIBLE else View.INVISIBLE
            quantityPicker?.value = orderItem?.quantity?.toInt() ?: 1
            // In multi-variant mode, the item's price list is first searched with
            // findPriceBySalesMode and a null sales mode. When that gives nothing, the amount
            // computed from the order item and its quantity is used.
            val price = if (multiVariant == true ) {
                    val salesModes = orderItem?.sku?.item?.price
                     (if (salesModes == null) null else  findPriceBySalesMode(null, salesModes ) ) ?: (if (orderItem != null) OrderItemAmounts.getItemAmount(orderItem, this.currency!!, orderItem.quantity, true) else null)
                }
                else (if (orderItem != null) OrderItemAmounts.getItemAmount(orderItem, this.currency!!, orderItem.quantity, true) else null)
            priceView?.setPrice(this.currency, price)
        }

        // Looked up from the fragment's view, which is null before onCreateView and after the view
        // is destroyed. In that case the note is not written.
        val notesText = view?.findViewById<EditText>(ResourceIds.edtNotes)
        val stringOptional = orderItem?.note
        if (stringOptional != null) {
            val text = notesText?.text?.toString()
            // Writing the note only when it differs keeps the cursor in place and avoids starting
            // the TextWatcher again.
            if (text != stringOptional && notesText != null)
                notesText.setText(stringOptional)
        }

        // Visibility changes only once the settings observer has delivered a value, and a value of
        // false hides the notes.
        if (this.editVisible.isPresent && notesText != null)
            notesText.visibility = if (this.editVisible.get() == true) View.VISIBLE else View.GONE
        // An absent label falls back to the default customize string.
        customizeButton?.text = if (this.customizeLabel.isPresent) this.customizeLabel.get() else getString(StringResources.item_details_customize_dish)

    }

    /**
     * A null item clears the title.
     */
    private fun questionTextView(item: Item?)
{

        val title: String? = item?.let { displayTitle(it) }

        descriptionView?.text = title
    }

    /**
     * Toggles the clicked feature value, clears the other values of its feature,
     * recomputes the features and the sku availability from the selected features
     * and resets the selected sku.
     */
    private fun onFeatureValueClicked(featureValue : FeatureState.FeatureValue) {

        val featureValueI = featureValue.optionValueId
        val viewModel = this.featureViewModel
        val state = viewModel.state
        val feature = state.value?.features?.singleOrNull { f -> f.values.any { it.optionValueId == featureValueI } }
        val value = feature?.values?.singleOrNull { it.optionValueId == featureValueI }
        if (feature != null && value != null) {
            val newFeatures = state.value?.features?.map {
                FeatureState.Feature(it.optionId, it.optionDescription,
                    it.values.map { otherVal ->
                        FeatureState.FeatureValue.`copy$default`(otherVal,
                            when {
                                // For the tapped value's feature, the tapped value toggles and its
                                // siblings are cleared. Other features keep their selection only
                                // when the tapped value is available, otherwise they are cleared
                                // too. For example, with size S selected, tapping M selects M and
                                // clears S.
                                it.optionId == feature.optionId && otherVal.optionValueId == featureValueI -> !otherVal.selected
                                it.optionId == feature.optionId && otherVal.optionValueId != featureValueI -> false
                                it.optionId != feature.optionId && value.available -> otherVal.selected
                                else -> false
                            },
                            false, 23
                        )
                    }
                )
            }!!
            // Throws if the state or its skus list is null at this point.
            val skus = state.value?.skus!!
            val updatedFeatures = FeatureViewModel.updateFeatures(newFeatures, skus)
            val selectedFeatures = FeatureViewModel.selectedFeatureNames(newFeatures)

            // The boolean passed for each sku is true when every selected feature name matches the
            // featureId of one of that sku's bindings. With nothing selected, all() is true for
            // every sku.
            val newSkus = state.value?.skus?.map { FeatureState.Sku.`copy$default`(it, false, selectedFeatures.all { e -> it.featureBindings.any { e1 -> e1.featureId == e } }, 87) }
            // postValue delivers later on the main thread, so featureStateObserver re-sorts the
            // lists after this method has returned.
            state.postValue(if (newSkus != null && state.value != null) FeatureState(updatedFeatures, newSkus) else null)
        }
        // Runs even when the tapped value was not found, so any tap on a feature value drops the
        // sku choice.
        selectedSku = null
        refreshViews(false)
    }

    /**
     * Handles SKU click events.
     * Updates the selected SKU and refreshes UI components.
     *
     * @param sku The SKU that was clicked by the user
     */
    private fun onSkuClicked(sku: FeatureState.Sku) {

        // Tapping the selected sku again clears the choice. applySelectedSku then returns at once,
        // and only the refresh below takes effect.
        featureViewModel.selectSku(sku.skuId)

        this.selectedSku = if (this.selectedSku?.skuId == sku.skuId) null else sku
        applySelectedSku(creating = false, automatic = true)
        refreshViews(true)
    }

    /**
     * Submits the features and the skus of the current feature state to the adapters,
     * available skus first, and refreshes the UI.
     *
     * @param state The current feature state from the ViewModel
     */
    private fun onFeatureState(state: FeatureState) {
        val features = state.features.toCollection(ArrayList())
        // Available skus come first and each group is sorted by description. For example,
        // available L and M with unavailable S sort as L, M, S, because compareByDescending puts
        // true before false.
        val sortedSkus = state.skus.sortedWith(compareByDescending<FeatureState.Sku> { it.available }.thenBy { it.description }).toCollection(ArrayList())
        featureAdapter.submitItems(features)
        skuAdapter.submitItems(sortedSkus)
        refreshViews(false)
    }

}
