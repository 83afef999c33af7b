/*
 * Every field defaults to null, so a partial configuration can be built, and the two derived
 * properties below never fail on missing values.
 */
package talrotix.api

/**
 * Where and for whom the client calls: the service address, the sales point, the currency that
 * amounts and thresholds are read in, and the language of the answers.
 */
data class ClientConfig(
    val sdkVersion: String? = null,
    val serverAddress: String? = null,
    val salesPointId: Long? = null,
    val currencyCode: String? = null,
    val locale: String? = null
) {
    /**
     * baseUrl is never null: a missing address becomes an empty string, and all trailing slashes
     * are removed, so "host/api//" becomes "host/api".
     */
    val baseUrl: String
        get() = serverAddress.orEmpty().trimEnd('/')

    val currency: String?
        get() = currencyCode
}
