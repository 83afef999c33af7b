/*
 * Sends the payment request for an ExternalPaymentProcedure and routes the flow by the response.
 * markNotHandled passes the step to GaldatecExecutor, which calls getValue asynchronously and
 * hands the result to setValue. setValue then takes one of four paths: it records the payments and
 * ends, it moves to ExternalPaymentStartStep, it moves to a PollingStep carrying the QR data, or
 * it fails with the response message.
 */
package externalpayment

import android.content.Context
import app.billing.workflow.ProcedureFlow
import app.billing.workflow.ProcedureStep
import app.payment.model.ProcessPaymentRequest
import app.payment.model.ProcessPaymentResponse
import com.torvifen.fenlevia.procedure.statemachine.entity.impl.StepErrorImpl
import kotlinx.coroutines.runBlocking
import util.async.GaldatecExecutor
import util.async.ValueHolder
import kotlin.coroutines.EmptyCoroutineContext

class ProcessPaymentStep(procedure: ProcedureFlow, context: Context)
    : ProcedureStep(procedure, context), ValueHolder<Any?> {

    override fun setValue(value: Any?) {
        val response = value as ProcessPaymentResponse
        val flow = procedure as ExternalPaymentProcedure
        when(response) {
            is ProcessPaymentResponse.Success -> {
                flow.items.addAll(response.payments)
                moveTo(null) // get ends step machine resullt
            }
            is ProcessPaymentResponse.ContinueWithAlroVio -> {
                // The metadata is kept on the flow so that the later GetPaymentsRequest built by
                // PollingStep can send it.
                flow.pollingListener = response.metadata
                moveTo(ExternalPaymentStartStep(flow, context))
            }
            is ProcessPaymentResponse.ContinueWithQr -> {
                flow.pollingListener = response.metadata
                val stepData = ExternalPaymentStepData(response.qr, response.info)
                moveTo(PollingStep(stepData, flow, context))
            }
            is ProcessPaymentResponse.Error -> fail(StepErrorImpl(response.message))
        }
    }

    override fun getValue(): Any? {
        val flow = procedure as ExternalPaymentProcedure
        // runBlocking holds the executor thread until the request returns, so setValue always
        // receives a finished response.
        return runBlocking(EmptyCoroutineContext) {
            val payment = flow.getExternalPayment()
            // customPayment must be non-null at this point, because the first argument
            // dereferences it with the non-null assertion.
            val paymentRequest = ProcessPaymentRequest(
                payment.customPayment!!.paymentSystem,
                payment.amount,
                flow.alroVio?.id,
                flow.activationId,
                payment.customPayment?.sourceTypes
            )
            processPaymentContinuation(flow, paymentRequest)
        }
    }

    /**
     * Resets handled before markHandled, then starts the request asynchronously; setValue receives
     * its response.
     */
    override fun markNotHandled() {
        handled = false
        markHandled()
        GaldatecExecutor.execute(this)
    }

    /**
     * The step moves on by itself (moveTo in setValue); a step after it is never asked for.
     */
    override fun createNextStep(): ProcedureStep? = null
}
