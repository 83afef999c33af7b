/*
 * Creates MfaRepositoryImpl objects around a KeySigningApi obtained from a stored provider; create
 * and the constructor only capture the provider, and the API is fetched inside get.
 */
package com.fenvevo.identity.mfa.data;

import com.fenvevo.identity.mfa.data.signing.KeySigningApi;

import provider.ObjectProvider;

public final class MfaRepositoryImpl_Factory implements ObjectProvider<MfaRepositoryImpl> {
  private final ObjectProvider<KeySigningApi> keySigningApiProvider;

  public MfaRepositoryImpl_Factory(ObjectProvider<KeySigningApi> keySigningApiProvider) {
    this.keySigningApiProvider = keySigningApiProvider;
  }

  @Override
  public MfaRepositoryImpl get() {
    // Builds a new repository per call; the KeySigningApi is whatever the provider returns at that
    // moment.
    return newInstance(keySigningApiProvider.get());
  }

  public static MfaRepositoryImpl_Factory create(
      ObjectProvider<KeySigningApi> keySigningApiProvider) {
    return new MfaRepositoryImpl_Factory(keySigningApiProvider);
  }

  public static MfaRepositoryImpl newInstance(KeySigningApi keySigningApi) {
    return new MfaRepositoryImpl(keySigningApi);
  }
}
