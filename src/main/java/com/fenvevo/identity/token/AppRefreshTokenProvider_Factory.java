/*
 * Builds AppRefreshTokenProvider instances from four providers: a TokenProvider, a TaskScheduler,
 * the auth repository and a Pythia monitoring logger. The providers are captured at construction
 * and resolved on each get, which hands the four values to newInstance for construction.
 */
package com.fenvevo.identity.token;

import com.fenvevo.base.analytics.monitoring.PythiaMonitoringLogger;
import com.fenvevo.identity.auth.data.AuthRepository;
import com.fenvevo.identity.helper.TaskScheduler;

import provider.ObjectProvider;

public final class AppRefreshTokenProvider_Factory implements ObjectProvider<AppRefreshTokenProvider> {
  /**
   * Unlike the other fields, this one carries no Provider suffix, yet it is still an
   * ObjectProvider that yields a TokenProvider when resolved.
   */
  private final ObjectProvider<TokenProvider> tokenProvider;

  private final ObjectProvider<TaskScheduler> taskSchedulerProvider;

  private final ObjectProvider<AuthRepository> repositoryProvider;

  private final ObjectProvider<PythiaMonitoringLogger> loggerProvider;

  public AppRefreshTokenProvider_Factory(ObjectProvider<TokenProvider> tokenProvider,
      ObjectProvider<TaskScheduler> taskSchedulerProvider,
      ObjectProvider<AuthRepository> repositoryProvider,
      ObjectProvider<PythiaMonitoringLogger> loggerProvider) {
    this.tokenProvider = tokenProvider;
    this.taskSchedulerProvider = taskSchedulerProvider;
    this.repositoryProvider = repositoryProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public AppRefreshTokenProvider get() {
    // A new refresh provider per call; whether the token provider and repository are shared with
    // other objects depends on how their providers are scoped.
    return newInstance(tokenProvider.get(), taskSchedulerProvider.get(), repositoryProvider.get(), loggerProvider.get());
  }

  public static AppRefreshTokenProvider_Factory create(ObjectProvider<TokenProvider> tokenProvider,
      ObjectProvider<TaskScheduler> taskSchedulerProvider,
      ObjectProvider<AuthRepository> repositoryProvider,
      ObjectProvider<PythiaMonitoringLogger> loggerProvider) {
    return new AppRefreshTokenProvider_Factory(tokenProvider, taskSchedulerProvider, repositoryProvider, loggerProvider);
  }

  public static AppRefreshTokenProvider newInstance(TokenProvider tokenProvider,
      TaskScheduler taskScheduler, AuthRepository repository, PythiaMonitoringLogger logger) {
    return new AppRefreshTokenProvider(tokenProvider, taskScheduler, repository, logger);
  }
}
