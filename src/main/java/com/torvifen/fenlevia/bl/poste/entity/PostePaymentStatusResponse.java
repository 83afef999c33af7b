package com.torvifen.fenlevia.bl.poste.entity;

/**
 * Contract of PostePaymentStatusResponseImpl, as its callers use it.
 */
public interface PostePaymentStatusResponse extends PosteResponse {
}
