/*
 * Shows a feature's values as chips whose background marks each one as selected, available or
 * unavailable, and forwards taps to the given callback. Full binding happens in
 * FeatureValueViewHolder.bind; for an item reported as changed, onItemChanged patches the existing
 * view in place, touching text and background only when they differ. Both paths check in the same
 * order, so a selected value shows as selected even when it is unavailable.
 */
package app.adapters

import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.feature.state.FeatureState.FeatureValue
import app.ui.ClickDispatcher

class FeatureValueAdapter(private val onItemClicked: (item: FeatureValue) -> Unit) :
    DiffListAdapter<FeatureValue>() {

    /**
     * Two values count as the same item only when they are equal in full.
     */
    override fun areItemsTheSame(oldItem: FeatureValue, newItem: FeatureValue): Boolean =
        oldItem == newItem

    /**
     * Contents match whenever optionId matches, even if text, selection or availability differ.
     */
    override fun areContentsTheSame(oldItem: FeatureValue, newItem: FeatureValue): Boolean =
        oldItem.optionId == newItem.optionId

    @LayoutRes
    override fun getContentViewType(): Int = R.layout.view_item_feature_value

    override fun getClickListener():(item: FeatureValue) -> Unit = onItemClicked

    override fun createViewHolder(view: View, onItemClicked: (item: FeatureValue) -> Unit): AbstractItemViewHolder<FeatureValue> {
        return FeatureValueViewHolder(view, onItemClicked)
    }

    /**
     * Looks the text view up again on each call instead of using the holder's lazy field.
     */
    override fun onItemChanged(viewHolder: RecyclerView.ViewHolder, oldItem: FeatureValue, newItem: FeatureValue) {
        val featureValueText = viewHolder.itemView.findViewById<TextView>(R.id.featureValueTextView)

        if (featureValueText.text != newItem.value)
            featureValueText.text = newItem.value

        val isEnabledNow = newItem.available
        // True when either selection or availability differs; for example, a value going from
        // selected to unselected but available switches to the plain outlined background.
        val wasEnabledBefore = oldItem.selected != newItem.selected || oldItem.available != isEnabledNow

        if (wasEnabledBefore) {
            // selection or availability changed.
            when {
                newItem.selected -> featureValueText.setBackgroundResource(R.drawable.bg_outlined_selected)
                isEnabledNow -> featureValueText.setBackgroundResource(R.drawable.bg_outlined_feature)
                else -> featureValueText.setBackgroundResource(R.drawable.bg_outlined_dashed)
            }
        }
    }

    class FeatureValueViewHolder(
        view: View,
        val onFeatureValueClicked: (item: FeatureValue) -> Unit
    ) : AbstractItemViewHolder<FeatureValue>(view) {
        /**
         * Found on first access through FeatureValueTextViewFinder, then cached for the holder's
         * lifetime.
         */
        private val featureValueText: TextView by lazy(FeatureValueTextViewFinder(view))

        override fun bind(item: FeatureValue) {
            featureValueText.text = item.value

            when {
                item.selected -> featureValueText.setBackgroundResource(R.drawable.bg_outlined_selected)
                item.available -> featureValueText.setBackgroundResource(R.drawable.bg_outlined_feature)
                else -> featureValueText.setBackgroundResource(R.drawable.bg_outlined_dashed)
            }

            // Replaced on each bind so the listener carries the value now shown, not the one bound
            // before recycling.
            featureValueText.setOnClickListener(ClickDispatcher(this, 1, item))
        }
    }
}
