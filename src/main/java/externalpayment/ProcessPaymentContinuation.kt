/*
 * Suspending wrapper that sends a process-payment request through the value of the procedure's
 * lazyState.
 */
package externalpayment

import app.payment.model.ProcessPaymentRequest
import app.payment.model.ProcessPaymentResponse

suspend fun processPaymentContinuation(procedure: ExternalPaymentProcedure, paymentReq: ProcessPaymentRequest): ProcessPaymentResponse {
    return procedure.lazyState.value.processPayment(paymentReq)
}
