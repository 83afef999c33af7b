/*
 * JobService that runs two jobs, told apart by id. Job 1 runs SyncWorker's sync and, whether it
 * succeeds or fails, schedules itself again five minutes later. Job 2 refreshes the license
 * through RepositoryFetchTask and schedules itself six hours later, except that a connection
 * timeout is retried by JobScheduler. Work runs on the RxJava io scheduler and is held in
 * disposables.
 */
package com.torvifen.fenlevia.self.commons.service;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import com.torvifen.fenlevia.self.commons.repository.LicenseRepository;
import com.torvifen.fenlevia.self.commons.repository.RepositoryFetchTask;
import com.torvifen.fenlevia.sync.repository.SyncRepository;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;
import io.reactivex.Completable;

public class SyncService extends Hilt_SyncService {
    /**
     * Passed as the kind argument: 0 makes RepositoryFetchTask refresh the license, and SyncWorker
     * ignores kind when used as the subscribe source.
     */
    public static final int DEFAULT_ERROR_CODE = 0;

    public static void scheduleDelayedSync(final Context context) {
        // Job id 1 is shared with scheduleImmediateSync, so whichever is scheduled last replaces
        // the other; persisted jobs survive a reboot.
        JobInfo jobInfo = new JobInfo.Builder(1, new ComponentName(context.getPackageName(), SyncService.class.getName()))
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setRequiresCharging(false)
                .setRequiresDeviceIdle(false)
                .setPersisted(true)
                .setMinimumLatency(TimeUnit.MINUTES.toMillis(5))
                .build();
        ((JobScheduler) context.getSystemService(JOB_SCHEDULER_SERVICE)).schedule(jobInfo);
    }

    public static void schedulePeriodicSync(final Context context) {
        JobInfo jobInfo = new JobInfo.Builder(2, new ComponentName(context.getPackageName(), SyncService.class.getName()))
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setRequiresCharging(false)
                .setRequiresDeviceIdle(false)
                .setPersisted(true)
                .setMinimumLatency(TimeUnit.HOURS.toMillis(6))
                .build();
        ((JobScheduler) context.getSystemService(JOB_SCHEDULER_SERVICE)).schedule(jobInfo);
    }

    public static void scheduleImmediateSync(final Context context) {
        // An override deadline of 0 lets the job run as soon as possible; this job is not
        // persisted, so a reboot drops it.
        JobInfo jobInfo = new JobInfo.Builder(1, new ComponentName(context.getPackageName(), SyncService.class.getName()))
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setOverrideDeadline(0)
                .setRequiresCharging(false)
                .setRequiresDeviceIdle(false)
                .build();
        ((JobScheduler) context.getSystemService(JOB_SCHEDULER_SERVICE)).schedule(jobInfo);
    }

    public static void scheduleImmediatePeriodicSync(final Context context) {
        JobInfo jobInfo = new JobInfo.Builder(2, new ComponentName(context.getPackageName(), SyncService.class.getName()))
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setOverrideDeadline(0)
                .setRequiresCharging(false)
                .setRequiresDeviceIdle(false)
                .build();
        ((JobScheduler) context.getSystemService(JOB_SCHEDULER_SERVICE)).schedule(jobInfo);
    }

    @Inject LicenseRepository mLicenseRepository;
    @Inject SyncRepository mSyncRepository;

    /**
     * Created in onCreate and disposed in onDestroy, which cancels any sync still running.
     */
    public CompositeDisposable disposables;

    @Override
    public void onCreate() {
        super.onCreate();
        disposables = new CompositeDisposable();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }

    @Override
    public boolean onStartJob(final JobParameters params) {
        // Returning true keeps the job open while the io-thread work runs; unknown ids return
        // false and end at once.
        switch (params.getJobId()) {
            case 1:
                // SyncWorker(this, 1) as the error handler schedules another delayed sync,
                // matching the success path in SyncJobCallback.run.
                disposables.add(Completable.create(new SyncWorker(this, DEFAULT_ERROR_CODE))
                        .subscribeOn(Schedulers.io()).subscribe(new SyncJobCallback(this, params), new SyncWorker(this, 1)));
                return true;
            case 2:
                // The kind 2 SyncWorker handles unexpected errors by falling back to the periodic
                // schedule.
                disposables.add(Single.create(new RepositoryFetchTask(mLicenseRepository, DEFAULT_ERROR_CODE))
                        .subscribeOn(Schedulers.io()).subscribeOn(Schedulers.io())
                        .subscribe(new SyncJobCallback(this, params), new SyncWorker(this, 2)));
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean onStopJob(final JobParameters jobParameters) {
        return false;
    }

}
