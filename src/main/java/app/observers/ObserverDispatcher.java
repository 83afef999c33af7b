/*
 * Implements one androidx lifecycle Observer that serves many screens: the constructor pairs a
 * target object with an integer kind, and each onChanged call switches on that kind to cast the
 * target and the emitted value to the types that branch expects, then updates the target. Most
 * branches store the value in a field of the target and then refresh views, adapters or fragments
 * from it, so storing must come before refreshing. Themes, activation results, lifecycle owners,
 * payment step states, device lists and item lookups all pass through the same switch, and any
 * kind without its own case is handled as a retail item lookup.
 */
package app.observers;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bugsnag.android.n_2;
import com.torvifen.fenlevia.bl.items.entity.Item;
import com.torvifen.fenlevia.bl.items.entity.OptionValueBinding;
import com.torvifen.fenlevia.bl.items.entity.Sku;
import com.torvifen.fenlevia.bl.payment.device.entity.enumeration.AlroVioStatus;
import com.torvifen.fenlevia.menu.settings.entity.enumeration.Theme;
import com.torvifen.fenlevia.self.commons.repository.ActivationRepository;
import com.torvifen.fenlevia.self.commons.repository.PaymentState;
import com.torvifen.fenlevia.self.commons.ui.activity.BaseActivity;
import com.torvifen.fenlevia.self.commons.ui.activity.BaseDaggerActivity;
import com.torvifen.fenlevia.self.commons.ui.fragment.ActivationSummaryFragment;
import com.torvifen.fenlevia.self.commons.ui.fragment.BaseOrderFragment;
import com.torvifen.fenlevia.self.commons.ui.fragment.FragmentViewBindingDelegate;
import androidx.lifecycle.DefaultLifecycleObserver;
import com.torvifen.fenlevia.self.commons.ui.fragment.MenuFragment;
import com.torvifen.fenlevia.totem.R;
import com.torvifen.fenlevia.totem.entity.ProcedureStepStatus;
import com.torvifen.fenlevia.totem.ui.activity.MenuActivity;
import com.torvifen.fenlevia.totem.ui.dialog.AddDevicePaymentDialog;
import com.torvifen.fenlevia.totem.ui.dialog.AddWorkstationDialog;
import com.torvifen.fenlevia.totem.ui.fragment.FailureFragment;
import com.torvifen.fenlevia.totem.ui.fragment.PaymentCardFailureFragment;
import com.torvifen.fenlevia.totem.ui.fragment.PaymentExternalFragment;
import com.torvifen.fenlevia.totem.ui.fragment.PaymentExternalQr;
import com.torvifen.fenlevia.totem.ui.fragment.PaymentSelectReceiptTypeFragment;
import com.torvifen.fenlevia.totem.ui.fragment.PaymentSelectionFragment;
import com.torvifen.fenlevia.totem.ui.fragment.PrintFailureFragment;
import com.torvifen.fenlevia.totem.ui.fragment.SettingsCategoriesFragment;
import com.torvifen.fenlevia.totem.ui.fragment.SettingsPaymentsFragment;
import com.torvifen.fenlevia.totem.ui.fragment.SettingsWorkstationsFragment;
import com.torvifen.fenlevia.totem.ui.fragment.TotemRetailFragment;

import app.payment2.SalesPointDataActivationError;
import adapters.CategoriesAdapter;
import app.settings.adapters.AlroVioAdapter2;
import app.settings.adapters.PaymentOptionAdapter;
import app.settings.adapters.WorkstationsAdapter;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;

import java.util.HashSet;

import app.feature.state.DialogUtilsKt;

import util.either.Either;

import externalpayment.ExternalPaymentStepData;
import externalpayment.PollingStep;
import externalpayment.ProcessPaymentStep;

import com.journeyapps.barcodescanner.BarcodeEncoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.zxing.common.BitMatrix;

import billing.pricing.ItemPricing;

import app.printer2.PrinterStatus;

import state.PaymentStepState;

import app.res.StringResources;

import com.google.common.base.Optional;

import kotlinx.serialization.json.Json;

import app.billing.workflow.ProcedureStep;

/**
 * Holds no state beyond the pair given at construction; a mismatch between kind and the real types
 * of target or value shows up only as a ClassCastException inside onChanged, never at
 * construction.
 */
public final class ObserverDispatcher implements Observer {

    /**
     * The object each branch casts and mutates; its expected type is fixed by kind, for example a
     * BaseActivity for kind 2 or a SettingsWorkstationsFragment for kind 18.
     */
    public final Object target;
    /**
     * Selects the switch branch in onChanged; both fields are final, so one instance always
     * updates the same target in the same way.
     */
    public final int kind;

    /**
     * Neither argument is checked; a null target is accepted here and fails only when a branch
     * first dereferences it.
     */
    public ObserverDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Runs once per emission with the new value; every branch casts value unchecked, so the source
     * observed for a given kind must emit exactly the type that branch reads.
     */
    @Override
    public final void onChanged(Object value) {
        // Any kind outside 2..18 falls through to the default branch, which treats target as a
        // TotemRetailFragment and value as an Either, so a new case number must be added here
        // before it is used.
        switch (kind) {

            /* Kinds 0 and 1 belonged to the card reader SDK's auto-receipt settings and SSO login
               screens, which the kiosk does not ship; nothing creates them. */

            /* ================= BaseActivity ================= */
            case 2:
                BaseActivity baseActivity = (BaseActivity) target;
                // The theme value itself is never read; only the fact that an emission arrived
                // matters.
                Theme baseTheme = (Theme) value;
                // The first emission only clears the flag; later theme changes recreate the activity
                if (baseActivity.active) {
                    // Clearing the flag sends the next emission to the recreate branch; an
                    // activity whose flag is already false recreates on its very first emission.
                    baseActivity.active = false;
                } else {
                    baseActivity.recreate();
                }
                break;

            /* ================= BaseDaggerActivity ================= */
            case 3:
                BaseDaggerActivity daggerActivity = (BaseDaggerActivity) target;
                Theme daggerTheme = (Theme) value;
                // Same rule as kind 2, but applied to this activity's own active flag, so each
                // activity tracks its first emission separately.
                if (daggerActivity.active) {
                    daggerActivity.active = false;
                } else {
                    daggerActivity.recreate();
                }
                break;

            /* ================= ActivationSummaryFragment ================= */
            case 4:
                ActivationSummaryFragment fragment = (ActivationSummaryFragment) target;
                // Left holds a success and right an ActivationRepository.Error; the else branch
                // reads right.get() without checking, so a result with left absent must carry an
                // error on the right.
                Either activation = (Either) value;

                if (activation.left.isPresent()) {
                    // Success hands control to the fragment's listener; the loading and content
                    // views are not touched on this path.
                    fragment.listener.onActivate();
                } else {
                    // The case numbers below are the error's place in ActivationRepository.Error,
                    // counted from 1 (CONNECTION_TIMEOUT) to 6 (MULTIPLE_ID_DEVICE_ON_SAME_LICENSE);
                    // an error with no case lands in default and leaves the loading view
                    // showing.
                    switch (((ActivationRepository.Error) activation.right.get()).ordinal() + 1) {
                        case 1:
                            // Each error branch restores the content view and hides the loading
                            // view before reporting, so the form is visible again alongside the
                            // message.
                            fragment.contentView.setVisibility(View.VISIBLE);
                            fragment.loadingView.setVisibility(View.GONE);
                            Toast.makeText(fragment.getContext(), StringResources.no_internet_connection, Toast.LENGTH_SHORT).show();
                            break;
                        case 2:
                            fragment.contentView.setVisibility(View.VISIBLE);
                            fragment.loadingView.setVisibility(View.GONE);
                            Toast.makeText(fragment.getContext(), StringResources.unauthorize, Toast.LENGTH_SHORT).show();
                            break;
                        case 3:
                            fragment.contentView.setVisibility(View.VISIBLE);
                            fragment.loadingView.setVisibility(View.GONE);
                            Toast.makeText(fragment.getContext(), StringResources.internal_server_error, Toast.LENGTH_SHORT).show();
                            break;
                        case 4:
                            fragment.contentView.setVisibility(View.VISIBLE);
                            fragment.loadingView.setVisibility(View.GONE);
                            Toast.makeText(fragment.getContext(), StringResources.service_unavailable_error, Toast.LENGTH_SHORT).show();
                            break;
                        case 5:
                            fragment.contentView.setVisibility(View.VISIBLE);
                            fragment.loadingView.setVisibility(View.GONE);
                            Toast.makeText(fragment.getContext(), StringResources.service_invalid_id, Toast.LENGTH_SHORT).show();
                            break;
                        case 6:
                            fragment.contentView.setVisibility(View.VISIBLE);
                            fragment.loadingView.setVisibility(View.GONE);
                            // Both ids stay null unless the JSON below is found and decodes, and
                            // are then passed into the message format as null.
                            String idSalesPoint = null;
                            String idDevice = null;

                            // The error message carries a JSON payload starting at the first '{'
                            if (((ActivationRepository.Error) activation.right.get()).getMessage() != null) {
                                try {
                                    // When the message has no brace, indexOf returns -1 and
                                    // decoding is skipped, leaving both ids null.
                                    int indexOf = ((ActivationRepository.Error) activation.right.get()).getMessage().indexOf('{');
                                    if (indexOf != -1) {
                                        String jsonError = ((ActivationRepository.Error) activation.right.get()).getMessage().substring(indexOf);
                                        SalesPointDataActivationError salesError =
                                                (SalesPointDataActivationError) Json.Default.decodeFromString(
                                                        SalesPointDataActivationError.Companion.serializer(),
                                                        jsonError
                                                );
                                        idSalesPoint = String.valueOf(salesError.idSalesPoint);
                                        idDevice = String.valueOf(salesError.idDevice);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            // Unlike errors 1 to 5, this one is reported in a modal dialog rather
                            // than a toast; requireContext() throws if the fragment is no longer
                            // attached.
                            String title = fragment.getString(
                                    StringResources.activation_with_multiple_id_device_title
                            );
                            String body = fragment.getString(
                                    StringResources.activation_with_multiple_id_device_error,
                                    idSalesPoint,
                                    idDevice
                            );

                            DialogUtilsKt.showMessageDialog(
                                    fragment.requireContext(),
                                    title,
                                    body
                            );
                            break;
                        default:
                            break;
                    }
                }
                break;

            /* ================= FragmentViewBindingDelegate ================= */
            case 5:
                FragmentViewBindingDelegate<?> delegate = (FragmentViewBindingDelegate<?>) target;
                // A null owner is skipped, and no lifecycle observer is registered for that
                // emission.
                LifecycleOwner lifecycleOwner = (LifecycleOwner) value;
                if (lifecycleOwner != null) {
                    // Every non-null emission registers a new lifecycle observer on that owner, so
                    // several owners each get their own hook that clears the same delegate field.
                    lifecycleOwner.getLifecycle()
                            .addObserver(new DefaultLifecycleObserver() {
                                // The binding is dropped with the view it was made from.
                                @Override
                                public void onDestroy(LifecycleOwner owner) {
                                    delegate.binding = null;
                                }
                            });
                }
                break;

            /* ================= MenuActivity ================= */
            case 6:
                MenuActivity menuActivity = (MenuActivity) target;
                Optional<Boolean> menuResource = (Optional<Boolean>) value;
                // An absent Optional counts as false, so before any value exists the menu screen
                // is chosen, not the retail one.
                Boolean menuResourceValue = menuResource.or(Boolean.FALSE);
                boolean retailMode = menuResourceValue;

                // True selects the retail fragment and hides the header container; false selects
                // the menu fragment and shows it, so fragContent always receives one of the two.
                BaseOrderFragment baseOrderFragment = retailMode
                        ? new TotemRetailFragment() : new MenuFragment();
                menuActivity.findViewById(R.id.fragHeader)
                        .setVisibility(retailMode ? View.GONE : View.VISIBLE);

                FragmentManager supportFragmentManager = menuActivity.getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                // replace removes whatever fragment was in fragContent, so each emission installs
                // a newly built fragment instead of reusing the previous one.
                transaction.replace(R.id.fragContent, baseOrderFragment, null);
                // A commit that does not allow state loss, so an
                // emission after the activity has saved its state throws instead of being dropped.
                transaction.commit();
                break;

            /* ================= AddDevicePaymentDialog ================= */
            case 7:
                AddDevicePaymentDialog addDevicePaymentDialog = (AddDevicePaymentDialog) target;
                Optional alroVioResource = (Optional) value;

                // Every emission is stored, including null and present values, so the dialog
                // always holds the latest result.
                addDevicePaymentDialog.alroVioResult = alroVioResource;
                // Only a non-null but absent Optional asks the view model to initialise the device
                // for deviceId; a present value or null leaves the view model alone.
                if (alroVioResource != null && !alroVioResource.isPresent()) {
                    addDevicePaymentDialog.viewModel.initAlroVio(
                            addDevicePaymentDialog.deviceId
                    );
                }
                break;

            /* ================= AddWorkstationDialog ================= */
            case 8:
                AddWorkstationDialog addWorkstationDialog = (AddWorkstationDialog) target;
                Optional workstationResource = (Optional) value;

                // Mirrors kind 7 for workstations: every emission is stored, and initialisation
                // for workstationId is requested only when the Optional is non-null and empty.
                addWorkstationDialog.workstationResult = workstationResource;
                if (workstationResource != null && !workstationResource.isPresent()) {
                    addWorkstationDialog.viewModel.initWorkstation(
                            addWorkstationDialog.workstationId
                    );
                }
                break;

            /* ================= FailureFragment ================= */
            case 9:
                FailureFragment failureFragment = (FailureFragment) target;
                // showError takes no argument, so the new payment resource reaches it only through
                // this field, which must be set first.
                failureFragment.paymentResource = (Optional) value;
                failureFragment.showError();
                break;

            /* ================= PaymentCardFailureFragment ================= */
            case 10:
                PaymentCardFailureFragment cardFailureFragment =
                        (PaymentCardFailureFragment) target;
                // As with kind 9, the status must be stored before showError runs, since that call
                // receives nothing else.
                cardFailureFragment.alroVioStatus =
                        (AlroVioStatus) value;
                cardFailureFragment.showError();
                break;

            /* ================= PaymentExternalFragment ================= */
            case 11:
                PaymentExternalFragment externalFragment =
                        (PaymentExternalFragment) target;
                Optional externalStepState = (Optional) value;

                // The Optional is stored before it is inspected; an absent one ends the branch
                // with the views unchanged.
                externalFragment.procedureStatus = externalStepState;
                if (externalStepState.isPresent()) {
                    PaymentStepState externalState = externalFragment.procedureStatus.get();
                    ProcedureStep externalStep = null;
                    if (externalState.step.isPresent()) {
                        // The step is passed through n_2.runningStep; an absent step or a null
                        // result from that call leaves the views as they are.
                        externalStep = n_2.runningStep(externalState.step.get());
                    }
                    if (externalStep != null) {
                        ProcedureStepStatus externalStatus = externalState.status;
                        // -1 marks a null status and matches neither branch below; STEPSTART maps
                        // to 1, STEPINPUT to 2 and any other status to 0.
                        int externalCase = -1;
                        if (externalStatus != null) {
                            externalCase = externalStatus == ProcedureStepStatus.STEPSTART ? 1 : externalStatus == ProcedureStepStatus.STEPINPUT ? 2 : 0;
                        }
                        // Mapped case 1 (step start) with the process-payment step hides the content;
                        // mapped case 2 (input) with the polling step shows it; every other pair leaves
                        // visibility as it is.
                        if (externalCase != 1) {
                            if (externalCase == 2 && externalStep instanceof PollingStep) {
                                externalFragment.getBinding().contentView.setVisibility(View.VISIBLE);
                            }
                        } else if (externalStep instanceof ProcessPaymentStep) {
                            // INVISIBLE rather than GONE keeps the content's layout space while
                            // the process-payment step runs.
                            externalFragment.getBinding().contentView.setVisibility(View.INVISIBLE);
                        }
                    }
                }
                break;

            /* ================= PaymentExternalQr ================= */
            case 12:
                PaymentExternalQr externalQr =
                        (PaymentExternalQr) target;
                Optional qrStepState = (Optional) value;

                // Same step resolution and status mapping as kind 11, applied to the QR image and
                // the spinner instead of a content view.
                externalQr.procedureStatus = qrStepState;
                if (qrStepState.isPresent()) {
                    PaymentStepState qrState = externalQr.procedureStatus.get();
                    ProcedureStep qrStep;
                    if (qrState.step.isPresent()) {
                        qrStep = n_2.runningStep(qrState.step.get());
                    } else {
                        qrStep = null;
                    }
                    if (qrStep != null) {
                        ProcedureStepStatus qrStatus = qrState.status;
                        int qrCase = -1;
                        if (qrStatus != null) {
                            qrCase = qrStatus == ProcedureStepStatus.STEPSTART ? 1 : qrStatus == ProcedureStepStatus.STEPINPUT ? 2 : 0;
                        }
                        if (qrCase != 1) {
                            if (qrCase == 2 && qrStep instanceof PollingStep) {
                                // The image is made visible before the content check, so a null or
                                // unchanged QR string still shows the previously drawn bitmap.
                                externalQr.getQrImage().setVisibility(View.VISIBLE);
                                ExternalPaymentStepData stepData = ((PollingStep) qrStep).stepData;
                                String qrContent;
                                if (stepData != null) {
                                    qrContent = stepData.qr;
                                } else {
                                    qrContent = null;
                                }
                                // Only regenerate the QR image when its content differs
                                if (qrContent != null && !Objects.equals(qrContent, externalQr.getLabel())) {
                                    MultiFormatWriter barcodeWriter = new MultiFormatWriter();
                                    try {
                                        String encodedContent = null;
                                        // encodedContent is read again from the same step data, so
                                        // it equals qrContent, which the check above has already
                                        // found to be non-null.
                                        ExternalPaymentStepData encodedData = ((PollingStep) qrStep).stepData;
                                        if (encodedData != null) {
                                            encodedContent = encodedData.qr;
                                        }
                                        // Encodes a 200 by 200 QR matrix, and BarcodeEncoder turns
                                        // it into a bitmap; a WriterException leaves the old image
                                        // in place, while the spinner is still hidden below.
                                        BitMatrix bitMatrix = barcodeWriter.encode(encodedContent, BarcodeFormat.QR_CODE, 200, 200);
                                        BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
                                        Bitmap bitmap = barcodeEncoder.createBitmap(bitMatrix);
                                        externalQr.getQrImage().setImageBitmap(bitmap);
                                    } catch (WriterException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // The spinner is hidden for every mapped case 2 with the
                                // polling step, whether or not a new image was drawn.
                                externalQr.getProgressBar().setVisibility(View.GONE);
                            }
                        } else if (qrStep instanceof ProcessPaymentStep) {
                            // A process-payment start swaps the QR for the spinner; INVISIBLE
                            // keeps the image's space, so the layout does not shift when the image
                            // returns.
                            externalQr.getQrImage().setVisibility(View.INVISIBLE);
                            externalQr.getProgressBar().setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;

            /* ================= PaymentSelectReceiptTypeFragment ================= */
            case 13:
                PaymentSelectReceiptTypeFragment receiptFragment =
                        (PaymentSelectReceiptTypeFragment) target;
                // The casts still run, so a target or value of the wrong type throws
                // ClassCastException even though nothing is updated.
                Optional receiptStepState = (Optional) value;
                // Nothing to update for the receipt type step
                break;

            /* ================= PaymentSelectionFragment ================= */
            case 14:
                PaymentSelectionFragment selectionFragment =
                        (PaymentSelectionFragment) target;
                // The list is stored first; a null list skips every view and adapter update below,
                // leaving the screen as it was.
                selectionFragment.paymentDevices =
                        (List<PaymentState>) value;

                if (selectionFragment.paymentDevices != null) {
                    selectionFragment.contentView.setVisibility(View.VISIBLE);
                    selectionFragment.loadingView.setVisibility(View.GONE);

                    PaymentOptionAdapter deviceAdapter = selectionFragment.deviceAdapter;
                    // The adapter receives the same list reference, not a copy, and
                    // notifyDataSetChanged redraws every row.
                    deviceAdapter.paymentOptions = selectionFragment.paymentDevices;
                    deviceAdapter.notifyDataSetChanged();

                    // Layout by count: 0 to 3 devices go in one horizontal row, exactly 4 use a
                    // 2-column grid, and 5 or more a 3-column grid; for example 4 devices give two
                    // rows of two, and 7 give rows of 3, 3 and 1.
                    if (selectionFragment.paymentDevices.size() > 4) {
                        selectionFragment.deviceList.setLayoutManager(
                                new GridLayoutManager(selectionFragment.getContext(), 3)
                        );
                    } else if (selectionFragment.paymentDevices.size() <= 3) {
                        selectionFragment.deviceList.setLayoutManager(
                                new LinearLayoutManager(
                                        selectionFragment.getContext(),
                                        RecyclerView.HORIZONTAL,
                                        false
                                )
                        );
                    } else {
                        selectionFragment.deviceList.setLayoutManager(
                                new GridLayoutManager(selectionFragment.getContext(), 2)
                        );
                    }

                    // An empty list still reaches this point with the horizontal layout set, and
                    // the empty box is shown; INVISIBLE hides the box while keeping its space.
                    if (selectionFragment.paymentDevices.isEmpty()) {
                        selectionFragment.emptyBox.setVisibility(View.VISIBLE);
                    } else {
                        selectionFragment.emptyBox.setVisibility(View.INVISIBLE);
                    }
                }
                break;

            /* ================= PrintFailureFragment ================= */
            case 15:
                PrintFailureFragment printFailureFragment =
                        (PrintFailureFragment) target;
                printFailureFragment.printStatus =
                        (PrinterStatus) value;
                printFailureFragment.showError();
                break;

            /* ================= SettingsCategoriesFragment ================= */
            case 16:
                SettingsCategoriesFragment categoriesFragment =
                        (SettingsCategoriesFragment) target;
                List categories = (List) value;

                // The emitted list replaces the adapter's list by reference and the whole adapter
                // is redrawn; a null list is assigned as is.
                CategoriesAdapter categoriesAdapter = categoriesFragment.adapter;
                categoriesAdapter.categories = categories;
                categoriesAdapter.notifyDataSetChanged();
                break;

            /* ================= SettingsPaymentsFragment ================= */
            case 17:
                SettingsPaymentsFragment paymentsFragment =
                        (SettingsPaymentsFragment) target;
                List devices = (List) value;

                // Same replace-and-redraw pattern as kind 16, but the adapter comes from
                // getAdapter() and the list goes into its items field.
                AlroVioAdapter2 devicesAdapter =
                        paymentsFragment.getAdapter();
                devicesAdapter.items = devices;
                devicesAdapter.notifyDataSetChanged();
                break;

            /* ================= SettingsWorkstationsFragment ================= */
            case 18:
                SettingsWorkstationsFragment workstationsFragment =
                        (SettingsWorkstationsFragment) target;
                List workstations = (List) value;

                // Same replace-and-redraw pattern again, for the workstations adapter.
                WorkstationsAdapter workstationsAdapter = workstationsFragment.adapter;
                workstationsAdapter.workstations = workstations;
                workstationsAdapter.notifyDataSetChanged();
                break;

            /* ================= TotemRetailFragment (default) ================= */
            default:
                // Reached for every kind without its own case, so a target of any other type fails
                // this cast.
                TotemRetailFragment retailFragment =
                        (TotemRetailFragment) target;
                // Left carries the found Item; right carries the value that was looked up and not
                // found, which is formatted into the message below.
                Either itemResult = (Either) value;

                // Each view is updated only if non-null; on success the info view shows and the
                // warning view hides, and on failure the reverse, so when both exist exactly one
                // is visible.
                if (retailFragment.infoView != null) {
                    retailFragment.infoView.setVisibility(
                            itemResult.left.isPresent() ? View.VISIBLE : View.GONE
                    );
                }
                if (retailFragment.warningView != null) {
                    retailFragment.warningView.setVisibility(
                            itemResult.left.isPresent() ? View.GONE : View.VISIBLE
                    );
                }

                if (itemResult.left.isPresent()) {
                    // Bindings are merged from the item, and only those that are both live and
                    // default are kept; given A live and default, B live and not default, and C
                    // default but not live, only A is added.
                    Iterable<OptionValueBinding> bindings =
                            ItemPricing.mergeOptionValueBindings((Item) itemResult.left.get());
                    List<OptionValueBinding> activeDefaults = new ArrayList<>();
                    for (OptionValueBinding binding : bindings) {
                        if (binding.getLive() && binding.getIsDefault()) {
                            activeDefaults.add(binding);
                        }
                    }

                    // The item's first SKU is added together with the kept defaults as a HashSet,
                    // which relies on OptionValueBinding's equals and hashCode, so equal bindings
                    // collapse into one entry.
                    retailFragment.getViewModel()
                            .addSkuToOrder(
                                    ((Item) itemResult.left.get()).getSku().get(0),
                                    new HashSet<>(activeDefaults)
                            );
                } else {
                    // The label is prefixed with a tab, and this exact string is passed into the
                    // format so its position can be found again in the result.
                    String warning =
                            "\t" + (retailFragment.getString(
                                    R.string.warning_info_label_text
                            ));
                    String barcodeMessage =
                            retailFragment.getString(
                                    R.string.barcode_not_found,
                                    itemResult.right.get(),
                                    warning
                            );

                    SpannableString spannableString =
                            new SpannableString(barcodeMessage);
                    // Bold everything before the warning label
                    int warningStart = barcodeMessage.indexOf(warning);
                    StyleSpan styleSpan =
                            new StyleSpan(Typeface.BOLD);
                    // The bold span runs from 0 up to warningStart, exclusive, so the label and
                    // anything after it stay regular; if the formatted message were "Code 123 not
                    // found\tWarning", only "Code 123 not found" would be bold.
                    spannableString.setSpan(
                            styleSpan,
                            0,
                            warningStart,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    );

                    // The styled text is built even when warningView is null, but it is shown only
                    // if the view exists.
                    if (retailFragment.warningView != null) {
                        retailFragment.warningView.setText(spannableString);
                    }
                }
                break;
        }
    }
}
