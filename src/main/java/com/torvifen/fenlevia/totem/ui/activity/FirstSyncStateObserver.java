/*
 * Two instances drive FirstSyncActivity: the date feed writes the shared dateResult field and may
 * open the home screen, while the running-flag feed reads that field to decide whether to request
 * a sync.
 */
package com.torvifen.fenlevia.totem.ui.activity;

import androidx.lifecycle.Observer;

import com.google.common.base.Optional;
import com.torvifen.fenlevia.self.commons.service.SyncService;

/**
 * Follows the first sync: 0 receives the last sync date, 1 whether a sync is running. A sync is
 * started when none is running and none has ever completed; once a sync has completed the home
 * screen follows.
 */
public final class FirstSyncStateObserver implements Observer<Object> {
    public final FirstSyncActivity activity;
    public final int kind;

    public FirstSyncStateObserver(FirstSyncActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        if (kind == 0) {
            activity.dateResult = (Optional) value;
            // isFinishing stops a repeated present date from starting the home screen twice.
            if (activity.dateResult.isPresent() && !activity.isFinishing()) {
                MainActivity.start(activity);
                activity.finish();
            }
        } else if (!((Boolean) value) && (activity.dateResult == null || !activity.dateResult.isPresent())) {
            // dateResult is still null until the date feed first emits, so a stopped sync reported
            // before then also requests one.
            SyncService.scheduleImmediateSync(activity);
        }
    }
}
