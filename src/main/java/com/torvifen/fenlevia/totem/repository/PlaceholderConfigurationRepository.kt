/*
 * Serves the placeholder configuration as a BehaviorSubject. The subject is seeded from the
 * manager when first needed, so every subscriber gets the current value at once. A local broadcast
 * receiver pushes a freshly loaded configuration into the subject whenever the manager reports a
 * save. The receiver is registered by getConfiguration() and removed by unregister().
 */
package com.torvifen.fenlevia.totem.repository

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.torvifen.fenlevia.totem.manager.PlaceholderConfigurationManager
import com.torvifen.fenlevia.bl.settings.entity.impl.PlaceholderConfigurationImpl
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

class PlaceholderConfigurationRepository @Inject constructor() {
    private var initialized = false

    /**
     * The subject is lazy because field injection runs after the constructor; building it eagerly
     * would touch mPlaceholderConfigurationManager before it is set.
     */
    private val lazyConfiguration = lazy<Subject<PlaceholderConfigurationImpl>> { BehaviorSubject.createDefault(mPlaceholderConfigurationManager.getConfiguration()) }
    fun getConfiguration(): Subject<PlaceholderConfigurationImpl> {
        // Registers the receiver once per instance, on first access, until unregister().
        if (!initialized) {
            LocalBroadcastManager.getInstance(mApplication).registerReceiver(updateReceiver, IntentFilter(PlaceholderConfigurationManager.EventConstants.updateAction))
            initialized = true
        }

        return lazyConfiguration.value
    }

    fun unregister() {
        // The subject keeps its last value after unregistering but gets no more updates until
        // getConfiguration() registers the receiver again.
        if (initialized) LocalBroadcastManager.getInstance(mApplication).unregisterReceiver(updateReceiver)
        initialized = false
    }

    @Inject lateinit var mApplication: Application
    @Inject lateinit var mPlaceholderConfigurationManager: PlaceholderConfigurationManager

    val placeholderConfigurationManager get() = mPlaceholderConfigurationManager

    private val updateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Any other key, or a missing one, is ignored.
            when (intent.getStringExtra(PlaceholderConfigurationManager.EventConstants.KEY)) {
                "placeholder" -> lazyConfiguration.value.onNext(mPlaceholderConfigurationManager.getConfiguration())
            }
        }
    }
}
