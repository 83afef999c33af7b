/*
 * Property delegate that creates a fragment's view binding on first read from the current view and
 * caches it. It also observes the view lifecycle and clears the cache after the view is destroyed,
 * so a later view gets a fresh binding.
 */
package com.fenvevo.base.common.extensions

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import androidx.viewbinding.ViewBinding

class FragmentViewBindingDelegate<T : ViewBinding> constructor(
    private val viewBindingFactory: (View) -> T,
) : ReadOnlyProperty<Fragment, T> {

    private var viewBinding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        if (viewBinding == null) {
            // Throws if the property is read before the view exists or after it is gone, because
            // requireView demands a view.
            val view = thisRef.requireView()
            thisRef.viewLifecycleOwner.lifecycle.addObserver(lifecycleObserver)
            viewBinding = viewBindingFactory(view)
        }
        return viewBinding!!
    }

    private val lifecycleObserver = BindingLifecycleObserver()

    inner class BindingLifecycleObserver : DefaultLifecycleObserver {

        private val mainHandler = Handler(Looper.getMainLooper())
        override fun onCreate(owner: LifecycleOwner) { }
        override fun onStart(owner: LifecycleOwner) { }
        override fun onResume(owner: LifecycleOwner) { }

        override fun onPause(owner: LifecycleOwner) { }

        override fun onStop(owner: LifecycleOwner) { }
        override fun onDestroy(owner: LifecycleOwner) {
            // Unregisters the observer so it can be added again to the next view lifecycle on a
            // later first read.
            owner.lifecycle.removeObserver(this)

            // The binding is cleared on the main thread after the pending work has run, not immediately.
            mainHandler.post { viewBinding = null }
        }
    }
}
