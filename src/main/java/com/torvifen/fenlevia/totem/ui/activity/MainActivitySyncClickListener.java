/*
 * Click handler tied to one MainActivity: onClick passes that activity, not the clicked view, to
 * SyncService.scheduleImmediateSync.
 */
package com.torvifen.fenlevia.totem.ui.activity;

import android.view.View;

import com.torvifen.fenlevia.self.commons.service.SyncService;

/**
 * The update action of the home screen's license snackbars (0 no activation, 1 blocked device, 2
 * expired, 3 expiring): every kind asks for a sync now, which refreshes the license and the device.
 */
public final class MainActivitySyncClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public MainActivitySyncClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Runs on every tap, so repeated taps make repeated scheduling calls.
        SyncService.scheduleImmediateSync(activity);
    }
}
