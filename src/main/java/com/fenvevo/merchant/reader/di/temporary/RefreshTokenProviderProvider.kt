/*
 * Gives Toothpick the RefreshTokenProvider built by Hilt, read from the application entry point on
 * each get().
 */
package com.fenvevo.merchant.reader.di.temporary

import android.content.Context

import dagger.hilt.android.EntryPointAccessors

import javax.inject.Provider

internal class RefreshTokenProviderProvider<T>(
    private val context: Context
) : Provider<T?> {
    override fun get(): T {
        val entryPoint = EntryPointAccessors.fromApplication(
            context,
            ToothpickTempReaderIdentityModule.IdentityHiltEntryPoint::class.java,
        ) as ToothpickTempReaderIdentityModule.IdentityHiltEntryPoint
        // The entry point names this method tokenRefreshProvider, not refreshTokenProvider.
        return entryPoint.tokenRefreshProvider() as T
    }
}
