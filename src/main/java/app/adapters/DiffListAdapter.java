/*
 * Backs a RecyclerView with a list of items that is replaced through a DiffUtil diff, and shows
 * one placeholder row while the list is empty. View types are layout resource ids:
 * onCreateViewHolder inflates the type directly, getItemViewType picks the subclass's content
 * layout or emptyViewType, and the subclass supplies holders, click handling and item equality.
 * Changed rows get ItemChange payloads from the diff callback, and the payload bind turns them
 * into an onItemChanged call with the old and new values instead of a full rebind.
 */
package app.adapters;

import kotlin.jvm.functions.Function1;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ResourceIds;

import com.torvifen.fenlevia.bl.service.entity.Currency;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import app.res.ResourceIds2;

public abstract class DiffListAdapter<T> extends RecyclerView.Adapter {

    /**
     * Current rows, cleared and refilled in place by submitItems; its size decides between content
     * rows and the single placeholder row.
     */
    public final ArrayList<T> items = new ArrayList<>();
    public Currency currency;

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent,
            int viewType
    ) {
        // The view type doubles as the layout to inflate, so every type returned by
        // getItemViewType must be a layout id; any type other than the content type gets a holder
        // that binds nothing.
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(viewType, parent, false);

        if (viewType == getContentViewType())
            return createViewHolder(view, getClickListener());

        return new EmptyViewHolder<>(view);
    }

    @Override
    public final void onBindViewHolder(
            @NonNull RecyclerView.ViewHolder holder,
            int position
    ) {
        // The cast holds for both holder kinds, since EmptyViewHolder is an ItemViewHolder too;
        // the size check keeps bind away from the placeholder at position 0, where
        // EmptyViewHolder.bind would throw.
        ItemViewHolder<T> itemHolder = (ItemViewHolder<T>) holder;
        if (position < items.size())
            itemHolder.bind(items.get(position));
    }

    @Override
    public final void onBindViewHolder(
            @NonNull RecyclerView.ViewHolder holder,
            int position,
            @NonNull List payloads
    ) {
        ItemViewHolder<T> itemHolder = (ItemViewHolder<T>) holder;
        // With no payloads, or if reading them or onItemChanged throws, the base implementation
        // falls back to the full two-argument bind. When several changes for one row queue up
        // before it is rebound, the first old value and the last new value are passed, so payloads
        // A to B and B to C give onItemChanged(A, C).
        if (payloads.isEmpty())
            super.onBindViewHolder(itemHolder, position, payloads);
        else
            try {
                ItemChange<T> first = (ItemChange<T>) CollectionsKt.first(payloads);
                ItemChange<T> last = (ItemChange<T>) CollectionsKt.last(payloads);
                onItemChanged(itemHolder, first.oldItem, last.newItem);
            } catch(Throwable e) {
                super.onBindViewHolder(itemHolder, position, payloads);
            }
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one row, the placeholder: 0 items give a count of 1, while 3
        // items give 3.
        return items.isEmpty() ? 1 : items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        if (items.size() == 0) {
            return emptyViewType;
        }
        return getContentViewType();
    }

    public abstract int getContentViewType();

    /**
     * Called for a partial rebind with the value the row had before and the value it has now.
     */
    public abstract void onItemChanged(RecyclerView.ViewHolder holder, T oldItem, T newItem);

    @Nullable
    public abstract Function1<T, Unit> getClickListener();

    /**
     * onItemClick is whatever getClickListener returned and may be null.
     */
    @NonNull
    public abstract AbstractItemViewHolder<T> createViewHolder(
            @NonNull View view,
            Function1<? super T, Unit> onItemClick
    );

    /**
     * The diff reads the current items, so the list is replaced only after calculateDiff and
     * dispatchUpdatesTo. detectMoves is true, so reordering is reported as moves. The placeholder
     * row is reported as removed before the first items come in, and as inserted once the last
     * ones are gone.
     */
    public final void submitItems(@NonNull List<? extends T> newItems) {
        ItemDiffCallback diffCallback = new ItemDiffCallback(newItems, this);
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback, true);
        if (items.isEmpty() && !newItems.isEmpty())
            notifyItemRemoved(0);
        diffResult.dispatchUpdatesTo(this);
        if (!items.isEmpty() && newItems.isEmpty())
            notifyItemInserted(0);
        ArrayList<T> currentList = this.items;
        currentList.clear();
        currentList.addAll(newItems);
    }

    public abstract boolean areItemsTheSame(T oldItem, T newItem);

    public abstract boolean areContentsTheSame(T oldItem, T newItem);

    /**
     * Bridges DiffUtil to the adapter by position: old positions index the adapter's current
     * items, new positions index the submitted list, and equality is delegated to the adapter's
     * two abstract checks.
     */
    static final class ItemDiffCallback extends DiffUtil.Callback {
        private final List newItems;
        private final DiffListAdapter adapter;

        public ItemDiffCallback(List newItems, DiffListAdapter adapter) {
            this.newItems = newItems;
            this.adapter = adapter;
        }

        @Override
        public int getOldListSize() {
            return adapter.items.size();
        }

        @Override
        public int getNewListSize() {
            return newItems.size();
        }

        @Override
        public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            return adapter.areItemsTheSame(adapter.items.get(oldItemPosition), newItems.get(newItemPosition));
        }

        @Override
        public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return adapter.areContentsTheSame(adapter.items.get(oldItemPosition), newItems.get(newItemPosition));
        }

        @Override
        @Nullable
        public Object getChangePayload(int oldItemPosition, int newItemPosition) {
            Object oldItem = adapter.items.get(oldItemPosition);
            Object newItem = newItems.get(newItemPosition);
            return new ItemChange(oldItem, newItem);
        }
    }

    public static abstract class AbstractItemViewHolder<T> extends ItemViewHolder<T> {
        public AbstractItemViewHolder(@NonNull View view) {
            super(view);
        }
    }

    public static abstract class ItemViewHolder<T> extends RecyclerView.ViewHolder {

        public ItemViewHolder(@NonNull View view) {
            super(view);
        }

        public abstract void bind(T item);
    }

    /**
     * Holder for the placeholder row; onBindViewHolder never calls its bind because it binds only
     * positions inside items.
     */
    public static final class EmptyViewHolder<T> extends ItemViewHolder<T> {

        public EmptyViewHolder(@NonNull View view) {
            super(view);
        }

        @Override
        public final void bind(T item) {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Layout resource for the placeholder row, also used as its view type.
     */
    public static final int emptyViewType = ResourceIds2.view_listitem_empty;

    public static final class ItemChange<T> {

        @Nullable
        public final T oldItem;

        @Nullable
        public final T newItem;

        /**
         * @param oldItem the previous value of the updated item.
         * @param newItem the new value of the updated item.
         */
        public ItemChange(@Nullable T oldItem, @Nullable T newItem) {
            this.oldItem = oldItem;
            this.newItem = newItem;
        }
    }
}
