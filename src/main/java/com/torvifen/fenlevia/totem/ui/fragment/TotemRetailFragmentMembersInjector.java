package com.torvifen.fenlevia.totem.ui.fragment;

import com.torvifen.fenlevia.totem.viewmodel.factory.ViewModelFactory;

/**
 * Writes straight into the fragment field, so mViewModelFactory must stay visible to this package.
 */
public final class TotemRetailFragmentMembersInjector implements di.a_2<TotemRetailFragment> {
  public static void injectMViewModelFactory(TotemRetailFragment instance,
      ViewModelFactory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
