/*
 * Builds and shows an alert dialog with the given title and message and one neutral OK button. The
 * button's listener is created with type 0, so tapping it closes the dialog.
 */
package app.feature.state;

import kotlin.jvm.internal.Intrinsics;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import org.jetbrains.annotations.NotNull;

public final class DialogUtilsKt {
    public static final void showMessageDialog(@NotNull Context context, @NotNull String title, @NotNull String msg) {
        // Fails fast with a Kotlin null-check exception naming the bad argument before any dialog
        // is built.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter(context, "context");
        AlertDialog create = new AlertDialog.Builder(context).create();
        create.setTitle(title);
        create.setMessage(msg);
        create.setButton(DialogInterface.BUTTON_NEUTRAL, "OK", new DismissClickListener(0));
        create.show();
    }
}
