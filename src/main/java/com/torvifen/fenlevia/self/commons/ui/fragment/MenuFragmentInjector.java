/*
 * Injection contract that supplies a MenuFragment's dependencies through a single inject call.
 */
package com.torvifen.fenlevia.self.commons.ui.fragment;

public interface MenuFragmentInjector {
    void inject(MenuFragment menuFragment);
}
