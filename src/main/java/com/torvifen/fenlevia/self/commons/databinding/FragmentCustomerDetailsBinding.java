/*
 * Gives typed access to the five named views of the customer details fragment layout, all found
 * once in bind and held as final fields. inflate builds the tree and hands its root to bind, which
 * checks each id in turn and fails on the first missing one; the binding keeps nothing else.
 */
package com.torvifen.fenlevia.self.commons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torvifen.fenlevia.self.commons.R;

/**
 * View binding of fragment_customer_details: the customer and card detail boxes and their titles.
 */
public final class FragmentCustomerDetailsBinding implements ViewBinding {
    /**
     * The LinearLayout root; getRoot exposes it with that type rather than as a plain View.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout cardDetail;

    @NonNull
    public final LinearLayout customerDetail;

    @NonNull
    public final LinearLayout fidelityTransactionDialogCustomerBox;

    @NonNull
    public final LinearLayout fidelityTransactionDialogCustomerIdentifierBox;

    @NonNull
    public final TextView txtCustomerIdentifierTitle;

    /**
     * Public but unchecked: passing views directly skips the null checks that bind performs.
     */
    public FragmentCustomerDetailsBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout cardDetail,
            @NonNull LinearLayout customerDetail,
            @NonNull LinearLayout fidelityTransactionDialogCustomerBox,
            @NonNull LinearLayout fidelityTransactionDialogCustomerIdentifierBox,
            @NonNull TextView txtCustomerIdentifierTitle) {
        this.rootView = rootView;
        this.cardDetail = cardDetail;
        this.customerDetail = customerDetail;
        this.fidelityTransactionDialogCustomerBox = fidelityTransactionDialogCustomerBox;
        this.fidelityTransactionDialogCustomerIdentifierBox = fidelityTransactionDialogCustomerIdentifierBox;
        this.txtCustomerIdentifierTitle = txtCustomerIdentifierTitle;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The layout is always inflated detached; when attachToParent is true the root is then added
     * with addView, so a null parent with true fails with NullPointerException before bind runs.
     */
    @NonNull
    public static FragmentCustomerDetailsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_customer_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view id that the layout lacks.
     */
    @NonNull
    public static FragmentCustomerDetailsBinding bind(@NonNull View rootView) {
        // Lookups run in declaration order, cardDetail first; if both cardDetail and
        // txtCustomerIdentifierTitle are missing, the message names only cardDetail.
        int id;
        id = R.id.cardDetail;
        // findChildViewById searches below rootView, and its generic result is cast to
        // LinearLayout by the assignment, so a view of another class under this id throws
        // ClassCastException.
        LinearLayout cardDetail = ViewBindings.findChildViewById(rootView, id);
        if (cardDetail == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.customerDetail;
        LinearLayout customerDetail = ViewBindings.findChildViewById(rootView, id);
        if (customerDetail == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.fidelityTransactionDialogCustomerBox;
        LinearLayout fidelityTransactionDialogCustomerBox = ViewBindings.findChildViewById(rootView, id);
        if (fidelityTransactionDialogCustomerBox == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.fidelityTransactionDialogCustomerIdentifierBox;
        LinearLayout fidelityTransactionDialogCustomerIdentifierBox = ViewBindings.findChildViewById(rootView, id);
        if (fidelityTransactionDialogCustomerIdentifierBox == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The only TextView lookup; the other four are LinearLayout containers.
        id = R.id.txtCustomerIdentifierTitle;
        TextView txtCustomerIdentifierTitle = ViewBindings.findChildViewById(rootView, id);
        if (txtCustomerIdentifierTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Casting the root to LinearLayout requires the layout's top element to be one; binding a
        // different view here fails with ClassCastException.
        return new FragmentCustomerDetailsBinding((LinearLayout) rootView, cardDetail, customerDetail, fidelityTransactionDialogCustomerBox, fidelityTransactionDialogCustomerIdentifierBox, txtCustomerIdentifierTitle);
    }
}
