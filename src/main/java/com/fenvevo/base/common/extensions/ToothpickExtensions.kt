package com.fenvevo.base.common.extensions

import android.content.Context
import dagger.hilt.EntryPoints
import oq.a_2
import oq.b_2

/**
 * Binds [T] to a provider that creates it with [func] from the Hilt entry point [E] of [context].
 */
inline fun <reified T, reified E> b_2.bindWithHiltProviderInstance(
    context: Context,
    noinline func: (E) -> T,
): a_2<T>.b_2 = bind(T::class.java).toProviderInstance(
    object : kl.a_2<T> {
        // Each get call builds a new instance from the application-level entry point, so nothing
        // is cached here.
        override fun get(): T = func(EntryPoints.get(context.applicationContext, E::class.java))
    },
)
