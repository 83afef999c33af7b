/*
 * Lets the screen follow the current order and set its placeholder text, both through the injected
 * order repository. observeOrder subscribes to the repository's order stream, moves results to the
 * main thread and registers the subscription in the disposables inherited from BaseOrderViewModel.
 */
package com.torvifen.fenlevia.totem.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.torvifen.fenlevia.self.commons.repository.OrderRepository;
import com.torvifen.fenlevia.self.commons.viewmodel.BaseOrderViewModel;
import com.torvifen.fenlevia.totem.repository.PlaceholderConfigurationRepository;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.ConsumerSingleObserver;

import javax.inject.Inject;

public class PlaceholderViewModel extends BaseOrderViewModel {

    @Inject
    OrderRepository mCurrentOrderRepository;

    @Inject
    PlaceholderConfigurationRepository mPlaceholderConfigurationRepository;

    // CONSTRUCTOR

    @Inject
    public PlaceholderViewModel() {
    }

    // PUBLIC METHODS

    public final MutableLiveData observeOrder() {
        // Each call creates a new LiveData with its own subscription, which keeps emitting for as
        // long as the repository's order Observable does.
        MutableLiveData liveData = new MutableLiveData<>();

        Observable observeOrder = mCurrentOrderRepository.getOrder();

        io.reactivex.disposables.Disposable subscription = androidx.fragment.app.l_2.subscribeLiveData(liveData, 5,
                observeOrder.observeOn(AndroidSchedulers.mainThread()));

        disposables.add(subscription);

        return liveData;
    }


    public final void setPlaceholder(String placeholder) {
        mCurrentOrderRepository.setOrderPlaceholder(placeholder);
    }

    @Override
    public final void onCleared() {
        // Only defers to BaseOrderViewModel; no extra cleanup is done here.
        super.onCleared();
    }
}
