/*
 * Backs operator authorization. It exposes the current operator and a filtered user list as
 * LiveData fed by repository streams observed on the main thread. It also writes the chosen
 * operator straight to the operator repository. All subscriptions share one CompositeDisposable
 * that onCleared disposes before unregistering both repositories' receivers.
 */
package com.torvifen.fenlevia.self.commons.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvifen.fenlevia.bl.managment.entity.User;
import com.torvifen.fenlevia.bl.managment.entity.impl.UserFilterImpl;
import com.torvifen.fenlevia.self.commons.repository.OperatorRepository;
import com.torvifen.fenlevia.self.commons.repository.UserRepository;

import query.FieldSelection;
import query.SortOrder;

import javax.inject.Inject;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * ViewModel for operator authorization
 */

public class AuthorizationViewModel extends ViewModel {

	@Inject
	OperatorRepository mOperatorRepository;
	@Inject
	UserRepository mUserRepository;

	public final CompositeDisposable disposables = new CompositeDisposable();

	@Inject
	public AuthorizationViewModel() {
		super();
	}

	public final MutableLiveData loadOperators() {
		MutableLiveData resultWrapper = new MutableLiveData<>();
		// Each call creates a new LiveData and subscription, so callers should keep the returned
		// object rather than call this again per observer.
		Disposable subscription = androidx.fragment.app.l_2.subscribeLiveData(resultWrapper, 7, mOperatorRepository.observeOperator().observeOn(AndroidSchedulers.mainThread()));
		disposables.add(subscription);
		return resultWrapper;
	}

	public final MutableLiveData loadUsers() {
		MutableLiveData resultWrapper = new MutableLiveData<>();
		// Asks for live, active users only.
		UserFilterImpl filter = new UserFilterImpl();
		Boolean enabled = Boolean.TRUE;
		filter.live = enabled;
		filter.active = enabled;
		// Only username and password are requested. The same Boolean.TRUE instance marks each
		// selected field.
		FieldSelection fields = new FieldSelection();
		fields.put("username", enabled);
		fields.put("password", enabled);
		SortOrder sort = new SortOrder();
		// Results are ordered on username with order value 1.
		sort.put("username", 1);
		Disposable subscription = androidx.fragment.app.l_2.subscribeLiveData(resultWrapper, 6, mUserRepository.loadUsers(filter, fields, sort).observeOn(AndroidSchedulers.mainThread()));
		disposables.add(subscription);
		return resultWrapper;
	}

	/**
	 * Synchronous and on the caller's thread, with no subscription to dispose.
	 */
	public final void saveOperator(User operator) {
		mOperatorRepository.setOperator(operator);
	}

	@Override
	public final void onCleared() {
		super.onCleared();
		disposables.dispose();
		mUserRepository.unregisterReceiver();
		mOperatorRepository.unregisterReceiver();
	}
}
