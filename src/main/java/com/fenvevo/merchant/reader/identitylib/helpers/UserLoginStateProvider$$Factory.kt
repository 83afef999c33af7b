/*
 * Builds UserLoginStateProvider for Toothpick by resolving its IdentityModel from the scope it is
 * asked in. Both annotation checks return false, so this factory does not make Toothpick cache the
 * result.
 */
package com.fenvevo.merchant.reader.identitylib.helpers

import com.fenvevo.merchant.reader.identitylib.models.IdentityModel

import toothpick.Factory
import toothpick.Scope

internal class `UserLoginStateProvider$$Factory` : Factory<UserLoginStateProvider?> {
    override fun getTargetScope(scope: Scope?): Scope? {
        return scope
    }

    override fun createInstance(scope: Scope?): UserLoginStateProvider {
        val currentScope = getTargetScope(scope)
        return UserLoginStateProvider(
            currentScope!!.getInstance(IdentityModel::class.java)
        )
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
