/*
 * Static setter placing an OperatorManager into SettingsActivity.mOperatorManager; it injects
 * nothing else.
 */
package com.torvifen.fenlevia.totem.ui.activity;

import com.torvifen.fenlevia.self.commons.manager.OperatorManager;

import dagger.MembersInjector;

public abstract class SettingsActivityMembersInjector implements MembersInjector<SettingsActivity> {
  /**
   * Plain field assignment; the field must stay non-private for this to compile.
   */
  public static void injectMOperatorManager(SettingsActivity instance, OperatorManager mOperatorManager) {
    instance.mOperatorManager = mOperatorManager;
  }
}
