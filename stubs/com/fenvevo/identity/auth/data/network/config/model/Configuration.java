// Stand-in for the fenvevo identity library's API client configuration (not served by any
// registry): what the merchant reader's receipts API is built with.
package com.fenvevo.identity.auth.data.network.config.model;

import com.fenvevo.identity.token.TokenProvider;

public class Configuration {

    public final String accessToken;
    public final String environmentUrl;
    public final String merchantCode;
    /** Fresh tokens for each call; null to use accessToken as it is. */
    public final TokenProvider tokenProvider;

    public Configuration(String accessToken, String environmentUrl, String merchantCode,
                         TokenProvider tokenProvider) {
        this.accessToken = accessToken;
        this.environmentUrl = environmentUrl;
        this.merchantCode = merchantCode;
        this.tokenProvider = tokenProvider;
    }
}
