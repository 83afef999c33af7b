// Stand-in for the card-reader SDK's CardReaderPaymentFragment (not served by any registry): only what the tree's
// card-reader code (com.fenvevo.merchant) sets and calls.
package com.fenvevo.merchant.reader.ui.fragments;

import androidx.fragment.app.Fragment;
import com.fenvevo.base.common.config.ConfigProvider;
import com.fenvevo.merchant.reader.models.AffiliateModel;

public class CardReaderPaymentFragment extends Fragment {
    public AffiliateModel mAffiliateModel;
    public ConfigProvider mConfigProvider;

    /** The title of the payment screen shown by the fragment. */
    public String getTitle() {
        return null;
    }
}
