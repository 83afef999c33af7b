/*
 * Settings screen with a RecyclerView menu, a fragment container, and the activation details and
 * app version. The menu comes from one of two string arrays, depending on whether the current
 * operator is an administrator. Picking an item calls onItemSelected, which highlights the item
 * and swaps the matching fragment into the container. The selected position is saved and restored
 * across re-creation, and attachBaseContext applies the locale from LocaleProvider before anything
 * else reads resources.
 */
package com.torvifen.fenlevia.totem.ui.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.SettingsMenuAdapter;

import com.torvifen.fenlevia.bl.service.entity.Activation;
import com.torvifen.fenlevia.bl.service.entity.Device;
import com.torvifen.fenlevia.manager.ActivationManager;
import com.torvifen.fenlevia.self.commons.manager.OperatorManager;
import com.torvifen.fenlevia.self.commons.ui.fragment.SettingsLayoutFragment;
import com.torvifen.fenlevia.self.commons.ui.fragment.SettingsSynchFragment;
import com.torvifen.fenlevia.storage.StorageHandle;
import com.torvifen.fenlevia.totem.R;
import com.torvifen.fenlevia.totem.ui.fragment.SettingsCategoriesFragment;
import com.torvifen.fenlevia.totem.ui.fragment.SettingsDocumentsFragment;
import com.torvifen.fenlevia.totem.ui.fragment.SettingsFidelityFragment;
import com.torvifen.fenlevia.totem.ui.fragment.SettingsPaymentsFragment;
import com.torvifen.fenlevia.totem.ui.fragment.SettingsPlaceholderFragment;
import com.torvifen.fenlevia.totem.ui.fragment.SettingsPrintersFragment;
import com.torvifen.fenlevia.totem.ui.fragment.SettingsReconciliationFragment;
import com.torvifen.fenlevia.totem.ui.fragment.SettingsSalesModeFragment;
import com.torvifen.fenlevia.totem.ui.fragment.SettingsWorkstationsFragment;

import app.helpers.LicenseUtils;

import locale.LocaleProvider;

import javax.inject.Inject;

import service.ServiceException;

public class SettingsActivity extends HiltSettingsActivity implements View.OnClickListener, SettingsMenuAdapter.SelectionListener {

    /**
     * Queried both in onCreate and on every selection; a ServiceException from it is treated as
     * "not an administrator".
     */
    @Inject OperatorManager mOperatorManager;

    /**
     * Holds the highlighted position, which onSaveInstanceState saves and onCreate restores.
     */
    public SettingsMenuAdapter menuAdapter;

    @Override
    public final void onCreate( Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        this.setContentView(R.layout.activity_settings);
        SettingsMenuAdapter adapter;
        (adapter = new SettingsMenuAdapter()).forwarder = new SettingsMenuAdapter.SelectionForwarder(adapter);
        // With this activity as the listener, a tapped row ends up in onItemSelected.
        adapter.listener = this;
        this.menuAdapter = adapter;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        RecyclerView rv = (RecyclerView)this.findViewById(R.id.recyclerView);
        rv.setHasFixedSize(true);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(this.menuAdapter);
        this.findViewById(R.id.btnBack).setOnClickListener(this);


        // Only the highlight is restored here; no fragment is re-created, so the container keeps
        // whatever the fragment manager itself restores.
        if (savedInstanceState != null && savedInstanceState.containsKey("selected_item")) {
            SettingsMenuAdapter acAdapt = this.menuAdapter;
            int menuItemSelected = savedInstanceState.getInt("selected_item");
            acAdapt.selectedPosition = menuItemSelected;
            acAdapt.notifyDataSetChanged();
        }

        try {
            // Both arrays must list their entries in the order that the switch in onItemSelected
            // expects, because positions map straight to fragments. If the user cannot be read,
            // the plain menu is shown.
            if ( mOperatorManager.getCurrentUser().getAdministrator()) {
                String[] adminMenu = this.getResources().getStringArray(R.array.settings_menu_admin);
                adapter.setItems(adminMenu);
            } else {
                String[] officeMenu = this.getResources().getStringArray(R.array.settings_menu);
                adapter.setItems(officeMenu);
            }
        } catch (ServiceException exception) {
            String[] normalMenu = this.getResources().getStringArray(R.array.settings_menu);
            adapter.setItems(normalMenu);
        }

        Activation activation = ActivationManager.getInstance().getActivation();
        TextView txtAccountCode = (TextView)this.findViewById(R.id.txtAccountCode);
        TextView txtSalesPoint = (TextView)this.findViewById(R.id.txtSalesPoint);
        TextView txtVersion = (TextView)this.findViewById(R.id.txtVersion);
        TextView txtDeviceID = (TextView)this.findViewById(R.id.txtDeviceID);
        // Shown in place of the version when the package lookup below throws.
        String versionName = "N.A.";

        try {
            versionName = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (Exception ignored) {}

        // The device lookup runs even when the activation is null; the three text lines below
        // depend on both results.
        Device ad = LicenseUtils.findActiveDevice(activation, StorageHandle.getInstance().context);
        txtVersion.setText(String.format("%s %s", this.getString(R.string.version), versionName));

        // Account, sales point and device lines appear only when both an activation and an active
        // device exist. Otherwise they are set to GONE so they take no space.
        if (activation != null && ad != null) {
            txtAccountCode.setVisibility(View.VISIBLE);
            txtSalesPoint.setVisibility(View.VISIBLE);
            txtDeviceID.setVisibility(View.VISIBLE);
            // Example: a sales point id of 42 renders as the label followed by ": 42". A missing
            // id or account leaves an empty value after the colon.
            String salesPointID = activation.getSalesPointId() != null ? activation.getSalesPointId().toString() : "";

            String accountCode = "";
            if (activation.getAccount() != null) {
                accountCode = activation.getAccount().getCode();
            }

            txtAccountCode.setText(String.format("%s: %s", this.getString(R.string.activation_login_usercode), accountCode));
            txtSalesPoint.setText(String.format("%s: %s", this.getString(R.string.sales_point_id), salesPointID));
            txtDeviceID.setText(String.format("%s %s", this.getString(R.string.device_id), ad.getId()));
        } else {
            txtAccountCode.setVisibility(View.GONE);
            txtSalesPoint.setVisibility(View.GONE);
            txtDeviceID.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick( View v) {
        int btBackID = R.id.btnBack;
        // Only the back button is registered with this listener in onCreate; the id check keeps
        // any other view from closing the screen.
        if (btBackID == v.getId())
            finish();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same key that onCreate reads; if the two ever differ, the highlight is lost on
        // re-creation.
        outState.putInt("selected_item", this.menuAdapter.selectedPosition);
    }

    @Override
    public final void onItemSelected(int position) {
        // Read again on each tap rather than cached, and false when the user cannot be loaded.
        boolean isAdministrator = false;

        try {
            isAdministrator = mOperatorManager.getCurrentUser().getAdministrator();
        } catch (ServiceException ignored) {}

        SettingsMenuAdapter adapter = this.menuAdapter;
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
        FragmentManager fragmentManager = this.getSupportFragmentManager();

        FragmentTransaction transaction;
        // Position 0 is the only one that depends on the role: administrators get
        // SettingsLayoutFragment with totemMode set, everyone else gets reconciliation, which is
        // also position 7. Positions outside 0–10 only move the highlight. No transaction goes on
        // the back stack, so Back leaves the activity instead of stepping through earlier panels.
        switch(position) {
            case 0:
                if (isAdministrator) {
                    transaction = fragmentManager.beginTransaction();
                    SettingsLayoutFragment layoutFragment;
                    (layoutFragment = new SettingsLayoutFragment()).totemMode = true;
                    transaction.replace(R.id.fragContainer, layoutFragment, null);
                    transaction.commit();
                } else {
                    transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.fragContainer, new SettingsReconciliationFragment(), null);
                    transaction.commit();
                }
                break;
            case 1:
                transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.fragContainer, new SettingsSynchFragment(), null);
                transaction.commit();
                break;
            case 2:
                transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.fragContainer, new SettingsPrintersFragment(), null);
                transaction.commit();
                break;
            case 3:
                transaction = fragmentManager.beginTransaction();
                SettingsPaymentsFragment paymentsFragment = new SettingsPaymentsFragment();
                transaction.replace(R.id.fragContainer, paymentsFragment, null);
                transaction.commit();
                break;
            case 4:
                transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.fragContainer, new SettingsWorkstationsFragment(), null);
                transaction.commit();
                break;
            case 5:
                transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.fragContainer, new SettingsDocumentsFragment(), null);
                transaction.commit();
                break;
            case 6:
                transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.fragContainer, new SettingsSalesModeFragment(), null);
                transaction.commit();

                break;
            case 7:
                transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.fragContainer, new SettingsReconciliationFragment(), null);
                transaction.commit();
                break;
            case 8:
                transaction = fragmentManager.beginTransaction();
                SettingsPlaceholderFragment placeholderFragment = new SettingsPlaceholderFragment();
                transaction.replace(R.id.fragContainer, placeholderFragment, null);
                transaction.commit();
                break;
            case 9:
                transaction = fragmentManager.beginTransaction();
                SettingsCategoriesFragment categoriesFragment = new SettingsCategoriesFragment();
                transaction.replace(R.id.fragContainer, categoriesFragment, null);
                transaction.commit();
                break;
            case 10:
                transaction = fragmentManager.beginTransaction();
                SettingsFidelityFragment fidelityFragment = new SettingsFidelityFragment();
                transaction.replace(R.id.fragContainer, fidelityFragment, null);
                transaction.commit();
                break;
        }

    }

    @Override
    public final void attachBaseContext( final Context base) {

        // The override configuration applies to this activity's own resources.
        // applyOverrideConfiguration must run before any resources are read, which is why it comes
        // before super.attachBaseContext.
        Configuration configuration = new Configuration();
        configuration.setLocale(LocaleProvider.getLocale());

        this.applyOverrideConfiguration(configuration);
        Configuration localeConfiguration = new Configuration();
        localeConfiguration.setLocale(LocaleProvider.getLocale());
        // The base context is rebuilt with the same locale, so resources reached through either
        // the activity or its base resolve in LocaleProvider's locale.
        Context newBase = base.createConfigurationContext(localeConfiguration);
        super.attachBaseContext(newBase);
    }
}
