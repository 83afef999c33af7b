/*
 * Failure screen for a payment's printing step. It inflates the print failure layout, registers
 * statusObserver on the hardware info and lets showError draw the printer status and number inputs
 * for admins. Every button acts only while the payment step state is STEPFAILURE: Cancel hands
 * over to the listener, Retry cancels the step, and Continue either records a receipt typed in by
 * the operator and advances a receipt print step, or simply advances a bill print step.
 * paymentResource, listener, hardwareViewModel and adminMode come from the base class.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

import com.torvifen.fenlevia.procedure.statemachine.entity.impl.StepErrorImpl;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.billing.workflow.ProcedureStep;
import app.observers.ObserverDispatcher;
import app.payment.fidelity.ReceiptPrintStep;
import state.PaymentStepState;
import app.printer2.PrinterStatus;
import app.printer2.ReceiptPrinter;
import app.reconciliation.SyncServiceException;
import app.helpers.LicenseUtils;
import com.torvifen.fenlevia.bl.bill.entity.Bill;
import com.torvifen.fenlevia.bl.printer.entity.impl.PrinterReceiptResponseImpl;
import com.torvifen.fenlevia.bl.receipt.entity.Receipt;
import com.torvifen.fenlevia.bl.receipt.entity.impl.ReceiptImpl;
import com.torvifen.fenlevia.totem.R;
import printing.PrintBillStep;
import com.google.common.base.Optional;

public class PrintFailureFragment extends CashFailureFragmentBase implements View.OnClickListener {
    //region Fields
    public PrinterStatus printStatus;
    public TextView statusText;
    public EditText receiptNumberInput;
    public EditText zNumberInput;
    public ConstraintLayout contentLayout;
    public final ObserverDispatcher statusObserver = new ObserverDispatcher(this, 15);
    //endregion

    //region Public Methods
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_print_failure, container, false);

        Button btnRetry = (Button) view.findViewById(R.id.btnRetry);
        Button btnCancel = (Button) view.findViewById(R.id.btnCancel);
        Button btnContinue = (Button) view.findViewById(R.id.btnContinue);

        contentLayout = view.findViewById(R.id.adminContent);
        statusText = view.findViewById(R.id.txtAlroVioStatusInfo);
        receiptNumberInput = view.findViewById(R.id.edtReceiptNumber);
        zNumberInput = view.findViewById(R.id.edtZNumber);

        btnRetry.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnContinue.setOnClickListener(this);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Observation follows the view lifecycle; showError runs at once so the screen is drawn
        // before the first update arrives.
        hardwareViewModel.getHardwareInfo().observe(getViewLifecycleOwner(), statusObserver);
        showError();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.btnCancel == id) {
            // Cancel only acts in STEPFAILURE; in any other status, or with no step state, the
            // click is ignored.
            if (paymentResource.isPresent()) {
                final PaymentStepState state = paymentResource.get();
                switch (state.status) {
                    case STEPFAILURE:
                        hardwareViewModel.setEnabled(Boolean.FALSE);
                        listener.onCancelRequested();
                        break;
                }
            }
        } else if (R.id.btnRetry == id) {
            // Retry the failed procedure step
            if (paymentResource.isPresent()) {
                final PaymentStepState state = paymentResource.get();
                switch (state.status) {
                    case STEPFAILURE:
                        hardwareViewModel.setEnabled(Boolean.FALSE);
                        // Retrying means cancelling the failing step, which the state is assumed
                        // to hold.
                        state.step.get().cancel();
                        break;
                }
            }
        } else if (R.id.btnContinue == id) {
            if (paymentResource.isPresent()) {
                final PaymentStepState state = paymentResource.get();
                switch (state.status) {
                    case STEPFAILURE:
                        final Optional<ProcedureStep> step = state.step;
                        // A receipt print step needs typed numbers before it can advance.
                        if (step.get() instanceof ReceiptPrintStep) {
                            PrinterReceiptResponseImpl receipt = new PrinterReceiptResponseImpl();
                            // procedureResult is taken to be the ReceiptPrinter here; only a
                            // printer using the RT model also needs a Z number.
                            if (((ReceiptPrinter) state.procedureResult).usesRtModel()) {
                                Long zNumber = numberIn(zNumberInput);
                                // An invalid Z number ends the click before the receipt number is
                                // read, so only one field is flagged at a time.
                                if (zNumber == null) {
                                    return;
                                }
                                receipt.setZNumber(zNumber);
                            }
                            Long number = numberIn(receiptNumberInput);
                            if (number == null) {
                                return;
                            }
                            receipt.setNumber(number);
                            // The hardware is disabled only after both numbers parsed, so a typing
                            // error leaves the screen usable.
                            hardwareViewModel.setEnabled(Boolean.FALSE);
                            ReceiptPrintStep printStep = (ReceiptPrintStep) step.get();
                            // Store the receipt entered by hand, then move the step on
                            Receipt receiptEntity = new ReceiptImpl();
                            Bill bill = printStep.bill;
                            receiptEntity.setIdBill(bill.getId());
                            receiptEntity.setBill(bill);
                            // Each hand-entered receipt gets a new random id.
                            receiptEntity.setId(LicenseUtils.randomUuid());
                            receiptEntity.setNumber(receipt.getNumber());
                            receiptEntity.setZNumber(receipt.getZNumber());
                            // The printer id is read from the step procedure's printer document
                            // settings.
                            receiptEntity.setIdPrinter(printStep.procedure.printerSetting.getDocumentSettings().getIdPrinter());
                            // A SyncServiceException fails the step with the exception message
                            // instead of advancing it.
                            try {
                                printStep.saveReceipt(receiptEntity);
                            } catch (SyncServiceException e) {
                                printStep.fail(new StepErrorImpl(e.getMessage()));
                                // The click handler returns after failing the step.
                                return;
                            }
                            // Reached only when the receipt was saved.
                            printStep.moveTo(printStep.createNextStep());
                        } else if (step.get() instanceof PrintBillStep) {
                            // A failing bill print step needs no numbers, so Continue just
                            // advances it; any other step type leaves the click without effect.
                            hardwareViewModel.setEnabled(Boolean.FALSE);
                            PrintBillStep billStep = (PrintBillStep) step.get();
                            billStep.moveTo(billStep.createNextStep());
                        }
                        break;
                }
            }
        }
    }

    /**
     * The number typed in the field; empty, non-numeric or too-large text is reported as a field
     * error instead, and gives null.
     */
    private Long numberIn(EditText input) {
        // For "0042" this gives 42 and "-5" gives -5; "", "12a", "12 " or a value past
        // Long.MAX_VALUE throw and end in the catch.
        try {
            return Long.parseLong(input.getText().toString());
        } catch (NumberFormatException e) {
            input.setError(getString(R.string.error_fill_missing_value));
            // Focus moves to the flagged field so the operator can correct it straight away.
            input.requestFocus();
            return null;
        }
    }
    //endregion

    //region Overriding Methods
    @Override
    public final void showError() {
        if (adminMode) {
            contentLayout.setVisibility(View.VISIBLE);

            hardwareViewModel.setEnabled(Boolean.TRUE);

            String statusString;
            // A null printer status is shown with the offline text.
            if (printStatus != null) {
                // Each known paper or lid condition has its own text; every other status falls
                // back to the offline text.
                switch (printStatus.status) {
                    case OK:
                        statusString = getString(R.string.print_failure_ok);
                        break;
                    case PAPER_END_OR_OPENED:
                        statusString = getString(R.string.print_failure_paper_end_or_opened);
                        break;
                    case OPENED:
                        statusString = getString(R.string.print_failure_opened);
                        break;
                    case PAPER_END:
                        statusString = getString(R.string.print_failure_paper_end);
                        break;
                    case PAPER_ALMOST_END:
                        statusString = getString(R.string.print_failure_paper_almost_end);
                        break;
                    default:
                        statusString = getString(R.string.failure_offline);
                        break;
                }
            } else {
                statusString = getString(R.string.failure_offline);
            }
            statusText.setText(statusString);

            // region Set up receipt printer visibility
            if (paymentResource.isPresent()) {
                // Hide the receipt inputs if the failing step is the print bill step
                if (paymentResource.get().step.get() instanceof PrintBillStep) {
                    // Both inputs are hidden because Continue on a bill print step reads neither
                    // number.
                    zNumberInput.setVisibility(View.GONE);
                    receiptNumberInput.setVisibility(View.GONE);
                } else {
                    // For a receipt step only the Z field follows the RT flag, matching Continue,
                    // which asks for a Z number only on RT printers; the receipt number field
                    // keeps its visibility.
                    if (((ReceiptPrinter)(paymentResource.get().procedureResult)).usesRtModel()) {
                        // It's an RT printer
                        zNumberInput.setVisibility(View.VISIBLE);
                    } else
                    {
                        zNumberInput.setVisibility(View.GONE);
                    }
                }
            }
            // endregion
        } else {
            // INVISIBLE keeps the admin block's space in the layout while hiding the status and
            // the inputs.
            contentLayout.setVisibility(View.INVISIBLE);
        }
    }
    //endregion
}
