/*
 * Serves an order summary screen with two streams: the current order and the restaurant cover
 * setting. Each is delivered on the main thread into a new MutableLiveData.
 * mCurrentOrderRepository and disposables come from BaseOrderViewModel, and cleanup adds the
 * settings repository unregistration.
 */
package com.torvifen.fenlevia.self.commons.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.torvifen.fenlevia.self.commons.repository.ActivationRepository;
import com.torvifen.fenlevia.self.commons.repository.LayoutRepository;
import com.google.common.base.Optional;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class OrderSummaryViewModel extends BaseOrderViewModel {

    @Inject
    ActivationRepository mActivationRepository;

    @Inject
    LayoutRepository mSettingsRepository;

    @Inject
    public OrderSummaryViewModel() {
        super();
    }


    public final MutableLiveData loadOrder() {
        MutableLiveData v2 = new MutableLiveData<>();
        // Each call adds its own subscription to the inherited disposables, so calling twice keeps
        // two live subscriptions.
        Disposable subscription = androidx.fragment.app.l_2.subscribeLiveData(v2, 7, mCurrentOrderRepository
            .getOrder()
            .observeOn(AndroidSchedulers.mainThread())
        );
        disposables.add(subscription);
        return v2;
    }


    /**
     * Backed by the restaurant cover stream; the LiveData carries Optional strings.
     */
    public final LiveData<Optional<String>> loadLayoutSettings() {
        MutableLiveData v2 = new MutableLiveData<Optional<String>>();
        Disposable subscription = androidx.fragment.app.l_2.subscribeLiveData(v2, 8, mSettingsRepository
            .observeRestaurantCover()
            .observeOn(AndroidSchedulers.mainThread())
        );
        disposables.add(subscription);
        return v2;
    }

    @Override
    public final void onCleared() {
        // Base cleanup runs first, then the settings repository stops receiving.
        super.onCleared();
        mSettingsRepository.unregisterReceiver();
    }
}
