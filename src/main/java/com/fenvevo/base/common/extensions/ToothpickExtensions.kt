package com.fenvevo.base.common.extensions

import android.content.Context
import dagger.hilt.EntryPoints
import toothpick.config.Binding
import toothpick.config.Module

/**
 * Binds [T] to a provider that creates it with [func] from the Hilt entry point [E] of [context].
 */
inline fun <reified T, reified E> Module.bindWithHiltProviderInstance(
    context: Context,
    noinline func: (E) -> T,
): Binding<T>.BoundStateForProviderInstanceBinding = bind(T::class.java).toProviderInstance(
    object : javax.inject.Provider<T> {
        // Each get call builds a new instance from the application-level entry point, so nothing
        // is cached here.
        override fun get(): T = func(EntryPoints.get(context.applicationContext, E::class.java))
    },
)
