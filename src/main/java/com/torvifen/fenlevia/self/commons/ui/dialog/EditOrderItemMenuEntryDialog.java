/*
 * Edits one entry of a menu order item in a dialog. It uses two builders in
 * OrderItemDetailsViewModel, one keyed by the parent order item id and one by the menu entry id;
 * it calls createObserver only for the entry id on a fresh start and shows
 * OrderItemDetailsFragment for that entry. The observers store the parent builder's value in
 * selectedMenuEntry and the entry builder's value in selectedOrderItem, and syncSelectedOrderItem
 * fills an empty entry builder from the parent's menu entry items. Save, remove and close dismiss
 * the dialog and release the entry builder, and save and remove first call the Listener with the
 * entry.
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
import com.torvifen.fenlevia.bl.risto.entity.OrderItem;
import com.torvifen.fenlevia.self.commons.ui.fragment.OrderItemDetailsFragment;
import com.torvifen.fenlevia.self.commons.ui.fragment.OrderItemDetailsVariantsFragment;
import com.torvifen.fenlevia.self.commons.viewmodel.OrderItemDetailsViewModel;
import com.torvifen.fenlevia.self.commons.viewmodel.factory.ViewModelFactory;
import com.google.common.collect.Iterables;

import java.util.List;

import javax.inject.Inject;
import com.google.common.base.Optional;

public class EditOrderItemMenuEntryDialog extends EditOrderItemMenuEntryDialogHiltBase implements OrderItemDetailsFragment.Callbacks, OrderItemDetailsVariantsFragment.OnVariantsActionListener {

    /**
     * onCreate reads these keys together with idItem and multi_variant.
     */
    public static final String ARGS_ID_MENU_ENTRY = "idMenuEntry";
    public static final String ARGS_ID_ORDER_ITEM = "idOrderItem";

    @Inject
    ViewModelFactory mViewModelFactory;

    public OrderItemDetailsViewModel viewModel;
    public String orderItemId;
    public String menuEntryId;
    public String itemId;
    public boolean multiVariant;
    public Listener listener;

    /**
     * selectedOrderItem holds the value of the menuEntryId builder and selectedMenuEntry holds the
     * value of the orderItemId builder, as the two observers below assign them.
     */
    public Optional<OrderItem> selectedOrderItem;
    public Optional<OrderItem> selectedMenuEntry;

    /**
     * Kind 0 is registered on the parent order item builder and kind 1 on the menu entry builder
     * in onActivityCreated.
     */
    public final EditOrderItemMenuEntryDialogObserver orderItemObserver = new EditOrderItemMenuEntryDialogObserver(this, 0);
    public final EditOrderItemMenuEntryDialogObserver menuEntryObserver = new EditOrderItemMenuEntryDialogObserver(this, 1);

    @Override
    public final void onCustomize() {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.addToBackStack(null);
        ft.replace(ResourceIds.fragContainer, OrderItemDetailsVariantsFragment.newInstance(menuEntryId, true), null);
        ft.commit();
    }

    /**
     * Runs once both builders have emitted and the entry builder is empty. It reads the parent's
     * menu entry items, so the parent value must be present, because Guava's Optional.get throws
     * IllegalStateException when it is absent; it then fills the menuEntryId builder with the
     * first item that EntityIdMatchPredicate kind 3 accepts.
     */
    public final void syncSelectedOrderItem() {
        // once the parent item is known and the builder is still empty, fill it with the matching menu entry
        if (selectedMenuEntry != null
                && selectedOrderItem != null
                && !selectedOrderItem.isPresent()) {

            List<OrderItem> menuEntriesOrderItems = selectedMenuEntry.get().getMenuEntriesOrderItems();
            Optional<OrderItem> matchOrderItem = Iterables.tryFind(menuEntriesOrderItems, new EntityIdMatchPredicate(this, 3));
            if (matchOrderItem.isPresent()) {
                viewModel.updateBuilderItem(menuEntryId, matchOrderItem.get());
            }
        }
    }

    /**
     * Reports the entry builder's item and then removes the menuEntryId observer; the orderItemId
     * builder keeps its registration.
     */
    @Override
    public final void onAdd() {
        if (selectedOrderItem.isPresent()) {
            listener.onItemSaved(selectedOrderItem.get());
            dismiss();
            viewModel.removeObserver(menuEntryId);
        }
    }

    /**
     * Closes without notifying the listener but still removes the menuEntryId observer.
     */
    @Override
    public final void onClose() {
        dismiss();
        viewModel.removeObserver(menuEntryId);
    }

    @Override
    public final void onBack() {
        getChildFragmentManager().popBackStack();
    }

    /**
     * Reports the removal through Listener.removeOrderItem, with the same guard and cleanup as
     * onAdd.
     */
    @Override
    public final void onRemove() {
        if (selectedOrderItem.isPresent()) {
            listener.removeOrderItem(selectedOrderItem.get());
            dismiss();
            viewModel.removeObserver(menuEntryId);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(ResourceIds2.dialog_fragment_container, container, false);
    }

    /**
     * Only the entry builder is created here, and the details fragment opens for the entry id; the
     * orderItemId builder is only observed.
     */
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState == null) {
            viewModel.createObserver(menuEntryId);
            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(ResourceIds.fragContainer, OrderItemDetailsFragment.Companion.newInstance(
                    menuEntryId, itemId, true, multiVariant
            ), null);
            ft.commit();
        }

        viewModel.loadOrderItemBuilder(orderItemId).observe(this, orderItemObserver);
        viewModel.loadOrderItemBuilder(menuEntryId).observe(this, menuEntryObserver);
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
     * A missing string key yields null and a missing multi_variant reads as false.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderItemId = requireArguments().getString(ARGS_ID_ORDER_ITEM);
        menuEntryId = requireArguments().getString(ARGS_ID_MENU_ENTRY);
        itemId = requireArguments().getString("idItem");
        multiVariant = requireArguments().getBoolean("multi_variant");
        viewModel = new ViewModelProvider(this, mViewModelFactory)
                .get(OrderItemDetailsViewModel.class);
    }

    public interface Listener {
        void onItemSaved(OrderItem orderItem);
        void removeOrderItem(OrderItem orderItem);
    }
}
