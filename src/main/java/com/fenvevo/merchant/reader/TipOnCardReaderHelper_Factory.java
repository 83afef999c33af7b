/*
 * Builds a TipOnCardReaderHelper from three providers, calling each provider afresh on every get,
 * so the helper receives whatever preferences manager, remote config and identity model the
 * providers hand out at that moment. The static create wraps providers, while newInstance takes
 * ready objects, and get goes through newInstance so both paths construct the helper the same way.
 */
package com.fenvevo.merchant.reader;

import com.fenvevo.analyticskit.RemoteConfig;
import com.fenvevo.merchant.reader.identitylib.models.IdentityModel;
import com.fenvevo.merchant.reader.managers.ReaderPreferencesManager;

import provider.ObjectProvider;

public final class TipOnCardReaderHelper_Factory implements ObjectProvider {
  private final ObjectProvider<ReaderPreferencesManager> readerPreferencesManagerProvider;

  private final ObjectProvider<RemoteConfig> remoteConfigProvider;

  private final ObjectProvider<IdentityModel> identityModelProvider;

  public TipOnCardReaderHelper_Factory(
      ObjectProvider<ReaderPreferencesManager> readerPreferencesManagerProvider,
      ObjectProvider<RemoteConfig> remoteConfigProvider,
      ObjectProvider<IdentityModel> identityModelProvider) {
    this.readerPreferencesManagerProvider = readerPreferencesManagerProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.identityModelProvider = identityModelProvider;
  }

  public static TipOnCardReaderHelper_Factory create(
      ObjectProvider<ReaderPreferencesManager> readerPreferencesManagerProvider,
      ObjectProvider<RemoteConfig> remoteConfigProvider,
      ObjectProvider<IdentityModel> identityModelProvider) {
    return new TipOnCardReaderHelper_Factory(readerPreferencesManagerProvider, remoteConfigProvider, identityModelProvider);
  }

  /**
   * Constructs the helper directly with no providers involved; get delegates here, so a change to
   * the helper's constructor arguments only has to be matched in this one call.
   */
  public static TipOnCardReaderHelper newInstance(ReaderPreferencesManager readerPreferencesManager, RemoteConfig remoteConfig, IdentityModel identityModel) {
    return new TipOnCardReaderHelper(readerPreferencesManager, remoteConfig, identityModel);
  }

  @Override
  public TipOnCardReaderHelper get() {
    return newInstance(readerPreferencesManagerProvider.get(), remoteConfigProvider.get(), identityModelProvider.get());
  }
}
