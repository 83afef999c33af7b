/*
 * Dagger members injector for the manual entry fragment. It keeps one provider per dependency, and
 * injectMembers fetches a value from each provider and assigns it. The two fields declared on the
 * parent payment fragment are set through that class's injector helpers, and the payment
 * controller through the local static method. injectMPaymentController can also set the controller
 * on its own.
 */
package com.fenvevo.merchant.reader.ui.fragments;

import com.fenvevo.base.common.config.ConfigProvider;
import com.fenvevo.merchant.reader.controllers.PaymentController;
import com.fenvevo.merchant.reader.models.AffiliateModel;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ManualEntryFragment_MembersInjector implements MembersInjector<ManualEntryFragment> {
    private final Provider<AffiliateModel> mAffiliateModelProvider;
    private final Provider<ConfigProvider> mConfigProvider;

    private final Provider<PaymentController> mPaymentControllerProvider;

    public ManualEntryFragment_MembersInjector(
            Provider<AffiliateModel> objectProvider,
            Provider<ConfigProvider> objectProvider2,
            Provider<PaymentController> objectProvider3) {
        this.mAffiliateModelProvider = objectProvider;
        this.mConfigProvider = objectProvider2;
        this.mPaymentControllerProvider = objectProvider3;
    }

    public static MembersInjector<ManualEntryFragment> create(
            Provider<AffiliateModel> objectProvider,
            Provider<ConfigProvider> objectProvider2,
            Provider<PaymentController> objectProvider3) {
        return new ManualEntryFragment_MembersInjector(objectProvider, objectProvider2, objectProvider3);
    }

    public static void injectMPaymentController(ManualEntryFragment manualEntryFragment,
            PaymentController paymentController) {
        manualEntryFragment.mPaymentController = paymentController;
    }

    /**
     * Inherited fields are filled before the fragment's own payment controller, and each
     * provider's get runs once per call.
     */
    public void injectMembers(ManualEntryFragment manualEntryFragment) {
        CardReaderPaymentFragment_MembersInjector.injectMAffiliateModel(manualEntryFragment, this.mAffiliateModelProvider.get());
        CardReaderPaymentFragment_MembersInjector.injectMConfigProvider(manualEntryFragment, this.mConfigProvider.get());
        injectMPaymentController(manualEntryFragment, this.mPaymentControllerProvider.get());
    }
}
