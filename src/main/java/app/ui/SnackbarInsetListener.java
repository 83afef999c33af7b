/*
 * Copies three values from each insets object into the bar's m, n and o, then calls the bar's f()
 * and returns the same insets object.
 */
package app.ui;

import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import q0.b0_2;
import q0.g1_2;

public final class SnackbarInsetListener implements b0_2 {
    public final BaseTransientBottomBar bar;

    public SnackbarInsetListener(BaseTransientBottomBar baseTransientBottomBar) {
        this.bar = baseTransientBottomBar;
    }

    @Override
    public g1_2 b(View view, g1_2 insets) {
        // All three fields are assigned before f() is called, so anything f() reads from them sees
        // the new values.
        this.bar.m = insets.a();
        this.bar.n = insets.b();
        this.bar.o = insets.c();
        this.bar.f();
        return insets;
    }
}
