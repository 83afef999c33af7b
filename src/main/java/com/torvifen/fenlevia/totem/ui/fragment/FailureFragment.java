/*
 * Base for failure screens in the payment flow. onCreate reads the admin flag and takes the
 * activity-scoped PaymentViewModel and HardwareViewModel from the injected factory. onViewCreated
 * finds the error box, and onActivityCreated starts observing the bills LiveData through an
 * ObserverDispatcher. Subclasses decide how showError renders. The host activity is kept as the
 * listener only when it implements FailureListener.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import app.observers.ObserverDispatcher;

import com.torvifen.fenlevia.totem.R;
import com.torvifen.fenlevia.totem.viewmodel.HardwareViewModel;
import com.torvifen.fenlevia.totem.viewmodel.PaymentViewModel;
import com.torvifen.fenlevia.totem.viewmodel.factory.ViewModelFactory;

import javax.inject.Inject;

import state.PaymentStepState;
import com.google.common.base.Optional;

public abstract class FailureFragment extends FailureFragmentBase {

    public interface FailureListener {
        void onRetryRequested();
        void onCancelRequested();
    }

    /**
     * Read in onCreate by both ViewModelProvider calls, so it must be set by then.
     */
    @Inject ViewModelFactory mViewModelFactory;

    public ConstraintLayout errorBox;
    public FailureListener listener;
    public PaymentViewModel paymentViewModel;
    public HardwareViewModel hardwareViewModel;

    public Boolean adminMode;
    public Optional<PaymentStepState> paymentResource;

    public final ObserverDispatcher paymentObserver = new ObserverDispatcher(this, 9);

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreate has set paymentViewModel. Tied to the view lifecycle owner, so
        // updates stop when the view is destroyed.
        paymentViewModel.loadBills().observe(getViewLifecycleOwner(), paymentObserver);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that does not implement FailureListener leaves listener null.
        if (context instanceof FailureListener) listener = (FailureListener) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle arguments = getArguments();
        // Missing arguments and a missing "admin" key both give false.
        if (arguments != null) {
            this.adminMode = arguments.getBoolean("admin", false);
        } else {
            this.adminMode = false;
        }
        // Activity scope gives this fragment the same view model instances as other fragments of
        // the activity that use the same factory.
        this.paymentViewModel = new ViewModelProvider(requireActivity(), mViewModelFactory).get(PaymentViewModel.class);
        this.hardwareViewModel = new ViewModelProvider(requireActivity(), mViewModelFactory).get(HardwareViewModel.class);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        errorBox = view.findViewById(R.id.boxError);
    }

    public abstract void showError();
}
