/*
 * Toothpick scope annotation, kept at runtime and applicable to classes only.
 */
package com.fenvevo.base.common.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class AppScope
