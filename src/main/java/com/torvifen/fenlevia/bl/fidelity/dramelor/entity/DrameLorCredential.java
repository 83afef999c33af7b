package com.torvifen.fenlevia.bl.fidelity.dramelor.entity;

import android.os.Parcelable;

/**
 * Drame lor credential as the rest of the program sees it; DrameLorCredentialImpl holds the data.
 */
public interface DrameLorCredential extends Parcelable {
}
