/*
 * Runs an edit flow for one existing workstation whose id comes from the idWorkstation argument,
 * so recreation needs no saved-state entry. On a fresh start it registers an observer for the id
 * and shows SettingsWorkstationFragment in edit mode. On every creation it observes getWorkstation
 * and getWorkstationsByIds for that id. submitEdits initialises the view model from the updated
 * workstation only while originalResult is absent. onSave passes originalResult's workstation to
 * EditWorkstationCallback, closes the dialog and removes the observer.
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

import com.torvifen.fenlevia.bl.postazioni.entity.Workstation;
import com.torvifen.fenlevia.totem.R;
import com.torvifen.fenlevia.totem.ui.fragment.SettingsWorkstationFragment;
import com.torvifen.fenlevia.totem.viewmodel.SettingsWorkstationViewModel;
import com.torvifen.fenlevia.totem.viewmodel.factory.ViewModelFactory;

import javax.inject.Inject;
import com.google.common.base.Optional;
import androidx.fragment.app.FragmentTransaction;


public class EditWorkstationDialog extends HiltEditWorkstationDialogBase implements SettingsWorkstationFragment.WorkstationListener {

    @Inject
    ViewModelFactory mViewModelFactory;
    public SettingsWorkstationViewModel viewModel;

    /**
     * Read from the arguments in onCreate each time the dialog is created.
     */
    public String workstationId;

    public Optional<Workstation> originalResult;
    public Optional<Workstation> updatedResult;

    public EditWorkstationCallback callback;

    public interface EditWorkstationCallback {
     void onWorkstationUpdated(Workstation workstation);
    }

    public EditWorkstationDialog() {
    }

    /**
     * Attached to getWorkstation for workstationId.
     */
    public final EditWorkstationDialogObserver loadObserver = new EditWorkstationDialogObserver(this, 0);

    /**
     * Attached to getWorkstationsByIds for workstationId.
     */
    public final EditWorkstationDialogObserver updateObserver = new EditWorkstationDialogObserver(this, 1);

    @Override
    public final void onSave() {
        // Only originalResult is consulted; save does nothing while it is null or absent.
        if (originalResult != null && originalResult.isPresent()) {
            Workstation workstation = originalResult.get();
            callback.onWorkstationUpdated(workstation);
            dismiss();
            // Released after the callback and dismiss, as in onClose.
            viewModel.removeObserver(workstationId);
        }
    }

    @Override
    public final void onClose() {
        dismiss();
        viewModel.removeObserver(workstationId);
    }

    public final void submitEdits() {
        // Acts only when both results are assigned, originalResult is absent and updatedResult is
        // present. For example, original absent and updated present passes the updated workstation
        // to initWorkstationWith; both present does nothing.
        if (originalResult != null && updatedResult != null) {
            if (!originalResult.isPresent() && updatedResult.isPresent()) {
                Workstation updated = updatedResult.get();
                // The argument order here is id, then workstation, unlike initAlroVioFrom.
                viewModel.initWorkstationWith(workstationId, updated);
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
            // Uses the argument id and runs only on a fresh start, since the view model keeps its
            // state across recreation.
            viewModel.createObserver(workstationId);

            FragmentManager childFm = getChildFragmentManager();
            FragmentTransaction transaction = childFm.beginTransaction();
            Fragment fragment = new SettingsWorkstationFragment();
            Bundle arguments = new Bundle();
            arguments.putString("idWorkstation", workstationId);
            // Edit mode true, unlike the create dialog.
            arguments.putBoolean("edit_mode", true);
            fragment.setArguments(arguments);
            transaction.replace(R.id.fragContainer, fragment, null);
            transaction.commit();
        }

        // Both observations are registered on every creation with the dialog as lifecycle owner.
        viewModel.getWorkstation(workstationId).observe(this, loadObserver);
        viewModel.getWorkstationsByIds(workstationId).observe(this, updateObserver);
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The parent fragment takes priority; if neither it nor the activity implements
        // EditWorkstationCallback, callback stays null and the host must provide it.
        if (getParentFragment() instanceof EditWorkstationCallback) {
            callback = (EditWorkstationCallback) getParentFragment();
        } else if (context instanceof EditWorkstationCallback){
            callback = (EditWorkstationCallback) context;
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws IllegalStateException when no arguments were set; a missing
        // idWorkstation key gives a null id.
        workstationId = requireArguments().getString("idWorkstation");
        viewModel = new ViewModelProvider(this, mViewModelFactory).get(SettingsWorkstationViewModel.class);
    }
}
