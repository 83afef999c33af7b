/*
 * The adapter gives DiffListAdapter what it needs to diff and draw the sku list: skuId for
 * identity, whole-value equality for content, the sku layout as view type, and onSkuClicked as the
 * click callback. A changed row keeps its holder, and onItemChanged binds the new item into it.
 * ViewHolder.bind fills the description, the price in the adapter's currency and the outline, then
 * sets a fresh click listener for that item.
 */
package app.adapters

import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.feature.state.FeatureState
import app.ui.ClickDispatcher
import com.torvifen.fenlevia.self.commons.ui.view.PriceView

/**
 * The variants (skus) of an item in the variant picker: description and price of each, drawn like
 * the feature values (selected, available, or neither). A click hands the sku to onSkuClicked.
 */
class SkuAdapter(private val onSkuClicked: (item: FeatureState.Sku) -> Unit) :
    DiffListAdapter<FeatureState.Sku>() {

    /**
     * Rows with the same skuId count as one sku whose contents may have changed, not as a removal
     * and an insertion.
     */
    override fun areItemsTheSame(oldItem: FeatureState.Sku, newItem: FeatureState.Sku): Boolean =
        oldItem.skuId == newItem.skuId

    /**
     * Any difference in the Sku value, such as a new price or a change in selected, makes the row
     * redraw.
     */
    override fun areContentsTheSame(oldItem: FeatureState.Sku, newItem: FeatureState.Sku): Boolean =
        oldItem == newItem

    @LayoutRes
    override fun getContentViewType(): Int = ViewHolder.VIEW_TYPE

    override fun getClickListener(): (item: FeatureState.Sku) -> Unit = onSkuClicked

    override fun createViewHolder(view: View, onItemClick: (FeatureState.Sku) -> Unit): AbstractItemViewHolder<FeatureState.Sku> =
        ViewHolder(view, onItemClick, this)

    /**
     * The cast holds because createViewHolder only ever builds this ViewHolder.
     */
    override fun onItemChanged(viewHolder: RecyclerView.ViewHolder, oldItem: FeatureState.Sku, newItem: FeatureState.Sku) {
        (viewHolder as ViewHolder).bind(newItem)
    }

    class ViewHolder(view: View, @JvmField val onItemClick: (FeatureState.Sku) -> Unit, private val adapter: SkuAdapter) :
        AbstractItemViewHolder<FeatureState.Sku>(view) {
        private val descriptionText: TextView = view.findViewById(R.id.descriptionTextView)
        private val priceView: PriceView = view.findViewById(R.id.priceView)

        override fun bind(item: FeatureState.Sku) {
            descriptionText.text = item.description
            priceView.setPrice(adapter.currency, item.price)
            // The order of the branches matters: a sku that is both selected and available gets
            // the selected outline, and one that is neither gets the dashed outline.
            when {
                item.selected -> itemView.setBackgroundResource(R.drawable.bg_outlined_selected)
                item.available -> itemView.setBackgroundResource(R.drawable.bg_outlined_feature)
                else -> itemView.setBackgroundResource(R.drawable.bg_outlined_dashed)
            }
            // The listener is replaced on every bind, so a click carries the item last bound and
            // not the one the holder first showed.
            itemView.setOnClickListener(ClickDispatcher(this, 2, item))
        }

        companion object {
            /**
             * The layout resource id also serves as the view type.
             */
            @JvmField val VIEW_TYPE: Int = R.layout.view_item_sku
        }
    }
}
