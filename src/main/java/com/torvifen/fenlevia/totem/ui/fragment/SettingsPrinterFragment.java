/*
 * Edits the settings of one printer, picked by an id from the fragment arguments, and keeps no
 * form state of its own. Each edit goes straight to the view model: the description, the chosen
 * model, or a JSON config rebuilt from the printer's stored config with one field replaced. The
 * view model's printer, model list and USB device list are observed, and refreshViews pushes the
 * stored values back into the widgets, showing only the fields the matched model description
 * supports. The add/update button checks the stored config, not the widget text, before handing
 * control to the parent through Callback. onCreate must build the view model before the watchers
 * added in onCreateView can fire.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.Snackbar;
import com.torvifen.fenlevia.bl.printer.ditron.entity.DitronConfig;
import com.torvifen.fenlevia.bl.printer.ditron.entity.impl.DitronConfigImpl;
import com.torvifen.fenlevia.bl.printer.entity.Printer;
import com.torvifen.fenlevia.bl.printer.entity.PrinterModelDescription;
import com.torvifen.fenlevia.bl.printer.entity.enumeration.PrinterModel;
import com.torvifen.fenlevia.bl.printer.escpos.entity.EscPosConfig;
import com.torvifen.fenlevia.bl.printer.escpos.entity.enumeration.ESCPOSDeviceType;
import com.torvifen.fenlevia.bl.printer.escpos.entity.impl.EscPosConfigImpl;
import com.torvifen.fenlevia.bl.printer.rch.entity.RCHConfig;
import com.torvifen.fenlevia.bl.printer.rch.entity.impl.RCHConfigImpl;
import com.torvifen.fenlevia.totem.R;
import com.torvifen.fenlevia.totem.repository.IdMatchPredicate;
import com.torvifen.fenlevia.totem.ui.dialog.PrinterModelMatcher;
import com.torvifen.fenlevia.totem.viewmodel.SettingsPrinterViewModel;
import com.torvifen.fenlevia.totem.viewmodel.factory.ViewModelFactory;
import app.settings.adapters.PrinterModelAdapter;
import app.settings.adapters.UsbDeviceAdapter;
import app.printer.config.PrinterConfigs;
import com.google.common.collect.Iterables;
import com.google.common.primitives.Ints;
import printers.PrinterInfo;
import kotlin.text.StringsKt;
import listener.UsbCheckedListener;

import java.util.List;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.daltelin.framework.serialization.JSONSerializer;
import org.daltelin.framework.serialization.JSONSerializerException;
import org.json.JSONException;
import org.json.JSONObject;
import com.google.common.base.Optional;

/**
 * One class serves as both the click listener for the two buttons and the item listener for both
 * spinners, and each handler dispatches on the view id.
 */
public class SettingsPrinterFragment extends PrinterHiltFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {

	/**
	 * Key read from the "idPrinter" argument and passed to every view model setter and getter, so
	 * all edits target this one printer.
	 */
	public String printerId;
	/**
	 * Chooses between the update and add labels on the confirm button whenever the model does not
	 * ask for a next step.
	 */
	public boolean editMode;
	/**
	 * Set only when the parent fragment implements Callback; both buttons call it without a null
	 * check, so this fragment must be hosted inside such a parent.
	 */
	public Callback parentCallback;
	public SettingsPrinterViewModel viewModel;
	/**
	 * Null until first set; every handler checks both non-null and isPresent before reading it.
	 */
	public Optional<PrinterInfo> printerState;
	/**
	 * Backs the model spinner; refreshViews selects list index i at spinner position i + 1.
	 */
	public List<PrinterModelDescription> modelDescriptions;
	/**
	 * May stay null; refreshViews then skips the USB device selection for ESC_POS printers.
	 */
	public List<UsbDevice> usbDevices;
	public PrinterModelAdapter modelAdapter;
	public UsbDeviceAdapter usbDeviceAdapter;
	public CoordinatorLayout coordinatorLayout;
	public EditText descriptionEdit;
	public TextView modelLabel;
	public Spinner modelSpinner;
	public TextView ipAddressLabel;
	public EditText ipAddressEdit;
	public TextView portAddressLabel;
	public EditText portAddressEdit;
	public TextView usernameLabel;
	public EditText usernameEdit;
	public TextView passwordLabel;
	public EditText passwordEdit;
	public TextView lineLengthLabel;
	public EditText lineLengthEdit;
	public TextView usbLabel;
	public SwitchCompat usbSwitch;
	public TextView usbDeviceLabel;
	public Spinner usbDeviceSpinner;
	public Button addUpdateButton;
	/**
	 * Spinner position selected when the printer has no model yet.
	 */
	public final static int DEFAULT_INDEX = 0;

	/**
	 * Attached to usbSwitch in onCreateView.
	 */
	public final UsbCheckedListener usbCheckedListener = new UsbCheckedListener(this, 3);

	/**
	 * Used in onCreate to build the view model, so it must be injected before then.
	 */
	@Inject
	ViewModelFactory mViewModelFactory;

	@Override
	public void onCreate(@Nullable final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requireArguments throws if the fragment was created without arguments; a missing key
		// gives a null id.
		printerId = requireArguments().getString("idPrinter");
		editMode = requireArguments().getBoolean("edit_mode");
		// Scoped to this fragment, so the view model and its data outlive a recreated view.
		viewModel = new ViewModelProvider(this, mViewModelFactory).get(SettingsPrinterViewModel.class);
		modelAdapter = new PrinterModelAdapter();
		// Both adapters start empty and are filled by refreshViews with setItems.
		usbDeviceAdapter = new UsbDeviceAdapter();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager attaches the returned view itself.
		View rootView = inflater.inflate(R.layout.fragment_settings_printer, container, false);
		coordinatorLayout = rootView.findViewById(R.id.coordinatorLayout);
		descriptionEdit = rootView.findViewById(R.id.edtDescription);
		modelLabel = rootView.findViewById(R.id.txtModel);
		modelSpinner = rootView.findViewById(R.id.spiModel);
		ipAddressLabel = rootView.findViewById(R.id.txtIpAddress);
		ipAddressEdit = rootView.findViewById(R.id.edtIpAddress);
		portAddressLabel = rootView.findViewById(R.id.txtPortAddress);
		portAddressEdit = rootView.findViewById(R.id.edtPortAddress);
		usernameLabel = rootView.findViewById(R.id.txtUsername);
		usernameEdit = rootView.findViewById(R.id.edtUsername);
		passwordLabel = rootView.findViewById(R.id.txtPassword);
		passwordEdit = rootView.findViewById(R.id.edtPassword);
		lineLengthLabel = rootView.findViewById(R.id.txtLineLength);
		lineLengthEdit = rootView.findViewById(R.id.edtLineLength);
		usbLabel = rootView.findViewById(R.id.txtUsb);
		usbSwitch = rootView.findViewById(R.id.switch_usb);
		usbDeviceLabel = rootView.findViewById(R.id.txtUsbDevice);
		usbDeviceSpinner = rootView.findViewById(R.id.spinUsbDevice);
		// Every text change, including text set by refreshViews, is written to the view model at
		// once.
		descriptionEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
			}

			@Override
			public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
				viewModel.setDescription(printerId, s.toString());
			}

			@Override
			public void afterTextChanged(final Editable s) {
			}
		});
		ipAddressEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
			}

			@Override
			public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
				// Writes the address only once the printer and model list are loaded and the
				// matched model description has an address; PrinterConfigs.withAddress builds the
				// new config string from the printer.
				if (printerState != null && printerState.isPresent() && modelDescriptions != null) {
					final PrinterInfo printerInfo = printerState.get();
					final PrinterModelDescription modelDescription = (PrinterModelDescription) Iterables.tryFind(modelDescriptions, new PrinterModelMatcher(printerInfo, 7)).orNull();
					if (modelDescription != null && modelDescription.hasAddress()) {
						viewModel.setConfig(printerId, PrinterConfigs.withAddress(printerInfo.printer, s.toString()));
					}
				}
			}

			@Override
			public void afterTextChanged(final Editable s) {
			}
		});
		portAddressEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
			}

			@Override
			public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
				if (printerState != null && printerState.isPresent() && modelDescriptions != null) {
					final PrinterInfo printerInfo = printerState.get();
					// Only the two RCH models can take a port; for any other model with
					// hasPortAddress true, typing throws UnsupportedOperationException.
					final PrinterModelDescription modelDescription = (PrinterModelDescription) Iterables.tryFind(modelDescriptions, new PrinterModelMatcher(printerInfo, 8)).orNull();
					if (modelDescription != null && modelDescription.hasPortAddress()) {
						final Printer printer = printerInfo.printer;
						final String port = s.toString();
						String config;
						try {
							switch (printer.getModel()) {
								case RCH_PRINT_F:
								case RCH_RT_10: {
									RCHConfig rchConfig;
									// Starting from the stored config keeps its other fields and
									// replaces only the port; with no stored config, a new
									// RCHConfigImpl supplies the rest.
									if (printer.getConfig() != null) {
										rchConfig = JSONSerializer.getInstance().fromJSON(new JSONObject(printer.getConfig()), RCHConfigImpl.class);
									} else {
										rchConfig = new RCHConfigImpl();
									}
									rchConfig.setPort(port);
									config = JSONSerializer.getInstance().getJSON(rchConfig).toString();
									break;
								}
								default:
									throw new UnsupportedOperationException("this printer model doesn't have a port address");
							}
						} catch (JSONException | JSONSerializerException e) {
							throw new RuntimeException(e);
						}
						viewModel.setConfig(printerId, config);
					}
				}
			}

			@Override
			public void afterTextChanged(final Editable s) {
			}
		});
		usernameEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
			}

			@Override
			public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
				if (printerState != null && printerState.isPresent() && modelDescriptions != null) {
					final PrinterInfo printerInfo = printerState.get();
					final PrinterModelDescription modelDescription = (PrinterModelDescription) Iterables.tryFind(modelDescriptions, new PrinterModelMatcher(printerInfo, 9)).orNull();
					// EPSON_ERECEIPT is excluded even when its description has a username; onClick
					// and refreshViews use the same exclusion, so all three must stay in step.
					if (modelDescription != null && modelDescription.hasUsername() && !printerInfo.printer.getModel().equals(PrinterModel.EPSON_ERECEIPT)) {
						final Printer printer = printerInfo.printer;
						final String username = s.toString();
						String config;
						try {
							// Only DITRON_QUADRA_ETH stores a username; the stored config is read
							// first so its password and other fields survive.
							switch (printer.getModel()) {
								case DITRON_QUADRA_ETH: {
									DitronConfig ditronConfig;
									if (printer.getConfig() != null) {
										ditronConfig = JSONSerializer.getInstance().fromJSON(new JSONObject(printer.getConfig()), DitronConfigImpl.class);
									} else {
										ditronConfig = new DitronConfigImpl();
									}
									ditronConfig.setUsername(username);
									config = JSONSerializer.getInstance().getJSON(ditronConfig).toString();
									break;
								}
								default:
									throw new UnsupportedOperationException("this printer model doesn't have a username");
							}
						} catch (JSONException | JSONSerializerException e) {
							throw new RuntimeException(e);
						}
						viewModel.setConfig(printerId, config);
					}
				}
			}

			@Override
			public void afterTextChanged(final Editable s) {
			}
		});
		passwordEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
			}

			@Override
			public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
				if (printerState != null && printerState.isPresent() && modelDescriptions != null) {
					final PrinterInfo printerInfo = printerState.get();
					final PrinterModelDescription modelDescription = (PrinterModelDescription) Iterables.tryFind(modelDescriptions, new PrinterModelMatcher(printerInfo, 10)).orNull();
					// Like the username watcher, this one rebuilds only a DITRON_QUADRA_ETH config
					// and throws for any other model that has a password.
					if (modelDescription != null && modelDescription.hasPassword()) {
						final Printer printer = printerInfo.printer;
						final String password = s.toString();
						String config;
						try {
							switch (printer.getModel()) {
								case DITRON_QUADRA_ETH: {
									DitronConfig ditronConfig;
									if (printer.getConfig() != null) {
										ditronConfig = JSONSerializer.getInstance().fromJSON(new JSONObject(printer.getConfig()), DitronConfigImpl.class);
									} else {
										ditronConfig = new DitronConfigImpl();
									}
									ditronConfig.setPassword(password);
									config = JSONSerializer.getInstance().getJSON(ditronConfig).toString();
									break;
								}
								default:
									throw new UnsupportedOperationException("this printer model doesn't have a password");
							}
						} catch (JSONException | JSONSerializerException e) {
							throw new RuntimeException(e);
						}
						viewModel.setConfig(printerId, config);
					}
				}
			}

			@Override
			public void afterTextChanged(final Editable s) {
			}
		});
		lineLengthEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
			}

			@Override
			public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
				if (printerState != null && printerState.isPresent() && modelDescriptions != null) {
					final PrinterInfo printerInfo = printerState.get();
					final PrinterModelDescription modelDescription = (PrinterModelDescription) Iterables.tryFind(modelDescriptions, new PrinterModelMatcher(printerInfo, 11)).orNull();
					// The config is only updated when the text is a number that fits an int, so an
					// empty, partly typed or too long field leaves the stored width unchanged.
					if (modelDescription != null && modelDescription.hasLineLength() && s.toString().matches("\\d+") && Ints.tryParse(s.toString()) != null) {
						final Printer printer = printerInfo.printer;
						// Safe after the checks above: "080" gives 80, while "99999999999" matches
						// the digits pattern but Ints.tryParse returns null, so it never gets
						// here.
						final Integer lineWidth = Integer.valueOf(s.toString());
						String config;
						try {
							switch (printer.getModel()) {
								// Both ESC/POS models share EscPosConfig, so they store the line
								// width the same way.
								case ESC_POS:
								case CUSTOM_ESC_POS: {
									EscPosConfig escPosConfig;
									if (printer.getConfig() != null) {
										escPosConfig = JSONSerializer.getInstance().fromJSON(new JSONObject(printer.getConfig()), EscPosConfigImpl.class);
									} else {
										escPosConfig = new EscPosConfigImpl();
									}
									escPosConfig.setLineWidth(lineWidth);
									config = JSONSerializer.getInstance().getJSON(escPosConfig).toString();
									break;
								}
								default:
									throw new UnsupportedOperationException("this printer model doesn't have a line width");
							}
						} catch (JSONException | JSONSerializerException e) {
							throw new RuntimeException(e);
						}
						viewModel.setConfig(printerId, config);
					}
				}
			}

			@Override
			public void afterTextChanged(final Editable s) {
			}
		});
		// Both spinners share this listener; onItemSelected tells them apart by the parent's id.
		usbSwitch.setOnCheckedChangeListener(usbCheckedListener);
		modelSpinner.setAdapter(modelAdapter);
		modelSpinner.setOnItemSelectedListener(this);
		usbDeviceSpinner.setAdapter(usbDeviceAdapter);
		usbDeviceSpinner.setOnItemSelectedListener(this);
		addUpdateButton = rootView.findViewById(R.id.btnAddUpdate);
		// Initial label; refreshViews may change it to the next-step label once the model is
		// known.
		addUpdateButton.setText(editMode ? R.string.btn_update : R.string.btn_add);
		addUpdateButton.setOnClickListener(this);
		// The close button is not kept in a field; onClick only needs its id.
		rootView.findViewById(R.id.btnClose).setOnClickListener(this);
		return rootView;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Only the parent fragment is checked, never the hosting activity.
		if (getParentFragment() instanceof Callback) {
			parentCallback = (Callback) getParentFragment();
		}
	}

	@Override
	public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Registered with the view lifecycle owner after the views exist, so the observers stop
		// when the view is destroyed and are registered again when it is recreated.
		viewModel.getPrinterConfig(printerId).observe(getViewLifecycleOwner(), printerObserver);
		viewModel.loadAllPrinters().observe(getViewLifecycleOwner(), modelDescriptionsObserver);
		// The context is passed so the view model can look up the attached USB devices.
		viewModel.loadUsbDevices(getContext()).observe(getViewLifecycleOwner(), usbDevicesObserver);
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (R.id.btnClose == id) {
			parentCallback.onClose();
		} else if (R.id.btnAddUpdate == id) {
			// Nothing happens until the printer and the model list have loaded. The checks below
			// read the stored config, not the widgets, and stop at the first failure.
			if (printerState != null && printerState.isPresent() && modelDescriptions != null) {
				// The printer object holds whatever the watchers and spinners last wrote through
				// the view model.
				PrinterInfo printerWithConfig = printerState.get();
				if (StringUtils.isBlank(printerWithConfig.printer.getDescription())) {
					descriptionEdit.setError(getString(R.string.settings_printer_description_invalid));
					return;
				}
				Printer printer = printerWithConfig.printer;
				// A missing model marks the label and also shows a snackbar.
				if (printer.getModel() == null) {
					modelLabel.setError(getString(R.string.settings_printer_model_invalid));
					Snackbar.make(coordinatorLayout, R.string.settings_printer_model_invalid, Snackbar.LENGTH_SHORT).show();
					return;
				} else {
					// A model with no matching description is treated the same as a missing one.
					PrinterModelDescription modelDescription = (PrinterModelDescription) Iterables.tryFind(modelDescriptions, new PrinterModelMatcher(printerWithConfig, 3)).orNull();
					if (modelDescription == null) {
						modelLabel.setError(getString(R.string.settings_printer_model_invalid));
						return;
					}
					if (modelDescription.hasAddress()) {
						// An ESC_POS printer with the IP field hidden is in USB mode; without a
						// stored device type the click returns with no error shown.
						if (modelDescription.getModel() == PrinterModel.ESC_POS && ipAddressEdit.getVisibility() == View.GONE) {
							if (!PrinterConfigs.getEscPosDeviceType(printer).isPresent()) {
								return;
							}
						}
						final Optional<String> ipAddressResource = PrinterConfigs.getIpAddress(printer);
						// In USB mode the address holds the chosen device, so the error goes on
						// the device spinner's selected row, which is cast to TextView and must be
						// one.
						if (ipAddressEdit.getVisibility() == View.GONE) {
							if (!ipAddressResource.isPresent() || StringUtils.isBlank(ipAddressResource.get())) {
								final TextView textView = (TextView) usbDeviceSpinner.getSelectedView();
								textView.setError(getString(R.string.settings_printer_ip_address_invalid));
								return;
							}
						} else if (ipAddressEdit.getVisibility() == View.VISIBLE) {
							if (!(ipAddressResource.isPresent() && !StringUtils.isBlank(ipAddressResource.get()) && Pattern.compile("^([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\.([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\.([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\.([01]?\\d\\d?|2[0-4]\\d|25[0-5])$").matcher(ipAddressResource.get()).matches())) {
								ipAddressEdit.setError(getString(R.string.settings_printer_ip_address_invalid));
								return;
							}
						}
					}
					if (modelDescription.hasPortAddress()) {
						// Any port text that is not blank is accepted; no number range is checked.
						final Optional<String> portAddressResource = PrinterConfigs.getPortAddress(printer);
						if (!portAddressResource.isPresent() || StringUtils.isBlank(portAddressResource.get())) {
							portAddressEdit.setError(getString(R.string.settings_printer_port_address_invalid));
							return;
						}
					}
					// Same EPSON_ERECEIPT exclusion as the username watcher and refreshViews.
					if (modelDescription.hasUsername() && !printer.getModel().equals(PrinterModel.EPSON_ERECEIPT)) {
						final Optional<String> usernameResource = PrinterConfigs.getUsername3(printer);
						if (!usernameResource.isPresent() || StringUtils.isBlank(usernameResource.get())) {
							usernameEdit.setError(getString(R.string.settings_printer_username_invalid));
							return;
						}
					}
					if (modelDescription.hasPassword() && !printer.getModel().equals(PrinterModel.EPSON_ERECEIPT)) {
						final Optional<String> passwordResource = PrinterConfigs.getPassword3(printer);
						if (!passwordResource.isPresent() || StringUtils.isBlank(passwordResource.get())) {
							passwordEdit.setError(getString(R.string.settings_printer_password_invalid));
							return;
						}
					}
					// Presence is enough here, because the watcher only stores widths that parse
					// as an int.
					if (modelDescription.hasLineLength()) {
						if (!PrinterConfigs.getLineWidth2(printer).isPresent()) {
							lineLengthEdit.setError(getString(R.string.settings_printer_line_length_invalid));
							return;
						}
					}
					// Reached only after every check the model asks for has passed.
					parentCallback.onConfirm();
				}
			}
		}
	}

	/**
	 * Built as field initializers, so all three exist before onActivityCreated registers them for
	 * the printer, the model list and the USB devices.
	 */
	public final SettingsPrinterObserver printerObserver = new SettingsPrinterObserver(this, 0);
	public final SettingsPrinterObserver modelDescriptionsObserver = new SettingsPrinterObserver(this, 1);
	public final SettingsPrinterObserver usbDevicesObserver = new SettingsPrinterObserver(this, 2);

	/**
	 * Does nothing until the printer is present and the model list has loaded. Each setText is
	 * guarded by a comparison because setText fires the TextWatchers, which write back to the view
	 * model; skipping unchanged text avoids that round trip and keeps the cursor where it is.
	 */
	public final void refreshViews() {
		if (printerState != null && modelDescriptions != null && printerState.isPresent()) {
			PrinterInfo printerWithConfig = printerState.get();
			if (!descriptionEdit.getText().toString().equals(printerWithConfig.printer.getDescription())) {
				descriptionEdit.setText(printerWithConfig.printer.getDescription());
			}
			// The model list is set again on every refresh, not only when it changes.
			modelAdapter.setItems(modelDescriptions);
			Printer printer = printerWithConfig.printer;
			if (printer.getModel() != null) {
				// For ESC_POS the switch follows the stored device type, and the device list is
				// only filled while the switch is checked.
				if (printer.getModel() == PrinterModel.ESC_POS && usbDevices != null) {
					Optional<ESCPOSDeviceType> resource = PrinterConfigs.getEscPosDeviceType(printer);
					if (resource.isPresent()) {
						final boolean isUsb = resource.get().equals(ESCPOSDeviceType.USB);
						final String address = PrinterConfigs.getIpAddress(printer).orNull();
						// Position of the device that matches the stored address, or -1 when none
						// matches.
						final int selectedPos = Iterables.indexOf(usbDevices, new IdMatchPredicate(address, 6));
						usbSwitch.setChecked(isUsb);
						if (usbSwitch.isChecked()) {
							usbDeviceAdapter.setItems(usbDevices);
						}
						// spinner position 0 is the empty entry
						if (selectedPos >= 0) {
							// A device at list index 2 is selected at spinner position 3.
							usbDeviceSpinner.setSelection(selectedPos + 1);
						}
					}
				} else {
					usbSwitch.setChecked(false);
				}
				// Model index in the list, mapped to spinner position index + 1; when no
				// description matches, the fields keep their previous visibility.
				int index = Iterables.indexOf(modelDescriptions, new PrinterModelMatcher(printerWithConfig, 5));
				if (index >= 0) {
					modelSpinner.setSelection(index + 1);
					PrinterModelDescription modelDescription = modelDescriptions.get(index);
					if (modelDescription.hasAddress()) {
						// Hiding the IP field here is what makes onClick take the USB path for
						// this printer.
						if (modelDescription.getModel() == PrinterModel.ESC_POS && usbSwitch.isChecked()) {
							ipAddressLabel.setVisibility(View.GONE);
							ipAddressEdit.setVisibility(View.GONE);
							usbSwitch.setVisibility(View.VISIBLE);
							usbLabel.setVisibility(View.VISIBLE);
						} else {
							ipAddressLabel.setVisibility(View.VISIBLE);
							ipAddressEdit.setVisibility(View.VISIBLE);
							usbSwitch.setVisibility(View.GONE);
							usbLabel.setVisibility(View.GONE);
							// A missing address gives null; equals(null) is false, so the field is
							// cleared with setText(null), which a TextView shows as empty text.
							final String address = PrinterConfigs.getIpAddress(printer).orNull();
							if (!ipAddressEdit.getText().toString().equals(address)) {
								ipAddressEdit.setText(address);
							}
						}
					} else {
						ipAddressLabel.setVisibility(View.GONE);
						ipAddressEdit.setVisibility(View.GONE);
						usbSwitch.setVisibility(View.GONE);
						usbLabel.setVisibility(View.GONE);
					}
					if (modelDescription.hasPortAddress()) {
						portAddressLabel.setVisibility(View.VISIBLE);
						portAddressEdit.setVisibility(View.VISIBLE);
						final String address = PrinterConfigs.getPortAddress(printer).orNull();
						if (!portAddressEdit.getText().toString().equals(address)) {
							portAddressEdit.setText(address);
						}
					} else {
						portAddressLabel.setVisibility(View.GONE);
						portAddressEdit.setVisibility(View.GONE);
					}
					if (modelDescription.hasUsername() && !printer.getModel().equals(PrinterModel.EPSON_ERECEIPT)) {
						usernameLabel.setVisibility(View.VISIBLE);
						usernameEdit.setVisibility(View.VISIBLE);
						// Falls back to the model's default username; setting it fires the
						// watcher, which then stores the default in the config.
						final String username = PrinterConfigs.getUsername3(printer).or(modelDescription.getDefaultUsername());
						if (!usernameEdit.getText().toString().equals(username)) {
							usernameEdit.setText(username);
						}
					} else {
						usernameLabel.setVisibility(View.GONE);
						usernameEdit.setVisibility(View.GONE);
					}
					if (modelDescription.hasPassword() && !printer.getModel().equals(PrinterModel.EPSON_ERECEIPT)) {
						passwordLabel.setVisibility(View.VISIBLE);
						passwordEdit.setVisibility(View.VISIBLE);
						// The default password is written into the config the same way, through
						// the watcher.
						final String password = PrinterConfigs.getPassword3(printer).or(modelDescription.getDefaultPassword());
						if (!passwordEdit.getText().toString().equals(password)) {
							passwordEdit.setText(password);
						}
					} else {
						passwordLabel.setVisibility(View.GONE);
						passwordEdit.setVisibility(View.GONE);
					}
					if (modelDescription.hasLineLength()) {
						lineLengthLabel.setVisibility(View.VISIBLE);
						lineLengthEdit.setVisibility(View.VISIBLE);
						// The stored width, or the model default, is turned into text, so a stored
						// width of 42 shows as "42".
						final String lineWidth = String.valueOf(PrinterConfigs.getLineWidth2(printer).or(modelDescription.getDefaultLineLength()));
						if (!lineLengthEdit.getText().toString().equals(lineWidth)) {
							lineLengthEdit.setText(lineWidth);
						}
					} else {
						lineLengthLabel.setVisibility(View.GONE);
						lineLengthEdit.setVisibility(View.GONE);
					}
					// A model that needs a next step gets the next label instead of add or update.
					if (modelDescription.hasNextStep()) {
						addUpdateButton.setText(R.string.btn_next);
					} else {
						addUpdateButton.setText(editMode ? R.string.btn_update : R.string.btn_add);
					}
					// Runs after the address branch and decides the switch's final visibility:
					// shown for every ESC_POS model and hidden for every other one.
					if (modelDescription.getModel() == PrinterModel.ESC_POS) {
						usbLabel.setVisibility(View.VISIBLE);
						usbSwitch.setVisibility(View.VISIBLE);
					} else {
						usbLabel.setVisibility(View.GONE);
						usbSwitch.setVisibility(View.GONE);
					}
				}
			} else {
				// No model: the spinner returns to position 0, every optional field is hidden, and
				// the button shows add or update.
				modelSpinner.setSelection(DEFAULT_INDEX);
				ipAddressLabel.setVisibility(View.GONE);
				ipAddressEdit.setVisibility(View.GONE);
				portAddressLabel.setVisibility(View.GONE);
				portAddressEdit.setVisibility(View.GONE);
				usernameLabel.setVisibility(View.GONE);
				usernameEdit.setVisibility(View.GONE);
				passwordLabel.setVisibility(View.GONE);
				passwordEdit.setVisibility(View.GONE);
				lineLengthLabel.setVisibility(View.GONE);
				lineLengthEdit.setVisibility(View.GONE);
				addUpdateButton.setText(editMode ? R.string.btn_update : R.string.btn_add);
			}
		}
	}

	/**
	 * Implemented by the parent fragment: onConfirm runs after every check in onClick passes, and
	 * onClose runs from the close button.
	 */
	public interface Callback {

		void onConfirm();

		void onClose();

	}

	/**
	 * Also fires when refreshViews calls setSelection, so programmatic selections go back to the
	 * view model too.
	 */
	@Override
	public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
		final int viewId = parent.getId();
		if (R.id.spiModel == viewId) {
			modelLabel.setError(null);
			// A count of 1 or less means the adapter has no real entries, so nothing is written; a
			// null selected item clears the model.
			if (modelSpinner.getCount() > 1) {
				PrinterModelDescription selectedItem = (PrinterModelDescription) modelSpinner.getSelectedItem();
				if (selectedItem != null) {
					viewModel.setModel(printerId, selectedItem.getModel());
				} else {
					viewModel.setModel(printerId, null);
				}
			}
		} else if (R.id.spinUsbDevice == viewId) {
			usbDeviceLabel.setError(null);
			if (usbDeviceSpinner.getCount() > 1) {
				final UsbDevice device = (UsbDevice) usbDeviceSpinner.getSelectedItem();
				// The address is only written for ESC_POS printers, after the printer and model
				// list have loaded.
				if (device != null && printerState != null && printerState.isPresent() && modelDescriptions != null) {
					final PrinterInfo printerWithConfig = printerState.get();
					final PrinterModelDescription modelDescription = (PrinterModelDescription) Iterables.tryFind(modelDescriptions, new PrinterModelMatcher(printerWithConfig, 4)).orNull();
					if (modelDescription != null && modelDescription.getModel() == PrinterModel.ESC_POS) {
						// If the device text holds " - ", only the part before the first one is
						// stored, so "id - name" becomes "id"; otherwise the whole text is stored.
						final String address = UsbDeviceAdapter.Companion.describe(device);
						viewModel.setConfig(printerId, PrinterConfigs.withAddress(printerWithConfig.printer, StringsKt.contains(address, " - ", false) ? StringsKt.split(address, new String[]{" - "}, false, 0).get(0) : address));
					}
				}
			}
		}
	}

	/**
	 * Left empty, so clearing a spinner's selection leaves the stored model and address as they
	 * are.
	 */
	@Override
	public void onNothingSelected(final AdapterView<?> parent) {
	}

}
