/*
 * Handles clicks on the customer details dialog's buttons, choosing behavior by the action code
 * given at construction. Action 0 just closes the dialog; any other code notifies the dialog's
 * listener, when one is set, and then closes it.
 */
package com.torvifen.fenlevia.self.commons.ui.dialog;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class DialogButtonClickListener implements View.OnClickListener {

    public final int action;
    public final CustomerDetailsDialog dialog;

    public DialogButtonClickListener(final CustomerDetailsDialog dialog, final int action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        // Every nonzero action takes the default branch, so only 0 skips the listener.
        switch (this.action) {
            case 0:
                CustomerDetailsDialog.Companion companion = CustomerDetailsDialog.Companion;
                Intrinsics.checkNotNullParameter(this.dialog, "this$0");
                this.dialog.dismiss();
                return;
            default:
                CustomerDetailsDialog.Companion companion2 = CustomerDetailsDialog.Companion;
                Intrinsics.checkNotNullParameter(this.dialog, "this$0");
                CustomerDetailsDialog.CustomerDetailsDialogListener listener = this.dialog.listener;
                if (listener != null) {
                    listener.onDialogDismissed();
                    this.dialog.dismiss();
                    return;
                }
                break;
        }
        // Reached only when a nonzero action finds the dialog's listener null; the click then
        // fails with an uninitialized-property error naming mListener.
        Intrinsics.throwUninitializedPropertyAccessException("mListener");
        throw null;
    }
}
