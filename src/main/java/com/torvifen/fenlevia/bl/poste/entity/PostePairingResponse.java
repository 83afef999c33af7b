/*
 * Response to a pairing call with a PostePairingResult code, an error string and a response
 * string. All three are settable, and unlike PosteGetPairingResponse this type adds the code.
 */
package com.torvifen.fenlevia.bl.poste.entity;

import com.torvifen.fenlevia.bl.poste.entity.enumeration.PostePairingResult;

/**
 * Contract of PostePairingResponseImpl, as its callers use it.
 */
public interface PostePairingResponse extends PosteResponse {
    PostePairingResult getCode();
    PostePairingResponse setCode(PostePairingResult code);
    String getError();
    PostePairingResponse setError(String error);
    String getResponse();
    PostePairingResponse setResponse(String response);
}
