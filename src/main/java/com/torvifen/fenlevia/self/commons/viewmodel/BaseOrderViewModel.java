package com.torvifen.fenlevia.self.commons.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvifen.fenlevia.manager.DispatchingCallback;
import com.torvifen.fenlevia.self.commons.repository.ActivationRepository;
import com.torvifen.fenlevia.self.commons.repository.FidelityRepository;
import com.torvifen.fenlevia.self.commons.repository.OrderRepository;

import cart.Cart;
import app.payment2.Promo;
import data.Resource;

import javax.inject.Inject;

public class BaseOrderViewModel extends ViewModel {
	@Inject
	protected OrderRepository mCurrentOrderRepository;
	@Inject
	ActivationRepository mActivationRepository;
	@Inject
	FidelityRepository mFidelityRepository;
	public final pk.a_2 disposables = new pk.a_2();

	@Inject
	public BaseOrderViewModel() {
        super();
    }

	public final MutableLiveData loadActivations() {
		MutableLiveData resultWrapper = new MutableLiveData<>();
		// Activations pass through the callback with index 7 before being delivered on the thread
		// from ok.a_2.a().
		vk.k_2 subscription = androidx.fragment.app.l_2.j(resultWrapper, 8, mActivationRepository.observeActivation().l(new DispatchingCallback(7)).m(ok.a_2.a()));
		disposables.a(subscription);
		return resultWrapper;
	}

	/**
	 * Reads the promo straight from the order repository, with no subscription.
	 */
	public final Resource<Promo> getCurrentPromo() {
		return mCurrentOrderRepository.getPromo();
	}

	public final Resource<Cart> getCurrentOrder() {
		return mCurrentOrderRepository.getCartItems();
	}

	/**
	 * Left open to overriding; subclasses should call super so activation is released and
	 * subscriptions are disposed.
	 */
	@Override
	public void onCleared() {
		super.onCleared();
		mActivationRepository.release();
		disposables.d();
	}
}
