// Stand-in for the fenvevo SDK's view helper (not served by any registry): a-d are the bodies of
// its dialog listeners (app.location.ButtonClickAction 2 and 3, app.ui.callbacks.DialogCancelListener
// 0 and 1), which run the action the dialog was given.
package com.fenvevo.base.common.util;

import android.content.DialogInterface;

public final class ViewUtils {

    private ViewUtils() {
    }

    public static void a(Runnable action, DialogInterface dialog) {
        action.run();
    }

    public static void b(Runnable action, DialogInterface dialog, int which) {
        action.run();
    }

    public static void c(Runnable action, DialogInterface dialog, int which) {
        action.run();
    }

    public static void d(Runnable action, DialogInterface dialog) {
        action.run();
    }
}
