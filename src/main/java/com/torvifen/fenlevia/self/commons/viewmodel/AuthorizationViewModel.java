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

/**
 * ViewModel for operator authorization
 */

public class AuthorizationViewModel extends ViewModel {

	@Inject
	OperatorRepository mOperatorRepository;
	@Inject
	UserRepository mUserRepository;

	public final pk.a_2 disposables = new pk.a_2();

	@Inject
	public AuthorizationViewModel() {
		super();
	}

	/**
	 * Live data with the current operator; a new subscription is made on every call.
	 */
	public final MutableLiveData loadOperators() {
		MutableLiveData resultWrapper = new MutableLiveData<>();
		vk.k_2 subscription = androidx.fragment.app.l_2.j(resultWrapper, 7, mOperatorRepository.observeOperator().m(ok.a_2.a()));
		disposables.a(subscription);
		return resultWrapper;
	}

	public final MutableLiveData loadUsers() {
		MutableLiveData resultWrapper = new MutableLiveData<>();
		// Asks for paged results that carry the last update.
		UserFilterImpl filter = new UserFilterImpl();
		Boolean enabled = Boolean.TRUE;
		filter.paged = enabled;
		filter.lastUpdate = enabled;
		// Only username and password are requested.
		FieldSelection fields = new FieldSelection();
		fields.put("username", enabled);
		fields.put("password", enabled);
		SortOrder sort = new SortOrder();
		// Users come back sorted by username in ascending order.
		sort.put("username", 1);
		vk.k_2 subscription = androidx.fragment.app.l_2.j(resultWrapper, 6, mUserRepository.loadUsers(filter, fields, sort).m(ok.a_2.a()));
		disposables.a(subscription);
		return resultWrapper;
	}

	/**
	 * Stores the chosen operator in the operator repository.
	 */
	public final void saveOperator(User operator) {
		mOperatorRepository.setOperator(operator);
	}

	/**
	 * Disposes subscriptions first, then unregisters both repositories.
	 */
	@Override
	public final void onCleared() {
		super.onCleared();
		disposables.d();
		mUserRepository.unregisterReceiver();
		mOperatorRepository.unregisterReceiver();
	}
}
