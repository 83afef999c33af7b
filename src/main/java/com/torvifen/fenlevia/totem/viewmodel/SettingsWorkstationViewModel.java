/*
 * Backs the workstation editing screen: it exposes categories, printers and workstations from
 * their repositories as main-thread LiveData, and edits one in-memory Workstation per observer id
 * held in WorkstationBuilderRepository.subjectsById. Each edit method reads the subject's current
 * Optional, changes that Workstation object in place and emits it again with onNext, so a LiveData
 * from getWorkstation follows every edit; an edit that finds nothing to change emits nothing. Edit
 * methods throw RuntimeException when the id has no subject or its value is still absent, while
 * getWorkstation and the init methods only need the subject to exist. All subscriptions are held
 * in disposables and ended by onCleared.
 */
package com.torvifen.fenlevia.totem.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvifen.fenlevia.bl.items.entity.impl.CategoryFilterImpl;
import com.torvifen.fenlevia.bl.postazioni.entity.Workstation;
import com.torvifen.fenlevia.bl.postazioni.entity.WorkstationBinding;
import com.torvifen.fenlevia.bl.postazioni.entity.enumeration.BindingType;
import com.torvifen.fenlevia.bl.postazioni.entity.impl.WorkstationBindingImpl;
import com.torvifen.fenlevia.bl.postazioni.entity.impl.WorkstationFilterImpl;
import com.torvifen.fenlevia.bl.printer.entity.Printer;
import com.torvifen.fenlevia.bl.printer.entity.impl.PrinterFilterImpl;
import com.torvifen.fenlevia.manager.DispatchingCallback;
import com.torvifen.fenlevia.self.commons.repository.CategoryRepository;
import com.torvifen.fenlevia.totem.repository.IdMatchPredicate;
import com.torvifen.fenlevia.totem.repository.PrinterRepository;
import com.torvifen.fenlevia.totem.repository.WorkstationBuilderRepository;
import com.torvifen.fenlevia.totem.repository.WorkstationRepository;

import com.google.common.collect.Iterables;
import app.helpers.LicenseUtils;
import query.SortOrder;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import com.google.common.base.Optional;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Edits draft workstations kept in WorkstationBuilderRepository.observers, one BehaviorSubject per
 * observer id. Each draft starts as an empty option. Every access to that map synchronizes on the
 * repository. The expected order is: register an id, then initialize the draft, then call the
 * mutators, then remove the id.
 */
public class SettingsWorkstationViewModel extends ViewModel {

    @Inject
    WorkstationRepository mWorkstationRepository;

    /**
     * Injected store of the drafts; because they live there and not in this view model, they
     * outlive onCleared unless removeObserver is called.
     */
    @Inject
    WorkstationBuilderRepository mWorkstationBuilderRepository;

    @Inject
    PrinterRepository mPrinterRepository;

    @Inject
    CategoryRepository mCategoryRepository;

    public final CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    public SettingsWorkstationViewModel() {}


    /**
     * Binds categoryId to the draft with bindingType. A binding found through IdMatchPredicate is
     * reused: if it is already live with the same type, nothing is emitted; otherwise its type is
     * overwritten, it is made live again and its clock is cleared. Without a match, a new live
     * binding is appended with a random id, this workstation's id and the current time as
     * lastUpdate. For example, a binding that removeCategoryBinding set non-live is revived here
     * rather than duplicated.
     */
    public final void addCategoryBinding(String workstationObserverId, String categoryId, BindingType bindingType) {
        WorkstationBuilderRepository repository = mWorkstationBuilderRepository;
        synchronized (repository) {
            BehaviorSubject subject = repository.subjectsById.get(workstationObserverId);
            // Both checks are needed: the id must be registered, and initWorkstation or
            // initWorkstationWith must already have put a workstation in its subject.
            if (subject == null || !((Optional) subject.getValue()).isPresent()) {
                throw new RuntimeException("can't call addCategoryBinding before create a workstation for this id");
            }
            Workstation workstation = (Workstation) ((Optional) subject.getValue()).get();
            List<WorkstationBinding> bindings = workstation.getBinding();
            Optional found = Iterables.tryFind((List) bindings, new IdMatchPredicate(categoryId, 2));
            if (found.isPresent()) {
                WorkstationBinding binding = (WorkstationBinding) found.get();
                if (binding.getBindingType().equals(bindingType.toString()) && binding.getLive()) {
                    // already bound with this type
                    return;
                }
                binding.setBindingType(bindingType.toString()).setLive(Boolean.TRUE).setClock(null);
            } else {
                workstation.getBinding()
                        .add((WorkstationBinding) new WorkstationBindingImpl().setIdCategory(categoryId)
                        .setBindingType(bindingType.toString()).setIdWorkstation(workstation.getId()).setLive(Boolean.TRUE)
                        .setLastUpdate(new Date()).setId(LicenseUtils.randomUuid()));
            }
            subject.onNext(Optional.of(workstation));
        }
    }

    /**
     * Generates a random id and registers an absent draft under it while holding the lock, so the
     * returned id can be passed to getWorkstation and the init methods.
     */
    public final String createWorkstationId() {
        WorkstationBuilderRepository repository = mWorkstationBuilderRepository;
        String id;
        synchronized (repository) {
            id = LicenseUtils.randomUuid();
            repository.subjectsById.put(id, BehaviorSubject.createDefault(Optional.absent()));
        }
        return id;
    }

    /**
     * Same registration as createWorkstationId, but for an id the caller supplies.
     */
    public final void createObserver(String observerId) {
        WorkstationBuilderRepository repository = mWorkstationBuilderRepository;
        synchronized (repository) {
            repository.subjectsById.put(observerId, BehaviorSubject.createDefault(Optional.absent()));
        }
    }

    /**
     * After removal, the edit, init and getWorkstation methods throw for this id; subscriptions
     * already made through getWorkstation are not ended here and last until disposables is
     * disposed.
     */
    public final void removeObserver(String workstationObserverId) {
        WorkstationBuilderRepository repository = mWorkstationBuilderRepository;
        synchronized (repository) {
            repository.subjectsById.remove(workstationObserverId);
        }
    }

    /**
     * Loads a list of categories sorted by mobile commerce placement and description
     * @return a liveData which contains the list of categories
     */
    public final MutableLiveData getCategories() {
        MutableLiveData data = new MutableLiveData<>();
        CategoryFilterImpl filterCategory = new CategoryFilterImpl();
        filterCategory.live = Boolean.TRUE;
        SortOrder order = new SortOrder();
        // Categories are ordered first by mobileCommercePosition, then by description, and the
        // filter's live field is set to TRUE.
        order.put("mobileCommercePosition", 1);
        order.put("description", 1);
        disposables.add(mCategoryRepository.observeCategories(filterCategory, order)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ListLiveDataConsumer(data, 5))
        );
        return data;
    }

    public final MutableLiveData getPrinters() {
        MutableLiveData data = new MutableLiveData<>();
        PrinterFilterImpl filterDevice = new PrinterFilterImpl();
        // The filter's live field is set to TRUE and no sort order is passed.
        filterDevice.live = Boolean.TRUE;
        disposables.add(mPrinterRepository.findPrinters(filterDevice,null)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ListLiveDataConsumer(data, 1))
        );
        return data;
    }

    /**
     *
     * @param workstationObserverId observer id
     * @return liveData of workstation
     * @throws RuntimeException if no observer was created for this ID
     */
    public final MutableLiveData getWorkstation(String workstationObserverId) {
        MutableLiveData data = new MutableLiveData<>();
        WorkstationBuilderRepository repository = mWorkstationBuilderRepository;
        Observable workstationStream;
        // Only the lookup is locked; the subscription is made after the lock is released. Because
        // the subject is a BehaviorSubject, the new LiveData first receives its current Optional,
        // which stays absent until a draft is initialized, and then every later emission.
        synchronized (repository) {
            workstationStream = (BehaviorSubject<Optional<Workstation>>) repository.subjectsById.get(workstationObserverId);
            if (workstationStream == null) {
                throw new RuntimeException("can't call getWorkstation before create an observer for this id");
            }
        }
        disposables.add(workstationStream
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ListLiveDataConsumer(data, 4))
        );
        return data;
    }

    public final MutableLiveData getWorkstations() {
        MutableLiveData data = new MutableLiveData<>();
        WorkstationFilterImpl filterDevice = new WorkstationFilterImpl();
        // The chained assignment sets both the live and the active filter fields to TRUE.
        filterDevice.live = filterDevice.active = Boolean.TRUE;
        disposables.add(mWorkstationRepository.loadWorkstations(filterDevice)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ListLiveDataConsumer(data, 2))
        );
        return data;
    }

    public final MutableLiveData getWorkstationsByIds(String id) {
        MutableLiveData data = new MutableLiveData<>();
        WorkstationFilterImpl filterDevice = new WorkstationFilterImpl();
        // Wraps the single id in a one-element array for the filter's id field; unlike
        // getWorkstations, active is not set.
        String[] ids = new String[]{id};
        filterDevice.id = ids;
        filterDevice.live = Boolean.TRUE;
        disposables.add( mWorkstationRepository.loadWorkstations(filterDevice)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ListLiveDataConsumer(data, 3))
        );
        return data;
    }

    /**
     * Must be called after createObserver and before setWorkstationName or setWorkstationPrinter
     * @param workstationObserverId id observer
     */
    public final void initWorkstation(String workstationObserverId) {
        WorkstationBuilderRepository repository = mWorkstationBuilderRepository;
        synchronized (repository) {
            // The new workstation is built before the id is checked, and it replaces any draft
            // already held by the subject.
            Workstation workstation = WorkstationBuilderRepository.createWorkstation(workstationObserverId);
            BehaviorSubject subject = repository.subjectsById.get(workstationObserverId);
            if (subject == null) {
                throw new RuntimeException("can't call initWorkstation before create an observer for this id");
            }
            subject.onNext(Optional.of(workstation));
        }
    }

    public final void initWorkstationWith(String workstationObserverId, Workstation workstation) {
        WorkstationBuilderRepository repository = mWorkstationBuilderRepository;
        synchronized (repository) {
            // The subject receives the result of copyWorkstation, not the workstation passed in,
            // so later edits act on that result.
            Workstation copy = WorkstationBuilderRepository.copyWorkstation(workstation);
            BehaviorSubject subject = repository.subjectsById.get(workstationObserverId);
            if (subject == null) {
                throw new RuntimeException("can't call initWorkstation before create an observer for this id");
            }
            subject.onNext(Optional.of(copy));
        }
    }

    /**
     * Soft-removes a binding: it changes only when it is live and has the same bindingType, in
     * which case it is marked non-live, its clock is cleared and the draft is emitted. A missing
     * binding, or one of another type, is left as is with no emission, and the binding stays in
     * the list so addCategoryBinding can revive it.
     */
    public final void removeCategoryBinding(String workstationObserverId, String categoryId, BindingType bindingType) {
        WorkstationBuilderRepository repository = mWorkstationBuilderRepository;
        synchronized (repository) {
            BehaviorSubject subject = repository.subjectsById.get(workstationObserverId);
            if (subject == null || !((Optional) subject.getValue()).isPresent()) {
                throw new RuntimeException("can't call removeCategoryBinding before create a workstation for this id");
            }
            Workstation workstation = (Workstation) ((Optional) subject.getValue()).get();
            List<WorkstationBinding> bindings = workstation.getBinding();
            Optional found = Iterables.tryFind((List) bindings, new IdMatchPredicate(categoryId, 3));
            if (found.isPresent()) {
                WorkstationBinding binding = (WorkstationBinding) found.get();
                if (binding.getLive() && binding.getBindingType().equals(bindingType.toString())) {
                    binding.setLive(Boolean.FALSE);
                    binding.setClock(null);
                    subject.onNext(Optional.of(workstation));
                }
            }
        }
    }

    /**
     * Sets the draft's name and emits only when it differs. A null current name always counts as a
     * change: with name null and description null, setName(null) still runs and the draft is
     * emitted again.
     */
    public final void setWorkstationName(String workstationObserverId, String description) {
        WorkstationBuilderRepository repository = mWorkstationBuilderRepository;
        synchronized (repository) {
            BehaviorSubject subject = repository.subjectsById.get(workstationObserverId);
            if (subject == null || !((Optional) subject.getValue()).isPresent()) {
                throw new RuntimeException("can't call setDescription before create a workstation for this id");
            }
            Workstation workstation = (Workstation) ((Optional) subject.getValue()).get();
            if (workstation.getName() == null || !workstation.getName().equals(description)) {
                workstation.setName(description);
                subject.onNext(Optional.of(workstation));
            }
        }
    }


    /**
     * Changes the printer only when exactly one of the current printer and selectedDevice is null,
     * or when both exist and the stored idPrinter differs from the selected id. If both are null,
     * or the ids are equal, the draft is left untouched and nothing is emitted.
     */
    public final void setWorkstationPrinter(Printer selectedDevice, String workstationObserverId) {
        WorkstationBuilderRepository repository = mWorkstationBuilderRepository;
        synchronized (repository) {
            BehaviorSubject subject = repository.subjectsById.get(workstationObserverId);
            if (subject == null || !((Optional) subject.getValue()).isPresent()) {
                throw new RuntimeException("can't call setPrinter before create a workstation for this id");
            }
            Workstation workstation = (Workstation) ((Optional) subject.getValue()).get();
            if (workstation.getPrinter() == null && selectedDevice != null
                    || workstation.getPrinter() != null && selectedDevice == null || workstation.getPrinter() != null
                    && selectedDevice != null && !workstation.getIdPrinter().equals(selectedDevice.getId())) {
                workstation.setPrinter(selectedDevice);
                // With a null selectedDevice, fromNullable gives an absent Optional and orNull
                // yields null, so idPrinter is cleared along with the printer.
                workstation.setIdPrinter((String) Optional.fromNullable(selectedDevice).transform(new DispatchingCallback(20)).orNull());
                subject.onNext(Optional.of(workstation));
            }
        }
    }


    @Override
    public final void onCleared() {
        super.onCleared();
        // Ends every LiveData subscription made by the getters, then releases the workstation,
        // printer and category repositories; drafts in subjectsById are not removed here.
        this.disposables.dispose();
        this.mWorkstationRepository.stopListening();
        this.mPrinterRepository.unregisterReceiver();
        this.mCategoryRepository.unregister();
    }
}
