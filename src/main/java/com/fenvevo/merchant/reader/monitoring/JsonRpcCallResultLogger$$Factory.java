/*
 * Toothpick factory that builds a JsonRpcCallResultLogger without reading anything from the scope.
 * It declares no scope binding, so each instance lives in whichever scope asks for it.
 */
package com.fenvevo.merchant.reader.monitoring;

import toothpick.Factory;
import toothpick.Scope;

public final class JsonRpcCallResultLogger$$Factory implements Factory<JsonRpcCallResultLogger> {
  @Override
  public JsonRpcCallResultLogger createInstance(Scope scope) {
    return new JsonRpcCallResultLogger();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
