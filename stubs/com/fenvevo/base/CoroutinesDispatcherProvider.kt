// Stand-in for the fenvevo SDK's dispatcher holder (not served by any registry): the dispatcher
// its repositories switch to for I/O.
package com.fenvevo.base

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import javax.inject.Inject

open class CoroutinesDispatcherProvider @Inject constructor() {
    open val io: CoroutineDispatcher = Dispatchers.IO
}
