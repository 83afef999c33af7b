/*
 * Runs an edit flow for one existing payment device whose id comes from the dialog's arguments, so
 * it needs no saved-state entry. On a fresh start it registers an observer for that id with the
 * view model and shows SettingsAlroVioFragment in edit mode. On every creation it observes both
 * getAlroVio and getLiveAlroVio for the id. submitEdits copies the live device into the view model
 * only while originalResult is absent, and onSave passes originalResult's device to
 * EditDevicePaymentCallback, then closes and removes the observer.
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
import androidx.lifecycle.ViewModelProvider;

import com.torvifen.fenlevia.bl.payment.device.entity.AlroVio;
import com.torvifen.fenlevia.totem.R;
import com.torvifen.fenlevia.totem.ui.fragment.SettingsAlroVioFragment;
import com.torvifen.fenlevia.totem.viewmodel.SettingsAlroVioViewModel;
import com.torvifen.fenlevia.totem.viewmodel.factory.ViewModelFactory;

import javax.inject.Inject;
import com.google.common.base.Optional;
import androidx.fragment.app.FragmentTransaction;


/**
 * Dialog that edits an existing payment device, whose id comes from the idAlroVio argument.
 */
public class EditDevicePaymentDialog extends EditDevicePaymentDialogBase implements SettingsAlroVioFragment.NavigationListener {

    @Inject
    ViewModelFactory mViewModelFactory;
    public SettingsAlroVioViewModel viewModel;

    /**
     * Read from the idAlroVio argument in onCreate on every creation, so it survives recreation
     * without onSaveInstanceState.
     */
    public String deviceId;

    public Optional<AlroVio> originalResult;
    public Optional<AlroVio> updatedResult;

    public EditDevicePaymentCallback callback;

    public interface EditDevicePaymentCallback {
     void onAlroVioUpdated(AlroVio alroVio);
    }

    public EditDevicePaymentDialog() {
    }

    /**
     * Attached to getAlroVio for deviceId.
     */
    public final EditDevicePaymentDialogObserver loadObserver = new EditDevicePaymentDialogObserver(this, 0);
    /**
     * Attached to getLiveAlroVio for deviceId.
     */
    public final EditDevicePaymentDialogObserver updateObserver = new EditDevicePaymentDialogObserver(this, 1);

    @Override
    public final void onSave() {
        // Only originalResult is consulted; save is ignored while it is null or absent, whatever
        // updatedResult holds.
        if (originalResult != null && originalResult.isPresent()) {
            AlroVio alroVio = originalResult.get();
            callback.onAlroVioUpdated(alroVio);
            dismiss();
            viewModel.removeObserver(deviceId);
        }
    }

    @Override
    public final void onClose() {
        dismiss();
        viewModel.removeObserver(deviceId);
    }

    public final void submitEdits() {
        // Acts only when both results are assigned, originalResult is absent and updatedResult
        // holds a device. For example, original absent and updated present calls
        // initAlroVioFrom(updated, deviceId); both present, or updated absent, does nothing.
        if (originalResult != null && updatedResult != null) {
            if (!originalResult.isPresent() && updatedResult.isPresent()) {
                AlroVio updated = updatedResult.get();
                viewModel.initAlroVioFrom(updated, deviceId);
            }
        }
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_fragment_container, container, false);
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState == null) {
            // Registers the argument id instead of generating one, and only on a fresh start,
            // since the view model outlives recreation.
            viewModel.createObserver(deviceId);

            FragmentManager childFm = getChildFragmentManager();
            FragmentTransaction transaction = childFm.beginTransaction();
            Fragment fragment = new SettingsAlroVioFragment();
            Bundle arguments = new Bundle();
            arguments.putString("idAlroVio", deviceId);
            // Edit mode true, unlike the create dialog for the same fragment.
            arguments.putBoolean("edit_mode", true);
            fragment.setArguments(arguments);
            transaction.replace(R.id.fragContainer, fragment, null);
            transaction.commit();
        }

        // Both observations are registered on every creation with the dialog as lifecycle owner.
        viewModel.getAlroVio(deviceId).observe(this, loadObserver);
        viewModel.getLiveAlroVio(deviceId).observe(this, updateObserver);
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The parent fragment takes priority; if neither it nor the activity implements
        // EditDevicePaymentCallback, callback stays null and the host must provide it.
        if (getParentFragment() instanceof EditDevicePaymentCallback) {
            callback = (EditDevicePaymentCallback) getParentFragment();
        } else if (context instanceof EditDevicePaymentCallback){
            callback = (EditDevicePaymentCallback) context;
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws IllegalStateException when the dialog has no arguments; a
        // missing idAlroVio key gives a null id.
        deviceId = requireArguments().getString("idAlroVio");
        viewModel = new ViewModelProvider(this, mViewModelFactory).get(SettingsAlroVioViewModel.class);
    }
}
