/*
 * Row view for one option of an item. It shows the option's position and text and lists the
 * option's values in a three-wide grid through an OptionValueAdapter. Value taps go from the
 * adapter to its host, an object of the package-level OptionBindingListener class built over this
 * view; setListener stores the nested interface of the same name. bind is called for each option
 * shown: it picks the grid direction from the number of values, then loads currency, values and
 * selection into the adapter.
 */
package com.torvifen.fenlevia.self.commons.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji2.text.n_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.OptionValueAdapter;
import app.res.ResourceIds;
import app.res.ResourceIds2;
import app.tasks.ActionTask;

import com.torvifen.fenlevia.bl.items.entity.Option;
import com.torvifen.fenlevia.bl.items.entity.OptionBinding;
import com.torvifen.fenlevia.bl.items.entity.OptionValueBinding;
import com.torvifen.fenlevia.bl.service.entity.Currency;

import java.util.HashSet;
import java.util.Locale;

import java.util.List;

public class OptionBindingView extends FrameLayout {

    /**
     * Set through setListener; none of the code here calls it.
     */
    public OptionBindingListener listener;
    public OptionValueAdapter adapter;

    public TextView positionText;
    public TextView optionText;
    public RecyclerView recyclerView;

    public interface OptionBindingListener {
        void onValueSelected(OptionValueBinding binding);
        void onValueDeselected(OptionValueBinding binding);
    }

    public OptionBindingView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public OptionBindingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OptionBindingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public void setListener(OptionBindingListener listener) {
        this.listener = listener;
    }

    public final void initView(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(ResourceIds2.view_option_binding, this, true);

        positionText = view.findViewById(ResourceIds.txtPosition);
        optionText = view.findViewById(ResourceIds.txtOption);

        // The fully qualified name picks the package-level class, not the nested interface that
        // shares its name.
        com.torvifen.fenlevia.self.commons.ui.view.OptionBindingListener callback = new com.torvifen.fenlevia.self.commons.ui.view.OptionBindingListener(this);
        OptionValueAdapter valueAdapter = new OptionValueAdapter();
        valueAdapter.host = callback;
        // The adapter starts with an empty selection set, and bind adds to it.
        valueAdapter.selectedIds = new HashSet<>();
        valueAdapter.listener = new ActionTask(valueAdapter, 12);
        adapter = valueAdapter;

        // Starts as a vertical grid with three columns, which bind may swap for a horizontal one.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false);
        recyclerView = view.findViewById(ResourceIds.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    public final void bind(@NonNull Currency currency, int position, @NonNull OptionBinding binding, @NonNull List bindings, @NonNull List selectedIds)
    {
        // The position is shown as given, with no offset added.
        positionText.setText(String.format(Locale.getDefault(), "%d", position));
        Option option = binding.getOption();
        optionText.setText(n_2.optionDescription(option));

        // Many values scroll horizontally in a three-row grid, few values wrap vertically
        if (bindings.size() > 9) {
            // A new layout manager is built only when the direction must change, so repeated binds
            // with the same kind of list keep the existing one. With 12 values the grid becomes
            // three rows scrolling sideways, four columns long. With 6 values it stays at three
            // columns and wraps into two rows.
            if (((GridLayoutManager) recyclerView.getLayoutManager()).getOrientation() == GridLayoutManager.VERTICAL) {
                recyclerView.getContext();
                GridLayoutManager layoutManager = new GridLayoutManager(recyclerView.getContext(), 3, GridLayoutManager.HORIZONTAL, false);
                recyclerView.setLayoutManager(layoutManager);
            }
        } else {
            if (((GridLayoutManager) recyclerView.getLayoutManager()).getOrientation() == GridLayoutManager.HORIZONTAL) {
                recyclerView.getContext();
                GridLayoutManager layoutManager = new GridLayoutManager(recyclerView.getContext(), 3, GridLayoutManager.VERTICAL, false);
                recyclerView.setLayoutManager(layoutManager);
            }
            // For the few-values case, the list wraps its content width. The end constraint is unset (-1).
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) recyclerView.getLayoutParams();
            layoutParams.width = -2;
            layoutParams.endToEnd = -1;
            recyclerView.setLayoutParams(layoutParams);
        }

        // Each field change is followed by a full refresh. Selected ids are merged into the set
        // the adapter already holds, and bind itself removes none from an earlier call.
        adapter.currency = currency;
        adapter.notifyDataSetChanged();
        adapter.bindings = bindings;
        adapter.notifyDataSetChanged();
        adapter.selectedIds.addAll(selectedIds);
        adapter.notifyDataSetChanged();
    }
}
