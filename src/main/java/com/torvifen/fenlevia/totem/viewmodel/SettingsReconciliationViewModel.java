/*
 * Publishes reconciliation status to the settings screen in two ways. loadReconciliation
 * subscribes to one serialized BehaviorSubject stored on the injected repository, and on first use
 * it also starts the repository's ReconciliationRequest on the io scheduler. startReconciliation
 * runs the repository's startReconciliation emitter on the computation scheduler and writes each
 * status into reconciliationStatus. Both paths deliver values on the main thread and are disposed
 * in onCleared.
 */
package com.torvifen.fenlevia.totem.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvifen.fenlevia.totem.repository.ReconciliationRepository;
import com.torvifen.fenlevia.totem.repository.ReconciliationRepository.ReconciliationStatus;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import javax.inject.Inject;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class SettingsReconciliationViewModel extends ViewModel {

    public final MutableLiveData<ReconciliationStatus> reconciliationStatus = new MutableLiveData<>();

    public final CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    ReconciliationRepository mReconciliationRepository;

    @Inject
    public SettingsReconciliationViewModel() {
        // Starts at IDLE so observers get a value before any reconciliation emits; setValue here
        // requires construction on the main thread.
        reconciliationStatus.setValue(ReconciliationStatus.IDLE);
    }

    /**
     * Load status value for reconciliation
     * @return LiveData that contains status to reconciliate
     */
    public final MutableLiveData<ReconciliationStatus> loadReconciliation() {
        MutableLiveData result = new MutableLiveData<>();
        ReconciliationRepository repository = mReconciliationRepository;
        // the status relay and its request are created only once per repository
        if (repository.statusRelay == null) {
            // toSerialized makes onNext calls from the io thread reach subscribers one at a time;
            // as a BehaviorSubject it replays the latest status to each later subscriber.
            Subject relay = repository.statusRelay = BehaviorSubject.create().toSerialized();
            ReconciliationRepository.ReconciliationRequest request = new ReconciliationRepository.ReconciliationRequest(relay);
            // The request is both the action run on the io scheduler and the observer that
            // receives its completion or error.
            Completable.fromAction(request).subscribeOn(Schedulers.io()).subscribe((CompletableObserver) request);
        }
        // Each call adds another subscription to the shared relay, each feeding its own returned
        // LiveData.
        Disposable s = repository.statusRelay.observeOn(AndroidSchedulers.mainThread()).subscribe(result::setValue);
        disposables.add(s);
        return result;
    }

    /**
     * Start a reconciliation and publish its status
     */
    public final void startReconciliation() {
        // Each subscription invokes the repository method afresh, so every call starts a new
        // reconciliation.
        Observable<ReconciliationStatus> tActionSingle = Observable.create(mReconciliationRepository::startReconciliation);
        Disposable s = tActionSingle.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(reconciliationStatus::setValue);
        disposables.add(s);
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        disposables.dispose();
    }
}
