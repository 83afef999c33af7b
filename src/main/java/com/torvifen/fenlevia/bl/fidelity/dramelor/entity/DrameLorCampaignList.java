package com.torvifen.fenlevia.bl.fidelity.dramelor.entity;

import android.os.Parcelable;

/**
 * Drame lor campaign list as the rest of the program sees it; DrameLorCampaignListImpl holds the data.
 */
public interface DrameLorCampaignList extends Parcelable {
}
