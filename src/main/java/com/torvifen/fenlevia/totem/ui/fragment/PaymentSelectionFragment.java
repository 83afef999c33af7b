/*
 * Lists the payment devices for the current order and lets the user go back or attach a customer.
 * onCreate takes the activity-scoped PaymentViewModel and builds a PaymentOptionAdapter with this
 * fragment as its option listener. onViewCreated binds the views, attaches that adapter to the
 * recycler, and observes the device list and the order with its currency. The discard button is
 * forwarded to the host through SelectionListener. Closing the customer dialog clears the order's
 * customer.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.observers.ObserverDispatcher;
import app.settings.adapters.PaymentOptionAdapter;
import app.ui.callbacks.OrderPriceObserver;

import com.torvifen.fenlevia.self.commons.repository.PaymentState;
import com.torvifen.fenlevia.self.commons.ui.dialog.CustomerDetailsDialog;
import com.torvifen.fenlevia.totem.R;
import com.torvifen.fenlevia.totem.viewmodel.PaymentViewModel;
import com.torvifen.fenlevia.totem.viewmodel.factory.ViewModelFactory;

import java.util.List;

import javax.inject.Inject;

public class PaymentSelectionFragment extends HiltPaymentSelectionFragment implements View.OnClickListener, PaymentOptionAdapter.PaymentOptionListener, CustomerDetailsDialog.CustomerDetailsDialogListener {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @Inject ViewModelFactory mViewModelFactory;

    public View contentView;
    public View loadingView;
    public ConstraintLayout emptyBox;
    public RecyclerView deviceList;
    public ImageButton customerButton;

    public PaymentViewModel paymentViewModel;

    public List<PaymentState> paymentDevices;
    public PaymentOptionAdapter deviceAdapter;
    public SelectionListener listener;

    public final ObserverDispatcher paymentObserver = new ObserverDispatcher(this, 14);

    @Override
    public final void onDialogDismissed() {
        // Writes null to the shared current-order repository, so closing the dialog drops any
        // customer set on the order.
        this.paymentViewModel.mCurrentOrderRepository.setCustomer(null);
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that does not implement SelectionListener leaves listener null.
        if (context instanceof SelectionListener) listener = (SelectionListener) context;
    }

    @Override
    public final void onClick(View view) {
        // Only btnDiscard reaches this method; it is the one view given this fragment as its click
        // listener, since the customer button has its own listener.
        if (R.id.btnDiscard ==  view.getId()) {
            listener.onDiscardRequested();
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Activity scope means the device list and order seen here are the same objects other
        // fragments of this activity get from the same factory.
        this.paymentViewModel = new ViewModelProvider(requireActivity(), mViewModelFactory).get(PaymentViewModel.class);
        // Created once in onCreate rather than per view, so the same adapter is reattached to each
        // new view's recycler in onViewCreated.
        this.deviceAdapter = new PaymentOptionAdapter(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_payment_selection, container, false);
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.contentView = view.findViewById(R.id.content);
        this.loadingView = view.findViewById(R.id.loading);
        this.customerButton = view.findViewById(R.id.imgCustomer);
        this.customerButton.setOnClickListener(new com.google.android.material.textfield.b_2(this, 11));

        this.emptyBox = view.findViewById(R.id.boxEmpty);
        this.deviceList = view.findViewById(R.id.payment_devices);
        this.deviceList.setAdapter(deviceAdapter);

        final View btnBack = view.findViewById(R.id.btnDiscard);
        btnBack.setOnClickListener(this);

        // Both observations use the view lifecycle owner and are registered again each time the
        // view is recreated.
        this.paymentViewModel.loadPaymentDevices().observe(getViewLifecycleOwner(), paymentObserver);
        // The root view is passed to OrderPriceObserver along with this fragment.
        paymentViewModel.loadOrderWithCurrency().observe(getViewLifecycleOwner(), new OrderPriceObserver(this, 1, view));
    }

    public interface SelectionListener {
        void onDiscardRequested();
    }
}
