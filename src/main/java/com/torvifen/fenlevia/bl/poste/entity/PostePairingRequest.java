/*
 * Parcelable request that carries a QR code and a terminal id; its setters return the request for
 * chaining.
 */
package com.torvifen.fenlevia.bl.poste.entity;

import android.os.Parcelable;

/**
 * Contract of PostePairingRequestImpl, as its callers use it.
 */
public interface PostePairingRequest extends Parcelable {
    String getQrCode();
    PostePairingRequest setQrCode(String qrCode);
    String getTerminalId();
    PostePairingRequest setTerminalId(String terminalId);
}
