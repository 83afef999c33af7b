package com.fenvevo.base.common.extensions

import androidx.navigation.NavController
import androidx.navigation.NavDirections

/**
 * Navigates with the given direction only if the current destination
 * has an action with the direction's action id.
 */
fun NavController.navigateSafe(direction: NavDirections) {
    // Without a current destination, or when the action is missing there, the call does nothing
    // instead of throwing.
    val action = currentDestination
        ?.getAction(direction.actionId)

    if (action != null) {
        navigate(direction)
    }
}
