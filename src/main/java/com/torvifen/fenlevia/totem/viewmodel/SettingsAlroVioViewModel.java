/*
 * Backs a device settings screen by relaying calls to two injected repositories: a builder
 * repository whose work is keyed by an observer id string, and a device repository that streams
 * stored devices. A caller gets an id from createObserverId or registers one with createObserver,
 * fills the session through the setters and then calls buildAlroVio to run setup. Each read method
 * returns a new MutableLiveData fed by an Rx stream that is observed on the main thread. Their
 * subscriptions go into the shared disposables, which onCleared disposes before unregistering the
 * device repository's receivers.
 */
package com.torvifen.fenlevia.totem.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.common.base.Optional;
import com.torvifen.fenlevia.bl.payment.device.entity.AlroVio;
import com.torvifen.fenlevia.bl.payment.device.entity.AlroVioFilter;
import com.torvifen.fenlevia.bl.payment.device.entity.impl.AlroVioFilterImpl;
import com.torvifen.fenlevia.bl.payment.entity.enumeration.PaymentType;
import com.torvifen.fenlevia.self.commons.repository.AlroVioRepository;
import com.torvifen.fenlevia.totem.repository.AlroVioBuilderRepository;

import com.torvifen.fenlevia.bl.payment.device.entity.AlroVioModelDescription;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class SettingsAlroVioViewModel extends ViewModel {

    /**
     * Holds the subscriptions opened by the LiveData getters so that onCleared can end them all
     * with one call.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Inject AlroVioRepository mAlroVioRepository;
    @Inject AlroVioBuilderRepository mAlroVioBuilderRepository;

    @Inject
    public SettingsAlroVioViewModel() {
    }

    public final void initAlroVio(String idObserver) {
        mAlroVioBuilderRepository.initAlroVio(idObserver);
    }

    /**
     * Each call opens a new subscription and returns a new LiveData, so calling this repeatedly
     * keeps adding subscriptions until onCleared runs.
     */
    public final MutableLiveData<Optional<AlroVio>> getAlroVio(String idObserver) {
        final MutableLiveData<Optional<AlroVio>> alroVio = new MutableLiveData<>();
        disposables.add(mAlroVioBuilderRepository.getAlroVio(idObserver).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(alroVio::setValue));

        return alroVio;
    }

    public final MutableLiveData<List<AlroVio>> getLiveAlroVio(String id) {
        final MutableLiveData<List<AlroVio>> liveAlroVio = new MutableLiveData<>();
        // The filter holds a one-element id array with the given id and asks for live results; the
        // query passes a null sort order.
        final AlroVioFilter alroVioFilter =
                new AlroVioFilterImpl().setId(new String[]{id}).setLive(true);
        disposables.add(mAlroVioRepository.<AlroVio>observeDevices(alroVioFilter, null).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(liveAlroVio::setValue));

        return liveAlroVio;
    }

    public final MutableLiveData<List<AlroVioModelDescription>> getPaymentDevices() {
        final MutableLiveData<List<AlroVioModelDescription>> livePaymentDevices = new MutableLiveData<>();
        // A BehaviorSubject replays its latest list, so a list pushed before the main-thread
        // subscription below is made still reaches the LiveData.
        BehaviorSubject<List<AlroVioModelDescription>> models = BehaviorSubject.create();
        AlroVioRepository.ModelDescriptionObserver modelObserver = new AlroVioRepository.ModelDescriptionObserver(mAlroVioRepository.getApplication(), models);
        // modelObserver is both the Single's source and its subscriber and runs on
        // Schedulers.single(); its results reach the UI only through the models subject it was
        // built with.
        Single.create(modelObserver).subscribeOn(Schedulers.single()).subscribe(modelObserver);
        disposables.add(models.
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(livePaymentDevices::setValue));

        return livePaymentDevices;
    }

    /**
     * Lets the repository produce the id; createObserver(String) below is the variant in which the
     * caller supplies the id.
     */
    public final String createObserverId() {
        return mAlroVioBuilderRepository.createObserver();
    }

    public final void createObserver(String idObserver) {
        mAlroVioBuilderRepository.createObserver(idObserver);
    }

    public final void removeObserver(String idObserver) {
        mAlroVioBuilderRepository.removeObserver(idObserver);
    }

    public final void setModel(String idObserver, String model) {
        this.mAlroVioBuilderRepository.setModel(idObserver, model);
    }

    public final void setConfig(String idObserver, String config) {
        this.mAlroVioBuilderRepository.setConfig(idObserver, config);
    }

    public final void setDescription(String idObserver, String description) {
        this.mAlroVioBuilderRepository.setDescription(idObserver, description);
    }

    public final void addPaymentType(String idObserver, PaymentType paymentType) {
        this.mAlroVioBuilderRepository.addPaymentType(idObserver, paymentType);
    }

    public final void removePaymentType(String idObserver, PaymentType paymentType) {
        this.mAlroVioBuilderRepository.removePaymentType(idObserver, paymentType);
    }

    /**
     * This overload passes an existing AlroVio to the builder session for the given observer id.
     */
    public final void initAlroVioFrom(AlroVio alroVio, String idObserver)
    {
        this.mAlroVioBuilderRepository.initAlroVio(alroVio, idObserver);
    }

    public final MutableLiveData<Boolean> buildAlroVio(String idObserver) {
        // The LiveData holds no value until setup completes on the io scheduler and the result is
        // delivered on the main thread.
        final MutableLiveData<Boolean> liveData = new MutableLiveData<>();
        // a failed setup is reported as false
        final Disposable disposable = mAlroVioBuilderRepository.setupAlroVio(idObserver).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(liveData::setValue,
                        throwable -> liveData.setValue(false));
        disposables.add(disposable);
        return liveData;
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // After dispose, the CompositeDisposable disposes any later add at once, so getters called
        // after clearing never deliver values.
        disposables.dispose();
        mAlroVioRepository.unregisterReceivers();
    }
}
