/*
 * Builds a UserLoginStateProvider by pulling one IdentityModel from the stored provider and
 * passing it to the constructor through newInstance. Each get call asks that provider again and
 * returns a new UserLoginStateProvider. Whether two of them share one model therefore depends only
 * on what the provider hands back.
 */
package com.fenvevo.merchant.reader.identitylib.helpers;

import com.fenvevo.merchant.reader.identitylib.models.IdentityModel;

import provider.ObjectProvider;

public final class UserLoginStateProvider_Factory implements ObjectProvider<UserLoginStateProvider> {
  private final ObjectProvider<IdentityModel> identityModelProvider;

  public UserLoginStateProvider_Factory(ObjectProvider<IdentityModel> identityModelProvider) {
    this.identityModelProvider = identityModelProvider;
  }

  @Override
  public UserLoginStateProvider get() {
    return newInstance(identityModelProvider.get());
  }

  public static UserLoginStateProvider_Factory create(
      ObjectProvider<IdentityModel> identityModelProvider) {
    return new UserLoginStateProvider_Factory(identityModelProvider);
  }

  public static UserLoginStateProvider newInstance(IdentityModel identityModel) {
    return new UserLoginStateProvider(identityModel);
  }
}
