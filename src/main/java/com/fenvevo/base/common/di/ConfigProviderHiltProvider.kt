/*
 * Toothpick provider that looks up the ConfigProvider through the Hilt singleton entry point and
 * casts it to T without a type check.
 */
package com.fenvevo.base.common.di

import android.content.Context

import dagger.hilt.EntryPoints

import provider.ObjectProvider

class ConfigProviderHiltProvider<T>(
    private val context: Context
) : ObjectProvider<T> {
    override fun get(): T {
        return EntryPoints.get(
            context,
            ToothpickBaseCommonModule.BaseCommonHiltEntryPoint::class.java
        ).configProvider() as T
    }
}
