package com.fenvevo.merchant.reader.di.temporary

import android.content.Context

import app.analytics.AnalyticsTracker

import com.fenvevo.analyticskit.RemoteConfig
import com.fenvevo.base.analytics.monitoring.PythiaLabelsAndTagsHelper
import com.fenvevo.base.analytics.monitoring.PythiaMonitoringLogger
import com.fenvevo.base.analytics.reporting.CrashTracker
import com.fenvevo.base.common.config.ConfigProvider

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

import toothpick.config.Module

/**
 * Bridges the Hilt-owned analytics objects into a Toothpick scope, like
 * ToothpickTempReaderIdentityModule does for the identity objects.
 */
class ToothpickTempReaderBaseAnalyticsModule(context: Context) : Module() {
    init {
        bind(AnalyticsTracker::class.java).toProviderInstance { entryPoint(context).analyticsTracker() }.providesSingletonInScope()
        bind(CrashTracker::class.java).toProviderInstance { entryPoint(context).crashTracker() }.providesSingletonInScope()
        bind(PythiaMonitoringLogger::class.java).toProviderInstance { entryPoint(context).pythiaMonitoringLogger() }.providesSingletonInScope()
        bind(PythiaLabelsAndTagsHelper::class.java).toProviderInstance { entryPoint(context).pythiaLabelsAndTagsHelper() }.providesSingletonInScope()
        bind(RemoteConfig::class.java).toProviderInstance { entryPoint(context).remoteConfig() }.providesSingletonInScope()
        bind(ConfigProvider::class.java).toProviderInstance { entryPoint(context).configProvider() }.providesSingletonInScope()
    }

    private fun entryPoint(context: Context): BaseAnalyticsHiltEntryPoint =
        EntryPointAccessors.fromApplication(context, BaseAnalyticsHiltEntryPoint::class.java)

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface BaseAnalyticsHiltEntryPoint {
        fun analyticsTracker(): AnalyticsTracker

        fun crashTracker(): CrashTracker

        fun pythiaMonitoringLogger(): PythiaMonitoringLogger

        fun pythiaLabelsAndTagsHelper(): PythiaLabelsAndTagsHelper

        fun remoteConfig(): RemoteConfig

        fun configProvider(): ConfigProvider
    }
}
