/*
 * Single-method contract for injecting members into a TotemRetailFragment instance.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

public interface TotemRetailFragmentInjector {
  void inject(TotemRetailFragment instance);
}
