/*
 * Injection contract that supplies a HeaderFragment's dependencies through a single inject call.
 */
package com.torvifen.fenlevia.self.commons.ui.fragment;

public interface HeaderFragmentInjector {
    void inject(HeaderFragment headerFragment);
}
