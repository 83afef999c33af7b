// Stand-in for the fenvevo SDK's affiliate helper interface (bound to the merchant reader's
// ReaderAffiliateHelper; not served by any registry); the tree calls none of its members.
package com.fenvevo.base.common.affiliate;

public interface AffiliateHelper {
}
