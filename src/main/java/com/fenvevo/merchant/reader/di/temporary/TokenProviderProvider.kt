/*
 * Hands Toothpick the TokenProvider from Hilt. Its binding is not cached, so get() runs again on
 * every injection.
 */
package com.fenvevo.merchant.reader.di.temporary

import android.content.Context

import dagger.hilt.android.EntryPointAccessors

import javax.inject.Provider

internal class TokenProviderProvider<T>(
    private val context: Context
) : Provider<T?> {
    override fun get(): T {
        val entryPoint = EntryPointAccessors.fromApplication(
            context,
            ToothpickTempReaderIdentityModule.IdentityHiltEntryPoint::class.java,
        ) as ToothpickTempReaderIdentityModule.IdentityHiltEntryPoint
        // T is erased, so this cast performs no run-time check.
        return entryPoint.tokenProvider() as T
    }
}
