/*
 * Shows the failure screen for a cash drawer payment step and offers cancel, withdrawal, continue
 * and error-detail actions. onCreate starts observing the currency load, onCreateView binds the
 * views and buttons, and onActivityCreated starts observing the cash device status and then calls
 * showError, so the views exist before they are filled. In admin mode showError reads the drawer
 * status from the current DrawerPaymentStep, picks a status message, and fills the amount views
 * plus a suggested withdrawal. Button presses in onClick act on the step held in paymentResource,
 * and each of withdrawal, continue and cancel disables hardwareViewModel before acting.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import util.async.GaldatecExecutor;
import app.bill.ReceiptUtils;
import com.torvifen.fenlevia.bl.payment.device.entity.AutomaticDrawerStatus;
import com.torvifen.fenlevia.bl.payment.device.entity.enumeration.AutomaticDrawerResponse;
import com.torvifen.fenlevia.bl.service.entity.Currency;
import com.torvifen.fenlevia.self.commons.ui.view.PriceView;
import com.torvifen.fenlevia.totem.R;
import com.torvifen.fenlevia.totem.ui.dialog.CashInfinityErrorDialog;
import state.PaymentStepState;
import app.billing.workflow.DrawerPaymentStep;
import app.billing.workflow.DrawerWithdrawalCallback;

import java.math.BigDecimal;

public class CashFailureFragment extends InjectableDialogFailureFragment implements View.OnClickListener {

    /**
     * Both observers share one class and are told apart by the index passed in: index 0 is
     * registered on the cash device status in onActivityCreated, index 1 on the currency load in
     * onCreate.
     */
    public final StatusCurrencyObserver statusObserver = new StatusCurrencyObserver(this, 0);
    public final StatusCurrencyObserver stateObserver = new StatusCurrencyObserver(this, 1);

    /**
     * showError assigns this only when the current step matches; otherwise the previous value
     * stays, and the error info button reads whatever is held here.
     */
    public AutomaticDrawerStatus drawerStatus;
    /**
     * Currency passed to every PriceView.setPrice call in showError.
     */
    public Currency currency;
    public TextView messageView;
    public EditText withdrawalAmountField;
    public PriceView paidAmountView;
    public PriceView changeAmountView;
    public PriceView missingChangeView;
    public PriceView insertedAmountView;
    public TextView statusInfoView;
    public TextView errorInfoView;
    public Button errorInfoButton;
    public ConstraintLayout contentLayout;

    @Override
    public final void showError() {
        // INVISIBLE rather than GONE hides the admin content outside admin mode while keeping its
        // space in the layout.
        contentLayout.setVisibility(this.adminMode ? View.VISIBLE : View.INVISIBLE);
        // The error detail button and text are hidden each time showError runs.
        errorInfoButton.setVisibility(View.GONE);
        errorInfoView.setVisibility(View.GONE);
        if (this.adminMode) {
            //retrieve drawer status
            if (this.paymentResource.isPresent() && this.paymentResource.get().step.isPresent() &&
                    this.paymentResource.get().step.get() instanceof DrawerPaymentStep && (((DrawerPaymentStep) this.paymentResource.get().step.get()).alroVio.getModel().equals("CASHINFINITY") || ((DrawerPaymentStep) this.paymentResource.get().step.get()).alroVio.getModel().equals("GLORY CI-10"))) {
                // Only a DrawerPaymentStep whose device model equals one of the two listed model
                // strings supplies a status; any other step leaves drawerStatus unchanged.
                this.drawerStatus = ((DrawerPaymentStep) this.paymentResource.get().step.get()).drawerStatus;
            } else {
                // Without a matching step the hardware is enabled again.
                hardwareViewModel.setEnabled(true);
            }

            //show error
            String errorMessage = this.getString(R.string.failure_offline);
            // With no drawer status the message stays the offline text and no amounts are filled.
            if (this.drawerStatus != null) {
                switch (this.drawerStatus.getAutomaticDrawerResponse()) {
                    // OK, FAILURE and CANCELED share one message; OFF_LINE and any other response
                    // fall back to the offline text.
                    case OK:
                    case FAILURE:
                    case CANCELED:
                        errorMessage = this.getString(R.string.print_failure_ok);
                        break;
                    case OFF_LINE:
                        errorMessage = this.getString(R.string.failure_offline);
                        break;
                    default:
                        errorMessage = this.getString(R.string.failure_offline);
                }

                //mostro importi
                if (this.drawerStatus != null && this.drawerStatus.getAutomaticDrawerResponse().compareTo(AutomaticDrawerResponse.OFF_LINE) != 0) {
                    // Amounts are shown only when the drawer is not offline.
                    this.paidAmountView.setPrice(this.currency, this.drawerStatus.getAmount());
                    this.changeAmountView.setPrice(this.currency, this.drawerStatus.getChange());
                    this.insertedAmountView.setPrice(this.currency,this.drawerStatus.getPaid());
                    this.missingChangeView.setPrice(this.currency,this.drawerStatus.getMissingChange());

                    //controllo che la differenza tra pagato e resto venga pre compilato nel prelievo
                    BigDecimal withdrawalAmount = this.drawerStatus.getPaid().subtract(this.drawerStatus.getChange() != null ? this.drawerStatus.getChange(): BigDecimal.ZERO);
                    // The suggested withdrawal is paid minus change, with a null change counted as
                    // zero: paid 20.00 and change 7.50 gives 12.50, while paid 5.00 and change
                    // 8.00 gives -3.00, which is raised to zero.
                    if (withdrawalAmount.compareTo(BigDecimal.ZERO) < 0) {
                        // se il prezzo  minore di 0 leggo lo zero per default
                        withdrawalAmount = BigDecimal.ZERO;
                    }
                    // The field is only prefilled; onClick later parses whatever text it holds, so
                    // an edited value is what gets withdrawn.
                    this.withdrawalAmountField.setText(ReceiptUtils.formatMoney(withdrawalAmount));
                }
            }
            // The status text is written only in admin mode.
            this.statusInfoView.setText(errorMessage);
        }
        // Runs in both modes: on a STEPFAILURE status the main message shows the step's error
        // info, and other statuses leave it unchanged.
        if (this.paymentResource != null && this.paymentResource.isPresent()) {
            PaymentStepState stepState = this.paymentResource.get();
            switch (stepState.status) {
                case STEPFAILURE:
                    this.messageView.setText(this.paymentResource.get().error.get().getErrorInfo());
                    break;
            }
        }
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Observed with the view lifecycle owner, so the observer stops when the view is
        // destroyed; showError runs after registration, once the views from onCreateView exist.
        this.hardwareViewModel.getCashDeviceStatus().observe(this.getViewLifecycleOwner(), this.statusObserver);
        this.showError();
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (R.id.btnCancel == id) {
            // Hardware is disabled before the listener is told of the cancel.
            this.hardwareViewModel.setEnabled(false);
            this.listener.onCancelRequested();
        } else if (R.id.btnWithdrawal == id) {
            if (this.paymentResource.isPresent()) {
                PaymentStepState stepState = this.paymentResource.get();
                // A withdrawal starts only for a DrawerPaymentStep with non-empty text in the
                // amount field.
                if (stepState.step.get() instanceof DrawerPaymentStep && this.withdrawalAmountField.getText() != null && !this.withdrawalAmountField.getText().toString().isEmpty()) {
                    // Accepts a comma as the decimal separator, so "12,50" becomes 12.50. Any
                    // other non-numeric text is ignored and no withdrawal is started.
                    BigDecimal amount;
                    try {
                        amount = new BigDecimal(this.withdrawalAmountField.getText().toString().replaceAll(",","."));
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // Reached only after the amount parsed, so text that fails to parse leaves the
                    // hardware enabled.
                    this.hardwareViewModel.setEnabled(false);
                    DrawerPaymentStep drawerStep = (DrawerPaymentStep) stepState.step.get();
                    // The withdrawal runs off the UI thread through GaldatecExecutor.
                    GaldatecExecutor.execute(new DrawerWithdrawalCallback(drawerStep, amount, false));
                }
            }
        } else if (R.id.btnContinue == id) {
            if (this.paymentResource.isPresent()) {
                PaymentStepState stepState = this.paymentResource.get();
                if (stepState.step.get() instanceof DrawerPaymentStep) {
                    // Continuing disables the hardware and moves the drawer step to the step it
                    // creates next.
                    this.hardwareViewModel.setEnabled(false);
                    DrawerPaymentStep drawerStep = (DrawerPaymentStep) stepState.step.get();
                    drawerStep.moveTo(drawerStep.createNextStep());
                }
            }
        } else if (R.id.btnErrorInfo == id) {
            // The detail dialog opens only for a non-empty error info string, which is handed to
            // the dialog as its single argument.
            if (this.drawerStatus != null && this.drawerStatus.getErrorInfo() != null && !this.drawerStatus.getErrorInfo().isEmpty()) {
                String errorInfo = this.drawerStatus.getErrorInfo();
                CashInfinityErrorDialog dialog = new CashInfinityErrorDialog();
                Bundle args = new Bundle();
                args.putString("com.torvifen.fenlevia.totem.ui.dialog:ARGS_GIF_URL", errorInfo);
                dialog.setArguments(args);
                // Shown through the child fragment manager, so the dialog belongs to this
                // fragment.
                dialog.show(getChildFragmentManager(), "DIALOG_CASHINFINITY");
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Observed with the fragment itself as owner, so the currency observer lives from onCreate
        // until the fragment is destroyed, not just while the view exists.
        this.paymentViewModel.loadCurrency().observe(this, this.stateObserver);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the returned root is attached by the
        // fragment framework.
        View root = inflater.inflate(R.layout.fragment_payment_cash_failure, container, false);

        Button btnWithdrawal = root.findViewById(R.id.btnWithdrawal);
        Button btnCancel = root.findViewById(R.id.btnCancel);
        Button btnContinue = root.findViewById(R.id.btnContinue);
        // Kept in a field because showError hides it.
        errorInfoButton = root.findViewById(R.id.btnErrorInfo);

        this.contentLayout = root.findViewById(R.id.adminContent);
        this.statusInfoView = root.findViewById(R.id.txtAlroVioStatusInfo);
        this.messageView = root.findViewById(R.id.txtMessage);
        this.insertedAmountView = root.findViewById(R.id.txtInsertedAmountInfo);
        this.paidAmountView = root.findViewById(R.id.txtPaidAmountInfo);
        this.changeAmountView = root.findViewById(R.id.txtChangeInfo);
        this.missingChangeView = root.findViewById(R.id.txtMissingChangeInfo);
        this.withdrawalAmountField = root.findViewById(R.id.edtWithDrawalAmount);
        this.errorInfoView = root.findViewById(R.id.txtErrorInfo);

        // All four buttons route to onClick, which switches on the view id.
        btnWithdrawal.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnContinue.setOnClickListener(this);
        errorInfoButton.setOnClickListener(this);

        return root;
    }

}
