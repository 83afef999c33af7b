package com.torvifen.fenlevia.totem.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvifen.fenlevia.bl.postazioni.entity.Workstation;
import com.torvifen.fenlevia.bl.postazioni.entity.impl.WorkstationFilterImpl;
import com.torvifen.fenlevia.storage.StorageHandle;
import com.torvifen.fenlevia.totem.repository.WorkstationRepository;

import javax.inject.Inject;

import service.ServiceException;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * View model for the workstation list. Every write goes straight to StorageHandle, and a
 * ServiceException is caught without being reported, so callers get no signal when a save fails.
 */
public class SettingsWorkstationsViewModel extends ViewModel {

    @Inject
    WorkstationRepository mWorkstationRepository;

    public final CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    public SettingsWorkstationsViewModel() {}

    /**
     * Loads a list of all live workstations
     * @return a liveData which contains the list of live workstations
     */
    public final MutableLiveData getActiveWorkstations() {
        MutableLiveData data = new MutableLiveData<>();
        WorkstationFilterImpl filterdevice = new WorkstationFilterImpl();
        // Only the live flag is filtered, so inactive workstations are included in the list.
        filterdevice.live = Boolean.TRUE;
        disposables.add(mWorkstationRepository.loadWorkstations(filterdevice)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ListLiveDataConsumer(data, 6))
        );
        return data;
    }

    /**
     * Stores the workstation
     * @param workstation the workstation to store
     */
    public final void persistWorkstation(final Workstation workstation) {
        try {
            StorageHandle.getInstance().saveWorkstation(workstation);
        } catch (ServiceException e) {
            // storage failures are ignored
        }
    }

    /**
     * Sets the Active field to False and stores the workstation
     * @param workstation the workstation to deactivate
     */
    public final void deactivateWorkstation(final Workstation workstation) {
        try {
            // The flag is set on the caller's object before saving, so it stays changed in memory
            // even if the save fails.
            workstation.setActive(Boolean.FALSE);
            StorageHandle.getInstance().saveWorkstation(workstation);
        } catch (ServiceException e) {
            // storage failures are ignored
        }
    }

    /**
     * Stops live field and clock and then stores the workstation
     * @param workstation the workstation to dismiss
     */
    public final void stopLiveWorkstation(final Workstation workstation) {
        try {
            // Stopping a workstation keeps it in storage, marked not live with its clock cleared.
            workstation.setLive(Boolean.FALSE);
            workstation.setClock(null);
            StorageHandle.getInstance().saveWorkstation(workstation);
        } catch (ServiceException e) {
            // storage failures are ignored
        }
    }

    /**
     * Set Active field to True and then stores the workstation
     * @param workstation the workstation to activate
     */
    public final void activateWorkstation(final Workstation workstation) {
        try {
            // Like deactivation, the flag stays set on the caller's object even if the save fails.
            workstation.setActive(Boolean.TRUE);
            StorageHandle.getInstance().saveWorkstation(workstation);
        } catch (ServiceException e) {
            // storage failures are ignored
        }
    }

    /**
     * Stores the workstation
     * @param workstation the workstation to store
     */
    public final void storeWorkstation(final Workstation workstation) {
        try {
            StorageHandle.getInstance().saveWorkstation(workstation);
        } catch (ServiceException e) {
            // storage failures are ignored
        }
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        this.disposables.dispose();
        this.mWorkstationRepository.stopListening();
    }
}
