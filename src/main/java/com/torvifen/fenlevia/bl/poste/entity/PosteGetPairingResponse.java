/*
 * Read-only response that exposes a response string and an error string.
 */
package com.torvifen.fenlevia.bl.poste.entity;

/**
 * Contract of PosteGetPairingResponseImpl, as its callers use it.
 */
public interface PosteGetPairingResponse extends PosteResponse {
    String getResponse();
    String getError();
}
