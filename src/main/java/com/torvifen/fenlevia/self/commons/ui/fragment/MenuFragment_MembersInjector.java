/*
 * Holds static setters that assign MenuFragment's ViewModel factory and app type straight to its
 * fields; the app-type setter carries the name appType, and each call overwrites whatever the
 * field held.
 */
package com.torvifen.fenlevia.self.commons.ui.fragment;

import com.torvifen.fenlevia.bl.util.entity.enumeration.AppType;
import com.torvifen.fenlevia.self.commons.viewmodel.factory.ViewModelFactory;

import javax.inject.Named;

public abstract class MenuFragment_MembersInjector implements dagger.MembersInjector<MenuFragment> {
  public static void injectViewModelFactory(MenuFragment object,
      ViewModelFactory mViewModelFactory) {
    object.mViewModelFactory = mViewModelFactory;
  }

  @Named("appType")
  public static void injectMAppType(MenuFragment object, AppType mAppType) {
    object.mAppType = mAppType;
  }
}
