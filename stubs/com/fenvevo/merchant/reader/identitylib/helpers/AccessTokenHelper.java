// Stand-in for the card-reader SDK's AccessTokenHelper (not served by any registry): only what the tree's
// card-reader code (com.fenvevo.merchant) sets and calls.
package com.fenvevo.merchant.reader.identitylib.helpers;

import com.fenvevo.base.common.token.AccessTokenChecker;

public class AccessTokenHelper implements AccessTokenChecker {

}
