/*
 * Function object that passes each call on to the context's token supplier and returns the token
 * string it gives.
 */
package talrotix.api

/**
 * Asks the app for a new access token (after the service answered 401).
 */
internal class TokenRefreshBlock(private val client: BaseClient) : () -> String {

    override fun invoke(): String = client.context.onDemandToken()
}
