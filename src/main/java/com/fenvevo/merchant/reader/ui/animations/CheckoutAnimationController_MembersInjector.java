/*
 * Fills the two injectable fields of a checkout animation controller from dependency providers.
 * The constructor or create stores one provider per field. injectMembers then calls get on each
 * provider and passes the value to the matching static inject method, which assigns the field
 * directly. The static methods can also be called alone to set a single field, and a value is
 * fetched from each provider on every injectMembers call.
 */
package com.fenvevo.merchant.reader.ui.animations;

import com.fenvevo.merchant.reader.helpers.CardReaderHelper;
import com.fenvevo.merchant.reader.managers.ReaderPreferencesManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CheckoutAnimationController_MembersInjector
        implements MembersInjector<CheckoutAnimationController> {
    private final Provider<CardReaderHelper> mCardReaderHelperProvider;
    private final Provider<ReaderPreferencesManager> mReaderPreferencesManagerProvider;

    /**
     * The parameters come in the order preferences manager, then card reader helper, which is not
     * the field declaration order, so callers must pass the providers in this order.
     */
    public CheckoutAnimationController_MembersInjector(
            Provider<ReaderPreferencesManager> objectProvider,
            Provider<CardReaderHelper> objectProvider2) {
        this.mReaderPreferencesManagerProvider = objectProvider;
        this.mCardReaderHelperProvider = objectProvider2;
    }

    public static MembersInjector<CheckoutAnimationController> create(
            Provider<ReaderPreferencesManager> objectProvider,
            Provider<CardReaderHelper> objectProvider2) {
        return new CheckoutAnimationController_MembersInjector(
                objectProvider,
                objectProvider2);
    }

    public static void injectMCardReaderHelper(CheckoutAnimationController checkoutAnimationController,
            CardReaderHelper cardReaderHelper) {
        checkoutAnimationController.mCardReaderHelper = cardReaderHelper;
    }

    public static void injectMReaderPreferencesManager(
            CheckoutAnimationController checkoutAnimationController,
            ReaderPreferencesManager readerPreferencesManager) {
        checkoutAnimationController.mReaderPreferencesManager = readerPreferencesManager;
    }

    /**
     * The preferences manager is assigned before the card reader helper, and each provider's get
     * runs once per call.
     */
    public void injectMembers(CheckoutAnimationController checkoutAnimationController) {
        injectMReaderPreferencesManager(checkoutAnimationController, this.mReaderPreferencesManagerProvider.get());
        injectMCardReaderHelper(checkoutAnimationController, this.mCardReaderHelperProvider.get());
    }
}
