package com.torvifen.fenlevia.self.commons.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.torvifen.fenlevia.self.commons.repository.ActivationRepository;
import com.torvifen.fenlevia.self.commons.repository.LayoutRepository;
import optional.Resource;
import schedulers.UiSchedulers;
import subscription.Subscription;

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


    /**
     * The order subscription is kept in the inherited disposables so clearing the view model ends
     * it.
     */
    public final MutableLiveData loadOrder() {
        MutableLiveData v2 = new MutableLiveData<>();
        Subscription subscription = android.support.v4.media.a_2.i(v2, 7, mCurrentOrderRepository
            .getOrder()
            .observeOn(UiSchedulers.mainThread())
        );
        disposables.add(subscription);
        return v2;
    }


    /**
     * The layout value shown on the summary comes from the restaurant cover stream.
     */
    public final LiveData<Resource<String>> loadLayoutSettings() {
        MutableLiveData v2 = new MutableLiveData<Resource<String>>();
        Subscription subscription = android.support.v4.media.a_2.i(v2, 8, mSettingsRepository
            .observeRestaurantCover()
            .observeOn(UiSchedulers.mainThread())
        );
        disposables.add(subscription);
        return v2;
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // Only the settings receiver is unregistered here; the rest is left to the base class.
        mSettingsRepository.unregisterReceiver();
    }
}
