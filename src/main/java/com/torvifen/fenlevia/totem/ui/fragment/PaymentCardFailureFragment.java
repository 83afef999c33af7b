/*
 * Failure screen shown when a card payment step fails. It inflates the card failure layout, routes
 * Retry, Cancel and Continue clicks to onClick, and registers statusObserver on the card device
 * status. showError shows the device status only in admin mode and, when a payment step state is
 * present, fills hint and error texts from it; hardwareViewModel, listener, paymentResource and
 * adminMode come from the base class.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.observers.ObserverDispatcher;
import state.PaymentStepState;
import app.payment.procedure.AlroVioProcedure;
import app.billing.workflow.AlroVioStep;
import com.torvifen.fenlevia.bl.payment.device.entity.enumeration.AlroVioStatus;
import com.torvifen.fenlevia.totem.R;

public class PaymentCardFailureFragment extends InjectableFailureFragment implements View.OnClickListener {
    //region Fields
    public AlroVioStatus alroVioStatus;
    public TextView statusText;
    public ConstraintLayout contentLayout;
    public TextView messageText;
    public TextView retryInfoText;
    public TextView continueInfoText;
    public final ObserverDispatcher statusObserver = new ObserverDispatcher(this, 10);
    //endregion

    //region Public Methods
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment_card_failure, container, false);

        Button btnRetry = (Button) view.findViewById(R.id.btnRetry);
        Button btnCancel = (Button) view.findViewById(R.id.btnCancel);
        Button btnContinue = (Button) view.findViewById(R.id.btnContinue);

        contentLayout = view.findViewById(R.id.adminContent);
        statusText = view.findViewById(R.id.txtAlroVioStatusInfo);
        messageText = view.findViewById(R.id.txtMessage);
        retryInfoText = view.findViewById(R.id.txtRetryInfo);
        continueInfoText = view.findViewById(R.id.txtContinueInfo);

        btnRetry.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnContinue.setOnClickListener(this);

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Bound to the view lifecycle, so observation ends with the view; showError runs at once
        // so the screen is filled before the first status arrives.
        hardwareViewModel.getCardDeviceStatus().observe(getViewLifecycleOwner(), statusObserver);
        showError();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Cancel disables the hardware view model and hands over to the listener, whatever the
        // step status.
        if (R.id.btnCancel == id) {
            hardwareViewModel.setEnabled(Boolean.FALSE);
            listener.onCancelRequested();
        } else if (R.id.btnRetry == id) {
            // Retry the failed procedure step
            if (paymentResource.isPresent()) {
                // Retry is done by cancelling the current step; the state is assumed to hold a
                // step.
                final PaymentStepState state = paymentResource.get();
                hardwareViewModel.setEnabled(Boolean.FALSE);
                state.step.get().cancel();
            }
        } else if (R.id.btnContinue == id) {
            if (paymentResource.isPresent()) {
                PaymentStepState state = paymentResource.get();
                // Only an AlroVioStep can be skipped: Continue moves it to the step it creates
                // next, and any other step type ignores the click.
                if (state.step.get() instanceof AlroVioStep) {
                    hardwareViewModel.setEnabled(Boolean.FALSE);
                    ((AlroVioStep) state.step.get()).moveTo(((AlroVioStep) state.step.get()).createNextStep());
                }
            }
        }
    }
    //endregion

    //region Overriding Methods
    @Override
    public final void showError() {
        if (adminMode) {
            contentLayout.setVisibility(View.VISIBLE);

            hardwareViewModel.setEnabled(Boolean.TRUE);
            // Only OK has its own text; OFF_LINE, any other status and null all show the offline
            // text.
            String statusString = alroVioStatus != null
                    ? alroVioStatus == AlroVioStatus.OK
                        ? getString(R.string.print_failure_ok)
                        : alroVioStatus == AlroVioStatus.OFF_LINE
                            ? getString(R.string.failure_offline)
                            : getString(R.string.failure_offline)
                    : getString(R.string.failure_offline);
            statusText.setText(statusString);
        } else {
            contentLayout.setVisibility(View.INVISIBLE);
        }

        if (paymentResource != null && paymentResource.isPresent()) {
            final PaymentStepState paymentState = paymentResource.get();
            // The running procedure is looked up from the current step; without a step it is null
            // and the hint texts are left unchanged.
            final Object procedure = paymentState.step.isPresent() ? com.bugsnag.android.n_2.runningStep(paymentState.step.get()) : null;

            // Only an AlroVioProcedure sets the retry and continue hint texts.
            if (procedure instanceof AlroVioProcedure) {
                retryInfoText.setText(getString(R.string.payment_card_failure_retry));
                continueInfoText.setText(getString(R.string.payment_card_failure_continue));
            }

            switch (paymentState.status) {
                // For STEPFAILURE the error is assumed present; other statuses leave the message
                // text as it was.
                case STEPFAILURE:
                    String messageString = paymentState.error.get().getErrorInfo();
                    messageText.setText(messageString);
                    break;
            }
        }
    }
    //endregion
}
