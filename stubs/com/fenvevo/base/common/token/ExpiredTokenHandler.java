// Stand-in for the fenvevo SDK's expired token handler interface (bound to the merchant reader's
// ExpiredTokenCallback; not served by any registry); the tree calls none of its members.
package com.fenvevo.base.common.token;

public interface ExpiredTokenHandler {
}
