/*
 * Holds exactly two constants, so code that matches on it has two branches.
 */
package com.torvifen.fenlevia.alrovio.drawer

/**
 * Whether a denomination of the cash drawer is a coin or a banknote.
 */
enum class DenominationType {
    COIN,
    BANKNOTE
}
