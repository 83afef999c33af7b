package com.torvifen.fenlevia.self.commons.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvifen.fenlevia.sync.repository.SyncRepository;

import javax.inject.Inject;

/**
 * ViewModel for first sync page
 */

public class FirstSyncViewModel extends ViewModel {

	@Inject
	SyncRepository mSyncRepository;

	public final pk.a_2 disposables = new pk.a_2();

	@Inject
	public FirstSyncViewModel() {
		super();
	}

	/**
	 * Client-side sync status, fed into new live data on each call.
	 */
	public final MutableLiveData loadSyncStatus() {
		MutableLiveData resultWrapper = new MutableLiveData<>();
		vk.k_2 subscription = androidx.fragment.app.l_2.j(resultWrapper, 10, mSyncRepository.observeClientStatus().m(ok.a_2.a()));
		disposables.a(subscription);
		return resultWrapper;
	}

	/**
	 * Server-side sync status, kept apart from the client status.
	 */
	public final MutableLiveData loadSyncDetails() {
		MutableLiveData resultWrapper = new MutableLiveData<>();
		vk.k_2 subscription = androidx.fragment.app.l_2.j(resultWrapper, 11, mSyncRepository.observeServerStatus().m(ok.a_2.a()));
		disposables.a(subscription);
		return resultWrapper;
	}

	/**
	 * Observers are released only after the subscriptions feeding them are disposed.
	 */
	@Override
	public final void onCleared() {
		super.onCleared();
		disposables.d();
		mSyncRepository.releaseObservers();
	}
}
