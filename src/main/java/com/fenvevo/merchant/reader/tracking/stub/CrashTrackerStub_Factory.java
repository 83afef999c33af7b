/*
 * Supplies CrashTrackerStub objects through ObjectProvider. One shared factory object, held by the
 * nested InstanceHolder, hands out a new stub on every get or newInstance call.
 */
package com.fenvevo.merchant.reader.tracking.stub;

import provider.ObjectProvider;

public final class CrashTrackerStub_Factory implements ObjectProvider {
  public static CrashTrackerStub_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static CrashTrackerStub newInstance() {
    return new CrashTrackerStub();
  }

  @Override
  public CrashTrackerStub get() {
    return newInstance();
  }

  public static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first used, which makes create() lazy with no locking needed.
     */
    private static final CrashTrackerStub_Factory INSTANCE = new CrashTrackerStub_Factory();

    private InstanceHolder() {}

    public static CrashTrackerStub_Factory getInstance() {
      return INSTANCE;
    }
  }
}
