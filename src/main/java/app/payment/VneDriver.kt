/*
 * Drives the cash device over HTTP from coroutines. Every call goes through sendPostWithRetry,
 * which encodes the request by its runtime class, posts it to the device root and decodes the
 * answer as a StatusBase, retrying failures after a pause. Payments and withdrawals run in two
 * phases: an opening request whose answer carries an id, then a loop that polls every second until
 * the device reports an end state.
 */
package app.payment

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.coroutines.delay
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

/**
 * Client of the VNE cash device at the given address: each request goes as JSON (its "tipo" names
 * the operation) in a POST to the device, which answers with one of the StatusBase responses. A
 * payment or a withdrawal is started and then polled until the device ends it.
 */
class VneDriver(private val ip: String) {

    /** Request timeout in milliseconds, read by InstallConfigBlock when the client is built. */
    @JvmField
    var timeout: Long? = 30_000L

    /**
     * ignoreUnknownKeys lets answers carry fields the classes lack; encodeDefaults also sends
     * properties still at their default values.
     */
    private val json = Json { ignoreUnknownKeys = true; encodeDefaults = true }

    @Suppress("UNCHECKED_CAST")
    private val client: HttpClient by lazy {
        // Built on the first request, so timeout must be set before then to take effect.
        HttpClient(OkHttp, PluginConfigurer(this) as HttpClientConfig<OkHttpConfig>.() -> Unit)
    }

    suspend fun sendCommand(request: RequestBase, command: DeviceCommand): StatusBase? =
        sendPostWithRetry(request, command)

    /**
     * Posts the request, trying RETRIES times before giving up with null; the command names the
     * request's kind and is not sent.
     */
    suspend fun sendPostWithRetry(request: RequestBase?, command: DeviceCommand?): StatusBase? {
        // The serializer is looked up by runtime class, so the subclass's own fields are encoded;
        // a null request throws here, before the retry loop starts.
        val body = json.encodeToString(serializer(request!!.javaClass), request)
        var attempt = 0
        while (true) {
            try {
                val answer = client.post("http://$ip/") {
                    contentType(ContentType.Application.Json)
                    setBody(body)
                }.bodyAsText()
                // Callers narrow the result with as? and treat any other response type like a
                // failure.
                return json.decodeFromString(StatusBase.Companion.serializer(), answer)
            } catch (e: Exception) {
                // Any exception counts, whether from sending or from decoding; with RETRIES = 3
                // that is three posts and two one-second pauses before null.
                if (++attempt >= RETRIES) {
                    return null
                }
                delay(RETRY_DELAY_MS)
            }
        }
    }

    /**
     * Asks the device for amount (in cents) and follows the payment until it ends; callback gets
     * every status and returns true to have the payment cancelled.
     */
    suspend fun payment(amount: Int, operator: String?, callback: (StatusResponse) -> Boolean): PaymentResult? =
        sendPayment(amount, operator, callback)

    suspend fun sendPayment(amount: Int, operator: String?, callback: ((StatusResponse) -> Boolean)?): PaymentResult? {
        // A failed or different answer ends here with null, before any polling.
        val response = sendPostWithRetry(PaymentRequest(amount, operator), null) as? PaymentResponse ?: return null
        return performPayment(response, callback)
    }

    /**
     * Polls the payment started with response until the device reports it no longer open; the
     * result is the status the device gives the payment details.
     */
    suspend fun performPayment(response: StatusBase?, callback: ((StatusResponse) -> Boolean)?): PaymentResult? {
        // response must be a PaymentResponse, which sendPayment ensures.
        val id = (response as PaymentResponse).id
        // Keeps the device to at most one cancel, even when callback keeps returning true on later
        // polls.
        var cancelSent = false
        while (true) {
            // The pause comes first, so the first poll is one second after the payment starts.
            delay(POLL_DELAY_MS)
            // A poll that fails every retry ends with null, leaving the payment's outcome unknown
            // to the caller.
            val status = sendPostWithRetry(PaymentStatusRequest(id), null) as? StatusResponse ?: return null
            // callback sees every status, the final one too; the answer to the cancel is ignored.
            if (callback != null && callback(status) && !cancelSent) {
                sendPostWithRetry(PaymentCancelRequest(id), null)
                cancelSent = true
            }
            if (status.paymentStatus != PAYMENT_OPEN) {
                // Example: a details status of "completed" gives COMPLETED; no details, no status
                // or an unknown name give null.
                return status.paymentDetails?.status?.let { name ->
                    PaymentResult.values().firstOrNull { it.name.equals(name, ignoreCase = true) }
                }
            }
        }
    }

    /**
     * Asks the device to give out amount (in cents) and polls until it has done so; the result is
     * what callback returns for the last status.
     */
    suspend fun withdraw(amount: Int, operator: String?, callback: (WithdrawalPollingResponse) -> Boolean): Boolean =
        sendWithdrawal(amount, operator, callback)

    suspend fun sendWithdrawal(amount: Int, operator: String?, callback: ((WithdrawalPollingResponse) -> Boolean)?): Boolean {
        // Without a WithdrawalResponse nothing is polled and the result is false.
        val response = sendPostWithRetry(WithdrawalRequest(amount, operator), null) as? WithdrawalResponse ?: return false
        while (true) {
            delay(POLL_DELAY_MS)
            val status = sendPostWithRetry(WithdrawalPollingRequest(response.transactionId), null) as? WithdrawalPollingResponse
                ?: return false
            // A null status or WITHDRAWAL_PENDING (0) keeps polling; the loop has no count limit
            // and ends only on another status or a failed poll.
            if (status.withdrawStatus != null && status.withdrawStatus != WITHDRAWAL_PENDING) {
                // With no callback the withdrawal is reported as successful.
                val result = callback?.invoke(status) ?: true
                // Sent after callback, whatever it returned, and the answer to it is ignored.
                sendPostWithRetry(EndWithdrawalRequest(WITHDRAWAL_END), null)
                return result
            }
        }
    }

    companion object {
        /**
         * Posts per request, counting the first, so 3 means at most two retries.
         */
        const val RETRIES = 3
        const val RETRY_DELAY_MS = 1_000L
        const val POLL_DELAY_MS = 1_000L
        const val PAYMENT_OPEN = 1
        const val WITHDRAWAL_PENDING = 0
        const val WITHDRAWAL_END = 12
    }
}
