/*
 * Supplies StubAuthManager instances through one shared factory object. create returns the factory
 * held in InstanceHolder on every call. get and newInstance build a new StubAuthManager each time,
 * since the factory keeps no state.
 */
package com.fenvevo.merchant.reader.identitylib.stub;

import provider.ObjectProvider;

public final class StubAuthManager_Factory implements ObjectProvider<StubAuthManager> {
  @Override
  public StubAuthManager get() {
    return newInstance();
  }

  public static StubAuthManager_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static StubAuthManager newInstance() {
    return new StubAuthManager();
  }

  /**
   * The holder class is initialised only on first use, so INSTANCE is created lazily and only
   * once.
   */
  public static final class InstanceHolder {
    private static final StubAuthManager_Factory INSTANCE = new StubAuthManager_Factory();

    private InstanceHolder() {}

    public static StubAuthManager_Factory getInstance() {
      return INSTANCE;
    }
  }
}
