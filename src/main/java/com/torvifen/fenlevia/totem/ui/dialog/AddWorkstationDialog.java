/*
 * Runs a create flow for a workstation. On a fresh start it asks the view model for a new
 * workstation id, shows SettingsWorkstationFragment for that id in non-edit mode, and observes the
 * workstation LiveData for the id. The id survives recreation through the saved-state bundle under
 * idWorkstation. On save with a workstation present, AddWorkstationCallback receives it, the
 * dialog closes and the view model removes the observer for the id. Close releases the observer
 * the same way without the callback.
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

import com.torvifen.fenlevia.bl.postazioni.entity.Workstation;
import com.torvifen.fenlevia.totem.R;
import com.torvifen.fenlevia.totem.ui.fragment.SettingsWorkstationFragment;
import com.torvifen.fenlevia.totem.viewmodel.SettingsWorkstationViewModel;
import com.torvifen.fenlevia.totem.viewmodel.factory.ViewModelFactory;

import javax.inject.Inject;

import app.observers.ObserverDispatcher;
import com.google.common.base.Optional;
import androidx.fragment.app.FragmentTransaction;

public class AddWorkstationDialog extends AddWorkstationDialogBase implements SettingsWorkstationFragment.WorkstationListener {

    @Inject
    ViewModelFactory mViewModelFactory;
    /**
     * Obtained in onCreate with the dialog as owner, so it survives configuration changes with the
     * dialog.
     */
    public SettingsWorkstationViewModel viewModel;

    /**
     * Generated by createWorkstationId on a fresh start and read back from idWorkstation after
     * recreation.
     */
    public String workstationId;
    public Optional<Workstation> workstationResult;

    public AddWorkstationCallback callback;

    public interface AddWorkstationCallback {
     void onWorkstationSaved(Workstation workstation);
    }

    public AddWorkstationDialog() {
    }

    /**
     * Attached in onActivityCreated to getWorkstation for workstationId.
     */
    public final ObserverDispatcher saveObserver = new ObserverDispatcher(this, 8);

    @Override
    public final void onSave() {
        // Ignores save while workstationResult is null or absent, so the dialog stays open until a
        // workstation is available.
        if (workstationResult != null && workstationResult.isPresent()) {
            Workstation workstation = workstationResult.get();
            callback.onWorkstationSaved(workstation);
            dismiss();
            // Released after the callback and dismiss; onClose releases the same id without
            // calling back.
            viewModel.removeObserver(workstationId);
        }
    }

    @Override
    public final void onClose() {
        dismiss();

        viewModel.removeObserver(workstationId);
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_fragment_container, container, false);
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The child FragmentManager restores the settings fragment after recreation, so it is
        // added only on a fresh start.
        if (savedInstanceState == null) {
            workstationId = viewModel.createWorkstationId();

            FragmentManager childFm = getChildFragmentManager();
            FragmentTransaction transaction = childFm.beginTransaction();
            Fragment fragment = new SettingsWorkstationFragment();
            Bundle arguments = new Bundle();
            // Same key as the saved-state entry written in onSaveInstanceState.
            arguments.putString("idWorkstation", workstationId);
            arguments.putBoolean("edit_mode", false);
            fragment.setArguments(arguments);
            transaction.replace(R.id.fragContainer, fragment, null);
            transaction.commit();
        } else {
            workstationId = savedInstanceState.getString("idWorkstation");
        }

        // Runs on every creation with the dialog as lifecycle owner, so the observation stops when
        // the dialog is destroyed.
        viewModel.getWorkstation(workstationId).observe(this, saveObserver);
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The parent fragment takes priority over the activity; with neither implementing
        // AddWorkstationCallback, callback stays null, so the host must implement it.
        if (getParentFragment() instanceof AddWorkstationCallback) {
            callback = (AddWorkstationCallback) getParentFragment();
        } else if (context instanceof AddWorkstationCallback){
            callback = (AddWorkstationCallback) context;
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mViewModelFactory must be injected by this point.
        viewModel = new ViewModelProvider(this, mViewModelFactory).get(SettingsWorkstationViewModel.class);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the generated id so recreation reuses it rather than calling createWorkstationId
        // again.
        outState.putString("idWorkstation", workstationId);
    }
}
