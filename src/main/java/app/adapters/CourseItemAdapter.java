/*
 * Lists course choices in a RecyclerView, with a loading row while items is null, one empty row
 * when it has no entries, and one course-choice row per entry otherwise. The adapter's currency,
 * currencyCode and multivariant are copied into each row holder when it is created, so they must
 * be set before rows appear; later changes reach only holders created afterwards. Each row shows
 * an image, a quantity-prefixed label and either a computed price or an add label, and tags its
 * CourseChoiceItem on three clickable views. Clicks cast the listener to CourseViewCallback and
 * reach an OrderItemMenuDetailsFragment through its view's listener, which opens the add dialog or
 * adds the choice to the order item.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.res.DrawableIds;
import app.res.ResourceIds;
import app.res.ResourceIds2;
import billing.pricing.SkuPricing;
import com.torvifen.fenlevia.bl.items.entity.Item;
import com.torvifen.fenlevia.bl.service.entity.Currency;
import com.torvifen.fenlevia.self.commons.ui.fragment.OrderItemMenuDetailsFragment;
import com.torvifen.fenlevia.self.commons.ui.view.CourseView;
import com.torvifen.fenlevia.self.commons.ui.view.CourseViewCallback;
import com.torvifen.fenlevia.self.commons.ui.view.PriceView;
import androidx.core.content.ContextCompat;
import com.bumptech.glide.Glide;
import app.menu.CourseChoiceItem;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.math.BigDecimal;
import java.util.List;

public final class CourseItemAdapter extends RecyclerView.Adapter<CourseItemAdapter.CourseItemBaseViewHolder> {

    public static final int COURSE_CHOICE_LAYOUT = ResourceIds2.view_listitem_menu_course_choice;
    public static final int LOADING_LAYOUT = ResourceIds2.view_listitem_loading;
    public static final int EMPTY_LAYOUT = ResourceIds2.view_listitem_empty;

    /**
     * Handed unchanged to every row; onClick casts it back to CourseViewCallback, so only that
     * type works even though the field is typed as the method-less CourseItemListener.
     */
    public final CourseItemListener listener;
    public List<CourseChoiceItem> items;

    /**
     * These three are read only when a row holder is created, not at bind time.
     */
    public Currency currency;
    public String currencyCode;
    /**
     * Boxed flag that each row unboxes in bind, so it must be non-null once real rows are created.
     */
    public Boolean multivariant;

    /**
     * The callback becomes the row listener; items stays null until assigned, which shows the
     * loading row.
     */
    public CourseItemAdapter(CourseViewCallback callback) {
        listener = callback;
    }

    @NonNull
    @Override
    public CourseItemBaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rowView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        if (viewType == LOADING_LAYOUT || viewType == EMPTY_LAYOUT) {
            return new CoursePlaceholderViewHolder(rowView);

        } else {
            // Settings are captured at creation, so a holder recycled later keeps the values it
            // was built with.
            return new CourseItemViewHolder(rowView, listener, currency , currencyCode, multivariant);
        }
    }

    @Override
    public int getItemCount() {
        // Null and empty lists each report one row for their placeholder, e.g. null gives 1, four
        // choices give 4.
        if (items == null) {
            return 1;

        } else if (items.size() == 0) {
            return 1;

        } else {
            return this.items.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (items == null) {
            return LOADING_LAYOUT;

        } else if (items.size() == 0) {
            return EMPTY_LAYOUT;

        } else {
            // Every real entry shares one layout, so all non-placeholder rows use
            // CourseItemViewHolder.
            return COURSE_CHOICE_LAYOUT;

        }
    }

    @Override
    public void onBindViewHolder(@NonNull CourseItemBaseViewHolder holder, int position) {
        // Placeholder positions never reach bind, whose placeholder implementation throws.
        if (this.items != null && position < items.size()) {
            CourseChoiceItem item = items.get(position);
            holder.bind(item);
        }
    }

    public static abstract class CourseItemBaseViewHolder extends RecyclerView.ViewHolder {
        public CourseItemBaseViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bind(CourseChoiceItem item);
    }

    /**
     * Declares nothing; it only types the listener passed to rows.
     */
    public interface CourseItemListener {

    }

    /**
     * Row, add button and overlay all send clicks to onClick, which tells them apart by view id.
     */
    public static final class CourseItemViewHolder extends CourseItemBaseViewHolder implements View.OnClickListener {
        public final CourseItemListener listener;
        public final ImageView imageView;
        public final TextView descriptionView;
        public final View addButton;
        public final View overlayView;
        public final PriceView priceView;
        public final TextView addLabelView;
        public final Currency currency;
        public final String currencyCode;
        public final Boolean multivariant;

        public CourseItemViewHolder(View itemView, CourseItemListener listener, Currency currency, String currencyCode, Boolean multivariant) {
            super(itemView);
            this.listener = listener;
            this.currency = currency;
            this.currencyCode = currencyCode;
            this.multivariant = multivariant;
            this.imageView = itemView.findViewById(ResourceIds.imgImage);
            this.descriptionView = itemView.findViewById(ResourceIds.txtDescription);
            this.addButton = itemView.findViewById(ResourceIds.btnAdd);
            this.overlayView = itemView.findViewById(ResourceIds.overlay);
            this.priceView = itemView.findViewById(ResourceIds.txtInfo);
            this.addLabelView = itemView.findViewById(ResourceIds.txtAdd);

            addButton.setOnClickListener(this);
            overlayView.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void bind(CourseChoiceItem choice) {
            Item item = choice.item;

            // Shows the item's first image; without images the pending Glide load is cleared first
            // so a recycled row cannot later receive the previous item's picture, then the
            // missing-image drawable is set.
            if (item.getItemImages() != null && item.getItemImages().size() > 0) {
                this.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(this.imageView)
                        .load(item.getItemImages().get(0).getImageUrl())
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                        .into(this.imageView);
            } else {
                Glide.with(this.imageView).clear(this.imageView);
                this.imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                this.imageView.setImageDrawable(ContextCompat.getDrawable(this.imageView.getContext(), DrawableIds.ic_missing_itemimage));
            }
            // The prefix appears only above one, e.g. quantity 2 shows "2x " before the label,
            // while 1 shows the label alone.
            if (choice.quantity.compareTo(BigDecimal.ONE) > 0) {
                this.descriptionView.setText(choice.quantity + "x " + androidx.emoji2.text.n_2.itemLabel(item));
            } else {
                this.descriptionView.setText(androidx.emoji2.text.n_2.itemLabel(item));
            }

            // Adapter-wide flag: when set, rows show a price and hide the add label; otherwise the
            // reverse.
            if (multivariant) {
                priceView.setVisibility(View.VISIBLE);
                addLabelView.setVisibility(View.GONE);

                // Unit price comes from the first SKU for currencyCode, or zero when the item has
                // no SKU.
                BigDecimal unitPrice = item.getSku() != null && item.getSku().size() > 0 ? SkuPricing.findSkuPrice(item.getSku().get(0), currencyCode) : BigDecimal.ZERO;

                // The choice's own price wins over the SKU price, then is scaled by quantity, e.g.
                // price 3.50 with quantity 2 shows 7.00.
                BigDecimal price = (choice.price != null ? choice.price : unitPrice).multiply(choice.quantity);
                priceView.setPrice(currency, price);
            } else {
                priceView.setVisibility(View.GONE);
                addLabelView.setVisibility(View.VISIBLE);
            }

            // Tagged on all three clickable views because onClick reads the tag from whichever
            // view was pressed.
            overlayView.setTag(ResourceIds.tag_item_value, choice);
            addButton.setTag(ResourceIds.tag_item_value, choice);
            itemView.setTag(ResourceIds.tag_item_value, choice);
        }

        @Override
        public void onClick(View v) {
            // Add button and overlay share one path; a tap anywhere else on the row takes the
            // other.
            if (ResourceIds.btnAdd == v.getId() || ResourceIds.overlay == v.getId()) {
                if (v.getTag(ResourceIds.tag_item_value) instanceof CourseChoiceItem) {
                    CourseChoiceItem choice = (CourseChoiceItem) v.getTag(ResourceIds.tag_item_value);
                    // The listener chain is followed at click time; a null listener drops the
                    // click, and the casts expect an OrderItemMenuDetailsFragment behind it.
                    CourseView.CourseViewListener choiceListener = ((CourseViewCallback) listener).view.listener;
                    if (choiceListener != null) {
                        OrderItemMenuDetailsFragment fragment = (OrderItemMenuDetailsFragment) choiceListener;
                        // Multivariant items open their details, the others are added directly
                        if (choice.item.getMultivariant()) {
                            fragment.showAddDialog(choice, true);
                        } else {
                            fragment.viewModel.addCourseChoice(fragment.orderItemId, choice);
                        }
                    }
                }
            } else {
                // A row tap always opens the add dialog, passing the item's own multivariant flag
                // as the second argument.
                if (v.getTag(ResourceIds.tag_item_value) instanceof CourseChoiceItem) {
                    CourseChoiceItem choice = (CourseChoiceItem) v.getTag(ResourceIds.tag_item_value);
                    CourseView.CourseViewListener choiceListener = ((CourseViewCallback) listener).view.listener;
                    if (choiceListener != null) {
                        ((OrderItemMenuDetailsFragment) choiceListener).showAddDialog(choice, choice.item.getMultivariant());
                    }
                }
            }
        }
    }

    public static final class CoursePlaceholderViewHolder extends CourseItemBaseViewHolder {
        public CoursePlaceholderViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(CourseChoiceItem item) {
            // Never called, since onBindViewHolder skips placeholder positions.
            throw new UnsupportedOperationException();
        }
    }

}
