/*
 * Dagger members-injection helpers for AlroVioRepository; each static method assigns one
 * dependency, the CashinfinityManager, PaymentConfigurationManager or Application, straight to a
 * field of an already built instance.
 */
package com.torvifen.fenlevia.self.commons.repository;

import android.app.Application;

import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.CashinfinityManager;
import com.torvifen.fenlevia.self.commons.manager.PaymentConfigurationManager;

import dagger.MembersInjector;

public abstract class AlroVioRepositoryInjector implements MembersInjector<AlroVioRepository> {
    public static void injectCashinfinityManager(
            AlroVioRepository instance, CashinfinityManager cashinfinityManager) {
        // CashinfinityConnector calls connect through this field, so it must be injected before
        // that function runs.
        instance.mCashinfinityManager = cashinfinityManager;
    }

    public static void injectPaymentConfigurationManager(
            AlroVioRepository instance, PaymentConfigurationManager paymentConfigurationManager) {
        instance.mPaymentConfigurationManager = paymentConfigurationManager;
    }

    public static void injectApplication(AlroVioRepository instance, Application application) {
        instance.mApplication = application;
    }
}
