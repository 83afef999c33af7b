/*
 * Lists the option bindings of the order item's catalog item that pass OptionBindingFilter2(3),
 * each with the value bindings that pass OptionValueTypeFilter with argument 5. Each listed
 * binding becomes one OptionBindingView row, and selecting or deselecting a value becomes a view
 * model call. Its flow matches OrderItemDetailsVariantsOtherFragment, apart from these filter
 * arguments, the transform argument and the layout it inflates. onCreate reads the item id from
 * the arguments set by the parent's onTabSelected, onCreateView supplies the container, and
 * onActivityCreated attaches both observers. Rows are cached by position so repeated refreshes
 * reuse them.
 */
package com.torvifen.fenlevia.self.commons.ui.fragment;

import com.torvifen.fenlevia.manager.DispatchingCallback;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.res.ResourceIds2;
import app.res.ResourceIds;

import billing.pricing.ItemPricing;

import com.torvifen.fenlevia.bl.items.entity.Item;
import com.torvifen.fenlevia.bl.items.entity.OptionBinding;
import com.torvifen.fenlevia.bl.items.entity.OptionValueBinding;
import com.torvifen.fenlevia.bl.risto.entity.OrderItem;
import com.torvifen.fenlevia.bl.service.entity.Currency;
import com.torvifen.fenlevia.self.commons.ui.view.OptionBindingView;
import com.torvifen.fenlevia.self.commons.viewmodel.OrderItemDetailsViewModel;
import com.torvifen.fenlevia.self.commons.viewmodel.factory.ViewModelFactory;

import com.google.common.base.Optional;
import com.google.common.collect.FluentIterable;

import java.util.List;

import javax.inject.Inject;

public class OrderItemDetailsVariantsRemoveFragment extends OrderItemDetailsVariantsRemoveFragmentBase implements OptionBindingView.OptionBindingListener {

    public static final int DEFAULT_INDEX = 0;
    public OrderItemDetailsViewModel viewModel;

    // provide factory
    @Inject
    ViewModelFactory mViewModelFactory;

    // data
    public String orderItemId;
    public Optional<OrderItem> orderItemOptional;
    public Currency currency;

    // ui
    public LinearLayout variantsContainer;
    /**
     * Rows are keyed by their 1-based position, so each refreshOptions call rebinds existing views
     * instead of adding new ones.
     */
    public SparseArray<OptionBindingView> optionViews;

    public final OrderItemDetailsVariantsRemoveObserver stateObserver =
            new OrderItemDetailsVariantsRemoveObserver(this, 0);

    public final OrderItemDetailsVariantsRemoveObserver dataObserver =
            new OrderItemDetailsVariantsRemoveObserver(this, 1);

    /**
     * Recupera la lista di varianti con le varie selezioni dell'articolo
     */
    public void refreshOptions() {
        // Nothing is drawn until both fields are set and the item is present; the container from
        // onCreateView must also exist.
        if (this.orderItemOptional != null && currency != null && orderItemOptional.isPresent()) {

            Item catalogItem = orderItemOptional.get().getSku().getItem();

            // Positions count only bindings with at least one matching value. Example: if the
            // filter yields A with none, then B and C with some, B gets position 1 and C gets
            // position 2.
            int position = 1;
            for (OptionBinding optionBinding : (List<OptionBinding>) FluentIterable.from(ItemPricing.mergeOptionBindings(catalogItem))
                    .filter(new OptionBindingFilter2(3)).toList()) {

                // render only the OptionBinding with at least one matching OptionValueBinding
                List<OptionValueBinding> optionValueBindings = FluentIterable.from(ItemPricing.mergeOptionValueBindings(catalogItem))
                        .filter(new OptionValueTypeFilter(optionBinding, 5)).toList();
                if (optionValueBindings.size() > 0) {

                    // extract the ids of the option values already selected
                    List selectedValueBindings = FluentIterable.from(orderItemOptional.get().getOrderItemOptionValues())
                            .transform(new DispatchingCallback(6))
                            .toList();

                    // The selected list passed to bind comes from the current order item values,
                    // rebuilt for each row, so each refresh shows the latest selection.
                    OptionBindingView view;
                    // A row is created and added to the container only on first use of its
                    // position; later calls take it from optionViews and only rebind it.
                    if ((view = optionViews.get(position)) == null) {
                        view = new OptionBindingView(getContext());
                        view.setListener(this);
                        variantsContainer.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        optionViews.put(position, view);
                    }

                    // bind all the variables
                    view.bind(currency, position, optionBinding, optionValueBindings, selectedValueBindings);

                    // shift next position
                    position++;
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The id is the one the parent fragment's onTabSelected stores under "idOrderItem".
        this.orderItemId = getArguments().getString("idOrderItem");
        // Passing this scopes the view model to this fragment, so it is not the instance the
        // parent fragment holds.
        this.viewModel = new ViewModelProvider(this, this.mViewModelFactory).get(OrderItemDetailsViewModel.class);
        this.optionViews = new SparseArray<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(ResourceIds2.fragment_order_item_details_variants_remove, container, false);
        variantsContainer = view.findViewById(ResourceIds.boxVariants);
        // Views of an earlier view of this fragment belong to its old container.
        optionViews.clear();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both subscriptions are tied to the view lifecycle; after the view is recreated they are
        // attached again and refreshOptions can fill the new container.
        this.viewModel.loadOrderItemBuilder(orderItemId).observe(getViewLifecycleOwner(), dataObserver);
        this.viewModel.loadActivation().observe(getViewLifecycleOwner(), stateObserver);
    }

    /**
     * Selecting a value adds it to the item, and deselecting removes it.
     */
    @Override
    public void onValueSelected(OptionValueBinding optionValueBinding) {
        // The item id tells the view model which order item to change, so every call targets the
        // item the parent fragment shows.
        viewModel.addOptionValue(orderItemId, optionValueBinding);
    }

    @Override
    public void onValueDeselected(OptionValueBinding optionValueBinding) {
        viewModel.removeOptionValue(orderItemId, optionValueBinding);
    }

}
