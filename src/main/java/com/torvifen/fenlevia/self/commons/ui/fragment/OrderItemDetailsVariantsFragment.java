/*
 * Shows one order item with its description, a quantity picker or a menu price, and a tab bar
 * whose tabs load child fragments that list option values to add, remove or choose otherwise.
 * newInstance stores the item id and edit mode in the arguments, and onCreate reads them back and
 * gets an OrderItemDetailsViewModel scoped to this fragment. onActivityCreated subscribes two
 * OrderItemDetailsVariantsObserver instances to that view model's data. refreshView draws
 * everything from orderItemOptional and currency, and draws nothing until both are set and the
 * item is present. Button taps go to the parent fragment through OnVariantsActionListener, and
 * picker changes go to the view model.
 */
package com.torvifen.fenlevia.self.commons.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import app.res.ResourceIds2;
import app.res.ResourceIds;
import app.res.StringResources;

import billing.pricing.ItemPricing;
import billing.pricing.OrderItemAmounts;

import com.google.android.material.tabs.TabLayout;
import com.torvifen.fenlevia.bl.items.entity.Item;
import com.torvifen.fenlevia.bl.items.entity.OptionBinding;
import com.torvifen.fenlevia.bl.risto.entity.OrderItem;
import com.torvifen.fenlevia.bl.service.entity.Currency;
import com.torvifen.fenlevia.self.commons.ui.view.NumberPickerView;
import com.torvifen.fenlevia.self.commons.ui.view.PriceView;
import com.torvifen.fenlevia.self.commons.viewmodel.OrderItemDetailsViewModel;
import com.torvifen.fenlevia.self.commons.viewmodel.factory.ViewModelFactory;

import com.google.common.base.Optional;
import com.google.common.collect.FluentIterable;

import java.math.BigDecimal;

import javax.inject.Inject;

public class OrderItemDetailsVariantsFragment extends OrderItemDetailsVariantsFragmentBase implements View.OnClickListener, NumberPickerView.NumberPickerListener, TabLayout.OnTabSelectedListener {

    public static final int DEFAULT_INDEX = 0;
    public OrderItemDetailsViewModel viewModel;
    /**
     * Set in onAttach only when the parent fragment implements OnVariantsActionListener; onClick
     * calls it for each of the three buttons.
     */
    public OnVariantsActionListener listener;

    // provide factory
    @Inject
    ViewModelFactory mViewModelFactory;

    // data
    public String orderItemId;
    /**
     * refreshView treats null and absent alike and then renders nothing.
     */
    public Optional<OrderItem> orderItemOptional;
    public Currency currency;
    public boolean editMode;

    // ui
    public NumberPickerView quantityPicker;
    public TextView descriptionView;
    public PriceView priceView;
    public TabLayout tabLayout;
    public TextView signView;

    /**
     * The keys "idOrderItem" and "edit_mode" must match the ones onCreate reads; onTabSelected
     * passes the same id key to each child fragment.
     */
    public static OrderItemDetailsVariantsFragment newInstance(String orderItemId, boolean editMode) {
        OrderItemDetailsVariantsFragment fragment = new OrderItemDetailsVariantsFragment();
        Bundle args = new Bundle();
        args.putString("idOrderItem", orderItemId);
        args.putBoolean("edit_mode", editMode);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Both observers are the same class, told apart by the second argument; onActivityCreated
     * attaches stateObserver to loadActivation and itemObserver to loadOrderItemBuilder.
     */
    public final OrderItemDetailsVariantsObserver stateObserver =
            new OrderItemDetailsVariantsObserver(this, 0);

    public final OrderItemDetailsVariantsObserver itemObserver =
            new OrderItemDetailsVariantsObserver(this, 1);

    /**
     * Calcola il prezzo dell'articolo
     */
    public void refreshView() {
        // Besides these fields, the method uses the views found in onCreateView, so it must not
        // run before the view exists.
        if (orderItemOptional != null && orderItemOptional.isPresent() && currency != null) {

            OrderItem orderItem = orderItemOptional.get();
            Item catalogItem = orderItem.getSku().getItem();

            descriptionView.setText(androidx.emoji2.text.n_2.skuLabel(orderItem.getSku()));

            String idMenuOrderItem = orderItem.getIdMenuOrderItem();
            // A non-null menu id switches to menu pricing: the quantity is hidden and the price
            // shows the menu entry base amount as a sign plus its magnitude.
            if (idMenuOrderItem != null) {

                // hide quantity in case it has an MenuOrderItem associated
                quantityPicker.setVisibility(View.INVISIBLE);

                // partial amount for the menu item
                BigDecimal menuEntryBaseAmount = OrderItemAmounts.getMenuEntryBaseAmount(orderItem, currency);
                // Example: -1.50 shows the minus string beside a price of 1.50, +2.00 shows plus
                // and 2.00, and zero hides both, the price with INVISIBLE so it keeps its space
                // and the sign with GONE.
                if (menuEntryBaseAmount.compareTo(BigDecimal.ZERO) != 0) {

                    priceView.setVisibility(View.VISIBLE);
                    priceView.setPrice(currency, menuEntryBaseAmount.abs());

                    if (menuEntryBaseAmount.compareTo(BigDecimal.ZERO) > 0) {
                        signView.setText(StringResources.plus);
                    } else {
                        signView.setText(StringResources.minus);
                    }
                    signView.setVisibility(View.VISIBLE);

                } else {

                    signView.setVisibility(View.GONE);
                    priceView.setVisibility(View.INVISIBLE);

                }

            } else {

                // Both views are made visible again because the menu branch above can have hidden
                // them on an earlier refresh.
                quantityPicker.setVisibility(View.VISIBLE);
                priceView.setVisibility(View.VISIBLE);
                // The BigDecimal quantity is truncated for the picker, so 2.5 shows as 2.
                quantityPicker.setValue(orderItem.getQuantity().intValue());

                BigDecimal kind = OrderItemAmounts.getItemAmount(orderItem, currency, orderItem.getQuantity(), true);
                priceView.setPrice(currency, kind);

            }

            // tabs to show only in case we have tabs to show
            if (tabLayout.getTabCount() == 0) {
                // The tab bar is built only on the first refresh that reaches here, so later
                // refreshes add no duplicate tabs. A flag turns true when any binding passing
                // OptionBindingFilter2(1) has at least one value binding passing
                // OptionValueTypeFilter with argument 1 for add, 2 for remove or 3 for rest.
                boolean add = false;
                boolean remove = false;
                boolean rest = false;
                for (OptionBinding optionBinding : (Iterable<OptionBinding>) FluentIterable.from(ItemPricing.mergeOptionBindings(catalogItem))
                        .filter(new OptionBindingFilter2(1))
                        .toList()) {

                    // The value bindings are merged again for each binding and each check; since
                    // the flags only go from false to true, the order of the bindings does not
                    // change the result.
                    if (FluentIterable.from(ItemPricing.mergeOptionValueBindings(catalogItem))
                            .filter(new OptionValueTypeFilter(optionBinding, 1)).toList().size() > 0) {
                        add = true;
                    }

                    if (FluentIterable.from(ItemPricing.mergeOptionValueBindings(catalogItem))
                            .filter(new OptionValueTypeFilter(optionBinding, 2)).toList().size() > 0) {
                        remove = true;
                    }

                    if (FluentIterable.from(ItemPricing.mergeOptionValueBindings(catalogItem))
                            .filter(new OptionValueTypeFilter(optionBinding, 3)).toList().size() > 0) {
                        rest = true;
                    }

                }

                // Tabs are added in the fixed order add, remove, other, and their tags are the
                // strings onTabSelected switches on. TabLayout selects the first tab added to an
                // empty bar, and the listener is already registered, so the first tab added loads
                // its child fragment at once.
                if (add) {
                    TabLayout.Tab tab = tabLayout.newTab();
                    tab.setText(StringResources.item_details_variations_add);
                    tab.setTag("positive");
                    tabLayout.addTab(tab);
                }

                if (remove) {
                    TabLayout.Tab tab = tabLayout.newTab();
                    tab.setText(StringResources.item_details_variations_remove);
                    tab.setTag("negative");
                    tabLayout.addTab(tab);
                }

                if (rest) {
                    TabLayout.Tab tab = tabLayout.newTab();
                    tab.setText(StringResources.item_details_variations_other);
                    tab.setTag("neutral");
                    tabLayout.addTab(tab);
                }

                // With a single tab there is nothing to choose, so the bar is hidden while that
                // tab stays selected and its child fragment stays shown.
                if (tabLayout.getTabCount() == 1) {
                    tabLayout.setVisibility(View.GONE);
                }

            }

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws if the fragment has no arguments, so create it through
        // newInstance.
        orderItemId = requireArguments().getString("idOrderItem");
        editMode = requireArguments().getBoolean("edit_mode");
        // Passing this as owner scopes the view model to this fragment. Each child fragment passes
        // itself and so gets its own instance. mViewModelFactory must already be injected when
        // this line runs.
        viewModel = new ViewModelProvider(this, mViewModelFactory).get(OrderItemDetailsViewModel.class);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(ResourceIds2.fragment_order_item_details_variants, container, false);

        quantityPicker = view.findViewById(ResourceIds.pickerQuantity);
        descriptionView = view.findViewById(ResourceIds.txtDescription);
        priceView = view.findViewById(ResourceIds.priceItem);

        signView = view.findViewById(ResourceIds.txtSign);

        tabLayout = view.findViewById(ResourceIds.tabLayout);
        // Registered before any tab exists, so the automatic selection of the first tab in
        // refreshView reaches onTabSelected.
        tabLayout.addOnTabSelectedListener(this);

        Button button = view.findViewById(ResourceIds.btnAddUpdate);

        quantityPicker.setListener(this);
        button.setOnClickListener(this);
        view.findViewById(ResourceIds.btnBack).setOnClickListener(this);
        view.findViewById(ResourceIds.btnClose).setOnClickListener(this);

        // editMode only changes this label; a click on the button goes to onAdd either way.
        button.setText(editMode ? StringResources.btn_update : StringResources.btn_add);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getViewLifecycleOwner ties both subscriptions to the current view, so they end when the
        // view is destroyed and are made again for a new view.
        this.viewModel.loadOrderItemBuilder(orderItemId).observe(getViewLifecycleOwner(), itemObserver);
        this.viewModel.loadActivation().observe(getViewLifecycleOwner(), stateObserver);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // If the parent does not implement the interface, listener is left unchanged.
        if (getParentFragment() instanceof OnVariantsActionListener) {
            listener = (OnVariantsActionListener) getParentFragment();
        }
    }

    @Override
    public void onClick(View view) {
        // Only the three buttons wired in onCreateView send clicks here; any other id is ignored.
        int id = view.getId();
        if (ResourceIds.btnClose == id) {
            listener.onClose();
        } else if (ResourceIds.btnBack == id) {
            listener.onBack();
        } else if (ResourceIds.btnAddUpdate == id) {
            listener.onAdd();
        }
    }

    @Override
    public void onValueChanged(int value) {
        // The picker value goes to the view model unchanged, together with the item id; this
        // method does not update any view itself.
        viewModel.updateItemByIndex(value, orderItemId);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        FragmentManager manager = getChildFragmentManager();
        Fragment fragment = null;

        // Tags come from refreshView; a tag that matches no case leaves fragment null, and nothing
        // is shown.
        switch ((String) tab.getTag()) {
            case "positive":
                fragment = new OrderItemDetailsVariantsAddFragment();
                break;

            case "negative":
                fragment = new OrderItemDetailsVariantsRemoveFragment();
                break;

            case "neutral":
                fragment = new OrderItemDetailsVariantsOtherFragment();
                break;
        }

        // show the fragment for the type of selection in the tab
        if (fragment != null) {
            Bundle args = new Bundle();
            args.putString("idOrderItem", orderItemId);
            fragment.setArguments(args);
            // replace drops whatever child is in fragChildContainer, so only the selected tab's
            // fragment is shown; commit schedules the change instead of running it at once.
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(ResourceIds.fragChildContainer, fragment, null);
            transaction.commit();
        }

    }

    /**
     * Nothing to undo here, because the next onTabSelected replaces the child fragment.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    public interface OnVariantsActionListener {
        void onClose();

        void onBack();

        void onAdd();
    }

}
