/*
 * FragmentFactory that creates fragments through injected providers keyed by fragment class. When
 * no provider matches, it falls back to the default construction.
 */
package com.fenvevo.base.common.di

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import javax.inject.Inject

import provider.ObjectProvider

class InjectFragmentFactory @Inject constructor(
    private val providerMap: Map<Class<out Fragment>, @JvmSuppressWildcards ObjectProvider<Fragment>>
) : FragmentFactory() {
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        val clazz = loadFragmentClass(classLoader, className)
        // Without an exact match, use the provider of the first registered subclass
        val provider = providerMap[clazz]
            ?: providerMap.entries.firstOrNull { clazz.isAssignableFrom(it.key) }?.value
        val fragment = provider?.get()
        // Reached only when no provider matched, so the default FragmentFactory builds the class
        // from its name.
        return fragment ?: super.instantiate(classLoader, className)
    }
}
