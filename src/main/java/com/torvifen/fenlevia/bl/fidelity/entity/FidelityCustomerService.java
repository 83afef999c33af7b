package com.torvifen.fenlevia.bl.fidelity.entity;

import android.os.Parcelable;

/**
 * Fidelity customer service as the rest of the program sees it; FidelityCustomerServiceImpl holds the data.
 */
public interface FidelityCustomerService extends Parcelable {
}
