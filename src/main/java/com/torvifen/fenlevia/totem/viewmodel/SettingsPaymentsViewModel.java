/*
 * Backs a payment settings screen with three injected repositories: device data and payment flags,
 * totem status, and connection state. Read methods each create a fresh MutableLiveData that is fed
 * on the main thread by a repository stream, and their subscriptions go into disposables. Write
 * methods pass their arguments straight to a repository. onCleared disposes the subscriptions and
 * unregisters the device repository's receivers.
 */
package com.torvifen.fenlevia.totem.viewmodel;

import app.payment2.PaymentConfiguration;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvifen.fenlevia.bl.payment.device.entity.AlroVio;
import com.torvifen.fenlevia.bl.payment.device.entity.AlroVioFilter;
import com.torvifen.fenlevia.bl.payment.device.entity.impl.AlroVioFilterImpl;
import com.torvifen.fenlevia.self.commons.repository.ConnectionRepository;
import com.torvifen.fenlevia.self.commons.repository.AlroVioRepository;
import com.torvifen.fenlevia.totem.repository.TotemStatusRepository;

import com.torvifen.fenlevia.bl.payment.entity.CustomPayment;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import javax.inject.Inject;

import query.SortOrder;

public class SettingsPaymentsViewModel extends ViewModel {

    public final CompositeDisposable disposables = new CompositeDisposable();

    @Inject AlroVioRepository mAlroVioRepository;
    @Inject TotemStatusRepository mTotemStatusRepository;
    @Inject ConnectionRepository mConnectionRepository;

    @Inject
    public SettingsPaymentsViewModel() {
    }

    public final MutableLiveData<List<CustomPayment>> observePaymentDevices() {
        final MutableLiveData<List<CustomPayment>> disposable = new MutableLiveData<>();
        BehaviorSubject<List<CustomPayment>> customPayments = BehaviorSubject.create();
        AlroVioRepository.CustomPaymentObserver customPaymentObserver = new AlroVioRepository.CustomPaymentObserver(customPayments);
        // The observer acts as both source and subscriber of a Single on Schedulers.single(); the
        // UI sees only what it pushes into the customPayments subject.
        Single.create(customPaymentObserver).subscribeOn(Schedulers.single()).subscribe(customPaymentObserver);
        // The subject replays its latest list, so a result pushed before this subscription is not
        // lost.
        disposables.add(customPayments.
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(disposable::setValue));
        return disposable;
    }

    public final MutableLiveData<String> getTotemStatus() {
        final MutableLiveData<String> disposable = new MutableLiveData<>();
        // distinctUntilChanged drops a service name equal to the one just before it, so observers
        // see only changes.
        disposables.add(mTotemStatusRepository.observeServiceName().distinctUntilChanged().
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(disposable::setValue));
        return disposable;
    }

    public final void saveAlroVio(AlroVio alroVio) {
        mAlroVioRepository.saveAlroVio(alroVio);
    }

    public final void updateAlroVio(AlroVio alroVio) {
        mAlroVioRepository.updateAlroVio(alroVio);
    }

    public final void disableAlroVio(AlroVio alroVio) {
        mAlroVioRepository.disableAlroVio(alroVio);
    }

    /**
     * Unlike the method name suggests, this emits configuration containers from the repository,
     * not AlroVio entities.
     */
    public final MutableLiveData<PaymentConfiguration> getPaymentDevices() {
        final MutableLiveData disposable = new MutableLiveData<>();
        disposables.add(mAlroVioRepository.getConfigurationObservable().
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(disposable::setValue));
        return disposable;
    }


    public final MutableLiveData<List<AlroVio>> getLivePaymentDevices() {
        final MutableLiveData<List<AlroVio>> disposable = new MutableLiveData<>();
        // Only the live flag is set and no id is given, so the query is not limited to particular
        // devices.
        final AlroVioFilter alroVioFilter = new AlroVioFilterImpl().setLive(true);
        final SortOrder sortOrder = new SortOrder();
        // The device list is ordered on the description field; the value is passed to SortOrder as
        // given.
        sortOrder.put("description", "1");
        // Each call adds another subscription that stays open until onCleared.
        disposables.add(mAlroVioRepository.<AlroVio>observeDevices(alroVioFilter, sortOrder).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(disposable::setValue));
        return disposable;
    }

    /**
     * The five option setters pass a boxed Boolean, which may be null, straight to the repository.
     */
    public final void setPaymentOptionOne(Boolean paymentOptionOne) {
        mAlroVioRepository.setPaymentOptionOne(paymentOptionOne);
    }

    public final void setPaymentOptionTwo(Boolean paymentOptionTwo) {
        mAlroVioRepository.setPaymentOptionTwo(paymentOptionTwo);
    }

    public final void setPaymentOptionThree(Boolean paymentOptionThree) {
        mAlroVioRepository.setPaymentOptionThree(paymentOptionThree);
    }

    public final void setPaymentOptionFour(Boolean paymentOptionFour) {
        mAlroVioRepository.setPaymentOptionFour(paymentOptionFour);
    }

    public final void setPaymentOptionFive(Boolean paymentOptionFive) {
        mAlroVioRepository.setPaymentOptionFive(paymentOptionFive);
    }

    public final void resetTotemStatus(String inputTxt) {
        // The status text is written first, and the discovered connection is then cleared by
        // passing null for both of its arguments.
        mTotemStatusRepository.updateStatus(inputTxt);
        mConnectionRepository.setDiscoveredConnection(null, null);
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // Subscriptions are disposed before the receivers are unregistered, so no stream keeps
        // writing to LiveData once the receivers are gone.
        disposables.dispose();
        mAlroVioRepository.unregisterReceivers();
    }
}
