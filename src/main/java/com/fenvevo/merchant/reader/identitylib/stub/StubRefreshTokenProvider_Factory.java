/*
 * Supplies StubRefreshTokenProvider instances through one shared factory object that has no
 * fields. create hands back the same factory from InstanceHolder on every call. Both get and
 * newInstance construct a new StubRefreshTokenProvider per call.
 */
package com.fenvevo.merchant.reader.identitylib.stub;

import provider.ObjectProvider;

public final class StubRefreshTokenProvider_Factory implements ObjectProvider<StubRefreshTokenProvider> {
  @Override
  public StubRefreshTokenProvider get() {
    return newInstance();
  }

  public static StubRefreshTokenProvider_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static StubRefreshTokenProvider newInstance() {
    return new StubRefreshTokenProvider();
  }

  public static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first touched, and the class is initialised only once.
     */
    private static final StubRefreshTokenProvider_Factory INSTANCE = new StubRefreshTokenProvider_Factory();

    private InstanceHolder() {}

    public static StubRefreshTokenProvider_Factory getInstance() {
      return INSTANCE;
    }
  }
}
