/*
 * Function object applied to a request's headers builder. It sets the JSON content type on the
 * request builder, appends the bearer authorization header, and adds the language, sales point and
 * SDK version headers when they are configured.
 */
package talrotix.api

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.ContentType
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType

/**
 * The headers of every request: the bearer token, the JSON body type, the language, and the
 * sales point and SDK version that the service keeps with each call.
 */
internal class ConfigureRequestAction(
    client: TalrotixClient,
    private val config: ClientConfig,
    private val builder: HttpRequestBuilder,
    private val token: String
) : (HeadersBuilder) -> Unit {

    override fun invoke(headers: HeadersBuilder) {
        builder.contentType(ContentType.Application.Json)
        // The token is fixed at construction, so sending a refreshed token needs a new instance.
        headers.append(HttpHeaders.Authorization, "Bearer $token")
        // Each optional header is appended only when its config value is non-null; a missing one
        // is left out rather than sent empty.
        config.locale?.let { headers.append(HttpHeaders.AcceptLanguage, it) }
        config.salesPointId?.let { headers.append("X-Sales-Point-Id", it.toString()) }
        config.sdkVersion?.let { headers.append("X-Sdk-Version", it) }
    }
}
