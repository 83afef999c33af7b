/*
 * Supplies the header area with restaurant display data from the layout repository, one LiveData
 * per stream. Each stream is observed on the main thread, and all subscriptions share one
 * CompositeDisposable. The class can also clear the current order's cart. onCleared disposes the
 * subscriptions and unregisters the layout repository's receiver.
 */
package com.torvifen.fenlevia.self.commons.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvifen.fenlevia.self.commons.repository.LayoutRepository;
import com.torvifen.fenlevia.self.commons.repository.OrderRepository;

import javax.inject.Inject;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class HeaderViewModel extends ViewModel {
	@Inject
	LayoutRepository mSettingsRepository;
	@Inject
	OrderRepository mCurrentOrderRepository;
	public final CompositeDisposable disposables = new CompositeDisposable();

	@Inject
	public HeaderViewModel() {
        super();
    }

	public final MutableLiveData loadHeaderSettings() {
		MutableLiveData resultWrapper = new MutableLiveData<>();
		Disposable subscription = androidx.fragment.app.l_2.subscribeLiveData(resultWrapper, 14, mSettingsRepository.observeRestaurantHeader().observeOn(AndroidSchedulers.mainThread()));
		disposables.add(subscription);
		return resultWrapper;
	}

	/**
	 * The method names do not match the streams they return. This one exposes
	 * observeRestaurantLogo, and each call makes a new subscription.
	 */
	public final MutableLiveData loadFooterSettings() {
		Disposable subscription;
		MutableLiveData resultWrapper = new MutableLiveData<>();
		subscription = androidx.fragment.app.l_2.subscribeLiveData(resultWrapper, 15, mSettingsRepository.observeRestaurantLogo().observeOn(AndroidSchedulers.mainThread()));
		disposables.add(subscription);
		return resultWrapper;
	}

	/**
	 * Exposes observeRestaurantName, not a logo stream.
	 */
	public final MutableLiveData loadLogoSettings() {
		MutableLiveData resultWrapper = new MutableLiveData<>();
		Disposable subscription = androidx.fragment.app.l_2.subscribeLiveData(resultWrapper, 12, mSettingsRepository.observeRestaurantName().observeOn(AndroidSchedulers.mainThread()));
		disposables.add(subscription);
		return resultWrapper;
	}

	/**
	 * Exposes observeRestaurantPayoffText.
	 */
	public final MutableLiveData loadThemeSettings() {
		MutableLiveData resultWrapper = new MutableLiveData<>();
		Disposable subscription = androidx.fragment.app.l_2.subscribeLiveData(resultWrapper, 13, mSettingsRepository.observeRestaurantPayoffText().observeOn(AndroidSchedulers.mainThread()));
		disposables.add(subscription);
		return resultWrapper;
	}

	/**
	 * Clears the cart synchronously through the order repository, with no subscription involved.
	 */
	public final void refreshCurrentOrder() {
		mCurrentOrderRepository.clearCart();
	}

	@Override
	public final void onCleared() {
		super.onCleared();
		// Only the layout repository's receiver is unregistered here; the order repository is left
		// as it is.
		disposables.dispose();
		mSettingsRepository.unregisterReceiver();
	}
}
