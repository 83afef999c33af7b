/*
 * Supplies the static helper that writes a ViewModelFactory into FailureFragment's
 * mViewModelFactory field during member injection.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

import com.torvifen.fenlevia.totem.viewmodel.factory.ViewModelFactory;
import dagger.MembersInjector;

public abstract class FailureFragmentMembersInjector implements MembersInjector<FailureFragment> {
  public static void injectViewModelFactory(FailureFragment fragment, ViewModelFactory mViewModelFactory) {
    fragment.mViewModelFactory = mViewModelFactory;
  }
}
