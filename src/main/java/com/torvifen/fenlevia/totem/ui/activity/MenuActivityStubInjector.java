/*
 * Unlike the other injector interfaces, inject() here takes no activity argument.
 */
package com.torvifen.fenlevia.totem.ui.activity;

/**
 * Injection entry point of PlaceholderActivity, which has no injectable fields of its own.
 */
public interface MenuActivityStubInjector {
  void inject();
}
