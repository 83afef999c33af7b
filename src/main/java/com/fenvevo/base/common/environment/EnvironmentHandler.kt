package com.fenvevo.base.common.environment

/**
 * Nullable URL properties let an environment leave a service unset; callers must handle null for
 * those, while the core URLs are always non-null.
 */
interface EnvironmentHandler {
    /**
     * Returns the environment for the given key.
     */
    fun getEnvironment(environmentKey: String): Environment

    /**
     * Returns the map with all custom environments.
     */
    fun getCustomEnvironments(): Map<String, Environment>?

    /**
     * Returns the url for the api type specified
     */
    fun getAPIUrlForEnvironment(environment: String, apiType: String): String

    var receiptsUrl: String

    var autoReceiptsUrl: String?

    var apiTriangleUrl: String

    /**
     * Read-only, unlike the other URLs, so callers cannot override it directly.
     */
    val shopBaseUrl: String

    var cardHost: String

    var secureGrpcConnection: Boolean

    var zReportsBffUrl: String?

    var cookieAuthWhiteListedUrls: Array<String>?

    var environmentName: String

    var apiBaseUrl: String

    var apiGatewayUrl: String

    var apiDashboardUrl: String

    var supportApiUrl: String

    var authUrl: String

    var onlineStoreSsoApiUrl: String?

    var onlineStoreAdminApiUrl: String?

    var payPalUrl: String?

    var payoutSettingsApiUrl: String?

    var marketplaceUrl: String?

    var paymentsRegistryUrl: String?

    var referralsUrl: String?

    var feesCalculatorUrl: String?

    var salesforceGatewayUrl: String?

    var otelCollectorUrl: String?

    /**
     * Sets the current environment.
     */
    fun setEnvironment(environment: String)

    fun getSavedEnvironment(): String
}
