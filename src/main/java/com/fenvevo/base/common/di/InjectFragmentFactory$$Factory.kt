/*
 * Toothpick factory that builds InjectFragmentFactory in whatever scope it is given. It declares
 * no scope or singleton annotation and reads the fragment provider map from that scope.
 */
package com.fenvevo.base.common.di

import androidx.fragment.app.Fragment

import toothpick.Factory

import provider.ObjectProvider

import toothpick.Scope

class `InjectFragmentFactory$$Factory` : Factory<InjectFragmentFactory> {
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun createInstance(scope: Scope): InjectFragmentFactory {
        // The map is requested by the raw Map class and cast without a check, so the scope must
        // bind Map to a fragment-class-to-provider map.
        val injector = getTargetScope(scope).getInstance(Map::class.java) as Map<Class<out Fragment>, ObjectProvider<Fragment>>

        return InjectFragmentFactory(
            providerMap = injector
        )
    }
}
