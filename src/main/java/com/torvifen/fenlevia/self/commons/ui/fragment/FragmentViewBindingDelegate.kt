/*
 * Property delegate that creates a view binding on first read and caches it. The cache is cleared
 * through an observer on the fragment's view lifecycle owners, which is registered while the
 * fragment itself exists.
 */
package com.torvifen.fenlevia.self.commons.ui.fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import app.observers.ObserverDispatcher
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Binds the fragment's view once and keeps the binding until the view is destroyed (the
 * view lifecycle owners are followed through ObserverDispatcher kind 5).
 */
class FragmentViewBindingDelegate<T : ViewBinding>(
    val fragment: Fragment,
    val viewBindingFactory: (View) -> T
) : ReadOnlyProperty<Fragment, T> {

    @JvmField
    var binding: T? = null

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            val viewLifecycleOwnerLiveDataObserver = ObserverDispatcher(this@FragmentViewBindingDelegate, 5)

            override fun onCreate(owner: LifecycleOwner) {
                // observeForever is not tied to any lifecycle, so the observer is removed by hand
                // when the fragment is destroyed.
                fragment.viewLifecycleOwnerLiveData.observeForever(viewLifecycleOwnerLiveDataObserver)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.removeObserver(viewLifecycleOwnerLiveDataObserver)
            }
        })
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val binding = binding
        if (binding != null) {
            return binding
        }
        val lifecycle = fragment.viewLifecycleOwner.lifecycle
        // isAtLeast(INITIALIZED) is false only in DESTROYED, so a read after the view is torn down
        // fails here instead of binding a dead view.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
            throw IllegalStateException("Should not attempt to get bindings when Fragment views are destroyed.")
        }
        // requireView throws when the fragment has no view; the new binding is stored before it is
        // returned.
        return viewBindingFactory(thisRef.requireView()).also { this.binding = it }
    }
}

/**
 * Meant for by delegation inside a fragment, taking a binding class's bind function.
 */
fun <T : ViewBinding> Fragment.viewBinding(viewBindingFactory: (View) -> T) =
    FragmentViewBindingDelegate(this, viewBindingFactory)
