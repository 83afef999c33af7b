/*
 * Static setter that stores a given ViewModelFactory into a TotemModeActivity's mViewModelFactory
 * field, in the shape of a Dagger members injector.
 */
package com.torvifen.fenlevia.totem.ui.activity;

import com.torvifen.fenlevia.totem.viewmodel.factory.ViewModelFactory;
import dagger.MembersInjector;

public abstract class TotemModeActivity_MembersInjector implements MembersInjector<TotemModeActivity> {
  public static void injectMViewModelFactory(TotemModeActivity instance,
      ViewModelFactory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
