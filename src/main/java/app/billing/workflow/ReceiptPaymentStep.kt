/*
 * Runs a payment through a nested inner procedure and relays between its inner steps and the outer
 * flow. When the inner AlroVioProcedure step reports an error, the step and error are kept in
 * pendingStep and the inner step advances. On cancellation, a kept error is reported to the outer
 * procedure; with none kept, the inner pending steps are copied outward and the outer flow
 * advances. resumeWithPayment clears the kept error, stores the payment and device data in the
 * inner context, marks the step handled and resumes the inner procedure.
 */
package app.billing.workflow

import android.content.Context
import app.payment.procedure.AlroVioProcedure
import app.payment.procedure.PaymentProcedureContext
import com.torvifen.fenlevia.bl.payment.device.entity.AlroVio
import com.torvifen.fenlevia.bl.payment.entity.Payment
import com.torvifen.fenlevia.procedure.statemachine.entity.StepError

/**
 * Abstract step that performs a payment through an inner payment procedure.
 */
abstract class ReceiptPaymentStep(outerProcedure: ProcedureFlow, context: Context) :
    NestedProcedureStep<PaymentProcedureContext>(outerProcedure, context) {

    /**
     * Holds the failing AlroVioProcedure step and its error from onError until onCancelled; null
     * means no error is waiting. markNotHandled and resumeWithPayment clear it.
     */
    var pendingStep: PendingStepState? = null

    final override fun onError(step: ProcedureStep, stepResult: StepError) {
        // Only device-step errors are deferred: the error is kept and the inner step moves on. Any
        // other step's error goes to the superclass with this step as its source.
        if (step is AlroVioProcedure) {
            pendingStep = PendingStepState(step, stepResult)
            val next = step.createNextStep()
            step.moveTo(next)
        } else {
            super.onError(this, stepResult)
        }
    }

    final override fun onCancelled() {
        // A kept error takes priority: the inner current step is reset to the failing device step
        // before the error is reported. With none kept, the inner pending steps are appended to
        // the outer list, so they outlive the inner procedure.
        pendingStep?.let { pending ->
            (innerProcedure as PaymentProcedureContext).currentStep = pending.step
            procedure.reportError(pending.error)
        } ?: run {
            (innerProcedure as PaymentProcedureContext).pendingSteps.let { procedure.pendingSteps.addAll(it) }
            moveTo(createNextStep())
        }
    }

    override fun markNotHandled() {
        super.markNotHandled()
        // Dropping the kept error means a later onCancelled advances instead of reporting an error
        // from an earlier attempt.
        pendingStep = null
    }

    final override fun cancel() {
        val inner = innerProcedure as PaymentProcedureContext
        // A device step resets this step through markNotHandled, and a card receipt step cancels
        // itself. Any other current step, or a null one, leaves cancel with nothing to do.
        when (val inc = inner.currentStep) {
            is AlroVioProcedure -> markNotHandled()
            is CardReceiptStep -> inc.cancel()
        }
    }

    final override fun createInnerProcedure(): PaymentProcedureContext {
        // The inner context shares the outer bill. The result, step name and printer setting are
        // copied once, when it is created.
        return PaymentProcedureContext(context, procedure.bill).apply {
            procedureResult = procedure.procedureResult
            stepName = procedure.stepName
            printerSetting = procedure.printerSetting
        }
    }

    /**
     * From a card receipt step the receipt it shows is dropped from the pending receipts with
     * ReceiptMatchFilter before advancing; from the device step the outer flow simply moves on.
     */
    fun printReceipts() {
        val inner = innerProcedure as PaymentProcedureContext
        when (val step = inner.currentStep) {
            is AlroVioProcedure -> {
                moveTo(createNextStep())
            }
            is CardReceiptStep -> {
                val receiptSteps = step.procedure.pendingSteps
                receiptSteps.removeAll { ReceiptMatchFilter(step).invoke(it) as Boolean }
                step.moveTo(step.createNextStep())
            }
        }
    }

    fun resumeWithPayment(payment: Payment?, alroVio: AlroVio) {
        // The error is cleared before resuming, so a later onCancelled advances the flow instead
        // of reporting it.
        pendingStep = null
        (innerProcedure as PaymentProcedureContext).apply {
            this.payment = payment
            this.alroVio = alroVio
        }
        // The step is marked handled before the inner procedure resumes with the new payment data.
        markHandled()
        (innerProcedure as PaymentProcedureContext).resume()
    }
}
