/*
 * Toothpick module for SDK use that binds the given Context and build configuration as they are.
 * It maps the config and environment interfaces to concrete classes that Toothpick builds, with no
 * Hilt involved.
 */
package com.fenvevo.base.common.di

import android.content.Context

import com.fenvevo.base.common.config.AppConfigProvider
import com.fenvevo.base.common.config.BuildConfiguration
import com.fenvevo.base.common.config.ConfigProvider
import com.fenvevo.base.common.environment.EnvironmentHandler
import com.fenvevo.base.common.environment.EnvironmentProvider

import toothpick.config.Module

class ToothpickSDKBaseCommonModule(
    buildConfiguration: BuildConfiguration,
    context: Context
) : Module() {
    init {
        bind(Context::class.java).toInstance(context)
        bind(BuildConfiguration::class.java).toInstance(buildConfiguration)
        // Only this binding keeps a single AppConfigProvider per scope. The EnvironmentHandler
        // binding below adds no such caching.
        bind(ConfigProvider::class.java).to(AppConfigProvider::class.java).singletonInScope()
        bind(EnvironmentHandler::class.java).to(EnvironmentProvider::class.java)
    }
}
