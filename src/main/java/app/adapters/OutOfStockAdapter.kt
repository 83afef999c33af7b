/*
 * Lists order lines that lack stock, each showing the SKU name with the ordered quantity and the
 * current stock level as formatted strings. The list is fixed at construction, and every row uses
 * one layout and one holder type. With an empty list the adapter still reports one row, which is
 * created but never bound, so it shows the layout as inflated.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.helpers.ResourceUtils
import app.sales.support.StockHelpersKt.actualStockMovementQuantity
import com.torvifen.fenlevia.bl.items.entity.StockConfig
import com.torvifen.fenlevia.bl.risto.entity.OrderItem

class OutOfStockAdapter(private val skuList: List<OrderItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = skuList.isNotEmpty().let { if (it) skuList.size else 1 }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val baseViewHolder = holder as OrderItemViewHolder

        // Guards the extra row reported for an empty list.
        if (position < skuList.size)
            baseViewHolder.bind(skuList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.view_item_sku_out_of_stock, parent, false)
        // Returns the same holder type for every view type.
        return OutOfStockViewHolder(view)
    }

    abstract class OrderItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(orderItem: OrderItem)
    }

    internal class OutOfStockViewHolder(view: View) : OrderItemViewHolder(view) {
        /**
         * Both views are looked up on first access and then cached.
         */
        private val descriptionText: TextView by lazy(DescriptionTextViewFinder(view))
        private val stockLevelText: TextView by lazy(StockLevelTextViewFinder(view))

        override fun bind(orderItem: OrderItem) {
            // Quantity is converted to a string before being passed to the formatter.
            descriptionText.text = ResourceUtils.getFormattedString(R.string.out_of_stock_sku_description, androidx.emoji2.text.n_2.skuName(orderItem.sku), orderItem.quantity.toString())
            // Reads the stock status only from the sku's first stock config, cast to StockConfig,
            // and shows the result of actualStockMovementQuantity as text.
            stockLevelText.text = ResourceUtils.getFormattedString(R.string.out_of_stock_sku_stock_status, actualStockMovementQuantity((orderItem.sku.stockConfig[0] as StockConfig).stockStatus).toString())
        }

        class DescriptionTextViewFinder(private val view: View) : () -> TextView {
            override fun invoke(): TextView =
                view.findViewById(R.id.descriptionTextView)
        }

        class StockLevelTextViewFinder(private val view: View) : () -> TextView {
            override fun invoke(): TextView =
                view.findViewById(R.id.stockLevelTextView)
        }
    }
}
