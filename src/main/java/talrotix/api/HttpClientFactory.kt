/*
 * Builds a Ktor HttpClient on the OkHttp engine with JSON content negotiation, and adds a success
 * check for responses.
 */
package talrotix.api

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.statement.HttpResponse
import io.ktor.http.isSuccess
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

/**
 * The client's HTTP client: JSON bodies both ways; fields the app doesn't know are skipped.
 */
fun HttpClientFactory(): HttpClient = HttpClient(OkHttp) {
    install(ContentNegotiation) {
        json(Json {
            ignoreUnknownKeys = true
            // With explicitNulls false, null properties are left out when encoding, and absent
            // nullable fields decode as null.
            explicitNulls = false
        })
    }
}

/**
 * True for any 2xx status.
 */
internal fun HttpResponse.isSuccessful(): Boolean = status.isSuccess()
