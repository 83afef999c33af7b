/*
 * Keeps one process-wide API client. initialize must run first: it stores the server address and
 * activation manager and builds the client once. Each read of talrotix then rebuilds the client's
 * config from the current locale and activation data before returning it.
 */
package talrotix

import app.helpers.ResourceUtils

import com.torvifen.fenlevia.manager.ActivationManager
import com.torvifen.fenlevia.manager.AuthenticationManager

import talrotix.api.ClientConfig
import talrotix.api.ClientContext
import talrotix.api.TalrotixClient as ApiTalrotixClient

object TalrotixClient {

    var instance: ApiTalrotixClient? = null
    lateinit var mServerAddress: String
    lateinit var mActivationManager: ActivationManager

    @JvmStatic
    val talrotix: ApiTalrotixClient
        get() {
            // Throws if initialize has not run; otherwise the config is replaced on every read, so
            // locale or activation changes apply at the next access.
            instance?.let {
                val currentLocale = ResourceUtils.getCurrentLocale()
                val config = ClientConfig(
                    sdkVersion = "13.0.0",
                    serverAddress = mServerAddress,
                    salesPointId = mActivationManager.activation?.salesPointId,
                    currencyCode = mActivationManager.activation?.account?.currency?.code,
                    locale = currentLocale.language
                )
                it.config = config
                return it
            } ?: run {
                throw UnsupportedOperationException("need initialization before call getInstance")
            }
        }

    @JvmStatic
    @Synchronized
    fun initialize(
        serverAddress: String,
        authenticationManager: AuthenticationManager,
        activationManager: ActivationManager
    ) {
        // Later calls are ignored, so the first arguments persist; @Synchronized stops concurrent
        // first calls from building two clients.
        if (this.instance == null) {
            this.mActivationManager = activationManager
            this.mServerAddress = serverAddress
            // The token lambda runs authentication before reading the access token.
            this.instance = ApiTalrotixClient(ClientContext(onDemandToken = {
                authenticationManager.authentication()
                authenticationManager.accessToken
            }))
        }
    }
}
