/*
 * Abstract base for the activity-retained Hilt component, exposing the activity component builder
 * and retained lifecycle entry points.
 */
package com.torvifen.fenlevia.totem;

public abstract class BaseHiltComponent implements dagger.hilt.android.components.ActivityRetainedComponent, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
