package com.torvifen.fenlevia.bl.fidelity.entity;

import android.os.Parcelable;

/**
 * Fidelity config as the rest of the program sees it; FidelityConfigImpl holds the data.
 */
public interface FidelityConfig extends Parcelable {
}
