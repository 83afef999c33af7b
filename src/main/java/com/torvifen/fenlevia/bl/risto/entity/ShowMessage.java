/*
 * Parcelable holding one Boolean that says whether a message should be shown again.
 */
package com.torvifen.fenlevia.bl.risto.entity;

import android.os.Parcelable;

/**
 * Contract of ShowMessageImpl, as its callers use it.
 */
public interface ShowMessage extends Parcelable {
    Boolean getShowMessageAgain();
    ShowMessage setShowMessageAgain(Boolean showMessageAgain);
}
