/*
 * Shows a menu's items in a RecyclerView, or a single loading or empty row until the data is
 * ready. The view type is a layout resource ID chosen by getItemViewType from the state of items,
 * currency and priceListId, and onCreateViewHolder inflates that layout directly, so type and
 * layout always match. Only the item layout gets an ItemViewHolder, which loads the first image
 * with Glide, works out a price and stores the Item in view tags for its click handler. All three
 * fields must be non-null before any item row appears; setItems redraws every row, but setting
 * currency or priceListId triggers no refresh by itself.
 */
package app.adapters

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import androidx.appcompat.content.res.AppCompatResources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.R
import com.google.common.base.Optional
import billing.pricing.ItemPricing
import billing.pricing.BillingUtilsKt.findPriceBySalesMode
import com.torvifen.fenlevia.bl.items.entity.Item
import com.torvifen.fenlevia.bl.service.entity.Currency
import com.torvifen.fenlevia.self.commons.ui.fragment.MenuFragment
import com.torvifen.fenlevia.self.commons.ui.view.PriceView
import java.math.BigDecimal

/**
 * Adapter for menu fragment
 * <p>
 * The adapter class is associated to a recyclerview which represents a list
 * of menu items. Those items are rendered according main attributes like image and price.
 * </p>
 * <p>
 * The adapter class is made of:
 * <ul>
 *     <li>{@link #ItemViewHolder} the view holder instance for item single view</li>
 *     <li>{@link #PlaceholderViewHolder} the view holder instance when menu items list is not available or still downloading</li>
 * </ul>
 * </p>
 */
class CategoryItemAdapter2(
    private val listener: MenuFragment?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null means not loaded yet, and an empty list means loaded with nothing to show; both states
     * render one placeholder row.
     */
    private var items: List<Item>?=null
    /**
     * Must be set, along with priceListId, before item rows appear; assigning it does not notify
     * the adapter, so rows only change on the next setItems or notify call.
     */
    var currency: Currency? = null
    /**
     * Null means not known yet, while an absent Optional means known but with no price list; the
     * latter still allows item rows and passes null to the pricing lookups.
     */
    var priceListId: Optional<String>? = null

    /**
     * Click callbacks for an item row; the adapter's listener is handed to each ItemViewHolder as
     * this type, and both methods receive the row's root view whichever child was tapped.
     */
    interface MenuItemListener {
        fun onItemClick(uiModel: Item, viewRoot: View?)
        fun onAddClick(uiModel: Item, viewRoot: View?)
    }

    /**
     * Replaces the list reference and redraws all rows, since no diff is computed.
     */
    fun setItems(items: List<Item>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Shows one placeholder row whenever data is missing or empty; for example, 5 items with
        // currency and priceListId set gives 5, but 5 items with currency still null gives 1.
        return if (items != null && currency != null && priceListId != null && !items!!.isEmpty()) {
            items!!.size
        } else 1
    }

    /**
     * Returns a layout ID as the view type; the checks run in the same order as in getItemCount,
     * so a count of 1 always pairs with the loading or empty layout.
     */
    override fun getItemViewType(position: Int): Int {
        val resId: Int
        if (items == null || currency == null || priceListId == null) {
            resId = TYPE_LOADING
        } else if (items!!.isEmpty()) {
            resId = TYPE_EMPTY
        } else {
            resId = TYPE_ITEM
        }
        return resId
    }


    /**
     * Placeholder rows are never bound: while loading the null check fails, and for an empty list
     * position 0 is not below size 0, so PlaceholderViewHolder.bind, which throws, is not reached.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val baseViewHolder = holder as BaseItemViewHolder
        if (items != null && currency != null && priceListId != null) {
            if (position < items!!.size) {
                baseViewHolder.bind(items!![position])
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is itself the layout resource to inflate.
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        val baseViewHolder: RecyclerView.ViewHolder
        if (viewType == TYPE_ITEM) {
            baseViewHolder = ItemViewHolder(view, listener)
        } else {
            baseViewHolder = PlaceholderViewHolder(view)
        }
        return baseViewHolder
    }


    /**
     * Common supertype so onBindViewHolder can cast any holder from onCreateViewHolder and call
     * bind on it.
     */
    private abstract class BaseItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(item: Item)
    }

    /**
     * Inner so that bind can read the adapter's currency and priceListId.
     */
    private inner class ItemViewHolder(view: View, private val listener: MenuItemListener?) :
        BaseItemViewHolder(view), View.OnClickListener {
        private val imageView: ImageView
        private val priceView: PriceView
        private val descriptionView: TextView
        private val addButton: View
        private val overlay: View

        init {
            imageView = view.findViewById(R.id.imgImage)
            priceView = view.findViewById(R.id.priceItem)
            descriptionView = view.findViewById(R.id.txtDescription)
            addButton = view.findViewById(R.id.btnAdd)
            overlay = view.findViewById(R.id.overlay)
            // All three clickable views share one onClick, which tells them apart by view ID.
            addButton.setOnClickListener(this)
            overlay.setOnClickListener(this)
            itemView.setOnClickListener(this)
        }

        override fun bind(item: Item) {
            // Items without a sku are not rendered, so the views are cleared.
            if (item.sku == null) {
                // Clearing the Glide request first stops a pending load for a previous item from
                // filling this recycled view later.
                Glide.with(imageView).clear(imageView)
                imageView.setImageDrawable(null)
                priceView.visibility = View.GONE
                descriptionView.text = null
                // Null tags make onClick ignore taps on this row.
                overlay.setTag(R.id.tag_item_value, null)
                addButton.setTag(R.id.tag_item_value, null)
                itemView.setTag(R.id.tag_item_value, null)
                return
            }
            val iciList = item.itemImages
            // Only the first image is shown; any others are ignored.
            if (iciList != null && iciList.size > 0) {
                val ic = iciList[0]
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                Glide.with(imageView).load(ic.imageUrl).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).into(imageView)
            } else {
                imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                Glide.with(imageView).clear(imageView)
                imageView.setImageDrawable(AppCompatResources.getDrawable(imageView.context, R.drawable.ic_missing_itemimage))
            }
            // Composition items show no price at all.
            if (!item.composition) {
                priceView.visibility = View.VISIBLE
                var price: BigDecimal? = null
                val prices = item.price
                if (prices != null) {
                    // A null priceListId field and an absent Optional both pass null here.
                    price = findPriceBySalesMode(priceListId?.orNull(), prices)
                }
                //compute price by itemPricing utility. Fallback on item price, if null.
                if (price == null) {
                    price = ItemPricing.getItemPrice(item, priceListId?.orNull())
                }
                priceView.setPrice(currency, price)
            } else {
                priceView.visibility = View.GONE
            }
            val description = androidx.emoji2.text.n_2.itemLabel(item)
            descriptionView.text = description
            // The item is stored on every clickable view so onClick can read it back from
            // whichever view was tapped.
            overlay.setTag(R.id.tag_item_value, item)
            addButton.setTag(R.id.tag_item_value, item)
            itemView.setTag(R.id.tag_item_value, item)
        }


        /**
         * The add button and the overlay both lead to onAddClick; any other view, here the row
         * itself, leads to onItemClick. A missing or non-Item tag, as after binding an item
         * without a sku, makes the tap do nothing.
         */
        override fun onClick(v: View) {
            var item: Item?
            val id = v.id
            if (R.id.btnAdd == id || R.id.overlay == id) {
                item = v.getTag(R.id.tag_item_value) as? Item
                if (item != null) {
                    listener?.onAddClick(item, itemView)
                }
            } else {
                item = v.getTag(R.id.tag_item_value) as? Item
                if (item != null) {
                    listener?.onItemClick(item, itemView)
                }
            }
        }
    }


    /**
     * Used for both the loading and the empty layouts, which have no content to bind.
     */
    private class PlaceholderViewHolder(view: View) : BaseItemViewHolder(view) {

        override fun bind(item: Item) {
            throw UnsupportedOperationException()
        }
    }

    companion object {

        /**
         * Because view types are layout IDs, each constant is also the layout that
         * onCreateViewHolder inflates.
         */
        private val TYPE_ITEM = R.layout.view_listitem_menu_item
        private val TYPE_LOADING = R.layout.view_listitem_loading
        private val TYPE_EMPTY = R.layout.view_listitem_empty
    }

}
