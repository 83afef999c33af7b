/*
 * Registers eight identity and migration types in a Toothpick module so that code injected by
 * Toothpick gets the instances that Hilt builds. Each binding points at a provider whose get()
 * reads the nested Hilt entry point through the application context. Six bindings use
 * providesSingletonInScope, so Toothpick calls their provider once per scope and reuses the
 * result. The TokenProvider and RefreshTokenProvider bindings do not, so their providers run on
 * every injection.
 */
package com.fenvevo.merchant.reader.di.temporary

import android.content.Context

import com.fenvevo.identity.auth.AuthManager
import com.fenvevo.identity.auth.data.AuthRepository
import com.fenvevo.identity.mfa.KeyManager
import com.fenvevo.identity.mfa.RegistrationManager
import com.fenvevo.identity.mfa.data.MfaRepository
import com.fenvevo.identity.token.RefreshTokenProvider
import com.fenvevo.identity.token.TokenProvider
import com.fenvevo.migration.MigrationTrialRepository

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import toothpick.config.Module

class ToothpickTempReaderIdentityModule(context: Context) : Module() {
    init {
        // Each binding hands out the instance held by the Hilt entry point below.
        bind(AuthRepository::class.java)
            .toProviderInstance(AuthRepositoryProvider<AuthRepository>(context))
            .providesSingletonInScope()
        bind(AuthManager::class.java)
            .toProviderInstance(AuthManagerProvider<AuthManager>(context))
            .providesSingletonInScope()
        // Not cached in scope, so each injection asks Hilt again and gets whatever the Hilt
        // binding returns at that moment.
        bind(TokenProvider::class.java)
            .toProviderInstance(TokenProviderProvider<TokenProvider>(context))
        // Also uncached, like TokenProvider. Its provider calls tokenRefreshProvider() on the
        // entry point.
        bind(RefreshTokenProvider::class.java)
            .toProviderInstance(RefreshTokenProviderProvider<RefreshTokenProvider>(context))
        bind(KeyManager::class.java)
            .toProviderInstance(KeyManagerProvider<KeyManager>(context))
            .providesSingletonInScope()
        bind(RegistrationManager::class.java)
            .toProviderInstance(RegistrationManagerProvider<RegistrationManager>(context))
            .providesSingletonInScope()
        bind(MfaRepository::class.java)
            .toProviderInstance(MfaRepositoryProvider<MfaRepository>(context))
            .providesSingletonInScope()
        bind(MigrationTrialRepository::class.java)
            .toProviderInstance(MigrationTrialRepositoryProvider<MigrationTrialRepository>(context))
            .providesSingletonInScope()
    }

    /**
     * Installed in SingletonComponent, so EntryPointAccessors.fromApplication can reach it. That
     * requires the app's Application to host Hilt's singleton component.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface IdentityHiltEntryPoint {
        fun authRepository(): AuthRepository

        fun authManager(): AuthManager

        fun tokenProvider(): TokenProvider

        /**
         * The name differs from the RefreshTokenProvider binding. RefreshTokenProviderProvider is
         * the caller that depends on this exact name.
         */
        fun tokenRefreshProvider(): RefreshTokenProvider

        fun registrationManager(): RegistrationManager

        fun keyManager(): KeyManager

        fun mfaRepository(): MfaRepository

        fun migrationTrialRepository(): MigrationTrialRepository
    }
}
