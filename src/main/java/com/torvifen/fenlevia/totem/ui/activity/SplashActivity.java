/*
 * Gathers three results from SplashViewModel, each through its own SplashStateObserver that writes
 * a field and calls showNext. A field still null means its feed has not reported yet; an absent
 * Optional means it reported nothing. showNext acts only once all three are non-null and the
 * activity is not finishing, then starts exactly one screen and finishes.
 */
package com.torvifen.fenlevia.totem.ui.activity;

import android.accounts.Account;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.google.common.base.Optional;
import com.torvifen.fenlevia.bl.service.entity.Activation;
import com.torvifen.fenlevia.self.commons.viewmodel.SplashViewModel;
import com.torvifen.fenlevia.self.commons.viewmodel.factory.ViewModelFactory;

import java.util.Date;

import javax.inject.Inject;

/**
 * Launcher: waits for the stored account, the activation and the sync state, then hands on to
 * ActivationActivity (no account or no activation), FirstSyncActivity (never synced) or the home
 * screen.
 */
public class SplashActivity extends HiltSplashActivity {
    public Optional<Account> accountResult;
    public Optional<Activation> activationResult;
    public Optional<Date> dateResult;

    /**
     * Must be set before onCreate builds the view model; SplashActivityMembersInjector assigns it.
     */
    @Inject ViewModelFactory mViewModelFactory;

    public final SplashStateObserver accountObserver = new SplashStateObserver(this, 0);
    public final SplashStateObserver activationObserver = new SplashStateObserver(this, 1);
    public final SplashStateObserver dateObserver = new SplashStateObserver(this, 2);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A ViewModelProvider scoped to this activity returns the same SplashViewModel after a
        // configuration change.
        SplashViewModel splashViewModel = new ViewModelProvider(this, mViewModelFactory).get(SplashViewModel.class);
        // The activity is the lifecycle owner, so emissions reach the observers only while it is
        // started, and they stop once it is destroyed.
        splashViewModel.loadAccount().observe(this, accountObserver);
        splashViewModel.loadActivation().observe(this, activationObserver);
        splashViewModel.loadClientStatus().observe(this, dateObserver);
    }

    /**
     * Runs once all three results are known; the activity finishes, so later emissions find it
     * finishing and do nothing.
     */
    public final void showNext() {
        if (accountResult == null || activationResult == null || dateResult == null || isFinishing()) {
            return;
        }
        // Account and activation are checked before the sync date, e.g. account present,
        // activation absent and a date present still leads to ActivationActivity.
        if (!accountResult.isPresent() || !activationResult.isPresent()) {
            Intent activationIntent = new Intent(this, ActivationActivity.class);
            activationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(activationIntent);
        } else if (!dateResult.isPresent()) {
            Intent syncIntent = new Intent(this, FirstSyncActivity.class);
            syncIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(syncIntent);
        } else {
            MainActivity.start(this);
        }
        finish();
    }
}
