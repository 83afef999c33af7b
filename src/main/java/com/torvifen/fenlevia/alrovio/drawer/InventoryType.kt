/*
 * Holds three constants, in the order deposit, coin, banknote, which their ordinals follow.
 */
package com.torvifen.fenlevia.alrovio.drawer

/**
 * The part of a cash drawer an inventory counts: the deposit (cash box), the coins or the
 * banknotes available for change.
 */
enum class InventoryType {
    DEPOSIT,
    COIN,
    BANKNOTE
}
