/*
 * Plain constants with no fields or behavior of their own; callers map each one to a message.
 */
package com.torvifen.fenlevia.self.commons.repository.entity.enumeration;

/**
 * Why a promo code or promo QR was refused; PromoErrorMessagesKt.toMessage gives the text shown.
 */
public enum PromoErrorCode {
    PROMO_NOT_FOUND,
    PROMO_ALREADY_USED,
    PROMO_START_DATE,
    PROMO_END_DATE,
    PROMO_LIMIT,
    SERVER_ERROR
}
