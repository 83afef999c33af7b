/*
 * Fills the preference-store and context fields of an already constructed
 * ReaderPreferencesManager, in the Dagger members-injector form. The constructor or create
 * captures one provider per field. injectMembers then takes one value from each provider and
 * writes it through the static setters. Those setters can also be called on their own to set a
 * single field.
 */
package com.fenvevo.merchant.reader.managers;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.MembersInjector;
import provider.ObjectProvider;

public final class ReaderPreferencesManager_MembersInjector
    implements MembersInjector<ReaderPreferencesManager> {
  private final ObjectProvider<SharedPreferences> mPreferencesProvider;

  private final ObjectProvider<Context> mContextProvider;

  public ReaderPreferencesManager_MembersInjector(
      ObjectProvider<SharedPreferences> mPreferencesProvider,
      ObjectProvider<Context> mContextProvider) {
    this.mPreferencesProvider = mPreferencesProvider;
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<ReaderPreferencesManager> create(
      ObjectProvider<SharedPreferences> mPreferencesProvider,
      ObjectProvider<Context> mContextProvider) {
    return new ReaderPreferencesManager_MembersInjector(mPreferencesProvider, mContextProvider);
  }

  public static void injectMContext(ReaderPreferencesManager instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMPreferences(ReaderPreferencesManager instance,
      SharedPreferences mPreferences) {
    instance.mPreferences = mPreferences;
  }

  @Override
  public void injectMembers(ReaderPreferencesManager instance) {
    // Preferences are set before the context. Each injectMembers call asks both providers again,
    // so injecting the same instance twice overwrites both fields.
    injectMPreferences(instance, mPreferencesProvider.get());
    injectMContext(instance, mContextProvider.get());
  }
}
