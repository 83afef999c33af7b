/*
 * Routes the payment screen's LiveData emissions into PaymentActivity by kind. Kinds 0 and 2 store
 * state on the activity and redraw through showCurrentStep, kind 1 shows a dialog or starts a
 * fidelity payment through paymentViewModel, and every other kind is read as an Optional
 * cash-register error. Each kind expects its own value type, so a mismatched value fails at the
 * cast with ClassCastException.
 */
package com.torvifen.fenlevia.totem.ui.activity;

import androidx.lifecycle.Observer;

import com.google.common.base.Optional;
import com.torvifen.fenlevia.bl.risto.entity.ComandiError;
import com.torvifen.fenlevia.self.commons.repository.PaymentState;
import com.torvifen.fenlevia.self.commons.ui.dialog.ConfirmDialog;
import com.torvifen.fenlevia.totem.R;

import java.util.List;

import app.payment2.PaymentAllowance;
import state.PaymentStepState;

/**
 * The payment screen's observers, by kind: 0 the billing procedure's state, 1 what the customer's
 * fidelity credit allows, 2 the payment options, 3 the errors the cash register sends back.
 */
public final class PaymentActivityObserver implements Observer<Object> {
    public final PaymentActivity activity;
    public final int kind;

    public PaymentActivityObserver(PaymentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onChanged(Object value) {
        switch (kind) {
            case 0:
                activity.setProcedureState((Optional<PaymentStepState>) value);
                // Store first, then redraw, so showCurrentStep sees the new state; kind 2 follows
                // the same order.
                activity.showCurrentStep();
                return;
            case 1:
                // Only three outcomes act; any other value, including null since instanceof is
                // false for it, does nothing.
                if (value instanceof PaymentAllowance.MissingCustomer) {
                    String message = ((PaymentAllowance.MissingCustomer) value).customerIdentificationMessage;
                    // A null identification message falls back to the generic fidelity hint text.
                    ConfirmDialog.newInstance(activity.getString(R.string.payment_missing_customer),
                                    message != null ? message : activity.getString(R.string.settings_fidelity_customer_identification_hint),
                                    null, true, null)
                            .show(activity.getSupportFragmentManager(), "DIALOG_MISSING_CUSTOMER");
                } else if (value instanceof PaymentAllowance.MissingCredit) {
                    PaymentAllowance.MissingCredit missingCredit = (PaymentAllowance.MissingCredit) value;
                    // The body is plain concatenation, e.g. balance 3.50 and currency EUR give the
                    // label followed by ": 3.50 EUR".
                    ConfirmDialog.newInstance(activity.getString(R.string.payment_missing_credit),
                                    activity.getString(R.string.fidelity_remaining_credit) + ": " + missingCredit.balance + " " + missingCredit.currency,
                                    null, false, null)
                            .show(activity.getSupportFragmentManager(), "DIALOG_MISSING_CREDIT");
                } else if (value instanceof PaymentAllowance.FidelityPaymentAllowed) {
                    activity.paymentViewModel.payWithFidelity((PaymentAllowance.FidelityPaymentAllowed) value);
                }
                return;
            case 2:
                activity.setPaymentOptions((List<PaymentState>) value);
                activity.showCurrentStep();
                return;
            default:
                // Absent means no error and shows nothing; String.valueOf turns a null message
                // into the text null.
                Optional<ComandiError> error = (Optional<ComandiError>) value;
                if (error.isPresent()) {
                    ConfirmDialog.newInstance(activity.getString(R.string.payment_cash_register_error),
                                    String.valueOf(error.get().getErrorMsg()), null, false, null)
                            .show(activity.getSupportFragmentManager(), "DIALOG_CASH_REGISTER_ERROR");
                }
        }
    }
}
