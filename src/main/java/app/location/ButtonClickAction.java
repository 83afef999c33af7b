/*
 * Routes a dialog button click to one of four static handlers, chosen by the which value fixed at
 * construction, and forwards the stored Runnable, the dialog and the clicked button index. Values
 * 0 to 2 each pick their own handler, and every other value falls to the default one.
 */
package app.location;

import android.content.DialogInterface;

import com.fenvevo.base.common.location.LocationHelper;
import com.fenvevo.base.common.util.ViewUtils;

public final class ButtonClickAction implements DialogInterface.OnClickListener {

    public final int which;
    public final Runnable callback;

    public ButtonClickAction(Runnable callback, int which) {
        this.which = which;
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Runnable callback = this.callback;
        switch (this.which) {
            case 0:
                LocationHelper.a(callback, dialogInterface, i);
                return;
            case 1:
                LocationHelper.b(callback, dialogInterface, i);
                return;
            case 2:
                ViewUtils.c(callback, dialogInterface, i);
                return;
            default:
                ViewUtils.b(callback, dialogInterface, i);
                return;
        }
    }
}
