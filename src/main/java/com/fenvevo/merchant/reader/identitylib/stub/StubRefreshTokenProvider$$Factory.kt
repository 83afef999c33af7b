/*
 * Lets Toothpick build StubRefreshTokenProvider directly, ignoring the scope because the
 * constructor takes no arguments. Both annotation checks are false, so nothing is cached.
 */
package com.fenvevo.merchant.reader.identitylib.stub

import toothpick.Factory
import toothpick.Scope

internal class `StubRefreshTokenProvider$$Factory` : Factory<StubRefreshTokenProvider?> {
    override fun getTargetScope(scope: Scope?): Scope? {
        return scope
    }

    override fun createInstance(scope: Scope?): StubRefreshTokenProvider? {
        return StubRefreshTokenProvider()
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
