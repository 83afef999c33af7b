/*
 * Parcelable request for starting a payment. It carries an order id and timestamp, an amount and
 * currency, a channel, the merchant, shop and terminal ids, and the terminal type, vendor and OS
 * version. Every setter returns the request, so a caller can build one in a single chained
 * expression. The amount is an Integer and the timestamp a Long, so either can be null until it is
 * set.
 */
package com.torvifen.fenlevia.bl.poste.entity;

import android.os.Parcelable;

/**
 * Contract of PosteInitPaymentRequestImpl, as its callers use it.
 */
public interface PosteInitPaymentRequest extends Parcelable {
    String getOrderId();
    PosteInitPaymentRequest setOrderId(String orderId);
    Long getTimestamp();
    PosteInitPaymentRequest setTimestamp(Long timestamp);
    Integer getAmount();
    PosteInitPaymentRequest setAmount(Integer amount);
    String getCurrency();
    PosteInitPaymentRequest setCurrency(String currency);
    String getChannel();
    PosteInitPaymentRequest setChannel(String channel);
    String getMerchantId();
    PosteInitPaymentRequest setMerchantId(String merchantId);
    String getShopId();
    PosteInitPaymentRequest setShopId(String shopId);
    String getTerminalId();
    PosteInitPaymentRequest setTerminalId(String terminalId);
    String getTerminalType();
    PosteInitPaymentRequest setTerminalType(String terminalType);
    String getTerminalVendor();
    PosteInitPaymentRequest setTerminalVendor(String terminalVendor);
    String getTerminalOsVersion();
    PosteInitPaymentRequest setTerminalOsVersion(String terminalOsVersion);
}
