package app.filters

/**
 * Filter of the wallet authenticators lookup; each field that is set becomes a query parameter.
 */
class AuthenticatorFilterType(
    val selectWallet: Boolean? = null,
    val selectCircuit: Boolean? = null,
    val ids: List<String>? = null,
    val walletId: String? = null,
    val externalId: String? = null,
    val isDetached: Boolean? = null,
    val isDeleted: Boolean? = null,
    val isRegistryItemSet: Boolean? = null
)
