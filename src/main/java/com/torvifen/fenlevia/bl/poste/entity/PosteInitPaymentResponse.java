/*
 * Response whose payload is a PosteInitPaymentResult; the setter returns the response for
 * chaining.
 */
package com.torvifen.fenlevia.bl.poste.entity;

/**
 * Contract of PosteInitPaymentResponseImpl, as its callers use it.
 */
public interface PosteInitPaymentResponse extends PosteResponse {
    PosteInitPaymentResult getResponse();
    PosteInitPaymentResponse setResponse(PosteInitPaymentResult response);
}
