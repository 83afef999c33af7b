/*
 * Shows a card entry form described by the server (card number, expiry month and year, CVV),
 * validates it, and runs a two-step card payment over the event bus. onCreate reads the Screen
 * argument into the field set, the pay button data and the card accessories. onCreateView finds
 * the views, applies titles, hints and masking, builds one validator per field and wires up the
 * pay button. Pressing pay, or Go/Enter on the CVV field, validates the form and posts a checkout
 * request; that request's success handler encrypts the card details with the returned public key
 * and posts a manual entry request. An error in either step posts a failed completion for the
 * order's transaction.
 */
package com.fenvevo.merchant.reader.ui.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fenvevo.base.common.util.TimeUtils;
import com.fenvevo.merchant.reader.R;
import com.fenvevo.merchant.reader.ReaderModuleCoreState;
import com.fenvevo.merchant.reader.controllers.PaymentController;
import com.fenvevo.merchant.reader.events.CompleteTransactionEvent;
import com.fenvevo.merchant.reader.events.SendCheckoutRequestEvent;
import com.fenvevo.merchant.reader.events.SendManualEntryRequestEvent;
import com.fenvevo.merchant.reader.helpers.ProgressDialogHelper;
import com.fenvevo.merchant.reader.helpers.RpcEventProgressHelper;
import com.fenvevo.merchant.reader.models.CheckoutResponseData;
import com.fenvevo.merchant.reader.models.OrderModel;
import com.fenvevo.merchant.reader.models.TransactionStatus;
import com.fenvevo.merchant.reader.network.rpcEvents.rpcEvent;
import com.fenvevo.merchant.reader.network.rpcEvents.rpcEventCheckout;
import com.fenvevo.merchant.reader.serverdriven.model.Accessory;
import com.fenvevo.merchant.reader.serverdriven.model.ButtonData;
import com.fenvevo.merchant.reader.serverdriven.model.Directive;
import com.fenvevo.merchant.reader.serverdriven.model.Field;
import com.fenvevo.merchant.reader.serverdriven.model.FieldSet;
import com.fenvevo.merchant.reader.serverdriven.model.Screen;
import com.fenvevo.merchant.reader.serverdriven.model.Section;
import com.fenvevo.merchant.reader.ui.CardIconUpdater;
import com.fenvevo.merchant.reader.util.KeyboardUtils;
import com.fenvevo.merchant.reader.util.RSAUtils;
import com.fenvevo.merchant.reader.util.StringUtils;
import com.fenvevo.merchant.reader.util.Utils;
import com.fenvevo.merchant.reader.validators.CardNumberTextWatcher;
import com.fenvevo.merchant.reader.validators.ExpiryValidator;
import com.fenvevo.merchant.reader.validators.FieldValidator;
import com.fenvevo.merchant.reader.validators.Validator;

import registry.AppLogger;

import icepick.Icepick;
import icepick.State;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class ManualEntryFragment extends CardReaderPaymentFragment {
    /**
     * Key for the pay button in the screen data. It is used for the button's label and directive
     * and for its apply-validation flag.
     */
    private static final String REF_PAY_BUTTON = "pay_button";

    /**
     * Accessories of the card number field, read in onCreate and handed to the CardIconUpdater
     * built in findComponents.
     */
    private List<Accessory> mAccessories;
    private CardIconUpdater mCardIconUpdater;
    private EditText mCardNumberField;
    private EditText mCvvField;
    private EditText mExpireMonthField;
    private EditText mExpireYearField;
    private Button mPayButton;

    //logic
    private ExpiryValidator mExpiryValidator;
    private FieldSet mFieldSet;
    private ButtonData mPayButtonData;

    /**
     * Screen description kept across recreation by Icepick. onCreate restores it and injects the
     * arguments before reading it, so it must be non-null by then.
     */
    @State
    public Screen mScreenData;

    /**
     * One validator per edit field, keyed by the EditText of the current view. The map is cleared
     * and refilled in every onCreateView, so validators bound to an earlier view's fields don't
     * stay behind and affect isFormValid.
     */
    private Map<EditText, Validator> mValidators;

    @Inject
    public PaymentController mPaymentController;

    /**
     * Requests injection through the module's shared state object as soon as the fragment is
     * constructed.
     */
    public ManualEntryFragment() {
        ReaderModuleCoreState.Instance().inject(this);
    }

    /**
     * Applies each server field to its layout entry, which also registers that field's validator,
     * then builds the cross-field expiry check from the month and year validators. Every key in
     * the field set must be one of the four display types in getFieldMapping, because an unknown
     * key gives a null entry. The expiry validator reads the month and year validators from
     * mValidators, so the loop must run first.
     */
    private void addBasicValidation(View root) {
        Map<String, FieldLayoutEntry> fieldMapping = getFieldMapping(root);

        Map<String, Field> fields = mFieldSet.getFields();

        for (Map.Entry<String, Field> entry : fields.entrySet()) {
            populateField(entry.getValue(), fieldMapping.get(entry.getKey()));
        }

        String expiredMessage = getString(R.string.sumup_l10n_err_card_payment_expired);
        mExpiryValidator = new ExpiryValidator(
                mValidators.get(mExpireMonthField), mExpireMonthField,
                mValidators.get(mExpireYearField), mExpireYearField,
                expiredMessage);
    }

    /**
     * Only when the server marks the pay button for validation is it enabled or disabled by form
     * state; otherwise it stays as it is. A missing pay button leaves it as it is.
     */
    private void applyValidationSupport() {
        ButtonData manualButton = mScreenData.getButton(REF_PAY_BUTTON);
        if (manualButton != null && manualButton.isApplyValidation()) {
            mPayButton.setEnabled(isFormValid());
        }
    }

    /**
     * Builds the plain JSON that sendManualEntryRequest encrypts: the pan passed through
     * removeWhiteSpaces, the expiry built from year then month, and the CVV as typed. The
     * arguments are ordered year before month, so callers must match that order. A JSON error is
     * logged and posts a failed completion.
     */
    private JSONObject createCardDetails(final String cardNumber, final String year, final String month, final String cvv) {
        JSONObject cardDetails = new JSONObject();
        try {
            cardDetails.put("pan", StringUtils.removeWhiteSpaces(cardNumber));
            cardDetails.put("expiry_date", TimeUtils.getExpirationDate(year, month));
            cardDetails.put("csc", cvv);
        } catch (JSONException e) {
            AppLogger.logError("Exception during pan card_detail creation", e);
            failTransaction();
        }
        return cardDetails;
    }

    /**
     * Marks the transaction id held in OrderModel as FAILED by posting a completion event. It is
     * used for JSON errors and for errors from either network step.
     */
    private void failTransaction() {
        ReaderModuleCoreState.getBus().post(new CompleteTransactionEvent(OrderModel.Instance().getTransactionId(), TransactionStatus.FAILED));
    }

    /**
     * Must run before getFieldMapping and populateComponents, which read these fields and the card
     * icon updater.
     */
    private void findComponents(View root) {
        mCardNumberField = (EditText) root.findViewById(R.id.card_number_field);
        mExpireMonthField = (EditText) root.findViewById(R.id.expire_month_field);
        mExpireYearField = (EditText) root.findViewById(R.id.expire_year_field);
        mCvvField = (EditText) root.findViewById(R.id.card_cvv_field);
        mPayButton = (Button) root.findViewById(R.id.pay_button);

        ImageView cardIcon = root.findViewById(R.id.card_icon);
        mCardIconUpdater = new CardIconUpdater(getActivity(), cardIcon, mAccessories);
    }

    /**
     * Maps each field set key (a display type name) to its title view and edit field. The expiry
     * year has no title view of its own, so its entry carries null, which populateField skips.
     */
    private Map<String, FieldLayoutEntry> getFieldMapping(final View root) {
        Map<String, FieldLayoutEntry> mapping = new HashMap<>();
        mapping.put(FieldSet.DisplayType.NUMBER.toString(), new FieldLayoutEntry((TextView) root.findViewById(R.id.card_number_title), mCardNumberField));
        mapping.put(FieldSet.DisplayType.EXPIRATION_MONTH.toString(), new FieldLayoutEntry((TextView) root.findViewById(R.id.card_expire_title), mExpireMonthField));
        mapping.put(FieldSet.DisplayType.EXPIRATION_YEAR.toString(), new FieldLayoutEntry(null, mExpireYearField));
        mapping.put(FieldSet.DisplayType.CVV.toString(), new FieldLayoutEntry((TextView) root.findViewById(R.id.card_cvv_title), mCvvField));
        return mapping;
    }

    /**
     * Returns the pay button's directive, or null when the screen has no pay button or the button
     * has no directive. sendManualEntryRequest passes the result on unchanged.
     */
    private Directive getManualEntryDirective() {
        if (mPayButtonData != null && mPayButtonData.getDirective() != null) {
            return mPayButtonData.getDirective();
        }
        return null;
    }

    /**
     * Stops at the first invalid field and only reads state through isValid, unlike validate,
     * which runs every validator. The result drives whether the pay button is enabled, and an
     * empty map counts as valid.
     */
    private boolean isFormValid() {
        for (Validator validator : mValidators.values()) {
            if (!validator.isValid()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Builds the fragment with the screen as its argument; onCreate reads it back through
     * injectArguments.
     */
    public static Fragment newInstance(Screen screen) {
        return ManualEntryFragmentBuilder.newManualEntryFragment(screen);
    }

    private void populateComponents() {
        // Without pay button data the button is hidden and none of the listeners below are
        // attached. In that case the form cannot be submitted and the card number watcher is not
        // installed.
        if (mPayButtonData == null) {
            mPayButton.setVisibility(View.GONE);
        } else {
            mPayButton.setText(mPayButtonData.getName());

            mPayButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    validateAndCheckout();
                }
            });

            // Rechecks the pay button's enabled state on every CVV change, so the button can turn
            // on as soon as the last field is typed, without waiting for a focus change.
            mCvvField.addTextChangedListener(new Utils.AfterTextChangedOnlyTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    applyValidationSupport();
                }
            });
            // The keyboard's action button on the CVV field shows the pay button's label.
            mCvvField.setImeActionLabel(mPayButtonData.getName(), EditorInfo.IME_ACTION_GO);
            mCvvField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Because && binds tighter than ||, this fires for the Go action, or for a
                    // hardware Enter key only on its release. That gives one checkout per key
                    // press rather than one on key down and another on key up. event may be null
                    // for soft keyboard actions.
                    if (actionId == EditorInfo.IME_ACTION_GO || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                        validateAndCheckout();
                        return true;
                    }
                    return false;
                }
            });
            mCardNumberField.addTextChangedListener(new CardNumberTextWatcher(mCardNumberField, mCardIconUpdater));
        }
    }

    /**
     * Copies the title, hint and masking from the server field onto the views and registers a
     * validator keyed by the edit field. A blank placeholder keeps the layout's own hint, and a
     * masked field displays as password dots. Leaving the field validates it and refreshes the pay
     * button.
     */
    private void populateField(final Field fieldModel, FieldLayoutEntry field) {
        final EditText editField = field.getField();
        TextView titleField = field.getTitle();
        if (titleField != null) {
            field.getTitle().setText(fieldModel.getTitle());
        }
        if (!TextUtils.isEmpty(fieldModel.getPlaceholderText())) {
            editField.setHint(fieldModel.getPlaceholderText());
        }
        if (fieldModel.isMasked()) {
            editField.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }

        Validator validator = new FieldValidator(editField, fieldModel.getValidation());
        mValidators.put(editField, validator);

        editField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // The validator is looked up in the map when focus is lost, so the one
                    // registered for this field at that moment is used.
                    mValidators.get(editField).validate();
                    applyValidationSupport();
                }
            }
        });
    }

    /**
     * Calls validate on every field without stopping at the first failure, so each one runs its
     * check; it returns true only if all of them pass.
     */
    private boolean validate() {
        boolean isSuccess = true;
        List<EditText> keys = new ArrayList<>(mValidators.keySet());
        for (int i = 0; i < keys.size(); i++) {
            Validator validator = mValidators.get(keys.get(i));
            if (!validator.validate()) {
                isSuccess = false;
            }
        }
        return isSuccess;
    }

    /**
     * The expiry check runs first, and if it fails the per-field validators are skipped because &&
     * short-circuits. On success, a checkout request is posted with a handler that shows a
     * processing dialog, and the keyboard is hidden.
     */
    private void validateAndCheckout() {
        if (mExpiryValidator.validate() && validate()) {
            ReaderModuleCoreState.getBus().post(new SendCheckoutRequestEvent(Directive.SEND_TXGW_CHECKOUT, new CheckoutResponseHandler(ProgressDialogHelper.getProcessingDialog(getActivity())), null));
            KeyboardUtils.hideKeyboard(getActivity());
        }
    }

    @Override
    public String getTitle() {
        // Returns null until screen data is present.
        if (mScreenData != null) {
            return mScreenData.getTitle();
        }
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here: saved state is restored, then arguments are injected, and only then
        // is mScreenData read. The screen must have at least one section, the first section's
        // field set is used as the form, and that field set must contain a NUMBER field.
        super.onCreate(savedInstanceState);
        Icepick.restoreInstanceState(this, savedInstanceState);

        ManualEntryFragmentBuilder.injectArguments(this);
        mFieldSet = mScreenData.getSections().get(0).getFieldset();
        mPayButtonData = mScreenData.getButton(REF_PAY_BUTTON);
        mAccessories = mFieldSet.getField(FieldSet.DisplayType.NUMBER).getAccessories();

        // Created here but filled in onCreateView, because each validator is tied to a view.
        mValidators = new HashMap<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Steps run in dependency order: views first, then the validator map is cleared and
        // refilled, then listeners are attached, and the pay button's initial enabled state is set
        // once every validator exists. Each view build also sets the payment controller's default
        // API to manual entry and opens the keyboard on the card number field.
        View root = inflater.inflate(R.layout.sumup_fragment_manual_entry, container, false);
        findComponents(root);
        mValidators.clear();
        addBasicValidation(root);
        populateComponents();
        applyValidationSupport();
        mPaymentController.setDefaultApi(Directive.Api.TXGW_MANUAL_ENTRY);
        KeyboardUtils.showKeyboard(mCardNumberField);
        return root;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves mScreenData through Icepick so that onCreate can restore it.
        super.onSaveInstanceState(outState);
        Icepick.saveInstanceState(this, outState);
    }

    /**
     * Second payment step, called after the checkout request succeeds. It reads the current field
     * texts, builds the card JSON, RSA-encrypts it with the public key from the checkout response
     * and Base64-encodes it. It then posts the manual entry request with the pay button's
     * directive, which may be null, and the given handler.
     */
    public void sendManualEntryRequest(CheckoutResponseData checkoutResponseData, RpcEventProgressHelper.RpcEventHandler rpcEventHandler) {
        JSONObject cardDetails = createCardDetails(mCardNumberField.getText().toString(), mExpireYearField.getText().toString(), mExpireMonthField.getText().toString(), mCvvField.getText().toString());
        String rsaPan = RSAUtils.encryptAndBase64(RSAUtils.getKey(checkoutResponseData.getPublicKey()), cardDetails.toString());
        Directive directive = getManualEntryDirective();
        ReaderModuleCoreState.getBus().post(new SendManualEntryRequestEvent(rsaPan, checkoutResponseData, directive, rpcEventHandler));
    }

    /**
     * Handles the first step's response. On success it starts the second step with a new
     * processing dialog; on error it fails the transaction.
     */
    public class CheckoutResponseHandler extends RpcEventProgressHelper.ResponseProgressHandler<rpcEventCheckout> {

        private CheckoutResponseHandler(Dialog dialog) {
            super(dialog);
        }

        @Override
        public void onError(rpcEvent rpcEvent) {
            failTransaction();
        }

        @Override
        public void onSuccess(rpcEventCheckout rpcEvent) {
            sendManualEntryRequest(rpcEvent.getCheckoutResponseData(),
                    new ManualEntryFragment.ManualEntryResponseHandler(ProgressDialogHelper.getProcessingDialog(getActivity())));
        }
    }

    /**
     * Pairs a field's title view, which may be null, with its edit field for use by populateField.
     */
    public class FieldLayoutEntry {
        private final EditText mField;
        private final TextView mTitle;

        private FieldLayoutEntry(TextView title, EditText field) {
            mTitle = title;
            mField = field;
        }

        private EditText getField() {
            return mField;
        }

        private TextView getTitle() {
            return mTitle;
        }
    }

    /**
     * Handles the manual entry response. A non-empty transaction id replaces the one stored in the
     * order, and then a completion is posted with the returned id, status and result string.
     * Errors fail the transaction.
     */
    public class ManualEntryResponseHandler extends RpcEventProgressHelper.ResponseProgressHandler<rpcEventCheckout> {

        public ManualEntryResponseHandler(Dialog dialog) {
            super(dialog);
        }

        @Override
        public void onError(rpcEvent rpcEvent) {
            failTransaction();
        }

        @Override
        public void onSuccess(rpcEventCheckout rpcEvent) {
            // An empty id leaves the id stored in OrderModel unchanged, although the event still
            // carries the response's id.
            if (!TextUtils.isEmpty(rpcEvent.getTxId())) {
                OrderModel.Instance().setTransactionId(rpcEvent.getTxId());
            }
            ReaderModuleCoreState.getBus().post(new CompleteTransactionEvent(rpcEvent.getTxId(), rpcEvent.getTransactionStatus(), rpcEvent.getResultString()));
        }
    }
}
