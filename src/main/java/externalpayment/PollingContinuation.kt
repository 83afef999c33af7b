/*
 * Performs one status poll for PollingStep.getValue. It first waits pollCount milliseconds when
 * that is positive, then queries payments through the procedure's lazyState. If cancelled is set,
 * any non-success result becomes a user-abort error.
 */
package externalpayment

import app.helpers.ResourceUtils
import app.payment.model.GetPaymentsRequest
import app.payment.model.GetPaymentsResponse
import app.resources2.StringResources
import kotlinx.coroutines.delay

suspend fun PollingStep.pollingContinuation(procedure: ExternalPaymentProcedure, statusRequest: GetPaymentsRequest): GetPaymentsResponse {
    if (pollCount > 0) delay(pollCount.toLong())
    val response = procedure.lazyState.value.getPayments(statusRequest)
    return if(response !is GetPaymentsResponse.GetPaymentsSuccess && cancelled) {
        GetPaymentsResponse.GetPaymentsError(ResourceUtils.getString2(StringResources.procedure_step_error_transaction_aborted_by_user))
    } else response
}
