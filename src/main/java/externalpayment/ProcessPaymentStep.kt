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
    : ProcedureStep(procedure, context), ValueHolder {

    /**
     * Success ends the step machine; the two Continue results store the metadata that later poll
     * requests carry.
     */
    override fun onResult(value: Any) {
        val response = value as ProcessPaymentResponse
        val flow = mBaseProcedure as ExternalPaymentProcedure
        when(response) {
            is ProcessPaymentResponse.Success -> {
                flow.payments.addAll(response.payments)
                moveTo(null) // get ends step machine resullt
            }
            is ProcessPaymentResponse.ContinueWithAlroVio -> {
                flow.metadata = response.metadata
                moveTo(ExternalPaymentStartStep(flow, mContext))
            }
            is ProcessPaymentResponse.ContinueWithQr -> {
                flow.metadata = response.metadata
                val stepData = ExternalPaymentStepData(response.qr, response.info)
                moveTo(PollingStep(stepData, flow, mContext))
            }
            is ProcessPaymentResponse.Error -> fail(StepErrorImpl(response.message))
        }
    }

    override fun getValue(): Any {
        val flow = mBaseProcedure as ExternalPaymentProcedure
        return runBlocking(EmptyCoroutineContext) {
            val payment = flow.payment()
            val paymentRequest = ProcessPaymentRequest(
                payment.customPayment!!.paymentSystem,
                payment.amount,
                flow.alroVio?.id,
                flow.idDevice,
                payment.customPayment?.sourceTypes
            )
            processPaymentContinuation(flow, paymentRequest)
        }
    }

    /**
     * Resets handled before markHandled, then starts the request asynchronously; onResult receives
     * its response.
     */
    override fun markNotHandled() {
        handled = false
        markHandled()
        GaldatecExecutor.execute(this)
    }
}
