/*
 * Generic spinner adapter that renders a list as text rows from one fixed layout, optionally
 * preceded by a hint row from a string resource. With a hint, position 0 is the hint, so getCount
 * adds one and getItem and getView shift later positions down by one before indexing the list.
 * Subclasses supply only toLabel, and setItems swaps the list and refreshes the views.
 */
package app.settings.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.torvifen.fenlevia.totem.R;

import java.util.List;

/**
 * Adattatore generico che mantiene una lista di oggetti di tipo <C>E</C> su un {@link Spinner} con
 * rappresentazione testuale restituita da {@link #toLabel(Object)}.
 *
 * @param <E> Tipo dell'oggetto che si andrà a mostrare nello spinner
 */
public abstract class BaseLabelAdapter<E> extends BaseAdapter {
    /**
     * Stored in each row view's tag so a recycled view skips the TextView lookup.
     */
    public static final class LabelViewHolder {
        public TextView label;
    }

    public List<E> items;

    public final int layoutRes;
    public int hintRes;
    public final boolean hasHint;

    public BaseLabelAdapter(@StringRes int hint) {
        layoutRes = R.layout.view_listitem_spinner;

        this.hintRes = hint;
        hasHint = true;
    }

    public abstract String toLabel(E item);

    public void setItems(List<E> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public BaseLabelAdapter() {
        layoutRes = R.layout.view_listitem_spinner;
        hasHint = false;
    }

    @Override
    public final int getCount() {
        // A null list counts as empty: with a hint, no items give 1 row and 3 items give 4.
        return (items != null ? items.size() : 0) + (hasHint ? 1 : 0);
    }

    @Override
    public final Object getItem(int position) {
        if (hasHint) {
            if (position == 0) {
                // The hint row has no backing item, so it yields null; with a hint, position 2
                // maps to list index 1.
                return null;
            } else {
                --position;
            }
        }

        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int position, @Nullable View convertView, ViewGroup parent) {
        View view;

        final LabelViewHolder holder;

        if (convertView == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);

            holder = new LabelViewHolder();
            holder.label = (TextView) view.findViewById(R.id.txtDescription);

            view.setTag(holder);
        } else {
            // Reused views are assumed to come from this adapter, as their tag is cast to
            // LabelViewHolder.
            holder = (LabelViewHolder) convertView.getTag();
            view = convertView;
        }

        if (hasHint) {
            if (position == 0) {
                holder.label.setText(hintRes);
                return view;
            } else {
                --position;
            }
        }

        final E item = items.get(position);

        holder.label.setText(toLabel(item));

        return view;
    }
}
