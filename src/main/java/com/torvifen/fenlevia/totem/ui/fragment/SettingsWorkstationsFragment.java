/*
 * Lists active workstations and starts add, update and delete actions for them. onCreate builds
 * the adapter and makes this fragment its listener. It also creates the view model and subscribes
 * workstationsObserver to the active-workstation stream. onCreateView only attaches that adapter
 * to a RecyclerView. Dialog callbacks route back into the view model: saved and updated
 * workstations use two different calls, and a confirmed delete passes the workstation to
 * stopLiveWorkstation.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvifen.fenlevia.bl.postazioni.entity.Workstation;
import com.torvifen.fenlevia.self.commons.ui.dialog.ConfirmDialog;
import com.torvifen.fenlevia.totem.R;
import com.torvifen.fenlevia.totem.ui.dialog.AddWorkstationDialog;
import com.torvifen.fenlevia.totem.ui.dialog.EditWorkstationDialog;
import com.torvifen.fenlevia.totem.viewmodel.SettingsWorkstationsViewModel;
import com.torvifen.fenlevia.totem.viewmodel.factory.ViewModelFactory;

import javax.inject.Inject;

import app.settings.adapters.WorkstationsAdapter;
import app.observers.ObserverDispatcher;
import app.feature.state.DividerItemDecoration;
import com.google.common.base.Optional;

public class SettingsWorkstationsFragment
    extends InjectableSettingsWorkstationsFragment
    implements WorkstationsAdapter.WorkstationListener,
        ConfirmDialog.ConfirmDialogListener,
        View.OnClickListener,
        AddWorkstationDialog.AddWorkstationCallback,
        EditWorkstationDialog.EditWorkstationCallback {

    @Inject
    ViewModelFactory mViewModelFactory;

    public WorkstationsAdapter adapter;
    public SettingsWorkstationsViewModel viewModel;

    public final ObserverDispatcher workstationsObserver = new ObserverDispatcher(this, 18);

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new WorkstationsAdapter();
        adapter.listener = this;
        viewModel = new ViewModelProvider(this, mViewModelFactory).get(SettingsWorkstationsViewModel.class);
        // Owned by the fragment rather than its view, so this subscription lasts from onCreate to
        // onDestroy and survives view recreation.
        viewModel.getActiveWorkstations().observe(this, workstationsObserver);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_settings_workstations, container, false);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(requireContext());
        dividerItemDecoration.setDivider(ContextCompat.getDrawable(getContext(), R.drawable.separetor_settings_listitem));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        RecyclerView recyclerView = v.findViewById(R.id.recyclerView);

        // Item changes never resize the RecyclerView itself, so it can skip relaying out its own
        // bounds.
        recyclerView.setHasFixedSize(true);

        recyclerView.setLayoutManager(layoutManager);
        // The adapter is created in onCreate, so each new view reuses the same instance.
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(dividerItemDecoration);

        v.findViewById(R.id.btnAdd).setOnClickListener(this);

        return v;
    }

    @Override
    public final void onWorkstationSaved(Workstation workstation) {
        viewModel.persistWorkstation(workstation);
    }

    @Override
    public final void onWorkstationUpdated(Workstation workstation) {
        viewModel.storeWorkstation(workstation);
    }

    @Override
    public final void onConfirm(@NonNull String tag, Optional<Bundle> args) {
        // Only this dialog tag triggers a delete; confirmations under other tags are ignored.
        if("dialog_delete_workstation_confirm".equals(tag)) {
            // Optional.get throws when args is absent, so this confirmation must carry a bundle
            // with the Workstation parcelable under "workstation".
            Workstation workstation = args.get().getParcelable("workstation");
            viewModel.stopLiveWorkstation(workstation);
        }
    }

    /**
     * Discarding any dialog leaves the data untouched.
     */
    @Override
    public final void onDiscard(@NonNull String tag, Optional<Bundle> args) {
    }

    @Override
    public final void onClick(View view) {
        int idView = view.getId();
        if(R.id.btnAdd == idView) {
            AddWorkstationDialog dialog = new AddWorkstationDialog();
            // Shown through the child fragment manager, so the dialog belongs to this fragment.
            dialog.show(getChildFragmentManager(), "dialog_add_workstation");
        }
    }

}
