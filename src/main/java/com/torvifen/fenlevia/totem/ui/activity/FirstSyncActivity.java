/*
 * Hosts the first synchronisation screen. onCreate obtains FirstSyncViewModel through the injected
 * factory and attaches syncObserver to its sync-status LiveData and timeObserver to its
 * sync-details LiveData, both bound to this activity's lifecycle.
 */
package com.torvifen.fenlevia.totem.ui.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.torvifen.fenlevia.self.commons.viewmodel.FirstSyncViewModel;
import com.torvifen.fenlevia.self.commons.viewmodel.factory.ViewModelFactory;
import com.torvifen.fenlevia.totem.R;

import java.util.Date;

import javax.inject.Inject;

import com.google.common.base.Optional;

public class FirstSyncActivity extends HiltFirstSyncActivity {
    public static final int INITIAL_STATE;

    public FirstSyncViewModel viewModel;
    public Optional<Date> dateResult;
    @Inject
    ViewModelFactory mViewModelFactory;

    /**
     * One observer class serves both streams; the two instances differ only in the int argument.
     */
    public final FirstSyncStateObserver syncObserver = new FirstSyncStateObserver(this, 0);
    public final FirstSyncStateObserver timeObserver = new FirstSyncStateObserver(this, 1);

    @Override
    public final void onCreate( Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        setContentView(R.layout.activity_first_sync);

        FirstSyncViewModel fistSyncVM = new ViewModelProvider(this, mViewModelFactory).get(FirstSyncViewModel.class);

        // Kept in a public field so the view model stays reachable after onCreate returns.
        viewModel = fistSyncVM;
        fistSyncVM.loadSyncStatus().observe(this, this.syncObserver);
        viewModel.loadSyncDetails().observe(this, this.timeObserver);
    }

    static {
        INITIAL_STATE = 0;
    }
}
