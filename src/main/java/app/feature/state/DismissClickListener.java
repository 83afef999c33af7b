/*
 * Dialog button listener that dismisses the dialog it is attached to. The type passed at
 * construction only picks which branch runs, and every branch ends in dismiss.
 */
package app.feature.state;

import kotlin.jvm.internal.Intrinsics;
import android.content.DialogInterface;

import com.torvifen.fenlevia.self.commons.ui.view.MyMultiLanguageEditText;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final int buttonType;

    public DismissClickListener(int buttonType) {
        this.buttonType = buttonType;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.buttonType) {
            case 0:
                // Type 0 throws a Kotlin null-check exception for a null dialog instead of
                // reaching dismiss.
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                dialog.dismiss();
                return;
            default:
                int flag = MyMultiLanguageEditText.DEFAULT_FLAG;
                dialog.dismiss();
                return;
        }
    }
}
