/*
 * Gives fragments a coroutine scope tied to the view lifecycle, and a delegate that builds a view
 * binding lazily from the fragment view.
 */
package com.fenvevo.base.common.extensions

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding

val Fragment.viewScope get() = viewLifecycleOwner.lifecycleScope

fun <T : ViewBinding> Fragment.viewBinding(
    viewBindingFactory: (View) -> T,
): FragmentViewBindingDelegate<T> =
    FragmentViewBindingDelegate(viewBindingFactory)
