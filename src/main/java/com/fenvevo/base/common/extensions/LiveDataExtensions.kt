package com.fenvevo.base.common.extensions

import androidx.lifecycle.MutableLiveData

// Replaces the current value with the result of block; does nothing while the value is null
inline fun <T> MutableLiveData<T>.update(block: (T) -> T) {
    val currentState = this.value ?: return
    val newState = block(currentState)

    // Skips the write when the result equals the old value, so observers are not notified of no-op
    // changes.
    if (newState != currentState) {
        this.value = newState
    }
}
