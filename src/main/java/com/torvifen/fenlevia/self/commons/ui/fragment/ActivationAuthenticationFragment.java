/*
 * Collects a user code and password for activation. onCreate obtains an ActivationViewModel scoped
 * to this fragment, and onCreateView binds the two fields and the login button. onActivityCreated
 * then registers two observers of the same class, told apart by kind, on the view model's
 * credentials and activation LiveData. Tapping login writes the typed credentials into the view
 * model and swaps the form for a loading view. The host learns of results through
 * AuthenticationListener, which it receives only if the host context implements it.
 */
package com.torvifen.fenlevia.self.commons.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.torvifen.fenlevia.bl.service.entity.AccessToken;
import com.torvifen.fenlevia.bl.service.entity.Activation;
import com.torvifen.fenlevia.bl.service.entity.impl.CredentialsImpl;
import com.torvifen.fenlevia.self.commons.R;
import com.torvifen.fenlevia.self.commons.viewmodel.ActivationViewModel;
import com.torvifen.fenlevia.self.commons.viewmodel.factory.ViewModelFactory;

import javax.inject.Inject;
import com.google.common.base.Optional;

@SuppressWarnings("WeakerAccess")
public class ActivationAuthenticationFragment extends HiltAuthenticationBaseFragment implements View.OnClickListener {

    /**
     * Kind code given to authObserver; stateObserver uses 1.
     */
    public static final int initialValue = 0x0;

    public final ActivationAuthenticationObserver authObserver = new ActivationAuthenticationObserver(this, initialValue);
    public final ActivationAuthenticationObserver stateObserver = new ActivationAuthenticationObserver(this, 0x1);

    public AuthenticationListener listener;

    public EditText usercodeField;
    public EditText passwordField;
    public View contentView;
    public View loadingView;

    @Inject
    ViewModelFactory mViewModelFactory;
    public ActivationViewModel viewModel;

    public Optional<Activation> activationResult;

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both observations are tied to the view lifecycle, so they stop when the fragment's view
        // is destroyed.
        viewModel.credentialsLiveData.observe(getViewLifecycleOwner(), stateObserver);
        viewModel.loadActivation().observe(getViewLifecycleOwner(), authObserver);
    }



    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // When the host does not implement AuthenticationListener, listener stays null.
        if (context instanceof AuthenticationListener) {
            listener = (AuthenticationListener) context;
        }
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.btnLogin) {
            String usercode = usercodeField.getText().toString();
            String password = passwordField.getText().toString();
            CredentialsImpl credentials = new CredentialsImpl(usercode, password);
            // Empty fields are passed on as empty strings; they are not rejected here.
            viewModel.credentials.setValue(credentials);
            contentView.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mViewModelFactory must already be injected by this point; the provider returns the same
        // ActivationViewModel for this fragment across configuration changes.
        viewModel = new ViewModelProvider(this, mViewModelFactory).get(ActivationViewModel.class);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View fragmentView = inflater.inflate(R.layout.fragment_activation_authentication, container, false);
        contentView = fragmentView.findViewById(R.id.content);
        loadingView = fragmentView.findViewById(R.id.loading);
        usercodeField = (EditText) fragmentView.findViewById(R.id.edtUsercode);
        passwordField = (EditText) fragmentView.findViewById(R.id.edtPassword);
        fragmentView.findViewById(R.id.btnLogin).setOnClickListener(this);
        return fragmentView;
    }

    public interface AuthenticationListener {

        void onAuthenticated(AccessToken accessToken);
    }
}
