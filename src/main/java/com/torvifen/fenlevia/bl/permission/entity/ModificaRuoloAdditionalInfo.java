package com.torvifen.fenlevia.bl.permission.entity;

import android.os.Parcelable;

/**
 * Contract of ModificaRuoloAdditionalInfoImpl, as its callers use it.
 */
public interface ModificaRuoloAdditionalInfo extends Parcelable {
}
