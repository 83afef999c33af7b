/*
 * Shows why a payment step failed and offers cancel and, for some steps, retry. onCreate takes a
 * PaymentViewModel scoped to this fragment. onCreateView binds the content, loading, message and
 * button views. onViewCreated registers stateObserver on the order-with-currency LiveData and
 * paymentObserver on the bills LiveData. updateFailureView swaps the loading view for the content
 * only when order, currency and a present paymentResource are all set, then fills the message and
 * retry button from a STEPFAILURE state. onClick acts on the current paymentResource: cancel may
 * reload the bill, and retry cancels the failed step.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.billing.workflow.CardReceiptStep;
import app.billing.workflow.DrawerPaymentStep;
import app.billing.workflow.FidelityCampaignStep;
import app.billing.workflow.PrintResultStep;
import app.billing.workflow.ProcedureStep;
import app.payment.fidelity.FidelityClassicBillStep;
import app.payment.fidelity.FidelityClassicPrepaidStep;
import app.payment.fidelity.DrameLorDiscountStep;
import app.payment.fidelity.DrameLorDiscountStep2;
import app.payment.fidelity.DrameLorGiftStep;
import app.payment.fidelity.DrameLorGiftStep2;
import app.payment.fidelity.DrameLorPointsBalanceStep;
import app.payment.fidelity.DrameLorPointsStep;
import app.payment.fidelity.DrameLorPointsStep2;
import app.payment.fidelity.PromoUsageStep;
import app.payment.procedure.AlroVioProcedure;

import com.torvifen.fenlevia.bl.risto.entity.Order;
import com.torvifen.fenlevia.bl.service.entity.Currency;
import com.torvifen.fenlevia.totem.R;
import com.torvifen.fenlevia.totem.viewmodel.PaymentViewModel;
import com.torvifen.fenlevia.totem.viewmodel.factory.ViewModelFactory;

import javax.inject.Inject;

import state.PaymentStepState;
import com.google.common.base.Optional;

public class PaymentFailureFragment extends PaymentFailureFragmentBase implements View.OnClickListener {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @Inject ViewModelFactory mViewModelFactory;

    public View contentView;
    public View loadingView;
    public TextView messageView;
    public Button retryButton;

    public Order order;
    public Currency currency;
    public PaymentViewModel paymentViewModel;
    public Optional<PaymentStepState> paymentResource;

    public final PaymentFailureObserver stateObserver = new PaymentFailureObserver(this, 0);

    public final PaymentFailureObserver paymentObserver = new PaymentFailureObserver(this, 1);

    public final void updateFailureView() {
        // Leaves the views untouched while any of the three inputs is missing; an absent Optional
        // counts as missing. The loading view stays visible until all three have arrived.
        if (currency != null && order != null) {
            if (paymentResource != null && paymentResource.isPresent()) {
                contentView.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);

                if (paymentResource.isPresent()) {
                    final PaymentStepState paymentState = paymentResource.get();
                    // Only STEPFAILURE updates the message and button. Any other status shows the
                    // content but keeps whatever text and button visibility were set before.
                    switch (paymentState.status) {
                        case STEPFAILURE:
                            // A failure state here must carry both an error and a step, since
                            // get() on an absent Guava Optional throws.
                            String errorMessage = paymentState.error.get().getErrorInfo();
                            this.messageView.setText(errorMessage);
                            final ProcedureStep step = com.bugsnag.android.n_2.runningStep(paymentState.step.get());
                            // Retry is shown only when the resolved step is one of these types.
                            // Any other step, including null (for which instanceof is false),
                            // hides the button.
                            if (step instanceof FidelityClassicPrepaidStep
                                    || step instanceof FidelityClassicBillStep
                                    || step instanceof DrameLorGiftStep2
                                    || step instanceof DrameLorGiftStep
                                    || step instanceof PromoUsageStep
                                    || step instanceof AlroVioProcedure
                                    || step instanceof CardReceiptStep
                                    || step instanceof DrameLorDiscountStep
                                    || step instanceof DrameLorPointsStep
                                    || step instanceof DrameLorDiscountStep2
                                    || step instanceof DrameLorPointsStep2
                                    || step instanceof DrameLorPointsBalanceStep
                                    || step instanceof FidelityCampaignStep
                                    || step instanceof PrintResultStep
                                    || step instanceof DrawerPaymentStep) {
                                retryButton.setVisibility(View.VISIBLE);
                            } else {
                                retryButton.setVisibility(View.GONE);
                            }
                            break;
                    }
                }
            }
        }
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (R.id.btnCancel ==  id) {
            // Statuses other than STEPFAILURE and STEPINPUT make cancel do nothing.
            if (paymentResource.isPresent()) {
                final PaymentStepState paymentState = paymentResource.get();
                switch (paymentState.status) {
                    case STEPFAILURE:
                    case STEPINPUT:
                        // With zero or one completed steps, cancel always reloads the bill. With
                        // more, it reloads only when the current step is a FidelityCampaignStep.
                        // For example, two completed steps and a PrintResultStep: the click has no
                        // effect.
                        if (this.paymentViewModel.mBillProcedureRepository.procedure.completedSteps.size() > 1) {
                            if (paymentState.step.get() instanceof FidelityCampaignStep)
                                this.paymentViewModel.reloadBill();
                        } else {
                            this.paymentViewModel.reloadBill();
                        }
                        break;
                }
            }

        } else if (R.id.btnRetry == id) {
            if (paymentResource.isPresent()) {
                final PaymentStepState paymentState = paymentResource.get();
                switch (paymentState.status) {
                    case STEPFAILURE:
                        // Retry makes no view model call; it only calls cancel on the failed step,
                        // and what follows depends on that step.
                        paymentState.step.get().cancel();
                        break;
                }
            }
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment rather than the activity, so its state is not shared with
        // FailureFragment's activity-scoped instance and is cleared with this fragment.
        this.paymentViewModel = new ViewModelProvider(this, mViewModelFactory).get(PaymentViewModel.class);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views and click listeners are bound before onViewCreated registers the observers, so the
        // views already exist when data is first delivered.
        View view = inflater.inflate(R.layout.fragment_payment_failure, container, false);
        this.contentView = view.findViewById(R.id.content);
        this.loadingView = view.findViewById(R.id.loading);
        this.messageView = view.findViewById(R.id.txtMessage);
        Button btnCancel = view.findViewById(R.id.btnCancel);
        this.retryButton = view.findViewById(R.id.btnRetry);
        btnCancel.setOnClickListener(this);
        this.retryButton.setOnClickListener(this);
        return view;
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both observers use the view lifecycle owner, so they stop with the view and are
        // registered again for each new view.
        this.paymentViewModel.loadOrderWithCurrency().observe(getViewLifecycleOwner(), stateObserver);
        this.paymentViewModel.loadBills().observe(getViewLifecycleOwner(), paymentObserver);
    }
}
