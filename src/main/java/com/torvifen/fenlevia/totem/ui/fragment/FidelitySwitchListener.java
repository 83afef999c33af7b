/*
 * Persists two fidelity on/off switches. A listener built with kind 0 stores the barcode flag, and
 * any other kind stores the manual flag. Each change is written to the private "fidelity"
 * SharedPreferences of the view model's FidelityConfigurationManager. It is then announced with a
 * local broadcast whose "key" extra names the flag, all while holding the manager's monitor.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.widget.CompoundButton;

import com.torvifen.fenlevia.self.commons.manager.FidelityConfigurationManager;
import com.torvifen.fenlevia.totem.viewmodel.SettingsFidelityViewModel;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import kotlin.jvm.internal.Intrinsics;

public final class FidelitySwitchListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Picks the branch in onCheckedChanged: 0 means the barcode switch, and every other value
     * means the manual switch.
     */
    public final int kind;

    public final SettingsFidelityFragment fragment;

    public FidelitySwitchListener(SettingsFidelityFragment settingsFidelityFragment, int kind) {
        this.kind = kind;
        this.fragment = settingsFidelityFragment;
    }

    // Stores the barcode flag and broadcasts the configuration change.
    private final void onBarcodeCheckedChanged(boolean enabled) {
        SettingsFidelityFragment settingsFidelityFragment = fragment;
        SettingsFidelityFragment.Companion companion = SettingsFidelityFragment.Companion;
        // Throws NullPointerException if the listener was built without a fragment.
        Intrinsics.checkNotNullParameter(settingsFidelityFragment, "this$0");
        FidelityConfigurationManager manager = settingsFidelityFragment.getViewModel().getFidelityConfigurationManager();
        // Holding the manager's lock keeps each preference write paired with its own broadcast
        // when switches change concurrently.
        synchronized (manager) {
            // apply updates the in-memory preferences at once and writes to disk later, so
            // receivers of the broadcast already read the new value.
            manager.getApplication().getSharedPreferences("fidelity", Context.MODE_PRIVATE).edit().putBoolean("key_fidelity_barcode_enabled", enabled).apply();
            LocalBroadcastManager sender = LocalBroadcastManager.getInstance(manager.getApplication());
            FidelityConfigurationManager.Event.INSTANCE.getClass();
            String action = FidelityConfigurationManager.Event.INSTANCE.getUpdateAction();
            sender.sendBroadcast(new Intent(action).putExtra("key", "FIDELITY_BARCODE_ENABLED"));
        }
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (kind) {
            case 0:
                onBarcodeCheckedChanged(isChecked);
                return;
            default:
                {
                    SettingsFidelityFragment settingsFidelityFragment = fragment;
                    SettingsFidelityFragment.Companion companion = SettingsFidelityFragment.Companion;
                    Intrinsics.checkNotNullParameter(settingsFidelityFragment, "this$0");
                    FidelityConfigurationManager manager = settingsFidelityFragment.getViewModel().getFidelityConfigurationManager();
                    synchronized (manager) {
                        manager.getApplication().getSharedPreferences("fidelity", Context.MODE_PRIVATE).edit().putBoolean("key_fidelity_manual_enabled", isChecked)
                                .apply();
                        LocalBroadcastManager sender = LocalBroadcastManager.getInstance(manager.getApplication());
                        FidelityConfigurationManager.Event.INSTANCE.getClass();
                        String action = FidelityConfigurationManager.Event.INSTANCE.getUpdateAction();
                        sender.sendBroadcast(new Intent(action).putExtra("key", "FIDELITY_MANUAL_ENABLED"));
                    }
                    return;
                }
        }
    }
}
