/*
 * The constructor registers MenuActivityContextListener, whose callback calls inject(), which
 * hands this activity to the MenuActivityInjector cast from generatedComponent(). The MenuActivity
 * cast makes injection fail with ClassCastException for any other subclass.
 */
package com.torvifen.fenlevia.totem.ui.activity;

import com.torvifen.fenlevia.self.commons.ui.activity.ScannerActivity;

/**
 * Injects MenuActivity members at most once, the first time a context is available.
 */
public abstract class HiltMenuActivity extends ScannerActivity {
    public boolean injected2 = false;

    public HiltMenuActivity() {
        this.addOnContextAvailableListener(new MenuActivityContextListener(this));
    }

    @Override
    public final void inject() {
        // The injected2 guard keeps a repeated context callback from injecting a second time.
        if (!this.injected2) {
            this.injected2 = true;
            ((MenuActivityInjector)this.generatedComponent()).inject((MenuActivity)this);
        }

    }
}
