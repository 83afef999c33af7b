/*
 * Completion handlers for SyncService jobs: run() ends a successful sync job by scheduling the
 * next delayed sync, while accept() handles a license refresh result by scheduling the next
 * periodic check.
 */
package com.torvifen.fenlevia.self.commons.service;

import android.app.job.JobParameters;

import com.torvifen.fenlevia.self.commons.repository.LicenseRepository;

import util.either.Either;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Action;

public final class SyncJobCallback implements Action, Consumer {
  public final JobParameters params;
  
  public final SyncService service;
  
  public SyncJobCallback(SyncService service, JobParameters params) {
    this.service = service;
    this.params = params;
  }
  
  @Override
  public final void accept(Object e) {
    Either either = (Either)e;
    SyncService service = this.service;
    if (either.left.isPresent()) {
      SyncService.schedulePeriodicSync(service.getApplicationContext());
      service.jobFinished(params, false);
    } else {
      // A connection timeout asks JobScheduler to retry the same job, through jobFinished with
      // reschedule set to true, instead of waiting six hours; every other error falls back to the
      // periodic schedule.
      switch ((LicenseRepository.Error)either.right.get()) {
        case CONNECTION_TIMEOUT:
          service.jobFinished(params, true);
          break;
        default:
          SyncService.schedulePeriodicSync(service.getApplicationContext());
          service.jobFinished(params, false);
      }
    }
  }
  
  @Override
  public final void run() {
    SyncService service = this.service;
    SyncService.scheduleDelayedSync(service.getApplicationContext());
    service.jobFinished(params, false);
  }
}
