/*
 * Base list adapter for editable settings entries, with a subclass supplying describe to turn an
 * item into its row text. While items is null one loading row is shown, an empty list shows one
 * empty row, and otherwise each item gets a row with its description and edit and delete buttons.
 * View types are layout ids inflated directly. Item rows get a holder that keeps the adapter, so
 * it can call describe on bind and the adapter's listener on click.
 */
package app.settings.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvifen.fenlevia.totem.R;

import java.util.List;

public abstract class SettingsAdapter<E> extends RecyclerView.Adapter {
    // PUBLIC
    public interface SettingsListener<E> {
        public abstract void onEdit(E item);
        public abstract void onDelete(E item);
    }

    /**
     * The listener is untyped here; onClick passes it items cast to the holder's element type.
     */
    public SettingsAdapter(SettingsListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public BaseSettingsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final BaseSettingsViewHolder holder;

        final View view = LayoutInflater
                .from(parent.getContext())
                .inflate(viewType, parent, false);
        // Both the loading and the empty layouts get the placeholder holder, whose bind throws.
        if (viewType == R.layout.view_listitem_settings_item) {
            holder = new SettingsItemViewHolder(view, this);
        } else {
            holder = new EmptySettingsViewHolder(view);
        }

        return holder;
    }

    @Override
    public final int getItemViewType(int position) {
        int itemViewType;

        if (items == null) {
            itemViewType = R.layout.view_listitem_loading;
        } else if (items.size() == 0) {
            itemViewType = R.layout.view_listitem_empty;
        } else {
            itemViewType = R.layout.view_listitem_settings_item;
        }

        return itemViewType;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Placeholder rows are never bound: with a null list the check fails, and with an empty
        // list position 0 is not below size 0.
        if (items != null && position < items.size()) {
            final E item = items.get(position);
            ((BaseSettingsViewHolder)holder).bind(item);
        }
    }

    @Override
    public final int getItemCount() {
        int itemCount;

        // Loading and empty states each take one row, matching the layouts chosen in
        // getItemViewType.
        if (items == null) {
            itemCount = 1;
        } else if (items.size() == 0) {
            itemCount = 1;
        } else {
            itemCount = items.size();
        }

        return itemCount;
    }

    public static final class EmptySettingsViewHolder<E> extends BaseSettingsViewHolder<E> {

        public EmptySettingsViewHolder(View view) {
            super(view);
        }

        @Override
        public final void bind(E item) {
            throw new UnsupportedOperationException();
        }
    }

    public static class SettingsItemViewHolder<E> extends BaseSettingsViewHolder<E> implements View.OnClickListener {

        public SettingsItemViewHolder(View view, SettingsAdapter adapter) {
            super(view);
            this.adapter = adapter;
            this.descriptionView = (TextView)view.findViewById(R.id.txtDescription);
            this.editButton = (ImageButton)view.findViewById(R.id.btnEdit);
            this.deleteButton = (ImageButton)view.findViewById(R.id.btnDelete);
            this.editButton.setOnClickListener(this);
            this.deleteButton.setOnClickListener(this);
        }

        @Override
        public void bind(E item) {

            final String itemDescription = adapter.describe(item);
            this.descriptionView.setText( itemDescription);
            // Both buttons carry the bound item under tag_item_value, so a recycled row edits or
            // deletes the item it now shows.
            this.editButton.setTag(R.id.tag_item_value, item);
            this.deleteButton.setTag(R.id.tag_item_value, item);
        }

        @Override
        public void onClick(View view) {
            final int id = view.getId();

            // Handle edit
            if (R.id.btnEdit == id) {
                // The item is read back from the clicked button's tag, which bind set.
                final E item = (E)view.getTag(R.id.tag_item_value);

                adapter.listener.onEdit(item);

            } else if (R.id.btnDelete == id) {
                final E item = (E)view.getTag(R.id.tag_item_value);

                adapter.listener.onDelete(item);
            }
        }

        public final SettingsAdapter<E> adapter;
        public final TextView descriptionView;
        public final ImageButton editButton;
        public final ImageButton deleteButton;
    }

    public static abstract class BaseSettingsViewHolder<E> extends RecyclerView.ViewHolder {

        public abstract void bind(E item);

        public BaseSettingsViewHolder(View itemView) {
            super(itemView);
        }
    }
    // DATA
    public List<E> items;

    /**
     * Called from SettingsItemViewHolder.bind for each shown row.
     */
    public abstract String describe(E item);

    public final SettingsListener listener;
}
