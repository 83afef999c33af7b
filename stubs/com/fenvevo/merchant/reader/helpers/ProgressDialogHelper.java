// Stand-in for the card-reader SDK's ProgressDialogHelper (not served by any registry): only what the tree's
// card-reader code (com.fenvevo.merchant) sets and calls.
package com.fenvevo.merchant.reader.helpers;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;

public class ProgressDialogHelper {
    public static Dialog getProcessingDialog(Activity activity) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        return dialog;
    }
}
