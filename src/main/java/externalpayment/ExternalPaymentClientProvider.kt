/*
 * Supplies the external payment client as a function object: each call takes the client held by
 * AuthenticationHolder and configures it with the stored credentials, address and current locale
 * language. AuthenticationHolder must be set up first.
 */
package externalpayment

import app.helpers.ResourceUtils
import payment.ExternalPaymentClient
import payments.http.Credentials2
import payments.http.ExternalPaymentConfiguration
import service.AuthenticationHolder

object ExternalPaymentClientProvider : () -> ExternalPaymentClient {

    override fun invoke(): ExternalPaymentClient {
        // With no held instance, the call throws UnsupportedOperationException.
        val client = AuthenticationHolder.instance
            ?: throw UnsupportedOperationException("need initialization before call getInstance")

        val manager = AuthenticationHolder.mAuthenticationManager
        val credentials = manager.credentials
        val locale = ResourceUtils.getCurrentLocale().language

        client.setConfig(ExternalPaymentConfiguration(
            payments.http.Credentials2(credentials.account, credentials.password),
            "13.0.0",
            AuthenticationHolder.mAddress,
            locale
        ))
        return client
    }
}
