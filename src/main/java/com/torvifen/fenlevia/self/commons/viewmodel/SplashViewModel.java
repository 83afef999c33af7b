/*
 * Feeds the splash screen three streams: the account, the activation and the sync status. Each is
 * moved to the main thread and written into its own new MutableLiveData. Every subscription is
 * kept in disposables. onCleared disposes them, then releases the activation repository and the
 * sync repository's observers.
 */
package com.torvifen.fenlevia.self.commons.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvifen.fenlevia.bl.service.entity.Activation;
import com.torvifen.fenlevia.self.commons.repository.AccountRepository;
import com.torvifen.fenlevia.self.commons.repository.ActivationRepository;
import com.torvifen.fenlevia.sync.repository.SyncRepository;
import io.reactivex.disposables.CompositeDisposable;
import com.google.common.base.Optional;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class SplashViewModel extends ViewModel {

    /**
     * Each load call adds one subscription, so calling a loader twice keeps two live subscriptions
     * until onCleared.
     */
    public final CompositeDisposable disposables;

    @Inject
    ActivationRepository mActivationRepository;

    @Inject
    SyncRepository mSyncRepository;

    @Inject
    AccountRepository mAccountRepository;


    @Inject
    public SplashViewModel() {
        // The injected fields are still unset here, so only disposables is created.
        this.disposables = new CompositeDisposable();

    }

    public final MutableLiveData loadAccount() {
        final MutableLiveData result = new MutableLiveData<>();

        // The account and client status subscriptions are both tracked in disposables.
        Disposable subscription = androidx.fragment.app.l_2.subscribeLiveData(result, 1, mAccountRepository
            .getAccount()
            .observeOn(AndroidSchedulers.mainThread())
        );

        this.disposables.add(subscription);
        return result;
    }

    public final LiveData<Optional<Activation>> loadActivation() {
        // The LiveData is typed as Optional, so observers receive an absent activation as a value.
        final MutableLiveData<Optional<Activation>> result = new MutableLiveData<>();
        Disposable subscription = androidx.fragment.app.l_2.subscribeLiveData(result, 29,
            mActivationRepository.observeActivation()
                .observeOn(AndroidSchedulers.mainThread())
        );

        disposables.add(subscription);

        return result;
    }

    public final MutableLiveData loadClientStatus() {
        MutableLiveData result = new MutableLiveData<>();
        Disposable subscription = androidx.fragment.app.l_2.subscribeLiveData(result, 0, mSyncRepository
                        .observeSyncStatus()
                        .observeOn(AndroidSchedulers.mainThread())
        );
        this.disposables.add(subscription);
        return result;
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // Subscriptions are disposed before the repositories release their resources, so nothing
        // writes into these LiveData objects afterwards.
        disposables.clear();
        mActivationRepository.release();
        mSyncRepository.releaseObservers();
    }
}
