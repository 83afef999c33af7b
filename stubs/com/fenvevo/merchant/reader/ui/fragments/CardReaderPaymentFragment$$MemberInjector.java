// Stand-in for the card-reader SDK's CardReaderPaymentFragment$$MemberInjector (not served by any registry): only what the tree's
// card-reader code (com.fenvevo.merchant) sets and calls.
package com.fenvevo.merchant.reader.ui.fragments;

import com.fenvevo.base.common.config.ConfigProvider;
import com.fenvevo.merchant.reader.models.AffiliateModel;
import toothpick.MemberInjector;
import toothpick.Scope;

public class CardReaderPaymentFragment$$MemberInjector implements MemberInjector<CardReaderPaymentFragment> {
    @Override
    public void inject(CardReaderPaymentFragment target, Scope scope) {
        target.mAffiliateModel = scope.getInstance(AffiliateModel.class);
        target.mConfigProvider = scope.getInstance(ConfigProvider.class);
    }
}
