// Stand-in for the card-reader SDK's ReaderAffiliateHelper (not served by any registry): only what the tree's
// card-reader code (com.fenvevo.merchant) sets and calls.
package com.fenvevo.merchant.reader.api;

import com.fenvevo.base.common.affiliate.AffiliateHelper;

public class ReaderAffiliateHelper implements AffiliateHelper {

}
