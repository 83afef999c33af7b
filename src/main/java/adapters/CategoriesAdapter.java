/*
 * Feeds a RecyclerView from a list that submitList replaces wholesale. A null list and an empty
 * list each stand in for a single placeholder row, and the view type doubles as the layout
 * resource to inflate. Bound rows pass the row's Category to the Listener on click and long click,
 * and are drawn faded when their config is not checked.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.payment2.CategoryConfig;

import com.torvifen.fenlevia.bl.items.entity.Category;
import com.torvifen.fenlevia.totem.R;

import java.util.List;

/**
 * Category list of the kiosk settings: a click hides the category, a long click shows it again
 * (the screen saves the choice). The rows are the CategoryConfig values that MenuViewModel.loadCategories
 * emits; a hidden category shows faded. One loading row while the list is null, one empty row when empty.
 */
public final class CategoriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface Listener {
        void onCategoryClick(Category category);

        void onCategoryLongClick(Category category);
    }

    /**
     * Called from the row's click handlers on the main thread; the adapter never checks it, so it
     * must not be null once category rows are bound.
     */
    public final Listener listener;
    public List<?> categories;

    public CategoriesAdapter(Listener listener) {
        this.listener = listener;
    }

    /**
     * notifyDataSetChanged redraws every row because no diff is computed; it is needed even for a
     * switch from null to an empty list, since the placeholder layout changes while the count
     * stays one.
     */
    public void submitList(List<?> categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Example: null or an empty list gives one row, and a list of five configs gives five
        // rows.
        return categories == null || categories.isEmpty() ? 1 : categories.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (categories == null) {
            return R.layout.view_listitem_loading;
        } else if (categories.isEmpty()) {
            return R.layout.view_listitem_empty;
        }
        return R.layout.view_listitem_menu_category_no_image;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type returned above is a layout resource id, so it can be inflated as is;
        // attachToRoot false leaves attaching the view to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; the text view
        // is looked up by id at bind time instead of being cached here.
        return new RecyclerView.ViewHolder(view) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This also skips the single placeholder row: with an empty list, position 0 is not below
        // size 0, so loading and empty rows get no text and no listeners.
        if (categories == null || position >= categories.size()) {
            return;
        }
        // The list is typed as List<?>, so any element that is not a CategoryConfig throws
        // ClassCastException here.
        final CategoryConfig config = (CategoryConfig) categories.get(position);
        final Category category = config.category;
        ((TextView) holder.itemView.findViewById(R.id.txtDescription)).setText(category.getDescription());
        // Unchecked configs show at half opacity, checked ones fully opaque.
        holder.itemView.setAlpha(config.checked ? 1f : 0.5f);
        holder.itemView.setOnClickListener(v -> listener.onCategoryClick(category));
        holder.itemView.setOnLongClickListener(v -> {
            listener.onCategoryLongClick(category);
            // Returning true consumes the long press, so no click is delivered after it.
            return true;
        });
    }
}
