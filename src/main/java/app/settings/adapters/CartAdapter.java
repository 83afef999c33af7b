/*
 * Lists the order items of a cart with add, remove and delete buttons per row. The constructor
 * picks three layout ids as the item, last-item and empty view types. onCreateViewHolder builds an
 * interactive holder for the first two and a placeholder for the rest. Each interactive holder
 * tags its buttons with the bound OrderItem in bind, and its single onClick reads that tag back to
 * tell the RetailOrderListener which item to act on.
 */
package app.settings.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torvifen.fenlevia.bl.risto.entity.OrderItem;
import com.torvifen.fenlevia.bl.service.entity.Currency;
import com.torvifen.fenlevia.totem.R;

import app.adapters.AbstractOrderItemAdapter;

public final class CartAdapter extends AbstractOrderItemAdapter {

    // PUBLIC
    public static final class RetailOrderItemViewHolder extends OrderItemViewHolder implements View.OnClickListener {

        /**
         * One listener instance handles the three buttons and the row itself; onClick tells them
         * apart by view id.
         */
        public RetailOrderItemViewHolder(View view, Currency currency, RetailOrderListener listener, int viewType) {
            super(view, currency, viewType);
            this.listener = listener;

            this.addButton = view.findViewById(R.id.btnAdd);
            this.removeButton = view.findViewById(R.id.btnRemove);
            this.deleteButton = view.findViewById(R.id.btnDelete);

            this.addButton.setOnClickListener(this);
            this.deleteButton.setOnClickListener(this);
            this.removeButton.setOnClickListener(this);
            this.itemView.setOnClickListener(this);
        }

        @Override
        public final void bind(OrderItem item)
        {
            // The base bind runs first, then the description text is replaced with the label
            // n_2.skuLabel builds from the item's sku.
            super.bind(item);
            CharSequence description = androidx.emoji2.text.n_2.skuLabel(item.getSku());
            this.descriptionView.setText(description);
            // Each button carries the current item under tag_item_value, so a recycled row reports
            // the item it now shows.
            this.addButton.setTag(R.id.tag_item_value, item);
            this.removeButton.setTag(R.id.tag_item_value, item);
            this.deleteButton.setTag(R.id.tag_item_value, item);
        }

        @Override
        public final void onClick(View view)
        {
            final int id = view.getId();

            // Clicks whose view has no OrderItem under tag_item_value are dropped without calling
            // the listener.
            if (R.id.btnAdd == id) {
                if (view.getTag(R.id.tag_item_value) instanceof OrderItem) {
                    listener.onAddItem((OrderItem) view.getTag(R.id.tag_item_value));
                }

            } else if (R.id.btnRemove == id) {
                if (view.getTag(R.id.tag_item_value) instanceof OrderItem) {
                    listener.onRemoveItem((OrderItem) view.getTag(R.id.tag_item_value));
                }

            } else if (R.id.btnDelete == id) {
                if (view.getTag(R.id.tag_item_value) instanceof OrderItem) {
                    listener.onDeleteItem((OrderItem) view.getTag(R.id.tag_item_value));
                }

            } else {
                // Any click from a view other than the three buttons lands here, which is the row
                // itself; it reaches onItemClicked only if that row view carries an OrderItem
                // under the same tag key.
                if (view.getTag(R.id.tag_item_value) instanceof OrderItem) {
                    listener.onItemClicked((OrderItem) view.getTag(R.id.tag_item_value));
                }
            }
        }

        public final RetailOrderListener listener;
        public final View addButton;
        public final View removeButton;
        public final View deleteButton;
    }

    public interface RetailOrderListener {

        public abstract void onItemClicked(OrderItem item);
        public abstract void onDeleteItem(OrderItem item);
        public abstract void onAddItem(OrderItem item);
        public abstract void onRemoveItem(OrderItem item);
    }

    public CartAdapter(RetailOrderListener listener) {
        super();
        this.listener = listener;
        this.viewTypeItem = R.layout.view_listitem_retail_order_item;
        this.viewTypeLastItem = R.layout.view_listitem_retail_order_item_last;
        this.viewTypeEmpty = R.layout.view_listitem_retail_order_empty;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        final View v = LayoutInflater
                .from(parent.getContext())
                .inflate(viewType, parent, false);

        if (viewType == this.viewTypeItem || viewType == this.viewTypeLastItem) {
            // The holder keeps the currency value present at creation.
            holder = new RetailOrderItemViewHolder(v, this.currency, this.listener, viewType);

        } else {
            holder = new AbstractOrderItemAdapter.PlaceholderViewHolder(v);
        }

        return holder;
    }

    public final RetailOrderListener listener;
}
