/*
 * Holds the category preferences name and the local broadcast action and extra key that
 * CategoryRepository listens to for reloading categories.
 */
package com.torvifen.fenlevia.self.commons.manager

import android.app.Application
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CategoryConfigurationManager @Inject constructor() {

    companion object {
        /**
         * Matches the key extra value that CategoryRepository checks before reloading categories.
         */
        const val NAME = "category"
    }

    @Inject
    lateinit var mApplication: Application

    object Event {

        const val KEY = "key"
        val updateAction = "${CategoryConfigurationManager::class.java.name}.event.ON_UPDATE"
    }
}
