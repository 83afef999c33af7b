/*
 * Base for TotemModeActivity. It owns a lazily built ActivityComponentManager and returns its
 * generated component on request. It registers TotemModeActivityInjector for the moment the
 * context becomes available and routes view-model creation through the component's factory.
 */
package com.torvifen.fenlevia.totem.ui.activity;

import androidx.lifecycle.ViewModelProvider;

import com.torvifen.fenlevia.self.commons.ui.activity.BaseDaggerActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_TotemModeActivity extends BaseDaggerActivity implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_TotemModeActivity() {
        this.addOnContextAvailableListener(new TotemModeActivityInjector(this));
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // The unlocked volatile check is the fast path after creation; repeating the check inside
        // the lock guarantees a single manager even when two threads arrive together.
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized(lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }

        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The super factory is passed in as the fallback for view models the component does not
        // provide.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }


}
