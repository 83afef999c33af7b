/*
 * Shows the order items under review, each row with add and remove buttons, plus the same loading
 * and empty placeholder logic based on orderItems and currency. onCreateViewHolder inflates the
 * layout whose resource id equals the view type, and builds a ReviewItemViewHolder only for the
 * item type. bind fills quantity, description and price and rebuilds a box of sub-rows for
 * options, menu entries and notes. It also stores the item as a tag on both buttons, and onClick
 * reads that tag back to call the listener. Whether rows can remove items is fixed per holder from
 * canEdit, which the constructor sets to true.
 */
package app.adapters;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.torvifen.fenlevia.self.commons.ui.fragment.OrderReviewFragment;
import com.torvifen.fenlevia.self.commons.ui.view.PriceView;

import java.math.BigDecimal;
import java.util.List;

public final class OrderReviewAdapter extends RecyclerView.Adapter {

	/**
	 * Callbacks fired by row buttons; onAddClicked also receives the button view that was tapped.
	 */
	public interface OrderItemListener {
		void onAddClicked(OrderItem orderItem, View addView);
		void onRemoveClicked(OrderItem orderItem);
	}

	/**
	 * Common base that lets onBindViewHolder cast and bind without knowing the concrete row kind.
	 */
	public abstract static class BaseOrderItemViewHolder extends RecyclerView.ViewHolder {

		public BaseOrderItemViewHolder(@NonNull View itemView) {
			super(itemView);
		}

		public abstract void bind(OrderItem orderItem);

	}

	/**
	 * The holder itself is the click listener for both buttons and tells them apart by view id.
	 */
	public static final class ReviewItemViewHolder extends BaseOrderItemViewHolder implements View.OnClickListener {

		public final TextView        quantityView;
		public final TextView        descriptionView;
		public final PriceView       priceView;
		public final LinearLayout    variantsBox;
		public final View            addButton;
		public final View            removeButton;
		/**
		 * Decides whether the remove button is shown, and whether menu or composition items get an
		 * add button.
		 */
		public final boolean         removable;
		/**
		 * Captured at creation; a later change to the adapter's currency does not reach existing
		 * holders.
		 */
		public final Currency        currency;
		public final OrderItemListener listener;

		/**
		 * The listener is stored for onClick, and the button views are looked up once and reused
		 * across binds.
		 */
		public ReviewItemViewHolder(@NonNull View itemView, @NonNull Currency currency, @NonNull final OrderItemListener listener, final boolean removable) {
			super(itemView);
			this.currency        = currency;
			this.listener        = listener;
			quantityView       = itemView.findViewById(app.res.ResourceIds.txtQuantity);
			descriptionView    = itemView.findViewById(app.res.ResourceIds.txtDescription);
			priceView          = itemView.findViewById(app.res.ResourceIds.priceAmount);
			variantsBox        = itemView.findViewById(app.res.ResourceIds.boxVariants);
			addButton          = itemView.findViewById(app.res.ResourceIds.btnAdd);
			removeButton       = itemView.findViewById(app.res.ResourceIds.btnRemove);

			// Listeners are registered once here, and bind sets the item tag, so a recycled holder
			// always reports the item it currently shows.
			addButton   .setOnClickListener(this);
			removeButton.setOnClickListener(this);

			// Assigned last, yet only read in bind, which runs after construction.
			this.removable = removable;
		}

		@Override
		public void onClick(final View view) {
			// The clicked view is compared by id with the button resources rather than with the
			// addButton and removeButton fields.
			if (app.res.ResourceIds.btnAdd==view.getId())
			{
				// Before the first bind the tag is absent, so the instanceof check makes such a
				// click do nothing.
				if (view.getTag(app.res.ResourceIds.tag_item_value) instanceof OrderItem)
					listener.onAddClicked((OrderItem) view.getTag(app.res.ResourceIds.tag_item_value), view);
			}
			else if (app.res.ResourceIds.btnRemove==view.getId())
			{
				// Same tag check as for the add button.
				if (view.getTag(app.res.ResourceIds.tag_item_value) instanceof OrderItem)
					listener.onRemoveClicked((OrderItem) view.getTag(app.res.ResourceIds.tag_item_value));
			}
		}

		//bind a new item.
		@Override
		public void bind(final OrderItem item) {

			//set the quantity.
			final String quantityStr      = itemView.getResources().getString(StringResources.menu_orderitem_quantity, item.getQuantity().intValue());
			// Quantity goes through intValue, so 2.5 is shown as 2.
			quantityView.setText         (quantityStr);

			//set the description.
			final String descriptionItem = item.getSku().getItem().getMultivariant() ? n_2.skuLabel(item.getSku()) : n_2.itemDescription(item.getSku().getItem());
			// Multivariant items show their SKU label, other items the item description.
			final String descriptionStr   = descriptionItem;
			descriptionView.setText      (descriptionStr);

			//set the price, considering the quantity.
			final BigDecimal amount = OrderItemAmounts.getItemAmount(item, currency, item.getQuantity(), true);
			// Amount covers the whole quantity; the box is then emptied so the sub-rows of the
			// previous item do not remain.
			priceView.setPrice(currency, amount);

			//clear previous variants.
			variantsBox.removeAllViews();

			//add the new variants.
			if (item.getOrderItemOptionValues() != null)
			{
				// Options are drawn only when the list is not null.
				for (final OrderItemOptionValue optionValue : item.getOrderItemOptionValues())
				{
					//init view.
					final View    optionView         = LayoutInflater.from(itemView.getContext()).inflate(app.res.ResourceIds2.view_listitem_menu_review_order_item_variant, variantsBox, false);
					// Each sub-row is inflated with the box as parent but not attached, then added
					// explicitly at full width.
					final TextView optionDescription = optionView.findViewById(app.res.ResourceIds.txtDescription);
					final TextView optionType        = optionView.findViewById(app.res.ResourceIds.txtType);

					//set values.
					optionDescription.setText            (n_2.optionValueText(optionValue.getOptionValue()));

					//set the sign of the value.
					switch (optionValue.getOptionValue().getValueType())
					{
						// POSITIVE shows a plus and NEGATIVE a minus, while NEUTRAL hides the sign
						// view.
						case POSITIVE: optionType.setText(StringResources.plus ); break;
						case NEGATIVE: optionType.setText(StringResources.minus); break;
						case NEUTRAL : optionType.setVisibility(View.GONE)      ; break;
					}

					//add the variant to the box.
					variantsBox.addView(optionView, new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
				}
			}

			//add the menu entries, if necessary.
			if (n_2.isMenu(item) || n_2.isComposition(item))
			{
				// Entries are drawn in list order, with no sorting, and a null list skips them.
				if (item.getMenuEntriesOrderItems() != null)
				{
					//for every menu entry.
					for (final OrderItem menuEntry : item.getMenuEntriesOrderItems())
					{
						//init view.
						final View    optionView         = LayoutInflater.from(itemView.getContext()).inflate(app.res.ResourceIds2.view_listitem_menu_review_order_item_menu_entry, variantsBox, false);
						// Each entry row is added before its own options and note, so they follow
						// it in the box.
						final TextView optionDescription = optionView.findViewById(app.res.ResourceIds.txtDescription);

						//set the description and the quantity.
						final BigDecimal quantity = n_2.menuEntryQuantity(menuEntry);
						// Quantity 3 gives "3x " plus the SKU label; quantity 1 or less gives the
						// label alone.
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
								//init view.
								final View    variantView         = LayoutInflater.from(itemView.getContext()).inflate(app.res.ResourceIds2.view_listitem_menu_review_order_item_menu_entry_variant, variantsBox, false);
								// Entry options use the entry option layout and are added straight
								// after their entry.
								final TextView variantDescription = variantView.findViewById(app.res.ResourceIds.txtDescription);
								final TextView variantType        = variantView.findViewById(app.res.ResourceIds.txtType);

								//set values.
								variantDescription.setText(n_2.optionValueText(optionValue.getOptionValue()));

								//set the sign of the value.
								switch (optionValue.getOptionValue().getValueType())
								{
									// Same sign mapping as for item options.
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
							//init view.
							final View    variantView         = LayoutInflater.from(itemView.getContext()).inflate(app.res.ResourceIds2.view_listitem_menu_review_order_item_menu_entry_variant, variantsBox, false);
							// A non-empty entry note reuses the entry option layout with the sign
							// hidden.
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
				//init view.
				final View    variantView         = LayoutInflater.from(itemView.getContext()).inflate(app.res.ResourceIds2.view_listitem_menu_review_order_item_variant, variantsBox, false);
				// The item note is added last, using the item option layout.
				final TextView variantDescription = variantView.findViewById(app.res.ResourceIds.txtDescription);
				final TextView variantType        = variantView.findViewById(app.res.ResourceIds.txtType);

				//set values.
				variantDescription.setText  (itemView.getContext().getString(StringResources.menu_orderitem_note, item.getNote()));
				variantType       .setVisibility(View.GONE);

				//add the option to the box.
				variantsBox.addView(variantView, new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
			}

			//set tag and visibility.
			addButton   .setTag           (app.res.ResourceIds.tag_item_value, item);
			// Both buttons carry the bound item, and onClick reads it back from there.
			removeButton.setTag           (app.res.ResourceIds.tag_item_value, item);
			// When removable, both buttons are visible; when not, remove is hidden and add is
			// hidden only for menu or composition items, e.g. a plain item still shows add.
			removeButton.setVisibility    (removable? View.VISIBLE:View.GONE);
			if (removable)
				addButton.setVisibility(View.VISIBLE);
			else if (n_2.isMenu(item) ||
			         n_2.isComposition(item))
				addButton.setVisibility(View.GONE);
			else
				addButton.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * Row for the loading and empty states; bind throws, but onBindViewHolder never reaches it
	 * because no item exists at the position in those states.
	 */
	public static final class PlaceholderViewHolder extends BaseOrderItemViewHolder {

		@Override
		public void bind(final OrderItem orderItem) {
			throw new UnsupportedOperationException();
		}

		public PlaceholderViewHolder(@NonNull View itemView) {
			super(itemView);
		}

	}

	/**
	 * View types are layout resource ids, so onCreateViewHolder can inflate the view type
	 * directly.
	 */
	public static final int viewTypeItem          = app.res.ResourceIds2.view_listitem_menu_review_order_item;
	public static final int viewTypeLoading       = app.res.ResourceIds2.view_listitem_loading;
	public static final int viewTypeEmpty         = app.res.ResourceIds2.view_listitem_empty;
	/**
	 * Both must be non-null for items to show; nothing here notifies RecyclerView when they
	 * change.
	 */
	public Currency currency;
	public List<OrderItem> orderItems;
	public final OrderItemListener listener;
	/**
	 * Always true, because the only constructor sets it, so every review row is removable.
	 */
	public final boolean canEdit;

	/**
	 * The fragment is stored as the OrderItemListener, which compiles only because it is one.
	 */
	public OrderReviewAdapter(@NonNull final OrderReviewFragment listener) {
		this.listener =         listener;
		this.canEdit  =           true;
	}
	@Override
	public final int getItemCount() {
		// A null list or currency gives 1, an empty list gives 1, and four items give 4.
		if (orderItems == null || currency == null)
			return 1; //loading placeholder.
		else if (orderItems.size() == 0)
			return 1; //empty placeholder.
		else
			return orderItems.size(); //items.
	}
	@Override
	public final int getItemViewType(final int position) {
		// Every real item uses the same type; there is no separate type for the last row.
		if (orderItems == null || currency == null)
			return viewTypeLoading; //loading view.
		else if (orderItems.size() == 0)
			return viewTypeEmpty; //empty view.
		else
			return viewTypeItem; //item view.
	}

	@NonNull
	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
		// Inflated with the parent only for layout parameters and not attached; RecyclerView
		// attaches it.
		final View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
		// The holder takes the adapter's current currency and canEdit at creation time.
		if (viewType == viewTypeItem)      return new ReviewItemViewHolder(view, currency, listener, this.canEdit);
		else                               return new PlaceholderViewHolder(view);
	}

	@Override
	public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
		final BaseOrderItemViewHolder itemHolder = (BaseOrderItemViewHolder) holder;
		// The position check keeps bind away from the placeholder row of an empty list.
		if (orderItems != null && currency != null && position < orderItems.size())
			 itemHolder.bind(orderItems.get(position));
	}

}
