/*
 * Lets accessibility services dismiss the bar: it adds a dismiss action to the bar's node and
 * calls the bar's a() when that action is performed.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class SnackbarAccessibilityDelegate extends q0.a_2 {
    public final BaseTransientBottomBar bar;

    public SnackbarAccessibilityDelegate(BaseTransientBottomBar baseTransientBottomBar) {
        this.bar = baseTransientBottomBar;
    }

    @Override
    public void d(View view, r0.i_2 info) {
        // The wrapped platform delegate fills the node first, so the added action and dismissable
        // flag extend its data rather than replace it.
        View.AccessibilityDelegate delegate = this.a;
        AccessibilityNodeInfo nodeInfo = info.a;
        delegate.onInitializeAccessibilityNodeInfo(view, nodeInfo);
        // ACTION_DISMISS
        info.a(1048576);
        nodeInfo.setDismissable(true);
    }

    @Override
    public boolean g(View view, int action, Bundle arguments) {
        // Only the dismiss action is handled here and reported as performed; every other action
        // goes to the superclass.
        if(action == 1048576) {
            this.bar.a();
            return true;
        }

        return super.g(view, action, arguments);
    }
}
