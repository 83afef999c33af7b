/*
 * Lists a product's features, each as a title row holding a horizontal, nested FeatureValueAdapter
 * of its values. Taps on values go to the FeatureValueClickHandler given to the constructor, which
 * each OptionViewHolder passes to its nested adapter, while taps on a feature row go to a no-op
 * handler. When a feature changes, onItemChanged updates the title and resubmits values to the
 * nested adapter only when the value lists differ.
 */
package app.adapters

import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.feature.state.FeatureState.Feature
import app.feature.state.LeftSpacingDecoration
import com.torvifen.fenlevia.self.commons.ui.fragment.OrderItemDetailsFragment.FeatureValueClickHandler

class OptionAdapter(private val onFeatureValueClicked: FeatureValueClickHandler) : DiffListAdapter<Feature>() {

    /**
     * Feature rows themselves react to no click.
     */
    private val optionClickHandler:(item: Feature) -> Unit = NoOpClickListener.INSTANCE as (item: Feature) -> Unit

    override fun areItemsTheSame(oldItem: Feature, newItem: Feature): Boolean =
        oldItem == newItem

    override fun areContentsTheSame(oldItem: Feature, newItem: Feature): Boolean =
        oldItem.optionId == newItem.optionId

    @LayoutRes
    override fun getContentViewType(): Int = R.layout.view_item_feature

    override fun getClickListener():(item: Feature) -> Unit = optionClickHandler

    /**
     * Ignores the row callback and wires the feature-value handler instead.
     */
    override fun createViewHolder(view: View, onItemClicked: (item: Feature) -> Unit): AbstractItemViewHolder<Feature> {
        return OptionViewHolder(view, onFeatureValueClicked)
    }

    /**
     * Returns early when the value lists are equal, leaving the nested list as it is.
     */
    override fun onItemChanged(viewHolder: RecyclerView.ViewHolder, oldItem: Feature, newItem: Feature) {
        val titleText = viewHolder.itemView.findViewById<TextView>(R.id.optionTextView)
        val featureValuesRecycler = viewHolder.itemView.findViewById<RecyclerView>(R.id.featureValuesRecyclerView)

        if (titleText.text != newItem.optionDescription)
            titleText.text = newItem.optionDescription

        val oldData = oldItem.values
        val newData = newItem.values

        if (oldData == newData)
            return

        (featureValuesRecycler.adapter as? FeatureValueAdapter)?.submitItems(newData)
    }

    /**
     * An empty feature list still yields one row.
     */
    override fun getItemCount(): Int = items.isNotEmpty().let { if (it) items.size else 1 }

    class OptionViewHolder(
        view: View,
        private val onFeatureValueClicked: FeatureValueClickHandler
    ) : AbstractItemViewHolder<Feature>(view) {
        private val titleText: TextView by lazy(OptionTextViewFinder(view))
        private val featureValuesRecycler: RecyclerView by lazy (FeatureValuesRecyclerFinder(view))

        /**
         * Built on first bind and kept while the holder is recycled, so later binds only submit
         * new values.
         */
        private var featureValueAdapter: FeatureValueAdapter? = null

        override fun bind(item: Feature) {
            titleText.text = item.optionDescription

            // The guard also keeps the layout manager and the spacing decoration from being set
            // again; adding the decoration on every bind would stack the spacing.
            if (featureValueAdapter == null) {
                val adapter = FeatureValueAdapter(onFeatureValueClicked)

                featureValuesRecycler.adapter = adapter.also { featureValueAdapter = it }
                featureValuesRecycler.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
                featureValuesRecycler.addItemDecoration(LeftSpacingDecoration())
            }

            val featureValues = item.values
            featureValueAdapter!!.submitItems(featureValues)

            // Scroll to selected item.
            val selectedFeatureValue = featureValues.indexOfFirst {
                it.selected
            }

            // indexOfFirst gives -1 when no value is selected, and then the scroll position is
            // left alone; for example, values unselected, unselected, selected scroll to position
            // 2.
            if (selectedFeatureValue != -1) {
                featureValuesRecycler.layoutManager?.scrollToPosition(selectedFeatureValue)
            }
        }

        /**
         * Lazy initializers that find views in the row on first use.
         */
        class OptionTextViewFinder(private val view: View):() -> TextView {
            override fun invoke(): TextView =
                view.findViewById(R.id.optionTextView)
        }

        class FeatureValuesRecyclerFinder(private val view: View):() -> RecyclerView {
            override fun invoke(): RecyclerView =
                view.findViewById(R.id.featureValuesRecyclerView)
        }
    }
}
