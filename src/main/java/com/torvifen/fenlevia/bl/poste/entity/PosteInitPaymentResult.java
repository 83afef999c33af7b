/*
 * Parcelable result of starting a payment: a transaction id plus an NFC URL and a QR code URL,
 * each set through a chained setter.
 */
package com.torvifen.fenlevia.bl.poste.entity;

import android.os.Parcelable;

/**
 * Contract of PosteInitPaymentResultImpl, as its callers use it.
 */
public interface PosteInitPaymentResult extends Parcelable {
    String getNfcUrl();
    PosteInitPaymentResult setNfcUrl(String nfcUrl);
    String getTransactionId();
    PosteInitPaymentResult setTransactionId(String transactionId);
    String getQrcodeUrl();
    PosteInitPaymentResult setQrcodeUrl(String qrcodeUrl);
}
