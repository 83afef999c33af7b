/*
 * Assembles RegistrationManagerImpl from five injected providers: key manager, MFA repository,
 * device information, registration flow tracker and registration feature flag. Providers are
 * stored unresolved; get resolves each one in that order and forwards the results to newInstance,
 * which calls the constructor. Because resolution happens on each get, every call may build a
 * fresh set of dependencies, depending on how each provider is scoped.
 */
package com.fenvevo.identity.mfa;

import com.fenvevo.base.common.config.model.DeviceInformation;
import com.fenvevo.identity.mfa.data.MfaRepository;

import provider.ObjectProvider;

public final class RegistrationManagerImpl_Factory implements ObjectProvider<RegistrationManagerImpl> {
  /**
   * Typed to KeyManager rather than KeyManagerImpl, so any binding for KeyManager can be supplied
   * here.
   */
  private final ObjectProvider<KeyManager> keyManagerProvider;

  private final ObjectProvider<MfaRepository> mfaRepositoryProvider;

  private final ObjectProvider<DeviceInformation> deviceInformationProvider;

  private final ObjectProvider<RegistrationFlowPythiaTracking> trackerProvider;

  private final ObjectProvider<MfaRegistrationFeatureFlag> mfaRegistrationFeatureFlagProvider;

  public RegistrationManagerImpl_Factory(ObjectProvider<KeyManager> keyManagerProvider,
      ObjectProvider<MfaRepository> mfaRepositoryProvider,
      ObjectProvider<DeviceInformation> deviceInformationProvider,
      ObjectProvider<RegistrationFlowPythiaTracking> trackerProvider,
      ObjectProvider<MfaRegistrationFeatureFlag> mfaRegistrationFeatureFlagProvider) {
    this.keyManagerProvider = keyManagerProvider;
    this.mfaRepositoryProvider = mfaRepositoryProvider;
    this.deviceInformationProvider = deviceInformationProvider;
    this.trackerProvider = trackerProvider;
    this.mfaRegistrationFeatureFlagProvider = mfaRegistrationFeatureFlagProvider;
  }

  @Override
  public RegistrationManagerImpl get() {
    // Resolves all five providers before construction; if any provider throws, the exception
    // propagates and no manager is built.
    return newInstance(keyManagerProvider.get(), mfaRepositoryProvider.get(), deviceInformationProvider.get(), trackerProvider.get(), mfaRegistrationFeatureFlagProvider.get());
  }

  public static RegistrationManagerImpl_Factory create(ObjectProvider<KeyManager> keyManagerProvider,
      ObjectProvider<MfaRepository> mfaRepositoryProvider,
      ObjectProvider<DeviceInformation> deviceInformationProvider,
      ObjectProvider<RegistrationFlowPythiaTracking> trackerProvider,
      ObjectProvider<MfaRegistrationFeatureFlag> mfaRegistrationFeatureFlagProvider) {
    return new RegistrationManagerImpl_Factory(keyManagerProvider, mfaRepositoryProvider, deviceInformationProvider, trackerProvider, mfaRegistrationFeatureFlagProvider);
  }

  /**
   * Takes already-resolved dependencies, for callers that want to bypass the providers.
   */
  public static RegistrationManagerImpl newInstance(KeyManager keyManager,
      MfaRepository mfaRepository, DeviceInformation deviceInformation,
      RegistrationFlowPythiaTracking tracker,
      MfaRegistrationFeatureFlag mfaRegistrationFeatureFlag) {
    return new RegistrationManagerImpl(keyManager, mfaRepository, deviceInformation, tracker, mfaRegistrationFeatureFlag);
  }
}
