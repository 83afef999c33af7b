package com.torvifen.fenlevia.totem;

import android.app.Activity;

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

import injection.ActivityInjector;

import java.util.Set;

import scanner.ScannerEntryPoint;

/**
 * Component di base delle activity, che raccoglie le injezioni delle singole activity
 * e gli entry point necessari a Hilt.
 */
public abstract class BaseComponent implements ActivityInjector, ActivationActivityInjector, FirstSyncActivityInjector,
        MainActivityInjector, MenuActivityInjector, OrderReviewActivityInjector,
        OrderSummaryActivityInjector, PaymentActivityInjector, MenuActivityStubInjector,
        SettingsActivityInjector, SplashActivityInjector, TotemModeActivityComponent, fi.a_2,
        DefaultViewModelFactories.a_2, ii.c_2, dagger.hilt.android.internal.managers.f_2.a_2, ScannerEntryPoint{

    /**
     * Inner interface che estende {@link hi.a_2}, il quale attraverso il metodo
     * {@link hi.a_2#a(Activity)} permette la creazione di un component ad un livello inferiore relativo all'{@link Activity}.
     */
    public interface ActivityComponentFactory extends hi.a_2{

        /**
         * This narrows the factory method declared by the parent interface so that it creates the
         * component for a single Activity.
         */
        @Override
        hi.a_2 a(Activity activity);
    }

    /**
     * The implementation of this method is left to the generated component.
     */
    @Override
    public abstract Set b();

}
