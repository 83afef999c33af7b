/*
 * Shows the failure screen for a ticket printing step and lets the user retry or continue.
 * onCreateView inflates the layout and wires both buttons, and onActivityCreated then calls
 * showError, which in admin mode shows the step's error info under the main message. Both buttons
 * act only when the current status is STEPFAILURE and the step is a TallonStep.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvifen.fenlevia.totem.R;
import state.PaymentStepState;
import app.billing.workflow.TallonStep;

public class TicketFailureFragment extends TicketFailureFragmentBase implements View.OnClickListener {

    public ConstraintLayout contentLayout;

    @Override
    public final void showError() {
        // INVISIBLE hides the admin content outside admin mode while keeping its space in the
        // layout.
        this.contentLayout.setVisibility(this.adminMode ? View.VISIBLE : View.INVISIBLE);
        // The sub-message is filled only in admin mode, for a TallonStep with an error present.
        if (this.adminMode && this.paymentResource.isPresent()
                && this.paymentResource.get().step.get() instanceof TallonStep && this.paymentResource.get().error.isPresent()) {
            // requireView needs the view from onCreateView, which is why showError runs from
            // onActivityCreated.
            TextView subMessageView = this.requireView().findViewById(R.id.txtSubMessage);
            subMessageView.setText(this.paymentResource.get().error.get().getErrorInfo());
        }
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.showError();
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (R.id.btnRetry == id) {
            if (this.paymentResource.isPresent()) {
                PaymentStepState stepState = this.paymentResource.get();
                // Statuses other than STEPFAILURE are ignored.
                switch (stepState.status) {
                    case STEPFAILURE:
                        if (stepState.step.get() instanceof TallonStep) {
                            TallonStep tallonStep = (TallonStep) stepState.step.get();
                            // The retry button cancels the failed step.
                            tallonStep.cancel();
                        }
                        break;
                }
            }
        } else if (R.id.btnContinue == id) {
            if (this.paymentResource.isPresent()) {
                PaymentStepState stepState = this.paymentResource.get();
                switch (stepState.status) {
                    case STEPFAILURE:
                        if (stepState.step.get() instanceof TallonStep) {
                            TallonStep tallonStep = (TallonStep) stepState.step.get();
                            // Continue leaves the failed step by moving to the step it creates
                            // next.
                            tallonStep.moveTo(tallonStep.createNextStep());
                        }
                        break;
                }
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_print_order_ticket_failure, container, false);

        Button btnRetry = root.findViewById(R.id.btnRetry);
        Button btnContinue = root.findViewById(R.id.btnContinue);

        this.contentLayout = root.findViewById(R.id.adminContent);
        // Both buttons share onClick, which switches on the view id.
        btnRetry.setOnClickListener(this);
        btnContinue.setOnClickListener(this);

        return root;
    }
}
