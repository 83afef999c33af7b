// Stand-in for the fenvevo SDK's login state interface (not served by any registry), implemented
// by the merchant reader's UserLoginStateProvider.
package com.fenvevo.base.common.config

interface LoginStateProvider {
    val isLoggedIn: Boolean
}
