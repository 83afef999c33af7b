/*
 * Supplies StubTokenProvider instances through one shared, stateless factory. create returns the
 * InstanceHolder singleton. get and newInstance each build a new StubTokenProvider.
 */
package com.fenvevo.merchant.reader.identitylib.stub;

import provider.ObjectProvider;

public final class StubTokenProvider_Factory implements ObjectProvider<StubTokenProvider> {
  @Override
  public StubTokenProvider get() {
    return newInstance();
  }

  public static StubTokenProvider_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static StubTokenProvider newInstance() {
    return new StubTokenProvider();
  }

  public static final class InstanceHolder {
    private static final StubTokenProvider_Factory INSTANCE = new StubTokenProvider_Factory();

    private InstanceHolder() {}

    /**
     * Every call returns the same factory, so create never allocates.
     */
    public static StubTokenProvider_Factory getInstance() {
      return INSTANCE;
    }
  }
}
