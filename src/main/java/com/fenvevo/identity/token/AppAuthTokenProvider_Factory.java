/*
 * Wires AppAuthTokenProvider from seven injected providers: the AppAuth AuthorizationService, the
 * auth repository, monitoring and auth-error helpers, the crash tracker, the coroutine dispatcher
 * provider and the MFA registration manager. Constructing the factory, directly or through create,
 * only captures these providers; nothing is resolved until get runs. get then pulls one value from
 * each provider in declaration order and passes them to newInstance, which invokes the
 * AppAuthTokenProvider constructor. Each call therefore builds a new token provider.
 */
package com.fenvevo.identity.token;

import com.fenvevo.base.CoroutinesDispatcherProvider;
import com.fenvevo.base.analytics.reporting.CrashTracker;
import com.fenvevo.identity.auth.data.AuthRepository;
import com.fenvevo.identity.helper.AuthErrorHelper;
import com.fenvevo.identity.helper.MonitoringHelper;
import com.fenvevo.identity.mfa.RegistrationManager;

import provider.ObjectProvider;

import net.openid.appauth.AuthorizationService;

public final class AppAuthTokenProvider_Factory implements ObjectProvider<AppAuthTokenProvider> {
  /**
   * The only dependency from the external AppAuth library; all the others come from the app's own
   * packages.
   */
  private final ObjectProvider<AuthorizationService> authorizationServiceProvider;

  private final ObjectProvider<AuthRepository> repositoryProvider;

  private final ObjectProvider<MonitoringHelper> monitoringHelperProvider;

  private final ObjectProvider<AuthErrorHelper> authErrorHelperProvider;

  private final ObjectProvider<CrashTracker> crashTrackerProvider;

  /**
   * Named after the type it yields rather than with a Provider suffix like its siblings, so this
   * field is itself an ObjectProvider of a CoroutinesDispatcherProvider.
   */
  private final ObjectProvider<CoroutinesDispatcherProvider> coroutinesDispatcherProvider;

  private final ObjectProvider<RegistrationManager> registrationManagerProvider;

  public AppAuthTokenProvider_Factory(
      ObjectProvider<AuthorizationService> authorizationServiceProvider,
      ObjectProvider<AuthRepository> repositoryProvider,
      ObjectProvider<MonitoringHelper> monitoringHelperProvider,
      ObjectProvider<AuthErrorHelper> authErrorHelperProvider,
      ObjectProvider<CrashTracker> crashTrackerProvider,
      ObjectProvider<CoroutinesDispatcherProvider> coroutinesDispatcherProvider,
      ObjectProvider<RegistrationManager> registrationManagerProvider) {
    this.authorizationServiceProvider = authorizationServiceProvider;
    this.repositoryProvider = repositoryProvider;
    this.monitoringHelperProvider = monitoringHelperProvider;
    this.authErrorHelperProvider = authErrorHelperProvider;
    this.crashTrackerProvider = crashTrackerProvider;
    this.coroutinesDispatcherProvider = coroutinesDispatcherProvider;
    this.registrationManagerProvider = registrationManagerProvider;
  }

  @Override
  public AppAuthTokenProvider get() {
    // All seven providers are resolved on each call in parameter order; an exception from any of
    // them propagates and no AppAuthTokenProvider is built.
    return newInstance(authorizationServiceProvider.get(), repositoryProvider.get(), monitoringHelperProvider.get(), authErrorHelperProvider.get(), crashTrackerProvider.get(), coroutinesDispatcherProvider.get(), registrationManagerProvider.get());
  }

  public static AppAuthTokenProvider_Factory create(
      ObjectProvider<AuthorizationService> authorizationServiceProvider,
      ObjectProvider<AuthRepository> repositoryProvider,
      ObjectProvider<MonitoringHelper> monitoringHelperProvider,
      ObjectProvider<AuthErrorHelper> authErrorHelperProvider,
      ObjectProvider<CrashTracker> crashTrackerProvider,
      ObjectProvider<CoroutinesDispatcherProvider> coroutinesDispatcherProvider,
      ObjectProvider<RegistrationManager> registrationManagerProvider) {
    return new AppAuthTokenProvider_Factory(authorizationServiceProvider, repositoryProvider, monitoringHelperProvider, authErrorHelperProvider, crashTrackerProvider, coroutinesDispatcherProvider, registrationManagerProvider);
  }

  /**
   * Constructs directly from resolved dependencies; the argument order must match
   * AppAuthTokenProvider's constructor, which is also the order in which get resolves the
   * providers.
   */
  public static AppAuthTokenProvider newInstance(AuthorizationService authorizationService,
      AuthRepository repository, MonitoringHelper monitoringHelper,
      AuthErrorHelper authErrorHelper, CrashTracker crashTracker,
      CoroutinesDispatcherProvider coroutinesDispatcherProvider,
      RegistrationManager registrationManager) {
    return new AppAuthTokenProvider(authorizationService, repository, monitoringHelper, authErrorHelper, crashTracker, coroutinesDispatcherProvider, registrationManager);
  }
}
