/*
 * Toothpick module that binds seven analytics and configuration types to providers, each of which
 * fetches its object from the Hilt singleton component through an entry point. The companion's
 * static factories do the Hilt lookup, one per type, and are reached through ReaderModuleProvider.
 * Every binding is a singleton in its scope, so each provider runs at most once per scope, and
 * Toothpick hands out the object Hilt returned.
 */
package com.fenvevo.merchant.reader.di.temporary

import android.content.Context

import app.analytics.AnalyticsTracker
import app.reader.provider.ReaderModuleProvider

import com.fenvevo.analyticskit.RemoteConfig
import com.fenvevo.base.analytics.monitoring.PythiaLabelsAndTagsHelper
import com.fenvevo.base.analytics.monitoring.PythiaMonitoringLogger
import com.fenvevo.base.analytics.reporting.CrashTracker
import com.fenvevo.base.common.config.ConfigProvider
import com.fenvevo.base.common.environment.EnvironmentHandler

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

import javax.inject.Provider

import toothpick.config.Module

/**
 * Bridges the Hilt-owned analytics objects into a Toothpick scope, like
 * ToothpickTempReaderIdentityModule does for the identity objects.
 */
class ToothpickTempReaderBaseAnalyticsModule(context: Context) : Module() {
    /**
     * The context is needed only to reach the application's Hilt component, so any Context of the
     * app works.
     */
    init {
        // Each binding's provider is app.reader.provider.ReaderModuleProvider with its index, which
        // calls the matching factory below (index 7 = d).
        bind(AnalyticsTracker::class.java).toProviderInstance(provider<AnalyticsTracker>(1, context)).providesSingletonInScope()
        bind(CrashTracker::class.java).toProviderInstance(provider<CrashTracker>(2, context)).providesSingletonInScope()
        bind(PythiaMonitoringLogger::class.java).toProviderInstance(provider<PythiaMonitoringLogger>(3, context)).providesSingletonInScope()
        bind(PythiaLabelsAndTagsHelper::class.java).toProviderInstance(provider<PythiaLabelsAndTagsHelper>(4, context)).providesSingletonInScope()
        bind(RemoteConfig::class.java).toProviderInstance(provider<RemoteConfig>(5, context)).providesSingletonInScope()
        bind(ConfigProvider::class.java).toProviderInstance(provider<ConfigProvider>(6, context)).providesSingletonInScope()
        bind(EnvironmentHandler::class.java).toProviderInstance(provider<EnvironmentHandler>(7, context)).providesSingletonInScope()
    }

    companion object {
        /**
         * The cast is unchecked and nothing ties an index to its type, so an index that reaches
         * the wrong factory fails only where the object is first used as T.
         */
        @Suppress("UNCHECKED_CAST")
        private fun <T> provider(index: Int, context: Context): Provider<T> =
            ReaderModuleProvider(index, context) as Provider<T>

        /**
         * fromApplication works from any Context by going through its application context, and the
         * application has to be set up with Hilt for the entry point to exist.
         */
        private fun entryPoint(context: Context): BaseAnalyticsHiltEntryPoint =
            EntryPointAccessors.fromApplication(context, BaseAnalyticsHiltEntryPoint::class.java)

        /**
         * Every factory repeats the entry-point lookup; it runs just once per binding because
         * Toothpick keeps each result as a singleton in scope.
         */
        @JvmStatic fun a(context: Context): AnalyticsTracker = entryPoint(context).analyticsTracker()

        @JvmStatic fun e(context: Context): CrashTracker = entryPoint(context).crashTracker()

        @JvmStatic fun g(context: Context): PythiaMonitoringLogger = entryPoint(context).pythiaMonitoringLogger()

        @JvmStatic fun b(context: Context): PythiaLabelsAndTagsHelper = entryPoint(context).pythiaLabelsAndTagsHelper()

        @JvmStatic fun c(context: Context): RemoteConfig = entryPoint(context).remoteConfig()

        @JvmStatic fun f(context: Context): ConfigProvider = entryPoint(context).configProvider()

        @JvmStatic fun d(context: Context): EnvironmentHandler = entryPoint(context).environmentHandler()
    }

    /**
     * Hilt generates this accessor into the singleton component, so each method returns whatever
     * that component binds for the type, with that binding's own scope.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface BaseAnalyticsHiltEntryPoint {
        fun analyticsTracker(): AnalyticsTracker

        fun crashTracker(): CrashTracker

        fun pythiaMonitoringLogger(): PythiaMonitoringLogger

        fun pythiaLabelsAndTagsHelper(): PythiaLabelsAndTagsHelper

        fun remoteConfig(): RemoteConfig

        fun configProvider(): ConfigProvider

        fun environmentHandler(): EnvironmentHandler
    }
}
