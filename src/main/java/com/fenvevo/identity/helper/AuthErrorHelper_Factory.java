/*
 * Supplies a new AuthErrorHelper on each get call; having no dependencies, the factory is
 * stateless, so create returns one shared instance.
 */
package com.fenvevo.identity.helper;

import provider.ObjectProvider;

public final class AuthErrorHelper_Factory implements ObjectProvider<AuthErrorHelper> {
  @Override
  public AuthErrorHelper get() {
    return newInstance();
  }

  public static AuthErrorHelper_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static AuthErrorHelper newInstance() {
    return new AuthErrorHelper();
  }

  public static final class InstanceHolder {
    /**
     * Built by JVM class initialization on first use of InstanceHolder, so only one shared factory
     * exists.
     */
    private static final AuthErrorHelper_Factory INSTANCE = new AuthErrorHelper_Factory();

    private InstanceHolder() {}

    public static AuthErrorHelper_Factory getInstance() {
      return INSTANCE;
    }
  }
}
