/*
 * Assigns the Application field of a TotemStatusManager directly, as Dagger member injection does.
 */
package com.torvifen.fenlevia.totem.manager;

import android.app.Application;
import dagger.MembersInjector;


public abstract class TotemStatusManagerInjector implements MembersInjector<TotemStatusManager> {

    public static void injectApplication(TotemStatusManager instance, Application application) {
        instance.mApplication = application;
    }
}
