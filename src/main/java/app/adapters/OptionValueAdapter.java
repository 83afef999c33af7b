/*
 * Shows option value bindings as a selectable RecyclerView list, with a loading row while bindings
 * or currency is null and one empty row when bindings is empty. Selection lives in the adapter's
 * selectedIds set of option value ids: getItemViewType picks the selected layout from it, and a
 * row click toggles membership, informs the option view's listener and redraws the whole list. Row
 * holders get currency, listener and child views from onCreateViewHolder rather than their
 * constructor, so these adapter fields must be set before rows are created. Each bound row shows
 * the value text and a signed price or percentage from the binding's first price entry.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ResourceIds;
import app.res.ResourceIds2;
import app.res.StringResources;
import app.tasks.ActionTask;
import com.torvifen.fenlevia.bl.items.entity.OptionValueBinding;
import com.torvifen.fenlevia.bl.service.entity.Currency;
import com.torvifen.fenlevia.self.commons.ui.view.OptionBindingListener;
import com.torvifen.fenlevia.self.commons.ui.view.OptionBindingView;
import com.torvifen.fenlevia.self.commons.ui.view.PriceView;
import com.google.common.base.Optional;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.List;

public final class OptionValueAdapter extends RecyclerView.Adapter<OptionValueAdapter.OptionValueBaseViewHolder> {
    /**
     * Layout resource ids that also serve as view type values and are inflated directly in
     * onCreateViewHolder.
     */
    public static final int OPTION_VALUE_LAYOUT = ResourceIds2.view_listitem_option_value_binding;
    public static final int OPTION_VALUE_SELECTED_LAYOUT = ResourceIds2.view_listitem_option_value_binding_selected;
    public static final int LOADING_LAYOUT = ResourceIds2.view_listitem_loading;
    public static final int EMPTY_LAYOUT = ResourceIds2.view_listitem_empty;

    /**
     * Null keeps the list in its loading state; the adapter reads this list in place.
     */
    public List<OptionValueBinding> bindings;

    /**
     * Declares nothing; the holder's listener field has this type and is cast to ActionTask in
     * onClick.
     */
    public interface OptionValueListener {
    }

    /**
     * Declares nothing; the host is cast to OptionBindingListener on click to reach the option
     * view's listener.
     */
    public interface OptionBindingHost {
    }

    public Currency currency;
    /**
     * Copied into each holder, so ActionTask must be an OptionValueListener, and onClick takes its
     * target as this adapter.
     */
    public ActionTask listener;
    public OptionBindingHost host;
    /**
     * Option value ids currently selected; must be non-null before real rows are laid out, since
     * getItemViewType and onClick use it directly, and holders change it in place.
     */
    public HashSet<String> selectedIds;

    @NonNull
    @Override
    public OptionValueBaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is the layout id from getItemViewType, inflated without attaching so
        // RecyclerView adds it itself.
        View rowView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        if (viewType == LOADING_LAYOUT || viewType == EMPTY_LAYOUT) {
            return new OptionValuePlaceholderViewHolder(rowView);

        } else {
            // The holder constructor sets nothing beyond the row view, so every field and the
            // click listener are filled in here, once per created holder.
            OptionValueViewHolder holder = new OptionValueViewHolder(rowView);
            holder.currency = currency;
            holder.listener = listener;
            holder.valueView = rowView.findViewById(ResourceIds.txtValue);
            holder.signView = rowView.findViewById(ResourceIds.txtSign);
            holder.priceView = rowView.findViewById(ResourceIds.priceView);
            holder.percentageView = rowView.findViewById(ResourceIds.txtPercentace);
            holder.itemView.setOnClickListener(holder);
            return holder;
        }
    }

    @Override
    public int getItemCount() {
        // A missing currency counts as still loading, so rows stay placeholders until both
        // bindings and currency exist.
        if (bindings == null || currency == null) {
            return 1;
        } else {
            if (bindings.size() == 0) {
                return 1;
            } else {
                return this.bindings.size();
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (bindings == null || currency == null) {
            return LOADING_LAYOUT;

        } else if (bindings.size() == 0) {
            return EMPTY_LAYOUT;

        } else {
            // A toggle changes the row's view type, so after the refresh the row is bound through
            // a holder of the other layout.
            if (selectedIds.contains(bindings.get(position).getIdOptionValue())) {
                return OPTION_VALUE_SELECTED_LAYOUT;
            } else
                return OPTION_VALUE_LAYOUT;

        }
    }

    @Override
    public void onBindViewHolder(@NonNull OptionValueBaseViewHolder holder, int position) {
        // Same conditions as getItemCount, so placeholder rows never reach bind, whose placeholder
        // implementation throws.
        if (bindings != null && currency != null && position < bindings.size()) {
            OptionValueBinding binding = bindings.get(position);

            holder.bind(binding);
        }
    }

    public static final class OptionValueViewHolder extends OptionValueBaseViewHolder implements View.OnClickListener {

        public TextView valueView;
        public OptionValueListener listener;
        public PriceView priceView;
        public Currency currency;
        public TextView signView;
        public TextView percentageView;

        public OptionValueViewHolder(View itemView) {
            super(itemView);

        }

        @Override
        public void bind(OptionValueBinding binding) {
            String value = androidx.emoji2.text.n_2.optionValueText(binding.getOptionValue());
            valueView.setText(value);
            // Only the first price entry is consulted; if it carries a percentage price, the fixed
            // price view is hidden and the percentage shown instead.
            boolean completePercentage = binding.getPrices() != null && binding.getPrices().get(0).getPercentagePrice() != null;
            if (completePercentage) {
                priceView.setVisibility(View.GONE);
                // The percentage shows as a whole-number magnitude beside a separate sign, e.g.
                // -12.7 gives a minus sign and 12 since intValue truncates, while zero hides both.
                Optional<BigDecimal> optionalPercentage = binding.getPrices() != null ? Optional.of(binding.getPrices().get(0).getPercentagePrice()) : Optional.absent();
                if (optionalPercentage.isPresent()) {
                    if (optionalPercentage.get().compareTo(BigDecimal.ZERO) == 0) {
                        percentageView.setVisibility(View.GONE);
                        signView.setVisibility(View.GONE);
                    } else if (optionalPercentage.get().compareTo(BigDecimal.ZERO) > 0) {
                        signView.setText(StringResources.plus);
                        percentageView.setText(itemView.getContext().getString(StringResources.percentace_value, optionalPercentage.get().intValue()));
                        percentageView.setVisibility(View.VISIBLE);
                        signView.setVisibility(View.VISIBLE);
                    } else {
                        signView.setText(StringResources.minus);
                        percentageView.setText(itemView.getContext().getString(StringResources.percentace_value, optionalPercentage.get().abs().intValue()));
                        percentageView.setVisibility(View.VISIBLE);
                        signView.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                percentageView.setVisibility(View.GONE);
                // Fixed price path: the sign is shown separately and priceView gets the absolute
                // amount, e.g. -1.50 shows minus and 1.50; zero or no prices hides both price and
                // sign.
                Optional<BigDecimal> optionalPrice = binding.getPrices() != null ? Optional.of(binding.getPrices().get(0).getPrice()) : Optional.absent();
                if (optionalPrice.isPresent()) {

                    if (optionalPrice.get().compareTo(BigDecimal.ZERO) == 0) {
                        priceView.setVisibility(View.GONE);
                        signView.setVisibility(View.GONE);
                    } else if (optionalPrice.get().compareTo(BigDecimal.ZERO) > 0) {
                        signView.setText(StringResources.plus);
                        priceView.setPrice(currency, optionalPrice.get());
                        priceView.setVisibility(View.VISIBLE);
                        signView.setVisibility(View.VISIBLE);
                    } else {
                        signView.setText(StringResources.minus);
                        priceView.setPrice(currency, optionalPrice.get().abs());
                        priceView.setVisibility(View.VISIBLE);
                        signView.setVisibility(View.VISIBLE);
                    }
                } else {
                    priceView.setVisibility(View.GONE);
                    signView.setVisibility(View.GONE);
                }

            }

            // onClick reads this tag back, so each bind refreshes it for a recycled row.
            itemView.setTag(ResourceIds.tag_item_value, binding);
        }

        @Override
        public void onClick(View v) {
            if (v.getTag(ResourceIds.tag_item_value) instanceof OptionValueBinding) {
                OptionValueBinding optionValue = (OptionValueBinding) v.getTag(ResourceIds.tag_item_value);
                // The adapter is reached through the listener's target rather than a direct
                // reference, so the ActionTask given to the adapter must target this adapter.
                OptionValueAdapter adapter = (OptionValueAdapter) ((ActionTask) listener).target;
                HashSet<String> hashMap = adapter.selectedIds;

                // Toggles the selection and notifies the option view
                if (hashMap.contains(optionValue.getIdOptionValue())) {
                    hashMap.remove(optionValue.getIdOptionValue());
                    // The listener is read from the host's option view on each click and may be
                    // null, in which case only the set changes.
                    OptionBindingView.OptionBindingListener valueListener = ((OptionBindingListener) adapter.host).optionView.listener;
                    if (valueListener != null) {
                        valueListener.onValueDeselected(optionValue);
                    }
                } else {
                    hashMap.add(optionValue.getIdOptionValue());
                    OptionBindingView.OptionBindingListener valueListener = ((OptionBindingListener) adapter.host).optionView.listener;
                    if (valueListener != null) {
                        valueListener.onValueSelected(optionValue);
                    }
                }
                // Whole-list refresh, so the toggled row rebinds with its new selected or
                // unselected layout.
                adapter.notifyDataSetChanged();

            }
        }

    }


    public static final class OptionValuePlaceholderViewHolder extends OptionValueBaseViewHolder {
        public OptionValuePlaceholderViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(OptionValueBinding binding) {
            // Never called, since onBindViewHolder skips placeholder positions.
            throw new UnsupportedOperationException();
        }
    }

    public static abstract class OptionValueBaseViewHolder extends RecyclerView.ViewHolder {
        public OptionValueBaseViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bind(OptionValueBinding binding);

    }

}
