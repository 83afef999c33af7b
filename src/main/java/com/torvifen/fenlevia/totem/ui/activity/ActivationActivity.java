/*
 * Drives device activation. It loads the stored activation and the sync state from
 * ActivationViewModel and shows the authentication step once both have arrived. After login,
 * onAuthenticated picks the next screen, and the sales-point choice leads to a summary whose
 * confirmation moves on to the first sync. The two Optional fields are the shared state: null
 * means "not yet received", an absent value means "received but none". Both gates in the class
 * wait until neither field is null.
 */
package com.torvifen.fenlevia.totem.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.torvifen.fenlevia.bl.service.entity.AccessToken;
import com.torvifen.fenlevia.bl.service.entity.Activation;
import com.torvifen.fenlevia.bl.service.entity.License;
import com.torvifen.fenlevia.bl.service.entity.SalesPoint;
import com.torvifen.fenlevia.self.commons.ui.fragment.ActivationAuthenticationFragment;
import com.torvifen.fenlevia.self.commons.ui.fragment.ActivationSalesPointFragment;
import com.torvifen.fenlevia.self.commons.ui.fragment.ActivationSummaryFragment;
import com.torvifen.fenlevia.self.commons.viewmodel.ActivationViewModel;
import com.torvifen.fenlevia.self.commons.viewmodel.factory.ViewModelFactory;
import com.torvifen.fenlevia.totem.R;

import java.util.Date;

import javax.inject.Inject;

import com.google.common.base.Optional;

public class ActivationActivity extends HiltActivationActivity implements ActivationAuthenticationFragment.AuthenticationListener
        , ActivationSalesPointFragment.SalesPointListener
        , ActivationSummaryFragment.SummaryListener
{
    /**
     * Null until a value is stored; an absent Optional is a real answer, not a pending one.
     */
    public Optional<Activation> activationResult;
    public Optional<Date> dateResult;

    @Inject ViewModelFactory mViewModelFactory;

    /**
     * Both observers share one class and differ only in the int passed in; onCreate attaches this
     * one to loadActivation() and the other one to loadSyncState().
     */
    public final ActivationStateObserver activationObserver = new ActivationStateObserver(this, 0);
    public final ActivationStateObserver dateObserver = new ActivationStateObserver(this, 1);

    public final void showAuthentication()
    {
        // The empty-container check means a repeated call, or a call after the fragment manager
        // has already restored a fragment, does not replace the step on screen.
        if (this.activationResult != null && this.dateResult != null && this.getSupportFragmentManager().findFragmentById(R.id.fragContainer) == null)
        {
            FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
            // Not added to the back stack, so authentication is the root that onDiscard returns
            // to.
            transaction.replace(R.id.fragContainer, new ActivationAuthenticationFragment(), null);
            transaction.commit();
        }
    }

    @Override
    public final void onDiscard() {
        FragmentManager fm = this.getSupportFragmentManager();
        // Popping inclusive with a null name removes every back-stack entry, which leaves only the
        // authentication fragment added by showAuthentication.
        fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public final void onSalesPointSelected(License license, SalesPoint salesPoint) {
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        int initialValue = ActivationSummaryFragment.initialValue;
        // License and sales point travel as fragment arguments under "license" and "sales_point",
        // so they survive the summary fragment being re-created.
        Bundle arguments = new Bundle();
        arguments.putParcelable("license", license);
        arguments.putParcelable("sales_point", salesPoint);
        Fragment summaryFragment = new ActivationSummaryFragment();
        summaryFragment.setArguments(arguments);
        transaction.replace(R.id.fragContainer, summaryFragment, null);
        // Kept on the back stack so that Back or onDiscard can undo the sales-point choice.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public final void onActivate() {
        Intent syncIntent = new Intent(this, FirstSyncActivity.class);
        syncIntent.addFlags(67108864);
        this.startActivity(syncIntent);
        // Finishing here keeps the user from coming back to activation once it has completed.
        this.finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_activation);
        ActivationViewModel activationViewModel = new ViewModelProvider(this, this.mViewModelFactory).get(ActivationViewModel.class);
        activationViewModel.loadActivation().observe(this, this.activationObserver);
        activationViewModel.loadSyncState().observe(this, this.dateObserver);
    }

    @Override
    public final void onAuthenticated(AccessToken token) {
        // Nothing happens while either result is still null. Example: an activation is present but
        // there is no sync date, so the third branch starts FirstSyncActivity. With both present,
        // MainActivity opens. With no activation, the sales-point list comes next.
        if (this.activationResult != null && this.dateResult != null) {
            FragmentTransaction transaction;
            if (!this.activationResult.isPresent()) {
                transaction = this.getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.fragContainer, new ActivationSalesPointFragment(), null);
                transaction.addToBackStack(null);
                transaction.commit();
            } else if (this.dateResult.isPresent()) {
                MainActivity.start(this);
                this.finish();
            } else {
                Intent syncIntent = new Intent(this, FirstSyncActivity.class);
                syncIntent.addFlags(67108864);
                this.startActivity(syncIntent);
                this.finish();
            }
        }
    }
}
