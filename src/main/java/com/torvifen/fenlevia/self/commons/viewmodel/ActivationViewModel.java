/*
 * Drives the license activation screen from injected repositories. Three input LiveData fields
 * (credentials, activation code and sales point) each feed a switchMap through an
 * ActivationLoader, so each derived LiveData follows whichever source that loader returned for the
 * latest input. The activate and load methods each start an RxJava subscription that delivers on
 * the main thread into a fresh MutableLiveData. Each subscription is added to one shared
 * CompositeDisposable, and onCleared disposes all of them before releasing the repositories.
 */
package com.torvifen.fenlevia.self.commons.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.torvifen.fenlevia.bl.service.entity.Activation;
import com.torvifen.fenlevia.bl.service.entity.Credentials;
import com.torvifen.fenlevia.bl.service.entity.License;
import com.torvifen.fenlevia.bl.service.entity.SalesPoint;
import com.torvifen.fenlevia.bl.service.entity.enumeration.DeviceType;
import com.torvifen.fenlevia.bl.util.entity.enumeration.AppType;
import com.torvifen.fenlevia.self.commons.repository.AccessTokenRepository;
import com.torvifen.fenlevia.self.commons.repository.ActivateLicenseTask;
import com.torvifen.fenlevia.self.commons.repository.ActivationRepository;
import com.torvifen.fenlevia.self.commons.repository.LicenseRepository;
import com.torvifen.fenlevia.self.commons.repository.SalesPointRepository;
import com.torvifen.fenlevia.sync.repository.SyncRepository;

import com.google.common.base.Optional;

import javax.inject.Inject;
import javax.inject.Named;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.Single;

public class ActivationViewModel extends ViewModel {

    @Inject
    SalesPointRepository mSalesPointRepository;
    @Inject
    ActivationRepository mActivationRepository;
    @Inject
    LicenseRepository mLicenseRepository;
    @Inject
    AccessTokenRepository mAccessTokenRepository;
    @Inject
    @Named("appType")
    AppType mAppType;
    @Inject
    SyncRepository mSyncRepository;

    public final MutableLiveData<Credentials> credentials = new MutableLiveData<>();
    /**
     * switchMap runs the loader each time credentials gets a new value and forwards only the
     * newest returned LiveData. Nothing loads until the derived LiveData has an active observer.
     */
    public final LiveData credentialsLiveData = Transformations.switchMap(credentials, new ActivationLoader(this, 0));

    public final MutableLiveData<String> activationCode = new MutableLiveData<>();
    public final LiveData activationCodeLiveData = Transformations.switchMap(activationCode, new ActivationLoader(this, 1));

    public final MutableLiveData<SalesPoint> salesPoint = new MutableLiveData<>();
    public final LiveData salesPointLiveData = Transformations.switchMap(salesPoint, new ActivationLoader(this, 2));

    public final CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    public ActivationViewModel() {
        super();
    }

    /**
     * Each call starts its own activation and returns a new LiveData. Only a successful result is
     * passed to the value consumer, so a failed activation never sets a value on the returned
     * LiveData.
     */
    public final MutableLiveData activate(License license, SalesPoint salesPoint) {
        MutableLiveData resultWrapper = new MutableLiveData<>();
        ActivationRepository repository = mActivationRepository;
        // AppType.SELF_ORDER maps to DeviceType.SELF_MENU, and every other app type maps to
        // DeviceType.KIOSK.
        DeviceType type = mAppType.compareTo(AppType.SELF_ORDER) == 0 ? DeviceType.SELF_MENU : DeviceType.KIOSK;
        // The task runs on the IO scheduler, and its result is observed on the main thread so it
        // can be written to the LiveData there.
        Disposable subscription = Single.create(new ActivateLicenseTask(repository, salesPoint, type, license)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LiveDataValueConsumer(resultWrapper, 5), Functions.ON_ERROR_MISSING);
        disposables.add(subscription);
        return resultWrapper;
    }

    public final LiveData<Optional<Activation>> loadActivation() {
        MutableLiveData<Optional<Activation>> resultWrapper = new MutableLiveData<>();
        // Repeated calls stack separate subscriptions, and each one stays live until onCleared
        // disposes the shared container.
        Disposable subscription = androidx.fragment.app.l_2.subscribeLiveData(resultWrapper, 1, mActivationRepository.observeActivation().observeOn(AndroidSchedulers.mainThread()));
        disposables.add(subscription);
        return resultWrapper;
    }

    public final MutableLiveData loadSyncState() {
        MutableLiveData resultWrapper = new MutableLiveData<>();
        Disposable subscription = androidx.fragment.app.l_2.subscribeLiveData(resultWrapper, 0, mSyncRepository.observeSyncStatus().observeOn(AndroidSchedulers.mainThread()));
        disposables.add(subscription);
        return resultWrapper;
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // Subscriptions are disposed first so no stream writes into a LiveData after the
        // repositories release their observers.
        disposables.dispose();
        mActivationRepository.release();
        mSyncRepository.releaseObservers();
    }
}
