/*
 * Runs the synchronization settings screen. onCreate builds the view model through the injected
 * factory, and onCreateView binds the sync and upload buttons to this click listener.
 * onViewCreated subscribes three observers to the view model's last sync date, sync-running flag
 * and upload status. A sync tap schedules a sync in SyncService, and an upload tap pushes a
 * request into uploadRequest, which the view model turns into a new upload status stream.
 */
package com.torvifen.fenlevia.self.commons.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torvifen.fenlevia.self.commons.R;
import com.torvifen.fenlevia.self.commons.service.SyncService;
import com.torvifen.fenlevia.self.commons.viewmodel.SettingsSynchViewModel;
import com.torvifen.fenlevia.self.commons.viewmodel.factory.ViewModelFactory;

import javax.inject.Inject;

/**
 * Settings, synchronization: shows the last sync date, starts a sync at once and uploads the
 * database for support.
 */
public class SettingsSynchFragment extends SettingsSynchFragmentBase implements View.OnClickListener {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Created once per fragment and reused when the view is recreated; the numbers 0, 1 and 2 tell
     * SettingsSynchFragmentObserver which value each one handles.
     */
    public final SettingsSynchFragmentObserver lastSyncDateObserver = new SettingsSynchFragmentObserver(this, 0);
    public final SettingsSynchFragmentObserver syncingObserver = new SettingsSynchFragmentObserver(this, 1);
    public final SettingsSynchFragmentObserver uploadObserver = new SettingsSynchFragmentObserver(this, 2);

    /**
     * Package-private so SettingsSynchFragment_MembersInjector in this package can write it; Hilt
     * injects during onAttach, before onCreate reads it.
     */
    @Inject
    ViewModelFactory mViewModelFactory;
    public SettingsSynchViewModel viewModel;

    public TextView lastSyncDateText;
    public View syncProgress;
    public FloatingActionButton syncButton;
    public View dbUploadProgress;
    public FloatingActionButton dbUploadButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The provider scopes the view model to this fragment, so it survives configuration
        // changes and is cleared only when the fragment goes away for good.
        viewModel = new ViewModelProvider(this, mViewModelFactory).get(SettingsSynchViewModel.class);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_settings_synch, container, false);
        lastSyncDateText = view.findViewById(R.id.txtLastSyncDate);
        syncProgress = view.findViewById(R.id.syncProgress);
        syncButton = view.findViewById(R.id.btnSync);
        dbUploadProgress = view.findViewById(R.id.dbUploadProgress);
        dbUploadButton = view.findViewById(R.id.btnDbUpload);
        syncButton.setOnClickListener(this);
        dbUploadButton.setOnClickListener(this);
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bound to the view lifecycle, so observers are removed in onDestroyView and added again
        // with the next view, never twice; each call also creates a fresh last-sync LiveData.
        viewModel.loadLastSyncDate().observe(getViewLifecycleOwner(), lastSyncDateObserver);
        viewModel.loadSyncRunning().observe(getViewLifecycleOwner(), syncingObserver);
        viewModel.uploadStatus.observe(getViewLifecycleOwner(), uploadObserver);
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.btnSync) {
            SyncService.scheduleImmediateSync(requireContext());
        } else if (v.getId() == R.id.btnDbUpload) {
            // setValue runs on the main thread here and notifies even when TRUE is already set, so
            // every tap reaches the switchMap in the view model again.
            viewModel.uploadRequest.setValue(Boolean.TRUE);
        }
    }
}
