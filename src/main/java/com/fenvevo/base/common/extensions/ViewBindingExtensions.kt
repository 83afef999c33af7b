package com.fenvevo.base.common.extensions

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
 * When using this function to create your binding, make sure you enable the generation
 * of the binding the build.gradle of your module:
 *
 * android {
 *     buildFeatures {
 *         viewBinding = true
 *     }
 * }
 */
inline fun <T : ViewBinding> AppCompatActivity.viewBinding(
    crossinline bindingInflater: (LayoutInflater) -> T,
) =
    lazy(LazyThreadSafetyMode.NONE) {
        // Unsynchronized lazy init, so the binding must be first read on the main thread, after
        // the activity has a layout inflater.
        bindingInflater(layoutInflater)
    }
