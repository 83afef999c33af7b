/*
 * Sets the mBluetoothHelper field of a CardReaderHelper. injectMembers takes the value from the
 * stored Provider, while the static injectMBluetoothHelper accepts a value the caller already
 * holds.
 */
package com.fenvevo.merchant.reader.helpers;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardReaderHelper_MembersInjector implements MembersInjector {
  private final Provider<BluetoothHelper> mBluetoothHelperProvider;

  public CardReaderHelper_MembersInjector(Provider<BluetoothHelper> mBluetoothHelperProvider) {
    this.mBluetoothHelperProvider = mBluetoothHelperProvider;
  }

  public static MembersInjector<CardReaderHelper> create(
      Provider<BluetoothHelper> bluetoothHelperProvider) {
    return new CardReaderHelper_MembersInjector(bluetoothHelperProvider);
  }

  public static void injectMBluetoothHelper(CardReaderHelper instance,
      BluetoothHelper mBluetoothHelper) {
    instance.mBluetoothHelper = mBluetoothHelper;
  }

  public void injectMembers(Object instance) {
    // An argument that is not a CardReaderHelper fails here with ClassCastException before any
    // field is set.
    injectMembers((CardReaderHelper) instance);
  }

  public void injectMembers(CardReaderHelper instance) {
    // The provider is called once per injection, so each call may assign a different
    // BluetoothHelper, depending on the provider's scope.
    injectMBluetoothHelper(instance, mBluetoothHelperProvider.get());
  }
}
