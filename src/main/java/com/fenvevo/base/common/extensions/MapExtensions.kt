package com.fenvevo.base.common.extensions

import android.os.Bundle

/**
 * Copies every entry into a new Bundle as a string extra.
 */
fun Map<String, String>.toBundle(): Bundle = Bundle(this.size).apply {
    this@toBundle.forEach { (key, value) -> putString(key, value) }
}
