/*
 * Shows the chosen sales point and license before activation and lets the user confirm or discard.
 * onCreate reads the License and SalesPoint from the arguments and gets a fragment-scoped
 * ActivationViewModel, and onCreateView fills the summary text views from them. The activate
 * button starts viewModel.activate and shows the loading view, while the discard button goes
 * straight to the host's SummaryListener.
 */
package com.torvifen.fenlevia.self.commons.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.torvifen.fenlevia.bl.service.entity.License;
import com.torvifen.fenlevia.bl.service.entity.SalesPoint;
import com.torvifen.fenlevia.self.commons.R;
import com.torvifen.fenlevia.self.commons.viewmodel.ActivationViewModel;
import com.torvifen.fenlevia.self.commons.viewmodel.factory.ViewModelFactory;

import java.text.DateFormat;
import java.util.Date;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import app.helpers.AddressFormatter;
import app.helpers.LicenseUtils;
import app.observers.ObserverDispatcher;

@SuppressWarnings("WeakerAccess")
public class ActivationSummaryFragment extends HiltSummaryBaseFragment implements View.OnClickListener {

    public static final int initialValue = 0x0;

    public final ObserverDispatcher activationObserver = new ObserverDispatcher(this, 4);

    /**
     * Set only when the host context implements SummaryListener; the discard button needs it to be
     * non-null.
     */
    public SummaryListener listener;

    public ActivationViewModel viewModel;
    public View contentView;
    public View loadingView;

    @Inject
    ViewModelFactory mViewModelFactory;
    public License license;
    public SalesPoint salesPoint;

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);

        if (context instanceof SummaryListener) {
            listener = (SummaryListener) context;
        }
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.btnActive) {
            // Observed with the fragment itself as lifecycle owner, so the observation outlives
            // the view; each tap calls activate and observes whatever it returns.
            viewModel.activate(license, salesPoint).observe(this, activationObserver);
            contentView.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.btnDiscard) {
            listener.onDiscard();
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requireArguments throws if no arguments bundle was set, and an absent key yields null;
        // onCreateView reads salesPoint without a null check, so callers must supply both
        // parcelables under these keys.
        license = (License) requireArguments().getParcelable("license");
        salesPoint = (SalesPoint) requireArguments().getParcelable("sales_point");
        viewModel = new ViewModelProvider(this, mViewModelFactory).get(ActivationViewModel.class);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View fragmentView = inflater.inflate(R.layout.fragment_activation_summary, container, false);

        contentView = fragmentView.findViewById(R.id.content);
        loadingView = fragmentView.findViewById(R.id.loading);
        TextView salesPointName = (TextView) fragmentView.findViewById(R.id.txtSalesPointName);
        TextView salesPointAddress = (TextView) fragmentView.findViewById(R.id.txtSalesPointAddress);
        TextView licenseType = (TextView) fragmentView.findViewById(R.id.txtLicenseType);
        TextView licenseExpirationDate = (TextView) fragmentView.findViewById(R.id.txtLicenseExpirationDate);

        String salesPointNameText = salesPoint.getName();
        // A null name shows as empty, and longer names are cut to 30 characters, so a 45-character
        // name shows only its first 30.
        salesPointNameText = StringUtils.truncate(salesPointNameText != null ? salesPointNameText : "", 30);
        salesPointName.setText(salesPointNameText);
        salesPointAddress.setText(AddressFormatter.formatAddress(salesPoint));
        String licenseTypeText = salesPoint.getName();
        licenseTypeText = StringUtils.truncate(licenseTypeText != null ? licenseTypeText : "", 30);
        licenseType.setText(licenseTypeText);
        // This may be null, in which case the expiration text keeps whatever the layout gives it.
        Date expirationDate = LicenseUtils.latestActivationEndDate(license);

        if (expirationDate != null) {
            // Formatted at medium length in the device's default locale.
            licenseExpirationDate.setText(DateFormat.getDateInstance(DateFormat.MEDIUM).format(expirationDate));
        }

        fragmentView.findViewById(R.id.btnActive).setOnClickListener(this);
        fragmentView.findViewById(R.id.btnDiscard).setOnClickListener(this);

        return fragmentView;
    }

    public interface SummaryListener {

        void onDiscard();

        void onActivate();
    }
}
