/*
 * Handles the buttons of a payment failure screen in one listener class, choosing the action by
 * the index it was built with. Each action reads the fragment's paymentResource at click time and
 * does nothing when it is absent. Index 0 cancels a failed step, index 1 asks the view model to
 * reload the bill, and any other index resolves a failed receipt step that is followed by a card
 * receipt step.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

import android.view.View;

import com.torvifen.fenlevia.totem.entity.ProcedureStepStatus;
import com.torvifen.fenlevia.totem.viewmodel.PaymentViewModel;

import java.util.ArrayList;

import state.PaymentStepState;
import app.billing.workflow.CardReceiptStep;
import app.billing.workflow.AlroVioStep;
import app.billing.workflow.ProcedureStep;
import app.billing.workflow.ReceiptListStep;
import app.billing.workflow.ReceiptMatchFilter;

public final class PaymentFragmentClickListener implements View.OnClickListener {
   /**
    * 0 cancels, 1 reloads, any other value runs the receipt handling branch.
    */
   public final int index;
   public final PrintPaymentFailureFragment fragment;

   public PaymentFragmentClickListener(PrintPaymentFailureFragment fragment, int index) {
      this.index = index;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View it) {
      int index = this.index;
      PrintPaymentFailureFragment fragment = this.fragment;
      switch (index) {
         case 0: {
            if (fragment.paymentResource.isPresent()) {
               PaymentStepState stepState = fragment.paymentResource.get();
               ProcedureStep step = stepState.step.orNull();
               // Cancel applies only to a step that exists and is in STEPFAILURE.
               if (stepState.status == ProcedureStepStatus.STEPFAILURE && step != null) {
                  step.cancel();
               }
            }
            return;
         }
         case 1: {
            if (fragment.paymentResource.isPresent()) {
               ProcedureStepStatus status = fragment.paymentResource.get().status;
               // A reload is allowed while waiting for input or after a failure and ignored for
               // other statuses.
               if (status == ProcedureStepStatus.STEPINPUT || status == ProcedureStepStatus.STEPFAILURE) {
                  fragment.getViewModel().reloadBill();
               }
            }
            return;
         }
         default: {
            if (fragment.paymentResource.isPresent()) {
               PaymentStepState stepState = fragment.paymentResource.get();
               ProcedureStep step = stepState.step.orNull();
               // Same value as step; followingStep is derived from it through runningStep and
               // stays null when there is no current step.
               ProcedureStep currentStep = stepState.step.orNull();
               ProcedureStep followingStep;
               if (currentStep != null) {
                  followingStep = com.bugsnag.android.n_2.runningStep(currentStep);
               } else {
                  followingStep = null;
               }
               boolean isAlroVioStep = step instanceof AlroVioStep;
               ProcedureStepStatus status = stepState.status;
               // A failed AlroVioStep whose following step is a CardReceiptStep prints its
               // receipts.
               if (isAlroVioStep && status == ProcedureStepStatus.STEPFAILURE && followingStep instanceof CardReceiptStep) {
                  ((AlroVioStep) step).printReceipts();
               } else if (step instanceof ReceiptListStep && status == ProcedureStepStatus.STEPFAILURE
                     && followingStep instanceof CardReceiptStep) {
                  ReceiptListStep receiptStep = (ReceiptListStep) step;
                  // Entries matched by ReceiptMatchFilter are removed in place from the
                  // procedure's pending steps before the step moves to the one createNextStep
                  // builds; any other combination of step, status and following step does nothing.
                  ArrayList receipts = receiptStep.procedure.pendingSteps;
                  kotlin.collections.CollectionsKt.removeAll(receipts, new ReceiptMatchFilter(receiptStep));
                  receiptStep.moveTo(receiptStep.createNextStep());
               }
            }
            return;
         }
      }
   }
}
