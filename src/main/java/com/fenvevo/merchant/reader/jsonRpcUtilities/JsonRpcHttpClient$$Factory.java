/*
 * Builds a JsonRpcHttpClient for Toothpick. createInstance resolves an OkHttpClient from the scope
 * and passes it to the constructor, then has the member injector fill the injected fields before
 * it returns the client. Each call makes a new instance in the scope it was given.
 */
package com.fenvevo.merchant.reader.jsonRpcUtilities;

import okhttp3.OkHttpClient;

import toothpick.Factory;
import toothpick.MemberInjector;

import toothpick.Scope;

public final class JsonRpcHttpClient$$Factory implements Factory<JsonRpcHttpClient> {

  private MemberInjector<JsonRpcHttpClient> memberInjector =
      new JsonRpcHttpClient$$MemberInjector();

  @Override public JsonRpcHttpClient createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    OkHttpClient httpClient = targetScope.getInstance(OkHttpClient.class);
    JsonRpcHttpClient jsonRpcHttpClient = new JsonRpcHttpClient(httpClient);
    memberInjector.inject(jsonRpcHttpClient, targetScope);
    return jsonRpcHttpClient;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

}
