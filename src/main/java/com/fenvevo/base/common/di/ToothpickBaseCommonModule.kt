/*
 * Toothpick module that binds the Context and obtains ConfigProvider and EnvironmentHandler from
 * Hilt through the entry point below, so both containers hand out objects that Hilt builds.
 */
package com.fenvevo.base.common.di

import android.content.Context

import com.fenvevo.base.common.config.ConfigProvider
import com.fenvevo.base.common.environment.EnvironmentHandler

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import toothpick.config.Module

class ToothpickBaseCommonModule(
    context: Context
) : Module() {

    init {
        bind(Context::class.java).toInstance(context)

        // The config provider is fetched once and cached in the scope. The environment handler
        // binding has no such caching and goes to Hilt on each request.
        bind(ConfigProvider::class.java)
            .toProviderInstance(ConfigProviderHiltProvider<ConfigProvider>(context)).providesSingletonInScope()
        bind(EnvironmentHandler::class.java)
            .toProviderInstance(EnvironmentHandlerHiltProvider<EnvironmentHandler>(context))
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface BaseCommonHiltEntryPoint {
        fun configProvider(): ConfigProvider
        fun environmentHandler(): EnvironmentHandler
    }
}
