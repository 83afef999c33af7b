/*
 * Supplies a RecyclerView with the rows of an order summary. It shows a single loading row until
 * both orderItems and currency are set, a single empty row when the list has no items, and
 * otherwise one row per order item. The view type for a position is the layout resource itself, so
 * onCreateViewHolder inflates it directly and builds an OrderItemHolder only for the item layout.
 * Each bind of an OrderItemHolder rebuilds its variantsBox from scratch: option rows first, then
 * each menu entry with its options and note for menus, then the item's own note. The fields are
 * assigned from outside and nothing here calls notify, so the caller must refresh the adapter
 * after changing them.
 */
package app.adapters;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.emoji2.text.n_2;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ResourceIds;
import app.res.ResourceIds2;
import app.res.StringResources;

import billing.pricing.OrderItemAmounts;

import com.torvifen.fenlevia.bl.menu.entity.ItemOptionValue;
import com.torvifen.fenlevia.bl.risto.entity.OrderItem;
import com.torvifen.fenlevia.bl.service.entity.Currency;
import com.torvifen.fenlevia.self.commons.ui.view.PriceView;

import java.math.BigDecimal;
import java.util.List;

public final class OrderSummaryAdapter extends RecyclerView.Adapter {

    public static final int ITEM_LAYOUT = ResourceIds2.view_listitem_menu_summary_order_item;
    public static final int LOADING_LAYOUT = ResourceIds2.view_listitem_loading;
    public static final int EMPTY_LAYOUT = ResourceIds2.view_listitem_empty;

    /**
     * Null means the data is still loading; the count, view-type and bind checks read it together
     * with currency.
     */
    public List<OrderItem> orderItems;
    /**
     * Copied into each OrderItemHolder when that holder is created. A holder keeps the reference
     * it was given, so a later assignment here reaches only holders created afterwards.
     */
    public Currency currency;

    @Override
    public int getItemCount() {
        // Both fields must be set before real rows appear. One row is reported so the loading
        // placeholder has a position to occupy.
        if (orderItems == null || currency == null) {
            return 1;
        } else if (orderItems.size() == 0) {
            return 1;
        } else {
            return orderItems.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets the same type, so placeholder and item layouts never appear in the
        // same list.
        if (orderItems == null || currency == null) {
            return LOADING_LAYOUT;
        } else if (orderItems.size() == 0) {
            return EMPTY_LAYOUT;
        } else {
            return ITEM_LAYOUT;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BaseOrderItemHolder baseOrderItemHolder = (BaseOrderItemHolder)holder;
        // The guard skips the lone placeholder row (position 0 with a null or empty list), so
        // PlaceholderHolder.bind, which throws, is never reached.
        if (orderItems != null && currency != null && position < orderItems.size()) {
            baseOrderItemHolder.bind(orderItems.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        BaseOrderItemHolder orderItemHolder;
        // viewType is a layout resource id, so it is inflated as is. attachToRoot is false because
        // RecyclerView attaches the view itself.
        view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        if (viewType == ITEM_LAYOUT) {
            OrderItemHolder itemHolder = new OrderItemHolder(view);
            orderItemHolder = itemHolder;
            // A holder is created here only for ITEM_LAYOUT, and getItemViewType returns that only
            // when currency is non-null, so the holder starts with a non-null currency.
            itemHolder.currency = currency;
            itemHolder.quantityView = view.findViewById(ResourceIds.txtQuantity);
            itemHolder.descriptionView = view.findViewById(ResourceIds.txtDescription);
            itemHolder.priceView = view.findViewById(ResourceIds.priceAmount);
            itemHolder.variantsBox = view.findViewById(ResourceIds.boxVariants);
        } else {
            orderItemHolder = new PlaceholderHolder(view);
        }
        return orderItemHolder;
    }

    /**
     * Common base so onBindViewHolder can cast any holder and call bind without knowing which
     * layout produced it.
     */
    public static abstract class BaseOrderItemHolder extends RecyclerView.ViewHolder {

        public BaseOrderItemHolder(@NonNull View itemView) {
            super(itemView);
        }

        public abstract void bind(OrderItem orderItem);
    }

    public static final class PlaceholderHolder extends BaseOrderItemHolder {

        public PlaceholderHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void bind(OrderItem orderItem) {
            // Placeholder rows carry no data, and the guard in onBindViewHolder keeps this from
            // being called.
            throw new UnsupportedOperationException();
        }

    }

    /**
     * Holds the views of one order-item row. The adapter fills these fields right after
     * construction, so bind assumes they are all set.
     */
    public static final class OrderItemHolder extends BaseOrderItemHolder {

        public Currency currency;
        public TextView quantityView;
        public TextView descriptionView;
        public PriceView priceView;
        public LinearLayout variantsBox;

        public OrderItemHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void bind(OrderItem orderItem) {
            Resources res = itemView.getResources();
            // The quantity is shown through intValue, so any fractional part is dropped: a
            // quantity of 2.5 displays as 2.
            quantityView.setText(res.getString(StringResources.menu_orderitem_quantity, orderItem.getQuantity().intValue()));
            // Multivariant items show a label built from the SKU, and other items show one built
            // from the item, both through the n_2 helpers.
            descriptionView.setText(orderItem.getSku().getItem().getMultivariant() ? n_2.skuLabel(orderItem.getSku()) : n_2.itemDescription(orderItem.getSku().getItem()));
            priceView.setPrice(currency, OrderItemAmounts.getItemAmount(orderItem, currency, orderItem.getQuantity(), true));
            // Holders are recycled, so rows left from the previous item are removed before new
            // ones are added; without this they would pile up on every bind.
            variantsBox.removeAllViews();
            for (ItemOptionValue itemOptionValue : orderItem.getOrderItemOptionValues()) {
                View variantView = LayoutInflater.from(itemView.getContext()).inflate(ResourceIds2.view_listitem_menu_summary_order_item_variant, variantsBox, false);
                TextView variantDescriptionView = variantView.findViewById(ResourceIds.txtDescription);
                TextView variantTypeView = variantView.findViewById(ResourceIds.txtType);
                variantDescriptionView.setText(n_2.optionValueText(itemOptionValue.getOptionValue()));
                // Each row is freshly inflated, so hiding the type text for NEUTRAL needs no
                // matching reset in the other cases.
                switch (itemOptionValue.getOptionValue().getValueType()) {
                    case POSITIVE:
                        variantTypeView.setText(StringResources.plus);
                        break;
                    case NEGATIVE:
                        variantTypeView.setText(StringResources.minus);
                        break;
                    case NEUTRAL:
                        variantTypeView.setVisibility(View.GONE);
                        break;
                }
                variantsBox.addView(variantView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // Nested entries are listed only for menu or composition items, and only when the
            // entry list exists.
            if ((orderItem.getMenu() || n_2.isComposition(orderItem)) && orderItem.getMenuEntriesOrderItems() != null) {
                for (OrderItem menuEntryOrderItem : orderItem.getMenuEntriesOrderItems()) {
                    View menuEntryVariantView = LayoutInflater.from(itemView.getContext()).inflate(ResourceIds2.view_listitem_menu_summary_order_item_menu_entry, variantsBox, false);
                    BigDecimal menuEntryBaseAmount = n_2.menuEntryQuantity(menuEntryOrderItem);
                    // The quantity prefix appears only above one: 3 gives "3x " followed by the
                    // SKU label, and 1 gives the label alone. The prefix uses BigDecimal.toString,
                    // so 2.50 prints as "2.50x ".
                    String entryDescription = (menuEntryBaseAmount.compareTo(BigDecimal.ONE) > 0 ? menuEntryBaseAmount + "x " : "") + n_2.skuLabel(menuEntryOrderItem.getSku());
                    TextView menuEntryVariantDescriptionView = menuEntryVariantView.findViewById(ResourceIds.txtDescription);
                    menuEntryVariantDescriptionView.setText(entryDescription);
                    variantsBox.addView(menuEntryVariantView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    // Entry options use their own nested layout and are added straight after the
                    // entry line, so they stay grouped under it.
                    if (menuEntryOrderItem.getOrderItemOptionValues() != null) {
                        for (ItemOptionValue itemOptionValue : menuEntryOrderItem.getOrderItemOptionValues()) {
                            View menuEntryOptionValue = LayoutInflater.from(itemView.getContext()).inflate(ResourceIds2.view_listitem_menu_summary_order_item_menu_entry_variant, variantsBox, false);
                            TextView menuEntryOptionValueDescriptionView = menuEntryOptionValue.findViewById(ResourceIds.txtDescription);
                            TextView menuEntryVariantTypeView = menuEntryOptionValue.findViewById(ResourceIds.txtType);
                            menuEntryOptionValueDescriptionView.setText(n_2.optionValueText(itemOptionValue.getOptionValue()));
                            switch (itemOptionValue.getOptionValue().getValueType()) {
                                case POSITIVE:
                                    menuEntryVariantTypeView.setText(StringResources.plus);
                                    break;
                                case NEGATIVE:
                                    menuEntryVariantTypeView.setText(StringResources.minus);
                                    break;
                                case NEUTRAL:
                                    menuEntryVariantTypeView.setVisibility(View.GONE);
                                    break;
                            }
                            variantsBox.addView(menuEntryOptionValue, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        }
                    }
                    // A null or empty note adds no row. A present note reuses the nested option
                    // layout with the sign hidden.
                    if (menuEntryOrderItem.getNote() != null && menuEntryOrderItem.getNote().length() > 0) {
                        View noteView = LayoutInflater.from(itemView.getContext()).inflate(ResourceIds2.view_listitem_menu_summary_order_item_menu_entry_variant, variantsBox, false);
                        TextView noteDescription = noteView.findViewById(ResourceIds.txtDescription);
                        TextView noteSign = noteView.findViewById(ResourceIds.txtType);
                        noteDescription.setText(itemView.getContext().getString(StringResources.menu_orderitem_note, menuEntryOrderItem.getNote()));
                        noteSign.setVisibility(View.GONE);
                        variantsBox.addView(noteView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    }
                }

            }
            // The item's own note is appended last, after all option and menu-entry rows.
            if (orderItem.getNote() != null && orderItem.getNote().length() > 0) {
                View noteView = LayoutInflater.from(itemView.getContext()).inflate(ResourceIds2.view_listitem_menu_summary_order_item_variant, variantsBox, false);
                TextView noteDescription = noteView.findViewById(ResourceIds.txtDescription);
                TextView noteSign = noteView.findViewById(ResourceIds.txtType);
                noteDescription.setText(itemView.getContext().getString(StringResources.menu_orderitem_note, orderItem.getNote()));
                noteSign.setVisibility(View.GONE);
                variantsBox.addView(noteView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
    }
}
