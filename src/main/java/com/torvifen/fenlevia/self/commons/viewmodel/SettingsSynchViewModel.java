/*
 * Feeds the synchronization settings screen. The last sync date is read once into a fresh
 * LiveData. The sync-running flag is bridged from an Rx stream observed on the main thread. The
 * upload status is switched to a new source on every upload request. Rx subscriptions collect in
 * disposables, and onCleared disposes them and then releases the repository's observers.
 */
package com.torvifen.fenlevia.self.commons.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.torvifen.fenlevia.bl.util.entity.enumeration.AppType;
import com.torvifen.fenlevia.manager.ActivationManager;
import com.torvifen.fenlevia.self.commons.repository.UploadDBRepository;
import com.torvifen.fenlevia.sync.bl.SyncStatusManager;
import com.torvifen.fenlevia.sync.repository.SyncRepository;

import javax.inject.Inject;
import javax.inject.Named;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Settings, synchronization screen: the last sync date, whether a sync is running, and the upload of
 * the database (each upload request gives the live status of that upload).
 */
public class SettingsSynchViewModel extends ViewModel {

    @Inject
    SyncRepository mSyncRepository;

    @Inject
    UploadDBRepository mUploadDBRepository;

    @Inject
    ActivationManager mActivationManager;

    @Inject
    @Named("appType")
    AppType mAppType;

    public final CompositeDisposable disposables = new CompositeDisposable();

    public final MutableLiveData<Boolean> uploadRequest = new MutableLiveData<>();

    /**
     * switchMap drops the previous request's status source each time uploadRequest changes, so
     * observers follow only the latest upload; ViewModelActionFunction with kind 1 builds that
     * source.
     */
    public final LiveData uploadStatus = Transformations.switchMap(uploadRequest, new ViewModelActionFunction(this, 1));

    @Inject
    public SettingsSynchViewModel() {
    }

    /**
     * Holds the value read at call time; it does not update when a later sync finishes.
     */
    public final MutableLiveData loadLastSyncDate() {
        MutableLiveData lastSyncDate = new MutableLiveData<>();
        lastSyncDate.setValue(SyncStatusManager.getInstance().getLastSyncDate());
        return lastSyncDate;
    }

    public final MutableLiveData loadSyncRunning() {
        MutableLiveData syncing = new MutableLiveData<>();
        // Every call adds another subscription to disposables, and each one stays open until
        // onCleared.
        disposables.add(androidx.fragment.app.l_2.subscribeLiveData(syncing, 11, mSyncRepository.observeSyncRunning().observeOn(AndroidSchedulers.mainThread())));
        return syncing;
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        disposables.dispose();
        // Runs after the Rx subscriptions are disposed, so no subscription from this view model is
        // left when the repository drops its observers.
        mSyncRepository.releaseObservers();
    }

    public enum UploadStatus {
        IN_PROGRESS,
        SUCCESS,
        FAILURE
    }
}
