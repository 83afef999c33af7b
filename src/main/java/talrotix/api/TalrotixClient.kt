/*
 * Sends requests to a remote payments API with Ktor: it creates a payment transaction inside a
 * circuit and lists wallet authenticators with optional query filters. Each public method builds
 * its URL from config.baseUrl and sends the request through executeRequest. On a 401,
 * executeRequest refreshes authToken and retries. Each method then wraps the outcome in a Result:
 * Success, Error with the status code and JSON body, or Empty when no response came back. Network
 * entities are mapped to domain types, and config.currency picks the currency-specific values. The
 * shared mutable state is config and authToken: the token refresh overwrites authToken, and every
 * later request reads it through configureRequest.
 */
package talrotix.api

import app.domain.Authorization2 as Authorization
import app.domain.Bill2 as Bill
import app.domain.Circuit
import app.domain.Result
import app.domain.Transaction
import app.domain.TransactionBody
import app.domain.TransactionField
import app.domain.TransactionType as TransactionKind
import app.domain.Wallet
import app.domain.WalletAuthenticator
import app.domain.WalletType
import app.filters.AuthenticatorFilterType
import app.network.entities.TransactionNw
import app.network.entities.WalletAuthenticatorNw
import app.network.entities.WalletType as WalletTypeNw
import app.network.entities.ThresholdMappingKt.limitsForCurrency
import app.network.entities.WalletAuthenticatorMappingKt.toDomainAuthenticatorType
import co.touchlab.kermit.Logger
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonElement

/**
 * The suppression covers the casts of Result.Error and Result.Empty.INSTANCE to a specific Result
 * type parameter in both public methods.
 */
@Suppress("UNCHECKED_CAST")
class TalrotixClient(context: ClientContext) : BaseClient(context) {
    /**
     * Read again on every call for baseUrl and currency, so replacing it affects only requests
     * sent afterwards.
     */
    var config = ClientConfig()
    /**
     * Starts empty and is overwritten by executeRequest after a successful token refresh; each
     * request builder passes the current value to configureRequest.
     */
    var authToken = ""

    /**
     * The factory runs on the first getHttpClient call, and that one client is reused for every
     * later request.
     */
    private val httpClient = lazy { HttpClientFactory() }

    override suspend fun createTransaction(
        circuitId: String,
        transaction: Transaction,
        secret: String
    ): Result<Transaction> {
        // circuitId goes into the path unchanged, so "c1" gives baseUrl +
        // "/circuits/c1/transactions/payments".
        val url = "${config.baseUrl}/circuits/$circuitId/transactions/payments"

        // The currency comes from config, not from the transaction; the arguments are positional
        // and must keep the TransactionField constructor order.
        val field = TransactionField(
            transaction.receiverWalletId,
            transaction.senderWalletId,
            config.currency,
            transaction.value,
            transaction.note,
            transaction.origin,
            transaction.deviceId,
            transaction.bill
        )

        val body = TransactionBody(
            field,
            Authorization(secret)
        )

        // res is null when the request throws or the token refresh fails.
        val res = executeRequest {
            getHttpClient().request {
                url(url)
                configureRequest(config, this, authToken)
                method = HttpMethod.Companion.Post
                setBody<Any>(body)
            }
        }

        val result: Result<HttpResponse> = if (res != null && res.isSuccessful()) {
            Logger.d { "Call success" }
            Result.Success(res.body<HttpResponse>())
        } else if (res != null) {
            Logger.d { "Call failed with status ${res.status.value}" }
            // The status is turned into a string, so a 404 gives an Error with code "404" plus
            // whatever JSON body came back.
            Result.Error(res.status.value.toString(), res.body<JsonElement?>()) as Result<HttpResponse>
        } else {
            // Empty stands for "no response at all", which is distinct from an HTTP error.
            Result.Empty.INSTANCE as Result<HttpResponse>
        }

        return when (result) {
            is Result.Success -> {
                val response = result.data
                if (!response.isSuccessful()) {
                    // Non-success bodies are decoded straight into the domain type
                    Result.Success(response.body<Transaction>())
                } else {
                    val nw = response.body<TransactionNw>()
                    // Matching is exact and case-sensitive, so "refund" or any kind not listed
                    // yields null rather than an exception.
                    val kind = when (nw.kind) {
                        "REFUND" -> TransactionKind.REFUND
                        "RECONCILIATION" -> TransactionKind.RECONCILIATION
                        "WITHDRAWAL" -> TransactionKind.WITHDRAWAL
                        "PAYMENT" -> TransactionKind.PAYMENT
                        "RECHARGE" -> TransactionKind.RECHARGE
                        "TRANSFER" -> TransactionKind.TRANSFER
                        else -> null
                    }
                    Result.Success(
                        Transaction(
                            nw.id,
                            nw.currency,
                            nw.note,
                            nw.value,
                            nw.createdAt,
                            nw.senderWalletId,
                            nw.receiverWalletId,
                            nw.origin,
                            nw.deviceId,
                            nw.bill?.let { b -> Bill(b.externalId, b.reference, b.viewHTML) },
                            kind,
                        )
                    )
                }
            }
            is Result.Error -> result as Result<Transaction>
            else -> Result.Empty.INSTANCE as Result<Transaction>
        }
    }

    override suspend fun retrieveWalletAuthenticatorsWithoutCircuitId(
        filter: AuthenticatorFilterType?
    ): Result<List<WalletAuthenticator>> {
        // No circuit id appears in the path; any scoping to a wallet or circuit comes only from
        // the filter parameters below.
        val url = "${config.baseUrl}/authenticators"

        val res = executeRequest {
            getHttpClient().request {
                url(url)
                url {
                    // Numeric or other ids are sent as their toString form.
                    filter?.selectWallet?.let { value -> parameters.append("select[wallet][select][id]", value.toString()) }
                    filter?.selectCircuit?.let { value -> parameters.append("select[circuit][select][id]", value.toString()) }
                    // appendAll adds one "ids" entry per value, so the key repeats once for each
                    // id.
                    filter?.ids?.let { value -> parameters.appendAll("ids", value) }
                    filter?.walletId?.let { value -> parameters.append("walletId", value) }
                    filter?.externalId?.let { value -> parameters.append("searchByExternalId", value) }
                    filter?.isDetached?.let { value -> parameters.append("isDetached", value.toString()) }
                    // Each parameter above is added only when the filter and that field are
                    // non-null; with a null filter, isRegistryItemSet is the only query parameter.
                    filter?.isDeleted?.let { value -> parameters.append("isDeleted", value.toString()) }
                    // Always sent, as "null" when no filter is given
                    parameters.append("isRegistryItemSet", filter?.isRegistryItemSet.toString())
                }
                configureRequest(config, this, authToken)
                method = HttpMethod.Companion.Get
            }
        }

        val result: Result<HttpResponse> = if (res != null && res.isSuccessful()) {
            Logger.d { "Call success" }
            Result.Success(res.body<HttpResponse>())
        } else if (res != null) {
            Logger.d { "Call failed with status ${res.status.value}" }
            Result.Error(res.status.value.toString(), res.body<JsonElement?>()) as Result<HttpResponse>
        } else {
            Result.Empty.INSTANCE as Result<HttpResponse>
        }

        return when (result) {
            is Result.Success -> {
                val response = result.data
                val list: List<WalletAuthenticator>? = if (!response.isSuccessful()) {
                    // Non-success bodies are decoded straight into the domain type
                    response.body<List<WalletAuthenticator>?>()
                } else {
                    // Every authenticator is mapped with its optional circuit and wallet, and
                    // thresholds are reduced to config.currency through limitsForCurrency.
                    response.body<List<WalletAuthenticatorNw>>().map { nw ->
                        WalletAuthenticator(
                            nw.id,
                            nw.externalId,
                            toDomainAuthenticatorType(nw.type),
                            nw.circuitId,
                            nw.circuit?.let { c ->
                                Circuit(
                                    c.id,
                                    c.description,
                                    c.defaultDetachable,
                                    limitsForCurrency(config.currency, c.thresholds),
                                )
                            },
                            nw.detachable,
                            nw.walletId,
                            nw.wallet?.let { w ->
                                Wallet(
                                    w.id,
                                    w.circuitId,
                                    w.authenticators?.mapTo(ArrayList()) { c ->
                                        WalletAuthenticator(
                                            c.id,
                                            c.externalId,
                                            toDomainAuthenticatorType(c.type),
                                            c.circuitId,
                                            null,
                                            c.detachable,
                                            c.walletId,
                                            null,
                                            c.thresholds?.let { limitsForCurrency(config.currency, it) },
                                            c.deletedAt,
                                            c.deleteReason,
                                            null,
                                        )
                                    },
                                    when (w.type) {
                                        // The when has no else branch, so it compiles only while
                                        // these two cases cover every WalletTypeNw value; a new
                                        // value needs a branch here.
                                        WalletTypeNw.CREDIT -> WalletType.CREDIT
                                        WalletTypeNw.DEBIT -> WalletType.DEBIT
                                    },
                                    w.value?.get(config.currency),
                                    w.thresholdLimits?.let { limitsForCurrency(config.currency, it) },
                                    w.description
                                )
                            },
                            nw.thresholds?.let { limitsForCurrency(config.currency, it) },
                            nw.deletedAt,
                            nw.deleteReason,
                            nw.description,
                        )
                    }
                }
                // A null decoded list becomes an empty list, so Success never carries null.
                Result.Success<List<WalletAuthenticator>>(list ?: emptyList())
            }
            is Result.Error -> result as Result<List<WalletAuthenticator>>
            else -> Result.Empty.INSTANCE as Result<List<WalletAuthenticator>>
        }
    }

    private fun getHttpClient() = httpClient.value

    private fun configureRequest(config: ClientConfig, builder: HttpRequestBuilder, token: String) {
        // Header setup is handed to ConfigureRequestAction, which gets the client, config, builder
        // and token and is invoked on the builder's headers.
        ConfigureRequestAction(this, config, builder, token).invoke(builder.headers)
    }

    /**
     * Any exception from the request itself becomes null, which callers turn into Result.Empty.
     */
    private suspend fun executeRequest(block: suspend () -> HttpResponse): HttpResponse? { return try {
        Logger.d { "Call in progress" }
        var httpResponse = block()

        var count = 0
        // With RETRY_COUNT at 1 the flow is: 401, refresh, one retry. If the retry is also 401,
        // the loop ends and that response is returned, which callers report as Error("401", body).
        while (httpResponse.status == HttpStatusCode.Companion.Unauthorized && count < RETRY_COUNT) {
            Logger.d { "Unauthorized" }

            try {
                // The refresh runs on the IO dispatcher, and its result replaces the shared token
                // for all later calls.
                authToken = withContext(Dispatchers.IO) { TokenRefreshBlock(this@TalrotixClient).invoke() }
                Logger.d { "Get token success" }
            } catch (ex: Exception) {
                Logger.d(ex) { "Get token failed" }
                // A failed refresh abandons the call entirely instead of returning the earlier 401
                // response.
                return null
            }
            count++

            Logger.d { "Call in progress" }
            // block rebuilds the whole request, so configureRequest reads the refreshed authToken
            // rather than the old one.
            httpResponse = block()
        }

        httpResponse
    } catch (ex: Exception) {
        Logger.d(ex) { "Call failed" }
        null
    }
    }

    companion object {
        /**
         * Maximum number of refresh-and-retry rounds for each request after an Unauthorized
         * status.
         */
        private const val RETRY_COUNT = 1
    }
}
