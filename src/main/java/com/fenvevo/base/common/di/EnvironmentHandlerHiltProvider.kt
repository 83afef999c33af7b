/*
 * Toothpick provider that asks the Hilt singleton entry point for the EnvironmentHandler on each
 * get call and casts it to T without a type check.
 */
package com.fenvevo.base.common.di

import android.content.Context

import dagger.hilt.EntryPoints

import provider.ObjectProvider

class EnvironmentHandlerHiltProvider<T>(
    private val context: Context
) : ObjectProvider<T> {
    override fun get(): T {
        return EntryPoints.get(
            context,
            ToothpickBaseCommonModule.BaseCommonHiltEntryPoint::class.java
        ).environmentHandler() as T
    }
}
