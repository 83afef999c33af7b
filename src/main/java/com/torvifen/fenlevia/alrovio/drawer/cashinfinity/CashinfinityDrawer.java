/*
 * Adapts an automatic cash drawer to the AbstractDrawerDevice contract. The constructor subscribes
 * to the manager's event stream on the IO scheduler and passes each event to a
 * CashinfinityEventHandler bound to this drawer. dispense resets the shared status, notifies
 * listeners, starts a TaskDispatcher in the background, then blocks the caller on the semaphore
 * until a permit arrives or five minutes pass. open fires a background task without waiting, and
 * collect answers FAILURE without starting any task.
 */
package com.torvifen.fenlevia.alrovio.drawer.cashinfinity;

import android.content.Context;

import com.torvifen.fenlevia.bl.payment.device.entity.AutomaticDrawerStatus;
import com.torvifen.fenlevia.bl.payment.device.entity.enumeration.AutomaticDrawerOperation;
import com.torvifen.fenlevia.bl.payment.device.entity.enumeration.AutomaticDrawerResponse;
import com.torvifen.fenlevia.bl.payment.device.entity.impl.AutomaticDrawerStatusImpl;
import com.torvifen.fenlevia.manager.LambdaAdapter;

import java.math.BigDecimal;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import app.cashdrawer.CashinfinityEventHandler;
import app.cashdrawer.TaskDispatcher;

import app.tasks.ActionTask;

import taltaren.AbstractDrawerDevice;
import taltaren.DrawerListener;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.disposables.Disposable;

public final class CashinfinityDrawer extends AbstractDrawerDevice {

    public static final String TAG = "GLORY";
    public final CashinfinityManager manager;
    public final Context context;
    /**
     * Second busy flag kept beside the inherited busy flag; dispense clears both before each
     * payment.
     */
    public final AtomicBoolean busy2;
    public final CompositeDisposable disposables;
    /**
     * One mutable status shared by dispense, collect and the listeners; every call returns this
     * same instance, so a caller holding an earlier result sees later changes.
     */
    public final AutomaticDrawerStatusImpl status;
    /**
     * Starts with zero permits, so dispense blocks until another thread releases one; a permit
     * released while no dispense is waiting stays available and lets the next wait return at once.
     */
    public final Semaphore semaphore;

    public CashinfinityDrawer(CashinfinityManager cashinfinityManager, Context context) {
        this.context = context;
        this.manager = cashinfinityManager;
        this.busy2 = new AtomicBoolean(false);
        this.disposables = new CompositeDisposable();
        this.status = new AutomaticDrawerStatusImpl(AutomaticDrawerResponse.OK, AutomaticDrawerOperation.PAYMENT,
                false, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO,null);

        // forward the manager's events to this drawer on the background scheduler
        Scheduler scheduler = Schedulers.io();
        Observable events = cashinfinityManager.eventSubject.observeOn(scheduler);
        CashinfinityEventHandler eventHandler = new CashinfinityEventHandler(this);
        this.disposables.add(events.subscribe(new LambdaAdapter(1, eventHandler)));

        this.semaphore = new Semaphore(0);
    }

    @Override
    public void onInit() {
        // Disposing the composite stops event forwarding; a disposed CompositeDisposable also
        // disposes anything added to it later at once, which includes the tasks that open adds.
        disposables.dispose();
    }

    @Override
    public AutomaticDrawerStatus dispense(BigDecimal amount, Integer totalNumberOfBanknotes) {
        this.busy.set(false);
        this.busy2.set(false);
        this.status.setAmount(amount);
        this.status.setChange(BigDecimal.ZERO);
        this.status.setPaid(BigDecimal.ZERO);
        this.status.setMissingChange(BigDecimal.ZERO);
        this.status.setAutomaticDrawerOperation(AutomaticDrawerOperation.PAYMENT);
        // Listeners see the freshly reset status before the device task starts.
        for (DrawerListener listener : this.listeners) {
            listener.onStatusChanged(this.status);
        }

        Disposable rxDisposable = Completable.fromAction(new TaskDispatcher(this, 0, amount))
                .subscribeOn(Schedulers.io())
                .subscribe();
        try {
            // wait up to five minutes for the operation to complete
            boolean eventOrTimeElapsed = semaphore.tryAcquire(1, 5L, TimeUnit.MINUTES);
            if (!rxDisposable.isDisposed()) {
                rxDisposable.dispose();
            }
            // Only a timeout changes the response here; otherwise the response is left as it was
            // when the wait ended.
            if(!eventOrTimeElapsed){
                this.status.setAutomaticDrawerResponse(AutomaticDrawerResponse.FAILURE);
            }
        }catch (InterruptedException e){
            // sneakyThrow never returns, so writing throw here tells the compiler this branch
            // ends.
            throw sneakyThrow(e);
        }
        return this.status;
    }

    @Override
    public void open() {

        // Errors from the task are swallowed by onErrorComplete, and the method returns before the
        // task has run.
        Disposable disposable = Completable.fromAction(new ActionTask(CashinfinityDrawer.this, 6))
                .onErrorComplete()
                .subscribeOn(Schedulers.io())
                .subscribe();
        this.disposables.add(disposable);
    }

    @Override
    public AutomaticDrawerStatus collect(BigDecimal amountRequest) {
        // Touches no device: it marks the shared status FAILURE and returns that same instance.
        AutomaticDrawerStatus status = this.status;
        status.setAutomaticDrawerResponse(AutomaticDrawerResponse.FAILURE);
        return status;
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final DrawerCompanion Companion = new DrawerCompanion();

    public static final class DrawerCompanion{

    }
}
