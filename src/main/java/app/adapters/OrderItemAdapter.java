/*
 * Specializes AbstractOrderItemAdapter for the menu screen by supplying its three layout ids and
 * making order item rows clickable. Regular and last-item rows get a holder that reports the
 * tagged OrderItem to the fragment, while any other view type becomes a placeholder holder.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ResourceIds;
import app.res.ResourceIds2;
import com.torvifen.fenlevia.bl.risto.entity.OrderItem;
import com.torvifen.fenlevia.bl.service.entity.Currency;
import com.torvifen.fenlevia.self.commons.ui.fragment.MenuFragment;

public final class OrderItemAdapter extends AbstractOrderItemAdapter {

    public final OrderItemClickListener listener;

    /**
     * The fragment becomes the click listener, so MenuFragment must implement
     * OrderItemClickListener; the layout ids go into base class fields that onCreateViewHolder
     * compares view types against.
     */
    public OrderItemAdapter(MenuFragment fragment) {
        this.listener = fragment;
        viewTypeLastItem = ResourceIds2.view_listitem_menu_order_item_last;
        viewTypeItem = ResourceIds2.view_listitem_menu_order_item;
        viewTypeEmpty = ResourceIds2.view_listitem_empty;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rowView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        if (viewType == viewTypeItem || viewType == viewTypeLastItem) {
            // Both regular and last-item rows share this holder, and the view type is passed on to
            // the base holder.
            return new OrderItemViewHolder(rowView, currency, listener, viewType);
        } else {
            return new PlaceholderViewHolder(rowView);
        }
    }

    public static final class OrderItemViewHolder extends AbstractOrderItemAdapter.OrderItemViewHolder implements View.OnClickListener {
        public final OrderItemClickListener listener;

        public OrderItemViewHolder(View rowView, Currency currency, OrderItemClickListener listener, int viewType) {
            super(rowView, currency, viewType);
            this.listener = listener;
        }

        @Override
        public void bind(OrderItem orderItem) {
            // The base bind runs first, then the row's click listener is set again on every bind.
            super.bind(orderItem);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps on a row whose tag is not an OrderItem, including a missing tag, are ignored.
            if (v.getTag(ResourceIds.tag_item_value) instanceof OrderItem) {
                OrderItem orderItem = (OrderItem) v.getTag(ResourceIds.tag_item_value);
                listener.onOrderItemClick(orderItem);
            }
        }
    }

    public interface OrderItemClickListener {
        public void onOrderItemClick(OrderItem orderItem);
    }
}
