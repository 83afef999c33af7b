/*
 * Lets Toothpick create StubAuthManager without reading the scope, since it has no dependencies.
 * Neither annotation check is true, so no instance is kept.
 */
package com.fenvevo.merchant.reader.identitylib.stub

import toothpick.Factory
import toothpick.Scope

internal class `StubAuthManager$$Factory` : Factory<StubAuthManager?> {
    override fun getTargetScope(scope: Scope?): Scope? {
        return scope
    }

    override fun createInstance(scope: Scope?): StubAuthManager? {
        return StubAuthManager()
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
