/*
 * Creates KeyManagerImpl objects by fetching an IdentityStorage from the stored provider on each
 * get call, so storage is resolved only when a key manager is requested.
 */
package com.fenvevo.identity.mfa;

import com.fenvevo.identity.auth.data.storage.IdentityStorage;

import provider.ObjectProvider;

public final class KeyManagerImpl_Factory implements ObjectProvider<KeyManagerImpl> {
  private final ObjectProvider<IdentityStorage> identityStorageProvider;

  public KeyManagerImpl_Factory(ObjectProvider<IdentityStorage> identityStorageProvider) {
    this.identityStorageProvider = identityStorageProvider;
  }

  @Override
  public KeyManagerImpl get() {
    // A new KeyManagerImpl is built every call; whether storage is shared depends on what the
    // provider returns.
    return newInstance(identityStorageProvider.get());
  }

  public static KeyManagerImpl_Factory create(
      ObjectProvider<IdentityStorage> identityStorageProvider) {
    return new KeyManagerImpl_Factory(identityStorageProvider);
  }

  public static KeyManagerImpl newInstance(IdentityStorage identityStorage) {
    return new KeyManagerImpl(identityStorage);
  }
}
