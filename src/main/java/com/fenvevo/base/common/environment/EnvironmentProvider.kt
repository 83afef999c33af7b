/*
 * Resolves the set of service endpoints the app talks to and exposes them as properties. During
 * construction the init block forces the lazy key and the lazy Environment built from that key.
 * The key is the stored name or the configured default. setUrls then copies that Environment's
 * values into the properties. getEnvironment takes an entry from a serialized map in the cache
 * directory if the key is there, and otherwise builds one from string and boolean resources named
 * after the key. setEnvironment checks the config permission, stores the key and reapplies the
 * URLs on this same instance, so callers see the new values on their next property read.
 */
package com.fenvevo.base.common.environment

import android.content.Context
import com.fenvevo.base.common.config.ConfigProvider
import java.io.File
import java.io.FileInputStream
import java.io.ObjectInputStream
import javax.inject.Inject
import registry.AppLogger

public class EnvironmentProvider @Inject
/**
 * Provides the environment saved by the user, or the default environment from the
 * configuration if none was saved.
 */
constructor(private val context: Context,
            private val configProvider: ConfigProvider,
            private val environmentStorage: EnvironmentStorage) : EnvironmentHandler {

    // All lateinit properties are assigned by setUrls, which init runs during construction, so
    // they are set on any constructed instance; the nullable properties hold whatever the
    // Environment carries, null included.
    public override lateinit var apiBaseUrl: String

    public override lateinit var environmentName: String

    public override lateinit var cardHost: String

    public override lateinit var apiTriangleUrl: String

    public override var cookieAuthWhiteListedUrls: Array<String>? = null

    public override lateinit var apiDashboardUrl: String

    public override var secureGrpcConnection: Boolean = false

    public override lateinit var apiGatewayUrl: String

    public override var salesforceGatewayUrl: String? = null

    public override var paymentsRegistryUrl: String? = null

    public override var referralsUrl: String? = null

    public override var feesCalculatorUrl: String? = null

    public override lateinit var receiptsUrl: String

    public override var autoReceiptsUrl: String? = null

    public override var marketplaceUrl: String? = null

    public override lateinit var supportApiUrl: String

    public override var onlineStoreSsoApiUrl: String? = null

    public override var onlineStoreAdminApiUrl: String? = null

    public override var zReportsBffUrl: String? = null

    public override lateinit var authUrl: String

    public override var payPalUrl: String? = null

    public override var payoutSettingsApiUrl: String? = null

    public override var otelCollectorUrl: String? = null

    // These lazies are evaluated once, by the init block; setEnvironment does not update them, so
    // after a switch they still hold the startup key and Environment while the public properties
    // reflect the new one.
    private val environmentKey: String by lazy { getSavedEnvironment() }

    private val environment: Environment by lazy { getEnvironment(environmentKey) }

    // This block must stay below the two lazy declarations: property initializers and init blocks
    // run in textual order, so moving it above them would read delegates that are not yet created.
    init {
        setUrls(environment)
    }

    // If no bool resource matches, the id lookup yields 0 and getBoolean throws
    // Resources.NotFoundException.
    private fun getSettingForEnvironment(environment: String,
                                         setting: String?): Boolean {
        return context.resources
            .getBoolean(getSettingResIdForEnvironment(environment, setting))
    }

    private fun getSettingResIdForEnvironment(environment: String, setting: String?): Int {
        // Example: package "a.b", environment "stage" and setting "grpc_connection_secure" give
        // "a.b:bool/stage_grpc_connection_secure"; the name is fully qualified, so getIdentifier
        // needs no separate type or package and returns 0 when nothing matches.
        val resourceName = String
            .format("%s:%s/%s_%s", context.packageName, "bool", environment, setting)

        return context.resources.getIdentifier(resourceName, null, null)
    }

    // Uses the same scheme for string resources, with a fixed prefix before the environment:
    // environment "stage" and tag "api" resolve to the string whose name ends in "_stage_api".
    private fun getURLResIdForEnvironment(environment: String, urlTag: String?): Int {
        val resourceName = String
            .format("%s:%s/sumup_url_%s_%s",
                    context.packageName,
                    "string",
                    environment,
                    urlTag)

        return context.resources.getIdentifier(resourceName, null, null)
    }

    private fun setUrls(environment: Environment) {
        AppLogger.log("Using environment: " + environment)

        // The base URL is plain concatenation with no separator added, so an apiUrl of "X/" gives
        // "X/api/0.1/", while apiTriangleUrl keeps the bare value.
        val url = environment.apiUrl

        //environment name
        environmentName = environment.name

        //api url
        this.apiBaseUrl = url + "api/0.1/"
        this.apiTriangleUrl = url

        //dashboard url
        apiDashboardUrl = environment.dashboardUrl

        //card host
        cardHost = environment.cardHost

        //enable grpc secure connection
        secureGrpcConnection = environment.isGrpcSecureConnection

        //api gateway url
        apiGatewayUrl = environment.apiGatewayUrl
        // The remaining values are copied one to one, nullable ones included, so a null in the new
        // Environment clears the value left by the previous one.
        salesforceGatewayUrl = environment.salesforceGatewayUrl
        paymentsRegistryUrl = environment.paymentsRegistryUrl
        referralsUrl = environment.referralsUrl
        feesCalculatorUrl = environment.feesCalculatorUrl
        receiptsUrl = environment.receiptsUrl
        autoReceiptsUrl = environment.autoReceiptsUrl
        marketplaceUrl = environment.marketplaceUrl
        supportApiUrl = environment.supportApiUrl
        onlineStoreSsoApiUrl = environment.onlineStoreSsoApiUrl
        onlineStoreAdminApiUrl = environment.onlineStoreAdminApiUrl
        zReportsBffUrl = environment.zReportsBffUrl
        payoutSettingsApiUrl = environment.payoutSettingsApiUrl
        otelCollectorUrl = environment.otelCollectorUrl
        authUrl = environment.authUrl
        payPalUrl = environment.payPalUrl

        // Runs last so it picks up the dashboard URL just assigned; each call replaces the array
        // instead of adding to it.
        cookieAuthWhiteListedUrls = arrayOf(apiDashboardUrl)
    }

    // getString receives id 0 when no resource matches, which makes it throw
    // Resources.NotFoundException.
    public override  fun getAPIUrlForEnvironment(environment: String,
                                                   apiType: String): String {
        return context.getString(getURLResIdForEnvironment(environment, apiType))
    }

    // Returns null when the file is absent or when reading or casting fails; failures are only
    // printed. The file is read again on every call, so changes to it take effect on the next
    // getEnvironment.
    public override fun getCustomEnvironments(): Map<String, Environment>? {
        val customEnvsDir = File(context.cacheDir, "custom_environments")
        if (!customEnvsDir.exists()) {
            return null
        }
        var fis: FileInputStream? = null
        var ois: ObjectInputStream? = null
        try {
            fis = FileInputStream(customEnvsDir.getPath())
            ois = ObjectInputStream(fis)
            return ois.readObject() as Map<String, Environment>
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Each close has its own try so that a failure closing one stream still lets the other
            // be closed; the finally block returns nothing, so a map returned from the try is
            // kept.
            try {
                if (fis != null) {
                    fis.close()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            try {
                if (ois != null) {
                    ois.close()
                }
            } catch (e: Exception) {
                e.printStackTrace()

            }

        }
        return null
    }

    // Only a null stored name falls back to the configured default; any other stored value is
    // returned unchanged.
    public override fun getSavedEnvironment(): String {
        val environment = environmentStorage.getEnvironmentName()
        if (environment == null) {
            return configProvider.defaultEnvironment
        }
        return environment
    }

    public override val shopBaseUrl: String get() {
        // Returns the dashboard URL of the current environment, custom or resource-defined.
        return apiDashboardUrl
    }

    // The new Environment is built before its key is persisted, so if resolution throws, neither
    // storage nor the in-memory URLs change.
    public override fun setEnvironment(environmentKey: String) {
        // The permission check comes before any lookup, so a disallowed call leaves storage and
        // properties untouched.
        if (!configProvider.areEnvironmentChangesAllowed) {
            throw IllegalStateException("Environment changes not allowed")
        }
        val newEnvironment = getEnvironment(environmentKey)
        environmentStorage.setEnvironmentName(environmentKey)
        setUrls(newEnvironment)
    }

    public override fun getEnvironment(environmentKey: String): Environment {

        // Custom entries are checked first, so a custom environment whose key matches a
        // resource-defined one replaces it entirely.
        val customEnvironments = getCustomEnvironments()
        if (customEnvironments != null && customEnvironments.containsKey(environmentKey)) {
            return customEnvironments[environmentKey]!!
        }

        // Every lookup below must succeed for the key: one missing string or bool aborts with
        // Resources.NotFoundException, even for values that end up in nullable properties.
        val url = getAPIUrlForEnvironment(environmentKey, "api")
        val dashboardUrl = getAPIUrlForEnvironment(environmentKey, "dashboard")
        val cardHost = getAPIUrlForEnvironment(environmentKey, "card")

        val secureGrpcUrl = getSettingForEnvironment(environmentKey, "grpc_connection_secure")

        val apiGateway = getAPIUrlForEnvironment(environmentKey, "api_gateway")

        val salesforceGateway = getAPIUrlForEnvironment(environmentKey, "salesforce_gateway")

        val paymentsRegistryUrl = getAPIUrlForEnvironment(environmentKey, "payments_registry")

        val referralsUrl = getAPIUrlForEnvironment(environmentKey, "referrals")

        val feesCalculatorUrl = getAPIUrlForEnvironment(environmentKey, "fees_calculator")

        val receiptsUrl = getAPIUrlForEnvironment(environmentKey, "receipts")

        val autoReceiptsUrl = getAPIUrlForEnvironment(environmentKey, "auto_receipts")

        val marketplaceUrl = getAPIUrlForEnvironment(environmentKey, "marketplace")

        val supportApiUrl = getAPIUrlForEnvironment(environmentKey, "support_api")

        val onlineStoreSsoApiUrl = getAPIUrlForEnvironment(environmentKey, "online_store_sso")

        val onlineStoreAdminUrl = getAPIUrlForEnvironment(environmentKey, "online_store_admin")

        val zReportsBffUrl = getAPIUrlForEnvironment(environmentKey, "z_reports_bff")

        val payoutSettingsApiUrl = getAPIUrlForEnvironment(environmentKey, "payout_settings")

        val otelCollectorUrl = getAPIUrlForEnvironment(environmentKey, "otel_collector")

        val authUrl = getAPIUrlForEnvironment(environmentKey, "auth")

        val payPalUrl = getAPIUrlForEnvironment(environmentKey, "paypal")
        // Arguments are positional, so their order must match Environment's constructor; swapping
        // two String values would still compile but would mix up two URLs.
        return Environment(environmentKey, url, dashboardUrl, cardHost, secureGrpcUrl, apiGateway,
                salesforceGateway, paymentsRegistryUrl, referralsUrl, feesCalculatorUrl,
                receiptsUrl, autoReceiptsUrl, marketplaceUrl,
                supportApiUrl, onlineStoreSsoApiUrl,
                onlineStoreAdminUrl, zReportsBffUrl, payoutSettingsApiUrl, otelCollectorUrl, authUrl, payPalUrl)
    }
}
