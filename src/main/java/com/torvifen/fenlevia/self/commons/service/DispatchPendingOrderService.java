/*
 * Schedules a job that drives a cash-register NSD discovery on a repeating timer until a service
 * is found, then stores that service's address and port in ConnectionRepository. Two subscriptions
 * share a SingleSubject: the timer stops when the subject succeeds, and that success both records
 * the connection and finishes the job. The CompositeDisposable lives with the service instance,
 * created in onCreate and disposed in onDestroy.
 */
package com.torvifen.fenlevia.self.commons.service;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import com.torvifen.fenlevia.manager.LambdaAdapter;
import com.torvifen.fenlevia.self.commons.repository.ConnectionRepository;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import app.tasks.ActionTask;
import discovery.DiscoveredService;
import discovery.DiscoveryRestarter;
import discovery.ServiceDiscovery;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.SingleSubject;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Runs after an order could not reach the cash register (no answer, or no address known): looks
 * for the cash register on the network (NSD) and keeps the address it announces, so that the next
 * order goes there.
 */
public class DispatchPendingOrderService extends Hilt_DispatchPendingOrderService {

    private static final int JOB_ID = 3;

    /**
     * A discovery that has found nothing is started again after this many seconds.
     */
    private static final long DISCOVERY_RESTART_SECONDS = 30;

    public static final Scheduler Companion = new Scheduler();

    public static final class Scheduler {
        /**
         * Asks for the job as soon as a network is there; a job already waiting is replaced.
         */
        public final void scheduleJob(Context context) {
            JobInfo jobInfo = new JobInfo.Builder(JOB_ID, new ComponentName(context.getPackageName(), DispatchPendingOrderService.class.getName()))
                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                    .setOverrideDeadline(0)
                    .build();
            ((JobScheduler) context.getSystemService(JOB_SCHEDULER_SERVICE)).schedule(jobInfo);
        }
    }

    @Inject ServiceDiscovery cashRegisterDiscoveryNsdService;
    @Inject ConnectionRepository connectionRepository;

    public CompositeDisposable disposables;

    @Override
    public void onCreate() {
        super.onCreate();
        disposables = new CompositeDisposable();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // dispose, unlike clear, leaves the container unusable; onCreate builds a new one for the
        // next service instance.
        disposables.dispose();
    }

    /**
     * Discovery runs until the cash register is resolved; its address and port are then stored
     * and the job ends. Disposing stops the discovery.
     */
    @Override
    public boolean onStartJob(final JobParameters params) {
        final ServiceDiscovery discovery = cashRegisterDiscoveryNsdService;
        SingleSubject<DiscoveredService> found = SingleSubject.create();
        // The first tick fires at once, then one follows every 30 seconds; takeUntil ends the
        // ticks as soon as the subject succeeds.
        disposables.add(Observable.interval(0, DISCOVERY_RESTART_SECONDS, TimeUnit.SECONDS)
                .takeUntil(found.toObservable())
                .subscribe(new LambdaAdapter(21, new DiscoveryRestarter(discovery, found))));
        // doFinally runs the action when the subject succeeds or when this subscription is
        // disposed, so the action on discovery runs in both the found and the stopped case.
        disposables.add(found.doFinally(new ActionTask(discovery, 8))
                .subscribe(new LambdaAdapter(22, (Function1<DiscoveredService, Unit>) service -> {
                    connectionRepository.setDiscoveredConnection(service.port, service.address);
                    // false asks for no rescheduling, since the address is now known.
                    jobFinished(params, false);
                    return Unit.INSTANCE;
                })));
        // true tells JobScheduler that the work goes on asynchronously until jobFinished is
        // called.
        return true;
    }

    /**
     * Stopped before the cash register was found: discovery stops and the job is asked again.
     */
    @Override
    public boolean onStopJob(final JobParameters params) {
        // clear disposes both subscriptions but keeps the container for reuse; returning true asks
        // JobScheduler to reschedule.
        disposables.clear();
        return true;
    }
}
