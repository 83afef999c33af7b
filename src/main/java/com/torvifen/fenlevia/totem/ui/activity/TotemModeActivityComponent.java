/*
 * Component contract whose inject method fills a TotemModeActivity's injected members.
 */
package com.torvifen.fenlevia.totem.ui.activity;

public interface TotemModeActivityComponent {
  void inject(TotemModeActivity activity);
}
