/*
 * Shared base for order screens, exposing activation state as LiveData and reading the current
 * order's promo and cart items from the order repository. The activation stream is mapped,
 * observed on the main thread and tracked in a CompositeDisposable. That container is disposed in
 * onCleared after the activation repository is released.
 */
package com.torvifen.fenlevia.self.commons.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvifen.fenlevia.manager.DispatchingCallback;
import com.torvifen.fenlevia.self.commons.repository.ActivationRepository;
import com.torvifen.fenlevia.self.commons.repository.FidelityRepository;
import com.torvifen.fenlevia.self.commons.repository.OrderRepository;

import app.payment2.Discount;
import app.payment2.Promo;
import com.google.common.base.Optional;

import javax.inject.Inject;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class BaseOrderViewModel extends ViewModel {
	@Inject
	protected OrderRepository mCurrentOrderRepository;
	@Inject
	ActivationRepository mActivationRepository;
	@Inject
	FidelityRepository mFidelityRepository;
	public final CompositeDisposable disposables = new CompositeDisposable();

	@Inject
	public BaseOrderViewModel() {
        super();
    }

	public final MutableLiveData loadActivations() {
		MutableLiveData resultWrapper = new MutableLiveData<>();
		// Activations pass through the callback with index 7 before being delivered on the thread
		// from AndroidSchedulers.mainThread().
		Disposable subscription = androidx.fragment.app.l_2.subscribeLiveData(resultWrapper, 8, mActivationRepository.observeActivation().map(new DispatchingCallback(7)).observeOn(AndroidSchedulers.mainThread()));
		disposables.add(subscription);
		return resultWrapper;
	}

	public final Optional<Promo> getCurrentPromo() {
		return mCurrentOrderRepository.getPromo();
	}

	/**
	 * Returns the repository's cart items as an Optional of Discount, read synchronously with no
	 * subscription.
	 */
	public final Optional<Discount> getCurrentOrder() {
		return mCurrentOrderRepository.getCartItems();
	}

	@Override
	public void onCleared() {
		super.onCleared();
		mActivationRepository.release();
		disposables.dispose();
	}
}
