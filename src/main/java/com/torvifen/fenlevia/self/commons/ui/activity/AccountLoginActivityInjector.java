/*
 * Single method through which the activity component injects an AccountLoginActivity instance.
 */
package com.torvifen.fenlevia.self.commons.ui.activity;

/**
 * Component entry point of AccountLoginActivity, which has no injectable fields of its own.
 */
public interface AccountLoginActivityInjector {
    void inject(AccountLoginActivity activity);
}
