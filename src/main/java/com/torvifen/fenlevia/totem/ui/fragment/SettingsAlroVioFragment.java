/*
 * Edits one payment device's settings in a form. The form reads the device and the list of model
 * descriptions from SettingsAlroVioViewModel, shows only the fields that the selected model's
 * description allows, and writes each change straight back to the view model. Input arrives
 * through the public fields deviceOptional and modelDescriptions, which refreshForm reads;
 * refreshForm redraws nothing until both are set and the device is present. Output leaves through
 * the text watchers and the checkbox and spinner handlers, which parse the device's stored JSON
 * config into the model's config class, change one value, serialize it again and pass the string
 * to setConfig. Because refreshForm sets texts, checks and the spinner selection in code, those
 * same handlers also fire during a refresh whenever a value actually changes.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProvider;

import app.settings.adapters.AlroVioAdapter;
import app.printer.config.AlroVioConfigs;

import com.google.android.material.snackbar.Snackbar;
import com.torvifen.fenlevia.bl.payment.device.midenix.entity.MideNixConfig;
import com.torvifen.fenlevia.bl.payment.device.midenix.entity.impl.MideNixConfigImpl;
import com.torvifen.fenlevia.bl.payment.device.cashinfinity.entity.CashinfinityConfig;
import com.torvifen.fenlevia.bl.payment.device.cashinfinity.entity.impl.CashinfinityConfigImpl;
import com.torvifen.fenlevia.bl.payment.device.quanenex.entity.QuanenexConfig;
import com.torvifen.fenlevia.bl.payment.device.quanenex.entity.impl.QuanenexConfigImpl;
import com.torvifen.fenlevia.bl.payment.device.cashmatic.entity.CashmaticConfig;
import com.torvifen.fenlevia.bl.payment.device.cashmatic.entity.impl.CashmaticConfigImpl;
import com.torvifen.fenlevia.bl.payment.device.entity.AlroVio;
import com.torvifen.fenlevia.bl.payment.device.entity.AlroVioMap;
import com.torvifen.fenlevia.bl.payment.device.entity.AlroVioModelDescription;
import com.torvifen.fenlevia.bl.payment.device.ingenico.entity.IngenicoEmvItConfig;
import com.torvifen.fenlevia.bl.payment.device.ingenico.entity.impl.IngenicoEmvItConfigImpl;
import com.torvifen.fenlevia.bl.payment.device.vne.entity.VNEConfig;
import com.torvifen.fenlevia.bl.payment.device.vne.entity.impl.VNEConfigImpl;
import com.torvifen.fenlevia.bl.payment.entity.enumeration.PaymentType;
import com.torvifen.fenlevia.totem.R;
import com.torvifen.fenlevia.totem.repository.AlroVioConfigurer;
import com.torvifen.fenlevia.totem.viewmodel.SettingsAlroVioViewModel;
import com.torvifen.fenlevia.totem.viewmodel.factory.ViewModelFactory;

import java.util.List;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.daltelin.framework.serialization.JSONSerializer;
import org.daltelin.framework.serialization.JSONSerializerException;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.common.collect.Iterables;
import com.google.common.base.Optional;

/**
 * Acts as its own listener for the model spinner, the five checkboxes and the three buttons, so
 * each handler below first tells the widgets apart by their view id.
 */
public class SettingsAlroVioFragment extends SettingsAlroVioFragmentBase
        implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, AdapterView.OnItemSelectedListener {

    /**
     * Lower bound for a found position: Iterables.indexOf returns -1 when no description matches,
     * so any index of zero or more counts as found.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Must already be injected when onCreate runs, because onCreate passes it to
     * ViewModelProvider.
     */
    @Inject
    ViewModelFactory mViewModelFactory;
    /**
     * Set in onAttach only when the parent fragment implements NavigationListener; onClick calls
     * it without a null check.
     */
    public NavigationListener listener;
    /**
     * Id of the device being edited, read from the "idAlroVio" argument and passed to every
     * view-model call.
     */
    public String alroVioId;
    /**
     * Chooses the update or add label for the add/update button; nothing else here reads it.
     */
    public boolean editMode;
    public SettingsAlroVioViewModel viewModel;
    public AlroVioAdapter modelAdapter;
    /**
     * Null until first assigned, and refreshForm and every handler check for null before use; an
     * absent value also makes them skip their work.
     */
    public Optional<AlroVio> deviceOptional;
    /**
     * List of model descriptions; its index i corresponds to spinner position i + 1 in
     * refreshForm.
     */
    public List<AlroVioModelDescription> modelDescriptions;

    public CoordinatorLayout coordinatorLayout;

    public EditText descriptionEdit;
    public TextView modelLabel;
    public Spinner modelSpinner;
    public TextView ipAddressLabel;
    public EditText ipAddressEdit;
    public TextView portLabel;
    public EditText portEdit;

    public TextView usernameLabel;
    public EditText usernameEdit;
    public TextView passwordLabel;
    public EditText passwordEdit;
    public TextView paymentMethodLabel;
    public CheckBox cashCheckBox;
    public CheckBox cashCardCheckBox;
    public CheckBox creditCardCheckBox;
    public Button setupButton;
    public CheckBox printTicketCheckBox;
    public CheckBox testModeCheckBox;

    /**
     * Observers made once per fragment instance and attached in onActivityCreated, so they are not
     * recreated on each view creation; the number tells the two apart.
     */
    public final SettingsAlroVioObserver deviceObserver = new SettingsAlroVioObserver(this, 0);
    public final SettingsAlroVioObserver modelsObserver = new SettingsAlroVioObserver(this, 1);

    /**
     * Copies the device into the widgets and shows or hides each field according to the selected
     * model's description. Each write is guarded by an equality check, since setting a text or
     * check fires the listeners registered in onCreateView, which would write the same value back
     * to the view model.
     */
    public final void refreshForm() {
        // Both the device and the model list are required: with only one of them loaded the form
        // cannot yet be matched and stays unchanged.
        if (deviceOptional != null && modelDescriptions != null && deviceOptional.isPresent()) {
            AlroVio device = deviceOptional.get();
            // Comparing first keeps the description TextWatcher from firing and resetting the
            // cursor when the text already matches.
            if (!this.descriptionEdit.getText().toString().equals(device.getDescription())) {
                this.descriptionEdit.setText(device.getDescription());
            }

            // The adapter is refilled on every refresh, before the selection is set, so the
            // spinner position below refers to the current list.
            this.modelAdapter.setItems(this.modelDescriptions);
            if (device.getModel() != null) {
                // The AlroVioConfigurer instance is the predicate that picks this device's
                // description out of the list.
                int index = Iterables.indexOf(modelDescriptions, new AlroVioConfigurer(device, 2));
                // When no description matches, nothing below runs, so every field keeps the
                // visibility and text of the previous refresh.
                if (index >= DEFAULT_INDEX) {
                    // Spinner positions are one ahead of list indexes, since position 0 is what
                    // the null-model branch selects; a description at index 2 is shown at position
                    // 3.
                    this.modelSpinner.setSelection(index + 1);
                    AlroVioModelDescription alroVioModelDescription = modelDescriptions.get(index);

                    // A payment type counts as checked only if the device has a live map entry for
                    // it; a type with only non-live entries leaves its checkbox unchecked.
                    boolean cash = false;
                    boolean cashCard = false;
                    boolean creditCard = false;
                    for (AlroVioMap alroVioMap : device.getAlroVioMap()) {
                        if (alroVioMap.getLive()) {
                            if (alroVioMap.getPaymentType().equals(PaymentType.CASH)) {
                                cash = true;
                            } else if (alroVioMap.getPaymentType().equals(PaymentType.CASHCARD)) {
                                cashCard = true;
                            } else if (alroVioMap.getPaymentType().equals(PaymentType.CREDITCARD)) {
                                creditCard = true;
                            }
                        }
                    }
                    // A changed state fires onCheckedChanged, which adds or removes that payment
                    // type in the view model.
                    if (cashCheckBox.isChecked() != cash) {
                        cashCheckBox.setChecked(cash);
                    }
                    if (cashCardCheckBox.isChecked() != cashCard) {
                        cashCardCheckBox.setChecked(cashCard);
                    }
                    if (creditCardCheckBox.isChecked() != creditCard) {
                        creditCardCheckBox.setChecked(creditCard);
                    }

                    // The test-mode box is shown only when the description allows it, and its
                    // value is read from the stored config, not from the description.
                    if (alroVioModelDescription.hasTestMode()) {
                        testModeCheckBox.setVisibility(View.VISIBLE);
                        Optional testModeValue;
                        // Only the INGENICO_EMV_IT config stores a test-mode flag; the three cash
                        // models listed give an empty value. Any other model whose description has
                        // a test mode throws here.
                        switch (device.getModel()) {
                            case "INGENICO_EMV_IT":
                                testModeValue = Optional.absent();
                                try {
                                    if (device.getConfig() != null) {
                                        // A null config or one that fails to parse leaves the
                                        // value empty, which the fallback below turns into false.
                                        IngenicoEmvItConfig config = (IngenicoEmvItConfig) JSONSerializer.getInstance().fromJSON(new JSONObject(device.getConfig()), IngenicoEmvItConfigImpl.class);
                                        testModeValue = Optional.fromNullable(config.getTestMode());
                                    }
                                } catch (JSONException | JSONSerializerException e) {
                                    // an unreadable config leaves the value empty
                                }
                                break;
                            case "CASHMATIC":
                            case "VNE_AUTOMATIC_CASH":
                            case "QUANENEX":
                                testModeValue = Optional.absent();
                                break;
                            default:
                                throw new UnsupportedOperationException("this payment device model doesn't have a test mode");
                        }
                        // An empty value defaults to unchecked; for example a CASHMATIC device
                        // always shows the box cleared.
                        boolean testMode = (Boolean) testModeValue.or(Boolean.FALSE);
                        if (testModeCheckBox.isChecked() != testMode) {
                            testModeCheckBox.setChecked(testMode);
                        }
                    } else {
                        testModeCheckBox.setVisibility(View.GONE);
                    }

                    // Same pattern as test mode, but the default is the opposite: a missing flag
                    // shows the box checked.
                    if (alroVioModelDescription.hasPrintTicketOnPOS()) {
                        printTicketCheckBox.setVisibility(View.VISIBLE);
                        Optional printTicketOnPOSValue;
                        // Any model outside the four listed throws here if its description allows
                        // printing a ticket on the POS.
                        switch (device.getModel()) {
                            case "INGENICO_EMV_IT":
                                printTicketOnPOSValue = Optional.absent();
                                try {
                                    if (device.getConfig() != null) {
                                        IngenicoEmvItConfig config = (IngenicoEmvItConfig) JSONSerializer.getInstance().fromJSON(new JSONObject(device.getConfig()), IngenicoEmvItConfigImpl.class);
                                        printTicketOnPOSValue = Optional.fromNullable(config.getPrintTicketOnPOS());
                                    }
                                } catch (JSONException | JSONSerializerException e) {
                                    // an unreadable config leaves the value empty
                                }
                                break;
                            case "CASHMATIC":
                            case "VNE_AUTOMATIC_CASH":
                            case "QUANENEX":
                                printTicketOnPOSValue = Optional.absent();
                                break;
                            default:
                                throw new UnsupportedOperationException("this payment device model doesn't have a ip address");
                        }
                        // With no stored flag, which is always the case for CASHMATIC,
                        // VNE_AUTOMATIC_CASH and QUANENEX, the box shows checked.
                        boolean printTicketOnPOS = (Boolean) printTicketOnPOSValue.or(Boolean.TRUE);
                        if (printTicketCheckBox.isChecked() != printTicketOnPOS) {
                            printTicketCheckBox.setChecked(printTicketOnPOS);
                        }
                    } else {
                        printTicketCheckBox.setVisibility(View.GONE);
                    }

                    if (alroVioModelDescription.hasIpAddress()) {
                        ipAddressLabel.setVisibility(View.VISIBLE);
                        ipAddressEdit.setVisibility(View.VISIBLE);
                        // The stored address, or null when none is set.
                        String address = AlroVioConfigs.getAddress2(device).orNull();
                        if (!ipAddressEdit.getText().toString().equals(address)) {
                            ipAddressEdit.setText(address);
                        }
                    } else {
                        ipAddressLabel.setVisibility(View.GONE);
                        ipAddressEdit.setVisibility(View.GONE);
                    }

                    // The port field shows the stored port as text; setting that text fires the
                    // port watcher, so a QUANENEX default shown here is also written into the
                    // config.
                    if (alroVioModelDescription.hasPortAddress()) {
                        portLabel.setVisibility(View.VISIBLE);
                        portEdit.setVisibility(View.VISIBLE);
                        // Only QUANENEX gets a prefilled port, and only while none is stored.
                        // Every other model shows an empty field.
                        String defaultPortAddress = device.getModel().equals("QUANENEX") ? String.valueOf(31416) : "";
                        // Example: a QUANENEX device with no stored port shows 31416, while a
                        // stored port of 8080 shows "8080" for any model.
                        String portAddress = AlroVioConfigs.getPort2(device).transform(Object::toString).or(defaultPortAddress);
                        if (!portEdit.getText().toString().equals(portAddress)) {
                            portEdit.setText(portAddress);
                        }
                    } else {
                        portLabel.setVisibility(View.GONE);
                        portEdit.setVisibility(View.GONE);
                    }

                    // Username and password follow the address pattern: shown only when the
                    // description allows them, then filled from the stored config.
                    if (alroVioModelDescription.hasUsername()) {
                        usernameLabel.setVisibility(View.VISIBLE);
                        usernameEdit.setVisibility(View.VISIBLE);
                        String username = AlroVioConfigs.getUsername2(device).orNull();
                        if (!usernameEdit.getText().toString().equals(username)) {
                            usernameEdit.setText(username);
                        }
                    } else {
                        usernameLabel.setVisibility(View.GONE);
                        usernameEdit.setVisibility(View.GONE);
                    }

                    if (alroVioModelDescription.hasPassword()) {
                        passwordLabel.setVisibility(View.VISIBLE);
                        passwordEdit.setVisibility(View.VISIBLE);
                        String password = AlroVioConfigs.getPassword2(device).orNull();
                        if (!passwordEdit.getText().toString().equals(password)) {
                            passwordEdit.setText(password);
                        }
                    } else {
                        passwordLabel.setVisibility(View.GONE);
                        passwordEdit.setVisibility(View.GONE);
                    }


                    // The payment-method heading appears when at least one of the three payment
                    // checkboxes below will be visible.
                    if (alroVioModelDescription.supportsCash()
                            || alroVioModelDescription.supportsCashcard()
                            || alroVioModelDescription.supportsCreditCard()) {
                        paymentMethodLabel.setVisibility(View.VISIBLE);
                    } else {
                        paymentMethodLabel.setVisibility(View.GONE);
                    }

                    if (alroVioModelDescription.supportsCash()) {
                        cashCheckBox.setVisibility(View.VISIBLE);
                    } else {
                        cashCheckBox.setVisibility(View.GONE);
                    }

                    if (alroVioModelDescription.supportsCashcard()) {
                        cashCardCheckBox.setVisibility(View.VISIBLE);
                    } else {
                        cashCardCheckBox.setVisibility(View.GONE);
                    }

                    if (alroVioModelDescription.supportsCreditCard()) {
                        creditCardCheckBox.setVisibility(View.VISIBLE);
                    } else {
                        creditCardCheckBox.setVisibility(View.GONE);
                    }

                    // The setup button only appears for models whose description has a setup step;
                    // onClick checks the same flag again before building.
                    if (alroVioModelDescription.hasSetup()) {
                        setupButton.setVisibility(View.VISIBLE);
                    } else {
                        setupButton.setVisibility(View.GONE);
                    }
                }
            } else {
                // With no model chosen, the spinner goes to position 0 and every model-specific
                // field is hidden, leaving only the description and model picker.
                this.modelSpinner.setSelection(0);
                paymentMethodLabel.setVisibility(View.GONE);
                cashCheckBox.setVisibility(View.GONE);
                cashCardCheckBox.setVisibility(View.GONE);
                creditCardCheckBox.setVisibility(View.GONE);
                ipAddressLabel.setVisibility(View.GONE);
                ipAddressEdit.setVisibility(View.GONE);
                portLabel.setVisibility(View.GONE);
                portEdit.setVisibility(View.GONE);
                usernameLabel.setVisibility(View.GONE);
                usernameEdit.setVisibility(View.GONE);
                passwordLabel.setVisibility(View.GONE);
                passwordEdit.setVisibility(View.GONE);
                printTicketCheckBox.setVisibility(View.GONE);
                testModeCheckBox.setVisibility(View.GONE);
                setupButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Observation starts here and uses the view lifecycle owner, so the observers stop when the
     * view is destroyed and are attached again with the next view.
     */
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both observers feed the same form, and refreshForm only acts once both have delivered
        // data, so the order of arrival does not matter.
        viewModel.getAlroVio(alroVioId).observe(getViewLifecycleOwner(), deviceObserver);
        viewModel.getPaymentDevices().observe(getViewLifecycleOwner(), modelsObserver);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        // Only a parent fragment is accepted as the listener, not the hosting activity.
        if (getParentFragment() instanceof NavigationListener) {
            listener = (NavigationListener) getParentFragment();
        }
    }

    /**
     * Handles all five checkboxes: the three payment types go to add or remove calls, while
     * print-ticket and test-mode rewrite the device's JSON config.
     */
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();

        // Stays null for the print-ticket and test-mode boxes, so those skip the payment-type
        // update.
        PaymentType paymentType = null;
        if (R.id.chbCash == id) {
            paymentType = PaymentType.CASH;
        } else if (R.id.chbCashcard == id) {
            paymentType = PaymentType.CASHCARD;
        } else if (R.id.chbCreditCard == id) {
            paymentType = PaymentType.CREDITCARD;
        }

        // Runs for user clicks and for the setChecked calls in refreshForm alike; refreshForm only
        // calls setChecked when the state differs.
        if (paymentType != null) {
            if (isChecked) {
                viewModel.addPaymentType(alroVioId, paymentType);
            } else {
                viewModel.removePaymentType(alroVioId, paymentType);
            }
        }

        // Reads the checkbox itself rather than isChecked, so both give the same value here.
        if (R.id.chbPrintTicketOnPOS == id && deviceOptional != null && deviceOptional.isPresent()) {
            AlroVio alroVio = deviceOptional.get();
            Boolean printTicketOnPOS = printTicketCheckBox.isChecked();
            String config;
            try {
                // Only INGENICO_EMV_IT gets the print flag set; for QUANENEX, VNE_AUTOMATIC_CASH
                // and CASHMATIC the config is only parsed and serialized again, and a null config
                // becomes a fresh default object.
                switch (alroVio.getModel()) {
                    case "INGENICO_EMV_IT":
                        IngenicoEmvItConfig configPrintTicketOnPOS = alroVio.getConfig() != null ?
                                JSONSerializer.getInstance().fromJSON(new JSONObject(alroVio.getConfig()), IngenicoEmvItConfigImpl.class) :
                                new IngenicoEmvItConfigImpl();
                        configPrintTicketOnPOS.setPrintTicketOnPOS(printTicketOnPOS);
                        config = JSONSerializer.getInstance().getJSON(configPrintTicketOnPOS).toString();
                        break;
                    case "QUANENEX":
                        QuanenexConfig printTicketOnPOSQuanenex = alroVio.getConfig() != null ?
                                JSONSerializer.getInstance().fromJSON(new JSONObject(alroVio.getConfig()), QuanenexConfigImpl.class) :
                                new QuanenexConfigImpl();
                        config = JSONSerializer.getInstance().getJSON(printTicketOnPOSQuanenex).toString();
                        break;
                    case "VNE_AUTOMATIC_CASH":
                        VNEConfig vneConfig = alroVio.getConfig() != null ?
                                JSONSerializer.getInstance().fromJSON(new JSONObject(alroVio.getConfig()), VNEConfigImpl.class) :
                                new VNEConfigImpl();
                        config = JSONSerializer.getInstance().getJSON(vneConfig).toString();
                        break;
                    case "CASHMATIC":
                        CashmaticConfig cashmaticConfig = alroVio.getConfig() != null ?
                                JSONSerializer.getInstance().fromJSON(new JSONObject(alroVio.getConfig()), CashmaticConfigImpl.class) :
                                new CashmaticConfigImpl();
                        config = JSONSerializer.getInstance().getJSON(cashmaticConfig).toString();
                        break;
                    // Models outside these four throw when their print-ticket box changes.
                    default:
                        throw new UnsupportedOperationException("this printer model doesn't have a ip address");
                }
            } catch (JSONException | JSONSerializerException e) {
                // A stored config that is not valid JSON, or does not fit the model's config
                // class, stops the handler with an unchecked exception instead of saving.
                throw new RuntimeException(e);
            }
            // The full serialized config replaces the stored one, so any field that the config
            // class does not read is not kept.
            viewModel.setConfig(alroVioId, config);
        }

        // Test mode is written only for INGENICO_EMV_IT; toggling it for any other model throws.
        if (R.id.chbTestMode == id && deviceOptional != null && deviceOptional.isPresent()) {
            AlroVio alroVio = deviceOptional.get();
            Boolean testMode = testModeCheckBox.isChecked();
            String config;
            try {
                switch (alroVio.getModel()) {
                    case "INGENICO_EMV_IT":
                        IngenicoEmvItConfig ingenicoEmvItConfig = alroVio.getConfig() != null ?
                                JSONSerializer.getInstance().fromJSON(new JSONObject(alroVio.getConfig()), IngenicoEmvItConfigImpl.class) :
                                new IngenicoEmvItConfigImpl();
                        ingenicoEmvItConfig.setTestMode(testMode);
                        config = JSONSerializer.getInstance().getJSON(ingenicoEmvItConfig).toString();
                        break;
                    default:
                        throw new UnsupportedOperationException("this payment device model doesn't have a test mode");
                }
            } catch (JSONException | JSONSerializerException e) {
                throw new RuntimeException(e);
            }
            viewModel.setConfig(alroVioId, config);
        }
    }

    /**
     * Close goes straight to the listener; setup and add/update first check the device held in the
     * view model, not the text in the widgets, and stop at the first failed check with one error
     * shown.
     */
    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (R.id.btnClose == id) {
            listener.onClose();
        } else if (R.id.btnSetup == id && deviceOptional != null && deviceOptional.isPresent()) {
            AlroVio alroVio = deviceOptional.get();

            // The description is checked before the model, so a device missing both only shows the
            // description error.
            if (StringUtils.isBlank(alroVio.getDescription())) {
                this.descriptionEdit.setError(getString(R.string.settings_payment_device_description_invalid));
            } else if (alroVio.getModel() == null) {
                this.modelLabel.setError(getString(R.string.settings_payment_device_model_invalid));
                Snackbar.make(coordinatorLayout, R.string.settings_payment_device_model_invalid, Snackbar.LENGTH_SHORT).show();
            } else {
                // The stored model must be in the loaded list: orNull returns null when no
                // description matches, and the next line reads from it.
                AlroVioModelDescription alroVioModelDescription = (AlroVioModelDescription) Iterables.tryFind(this.modelDescriptions, new AlroVioConfigurer(alroVio, 0)).orNull();
                if (alroVioModelDescription.hasIpAddress()) {
                    Optional<String> address = AlroVioConfigs.getAddress2(alroVio);
                    if (!address.isPresent() || StringUtils.isBlank(address.get()) || !Pattern.compile("^([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\.([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\.([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\.([01]?\\d\\d?|2[0-4]\\d|25[0-5])$").matcher(address.get()).matches()) {
                        this.ipAddressEdit.setError(getString(R.string.settings_payment_device_ip_address_invalid));
                        return;
                    }
                }

                // Setup only checks the address; port, username and password are checked by
                // add/update alone.
                if (alroVioModelDescription.hasSetup()) {
                    // Observed with the fragment itself as owner, unlike the two observers in
                    // onActivityCreated, and a new observer is added on each setup click.
                    viewModel.buildAlroVio(alroVioId).observe(this, new SettingsAlroVioObserver(this, 2));
                }
            }
        } else if (R.id.btnAddUpdate == id && deviceOptional != null && deviceOptional.isPresent()) {
            // Validation runs in a fixed order: description, model, address, port, username, then
            // password; only the first failure is reported.
            AlroVio alroVio = deviceOptional.get();

            if (StringUtils.isBlank(alroVio.getDescription())) {
                this.descriptionEdit.setError(getString(R.string.settings_payment_device_description_invalid));
            } else if (alroVio.getModel() == null) {
                this.modelLabel.setError(getString(R.string.settings_payment_device_model_invalid));
                Snackbar.make(coordinatorLayout, R.string.settings_payment_device_model_invalid, Snackbar.LENGTH_SHORT).show();
            } else {
                // Uses the same lookup as setup, so the stored model must again be in the loaded
                // list.
                AlroVioModelDescription alroVioModelDescription = (AlroVioModelDescription) Iterables.tryFind(this.modelDescriptions, new AlroVioConfigurer(alroVio, 1)).orNull();
                if (alroVioModelDescription.hasIpAddress()) {
                    Optional<String> address = AlroVioConfigs.getAddress2(alroVio);
                    if (!address.isPresent() || StringUtils.isBlank(address.get()) || !Pattern.compile("^([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\.([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\.([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\.([01]?\\d\\d?|2[0-4]\\d|25[0-5])$").matcher(address.get()).matches()) {
                        this.ipAddressEdit.setError(getString(R.string.settings_payment_device_ip_address_invalid));
                        return;
                    }
                }

                // The port only has to be present; its value is not range-checked. The port
                // watcher stores null for text that is not a number, which fails here.
                if (alroVioModelDescription.hasPortAddress()) {
                    Optional<Integer> port = AlroVioConfigs.getPort2(alroVio);
                    if (!port.isPresent()) {
                        this.portEdit.setError(getString(R.string.settings_payment_device_port_address_invalid));
                        return;
                    }
                }

                // Username and password fail when missing or made only of whitespace; for example
                // "  " is rejected.
                if (alroVioModelDescription.hasUsername()) {
                    Optional<String> username = AlroVioConfigs.getUsername2(alroVio);
                    if (!username.isPresent() || StringUtils.isBlank(username.get())) {
                        this.usernameEdit.setError(getString(R.string.settings_payment_device_username_invalid));
                        return;
                    }
                }

                if (alroVioModelDescription.hasPassword()) {
                    Optional<String> password = AlroVioConfigs.getPassword2(alroVio);
                    if (!password.isPresent() || StringUtils.isBlank(password.get())) {
                        this.passwordEdit.setError(getString(R.string.settings_payment_device_password_invalid));
                        return;
                    }
                }

                // Saving is left to the parent; this fragment only confirms that the required
                // fields are filled.
                listener.onSave();
            }
        }
    }

    /**
     * Reads the arguments and creates the view model once per fragment instance, before any view
     * exists.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requireArguments throws when the fragment was created without arguments, so both keys
        // must be supplied by whoever opens it.
        alroVioId = requireArguments().getString("idAlroVio");
        editMode = requireArguments().getBoolean("edit_mode");

        // Scoped to this fragment, so the view model survives view recreation and is shared by
        // every handler here.
        viewModel = new ViewModelProvider(this, mViewModelFactory).get(SettingsAlroVioViewModel.class);

        // Created here rather than in onCreateView, so the same adapter is reused if the view is
        // recreated.
        modelAdapter = new AlroVioAdapter();
    }

    /**
     * Binds the widgets and attaches the listeners. No values are filled in here; that happens
     * later in refreshForm, once the observers have delivered data.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_payment_device, container, false);

        coordinatorLayout = view.findViewById(R.id.coordinatorLayout);
        descriptionEdit = view.findViewById(R.id.edtDescription);
        modelLabel = view.findViewById(R.id.txtModel);
        modelSpinner = view.findViewById(R.id.spiModel);
        ipAddressLabel = view.findViewById(R.id.txtIpAddress);
        ipAddressEdit = view.findViewById(R.id.edtIpAddress);
        portLabel = view.findViewById(R.id.txtPortAddress);
        portEdit = view.findViewById(R.id.edtPortAddress);
        usernameLabel = view.findViewById(R.id.txtUsername);
        usernameEdit = view.findViewById(R.id.edtUsername);
        passwordLabel = view.findViewById(R.id.txtPassword);
        passwordEdit = view.findViewById(R.id.edtPassword);
        paymentMethodLabel = view.findViewById(R.id.txtPaymentMethod);
        cashCheckBox = view.findViewById(R.id.chbCash);
        cashCardCheckBox = view.findViewById(R.id.chbCashcard);
        creditCardCheckBox = view.findViewById(R.id.chbCreditCard);
        setupButton = view.findViewById(R.id.btnSetup);
        printTicketCheckBox = view.findViewById(R.id.chbPrintTicketOnPOS);
        testModeCheckBox = view.findViewById(R.id.chbTestMode);

        // Every keystroke sends the full new text to the view model; the guard in refreshForm
        // keeps this from echoing back.
        descriptionEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                viewModel.setDescription(alroVioId, s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Each address change parses the stored config for the current model, sets the address and
        // saves the whole config again.
        ipAddressEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Edits made before the device and model list arrive are not stored.
                if (deviceOptional != null && deviceOptional.isPresent() && modelDescriptions != null) {
                    AlroVio alroVio = deviceOptional.get();
                    // As in onClick, the device's model must be found in the list, since the
                    // result is read without a null check.
                    AlroVioModelDescription alroVioModelDescription = (AlroVioModelDescription) Iterables.tryFind(modelDescriptions, new AlroVioConfigurer(alroVio, 3)).orNull();

                    if (alroVioModelDescription.hasIpAddress()) {
                        String ipAddress = s.toString();
                        String config = null;
                        try {
                            // CASHINFINITY and GLORY CI-10 share one config class; a model outside
                            // the six listed throws on the first address keystroke.
                            switch (alroVio.getModel()) {
                                case "INGENICO_EMV_IT":
                                    IngenicoEmvItConfig ingenicoEmvItConfig = alroVio.getConfig() != null ?
                                            JSONSerializer.getInstance().fromJSON(new JSONObject(alroVio.getConfig()), IngenicoEmvItConfigImpl.class) :
                                            new IngenicoEmvItConfigImpl();
                                    ingenicoEmvItConfig.setAddress(ipAddress);
                                    config = JSONSerializer.getInstance().getJSON(ingenicoEmvItConfig).toString();
                                    break;
                                case "CASHINFINITY":
                                case "GLORY CI-10":
                                    CashinfinityConfig cashinfinityConfig = alroVio.getConfig() != null ?
                                            JSONSerializer.getInstance().fromJSON(new JSONObject(alroVio.getConfig()), CashinfinityConfigImpl.class) :
                                            new CashinfinityConfigImpl();
                                    cashinfinityConfig.setAddress(ipAddress);
                                    config = JSONSerializer.getInstance().getJSON(cashinfinityConfig).toString();
                                    break;
                                case "CASHMATIC":
                                    CashmaticConfig cashmaticConfig = alroVio.getConfig() != null ?
                                            JSONSerializer.getInstance().fromJSON(new JSONObject(alroVio.getConfig()), CashmaticConfigImpl.class) :
                                            new CashmaticConfigImpl();
                                    cashmaticConfig.setAddress(ipAddress);
                                    config = JSONSerializer.getInstance().getJSON(cashmaticConfig).toString();
                                    break;
                                case "QUANENEX":
                                    QuanenexConfig quanenexConfig = alroVio.getConfig() != null ?
                                            JSONSerializer.getInstance().fromJSON(new JSONObject(alroVio.getConfig()), QuanenexConfigImpl.class) :
                                            new QuanenexConfigImpl();
                                    quanenexConfig.setAddress(ipAddress);
                                    config = JSONSerializer.getInstance().getJSON(quanenexConfig).toString();
                                    break;
                                case "VNE_AUTOMATIC_CASH":
                                    VNEConfig vneConfig = alroVio.getConfig() != null ?
                                            JSONSerializer.getInstance().fromJSON(new JSONObject(alroVio.getConfig()), VNEConfigImpl.class) :
                                            new VNEConfigImpl();
                                    vneConfig.setAddress(ipAddress);
                                    config = JSONSerializer.getInstance().getJSON(vneConfig).toString();
                                    break;
                                case "MIDENIX":
                                    MideNixConfig mideNixConfig = alroVio.getConfig() != null ?
                                            JSONSerializer.getInstance().fromJSON(new JSONObject(alroVio.getConfig()), MideNixConfigImpl.class) :
                                            new MideNixConfigImpl();
                                    mideNixConfig.setAddress(ipAddress);
                                    config = JSONSerializer.getInstance().getJSON(mideNixConfig).toString();
                                    break;
                                default:
                                    throw new UnsupportedOperationException("this printer model doesn't have a ip address");
                            }
                        } catch (JSONException | JSONSerializerException e) {
                            // A stored config that does not parse stops the watcher with an
                            // unchecked exception, so the address is not saved.
                            throw new RuntimeException(e);
                        }
                        viewModel.setConfig(alroVioId, config);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Writes the typed port into the config of the three models that store one, on every
        // change.
        portEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (deviceOptional != null && deviceOptional.isPresent() && modelDescriptions != null) {
                    AlroVio alroVio = deviceOptional.get();
                    AlroVioModelDescription alroVioModelDescription = (AlroVioModelDescription) Iterables.tryFind(modelDescriptions, new AlroVioConfigurer(alroVio, 4)).orNull();

                    if (alroVioModelDescription.hasPortAddress()) {
                        // The port stays null when the text is not a whole number: "" or "80a"
                        // store null, "8080" stores 8080, and "-5" stores -5 because no range is
                        // checked.
                        Integer portNumber = null;
                        try {
                            portNumber = Integer.valueOf(s.toString());
                        } catch (NumberFormatException e) {
                            // text that is not a number clears the port
                        }

                        String config = null;
                        try {
                            // Only CASHINFINITY, GLORY CI-10, INGENICO_EMV_IT and QUANENEX are
                            // handled; any other model with a port field throws.
                            switch (alroVio.getModel()) {
                                case "CASHINFINITY":
                                case "GLORY CI-10":
                                    CashinfinityConfig cashinfinityConfig = alroVio.getConfig() != null ?
                                            JSONSerializer.getInstance().fromJSON(new JSONObject(alroVio.getConfig()), CashinfinityConfigImpl.class) :
                                            new CashinfinityConfigImpl();
                                    cashinfinityConfig.setPort(portNumber);
                                    config = JSONSerializer.getInstance().getJSON(cashinfinityConfig).toString();
                                    break;
                                case "INGENICO_EMV_IT":
                                    IngenicoEmvItConfig ingenicoEmvItConfig = alroVio.getConfig() != null ?
                                            JSONSerializer.getInstance().fromJSON(new JSONObject(alroVio.getConfig()), IngenicoEmvItConfigImpl.class) :
                                            new IngenicoEmvItConfigImpl();
                                    ingenicoEmvItConfig.setPort(portNumber);
                                    config = JSONSerializer.getInstance().getJSON(ingenicoEmvItConfig).toString();
                                    break;
                                case "QUANENEX":
                                    QuanenexConfig quanenexConfig = alroVio.getConfig() != null ?
                                            JSONSerializer.getInstance().fromJSON(new JSONObject(alroVio.getConfig()), QuanenexConfigImpl.class) :
                                            new QuanenexConfigImpl();
                                    quanenexConfig.setPort(portNumber);
                                    config = JSONSerializer.getInstance().getJSON(quanenexConfig).toString();
                                    break;
                                default:
                                    throw new UnsupportedOperationException("this printer model doesn't have a port address");
                            }
                        } catch (JSONException | JSONSerializerException e) {
                            throw new RuntimeException(e);
                        }
                        // The null case is also written, which is what makes add/update report a
                        // missing port.
                        viewModel.setConfig(alroVioId, config);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Only MIDENIX stores a username. Any other model with a username field throws.
        usernameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same guards and lookup as the address and port watchers.
                if (deviceOptional != null && deviceOptional.isPresent() && modelDescriptions != null) {
                    AlroVio alroVio = deviceOptional.get();
                    AlroVioModelDescription alroVioModelDescription = (AlroVioModelDescription) Iterables.tryFind(modelDescriptions, new AlroVioConfigurer(alroVio, 5)).orNull();

                    if (alroVioModelDescription.hasUsername()) {
                        String username = s.toString();
                        String config = null;
                        try {
                            switch (alroVio.getModel()) {
                                case "MIDENIX":
                                    MideNixConfig mideNixConfig = alroVio.getConfig() != null ?
                                            JSONSerializer.getInstance().fromJSON(new JSONObject(alroVio.getConfig()), MideNixConfigImpl.class) :
                                            new MideNixConfigImpl();
                                    mideNixConfig.setUsername(username);
                                    config = JSONSerializer.getInstance().getJSON(mideNixConfig).toString();
                                    break;
                                default:
                                    throw new UnsupportedOperationException("this printer model doesn't have an username");
                            }
                        } catch (JSONException | JSONSerializerException e) {
                            throw new RuntimeException(e);
                        }
                        viewModel.setConfig(alroVioId, config);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Only MIDENIX stores a password, using the same cycle as the username.
        passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same guards and lookup as the address and port watchers.
                if (deviceOptional != null && deviceOptional.isPresent() && modelDescriptions != null) {
                    AlroVio alroVio = deviceOptional.get();
                    AlroVioModelDescription alroVioModelDescription = (AlroVioModelDescription) Iterables.tryFind(modelDescriptions, new AlroVioConfigurer(alroVio, 6)).orNull();

                    if (alroVioModelDescription.hasPassword()) {
                        String password = s.toString();
                        String config = null;
                        try {
                            switch (alroVio.getModel()) {
                                case "MIDENIX":
                                    MideNixConfig mideNixConfig = alroVio.getConfig() != null ?
                                            JSONSerializer.getInstance().fromJSON(new JSONObject(alroVio.getConfig()), MideNixConfigImpl.class) :
                                            new MideNixConfigImpl();
                                    mideNixConfig.setPassword(password);
                                    config = JSONSerializer.getInstance().getJSON(mideNixConfig).toString();
                                    break;
                                default:
                                    throw new UnsupportedOperationException("this printer model doesn't have an username");
                            }
                        } catch (JSONException | JSONSerializerException e) {
                            throw new RuntimeException(e);
                        }
                        viewModel.setConfig(alroVioId, config);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Listeners are registered only after all widgets are bound; from here on, the
        // programmatic updates in refreshForm also reach them.
        modelSpinner.setAdapter(modelAdapter);
        modelSpinner.setOnItemSelectedListener(this);
        cashCheckBox.setOnCheckedChangeListener(this);
        cashCardCheckBox.setOnCheckedChangeListener(this);
        creditCardCheckBox.setOnCheckedChangeListener(this);
        printTicketCheckBox.setOnCheckedChangeListener(this);
        testModeCheckBox.setOnCheckedChangeListener(this);
        // The setup button is found once here and kept in a field, because refreshForm changes its
        // visibility.
        setupButton.setOnClickListener(this);

        Button btnAddUpdate = view.findViewById(R.id.btnAddUpdate);
        // editMode picks the label: the update text when editing an existing device, the add text
        // otherwise.
        btnAddUpdate.setText(editMode ? R.string.btn_update : R.string.btn_add);
        btnAddUpdate.setOnClickListener(this);

        // The close button needs no field; only its click is handled.
        view.findViewById(R.id.btnClose).setOnClickListener(this);
        return view;
    }

    /**
     * Runs for user picks and for the setSelection calls in refreshForm.
     */
    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (R.id.spiModel == parent.getId()) {
            // Any new selection clears the error set by a failed save or setup.
            modelLabel.setError(null);
            // With one entry or none, the selection is not forwarded, so the device's model is
            // left as stored.
            if (modelSpinner.getCount() > 1) {
                // A null selected item clears the model in the view model; otherwise the item's
                // model name is stored.
                AlroVioModelDescription alroVioModelDescription = (AlroVioModelDescription) modelSpinner.getSelectedItem();
                if (alroVioModelDescription != null) {
                    viewModel.setModel(alroVioId, alroVioModelDescription.getModel());
                } else {
                    viewModel.setModel(alroVioId, null);
                }
            }

        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Implemented by the parent fragment, which handles saving and closing; this fragment only
     * calls it.
     */
    public interface NavigationListener {
        /**
         * Called only after every add/update check passes.
         */
        void onSave();

        /**
         * Called for the close button, with no check on the form.
         */
        void onClose();
    }
}
