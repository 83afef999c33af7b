/*
 * Supplies BitmapUtils objects: create always returns the one factory held by InstanceHolder,
 * while get and newInstance construct a new BitmapUtils on every call.
 */
package com.fenvevo.base.common.util;

import provider.ObjectProvider;

public final class BitmapUtils_Factory implements ObjectProvider {
  public static BitmapUtils_Factory create() {
    return InstanceHolder.instance();
  }

  public static BitmapUtils newInstance() {
    return new BitmapUtils();
  }

  @Override
  public BitmapUtils get() {
    return newInstance();
  }

  public static final class InstanceHolder {
    /**
     * Built once, when InstanceHolder is first used.
     */
    private static final BitmapUtils_Factory INSTANCE = new BitmapUtils_Factory();

    private InstanceHolder() {}

    public static BitmapUtils_Factory instance() {
      return INSTANCE;
    }
  }
}
