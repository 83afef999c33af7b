/*
 * Shows an array of setting names as a selectable list, with loading and empty placeholder rows
 * when items is null or empty. The selected position gets its own layout, so the highlight comes
 * from the view type rather than from state kept on the holder. setItems picks position 0 on the
 * first non-empty load and reports it to the listener. A row click passes from the holder to the
 * forwarder and then to the listener, and the forwarder drops clicks on the row that is already
 * selected. Only setItems assigns selectedPosition here, so whoever handles the callback must
 * update it and refresh the adapter for the highlight to move.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ResourceIds;
import app.res.ResourceIds2;

public final class SettingsMenuAdapter extends RecyclerView.Adapter {

    public static final int SETTINGS_ITEM_LAYOUT = ResourceIds2.view_listitem_settings_menu_item;
    public static final int SELECTED_ITEM_LAYOUT = ResourceIds2.view_listitem_settings_menu_item_selected;
    public static final int LOADING_LAYOUT = ResourceIds2.view_listitem_loading;
    public static final int EMPTY_LAYOUT = ResourceIds2.view_listitem_empty;

    public String[] items;
    /**
     * Null until the first non-empty setItems call. getItemViewType and the forwarder compare
     * positions against it.
     */
    public Integer selectedPosition = null;
    public SelectionListener listener;
    /**
     * Must be set before rows are created, since each SettingsItemHolder gets this reference as
     * its listener. Inside this class the name resolves to the nested SelectionForwarder, not the
     * package-level class of the same name.
     */
    public SelectionForwarder forwarder;

    public interface SelectionListener {
        void onItemSelected(int position);
    }

    /**
     * Hands a row click on to the adapter's listener, unless that row is already selected.
     */
    public static final class SelectionForwarder implements SelectionListener {
        public final SettingsMenuAdapter adapter;

        public SelectionForwarder(SettingsMenuAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onItemSelected(int position) {
            // The null check comes first so the Integer is never unboxed while null. With
            // selectedPosition 2, a click on 2 is dropped and a click on 3 is forwarded.
            if (adapter.selectedPosition == null || adapter.selectedPosition != position) {
                adapter.listener.onItemSelected(position);
            }
        }
    }

    public void setItems(String[] items) {
        this.items = items;
        // A selection that already exists is kept across reloads. The listener must be set before
        // the first non-empty call, because it is notified here.
        if (items.length > 0 && selectedPosition == null) {
            this.selectedPosition = 0;
            this.listener.onItemSelected(selectedPosition);
        }
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 1;
        } else if (items.length == 0) {
            return 1;
        } else {
            return items.length;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (items == null) {
            return LOADING_LAYOUT;
        } else if (items.length == 0) {
            return EMPTY_LAYOUT;
        } else if (position == selectedPosition) {
            return SELECTED_ITEM_LAYOUT;
        } else {
            return SETTINGS_ITEM_LAYOUT;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BaseSettingsItemHolder baseSettingsItemHolder = (BaseSettingsItemHolder)holder;
        if (items != null && position < items.length) {
            baseSettingsItemHolder.bind(position, items[position]);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Placeholders get no click handling, while both item layouts share SettingsItemHolder.
        if (viewType == LOADING_LAYOUT || viewType == EMPTY_LAYOUT) {
            View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
            return new PlaceholderHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        SettingsItemHolder settingsItemHolder = new SettingsItemHolder(view);
        settingsItemHolder.listener = forwarder;
        settingsItemHolder.label = view.findViewById(ResourceIds.txtDescription);
        settingsItemHolder.itemView.setOnClickListener(settingsItemHolder);
        return settingsItemHolder;
    }

    public static abstract class BaseSettingsItemHolder extends RecyclerView.ViewHolder {

        public BaseSettingsItemHolder(@NonNull View itemView) {
            super(itemView);
        }

        public abstract void bind(Integer position, String item);
    }

    public static final class PlaceholderHolder extends BaseSettingsItemHolder {

        public PlaceholderHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void bind(Integer position, String item) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class SettingsItemHolder extends BaseSettingsItemHolder implements View.OnClickListener {

        public SelectionListener listener;
        public TextView label;

        public SettingsItemHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void bind(Integer position, String item) {
            label.setText(item);
            // onClick forwards the position stored in this tag, and the tag is rewritten on each
            // bind of a recycled row.
            itemView.setTag(ResourceIds.tag_item_value, position);
        }

        @Override
        public void onClick(View view) {
            if (view.getTag(ResourceIds.tag_item_value) instanceof Integer) {
                Integer itemPosition = ((Integer)view.getTag(ResourceIds.tag_item_value));
                listener.onItemSelected(itemPosition);
            }
        }
    }
}
