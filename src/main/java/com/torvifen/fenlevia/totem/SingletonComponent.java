package com.torvifen.fenlevia.totem;

import java.util.Set;

import javax.inject.Singleton;

/**
 * Application-wide singleton component.
 */
@Singleton
public abstract class SingletonComponent implements AppConfigurer, ui.fragment.FragmentContextFix.FlagProvider,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent,
        dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint {

    /**
     * Raw Set returned from the singleton scope; callers must cast its elements themselves.
     */
    @Override
    public abstract Set getFlags();

    /** The same flags for Hilt's own fragment bases, which ask Hilt's entry point for them. */
    @Override
    public final Set<Boolean> getDisableFragmentGetContextFix() {
        return getFlags();
    }
}
