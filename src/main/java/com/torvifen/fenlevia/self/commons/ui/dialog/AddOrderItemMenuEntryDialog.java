/*
 * Dialog that builds a single order item for one menu course entry and returns it to a listener.
 * onCreate reads the course, multiplier, user, sales mode, parent menu order item and optional
 * component price from the arguments. onActivityCreated shows OrderItemDetailsFragment for a
 * builder id and observes the item, the current order and the order item builder. submit creates
 * the order item from those values once item and order are loaded and no builder item exists yet,
 * using either the whole item or its first Sku. onCustomize swaps in the variants fragment on the
 * back stack, and onAdd, onRemove and onClose end the dialog.
 */
package com.torvifen.fenlevia.self.commons.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import app.res.ResourceIds2;
import app.res.ResourceIds;

import com.torvifen.fenlevia.bl.items.entity.Item;
import com.torvifen.fenlevia.bl.items.entity.Sku;
import com.torvifen.fenlevia.bl.risto.entity.Order;
import com.torvifen.fenlevia.bl.risto.entity.OrderItem;
import com.torvifen.fenlevia.self.commons.ui.fragment.OrderItemDetailsFragment;
import com.torvifen.fenlevia.self.commons.ui.fragment.OrderItemDetailsVariantsFragment;
import com.torvifen.fenlevia.self.commons.viewmodel.OrderItemDetailsViewModel;
import com.torvifen.fenlevia.self.commons.viewmodel.factory.ViewModelFactory;

import com.google.common.base.Optional;

import java.math.BigDecimal;

import javax.inject.Inject;

public class AddOrderItemMenuEntryDialog extends HiltAddOrderItemMenuEntryDialog implements OrderItemDetailsFragment.Callbacks, OrderItemDetailsVariantsFragment.OnVariantsActionListener {

    @Inject
    ViewModelFactory mViewModelFactory;
    public OrderItemDetailsViewModel viewModel;
    public AddOrderItemMenuEntryDialogListener listener;

    public String courseId;
    public Integer course;
    public BigDecimal multiplier;
    public String userId;
    public String salesModeId;
    public OrderItem orderItemMenu;
    public Boolean multiVariant;
    public Item item;
    public Order order;
    public Optional<OrderItem> orderItemOptional;
    public String orderItemId;
    public BigDecimal componentPrice;

    public final AddOrderItemMenuEntryObserver removeObserver = new AddOrderItemMenuEntryObserver(this, 0);
    public final AddOrderItemMenuEntryObserver courseObserver = new AddOrderItemMenuEntryObserver(this, 1);
    public final AddOrderItemMenuEntryObserver variantsObserver = new AddOrderItemMenuEntryObserver(this, 2);

    public interface AddOrderItemMenuEntryDialogListener {

        void removeOrderItem(final OrderItem orderItem);

        void addOrderItem(final OrderItem orderItem);
    }

    @Override
    public final void onCustomize() {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Putting this on the back stack lets onBack's popBackStack return to the details
        // fragment.
        transaction.addToBackStack(null);
        OrderItemDetailsVariantsFragment orderItemDetailsVariantsFragment = OrderItemDetailsVariantsFragment.newInstance(orderItemId, false);
        transaction.replace(ResourceIds.fragContainer, orderItemDetailsVariantsFragment, null);
        transaction.commit();
    }

    public final void submit() {
        // Creation happens only while orderItemOptional is loaded but empty, so once the builder
        // holds an order item, further calls do nothing.
        if (this.item != null && this.order != null && this.orderItemOptional != null && !orderItemOptional.isPresent()) {
            // multiVariant is never null after onCreate, because getBoolean returns false for a
            // missing key.
            if (this.multiVariant) {
                this.viewModel.createOrderItemFromItem(
                    this.orderItemId,
                    this.item,
                    this.courseId,
                    this.course,
                    this.multiplier,
                    this.userId,
                    this.salesModeId,
                    this.orderItemMenu,
                    this.componentPrice
                );
            } else {
                // Single-variant items use their first Sku, so the item must have at least one or
                // get(0) fails.
                final Sku sku = this.item.getSku().get(0);
                this.viewModel.createOrderItem(
                    this.orderItemId,
                    sku,
                    this.courseId,
                    this.course,
                    this.multiplier,
                    this.userId,
                    this.salesModeId,
                    this.orderItemMenu,
                    componentPrice
                );
            }
        }
    }

    @Override
    public final void onAdd() {
        // Nothing happens until the builder has produced an order item. Then the listener receives
        // it before the dialog is dismissed and removeObserver is called for the id.
        if (this.orderItemOptional.isPresent()) {
            this.listener.addOrderItem(this.orderItemOptional.get());
            dismiss();
            this.viewModel.removeObserver(this.orderItemId);
        }
    }

    @Override
    public final void onClose() {
        // Closing skips the listener, so the caller never receives an order item built here.
        dismiss();
        this.viewModel.removeObserver(this.orderItemId);
    }

    @Override
    public final void onBack() {
        // Only onCustomize puts a transaction on the back stack, so this returns from the variants
        // fragment to the details fragment.
        getChildFragmentManager().popBackStack();
    }

    @Override
    public final void onRemove() {
        if (this.orderItemOptional.isPresent()) {
            // Same sequence as onAdd, except that the listener's removeOrderItem receives the
            // order item.
            this.listener.removeOrderItem(this.orderItemOptional.get());
            dismiss();
            this.viewModel.removeObserver(this.orderItemId);
        }
    }

    @Override
    public final void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final String idItem = requireArguments().getString("idItem");
        // First creation takes a builder id from the view model and adds the details fragment with
        // the item id and multiVariant. A recreated dialog reuses the id saved in
        // onSaveInstanceState and keeps its restored fragment.
        if (savedInstanceState == null) {
            this.orderItemId = this.viewModel.getBuilderId();
            // Show the fragment
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            OrderItemDetailsFragment orderItemDetailsFragment = OrderItemDetailsFragment.Companion.newInstance(this.orderItemId, idItem, false, this.multiVariant);
            transaction.replace(ResourceIds.fragContainer, orderItemDetailsFragment, null);
            transaction.commit();
        } else {
            this.orderItemId = savedInstanceState.getString("idOrderItem");
        }
        // Observers are attached after orderItemId is settled, so loadOrderItemBuilder watches the
        // correct builder.
        this.viewModel.loadItem(idItem).observe(this, this.removeObserver);
        this.viewModel.loadCurrentOrder().observe(this, this.courseObserver);
        this.viewModel.loadOrderItemBuilder(this.orderItemId).observe(this, this.variantsObserver);
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);

        if (getParentFragment() instanceof AddOrderItemMenuEntryDialogListener) {
            this.listener = (AddOrderItemMenuEntryDialogListener) getParentFragment();
        } else if (context instanceof AddOrderItemMenuEntryDialogListener) {
            this.listener = (AddOrderItemMenuEntryDialogListener) context;
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.courseId = requireArguments().getString("idCourse");
        // getInt returns 0 when "course" is missing, so course is never null.
        this.course = requireArguments().getInt("course");
        this.multiplier = (BigDecimal) requireArguments().getSerializable("multiplier");
        this.userId = requireArguments().getString("idUser");
        this.salesModeId = requireArguments().getString("idSalesMode");
        this.orderItemMenu = requireArguments().getParcelable("orderItemMenu");
        this.multiVariant = requireArguments().getBoolean("is_multi_variant");
        // componentPrice stays null unless the key is present. The value is a decimal string such
        // as "3.50", which BigDecimal parses exactly.
        if (requireArguments().containsKey("componentPrice")) {
            this.componentPrice = new BigDecimal(requireArguments().getString("componentPrice"));
        }
        this.viewModel = new ViewModelProvider(this, this.mViewModelFactory).get(OrderItemDetailsViewModel.class);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(ResourceIds2.dialog_fragment_container, container, false);
    }

    @Override
    public final void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the builder id across recreation so the same order item is reused.
        outState.putString("idOrderItem", this.orderItemId);
    }

}
