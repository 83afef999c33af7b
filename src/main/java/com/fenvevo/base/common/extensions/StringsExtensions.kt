/*
 * Classifies link strings by scheme prefix, and swaps non-breaking spaces for plain spaces.
 */
package com.fenvevo.base.common.extensions

import java.util.regex.Pattern

fun String.isHttpUrl(): Boolean {
    // The pattern is compiled on every call and anchored at the start, so only a leading scheme
    // counts.
    val regexPattern: Pattern = Pattern.compile("^http[s]*://")
    return regexPattern.matcher(this).find()
}

fun String.isSmsUrl() = this.startsWith("sms://")

fun String.isMailtoUrl() = this.startsWith("mailto:")

fun String.replaceNonBreakingSpaceForSpaceString(): String {
    return replace("\u00a0", " ")
}
