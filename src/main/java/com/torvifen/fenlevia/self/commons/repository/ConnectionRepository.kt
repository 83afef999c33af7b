/*
 * Keeps connection parameters in the "connection" SharedPreferences file and publishes discovered
 * ones through a BehaviorSubject.
 */
package com.torvifen.fenlevia.self.commons.repository

import android.app.Application
import android.content.Context
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ConnectionRepository @Inject constructor(private val application: Application) {

    companion object {
        const val SHARED_PREFERENCES_CONNECTION_NAME = "connection"
        const val MANUAL_PORT = "manual_port"
        const val MANUAL_ADDRESS = "manual_address"
        const val DISCOVERY_ADDRESS = "discovery_address"
        const val DISCOVERY_PORT = "discovery_port"
    }

    /**
     * Replays the most recent discovered parameters to each new subscriber; it starts with no
     * value.
     */
    val connection: BehaviorSubject<ConnectionParams>

    init {
        connection = BehaviorSubject.create()
        // The manually configured connection goes to its own subject
        BehaviorSubject.create<ConnectionParams>().onNext(application.getSharedPreferences(SHARED_PREFERENCES_CONNECTION_NAME, Context.MODE_PRIVATE).run {
            // A stored port of -1 means no port, so it becomes null. For example, a missing port
            // gives ConnectionParams(address, null).
            ConnectionParams(getString(MANUAL_ADDRESS, null), if (getInt(MANUAL_PORT, -1) != -1) getInt(MANUAL_PORT, -1) else null)
        })
    }

    fun setDiscoveredConnection(port: Int?, address: String?) {
        application.getSharedPreferences(SHARED_PREFERENCES_CONNECTION_NAME, Context.MODE_PRIVATE).edit().apply {
            // Both values are stored only when both are present. Otherwise the stored address is
            // cleared and the stored port is left as it was. In both cases the given values, nulls
            // included, are emitted.
            if (address != null && port != null) {
                putString(DISCOVERY_ADDRESS, address)
                putInt(DISCOVERY_PORT, port)
                apply()
                connection.onNext(ConnectionParams(address, port))
            } else {
                putString(DISCOVERY_ADDRESS, null)
                apply()
                connection.onNext(ConnectionParams(address, port))
            }
        }
    }
}
