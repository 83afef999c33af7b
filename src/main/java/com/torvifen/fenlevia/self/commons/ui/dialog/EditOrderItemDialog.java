/*
 * Edits one existing order item inside a dialog. On a fresh start it opens a builder in
 * OrderItemDetailsViewModel, keyed by the order item id, and shows OrderItemDetailsFragment; on
 * every start it observes the current order and that builder through two EditOrderItemObserver
 * instances. syncSelectedOrderItem fills an empty builder from the matching item in the order.
 * Child fragments call back to save, remove, close, customize variants or go back, and save,
 * remove and close each dismiss the dialog and remove the builder's observer by id; save and
 * remove first pass the builder's item to the Listener found in onAttach.
 */
package com.torvifen.fenlevia.self.commons.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import app.res.ResourceIds;
import app.res.ResourceIds2;
import com.torvifen.fenlevia.bl.risto.entity.Order;
import com.torvifen.fenlevia.bl.risto.entity.OrderItem;
import com.torvifen.fenlevia.self.commons.ui.fragment.OrderItemDetailsFragment;
import com.torvifen.fenlevia.self.commons.ui.fragment.OrderItemDetailsVariantsFragment;
import com.torvifen.fenlevia.self.commons.viewmodel.OrderItemDetailsViewModel;
import com.torvifen.fenlevia.self.commons.viewmodel.factory.ViewModelFactory;
import com.google.common.collect.Iterables;

import java.util.List;

import javax.inject.Inject;
import com.google.common.base.Optional;

public class EditOrderItemDialog extends EditOrderItemDialogHiltBase implements OrderItemDetailsFragment.Callbacks, OrderItemDetailsVariantsFragment.OnVariantsActionListener {

    public static final int DEFAULT_INDEX = 0;

    @Inject
    ViewModelFactory mViewModelFactory;

    public OrderItemDetailsViewModel viewModel;
    public Order order;
    public String orderItemId;
    public String itemId;
    public boolean multiVariant;

    /**
     * Null until first assigned; syncSelectedOrderItem treats an absent value as an empty builder
     * that still needs filling.
     */
    public Optional<OrderItem> selectedOrderItem;
    /**
     * Set in onAttach; it stays null when neither the parent fragment nor the host context
     * implements Listener.
     */
    public Listener listener;

    /**
     * Both are registered in onActivityCreated, kind 0 on the current order and kind 1 on the
     * order item builder.
     */
    public final EditOrderItemObserver ordersObserver = new EditOrderItemObserver(this, 0);
    public final EditOrderItemObserver orderItemObserver = new EditOrderItemObserver(this, 1);

    /**
     * These bundle keys must match the ones read in onCreate, which also reads them back after the
     * dialog is recreated.
     */
    public static EditOrderItemDialog newInstance(String idOrderItem, String idItem, boolean multiVariant) {
        EditOrderItemDialog dialog = new EditOrderItemDialog();
        Bundle args = new Bundle();
        args.putString("idOrderItem", idOrderItem);
        args.putString("idItem", idItem);
        args.putBoolean("multi_variant", multiVariant);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Adding the transaction to the back stack lets onBack pop the variants screen and bring back
     * the details fragment.
     */
    @Override
    public final void onCustomize() {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.addToBackStack(null);
        ft.replace(ResourceIds.fragContainer, OrderItemDetailsVariantsFragment.newInstance(orderItemId, true), null);
        ft.commit();
    }

    /**
     * Needs both the order and a builder value. For example, if the order arrives while
     * selectedOrderItem is still null, nothing happens until the builder emits an absent value;
     * then the first order item that EntityIdMatchPredicate kind 1 accepts is copied into the
     * builder under orderItemId.
     */
    public final void syncSelectedOrderItem() {
        // once the order is known and the builder is still empty, fill it with the matching order item
        if (order != null
                && selectedOrderItem != null
                && !selectedOrderItem.isPresent()) {

            List<OrderItem> orderItems = order.getOrderItems();
            Optional<OrderItem> matchOrderItem = Iterables.tryFind(orderItems, new EntityIdMatchPredicate(this, 1));
            if (matchOrderItem.isPresent()) {
                viewModel.updateBuilderItem(orderItemId, matchOrderItem.get());
            }
        }
    }

    /**
     * Does nothing while the builder is empty; otherwise the listener gets the item before the
     * dialog dismisses and removes the observer for orderItemId.
     */
    @Override
    public final void onAdd() {
        if (selectedOrderItem.isPresent()) {
            listener.onItemSaved(selectedOrderItem.get());
            dismiss();
            viewModel.removeObserver(orderItemId);
        }
    }

    /**
     * Closes without notifying the listener but still removes the builder observer keyed by
     * orderItemId.
     */
    @Override
    public final void onClose() {
        dismiss();
        viewModel.removeObserver(orderItemId);
    }

    @Override
    public final void onBack() {
        getChildFragmentManager().popBackStack();
    }

    /**
     * Uses the same guard and cleanup as onAdd but reports a removal.
     */
    @Override
    public final void onRemove() {
        if (selectedOrderItem.isPresent()) {
            listener.onOrderItemRemoved(selectedOrderItem.get());
            dismiss();
            viewModel.removeObserver(orderItemId);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(ResourceIds2.dialog_fragment_container, container, false);
    }

    /**
     * After recreation the saved state is non-null, so the builder is not created again and the
     * restored child fragment stays in place; the two observe calls run every time because
     * LiveData drops observers bound to a destroyed lifecycle.
     */
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState == null) {
            viewModel.createObserver(orderItemId);
            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(ResourceIds.fragContainer, OrderItemDetailsFragment.Companion.newInstance(
                orderItemId, itemId, true, multiVariant
            ), null);
            ft.commit();
        }

        viewModel.loadCurrentOrder().observe(this, ordersObserver);
        viewModel.loadOrderItemBuilder(orderItemId).observe(this, orderItemObserver);
    }

    /**
     * The parent fragment takes precedence over the host context when both implement Listener.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (getParentFragment() instanceof Listener) {
            listener = (Listener) getParentFragment();
        } else if (context instanceof Listener) {
            listener = (Listener) context;
        }
    }

    /**
     * The view model comes from the injected factory, so mViewModelFactory has to be set by the
     * time this runs.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        itemId = requireArguments().getString("idItem");
        multiVariant = requireArguments().getBoolean("multi_variant");
        orderItemId = requireArguments().getString("idOrderItem");

        viewModel = new ViewModelProvider(this, mViewModelFactory).get(OrderItemDetailsViewModel.class);
    }

    /**
     * Receives the saved or removed order item; only onAdd and onRemove call it.
     */
    public interface Listener {
        void onItemSaved(OrderItem orderItem);
        void onOrderItemRemoved(OrderItem orderItem);
    }
}
