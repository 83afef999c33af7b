/*
 * One click listener class serves many different views. kind chooses the branch, and target and
 * extra are cast to the types that branch expects, so a kind paired with objects of other types
 * fails with ClassCastException when the view is clicked. Most branches null-check both objects
 * and then pass the clicked item to a callback held by target. Some branches also dismiss a dialog
 * or bar, start a payment step, or validate form fields. Any kind outside 0 to 7 falls into the
 * printer e-receipt branch.
 */
package app.ui;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.torvifen.fenlevia.app.db.settings.entity.LanguageSettings;
import com.torvifen.fenlevia.bl.customer.entity.Customer;
import com.torvifen.fenlevia.bl.fidelity.entity.FidelityPointsProgram;
import com.torvifen.fenlevia.bl.payment.entity.enumeration.PaymentType;
import com.torvifen.fenlevia.bl.printer.entity.Printer;
import com.torvifen.fenlevia.self.commons.repository.PaymentState;
import com.torvifen.fenlevia.self.commons.ui.dialog.CustomerIdentificationDialog;
import com.torvifen.fenlevia.self.commons.ui.view.MyLanguageSelector;
import com.torvifen.fenlevia.self.commons.ui.view.MyMultiLanguageEditText;
import com.torvifen.fenlevia.totem.R;
import com.torvifen.fenlevia.totem.ui.dialog.PrinterEReceiptDialog;
import com.torvifen.fenlevia.totem.ui.fragment.PaymentSelectionFragment;

import java.util.ArrayList;
import java.util.Locale;

import app.adapters.FeatureValueAdapter;
import app.adapters.SkuAdapter;
import app.feature.state.FeatureState;
import app.settings.adapters.CampaignAdapter;
import app.settings.adapters.PaymentOptionAdapter;


public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    /**
     * Takes target first and kind second, in a different order from the fields.
     */
    public ClickDispatcher(Object target, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object extra = this.extra;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    BaseTransientBottomBar bar = (Snackbar) target;
                    View.OnClickListener listener = (View.OnClickListener) extra;
                    // Fails with NullPointerException if target is null, before the caller's
                    // listener is invoked.
                    bar.getClass();
                    listener.onClick(view);
                    // Runs after the caller's listener, so the bar is dismissed even if that
                    // listener shows something else (dismiss(): the action event's dispatch is
                    // not accessible outside Material).
                    bar.dismiss();
                    return;
                }
            case 1:
                {
                    FeatureValueAdapter.FeatureValueViewHolder owner = (FeatureValueAdapter.FeatureValueViewHolder) target;
                    FeatureState.FeatureValue item = (FeatureState.FeatureValue) extra;
                    // checkNotNullParameter fails at once if either captured object is null,
                    // naming it this$0 or $item in the error; the other branches use the same
                    // checks.
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    Intrinsics.checkNotNullParameter(item, "$item");
                    owner.getOnFeatureValueClicked().invoke(item);
                    return;
                }
            case 2:
                {
                    SkuAdapter.ViewHolder owner = (SkuAdapter.ViewHolder) target;
                    FeatureState.Sku item = (FeatureState.Sku) extra;
                    int viewType = SkuAdapter.ViewHolder.VIEW_TYPE;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    Intrinsics.checkNotNullParameter(item, "$item");
                    owner.onItemClick.invoke(item);
                    return;
                }
            case 3:
                {
                    CustomerIdentificationDialog dialog = (CustomerIdentificationDialog) target;
                    Customer customer = (Customer) extra;
                    CustomerIdentificationDialog.Companion companion = CustomerIdentificationDialog.Companion;
                    Intrinsics.checkNotNullParameter(dialog, "this$0");
                    Intrinsics.checkNotNullParameter(customer, "$customer");
                    // The dialog's listener must be set before the click. If it is still null, the
                    // branch throws the uninitialized-property error for mListener and the dialog
                    // stays open.
                    CustomerIdentificationDialog.IdentificationListener listener = dialog.listener;
                    if (listener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mListener");
                        throw null;
                    }
                    listener.onCustomerIdentified(customer);
                    // The dialog is dismissed only after onCustomerIdentified returns, so an
                    // exception thrown by the listener leaves it showing.
                    dialog.dismiss();
                    return;
                }
            case 4:
                {
                    MyLanguageSelector selector = (MyLanguageSelector) target;
                    LanguageSettings settings = (LanguageSettings) extra;
                    int defaultState = MyLanguageSelector.DEFAULT_STATE;
                    Intrinsics.checkNotNullParameter(selector, "this$0");
                    Intrinsics.checkNotNullParameter(settings, "$s");
                    // Notifies every registered listener in list order, building a new Locale for
                    // each from the settings' language and country; with no listeners the click
                    // has no effect.
                    for (MyLanguageSelector.Listener listener : (ArrayList<MyLanguageSelector.Listener>) selector.listeners) {
                        listener.onLanguageSelected(new Locale(settings.getLanguage(), settings.getCountry()));
                    }
                    return;
                }
            case 5:
                ((MyMultiLanguageEditText) target).showLanguageDialog((MyMultiLanguageEditText) target, (Context) extra);
                return;
            case 6:
                {
                    CampaignAdapter owner = (CampaignAdapter) target;
                    FidelityPointsProgram program = (FidelityPointsProgram) extra;
                    int viewType = CampaignAdapter.CampaignViewHolder.viewType;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    Intrinsics.checkNotNullParameter(program, "$item");
                    owner.listener.onProgramSelected(program);
                    return;
                }
            case 7:
                {
                    PaymentOptionAdapter.PaymentOptionViewHolder holder = (PaymentOptionAdapter.PaymentOptionViewHolder) target;
                    PaymentState paymentOption = (PaymentState) extra;
                    int viewType = PaymentOptionAdapter.PaymentOptionViewHolder.viewType;
                    Intrinsics.checkNotNullParameter(holder, "this$0");
                    Intrinsics.checkNotNullParameter(paymentOption, "$paymentOption");
                    // Assumes the holder's listener is a PaymentSelectionFragment; a listener of
                    // any other type makes this cast fail.
                    PaymentSelectionFragment fragment = (PaymentSelectionFragment) holder.listener;
                    fragment.getClass();
                    // Device options pay with their own payment type and no custom payment, and
                    // custom options pay as CUSTOM with their attached payment. Reset reloads the
                    // options and Idle calls payWithTotemNetwork. Any other PaymentState subtype
                    // starts nothing but still disables the row below.
                    if (paymentOption instanceof PaymentState.DevicePaymentState) {
                        fragment.paymentViewModel.payWithPaymentType(((PaymentState.DevicePaymentState) paymentOption).paymentType, null);
                    } else if (paymentOption instanceof PaymentState.CustomPaymentState) {
                        fragment.paymentViewModel.payWithPaymentType(PaymentType.CUSTOM, ((PaymentState.CustomPaymentState) paymentOption).customPayment);
                    } else if (paymentOption instanceof PaymentState.Reset) {
                        fragment.paymentViewModel.updatePaymentOptions();
                    } else if (paymentOption instanceof PaymentState.Idle) {
                        fragment.paymentViewModel.payWithTotemNetwork();
                    }
                    // prevent the same option from being picked twice
                    holder.itemView.setEnabled(false);
                    return;
                }
            default:
                {
                    // Reached for every kind not listed above, including negative values.
                    PrinterEReceiptDialog dialog = (PrinterEReceiptDialog) target;
                    Printer printer = (Printer) extra;
                    PrinterEReceiptDialog.Companion companion = PrinterEReceiptDialog.Companion;
                    Intrinsics.checkNotNullParameter(dialog, "this$0");
                    Intrinsics.checkNotNullParameter(printer, "$printer");
                    // Username is checked before password, and only the first blank field gets the
                    // error and focus; isBlank treats empty and whitespace-only text alike.
                    // Example: username "  " with password "x" marks the username field and
                    // submits nothing.
                    if (StringsKt.isBlank(dialog.getBinding().edtUsername.getText().toString())) {
                        dialog.getBinding().edtUsername.setError(dialog.getString(R.string.error_empty_value));
                        dialog.getBinding().edtUsername.requestFocus();
                    } else if (StringsKt.isBlank(dialog.getBinding().edtPassword.getText().toString())) {
                        dialog.getBinding().edtPassword.setError(dialog.getString(R.string.error_empty_value));
                        dialog.getBinding().edtPassword.requestFocus();
                    } else {
                        // When both fields are filled, their texts are read again and passed
                        // untrimmed with the printer. A null listener means nothing is submitted,
                        // and this branch never dismisses the dialog.
                        PrinterEReceiptDialog.PrinterEReceiptDialogListener listener = dialog.getListener();
                        if (listener != null) {
                            listener.onPrinterSubmitted(printer, dialog.getBinding().edtUsername.getText().toString(), dialog.getBinding().edtPassword.getText().toString());
                        }
                    }
                    return;
                }
        }
    }
}
