package com.torvifen.fenlevia.totem.ui.activity;

import com.torvifen.fenlevia.totem.viewmodel.factory.ViewModelFactory;

public final class TotemModeActivity_MembersInjector implements di.a_2<TotemModeActivity> {
  /**
   * Plain field assignment; the field must stay non-private for this to compile.
   */
  public static void injectMViewModelFactory(TotemModeActivity instance,
      ViewModelFactory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
