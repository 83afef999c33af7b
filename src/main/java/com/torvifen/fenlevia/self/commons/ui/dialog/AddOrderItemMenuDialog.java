/*
 * Dialog that builds a new menu order item for one item and lets the user fill its courses before
 * adding or removing it. onActivityCreated gets or restores the order item id, shows
 * OrderItemMenuDetailsFragment for it, and attaches four observers to the view model's item,
 * order, order item and category data. submitIfReady creates the order item once item, order,
 * order item state and menu courses are all known. The details fragment calls back into onAdd,
 * onClose and onRemove, and removal is confirmed through a ConfirmDialog. Each path that ends the
 * dialog dismisses it first and then removes the order item by its id.
 */
package com.torvifen.fenlevia.self.commons.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import app.res.ResourceIds2;
import app.res.ResourceIds;
import app.res.StringResources;

import com.torvifen.fenlevia.bl.items.entity.Item;
import com.torvifen.fenlevia.bl.risto.entity.Order;
import com.torvifen.fenlevia.bl.risto.entity.OrderItem;
import com.torvifen.fenlevia.self.commons.ui.fragment.OrderItemMenuDetailsFragment;
import com.torvifen.fenlevia.self.commons.viewmodel.OrderItemMenuDetailsViewModel;
import com.torvifen.fenlevia.self.commons.viewmodel.factory.ViewModelFactory;

import app.menu.MenuCourse;
import com.google.common.base.Optional;
import com.google.common.collect.FluentIterable;

import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

public class AddOrderItemMenuDialog extends HiltAddOrderItemMenuDialog implements OrderItemMenuDetailsFragment.MenuDetailsListener, ConfirmDialog.ConfirmDialogListener {

    public static final int REQUEST_CODE = 0;

    @Inject
    ViewModelFactory mViewModelFactory;
    public OrderItemMenuDetailsViewModel viewModel;
    public AddOrderItemMenuDialogListener listener;

    public Item item;
    public Order order;
    public Optional<OrderItem> orderItemOptional;
    public String orderItemId;
    public List<MenuCourse> menuEntries;

    public final AddOrderItemMenuDialogObserver removeObserver = new AddOrderItemMenuDialogObserver(this, 0);
    public final AddOrderItemMenuDialogObserver menuObserver = new AddOrderItemMenuDialogObserver(this, 1);
    public final AddOrderItemMenuDialogObserver entriesObserver = new AddOrderItemMenuDialogObserver(this, 2);
    public final AddOrderItemMenuDialogObserver confirmObserver = new AddOrderItemMenuDialogObserver(this, 3);

    /**
     * The item id travels in the arguments under "idItem", so it survives recreation;
     * onActivityCreated reads it back with requireArguments.
     */
    public static AddOrderItemMenuDialog newInstance(final String itemId) {
        final AddOrderItemMenuDialog addOrderItemMenuDialog = new AddOrderItemMenuDialog();
        final Bundle args = new Bundle();
        args.putString("idItem", itemId);
        addOrderItemMenuDialog.setArguments(args);
        return addOrderItemMenuDialog;
    }

    public final void submitIfReady() {
        // Creates the order item only when all four values are non-null and orderItemOptional is
        // known to be empty. A present order item means one already exists, so repeated calls do
        // nothing.
        if (this.item != null && this.order != null && this.orderItemOptional != null && this.menuEntries != null && !orderItemOptional.isPresent()) {
            this.viewModel.initOrderItem(this.orderItemId, this.item, this.order);
        }
    }

    @Override
    public final void onAdd() {
        if (this.orderItemOptional.isPresent()) {
            final OrderItem orderItem = this.orderItemOptional.get();
            final List<OrderItem> menuEntries = orderItem.getMenuEntriesOrderItems();
            // Every course needs at least its minimum number of entries
            for (final MenuCourse courseChoice : this.menuEntries) {
                // For each course, keeps only the order item's menu entries that
                // MenuCoursePredicate accepts for that course.
                final Iterable courseEntries = FluentIterable.from(menuEntries).filter(new MenuCoursePredicate(courseChoice, 0)).toList();
                int size;
                if (courseEntries instanceof Collection) {
                    size = ((Collection) courseEntries).size();
                } else {
                    // Count the entries, clamped to the int range
                    long count = 0L;
                    for (Object entry : courseEntries) {
                        count += 1L;
                    }
                    size = count > Integer.MAX_VALUE ? Integer.MAX_VALUE : count < Integer.MIN_VALUE ? Integer.MIN_VALUE : (int) count;
                }
                // A single course below its minimum stops the whole add silently. For example,
                // with minQuantity 2 and one matching entry, size 1 < 2, so nothing is reported or
                // dismissed.
                if (size < courseChoice.minQuantity) {
                    return;
                }
            }
            // Even when every course passes, an order item with no menu entries at all is not
            // added.
            if (orderItem.getMenuEntriesOrderItems() != null && !orderItem.getMenuEntriesOrderItems().isEmpty()) {
                this.listener.onOrderItemAdded(orderItem);
                dismiss();
                // Removal by id runs only after the listener has received the order item and the
                // dialog is dismissed.
                this.viewModel.removeOrderItem(this.orderItemId);
            }
        }
    }

    @Override
    public final void onClose() {
        dismiss();
        // Closing always discards the order item being built under orderItemId, and the listener
        // is not told.
        this.viewModel.removeOrderItem(this.orderItemId);
    }

    @Override
    public final void onRemove() {
        if (this.orderItemOptional.isPresent()) {
            // Nothing is removed yet. The confirm dialog is shown in the child fragment manager
            // under the tag that onConfirm checks.
            final ConfirmDialog confirmDialog = ConfirmDialog.newInstance(getString(StringResources.confirm), getString(StringResources.confirm_question), null, null, null);
            confirmDialog.show(getChildFragmentManager(), "confirm_remove_item_order");
        }
    }

    /**
     * Declining the confirmation does nothing, so this dialog stays open with its order item.
     */
    @Override
    public final void onDiscard(final String tag, final Optional<Bundle> bundle) {
    }

    @Override
    public final void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final String idItem = requireArguments().getString("idItem");
        // On first creation, a fresh id comes from the view model and the details fragment is
        // added. After recreation, the id saved in onSaveInstanceState is reused and the restored
        // fragment is left in place.
        if (savedInstanceState == null) {
            this.orderItemId = this.viewModel.getId();
            // Show the fragment
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Fragment orderItemMenuDetailsFragment = new OrderItemMenuDetailsFragment();
            Bundle fragmentArgs = new Bundle();
            fragmentArgs.putString("idOrderItem", this.orderItemId);
            fragmentArgs.putBoolean("edit_mode", false);
            orderItemMenuDetailsFragment.setArguments(fragmentArgs);
            transaction.replace(ResourceIds.fragContainer, orderItemMenuDetailsFragment, null);
            transaction.commit();
        } else {
            this.orderItemId = savedInstanceState.getString("idOrderItem");
        }
        // Observers are attached on every creation, because LiveData drops observers bound to this
        // dialog when it is destroyed.
        this.viewModel.loadItem(idItem).observe(this, this.removeObserver);
        this.viewModel.loadOrder().observe(this, this.menuObserver);
        this.viewModel.loadOrderItem(this.orderItemId).observe(this, this.entriesObserver);
        this.viewModel.mCategory.observe(this, this.confirmObserver);
        this.viewModel.mCategoryId.setValue(idItem);
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);

        // The parent fragment takes priority over the hosting activity. If neither implements the
        // interface, listener stays null.
        if (getParentFragment() instanceof AddOrderItemMenuDialogListener) {
            this.listener = (AddOrderItemMenuDialogListener) getParentFragment();
        } else if (context instanceof AddOrderItemMenuDialogListener) {
            this.listener = (AddOrderItemMenuDialogListener) context;
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mViewModelFactory must already be injected when this runs, since the provider is built
        // from it.
        this.viewModel = new ViewModelProvider(this, this.mViewModelFactory).get(OrderItemMenuDetailsViewModel.class);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(ResourceIds2.dialog_fragment_container, container, false);
    }

    @Override
    public final void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the id so a recreated dialog reconnects to the same order item instead of creating
        // another.
        outState.putString("idOrderItem", this.orderItemId);
    }

    @Override
    public final void onConfirm(final String tag, final Optional<Bundle> bundle) {
        if ("confirm_remove_item_order".equals(tag)) {
            // Only the tag set in onRemove triggers removal; other confirmations are ignored.
            this.listener.onOrderItemRemoved(this.orderItemOptional.get());
            dismiss();
            this.viewModel.removeOrderItem(this.orderItemId);
        }
    }

    public interface AddOrderItemMenuDialogListener {

        void onOrderItemRemoved(final OrderItem orderItem);

        void onOrderItemAdded(final OrderItem orderItem);
    }
}
