package talrotix.api

import app.domain.Authorization
import app.domain.Bill
import app.domain.Circuit
import app.domain.Result
import app.domain.Transaction
import app.domain.TransactionBody
import app.domain.TransactionField
import app.domain.TransactionKind
import app.domain.Wallet
import app.domain.WalletAuthenticator
import app.domain.WalletType
import app.filters.AuthenticatorFilterType
import app.network.entities.TransactionNw
import app.network.entities.WalletAuthenticatorNw
import app.network.entities.WalletTypeNw
import app.network.entities.limitsForCurrency
import app.network.entities.toDomainAuthenticatorType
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

internal class TalrotixClient(context: ClientContext) : BaseClient(context) {
    var config = ClientConfig(0)
    var authToken = ""

    /**
     * The HTTP client is created on first use, not at construction.
     */
    private val httpClient = lazy { HttpClientFactory() }

    override suspend fun createTransaction(
        circuitId: String,
        transaction: Transaction,
        secret: String
    ): Result<Transaction> {
        // The currency sent always comes from config, not from the passed transaction.
        val url = "${config.baseUrl}/circuits/$circuitId/transactions/payments"

        val field = TransactionField(
            receiverWalletId = transaction.receiverWalletId,
            senderWalletId = transaction.senderWalletId,
            currency = config.currency,
            value = transaction.value,
            note = transaction.note,
            origin = transaction.origin,
            device = transaction.deviceId,
            bill = transaction.bill
        )

        val body = TransactionBody(
            transaction = field,
            authorization = Authorization(secret)
        )

        // Builds the request inside the lambda so that a retry after a token refresh rebuilds
        // headers with the current authToken.
        val res = executeRequest {
            getHttpClient().request {
                url(url)
                configureRequest(config, this, authToken)
                method = HttpMethod.Companion.Post
                setBody<Any>(body)
            }
        }

        // A null response means an exception or a failed token refresh. Any other response with a
        // non-success status keeps its status code as the error code.
        val result: Result<HttpResponse> = if (res != null && res.isSuccessful()) {
            Logger.d { "Call success" }
            Result.Success(res.body<HttpResponse>())
        } else if (res != null) {
            Logger.d { "Call failed with status ${res.status.value}" }
            Result.Error(res.status.value.toString(), res.body<kp.j_2?>())
        } else {
            Result.Empty
        }

        return when (result) {
            is Result.Success -> {
                val response = result.value
                if (!response.isSuccessful()) {
                    // Non-success bodies are decoded straight into the domain type
                    Result.Success(response.body<Transaction>())
                } else {
                    val nw = response.body<TransactionNw>()
                    // Unknown or future kind strings map to null instead of failing the whole
                    // call.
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
                            id = nw.id,
                            currency = nw.currency,
                            note = nw.note,
                            value = nw.value,
                            createdAt = nw.createdAt,
                            senderWalletId = nw.senderWalletId,
                            receiverWalletId = nw.receiverWalletId,
                            origin = nw.origin,
                            deviceId = nw.deviceId,
                            bill = nw.bill?.let { b -> Bill(b.externalId, b.reference, b.viewHTML) },
                            kind = kind,
                        )
                    )
                }
            }
            is Result.Error -> result
            is Result.Empty -> Result.Empty
        }
    }

    override suspend fun retrieveWalletAuthenticatorsWithoutCircuitId(
        filter: AuthenticatorFilterType?
    ): Result<List<WalletAuthenticator>> {
        val url = "${config.baseUrl}/authenticators"

        val res = executeRequest {
            getHttpClient().request {
                url(url)
                url {
                    // Bracketed keys encode nested selection, for example
                    // "select[wallet][select][id]=5". Each parameter is added only when that
                    // filter field is non-null.
                    filter?.selectWallet?.let { value -> parameters.append("select[wallet][select][id]", value.toString()) }
                    filter?.selectCircuit?.let { value -> parameters.append("select[circuit][select][id]", value.toString()) }
                    // appendAll adds one "ids" entry per element, for example ids=a&ids=b.
                    filter?.ids?.let { value -> parameters.appendAll("ids", value) }
                    filter?.walletId?.let { value -> parameters.append("walletId", value) }
                    filter?.externalId?.let { value -> parameters.append("searchByExternalId", value) }
                    filter?.isDetached?.let { value -> parameters.append("isDetached", value.toString()) }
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
            Result.Error(res.status.value.toString(), res.body<kp.j_2?>())
        } else {
            Result.Empty
        }

        return when (result) {
            is Result.Success -> {
                val response = result.value
                val list: List<WalletAuthenticator>? = if (!response.isSuccessful()) {
                    // Non-success bodies are decoded straight into the domain type
                    response.body<List<WalletAuthenticator>?>()
                } else {
                    // All threshold and value lookups below are narrowed to config.currency. A
                    // wallet with no entry for that currency gets a null value.
                    response.body<List<WalletAuthenticatorNw>>().map { nw ->
                        WalletAuthenticator(
                            id = nw.id,
                            externalId = nw.externalId,
                            type = nw.type.toDomainAuthenticatorType(),
                            circuitId = nw.circuitId,
                            circuit = nw.circuit?.let { c ->
                                Circuit(
                                    id = c.id,
                                    description = c.description,
                                    defaultDetachable = c.defaultDetachable,
                                    thresholdLimits = limitsForCurrency(config.currency, c.thresholds),
                                )
                            },
                            detachable = nw.detachable,
                            walletId = nw.walletId,
                            wallet = nw.wallet?.let { w ->
                                Wallet(
                                    id = w.id,
                                    circuitId = w.circuitId,
                                    authenticators = w.authenticators?.map { c ->
                                        WalletAuthenticator(
                                            id = c.id,
                                            externalId = c.externalId,
                                            type = c.type.toDomainAuthenticatorType(),
                                            circuitId = c.circuitId,
                                            circuit = null,
                                            detachable = c.detachable,
                                            walletId = c.walletId,
                                            wallet = null,
                                            thresholdLimits = c.thresholds?.let { limitsForCurrency(config.currency, it) },
                                            deletedAt = c.deletedAt,
                                            deleteReason = c.deleteReason,
                                            authenticatorDescription = null,
                                        )
                                    },
                                    type = when (w.type) {
                                        WalletTypeNw.CREDIT -> WalletType.CREDIT
                                        WalletTypeNw.DEBIT -> WalletType.DEBIT
                                    },
                                    value = w.value?.get(config.currency),
                                    thresholdLimits = w.thresholdLimits?.let { limitsForCurrency(config.currency, it) },
                                    walletDescription = w.description
                                )
                            },
                            thresholdLimits = nw.thresholds?.let { limitsForCurrency(config.currency, it) },
                            deletedAt = nw.deletedAt,
                            deleteReason = nw.deleteReason,
                            authenticatorDescription = nw.description,
                        )
                    }
                }
                // A null list decodes to an empty success, so callers never receive a null list.
                Result.Success(list ?: emptyList())
            }
            is Result.Error -> result
            is Result.Empty -> Result.Empty
        }
    }

    private fun getHttpClient() = httpClient.value

    /**
     * Headers are filled from config and the given token each time a request is built.
     */
    private fun configureRequest(config: ClientConfig, builder: HttpRequestBuilder, token: String) {
        ConfigureRequestAction(this, config, builder, token).invoke(builder.headers)
    }

    private suspend fun executeRequest(block: suspend () -> HttpResponse): HttpResponse? = try {
        Logger.d { "Call in progress" }
        var httpResponse = block()

        var count = 0
        // Retries at most RETRY_COUNT times, and only while the server answers 401. Each retry
        // first refreshes authToken, then reruns block, which reads authToken again through
        // configureRequest, so the new token is sent. With RETRY_COUNT = 1, at most two requests
        // go out.
        while (httpResponse.status == HttpStatusCode.Companion.Unauthorized && count < RETRY_COUNT) {
            Logger.d { "Unauthorized" }

            try {
                // The token refresh runs on the IO dispatcher. Its result replaces authToken for
                // every later request on this client, not only for this call.
                authToken = withContext(Dispatchers.IO) { TokenRefreshBlock(this@TalrotixClient).invoke() }
                Logger.d { "Get token success $authToken" }
            } catch (ex: Exception) {
                Logger.d(ex) { "Get token failed" }
                return null
            }
            count++

            Logger.d { "Call in progress" }
            httpResponse = block()
        }

        httpResponse
    } catch (ex: Exception) {
        Logger.d(ex) { "Call failed" }
        null
    }

    companion object {
        private const val RETRY_COUNT = 1
    }
}
