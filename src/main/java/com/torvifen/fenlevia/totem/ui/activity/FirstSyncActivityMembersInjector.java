/*
 * Sets the first sync activity's view model factory by direct field assignment. The class is
 * abstract and holds no state.
 */
package com.torvifen.fenlevia.totem.ui.activity;

import com.torvifen.fenlevia.self.commons.viewmodel.factory.ViewModelFactory;

import dagger.MembersInjector;

public abstract class FirstSyncActivityMembersInjector implements MembersInjector<FirstSyncActivity> {
  /**
   * Plain field assignment; the field must stay non-private for this to compile.
   */
  public static void injectMViewModelFactory(FirstSyncActivity instance, ViewModelFactory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
