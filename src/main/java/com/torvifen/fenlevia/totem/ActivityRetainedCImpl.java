package com.torvifen.fenlevia.totem;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * The implementation of the retained activity component
 */
public final class ActivityRetainedCImpl extends BaseHiltComponent {

    /**
     * Self-reference, so that child builders can be given this instance under the name they
     * expect.
     */
    public final ActivityRetainedCImpl activityRetainedCImpl = this;

    public final AppComponent singletonCImpl;

    public final javax.inject.Provider<ActivityRetainedLifecycle> activityRetainedLifecycleProvider;

    // Instantiates a new activity retained component impl.
    public ActivityRetainedCImpl(AppComponent singletonCImpl) {

        this.singletonCImpl = singletonCImpl;
        // Wraps the provider so the lifecycle is created on first get() and the same instance is
        // returned afterwards. Without the wrapper, each call to a() would fetch a new lifecycle.
        this.activityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<>());
    }

    /**
     * Gets the activity retained lifecycle.
     *
     * @return the activity retained lifecycle
     */
    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // The same lifecycle object is returned every time, because the provider above caches it.
        return activityRetainedLifecycleProvider.get();
    }

    /**
     * Gets the activity component builder.
     *
     * @return the activity component builder
     */
    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        // Each call returns a new builder. Only the parents are shared between these builders.
        return new ActivityComponentBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * The unchecked cast is acceptable only while this provider is used for the lifecycle type.
     */
    @SuppressWarnings("unchecked")
    public static final class SwitchingProvider<T> implements javax.inject.Provider<T> {

        /**
         * Provides the retained lifecycle.
         *
         * @return the retained lifecycle
         */
        @Override
        public final T get() {
            // Obtains a new retained lifecycle. The enclosing cached provider ensures this runs
            // once per ActivityRetainedCImpl.
            ActivityRetainedLifecycle retVal = ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
            // Rejects a null lifecycle here, so the failure surfaces at this point and not in a
            // later caller.
            Preconditions.checkNotNullFromProvides(retVal);
            return (T) retVal;
        }
    }
}
