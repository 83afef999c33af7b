package com.fenvevo.base.common.di

import toothpick.Scope

/**
 * Retrieves dependencies of this library from a Toothpick scope.
 *
 * The [scope] has to be set before any dependency is requested.
 */
object BaseCommonInjectionManager {

    /**
     * Reading scope before it is assigned throws UninitializedPropertyAccessException.
     */
    @JvmStatic
    lateinit var scope: Scope

    @JvmStatic
    fun <T> getInstance(clazz: Class<T>): T {
        // Resolution follows the bindings installed in the assigned scope.
        return scope.getInstance(clazz)
    }
}
