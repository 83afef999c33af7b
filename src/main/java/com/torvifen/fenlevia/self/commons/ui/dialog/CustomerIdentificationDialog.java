/*
 * Displays a fidelity customer from its arguments through a child CustomerDetailsFragment and
 * offers confirm and close buttons. The listener is looked up on attach, first in the parent
 * fragment and then in the activity. The confirm click goes through ClickDispatcher with the
 * dialog and the customer read back from the arguments.
 */
package com.torvifen.fenlevia.self.commons.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torvifen.fenlevia.bl.customer.entity.Customer;
import com.torvifen.fenlevia.self.commons.R;
import com.torvifen.fenlevia.self.commons.ui.fragment.CustomerDetailsFragment;

import app.ui.ClickDispatcher;

/**
 * Shows the customer found by a fidelity lookup; confirming hands the customer to the listener.
 */
public class CustomerIdentificationDialog extends HiltFidelityIdentificationDialog {
    public static final Companion Companion = new Companion();

    public IdentificationListener listener;

    public static CustomerIdentificationDialog newInstance(Customer customer, String currency) {
        return Companion.newInstance(customer, currency);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is left null when neither the parent nor the activity implements
        // IdentificationListener.
        if (getParentFragment() instanceof IdentificationListener) {
            listener = (IdentificationListener) getParentFragment();
        } else if (context instanceof IdentificationListener) {
            listener = (IdentificationListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_customer_identification, container, false);
        // Read back from the arguments, so the click keeps the same customer after recreation; it
        // is null when the argument is absent.
        Customer customer = requireArguments().getParcelable(CustomerDetailsFragment.ARGS_CUSTOMER);
        view.findViewById(R.id.btnConfirm).setOnClickListener(new ClickDispatcher(this, 3, customer));
        // Closing only dismisses the dialog; nothing is reported to the listener.
        view.findViewById(R.id.btnClose).setOnClickListener(v -> dismiss());
        // Skipped after recreation, when the restored child fragment is already in the container.
        if (savedInstanceState == null) {
            CustomerDetailsFragment details = new CustomerDetailsFragment();
            details.setArguments(requireArguments());
            getChildFragmentManager().beginTransaction().replace(R.id.fragContainer, details).commit();
        }
        return view;
    }

    public static final class Companion {
        public final CustomerIdentificationDialog newInstance(Customer customer, String currency) {
            // Uses the same keys as CustomerDetailsDialog, since both feed
            // CustomerDetailsFragment.
            CustomerIdentificationDialog dialog = new CustomerIdentificationDialog();
            Bundle arguments = new Bundle();
            arguments.putParcelable(CustomerDetailsFragment.ARGS_CUSTOMER, customer);
            arguments.putString(CustomerDetailsFragment.ARGS_CURRENCY, currency);
            dialog.setArguments(arguments);
            return dialog;
        }
    }

    public interface IdentificationListener {
        void onCustomerIdentified(Customer customer);
    }
}
