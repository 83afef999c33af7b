/*
 * Handles the two buttons of the receipt-type screen, chosen by kind: 0 confirms the fragment's
 * selected receipt type, and any other value picks a paper receipt directly. Both paths first
 * cancel the screen's CountDownTimer, then pass a ReceiptData to the fragment's listener if one is
 * set. Confirming an e-mail receipt is held back until the typed address passes validation.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

import android.os.CountDownTimer;
import android.text.Editable;
import android.util.Patterns;
import android.view.View;

import com.torvifen.fenlevia.printer.ReceiptType;
import com.torvifen.fenlevia.totem.R;
import app.printer2.ReceiptData;
import kotlin.jvm.internal.Intrinsics;

public final class ReceiptTypeClickListener implements View.OnClickListener {
    public final int kind;

    /**
     * The screen's countdown. Either click cancels it, so its onFinish callback does not run after
     * the click.
     */
    public final CountDownTimer timer;

    public final PaymentSelectReceiptTypeFragment fragment;

    public ReceiptTypeClickListener(CountDownTimer countDownTimer, PaymentSelectReceiptTypeFragment paymentSelectReceiptTypeFragment, int kind) {
        this.kind = kind;
        this.timer = countDownTimer;
        this.fragment = paymentSelectReceiptTypeFragment;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        PaymentSelectReceiptTypeFragment paymentSelectReceiptTypeFragment = this.fragment;
        CountDownTimer timer = this.timer;
        switch (kind) {
            case 0:
                PaymentSelectReceiptTypeFragment.Companion companion = PaymentSelectReceiptTypeFragment.Companion;
                Intrinsics.checkNotNullParameter(timer, "$ct");
                Intrinsics.checkNotNullParameter(paymentSelectReceiptTypeFragment, "this$0");
                // Cancelled before validation, so the countdown is stopped even when the e-mail
                // check below sends the user back to the field.
                timer.cancel();
                // An e-mail receipt needs a valid address before it can be confirmed.
                if (paymentSelectReceiptTypeFragment.selectedReceiptType == ReceiptType.EMAIL) {
                    Editable text = paymentSelectReceiptTypeFragment.getBinding().edtEmail.getText();
                    Boolean boolValueOf = null;
                    String string = text != null ? text.toString() : null;
                    if (string != null) {
                        boolValueOf = Boolean.valueOf(string.length() == 0 || !Patterns.EMAIL_ADDRESS.matcher(string).matches());
                    }
                    if (boolValueOf != null && boolValueOf.booleanValue()) {
                        paymentSelectReceiptTypeFragment.getBinding().edtEmail.setError(paymentSelectReceiptTypeFragment.getString(R.string.dialog_payment_email_validation_error));
                        paymentSelectReceiptTypeFragment.getBinding().edtEmail.requestFocus();
                        return;
                    }
                }
                // Without a listener, a click only cancels the timer and nothing is reported.
                PaymentSelectReceiptTypeFragment.Listener listener = paymentSelectReceiptTypeFragment.listener;
                if (listener != null) {
                    // The typed e-mail is sent only for an EMAIL receipt, and every other type
                    // carries null.
                    listener.onReceiptTypeSelected(new ReceiptData(paymentSelectReceiptTypeFragment.selectedReceiptType, paymentSelectReceiptTypeFragment.selectedReceiptType == ReceiptType.EMAIL ? paymentSelectReceiptTypeFragment.getBinding().edtEmail.getText().toString() : null));
                    return;
                }
                return;
            default:
                PaymentSelectReceiptTypeFragment.Companion companion2 = PaymentSelectReceiptTypeFragment.Companion;
                Intrinsics.checkNotNullParameter(timer, "$ct");
                Intrinsics.checkNotNullParameter(paymentSelectReceiptTypeFragment, "this$0");
                timer.cancel();
                PaymentSelectReceiptTypeFragment.Listener listener2 = paymentSelectReceiptTypeFragment.listener;
                if (listener2 != null) {
                    // Ignores selectedReceiptType and sends a paper receipt with no e-mail.
                    listener2.onReceiptTypeSelected(new ReceiptData(ReceiptType.PAPER, null));
                    return;
                }
                return;
        }
    }
}
