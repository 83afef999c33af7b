/*
 * Stores and reads the selected environment name through a preference store obtained from the
 * injected builder. Every generic put, get, contains and remove call is forwarded unchanged to
 * that same store.
 */
package com.fenvevo.base.common.environment

import com.fenvevo.base.common.storage.PreferenceStorage
import com.fenvevo.base.common.storage.PreferenceStorageBuilder
import javax.inject.Inject

/**
 * Special storage just for environment.
 */
class EnvironmentStorage @Inject constructor(
    preferenceBuilder: PreferenceStorageBuilder,
) : PreferenceStorage {

    /**
     * Built once per instance, and every accessor below goes through it, so a name set with
     * setEnvironmentName is also visible to getString under the same key.
     */
    private val delegate = preferenceBuilder.build("kaching_user_preferences")

    fun getEnvironmentName(): String? = getString(KEY_ENVIRONMENT_NAME)

    fun setEnvironmentName(name: String) = put(KEY_ENVIRONMENT_NAME, name)

    override fun put(key: String, value: Int) = delegate.put(key, value)

    override fun put(key: String, value: Long) = delegate.put(key, value)

    override fun put(key: String, value: String) = delegate.put(key, value)

    override fun put(key: String, value: Boolean) = delegate.put(key, value)

    override fun contains(key: String): Boolean = delegate.contains(key)

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        delegate.getBoolean(key, defaultValue)

    override fun getInt(key: String, defaultValue: Int): Int =
        delegate.getInt(key, defaultValue)

    override fun getLong(key: String, defaultValue: Long): Long =
        delegate.getLong(key, defaultValue)

    override fun getString(key: String): String? =
        delegate.getString(key)

    override fun remove(key: String) = delegate.remove(key)

    companion object {
        private const val KEY_ENVIRONMENT_NAME = "environment_name"
    }
}
