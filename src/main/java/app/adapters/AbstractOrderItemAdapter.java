/*
 * Renders a list of order items, or a single placeholder row while the list or currency is missing
 * or when the list is empty. getItemCount and getItemViewType apply the same checks on orderItems
 * and currency, and onBindViewHolder forwards to a holder's bind only when a real item exists at
 * that position. OrderItemViewHolder.bind fills quantity, description and price, then rebuilds a
 * box of sub-rows: the item's options, its menu entries with their own options and notes, and
 * finally the item note. Which sub-row layouts it uses depends on the view type the holder was
 * created with. Creating holders is left to subclasses.
 */
package app.adapters;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.emoji2.text.n_2;
import androidx.recyclerview.widget.RecyclerView;

import app.res.StringResources;

import billing.pricing.OrderItemAmounts;

import com.torvifen.fenlevia.bl.risto.entity.OrderItem;
import com.torvifen.fenlevia.bl.risto.entity.OrderItemOptionValue;
import com.torvifen.fenlevia.bl.service.entity.Currency;
import com.torvifen.fenlevia.self.commons.ui.view.PriceView;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

import sorting.PromoComparator;

public abstract class AbstractOrderItemAdapter extends RecyclerView.Adapter {

	/**
	 * Common base that lets onBindViewHolder cast any holder and call bind without knowing whether
	 * it is an item row or a placeholder.
	 */
	public abstract static class BaseOrderItemViewHolder extends RecyclerView.ViewHolder {
		public BaseOrderItemViewHolder(@NonNull View itemView) {
			super(itemView);
		}

		public abstract void bind(OrderItem orderItem);
	}

	/**
	 * Holder for one order item row; its child views are looked up once in the constructor and
	 * reused on every bind.
	 */
	public static class OrderItemViewHolder extends BaseOrderItemViewHolder {

		public final TextView quantityView;
		public final TextView descriptionView;
		public final PriceView priceView;
		public final LinearLayout variantsBox;
		public final Currency currency;
		/**
		 * View type this holder was created for; only a value equal to the static viewTypeItem
		 * selects the plain sub-row layouts, and any other value selects the "last" variants.
		 */
		public final int viewType;

		public static final int NO_FLAG                = 0;

		//bind a new item.
		@Override
		public void bind(final OrderItem item) {

			//set the quantity.
			final String quantityStr      = itemView.getResources().getString(StringResources.menu_orderitem_quantity, item.getQuantity().intValue());
			// Quantity goes through intValue, so a fractional quantity is truncated, e.g. 2.5 is
			// shown as 2.
			quantityView.setText         (quantityStr);

			//set the description.
			final String descriptionItem = item.getSku().getItem().getMultivariant() ? n_2.skuLabel(item.getSku()) : n_2.itemDescription(item.getSku().getItem());
			// Multivariant items take the label of their SKU, other items the description of the
			// item itself.
			final String descriptionStr   = descriptionItem;
			descriptionView.setText      (descriptionStr);

			//set the price, considering the quantity.
			final BigDecimal amount = OrderItemAmounts.getItemAmount(item, currency, item.getQuantity(), true);
			// Amount covers the whole quantity; right after this the box is emptied, because a
			// recycled holder still holds the sub-rows of the item it showed before.
			priceView.setPrice(currency, amount);

			//clear previous variants.
			variantsBox.removeAllViews();

			//add the new variants.
			for (final OrderItemOptionValue optionValue : item.getOrderItemOptionValues())
			{
				//get the correct layout id.
				int layover = viewType== viewTypeItem?
					app.res.ResourceIds2.view_listitem_menu_order_item_variant:
					app.res.ResourceIds2.view_listitem_menu_order_item_last_variant;

				//init view.
				final View    optionView         = LayoutInflater.from(itemView.getContext()).inflate(layover, variantsBox, false);
				// Each sub-row is inflated with the box as parent but not attached, then added
				// explicitly at full width; txtDescription and txtType are looked up inside that
				// sub-row.
				final TextView optionDescription = optionView.findViewById(app.res.ResourceIds.txtDescription);
				final TextView optionType        = optionView.findViewById(app.res.ResourceIds.txtType);

				//set values.
				optionDescription.setText            (n_2.optionValueText(optionValue.getOptionValue()));

				//set the sign of the value.
				switch (optionValue.getOptionValue().getValueType())
				{
					// POSITIVE shows a plus and NEGATIVE a minus, while NEUTRAL hides the sign
					// view; sub-rows are inflated fresh on each bind, so a hidden sign never
					// carries over to another item.
					case POSITIVE: optionType.setText(StringResources.plus ); break;
					case NEGATIVE: optionType.setText(StringResources.minus); break;
					case NEUTRAL : optionType.setVisibility(View.GONE)      ; break;
				}

				//add the variant to the box.
				variantsBox.addView(optionView, new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
			}

			//add the menu entries, if necessary.
			if (item.getMenu() || n_2.isComposition(item))
			{
				// Menu entries are drawn only for menu or composition items, and a null entry list
				// skips the whole block.
				if (item.getMenuEntriesOrderItems() != null)
				{
					// Sorting works in place on the list held by the OrderItem, so the new entry
					// order stays in the model after binding.
					Collections.sort(item.getMenuEntriesOrderItems(), new PromoComparator(11));

					//for every menu entry.
					for (final OrderItem menuEntry : item.getMenuEntriesOrderItems())
					{
						//get the correct layout id.
						int layover = viewType== viewTypeItem?
							app.res.ResourceIds2.view_listitem_menu_order_item_menu_entry:
							app.res.ResourceIds2.view_listitem_menu_order_item_last_menu_entry;

						//init view.
						final View    optionView         = LayoutInflater.from(itemView.getContext()).inflate(layover, variantsBox, false);
						// Each entry row is added before its own options and note, so they appear
						// directly after it in the box.
						final TextView optionDescription = optionView.findViewById(app.res.ResourceIds.txtDescription);

						//set the description and the quantity.
						final BigDecimal quantity = n_2.menuEntryQuantity(menuEntry);
						// A prefix is added only for quantities above one: quantity 2 gives "2x "
						// plus the SKU label, quantity 1 gives the label alone; BigDecimal keeps
						// its scale, so 2.00 prints as "2.00x ".
						final String optionStr = (quantity.compareTo(BigDecimal.ONE) > 0? quantity+"x ":"") +
						                         n_2.skuLabel(menuEntry.getSku());
						optionDescription.setText                          (optionStr);

						//add the option to the box.
						variantsBox.addView(optionView, new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));

						//add the variants, if found.
						if (menuEntry.getOrderItemOptionValues() != null)
						{
							//for every menu entry option.
							for (final OrderItemOptionValue optionValue : menuEntry.getOrderItemOptionValues())
							{
								//get the correct layout id.
								int layovèr= viewType== viewTypeItem?
									app.res.ResourceIds2.view_listitem_menu_order_item_menu_entry_variant:
									app.res.ResourceIds2.view_listitem_menu_order_item_last_menu_entry_variant;

								//init view.
								final View    variantView         = LayoutInflater.from(itemView.getContext()).inflate(layovèr, variantsBox, false);
								// Entry options use the menu_entry_variant layouts, again choosing
								// the last variant unless the holder's type is viewTypeItem.
								final TextView variantDescription = variantView.findViewById(app.res.ResourceIds.txtDescription);
								final TextView variantType        = variantView.findViewById(app.res.ResourceIds.txtType);

								//set values.
								variantDescription.setText(n_2.optionValueText(optionValue.getOptionValue()));

								//set the sign of the value.
								switch (optionValue.getOptionValue().getValueType())
								{
									// Same sign mapping as for the item's own options.
									case POSITIVE: variantType.setText(StringResources.plus ); break;
									case NEGATIVE: variantType.setText(StringResources.minus); break;
									case NEUTRAL : variantType.setVisibility(View.GONE)      ; break;
								}

								//add the option to the box.
								variantsBox.addView(variantView, new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
							}
						}

						//add the option note, if necessary.
						if (menuEntry.getNote() != null && menuEntry.getNote().length() > 0)
						{
							//get the correct layout id.
							int layovèr = viewType== viewTypeItem?
								app.res.ResourceIds2.view_listitem_menu_order_item_menu_entry_variant:
								app.res.ResourceIds2.view_listitem_menu_order_item_last_menu_entry_variant;

							//init view.
							final View    variantView         = LayoutInflater.from(itemView.getContext()).inflate(layovèr, variantsBox, false);
							// An entry note reuses the entry option layout; a null or empty note
							// adds no row.
							final TextView variantDescription = variantView.findViewById(app.res.ResourceIds.txtDescription);
							final TextView variantType        = variantView.findViewById(app.res.ResourceIds.txtType);

							//set values.
							variantDescription.setText  (itemView.getContext().getString(StringResources.menu_orderitem_note, menuEntry.getNote()));
							variantType       .setVisibility(View.GONE);

							//add the option to the box.
							variantsBox.addView(variantView, new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
						}
					}
				}
			}

			//add the note, if necessary.
			if (item.getNote() != null && item.getNote().length() > 0)
			{
				//get the correct layout id.
				int layovèr = viewType== viewTypeItem?
					app.res.ResourceIds2.view_listitem_menu_order_item_variant:
					app.res.ResourceIds2.view_listitem_menu_order_item_last_variant;

				//init view.
				final View    variantView         = LayoutInflater.from(itemView.getContext()).inflate(layovèr, variantsBox, false);
				// The item note comes after all options and entries and uses the same layout as
				// the item's own options.
				final TextView variantDescription = variantView.findViewById(app.res.ResourceIds.txtDescription);
				final TextView variantType        = variantView.findViewById(app.res.ResourceIds.txtType);

				//set values.
				variantDescription.setText  (itemView.getContext().getString(StringResources.menu_orderitem_note, item.getNote()));
				// Notes carry no sign, so the sign view is hidden.
				variantType       .setVisibility(View.GONE);

				//add the option to the box.
				variantsBox.addView(variantView, new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
			}

			//set the tag.
			itemView.setTag(app.res.ResourceIds.tag_item_value, item);
		}

		//create a new view holder.
		public OrderItemViewHolder(@NonNull final View          itemView,
		                           @NonNull final Currency      currency,
		                           final        int             viewType) {
			//init.
			super(itemView);
			// The currency is fixed when the holder is created; a later change to the adapter's
			// currency does not reach holders that already exist.
			this.currency  = currency;
			this.viewType  = viewType;

			//find the view to bind values to.
			quantityView       = itemView.findViewById(app.res.ResourceIds.txtQuantity);
			descriptionView    = itemView.findViewById(app.res.ResourceIds.txtDescription);
			priceView          = itemView.findViewById(app.res.ResourceIds.priceAmount);
			// boxVariants must be a LinearLayout, since the sub-rows are added with LinearLayout
			// parameters.
			variantsBox        = itemView.findViewById(app.res.ResourceIds.boxVariants);
		}

	}

	/**
	 * Row for the loading and empty states; bind throws, but in both states onBindViewHolder skips
	 * bind because no item exists at the position.
	 */
	public static final class PlaceholderViewHolder extends BaseOrderItemViewHolder
	{

		@Override
		public void bind(final OrderItem orderItem) {
			throw new UnsupportedOperationException();
		}

		public PlaceholderViewHolder(@NonNull View itemView) {
			super(itemView);
		}

	}

	/**
	 * The loading type is the resource id of the loading layout.
	 */
	public static final int viewTypeLoading = app.res.ResourceIds2.view_listitem_loading;
	/**
	 * These three types are mutable statics with no initializer here, so they are 0 until assigned
	 * and are shared by every adapter instance.
	 */
	public static int viewTypeEmpty;
	public static int viewTypeItem;
	public static int viewTypeLastItem;
	/**
	 * Both currency and orderItems must be non-null for items to show; nothing in this class
	 * notifies RecyclerView when they change.
	 */
	public Currency currency;
	public List<OrderItem> orderItems;
	@Override
	public final int getItemCount() {
		// A null list or currency gives 1, an empty list gives 1, and three items give 3.
		if (orderItems == null || currency == null)
			return 1; //loading placeholder.
		else if (orderItems.size() == 0)
			return 1; //empty placeholder.
		else
			return orderItems.size(); //items.
	}
	@Override
	public final int getItemViewType(final int position) {
		// With three items, positions 0 and 1 return viewTypeItem and position 2 returns
		// viewTypeLastItem.
		if (orderItems == null || currency == null)
			return viewTypeLoading; //loading view.
		else if (orderItems.size() == 0)
			return viewTypeEmpty; //empty view.
		else if (position == orderItems.size()-1)
			return viewTypeLastItem; //last item view.
		else
			return viewTypeItem; //item view.
	}
	@Override
	public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
		final BaseOrderItemViewHolder itemHolder = (BaseOrderItemViewHolder) holder;
		// The position check keeps bind from being called for the single empty-list row, whose
		// position 0 is not below size 0.
		if (orderItems != null && currency != null && position < orderItems.size())
			itemHolder.bind(orderItems.get(position));
	}


}
