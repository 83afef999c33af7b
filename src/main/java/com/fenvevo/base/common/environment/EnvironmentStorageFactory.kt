/*
 * Creates EnvironmentStorage for the Toothpick scope it is asked from. It reports no scope or
 * singleton annotation, resolves PreferenceStorageBuilder from that same scope and passes it to
 * the constructor, building a new instance on each call.
 */
package com.fenvevo.base.common.environment

import com.fenvevo.base.common.storage.PreferenceStorageBuilder
import toothpick.Factory
import toothpick.Scope

class `EnvironmentStorage$$Factory` : Factory<EnvironmentStorage> {
    override fun hasScopeAnnotation(): Boolean = false
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun createInstance(toothpickScope: Scope): EnvironmentStorage {
        val scope = getTargetScope(toothpickScope)
        val preferenceStorageBuilder = scope.getInstance(PreferenceStorageBuilder::class.java)
        return EnvironmentStorage(
            preferenceStorageBuilder
        )
    }

    override fun getTargetScope(toothpickScope: Scope): Scope {
        return toothpickScope
    }
}
