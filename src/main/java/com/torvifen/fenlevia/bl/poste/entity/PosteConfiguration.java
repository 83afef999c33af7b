/*
 * Parcelable terminal configuration with a hybrid flag, merchant, shop and terminal ids, a
 * merchant secret and a QR code. Only the hybrid flag, QR code and terminal id have setters, and
 * those return the configuration for chaining.
 */
package com.torvifen.fenlevia.bl.poste.entity;

import android.os.Parcelable;

/**
 * Contract of PosteConfigurationImpl, as its callers use it.
 */
public interface PosteConfiguration extends Parcelable {
    Boolean getHybridEnabled();
    PosteConfiguration setHybridEnabled(Boolean hybridEnabled);
    String getMerchantId();
    String getMerchantSecret();
    String getQrCode();
    PosteConfiguration setQrCode(String qrCode);
    String getShopId();
    String getTerminalId();
    PosteConfiguration setTerminalId(String terminalId);
}
