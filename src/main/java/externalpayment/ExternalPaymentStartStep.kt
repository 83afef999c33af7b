/*
 * Starts the external payment wait once the receipt step is not handled. If the procedure holds an
 * alroVio, it resumes with it; otherwise it moves to a PollingStep that has no QR data.
 */
package externalpayment

import android.content.Context
import app.billing.workflow.ProcedureFlow
import app.billing.workflow.ProcedureStep
import app.billing.workflow.ReceiptPaymentStep

class ExternalPaymentStartStep(procedure: ProcedureFlow, context: Context) : ReceiptPaymentStep(procedure, context) {

    override fun markNotHandled() {
        super.markNotHandled()
        val flow = procedure as ExternalPaymentProcedure
        val payment = flow.getExternalPayment()
        val alroVio = flow.alroVio
        if (alroVio == null) {
            moveTo(this.createNextStep())
        } else {
            resumeWithPayment(payment, alroVio)
        }
    }

    override fun createNextStep(): ProcedureStep {
        return PollingStep(null, procedure, context)
    }
}
