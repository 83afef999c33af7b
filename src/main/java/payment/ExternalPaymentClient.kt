/*
 * The two service calls are suspend functions, so they run inside a coroutine, and setConfig
 * supplies the configuration they depend on.
 */
package payment

import app.payment.model.GetPaymentsRequest
import app.payment.model.GetPaymentsResponse
import app.payment.model.ProcessPaymentRequest
import app.payment.model.ProcessPaymentResponse
import payments.http.ExternalPaymentConfiguration

/**
 * Client of the external-payment service: the payments of a device and the processing of one
 * payment, with the service's address, credentials and language given by setConfig.
 */
abstract class ExternalPaymentClient {

    abstract suspend fun getPayments(request: GetPaymentsRequest): GetPaymentsResponse

    /**
     * The request is nullable here, unlike in getPayments, so implementations have to cope with a
     * null request.
     */
    abstract suspend fun processPayment(request: ProcessPaymentRequest?): ProcessPaymentResponse

    abstract fun setConfig(config: ExternalPaymentConfiguration)
}
