/*
 * Adapts a Runnable into a dialog cancel callback. The kind fixed at construction picks which of
 * two ViewUtils helpers receives the action and the cancelled dialog: kind 0 goes to d, and any
 * other value goes to a.
 */
package app.ui.callbacks;

import android.content.DialogInterface;

import com.fenvevo.base.common.util.ViewUtils;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {

    public final int kind;
    public final Runnable action;


    public DialogCancelListener(Runnable action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void onCancel(DialogInterface di) {
        switch (this.kind) {
            case 0:
                ViewUtils.d(
                        action, di
                );
                return;
        }
        ViewUtils.a(
                action, di
        );
    }

}
