/*
 * Stores the placeholder settings in the private shared preferences file "placeholder" and
 * rebuilds them from it on each read. Both methods are synchronized on the singleton instance.
 * After each save, a local broadcast carries the key "placeholder", and listeners use it to load
 * the new values through getConfiguration(). The configuration property routes reads and writes
 * through the same two methods.
 */
package com.torvifen.fenlevia.totem.manager

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.torvifen.fenlevia.bl.settings.entity.enumeration.PlaceholderType
import com.torvifen.fenlevia.bl.settings.entity.impl.PlaceholderConfigurationImpl
import com.torvifen.fenlevia.totem.R
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PlaceholderConfigurationManager @Inject constructor() {

    companion object {}

    @Inject lateinit var mApplication: Application

    @Synchronized
    fun getConfiguration(): PlaceholderConfigurationImpl {
        val preferences = mApplication.getSharedPreferences("placeholder", Context.MODE_PRIVATE)
        return PlaceholderConfigurationImpl().apply {
            // When a question was never saved, the default text comes from string resources in the
            // current locale.
            takeAwayQuestion = preferences.getString("take_away_question", mApplication.getString(R.string.settings_placeholder_take_away_question))
            // The type is stored as the enum's name. A stored value must match a constant name
            // exactly, because valueOf throws on any other string. The ABSENT fallback covers only
            // a null result.
            takeAwayPlaceholder = preferences.getString("take_away_placeholder", PlaceholderType.ABSENT.toString())?.let { PlaceholderType.valueOf(it) } ?: PlaceholderType.ABSENT
            eatInQuestion = preferences.getString("eat_in_question", mApplication.getString(R.string.settings_placeholder_eat_in_question))
            eatInPlaceholder = preferences.getString("eat_in_placeholder", PlaceholderType.ABSENT.toString())?.let { PlaceholderType.valueOf(it) } ?: PlaceholderType.ABSENT
            // Take-away stays disabled until a saved value turns it on.
            takeAwayEnabled = preferences.getBoolean("take_away_enabled", false)
        }
    }

    @Synchronized
    fun saveConfiguration(configuration: PlaceholderConfigurationImpl) {
        // apply() writes to disk in the background but updates the in-memory preferences at once,
        // so a reload started by the broadcast below already sees the new values.
        mApplication.getSharedPreferences("placeholder", Context.MODE_PRIVATE)
            .edit()
            .putString("eat_in_placeholder", configuration.eatInPlaceholder.toString())
            .putString("eat_in_question", configuration.eatInQuestion)
            .putString("take_away_placeholder", configuration.takeAwayPlaceholder.toString())
            .putString("take_away_question", configuration.takeAwayQuestion)
            .putBoolean("take_away_enabled", configuration.takeAwayEnabled)
            .apply()
        // The broadcast is sent after the edit, so receivers that reload on it never read the old
        // configuration.
        LocalBroadcastManager.getInstance(mApplication).sendBroadcast(Intent(EventConstants.updateAction).putExtra(EventConstants.KEY, "placeholder"))
    }

    /**
     * The stored configuration as a property: reading loads it, assigning saves it.
     */
    var configuration: PlaceholderConfigurationImpl
        /**
         * The JVM names keep the property accessors from clashing with the getConfiguration()
         * method signature. Each read builds a new object from preferences.
         */
        @JvmName("readConfiguration") get() = getConfiguration()
        @JvmName("writeConfiguration") set(value) = saveConfiguration(value)

    internal object EventConstants {
        const val KEY = "key"
        // The action is built from the manager's fully qualified class name, so sender and
        // receivers share one constant.
        val updateAction = PlaceholderConfigurationManager::class.java.name + ".event.ON_UPDATE"
    }
}
