/*
 * Injectable ManagerTag implementation that gets the platform network service discovery manager
 * from the application when it is constructed.
 */
package com.torvifen.fenlevia.self.commons.manager.impl

import android.app.Application
import android.content.Context
import android.net.nsd.NsdManager
import com.torvifen.fenlevia.self.commons.manager.ManagerTag
import javax.inject.Inject

class NsdDiscoverManagerImpl @Inject constructor(application: Application) : ManagerTag {

    init {
        val nsdManager = application.getSystemService(Context.NSD_SERVICE) as NsdManager
    }
}
