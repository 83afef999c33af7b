// Stand-in for the card-reader SDK's ExpiredTokenCallback (not served by any registry): only what the tree's
// card-reader code (com.fenvevo.merchant) sets and calls.
package com.fenvevo.merchant.reader.identitylib.helpers;

import com.fenvevo.base.common.token.ExpiredTokenHandler;

public class ExpiredTokenCallback implements ExpiredTokenHandler {

}
