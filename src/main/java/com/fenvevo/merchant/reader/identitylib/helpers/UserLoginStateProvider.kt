/*
 * Exposes IdentityModel's login flag as a LoginStateProvider. The getter reads it on every access,
 * so it follows later changes instead of capturing one value.
 */
package com.fenvevo.merchant.reader.identitylib.helpers

import com.fenvevo.base.common.config.LoginStateProvider
import com.fenvevo.merchant.reader.identitylib.models.IdentityModel

import javax.inject.Inject

class UserLoginStateProvider @Inject constructor(
    private val identityModel: IdentityModel,
) : LoginStateProvider {
    override val isLoggedIn: Boolean
        get() = identityModel.isLoggedIn
}
