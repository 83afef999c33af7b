/*
 * Declares an injectable repository that keeps the storage handle and Android context it is given.
 */
package com.torvifen.fenlevia.repository

import android.content.Context
import com.torvifen.fenlevia.storage.StorageHandle
import javax.inject.Inject
import service.ServiceApi as BaseConverter

class PosteRepository @Inject constructor(
    backend: BaseConverter,
    val storageHandle: StorageHandle,
    val context: Context
)
