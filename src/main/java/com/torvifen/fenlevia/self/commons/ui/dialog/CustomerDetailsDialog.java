/*
 * Builds the dialog from a customer and a currency stored in its arguments, shows them through a
 * child CustomerDetailsFragment, and finds its listener on attach. Both buttons are wired through
 * DialogButtonClickListener with the dialog itself, so their handling goes through this instance
 * and its listener.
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

/**
 * Shows the details of the order's customer; one button closes the dialog, the other tells the
 * host to drop the customer from the order.
 */
public class CustomerDetailsDialog extends ThemedDialog {
    public static final Companion Companion = new Companion();

    public CustomerDetailsDialogListener listener;

    public static CustomerDetailsDialog newInstance(Customer customer, String currency) {
        return Companion.newInstance(customer, currency);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The parent fragment is preferred over the host activity; when neither implements the
        // interface, the listener stays null.
        if (getParentFragment() instanceof CustomerDetailsDialogListener) {
            listener = (CustomerDetailsDialogListener) getParentFragment();
        } else if (context instanceof CustomerDetailsDialogListener) {
            listener = (CustomerDetailsDialogListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_customer_details, container, false);
        view.findViewById(R.id.btnClose).setOnClickListener(new DialogButtonClickListener(this, 0));
        view.findViewById(R.id.btnRemove).setOnClickListener(new DialogButtonClickListener(this, 1));
        // On recreation the child fragment manager restores the details fragment itself, so the
        // fragment is added only on a fresh start.
        if (savedInstanceState == null) {
            CustomerDetailsFragment details = new CustomerDetailsFragment();
            // The child gets the same bundle, so it reads the customer and currency under the same
            // keys.
            details.setArguments(requireArguments());
            getChildFragmentManager().beginTransaction().replace(R.id.fragContainer, details).commit();
        }
        return view;
    }

    public static final class Companion {
        /**
         * Values go through arguments rather than fields so that they outlive recreation;
         * putParcelable needs the customer to be Parcelable.
         */
        public final CustomerDetailsDialog newInstance(Customer customer, String currency) {
            CustomerDetailsDialog dialog = new CustomerDetailsDialog();
            Bundle arguments = new Bundle();
            arguments.putParcelable(CustomerDetailsFragment.ARGS_CUSTOMER, customer);
            arguments.putString(CustomerDetailsFragment.ARGS_CURRENCY, currency);
            dialog.setArguments(arguments);
            return dialog;
        }
    }

    public interface CustomerDetailsDialogListener {
        void onDialogDismissed();
    }
}
