package com.torvifen.fenlevia.bl.poste.entity;

import android.os.Parcelable;

/**
 * Contract of TerminalPairingImpl, as its callers use it.
 */
public interface TerminalPairing extends Parcelable {
}
