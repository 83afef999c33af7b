/*
 * Lazily creates one ActivityComponentManager per activity and uses it to inject the activity the
 * first time a context becomes available. It also wraps the default ViewModel factory with Hilt's,
 * so view models can be injected.
 */
package com.torvifen.fenlevia.self.commons.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Holds the lazily built component for AccountLoginActivity, so that the Hilt fragment it shows
 * can attach, and injects through it when a context becomes available.
 */
public abstract class Hilt_AccountLoginActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * volatile makes the double-checked locking below publish a fully built manager to other
     * threads.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_AccountLoginActivity() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // The flag limits injection to once per instance, even if the listener is called
                // again.
                if (!injected) {
                    injected = true;
                    ((AccountLoginActivityInjector) generatedComponent()).inject((AccountLoginActivity) Hilt_AccountLoginActivity.this);
                }
            }
        });
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again under the lock, so two threads that both pass the first check
                // build only one manager.
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory handles injectable view models and falls back to the default factory for
        // the rest.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
