package com.torvifen.fenlevia.totem;

import android.app.Activity;
import dagger.internal.Preconditions;

/**
 * The Builder for ActivityComponentImpl
 */

public final class ActivityComponentBuilder implements BaseComponent.ActivityComponentFactory {

    /**
     * Shared parents handed on to every ActivityComponentImpl this builder creates.
     */
    public final AppComponent singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Stays null until a(Activity) is called; build() validates it.
     */
    public Activity activity;

    // Instantiates a new activity component builder.
    public ActivityComponentBuilder(AppComponent singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Sets the activity.
     *
     * @param activity the activity, must not be null
     * @return this builder
     */
    @Override
    public final dagger.hilt.android.internal.builders.ActivityComponentBuilder activity(Activity activity) {
        // null check
        activity.getClass();
        // Calling this again overwrites the earlier activity, and only the last one set is checked
        // by build().
        this.activity = activity;
        // Returns this builder so calls can be chained, typed as the interface.
        return this;
    }

    /**
     * Creates activity component.
     *
     * @return the activity component impl
     */
    public final ActivityComponentImpl build() {
        // Checks that an activity was set before the component is created. The activity itself is
        // not passed to the constructor below.
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityComponentImpl(singletonCImpl, activityRetainedCImpl);
    }
}
