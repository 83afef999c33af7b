/*
 * Base for MainActivity that starts its field injection once a context is available, guarded so
 * the injection runs at most once per instance.
 */
package com.torvifen.fenlevia.totem.ui.activity;

import com.torvifen.fenlevia.self.commons.ui.activity.ScannerActivity;

public abstract class Hilt_MainActivity extends ScannerActivity {
    public boolean injected2 = false;

    public Hilt_MainActivity() {
        this.addOnContextAvailableListener(new MainActivityContextListener(this));
    }

    @Override
    public final void inject() {
        // A second call, for example from a later context callback, finds the flag set and skips
        // injecting the fields again.
        if (!this.injected2) {
            this.injected2 = true;
            ((MainActivityInjector)this.generatedComponent()).inject((MainActivity)this);
        }

    }
}
