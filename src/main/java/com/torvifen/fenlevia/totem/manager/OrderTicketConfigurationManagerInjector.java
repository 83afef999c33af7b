/*
 * Sets the Application field of an OrderTicketConfigurationManager directly, the member-injection
 * step Dagger runs on an instance that is already built.
 */
package com.torvifen.fenlevia.totem.manager;

import dagger.MembersInjector;


public abstract class OrderTicketConfigurationManagerInjector
implements MembersInjector<OrderTicketConfigurationManager> {

    public static void injectApplication(OrderTicketConfigurationManager instance,
            android.app.Application application) {
        instance.mApplication = application;
    }
}
