package com.torvifen.fenlevia.totem;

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

    public final kl.a_2<ei.a_2> activityRetainedLifecycleProvider;

    // Instantiates a new activity retained component impl.
    public ActivityRetainedCImpl(AppComponent singletonCImpl) {

        this.singletonCImpl = singletonCImpl;
        // Wraps the provider so the lifecycle is created on first get() and the same instance is
        // returned afterwards. Without the wrapper, each call to a() would fetch a new lifecycle.
        this.activityRetainedLifecycleProvider = mi.a_2.a(new SwitchingProvider<>());
    }

    /**
     * Gets the activity retained lifecycle.
     *
     * @return the activity retained lifecycle
     */
    @Override
    public final ei.a_2 a() {
        // The same lifecycle object is returned every time, because the provider above caches it.
        return activityRetainedLifecycleProvider.get();
    }

    /**
     * Gets the activity component builder.
     *
     * @return the activity component builder
     */
    @Override
    public final ActivityComponentBuilder b() {
        // Each call returns a new builder. Only the parents are shared between these builders.
        return new ActivityComponentBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * The unchecked cast is acceptable only while this provider is used for the lifecycle type.
     */
    @SuppressWarnings("unchecked")
    public static final class SwitchingProvider<T> implements kl.a_2<T> {

        /**
         * Provides the retained lifecycle.
         *
         * @return the retained lifecycle
         */
        @Override
        public final T get() {
            // Obtains a new retained lifecycle. The enclosing cached provider ensures this runs
            // once per ActivityRetainedCImpl.
            ei.a_2 retVal = dagger.hilt.android.internal.managers.c_2.d_2.a();
            // Rejects a null lifecycle here, so the failure surfaces at this point and not in a
            // later caller.
            androidx.emoji2.text.n_2.h(retVal);
            return (T) retVal;
        }
    }
}
