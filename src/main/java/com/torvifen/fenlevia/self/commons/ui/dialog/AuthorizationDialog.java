/*
 * Dialog that makes an operator pick a user and enter that user's password before the caller
 * continues. The view model supplies users and operators to two observers. selectUser fills the
 * spinner and preselects selectedUser. The authorize button checks the password, saves the
 * operator and notifies the listener with this dialog's tag.
 */
package com.torvifen.fenlevia.self.commons.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.lifecycle.ViewModelProvider;

import app.adapters.UserSpinnerAdapter;
import app.res.ResourceIds2;
import app.res.ResourceIds;
import app.res.StringResources;

import com.torvifen.fenlevia.bl.managment.entity.User;
import com.torvifen.fenlevia.self.commons.viewmodel.AuthorizationViewModel;
import com.torvifen.fenlevia.self.commons.viewmodel.factory.ViewModelFactory;

import com.google.common.collect.Iterables;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;

import javax.inject.Inject;

public class AuthorizationDialog extends HiltAuthorizationDialog implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    public static final int REQUEST_CODE = 0;

    @Inject
    ViewModelFactory mViewModelFactory;
    public UserSpinnerAdapter userAdapter;
    public AuthorizationViewModel viewModel;
    public AuthorizationDialogListener listener;

    public Spinner userSpinner;
    public EditText passwordField;

    public List<User> users;
    public User selectedUser;

    public interface AuthorizationDialogListener {

        void onAuthorized(final String tag);
    }

    public final AuthorizationDialogObserver userObserver = new AuthorizationDialogObserver(this, 0);
    public final AuthorizationDialogObserver authObserver = new AuthorizationDialogObserver(this, 1);

    public final void selectUser() {
        // Does nothing until the user list has arrived. The list is then handed to the adapter and
        // the spinner is redrawn.
        if (this.users != null) {
            this.userAdapter.users = this.users;
            this.userAdapter.notifyDataSetChanged();
            // With no selectedUser the search is skipped. Otherwise Iterables.indexOf returns the
            // first user EntityIdMatchPredicate accepts, or -1, which leaves the spinner selection
            // unchanged.
            final int position = this.selectedUser == null ? -1 : Iterables.indexOf(this.users, new EntityIdMatchPredicate(this, 0));
            if (position != -1) {
                this.userSpinner.setSelection(position);
            }
        }
    }

    @Override
    public final void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // onActivityCreated runs after onCreateView, so the spinner and adapter already exist when
        // data arrives.
        this.viewModel.loadUsers().observe(this, this.userObserver);
        this.viewModel.loadOperators().observe(this, this.authObserver);
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);

        // The parent fragment takes priority over the activity. If neither implements the
        // interface, listener remains null.
        if (getParentFragment() instanceof AuthorizationDialogListener) {
            this.listener = (AuthorizationDialogListener) getParentFragment();
        } else if (context instanceof AuthorizationDialogListener) {
            this.listener = (AuthorizationDialogListener) context;
        }
    }

    @Override
    public final void onClick(final View v) {
        final int id = v.getId();
        if (ResourceIds.btnAuthorize == id) {
            final String password = this.passwordField.getText().toString();
            // The user is read from the spinner's current selection, so the adapter must hold at
            // least one user when the button is pressed.
            final User user = (User) this.userSpinner.getSelectedItem();
            final String storedPassword = user.getPassword();
            // MessageDigest.isEqual compares the full UTF-8 bytes of the typed and stored
            // passwords rather than stopping at the first difference.
            final boolean matches = storedPassword != null
                    && MessageDigest.isEqual(password.getBytes(StandardCharsets.UTF_8), storedPassword.getBytes(StandardCharsets.UTF_8));
            // A user with no stored password is accepted only when the field is empty. Stored null
            // with typed "" passes; stored null with typed "x" fails and shows the error.
            if (matches || (password.isEmpty() && storedPassword == null)) {
                this.viewModel.saveOperator(user);
                // Passing getTag lets a listener that opens several of these dialogs tell which
                // one was authorized.
                this.listener.onAuthorized(getTag());
                dismiss();
            } else {
                this.passwordField.setError(getString(StringResources.invalid_password));
            }
        } else if (ResourceIds.btnClose == id) {
            dismiss();
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.viewModel = new ViewModelProvider(this, this.mViewModelFactory).get(AuthorizationViewModel.class);
        this.userAdapter = new UserSpinnerAdapter();
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(ResourceIds2.dialog_authorization, container, false);
        this.userSpinner = view.findViewById(ResourceIds.spiUser);
        // Attaches the adapter created in onCreate, so selectUser's later updates reach the
        // visible spinner.
        this.userSpinner.setAdapter(this.userAdapter);
        this.userSpinner.setOnItemSelectedListener(this);
        this.passwordField = view.findViewById(ResourceIds.edtPassword);
        view.findViewById(ResourceIds.btnAuthorize).setOnClickListener(this);
        view.findViewById(ResourceIds.btnClose).setOnClickListener(this);
        return view;
    }

    /**
     * Selection changes are not tracked here; onClick reads the spinner's current item when it
     * needs one.
     */
    @Override
    public final void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
    }

    @Override
    public final void onNothingSelected(final AdapterView<?> parent) {
    }
}
