/*
 * Joins the member-injection interfaces of the listed activities, including the account login
 * screen and the menu stub, into one Hilt activity component, together with the entry points Hilt
 * uses to build view model factories and fragment components, plus the scanner entry point. A
 * concrete subclass provides all of these methods, so adding an activity here means adding its
 * injector interface to the implements list. Builders for this component come through
 * ActivityComponentFactory, and getViewModelKeys supplies the keys read by the default view model
 * factory.
 */
package com.torvifen.fenlevia.totem;

import android.app.Activity;

import com.torvifen.fenlevia.self.commons.ui.activity.AccountLoginActivityInjector;

import com.torvifen.fenlevia.totem.ui.activity.ActivationActivityInjector;
import com.torvifen.fenlevia.totem.ui.activity.FirstSyncActivityInjector;
import com.torvifen.fenlevia.totem.ui.activity.MainActivityInjector;
import com.torvifen.fenlevia.totem.ui.activity.MenuActivityInjector;
import com.torvifen.fenlevia.totem.ui.activity.MenuActivityStubInjector;
import com.torvifen.fenlevia.totem.ui.activity.OrderReviewActivityInjector;
import com.torvifen.fenlevia.totem.ui.activity.OrderSummaryActivityInjector;
import com.torvifen.fenlevia.totem.ui.activity.PaymentActivityInjector;
import com.torvifen.fenlevia.totem.ui.activity.SettingsActivityInjector;
import com.torvifen.fenlevia.totem.ui.activity.SplashActivityInjector;
import com.torvifen.fenlevia.totem.ui.activity.TotemModeActivityComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import java.util.Map;

import scanner.ScannerEntryPoint;

/**
 * Component di base delle activity, che raccoglie le injezioni delle singole activity
 * e gli entry point necessari a Hilt.
 */
public abstract class BaseComponent implements ActivationActivityInjector, FirstSyncActivityInjector,
        MainActivityInjector, MenuActivityInjector, OrderReviewActivityInjector,
        OrderSummaryActivityInjector, PaymentActivityInjector, MenuActivityStubInjector,
        SettingsActivityInjector, SplashActivityInjector, TotemModeActivityComponent, AccountLoginActivityInjector, dagger.hilt.android.components.ActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, ScannerEntryPoint, dagger.hilt.internal.GeneratedComponent {

    /**
     * Inner interface che estende {@link dagger.hilt.android.internal.builders.ActivityComponentBuilder}, il quale attraverso il metodo
     * {@link dagger.hilt.android.internal.builders.ActivityComponentBuilder#activity(Activity)} permette la creazione di un component ad un livello inferiore relativo all'{@link Activity}.
     */
    public interface ActivityComponentFactory extends dagger.hilt.android.internal.builders.ActivityComponentBuilder{

        /**
         * Receives the Activity the new component is bound to and returns the builder, so the call
         * can be chained with build; Hilt needs this instance set before build is called.
         */
        @Override
        dagger.hilt.android.internal.builders.ActivityComponentBuilder activity(Activity activity);
    }

    /**
     * Redeclared as abstract to fix the return type to a map from ViewModel class to a Boolean
     * flag; the concrete component supplies it, and the activity's default view model factory uses
     * its keys to decide which ViewModel classes Hilt creates.
     */
    @Override
    public abstract Map<Class<?>, Boolean> getViewModelKeys();

}
