/*
 * Supplies Toothpick with Hilt's AuthRepository. Each call to get() looks up the shared entry
 * point again.
 */
package com.fenvevo.merchant.reader.di.temporary

import android.content.Context

import dagger.hilt.android.EntryPointAccessors

import javax.inject.Provider

internal class AuthRepositoryProvider<T>(
    private val context: Context
) : Provider<T?> {
    override fun get(): T {
        // fromApplication resolves through the application context, so any Context handed to the
        // constructor reaches the same component.
        val entryPoint = EntryPointAccessors.fromApplication(
            context,
            ToothpickTempReaderIdentityModule.IdentityHiltEntryPoint::class.java,
        ) as ToothpickTempReaderIdentityModule.IdentityHiltEntryPoint
        return entryPoint.authRepository() as T
    }
}
