/*
 * Static setter for MenuActivity.mViewModelFactory; the factory type here is the commons one,
 * unlike MainActivity's totem ViewModelFactory.
 */
package com.torvifen.fenlevia.totem.ui.activity;

import com.torvifen.fenlevia.self.commons.viewmodel.factory.ViewModelFactory;

import dagger.MembersInjector;

public abstract class MenuActivityMembersInjector implements MembersInjector<MenuActivity> {
  /**
   * Plain field assignment; the field must stay non-private for this to compile.
   */
  public static void injectMViewModelFactory(MenuActivity instance, ViewModelFactory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
