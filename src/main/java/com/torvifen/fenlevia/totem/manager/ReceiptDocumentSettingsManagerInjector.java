/*
 * Sets the Application field of a ReceiptDocumentSettingsManager directly, the step Dagger member
 * injection runs on an instance built elsewhere.
 */
package com.torvifen.fenlevia.totem.manager;

import dagger.MembersInjector;


public abstract class ReceiptDocumentSettingsManagerInjector
implements MembersInjector<ReceiptDocumentSettingsManager> {

    public static void injectApplication(ReceiptDocumentSettingsManager instance,
            android.app.Application application) {
        instance.mApplication = application;
    }
}
