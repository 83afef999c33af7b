// Stand-in for the fenvevo SDK's access token check interface (bound to the merchant reader's
// AccessTokenHelper; not served by any registry); the tree calls none of its members.
package com.fenvevo.base.common.token;

public interface AccessTokenChecker {
}
