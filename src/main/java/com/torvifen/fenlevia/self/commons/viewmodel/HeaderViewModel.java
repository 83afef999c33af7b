package com.torvifen.fenlevia.self.commons.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvifen.fenlevia.self.commons.repository.LayoutRepository;
import com.torvifen.fenlevia.self.commons.repository.OrderRepository;

import javax.inject.Inject;

public class HeaderViewModel extends ViewModel {
	@Inject
	LayoutRepository mSettingsRepository;
	@Inject
	OrderRepository mCurrentOrderRepository;
	public final pk.a_2 disposables = new pk.a_2();

	@Inject
	public HeaderViewModel() {
        super();
    }

	/**
	 * Each loader maps to a different repository stream; method names do not always match the
	 * stream they read, so go by the observe call.
	 */
	public final MutableLiveData loadHeaderSettings() {
		MutableLiveData resultWrapper = new MutableLiveData<>();
		vk.k_2 subscription = androidx.fragment.app.l_2.j(resultWrapper, 14, mSettingsRepository.observeRestaurantHeader().m(ok.a_2.a()));
		disposables.a(subscription);
		return resultWrapper;
	}

	/**
	 * Reads the restaurant logo stream.
	 */
	public final MutableLiveData loadFooterSettings() {
		vk.k_2 subscription;
		MutableLiveData resultWrapper = new MutableLiveData<>();
		subscription = androidx.fragment.app.l_2.j(resultWrapper, 15, mSettingsRepository.observeRestaurantLogo().m(ok.a_2.a()));
		disposables.a(subscription);
		return resultWrapper;
	}

	/**
	 * Reads the restaurant name stream.
	 */
	public final MutableLiveData loadLogoSettings() {
		MutableLiveData resultWrapper = new MutableLiveData<>();
		vk.k_2 subscription = androidx.fragment.app.l_2.j(resultWrapper, 12, mSettingsRepository.observeRestaurantName().m(ok.a_2.a()));
		disposables.a(subscription);
		return resultWrapper;
	}

	/**
	 * Reads the payoff text stream.
	 */
	public final MutableLiveData loadThemeSettings() {
		MutableLiveData resultWrapper = new MutableLiveData<>();
		vk.k_2 subscription = androidx.fragment.app.l_2.j(resultWrapper, 13, mSettingsRepository.observeRestaurantPayoffText().m(ok.a_2.a()));
		disposables.a(subscription);
		return resultWrapper;
	}

	/**
	 * Refreshing here means emptying the cart of the current order.
	 */
	public final void refreshCurrentOrder() {
		mCurrentOrderRepository.clearCart();
	}

	/**
	 * The order repository is not released here, only the settings receiver.
	 */
	@Override
	public final void onCleared() {
		super.onCleared();
		disposables.d();
		mSettingsRepository.unregisterReceiver();
	}
}
