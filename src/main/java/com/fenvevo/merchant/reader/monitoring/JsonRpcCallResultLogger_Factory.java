/*
 * Provider that returns a new JsonRpcCallResultLogger on every get call. The factory object itself
 * is a single shared instance, reached through InstanceHolder.
 */
package com.fenvevo.merchant.reader.monitoring;

import provider.ObjectProvider;

public final class JsonRpcCallResultLogger_Factory implements ObjectProvider {
  public static JsonRpcCallResultLogger_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static JsonRpcCallResultLogger newInstance() {
    return new JsonRpcCallResultLogger();
  }

  @Override
  public JsonRpcCallResultLogger get() {
    return newInstance();
  }

  /**
   * INSTANCE is created when InstanceHolder is first loaded, which the JVM does once and
   * thread-safely, and not when the outer class loads.
   */
  public static final class InstanceHolder {
    private static final JsonRpcCallResultLogger_Factory INSTANCE = new JsonRpcCallResultLogger_Factory();

    private InstanceHolder() {}

    public static JsonRpcCallResultLogger_Factory getInstance() {
      return INSTANCE;
    }
  }
}
