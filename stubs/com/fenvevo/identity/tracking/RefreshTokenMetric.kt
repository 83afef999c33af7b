// Stand-in for the fenvevo identity library's token auto-refresh metric (not served by any
// registry): the event name and the counter it bumps, labelled with the outcome.
package com.fenvevo.identity.tracking

import com.fenvevo.identity.auth.data.network.model.TokenError
import com.fenvevo.pythia.kit.Metric

class RefreshTokenMetric(isSuccess: Boolean, error: TokenError? = null) {
    val name: String = "mobile_identity_token_auto_refresh"
    val counterMetric: Metric = Metric(
        name,
        mapOf(
            "success" to isSuccess.toString(),
            "error_type" to (error?.javaClass?.simpleName ?: "n/a"),
        ),
    )
}
