/*
 * Serves two roles for SyncService. As a Completable source it runs the sync repository's sync and
 * completes or, on SyncException, signals the error. As an error consumer it logs the throwable
 * and schedules the next run according to kind.
 */
package com.torvifen.fenlevia.self.commons.service;

import android.content.Context;

import app.sync2.SyncException;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.functions.Consumer;

public final class SyncWorker implements CompletableOnSubscribe, Consumer {
  public final int kind;
  
  public final SyncService service;
  
  public SyncWorker(SyncService service, int kind) {
    this.kind = kind;
    this.service = service;
  }
  
  @Override
  public final void accept(Object e) {
    int kind = this.kind;
    Context context = this.service;
    // Kind 1, the sync job's handler, reschedules a delayed sync in five minutes; any other kind
    // falls back to the six-hour periodic sync.
    switch (kind) {
      case 1:
        Throwable throwable = (Throwable)e;
        Context applicationContext = context.getApplicationContext();
        SyncService.scheduleDelayedSync(applicationContext);
        throwable.printStackTrace();
        break;
      default:
        throwable = (Throwable)e;
        Context applicationContext1 = context.getApplicationContext();
        SyncService.schedulePeriodicSync(applicationContext1);
        throwable.printStackTrace();
    }
  }
  
  @Override
  public final void subscribe(CompletableEmitter emitter) {
    SyncService service = this.service;
    try {
      service.mSyncRepository.runSync();
      emitter.onComplete();
    } catch (SyncException exception) {
      if (!emitter.isDisposed()) {
        emitter.onError(exception);
      }
    }
  }
}
