/*
 * Calls a payment server over HTTP with Ktor. getPayments and processPayment build requests
 * against config.domain, add the configuration headers and the access token as a cookie, and run
 * them through execute. On a 401, execute calls refreshToken and stores the returned token in
 * accessToken, which later requests reuse. A null response or one that fails
 * PaymentStatusKt.isTerminal becomes an error response; any other response has its body
 * deserialized. Requests use whatever configuration setConfig last stored, or a default one until
 * it is called.
 */
package payments.http

import app.payment.model.GetPaymentsRequest
import app.payment.model.GetPaymentsResponse
import app.payment.model.ProcessPaymentRequest
import app.payment.model.ProcessPaymentResponse
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import kotlinx.serialization.json.Json
import payment.ExternalPaymentClient
import java.io.IOException

class PaymentHttpClient : ExternalPaymentClient() {

    private var config = ExternalPaymentConfiguration()
    /**
     * Stays empty until execute stores a token from a successful refresh.
     */
    private var accessToken = ""

    @Suppress("UNCHECKED_CAST")
    private val httpClient: HttpClient by lazy {
        // Built on first use from the block in HttpClientConfigurer.INSTANCE; the cast to a config
        // block is unchecked.
        HttpClient(HttpClientConfigurer.INSTANCE as HttpClientConfig<*>.() -> Unit)
    }

    override suspend fun getPayments(request: GetPaymentsRequest): GetPaymentsResponse {
        val rawResponse = execute {
            httpClient.request {
                url("${config.domain}/payments")
                // The whole request is JSON-encoded into one "request" query parameter, even
                // though the method is POST.
                url.parameters.append("request", Json.encodeToString(GetPaymentsRequest.Companion.serializer(), request))
                config.applyTo(headers)
                contentType(ContentType.Application.Json)
                headers {
                    append("Cookie", "fenlevia-app-access-token=$accessToken")
                }
                method = HttpMethod.Post
            }
        }

        // A null response, meaning an I/O failure, shows as "Offline". A non-terminal status,
        // including one passed on from a failed refresh, is put into the message. For example, a
        // 401 gives "Communication error with server ( 401 Unauthorized)".
        return if (rawResponse == null || !PaymentStatusKt.isTerminal(rawResponse)) {
            GetPaymentsResponse.GetPaymentsError(
                "Communication error with server ( ${rawResponse?.status ?: "Offline"})"
            )
        } else {
            rawResponse.body()
        }
    }

    override suspend fun processPayment(request: ProcessPaymentRequest?): ProcessPaymentResponse {
        val rawResponse = execute {
            httpClient.request {
                url("${config.domain}/process-payment")
                config.applyTo(headers)
                contentType(ContentType.Application.Json)
                setBody(request)
                headers {
                    append("Cookie", "fenlevia-app-access-token=$accessToken")
                }
                method = HttpMethod.Put
            }
        }

        return if (rawResponse == null || !PaymentStatusKt.isTerminal(rawResponse)) {
            ProcessPaymentResponse.Error(
                "Communication error with server ( ${rawResponse?.status ?: "Offline"})"
            )
        } else {
            rawResponse.body()
        }
    }

    override fun setConfig(config: ExternalPaymentConfiguration) {
        this.config = config
    }

    // Runs the request; on 401 refreshes the access token once and retries. I/O failures yield null.
    private suspend fun execute(block: suspend () -> HttpResponse): HttpResponse? {

        return try {
            var expiredRetries = 0
            var response = block()

            // expiredRetries caps this at one refresh per call. If the retried request is again
            // 401, that response is returned as it is.
            loop@ while (response.status == HttpStatusCode.Unauthorized && expiredRetries < 1) {
                val tokenResponse = refreshToken()
                if (PaymentStatusKt.isTerminal(tokenResponse)) {
                    accessToken = tokenResponse.body<AccessToken2>().token
                    expiredRetries++
                    response = block()
                } else {
                    // A failed refresh replaces the original response, so the caller sees the
                    // refresh call's status.
                    response = tokenResponse
                    break@loop
                }
            }

            response
        } catch (e: IOException) {
            null
        }
    }

    suspend fun refreshToken(): HttpResponse {

        return httpClient.request {
            url("${config.domain}/access-token")
            config.applyTo(headers)
            contentType(ContentType.Application.Json)
            // apply makes accountCode and password resolve against the credentials object.
            config.credentials.apply {
                // Credentials are sent as query parameters, with longterm always "true".
                parameter("code", accountCode)
                parameter("password", password)
                parameter("longterm", "true")
            }
            method = HttpMethod.Post
        }
    }

    private fun ExternalPaymentConfiguration.applyTo(headers: HeadersBuilder) {
        // Each request, including the token refresh, gets these three headers from the current
        // configuration.
        headers.append(HttpHeaders.UserAgent, "ktor client")
        headers.append("api-version", apiVersion)
        headers.append("language", language)
    }
}
