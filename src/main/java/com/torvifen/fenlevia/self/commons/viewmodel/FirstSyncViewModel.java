/*
 * Feeds the first sync page two LiveData objects: the repository's sync status stream and its
 * sync-running stream. Both are observed on the main thread and tracked in one
 * CompositeDisposable. onCleared disposes that container and then releases the sync repository's
 * observers.
 */
package com.torvifen.fenlevia.self.commons.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvifen.fenlevia.sync.repository.SyncRepository;

import javax.inject.Inject;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * ViewModel for first sync page
 */

public class FirstSyncViewModel extends ViewModel {

	@Inject
	SyncRepository mSyncRepository;

	public final CompositeDisposable disposables = new CompositeDisposable();

	@Inject
	public FirstSyncViewModel() {
		super();
	}

	public final MutableLiveData loadSyncStatus() {
		MutableLiveData resultWrapper = new MutableLiveData<>();
		Disposable subscription = androidx.fragment.app.l_2.subscribeLiveData(resultWrapper, 10, mSyncRepository.observeSyncStatus().observeOn(AndroidSchedulers.mainThread()));
		disposables.add(subscription);
		return resultWrapper;
	}

	/**
	 * Despite the name, this exposes observeSyncRunning, not a separate details stream.
	 */
	public final MutableLiveData loadSyncDetails() {
		MutableLiveData resultWrapper = new MutableLiveData<>();
		Disposable subscription = androidx.fragment.app.l_2.subscribeLiveData(resultWrapper, 11, mSyncRepository.observeSyncRunning().observeOn(AndroidSchedulers.mainThread()));
		disposables.add(subscription);
		return resultWrapper;
	}

	@Override
	public final void onCleared() {
		super.onCleared();
		disposables.dispose();
		// Releasing the observers after disposal means no subscription remains on the repository
		// streams when they are dropped.
		mSyncRepository.releaseObservers();
	}
}
