/*
 * Toothpick factory that builds an EnvironmentProvider from the scope it is asked in. With no
 * scope annotation, getTargetScope returns that scope unchanged and each createInstance call
 * constructs a new provider.
 */
package com.fenvevo.base.common.environment

import android.content.Context
import com.fenvevo.base.common.config.ConfigProvider
import toothpick.Factory
import toothpick.Scope

/** The factory for [EnvironmentProvider]. */
public class `EnvironmentProvider$$Factory`() : Factory<EnvironmentProvider> {
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false}


    override fun getTargetScope(scope: Scope): Scope {
        return scope}


    override fun hasScopeAnnotation(): Boolean {
        return false}


    /**
     * Every dependency comes from the same target scope, and the constructor runs the provider's
     * init, so environment resolution happens inside this call.
     */
    public override fun createInstance(scope: Scope): EnvironmentProvider {
        val targetScope: Scope = getTargetScope(scope)
        val contextParam: Context = targetScope.getInstance(Context::class.java)
        val configProviderParam: ConfigProvider = targetScope.getInstance(ConfigProvider::class.java)
        val environmentStorageParam: EnvironmentStorage = targetScope.getInstance(EnvironmentStorage::class.java)
        return EnvironmentProvider(contextParam, configProviderParam, environmentStorageParam)
    }
}
