/*
 * Runs a create flow for a payment device. On a fresh start it asks the view model for a new
 * observer id, shows a SettingsAlroVioFragment for that id in non-edit mode, and then observes the
 * view model's device LiveData for the same id. The id is carried across recreation in the
 * saved-state bundle. On save with a device present, the parent fragment or host activity gets the
 * device through AddDevicePaymentCallback, the dialog closes and the view model drops the observer
 * for the id. Close does the same without the callback.
 */
package com.torvifen.fenlevia.totem.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.l_2;
import androidx.lifecycle.ViewModelProvider;

import com.torvifen.fenlevia.bl.payment.device.entity.AlroVio;
import com.torvifen.fenlevia.totem.R;
import com.torvifen.fenlevia.totem.ui.fragment.SettingsAlroVioFragment;
import com.torvifen.fenlevia.totem.viewmodel.SettingsAlroVioViewModel;
import com.torvifen.fenlevia.totem.viewmodel.factory.ViewModelFactory;

import javax.inject.Inject;

import app.observers.ObserverDispatcher;
import com.google.common.base.Optional;
import androidx.fragment.app.FragmentTransaction;

/**
 * Dialog that hosts a SettingsAlroVioFragment in create mode and hands the saved device to
 * the parent fragment or activity.
 */
public class AddDevicePaymentDialog extends AddDevicePaymentDialogBase implements SettingsAlroVioFragment.NavigationListener {


    @Inject
    ViewModelFactory mViewModelFactory;
    /**
     * Obtained in onCreate with this dialog as owner, so it lives as long as the dialog and
     * survives configuration changes with it.
     */
    public SettingsAlroVioViewModel viewModel;

    /**
     * Generated by createObserverId on a fresh start and restored from the idAlroVio key
     * afterwards; every view-model call here uses it.
     */
    public String deviceId;
    public Optional<AlroVio> alroVioResult;

    public AddDevicePaymentCallback callback;

    public interface AddDevicePaymentCallback {
     void onAlroVioSaved(AlroVio alroVio);
    }

    public AddDevicePaymentDialog() {
    }

    /**
     * Forwards the payment device stream into alroVioResult.
     */
    public final ObserverDispatcher saveObserver = new ObserverDispatcher(this, 7);

    @Override
    public final void onSave() {
        // A null result (nothing assigned yet) and an absent one are both ignored, so save leaves
        // the dialog open until a device is present.
        if (alroVioResult != null && alroVioResult.isPresent()) {
            callback.onAlroVioSaved(alroVioResult.get());
            dismiss();
            // The observer for deviceId is released only after the callback and dismiss, in the
            // same order as onClose, so the id does not stay registered once the dialog is gone.
            viewModel.removeObserver(deviceId);
        }
    }

    @Override
    public final void onClose() {
        dismiss();
        viewModel.removeObserver(deviceId);
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_fragment_container, container, false);
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // After recreation the child FragmentManager restores the settings fragment itself, so the
        // fragment is added only without saved state; adding it again would replace the restored
        // one.
        if (savedInstanceState == null) {
            deviceId = viewModel.createObserverId();

            FragmentManager childFm = getChildFragmentManager();
            FragmentTransaction transaction = childFm.beginTransaction();
            Fragment fragment = new SettingsAlroVioFragment();
            Bundle arguments = new Bundle();
            // The same key is used for the saved-state bundle in onSaveInstanceState.
            arguments.putString("idAlroVio", deviceId);
            arguments.putBoolean("edit_mode", false);
            fragment.setArguments(arguments);
            transaction.replace(R.id.fragContainer, fragment, null);
            transaction.commit();
        } else {
            deviceId = savedInstanceState.getString("idAlroVio");
        }

        // Registered on every creation, fresh or restored, with the dialog as lifecycle owner, so
        // the observation ends when the dialog is destroyed.
        viewModel.getAlroVio(deviceId).observe(this, saveObserver);
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The parent fragment takes priority over the host activity; if neither implements
        // AddDevicePaymentCallback, callback stays null, so the dialog must be shown under a host
        // that implements it.
        if (getParentFragment() instanceof AddDevicePaymentCallback) {
            callback = (AddDevicePaymentCallback) getParentFragment();
        } else if (context instanceof AddDevicePaymentCallback){
            callback = (AddDevicePaymentCallback) context;
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mViewModelFactory must already be injected when this runs, since ViewModelProvider uses
        // it here.
        viewModel = new ViewModelProvider(this, mViewModelFactory).get(SettingsAlroVioViewModel.class);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the generated id so onActivityCreated reuses it after recreation instead of
        // creating a new one.
        outState.putString("idAlroVio", deviceId);
    }
}
