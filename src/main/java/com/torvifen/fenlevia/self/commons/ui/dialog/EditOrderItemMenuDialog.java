/*
 * Edits an existing menu order item in a dialog backed by OrderItemMenuDetailsViewModel. On a
 * fresh start it clears the view model's entry for the order item id and shows
 * OrderItemMenuDetailsFragment in edit mode; it then observes the order and that order item, and
 * each observer stores its value and calls syncSelectedOrderItem. When the order is known and the
 * item entry is empty, the sync step copies the matching order item and its category into the view
 * model. Save, remove and close dismiss the dialog and remove the entry by id, and save and remove
 * first report to the Listener.
 */
package com.torvifen.fenlevia.self.commons.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import app.res.ResourceIds;
import app.res.ResourceIds2;
import com.torvifen.fenlevia.bl.risto.entity.Order;
import com.torvifen.fenlevia.bl.risto.entity.OrderItem;
import com.torvifen.fenlevia.self.commons.ui.fragment.OrderItemMenuDetailsFragment;
import com.torvifen.fenlevia.self.commons.viewmodel.OrderItemMenuDetailsViewModel;
import com.torvifen.fenlevia.self.commons.viewmodel.factory.ViewModelFactory;
import com.google.common.collect.Iterables;

import java.util.List;

import javax.inject.Inject;
import com.google.common.base.Optional;

public class EditOrderItemMenuDialog extends EditOrderItemMenuDialogHiltBase implements OrderItemMenuDetailsFragment.MenuDetailsListener {

    public static final int DEFAULT_INDEX = 0;

    @Inject
    ViewModelFactory mViewModelFactory;

    public OrderItemMenuDetailsViewModel viewModel;
    public Order order;
    public String orderItemId;

    public Optional<OrderItem> selectedOrderItem;
    public Listener listener;

    /**
     * Kind 0 stores the Order and kind 1 the order item Optional; both are registered in
     * onActivityCreated.
     */
    public final EditOrderItemMenuDialogObserver orderObserver = new EditOrderItemMenuDialogObserver(this, 0);
    public final EditOrderItemMenuDialogObserver orderItemObserver = new EditOrderItemMenuDialogObserver(this, 1);

    /**
     * Before storing the match under orderItemId, this sets mCategoryId to the matched item's SKU
     * item id, so the category is already set when setOrderItem runs.
     */
    public final void syncSelectedOrderItem() {
        // once the order is known and the builder is still empty, fill it with the matching order item
        if (order != null
                && selectedOrderItem != null
                && !selectedOrderItem.isPresent()) {

            List<OrderItem> orderItems = order.getOrderItems();
            Optional<OrderItem> matchOrderItem = Iterables.tryFind(orderItems, new EntityIdMatchPredicate(this, 2));
            if (matchOrderItem.isPresent()) {
                viewModel.mCategoryId.setValue(matchOrderItem.get().getSku().getIdItem());
                viewModel.setOrderItem(orderItemId, matchOrderItem.get());
            }
        }
    }

    /**
     * Saving also requires at least one menu entry on the item; a null or empty menu entry list
     * leaves the dialog open and calls nothing.
     */
    @Override
    public final void onAdd() {
        if (selectedOrderItem.isPresent()
                && selectedOrderItem.get().getMenuEntriesOrderItems() != null
                && !selectedOrderItem.get().getMenuEntriesOrderItems().isEmpty()) {
            listener.onItemSaved(selectedOrderItem.get());
            dismiss();
            viewModel.removeOrderItem(orderItemId);
        }
    }

    @Override
    public final void onRemove() {
        if (selectedOrderItem.isPresent()) {
            listener.onOrderItemRemoved(selectedOrderItem.get());
            dismiss();
            viewModel.removeOrderItem(orderItemId);
        }
    }

    /**
     * Closes without notifying the listener but still removes the view model's entry for
     * orderItemId.
     */
    @Override
    public final void onClose() {
        dismiss();
        viewModel.removeOrderItem(orderItemId);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(ResourceIds2.dialog_fragment_container, container, false);
    }

    /**
     * A fresh start clears any leftover entry for orderItemId and opens the menu details fragment
     * in edit mode, passing it the same idOrderItem key.
     */
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState == null) {
            viewModel.clearOrderItem(orderItemId);
            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            Fragment fragment = new OrderItemMenuDetailsFragment();
            Bundle args = new Bundle();
            args.putString("idOrderItem", orderItemId);
            args.putBoolean("edit_mode", true);
            fragment.setArguments(args);
            ft.replace(ResourceIds.fragContainer, fragment, null);
            ft.commit();
        }

        viewModel.loadOrder().observe(this, orderObserver);
        viewModel.loadOrderItem(orderItemId).observe(this, orderItemObserver);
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
     * Only idOrderItem is read; requireArguments throws IllegalStateException if the dialog was
     * created without arguments.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderItemId = requireArguments().getString("idOrderItem");

        viewModel = new ViewModelProvider(this, mViewModelFactory)
                .get(OrderItemMenuDetailsViewModel.class);
    }

    public interface Listener {
        void onItemSaved(OrderItem orderItem);
        void onOrderItemRemoved(OrderItem orderItem);
    }
}
