/*
 * Shows the self-service menu. onCreate gets MenuViewModel, observes its retail-mode LiveData with
 * menuObserver and wires the promo button. The activity also hosts the order, footer and
 * authorization-dialog callbacks: Back opens the order review, a long press on settings asks for
 * authorization, and an authorization tagged "authorize_settings" opens SettingsActivity.
 */
package com.torvifen.fenlevia.totem.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torvifen.fenlevia.self.commons.ui.dialog.AuthorizationDialog;
import com.torvifen.fenlevia.self.commons.ui.fragment.BaseOrderFragment;
import com.torvifen.fenlevia.self.commons.viewmodel.MenuViewModel;
import com.torvifen.fenlevia.self.commons.viewmodel.factory.ViewModelFactory;
import com.torvifen.fenlevia.totem.R;
import com.torvifen.fenlevia.totem.ui.fragment.FooterFragment;

import app.observers.ObserverDispatcher;

import javax.inject.Inject;

public class MenuActivity extends HiltMenuActivity implements BaseOrderFragment.Host, FooterFragment.FooterFragmentListener, AuthorizationDialog.AuthorizationDialogListener
{
    public static final int INITIAL_STATE;

    public MenuViewModel viewModel;
    @Inject ViewModelFactory mViewModelFactory;

    public final ObserverDispatcher menuObserver = new ObserverDispatcher(this, 6);

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        // Set before super.onCreate so it is already true while the base class runs its own
        // creation steps.
        localeChanged = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);

        ViewModelProvider viewModelProvider = new ViewModelProvider(this, this.mViewModelFactory);
        MenuViewModel menuViewModel = viewModelProvider.get(MenuViewModel.class);
        this.viewModel = menuViewModel;

        menuViewModel.loadTotemRetailMode().observe(this, menuObserver);
        viewModel.initAlroVio();

        FloatingActionButton fabPromo = (FloatingActionButton)this.findViewById(R.id.fabPromo);
        fabPromo.setOnClickListener(new com.google.android.material.textfield.b_2(this, 6));
    }

    // Starts MainActivity with MenuActivity on top of it
    public static void startMainActivity(Activity activity)
    {
        Intent orderIntent = new Intent(activity, MainActivity.class);
        orderIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Intent menuIntent = new Intent(activity, MenuActivity.class);
        menuIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Order matters: the last intent ends up on top, so MenuActivity is shown and Back from it
        // reaches MainActivity.
        Intent[] intents = new Intent[]{orderIntent, menuIntent};
        activity.startActivities(intents);
    }

    @Override
    public final void showCardInfo(String s) {
         MenuViewModel model = this.viewModel;

        // Keep only printable ASCII characters
        model.selectedCategoryId.setValue(s.replaceAll("[^\\x20-\\x7E]", ""));
    }

    @Override
    public final void onBackRequested() {
        Intent reviewIntent = new Intent(this, OrderReviewActivity.class);
        // This activity is not finished, so leaving the review returns to the menu.
        this.startActivity(reviewIntent);
    }

    @Override
    public final void onSettingsLongClick() {
        AuthorizationDialog dialog = new AuthorizationDialog();
        // onAuthorized checks for this tag, so the two strings must stay equal.
        dialog.show(this.getSupportFragmentManager(), "authorize_settings");
    }

    @Override
    public final void onAuthorized(String tag) {
        if ("authorize_settings".equals(tag)) {
            Intent settingsIntent = new Intent(this, SettingsActivity.class);
            this.startActivity(settingsIntent);
        }

    }

    static {
        INITIAL_STATE = 0;
    }
}
