/*
 * Lists sku search results and shows a single loading or empty row while data is missing. The
 * adapter holds skus, currency and formatter. While any of them is null it shows one loading row,
 * an empty sku list shows one empty-search row, and otherwise there is one row per sku. View types
 * are layout ids inflated directly, and only the search item layout gets a SkuViewHolder that
 * prices, names and tags each sku and reports taps to the SearchListener.
 */
package app.settings.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvifen.fenlevia.bl.items.entity.Sku;
import com.torvifen.fenlevia.bl.service.entity.Currency;
import com.torvifen.fenlevia.self.commons.ui.view.PriceView;
import com.torvifen.fenlevia.totem.R;

import java.math.BigDecimal;
import java.util.List;

import com.google.common.base.Optional;

import billing.pricing.SkuPricing;

public final class SearchResultsAdapter extends RecyclerView.Adapter {

    // PUBLIC
    public interface SearchListener {
        public abstract void onSkuSelected(Sku sku, View view);
    }

    public static final class SkuViewHolder extends BaseSkuViewHolder implements View.OnClickListener {

        public SkuViewHolder(View view, Currency currency, Optional formatter, SearchListener listener) {
            super(view);
            this.currency = currency;
            this.formatter = formatter;
            this.listener = listener;
            this.priceView = (PriceView)view.findViewById(R.id.priceSearchItem);
            this.nameView = ((TextView)view.findViewById(R.id.txtDescription));
            this.receiptView = ((TextView)view.findViewById(R.id.txtDescriptionReceipt));
            this.itemView.setOnClickListener(this);
        }

        @Override
        public final void bind(Sku sku) {
            // Get the price
            BigDecimal price = SkuPricing.findSkuPrice(sku, formatter.orNull());
            // The price comes from SkuPricing.findSkuPrice with the formatter's value, or null
            // when the Optional is absent, and is shown in the holder's currency.
            priceView.setPrice(currency, price);
            final String description = androidx.emoji2.text.n_2.skuName(sku);

            nameView.setText(description);
            receiptView.setText(sku.getDescriptionReceipt());

            // When the name view has margin params, its right margin is set equal to its left
            // margin and its bottom margin to zero; the top stays as laid out.
            if (nameView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) nameView.getLayoutParams();
                params.setMargins(params.leftMargin, params.topMargin, params.leftMargin, 0);
                nameView.setLayoutParams(params);
            }
            // The sku tag is what onClick reads back, so a recycled row reports the sku it
            // currently shows.
            itemView.setTag(R.id.tag_item_value, sku);
        }

        @Override
        public final void onClick(View view) {
            if (view.getTag(R.id.tag_item_value) instanceof Sku) {
                final Sku sku = (Sku) view.getTag(R.id.tag_item_value);
                // The listener gets the whole row view, which is also the only view this holder
                // listens to.
                listener.onSkuSelected(sku, itemView);
            }
        }
        public Currency currency;
        public Optional<String> formatter;
        public final SearchListener listener;
        public final TextView nameView;
        public final TextView receiptView;
        public final PriceView priceView;
    }

    public static final class EmptySearchViewHolder extends BaseSkuViewHolder {

        public EmptySearchViewHolder(View view) {
            super(view);
        }

        @Override
        public final void bind(Sku sku) {
            // Never reached from onBindViewHolder, whose guards skip every position while the list
            // is loading or empty.
            throw new UnsupportedOperationException();
        }
    }
    public static abstract class BaseSkuViewHolder extends RecyclerView.ViewHolder {

        public BaseSkuViewHolder(View view) {
            super(view);
        }

        public abstract void bind(Sku sku);
    }

    public SearchResultsAdapter(SearchListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        final int result;
        if ((null == skus || null == currency) || null == formatter) {
            // Loading and empty states each take exactly one row.
            result = 1;
        } else if (skus.size() == 0) {
            result = 1;
        } else {
            result = this.skus.size();
        }
        return result;
    }

    @Override
    public final int getItemViewType(int position) {
        int result;

        // These checks mirror getItemCount, so the single placeholder row gets the matching
        // layout.
        if ((null == skus || null == currency) || null == formatter) {
            result = R.layout.view_listitem_loading;
        } else if (skus.size() == 0) {
            result = R.layout.view_listitem_empty_search;
        } else {
            result = R.layout.view_search_item;
        }
        return result;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BaseSkuViewHolder) {
            // Binding happens only when all three fields are set and the position is inside skus.
            // For example, with an empty list position 0 fails 0 < 0, so the placeholder row is
            // never bound.
            if (null != this.skus && null != this.currency) {

                if (null != this.formatter && position < this.skus.size()) {
                    if (holder instanceof SkuViewHolder) {
                        ((SkuViewHolder) holder).currency = this.currency;
                        ((SkuViewHolder) holder).formatter = this.formatter;
                    }
                    ((BaseSkuViewHolder) holder).bind(this.skus.get(position));
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(viewType, parent, false);

        RecyclerView.ViewHolder holder;
        if (viewType == R.layout.view_search_item) {
            // currency and formatter are handed over at creation and refreshed on every bind, so an
            // existing holder uses the adapter's current references.
            holder = new SearchResultsAdapter.SkuViewHolder(view, this.currency, this.formatter, this.listener);
        } else {
            // Both the loading and the empty-search layouts get this holder.
            holder = new SearchResultsAdapter.EmptySearchViewHolder(view);
        }
        return holder;
    }

    public List<Sku> skus;
    public Currency currency;
    public Optional<String> formatter;
    public final SearchListener listener;
}
