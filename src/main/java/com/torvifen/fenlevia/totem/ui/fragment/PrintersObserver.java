/*
 * Reacts to three LiveData streams of SettingsPrintersFragment, chosen by kind: 0 refreshes the
 * printer list, 1 opens the e-receipt dialog for a printer, and any other value handles the result
 * of that dialog's operation. The dialog is shown in the fragment's child FragmentManager under
 * the tag "DIALOG_ERECEIPT_PRINTER". A success result later looks it up under that same tag to
 * close it.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.Pair;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.settings.adapters.PrinterListAdapter;
import com.torvifen.fenlevia.bl.printer.entity.Printer;
import com.torvifen.fenlevia.manager.ActivationManager;
import com.torvifen.fenlevia.totem.R;
import com.torvifen.fenlevia.totem.ui.dialog.PrinterEReceiptDialog;
import app.feature.state.DialogUtilsKt;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class PrintersObserver implements Observer {
    /**
     * Fixed at construction. It decides both the expected type of the observed value and which
     * branch of onChanged runs.
     */
    public final int kind;

    public final SettingsPrintersFragment fragment;

    public PrintersObserver(SettingsPrintersFragment settingsPrintersFragment, int kind) {
        this.kind = kind;
        this.fragment = settingsPrintersFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        SettingsPrintersFragment settingsPrintersFragment = this.fragment;
        switch (kind) {
            case 0:
                // Replaces the adapter's whole list and redraws every row, so the adapter shows
                // exactly the latest emission.
                List printers = (List) obj;
                PrinterListAdapter printerListAdapter = settingsPrintersFragment.printersAdapter;
                printerListAdapter.items = printers;
                printerListAdapter.notifyDataSetChanged();
                return;
            case 1:
                // The android.util.Pair carries the serial number as first and the Printer as
                // second. Other element types fail the casts with ClassCastException.
                Pair pair = (Pair) obj;
                final String str = SettingsPrintersFragment.DIALOG_ERECEIPT_PRINTER;
                settingsPrintersFragment.getClass();
                // Falls back to an empty account id when there is no activation.
                final String string;
                if (ActivationManager.getInstance().getActivation() != null) {
                    string = ActivationManager.getInstance().getActivation().getAccount().getId().toString();
                } else {
                    string = "";
                }
                Bundle bundle = new Bundle();
                // The printer is also nested in a separate tag bundle under "tag_printer", which
                // the dialog receives as "args_tag".
                bundle.putParcelable("tag_printer", (Parcelable) pair.second);
                PrinterEReceiptDialog.Companion companion = PrinterEReceiptDialog.Companion;
                Printer printer = (Printer) pair.second;
                String serialNumber = (String) pair.first;
                companion.getClass();
                // These checks throw NullPointerException when either pair element is null.
                Intrinsics.checkNotNullParameter(printer, "printer");
                Intrinsics.checkNotNullParameter(serialNumber, "serialNumber");
                Intrinsics.checkNotNullParameter(string, "accountId");
                PrinterEReceiptDialog printerEReceiptDialog = new PrinterEReceiptDialog();
                Bundle bundle2 = new Bundle();
                bundle2.putParcelable("args_printer", printer);
                bundle2.putString("args_serial_number", serialNumber);
                bundle2.putString("args_account_id", string);
                bundle2.putBundle("args_tag", bundle);
                printerEReceiptDialog.setArguments(bundle2);
                printerEReceiptDialog.setCancelable(true);
                // Showing through the child FragmentManager with this tag lets the result branch
                // find the dialog again.
                printerEReceiptDialog.show(settingsPrintersFragment.getChildFragmentManager(), "DIALOG_ERECEIPT_PRINTER");
                return;
            default:
                // The kotlin.Pair holds a Boolean success flag first and an optional error message
                // second.
                kotlin.Pair result = (kotlin.Pair) obj;
                final String str2 = SettingsPrintersFragment.DIALOG_ERECEIPT_PRINTER;
                settingsPrintersFragment.getClass();
                if (((Boolean) result.getFirst()).booleanValue()) {
                    // If no fragment is found under the tag, or it is not a PrinterEReceiptDialog,
                    // a success result does nothing.
                    Fragment dialogFragment = settingsPrintersFragment.getChildFragmentManager().findFragmentByTag("DIALOG_ERECEIPT_PRINTER");
                    PrinterEReceiptDialog printerEReceiptDialog2 = dialogFragment instanceof PrinterEReceiptDialog ? (PrinterEReceiptDialog) dialogFragment : null;
                    if (printerEReceiptDialog2 != null) {
                        // Allowing state loss lets the dismissal proceed even when the result
                        // arrives after the fragment's state was saved.
                        printerEReceiptDialog2.dismissAllowingStateLoss();
                        return;
                    }
                    return;
                }
                String errorMessage = (String) result.getSecond();
                // A failure with a message shows it under the generic error title. A failure
                // without one shows a fixed printer e-receipt error under the info title.
                if (errorMessage != null) {
                    String string2 = settingsPrintersFragment.requireContext().getString(R.string.info_dialog_nice_card_generic_error);
                    DialogUtilsKt.showMessageDialog(settingsPrintersFragment.requireContext(), string2, errorMessage);
                    return;
                }
                String string3 = settingsPrintersFragment.requireContext().getString(R.string.info_dialog);
                String string4 = settingsPrintersFragment.getString(R.string.printer_settings_ereceipt_error);
                DialogUtilsKt.showMessageDialog(settingsPrintersFragment.requireContext(), string3, string4);
                return;
        }
    }
}
