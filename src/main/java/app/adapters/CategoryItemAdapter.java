/*
 * Feeds a RecyclerView with categories, choosing one of six layouts per row: a loading row while
 * items is null, one empty row when the list has no entries, and otherwise a selected or
 * unselected category row, each with or without an image. The layout resource id doubles as the
 * view type, so onCreateViewHolder inflates whatever getItemViewType returned and picks a
 * placeholder or category holder from it. Category rows keep their Category as a view tag set in
 * bind and read back on click, then pass it through selectionListener, which ignores taps on the
 * already selected category before calling the fragment.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ResourceIds;
import app.res.ResourceIds2;
import com.torvifen.fenlevia.bl.items.entity.Category;
import com.torvifen.fenlevia.bl.locale.entity.LocalizedString;
import com.torvifen.fenlevia.self.commons.ui.fragment.CategoryItemFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import locale.LocaleProvider;

import java.util.List;
import java.util.Locale;

public final class CategoryItemAdapter extends RecyclerView.Adapter<CategoryItemAdapter.CategoryBaseViewHolder> {
    /**
     * Layout resource ids that also serve as view type values; onCreateViewHolder inflates the
     * view type it receives as a layout.
     */
    public static final int CATEGORY_NO_IMAGE_LAYOUT = ResourceIds2.view_listitem_menu_category_no_image;
    public static final int CATEGORY_NO_IMAGE_SELECTED_LAYOUT = ResourceIds2.view_listitem_menu_category_no_image_selected;
    public static final int CATEGORY_LAYOUT = ResourceIds2.view_listitem_menu_category;
    public static final int CATEGORY_SELECTED_LAYOUT = ResourceIds2.view_listitem_menu_category_selected;
    public static final int LOADING_LAYOUT = ResourceIds2.view_listitem_loading;
    public static final int EMPTY_LAYOUT = ResourceIds2.view_listitem_empty;

    /**
     * Receives only the clicks that pass selectionListener; set once from the fragment given to
     * the constructor.
     */
    public final CategoryClickListener listener;
    /**
     * Compared by id, not identity, in getItemViewType and selectionListener, so it must be
     * non-null whenever items has entries.
     */
    public Category selectedCategory;
    /**
     * Null shows one loading row and an empty list one empty row; the adapter reads this list in
     * place.
     */
    public List<Category> items;

    public interface CategoryClickListener {
        void onCategoryClick(Category category);
    }

    // Forwards the click only when a category other than the selected one is chosen
    public final CategoryClickListener selectionListener = new CategoryClickListener() {
        @Override
        public void onCategoryClick(Category category) {
            // Matching uses getId().equals, so a different Category instance with the same id
            // still counts as already selected.
            if (!selectedCategory.getId().equals(category.getId())) {
                listener.onCategoryClick(category);
            }
        }
    };

    /**
     * The fragment becomes the click listener, so CategoryItemFragment must implement
     * CategoryClickListener; items stays null until assigned, which shows the loading row.
     */
    public CategoryItemAdapter(CategoryItemFragment fragment) {
        listener = fragment;
    }


    @NonNull
    @Override
    public CategoryBaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rowView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        // Placeholder rows get a holder with no bind behaviour; every other view type is a
        // category row wired to selectionListener.
        if (viewType == LOADING_LAYOUT || viewType == EMPTY_LAYOUT) {
            return new PlaceholderViewHolder(rowView);
        } else {
            return new CategoryViewHolder(rowView, selectionListener);
        }
    }

    @Override
    public int getItemCount() {
        // A null and an empty list each report one row so the placeholder has a position, e.g.
        // null gives 1, an empty list 1, three categories 3.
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
            // Selection is decided by id match first, then the image URL picks the variant, e.g.
            // the selected category with no image URL gets CATEGORY_NO_IMAGE_SELECTED_LAYOUT.
            if (items.get(position).getId().equals(selectedCategory.getId()))
                if (items.get(position).getImageUrl() != null)
                    return CATEGORY_SELECTED_LAYOUT;
                else
                    return CATEGORY_NO_IMAGE_SELECTED_LAYOUT;
            else {
                if (items.get(position).getImageUrl() != null)
                    return CATEGORY_LAYOUT;
                else
                    return CATEGORY_NO_IMAGE_LAYOUT;
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryBaseViewHolder holder, int position) {
        // Placeholder positions fail these checks, for an empty list 0 < 0 is false, so
        // PlaceholderViewHolder.bind, which throws, is never reached.
        if (this.items != null) {
            if (position < items.size()) {
                Category item = items.get(position);
                holder.bind(item);
            }
        }
    }

    public static abstract class CategoryBaseViewHolder extends RecyclerView.ViewHolder {
        public CategoryBaseViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bind(Category category);
    }

    /**
     * The listener given here is the adapter's selectionListener, not the fragment, so the
     * selected-category filter applies to every row tap.
     */
    public static final class CategoryViewHolder extends CategoryBaseViewHolder implements View.OnClickListener {
        public final CategoryClickListener listener;
        public final TextView descriptionView;
        public final ImageView imageView;

        public CategoryViewHolder(View itemView, CategoryClickListener listener) {
            super(itemView);
            this.listener = listener;
            this.descriptionView = itemView.findViewById(ResourceIds.txtDescription);
            this.imageView = itemView.findViewById(ResourceIds.categoryImage);

            itemView.setOnClickListener(this);
        }

        @Override
        public void bind(Category category) {
            // An entry matches when its lowercased locale equals getLanguage() as returned, so a
            // match needs that value already in lowercase.
            String currentLocale = LocaleProvider.getLanguage();
            String descrToShow = null;
            List<LocalizedString> localizedDescriptions = category.getLocalizedDescriptions();
            if (localizedDescriptions != null) {
                // First localized description whose locale matches the current one
                for (LocalizedString localizedDescription : localizedDescriptions) {
                    if (localizedDescription.getLocale().toLowerCase(Locale.ROOT).equals(currentLocale)) {
                        descrToShow = localizedDescription.getValue();
                        break;
                    }
                }
            }
            // Falls back to the plain description when there is no localized list or no entry
            // matched.
            if (descrToShow == null) {
                descrToShow = category.getDescription();
            }
            this.descriptionView.setText(descrToShow);
            // Layouts without the image view leave imageView null, and categories without a URL
            // skip the Glide load entirely.
            if (imageView != null && category.getImageUrl() != null) {
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(imageView)
                        .load(category.getImageUrl())
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                        .into(imageView);
            }
            // onClick reads this tag back, so setting it on every bind makes a recycled row report
            // its current category.
            itemView.setTag(ResourceIds.tag_item_value, category);
        }

        @Override
        public void onClick(View v) {
            // instanceof also rejects a missing tag, so a tap before the first bind does nothing.
            if (v.getTag(ResourceIds.tag_item_value) instanceof Category) {
                Category category = (Category) v.getTag(ResourceIds.tag_item_value);
                listener.onCategoryClick(category);
            }
        }
    }


    public static final class PlaceholderViewHolder extends CategoryBaseViewHolder {
        public PlaceholderViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(Category category) {
            throw new UnsupportedOperationException();
        }
    }

}
