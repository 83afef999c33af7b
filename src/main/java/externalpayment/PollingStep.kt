package externalpayment

import android.content.Context
import app.billing.workflow.ProcedureFlow
import app.billing.workflow.ProcedureStep
import app.payment.model.GetPaymentsRequest
import app.payment.model.GetPaymentsResponse
import com.torvifen.fenlevia.bl.customerdisplay.entity.enumeration.FeatureType
import com.torvifen.fenlevia.manager.CustomerDisplaySingleton
import com.torvifen.fenlevia.procedure.statemachine.entity.impl.StepErrorImpl
import kotlinx.coroutines.runBlocking
import util.async.GaldatecExecutor
import util.async.ValueHolder
import kotlin.coroutines.EmptyCoroutineContext

class PollingStep(@JvmField val stepData: ExternalPaymentStepData?, procedure: ProcedureFlow, context: Context) : ProcedureStep(procedure, context), ValueHolder<Any?> {

    var pollCount = 0
    var cancelled: Boolean = false

    /**
     * Error and Success both hide the QR from the customer display before leaving the step;
     * Pending schedules another poll.
     */
    override fun setValue(value: Any?) {
        val response = value as GetPaymentsResponse
        when(response) {
            is GetPaymentsResponse.GetPaymentsError -> {
                CustomerDisplaySingleton.hide(FeatureType.QR)
                this.fail(StepErrorImpl(response.message))
            }
            is GetPaymentsResponse.GetPaymentsPending -> {
                // The next poll waits this long, so a Pending with retryTimeout 2000 delays the
                // following request by 2000 ms.
                pollCount = response.retryTimeout
                markNotHandled()
            }
            is GetPaymentsResponse.GetPaymentsSuccess -> {
                CustomerDisplaySingleton.hide(FeatureType.QR)
                val flow = procedure as ExternalPaymentProcedure
                flow.items.addAll(response.payments)
                moveTo(null)
            }
        }
    }

    override fun getValue(): Any? {
        // Cleared at the start of each poll, so a cancellation only affects the request already in
        // flight.
        cancelled = false
        val flow = procedure as ExternalPaymentProcedure
        // Blocks the executor thread until the poll completes; this runs off the UI thread through
        // GaldatecExecutor.
        return runBlocking(EmptyCoroutineContext) {
            val statusRequest = GetPaymentsRequest(flow.activationId, flow.pollingListener)
            this@PollingStep.pollingContinuation(flow, statusRequest)
        }
    }

    /**
     * Re-entered on every Pending response, so the saved state and QR display are refreshed before
     * each poll.
     */
    override fun markNotHandled() {
        handled = false
        markHandled()
        // Setta lo stato in cui si è in attesa dove mostro anche il qrcode
        stepData?.let {
            val flow = procedure as ExternalPaymentProcedure
            flow.saveState(null)

            // Mostro su customer display il qrcode
            it.qr?.let { qr ->
                val typeLogo = it.info ?: ""
                val operationType = flow.getExternalPayment().customPayment?.paymentSystem
                CustomerDisplaySingleton.showQr(qr, typeLogo, operationType)
            }
        }
        GaldatecExecutor.execute(this)
    }

    /**
     * The step moves on by itself (moveTo in setValue); a step after it is never asked for.
     */
    override fun createNextStep(): ProcedureStep? = null
}
