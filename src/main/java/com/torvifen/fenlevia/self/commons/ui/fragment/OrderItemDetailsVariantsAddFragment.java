/*
 * Shows the option choices for one order item as a column of OptionBindingView rows. Each
 * selection or deselection goes to an OrderItemDetailsViewModel, keyed by the item's id from the
 * arguments. onCreate reads the id, gets the fragment-scoped view model and creates the map of row
 * views; onCreateView finds the box that holds the rows; onActivityCreated starts two observations
 * on the view model. updateVariantOptions builds or refreshes the rows from orderItemResource and
 * currency, and does nothing until both are set.
 */
package com.torvifen.fenlevia.self.commons.ui.fragment;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.torvifen.fenlevia.bl.items.entity.Item;
import com.torvifen.fenlevia.bl.items.entity.OptionBinding;
import com.torvifen.fenlevia.bl.items.entity.OptionValueBinding;
import com.torvifen.fenlevia.bl.risto.entity.OrderItem;
import com.torvifen.fenlevia.bl.service.entity.Currency;
import com.torvifen.fenlevia.self.commons.R;
import com.torvifen.fenlevia.self.commons.ui.view.OptionBindingView;
import com.torvifen.fenlevia.self.commons.viewmodel.OrderItemDetailsViewModel;
import com.torvifen.fenlevia.self.commons.viewmodel.factory.ViewModelFactory;

import billing.pricing.ItemPricing;
import com.torvifen.fenlevia.manager.DispatchingCallback;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;
import com.google.common.base.Optional;
import com.google.common.collect.FluentIterable;

@SuppressWarnings("WeakerAccess")
public class OrderItemDetailsVariantsAddFragment extends HiltBaseFragment
        implements OptionBindingView.OptionBindingListener {

    public  static final int initialValue = 0x0;

    public final OrderItemDetailsVariantsAddObserver orderItemObserver = new OrderItemDetailsVariantsAddObserver(this, initialValue);
    public final OrderItemDetailsVariantsAddObserver optionsObserver = new OrderItemDetailsVariantsAddObserver(this, 0x1);



    /**
     * Row views keyed by their 1-based position among the shown bindings, so repeated updates
     * rebind existing rows instead of adding new ones.
     */
    public SparseArray<OptionBindingView> optionViews;
    public LinearLayout variantsBox;

    @Inject
    ViewModelFactory mViewModelFactory;
    public OrderItemDetailsViewModel viewModel;
    public Optional<OrderItem> orderItemResource;
    public Currency currency;
    public String orderItemId;

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel.loadOrderItemBuilder(orderItemId).observe(getViewLifecycleOwner(), optionsObserver);
        viewModel.loadActivation().observe(getViewLifecycleOwner(), orderItemObserver);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the argument is absent; that null is then passed to every view model call that
        // takes the id.
        orderItemId = requireArguments().getString("idOrderItem");
        viewModel = new ViewModelProvider(this, mViewModelFactory).get(OrderItemDetailsViewModel.class);
        optionViews = new SparseArray<>();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View fragmentView = inflater.inflate(R.layout.fragment_order_item_details_variants_add, container, false);

        variantsBox = (LinearLayout) fragmentView.findViewById(R.id.boxVariants);
        // Views of an earlier view of this fragment belong to its old box.
        optionViews.clear();


        return fragmentView;
    }

    @Override
    public final void onValueDeselected(OptionValueBinding optionValue) {
        viewModel.removeOptionValue(orderItemId, optionValue);
    }

    @Override
    public final void onValueSelected(OptionValueBinding optionValue) {
        viewModel.addOptionValue(orderItemId, optionValue);
    }



    public final void updateVariantOptions() {
        // Returns with nothing changed if either input is unset or the order item Optional is
        // empty.
        if (orderItemResource == null || currency == null || !orderItemResource.isPresent())  {
            return;
        }


        Item item = orderItemResource.get().getSku().getItem();
        Iterator bindingIterator = FluentIterable.from(ItemPricing.mergeOptionBindings(item)).filter(new OptionBindingFilter2(0x0)).toList().iterator();
        int counter = 0x1;

        while (bindingIterator.hasNext()) {
            OptionBinding optionBinding = (OptionBinding) bindingIterator.next();

            FluentIterable valueStream = FluentIterable.from(ItemPricing.mergeOptionValueBindings(item));
            List allBindings = valueStream.filter(new OptionValueTypeFilter(optionBinding,
                    0x0)).toList();

            // A binding with no matching value bindings gets no row and does not advance the
            // counter, so with bindings A (none), B and C, B gets key 1 and C gets key 2.
            if (allBindings.size() <= 0) {
                continue;
            }

            FluentIterable selectedValueStream = FluentIterable.from(orderItemResource.get().getOrderItemOptionValues());
            // The order item's selected values are recomputed for each binding in the loop.
            final List selectedValues = selectedValueStream.transform(new DispatchingCallback(4)).toList();
            OptionBindingView optionView = optionViews.get(counter);

            // A row is created and appended to variantsBox only the first time its key is reached
            // after the map was last cleared.
            if (optionView == null) {
                optionView = new OptionBindingView(getContext());
                optionView.setListener(this);
                variantsBox.addView(optionView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                optionViews.put(counter, optionView);
            }

            // Rebinds the row on every pass, passing the key as its position along with the
            // binding, its values and the current selections.
            optionView.bind(currency, counter, optionBinding, allBindings, selectedValues);
            counter++;
        }
    }
}
