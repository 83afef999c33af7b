/*
 * Runs the first step of a device payment flow. markNotHandled copies the payment and the device
 * from the PaymentProcedureContext, then hands the step to GaldatecExecutor. getValue does the
 * device work and setValue acts on what it returns. getValue picks a path by device model: for
 * INGENICO_EMV_IT it waits for IngenicoAlroVio.pay to return, while SUMUP, NEXI and PAX only get a
 * local broadcast request. On the Ingenico path a null result leads on to ReceiptsProcedure, which
 * reads the PaymentReceipt entries this step may add to the flow's pendingSteps.
 */
package app.payment.procedure;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.torvifen.fenlevia.bl.payment.device.entity.AlroVio;
import com.torvifen.fenlevia.bl.payment.device.entity.AlroVioResult;
import com.torvifen.fenlevia.bl.payment.device.entity.enumeration.AlroVioStatus;
import com.torvifen.fenlevia.bl.payment.device.entity.impl.AlroVioResultImpl;
import com.torvifen.fenlevia.bl.payment.device.ingenico.entity.IngenicoEmvItConfig;
import com.torvifen.fenlevia.bl.payment.device.ingenico.entity.impl.IngenicoEmvItConfigImpl;
import com.torvifen.fenlevia.bl.payment.device.pax.entity.PaxConfig;
import com.torvifen.fenlevia.bl.payment.device.pax.entity.impl.PaxConfigImpl;
import com.torvifen.fenlevia.bl.payment.entity.Payment;
import com.torvifen.fenlevia.bl.payment.entity.enumeration.PaymentType;
import com.torvifen.fenlevia.bl.service.entity.Activation;
import com.torvifen.fenlevia.procedure.statemachine.entity.StepError;
import com.torvifen.fenlevia.procedure.statemachine.entity.impl.StepErrorImpl;
import com.torvifen.fenlevia.storage.StorageHandle;

import java.util.Currency;
import java.util.UUID;

import org.daltelin.framework.serialization.JSONSerializer;
import org.daltelin.framework.serialization.JSONSerializerException;
import org.json.JSONException;
import org.json.JSONObject;

import app.billing.workflow.ProcedureFlow;
import app.billing.workflow.ProcedureStep;
import app.bill.PaymentUtilsKt;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.helpers.LicenseUtils;
import app.resources2.StringResources;
import app.tasks.ActionTask;
import payment.ingenico.IngenicoAlroVio;
import util.async.GaldatecExecutor;
import util.async.ValueHolder;

/**
 * Step that sends one payment to the configured device. getValue does the device work and returns
 * a StepError or null, which setValue then receives.
 */
public final class AlroVioProcedure extends ProcedureStep implements ValueHolder {

    public String requestId;
    /**
     * markNotHandled fills payment and alroVio from the flow. getValue and the send methods
     * dereference both without null checks, so neither may be read before that.
     */
    public Payment payment;
    public AlroVio alroVio;
    /**
     * markNotHandled resets this to OK. Only the Ingenico path overwrites it, with the device's
     * status after pay, so the broadcast models leave it at OK.
     */
    public AlroVioStatus paymentStatus;
    /**
     * Built once per step around this instance and passed to the IngenicoAlroVio that getValue
     * creates.
     */
    public final ActionTask resultCallback = new ActionTask(this, 7);

    public AlroVioProcedure(final ProcedureFlow procedure, final Context context) {
        super(procedure, context);
    }

    @Override
    public final void setValue(final Object o) {
        // Null means getValue raised no error. Any other value must be a StepError, or the cast
        // throws ClassCastException.
        final StepError result = (StepError) o;
        if (result == null) {
            // SumUp, PAX and Nexi requests are sent as broadcasts, so the next step is not started here for them
            if (!alroVio.getModel().equalsIgnoreCase("SUMUP")
                    && !alroVio.getModel().equalsIgnoreCase("PAX")
                    && !alroVio.getModel().equalsIgnoreCase("NEXI")) {
                // For Ingenico, and for any model getValue has no case for, success goes straight
                // to the receipts step.
                moveTo(createNextStep());
            }
        } else {
            // Fails the step with the message getValue built, for example for a missing PAX app or
            // a config that would not parse.
            fail(result);
        }
    }

    @Override
    public final Object getValue() {
        StepError error = null;
        try {
            // A model not listed here sends nothing and returns null, so setValue moves on to
            // the receipts step.
            switch (alroVio.getModel()) {
                case "INGENICO_EMV_IT":
                    // A malformed config string makes new JSONObject or fromJSON throw. The catch
                    // at the end turns that into the generic terminal error.
                    final IngenicoEmvItConfig config = JSONSerializer.getInstance().fromJSON(new JSONObject(alroVio.getConfig()), IngenicoEmvItConfigImpl.class);
                    final IngenicoAlroVio device = new IngenicoAlroVio(config, resultCallback);
                    AlroVioResult result = device.pay(payment);
                    // In test mode a declined payment is replaced by a success paid by CASHCARD.
                    // The replacement sets no card receipt, so the receipt check below has nothing
                    // to queue for it.
                    if (!result.getResult() && config.getTestMode() != null && config.getTestMode()) {
                        result = new AlroVioResultImpl()
                                .setResult(true)
                                .setPaymentType(PaymentType.CASHCARD);
                    }
                    // Read after pay whether or not the payment succeeded.
                    this.paymentStatus = device.getStatus();
                    if (result.getResult()) {
                        // Only a successful result changes the payment's type. A failed one keeps
                        // the type the payment came with.
                        this.payment.setPaymentType(result.getPaymentType());
                    }

                    // A receipt is queued only when printTicketOnPOS is explicitly false (null
                    // queues nothing) and the receipt text is non-empty. Failed payments are
                    // queued too, with success false, and those are the entries ReceiptsProcedure
                    // selects.
                    if (config.getPrintTicketOnPOS() != null && !config.getPrintTicketOnPOS() && result.getCardTransactionReceipt() != null && !result.getCardTransactionReceipt().isEmpty()) {
                        this.procedure.pendingSteps.add(new PaymentReceipt(LicenseUtils.randomUuid(), result.getCardTransactionReceipt(), result.getResult(), this.payment));
                    }

                    // The error is set after the queueing above, so a declined payment still
                    // leaves its receipt in pendingSteps.
                    if (!result.getResult()) {
                        error = new StepErrorImpl();
                        ((StepErrorImpl) error).message = context.getString(StringResources.payment_dialog_msg_pay_atm_error);
                    }
                    break;
                case "SUMUP":
                    final StorageHandle storageHandle = StorageHandle.getInstance();
                    // Currency comes from the activation's account, falling back to euro when
                    // there is no activation or no account. For example, an account currency code
                    // "CHF" gives Currency.getInstance("CHF").
                    final Activation activation = StorageHandle.getActivation();
                    final Currency currency;
                    if (activation != null && activation.getAccount() != null) {
                        currency = Currency.getInstance(activation.getAccount().getCurrency().getCode());
                    } else {
                        currency = Currency.getInstance("EUR");
                    }
                    // A new order id is made for each request. It goes only into the broadcast and
                    // is not stored on the step.
                    final String orderId = UUID.randomUUID().toString();
                    Intent intent = new Intent("sumup.ACTION_PAYMENT_REQUEST");
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("amount", this.payment.getAmount());
                    bundle.putSerializable("currency", currency);
                    bundle.putString("orderId", orderId);
                    intent.putExtras(bundle);

                    // LocalBroadcastManager delivers only to receivers registered in this app's
                    // process. getValue then returns null at once, without waiting for an answer.
                    LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
                    break;
                case "NEXI":
                    final StorageHandle storageHandleNexi = StorageHandle.getInstance();
                    // Currency is chosen the same way as for SumUp. sendNexiRequest builds the
                    // request itself.
                    final Activation activationNexi = StorageHandle.getActivation();
                    final Currency currencyNexi;
                    if (activationNexi != null && activationNexi.getAccount() != null) {
                        currencyNexi = Currency.getInstance(activationNexi.getAccount().getCurrency().getCode());
                    } else {
                        currencyNexi = Currency.getInstance("EUR");
                    }
                    final String orderIdNexi = UUID.randomUUID().toString();
                    this.sendNexiRequest(currencyNexi, orderIdNexi);
                    break;
                case "PAX":
                    // The install check comes before any config parsing, so a missing PAX app gets
                    // its own message instead of the generic one.
                    if (!PaymentUtilsKt.isPaxPaymentAppInstalled(context)) {
                        error = new StepErrorImpl();
                        ((StepErrorImpl) error).message = context.getString(StringResources.payment_dialog_msg_pay_atm_error_pax);
                    } else {
                        final PaxConfig paxConfig;
                        // A device with no stored config gets a default PaxConfigImpl instead of
                        // being parsed.
                        if (alroVio.getConfig() == null) {
                            paxConfig = new PaxConfigImpl();
                        } else {
                            paxConfig = JSONSerializer.getInstance().fromJSON(new JSONObject(alroVio.getConfig()), PaxConfigImpl.class);
                        }
                        this.sendPaxRequest(paxConfig);
                    }
                    break;
            }
        } catch (JSONSerializerException | JSONException e) {
            // Catches only the JSON failures from Ingenico or PAX config parsing. Other
            // exceptions, such as Currency.getInstance rejecting an unknown code, are not caught
            // here.
            error = new StepErrorImpl();
            ((StepErrorImpl) error).message = context.getString(StringResources.payment_dialog_msg_pay_atm_error);
        }
        return error;
    }

    @Override
    public final void markNotHandled() {
        // This is the step's entry point. Both fields are loaded from the flow before markHandled
        // and the executor start the work, because getValue reads them.
        this.handled = false;
        this.paymentStatus = AlroVioStatus.OK;
        final ProcedureFlow flow = this.procedure;
        // The cast requires this step's flow to be a PaymentProcedureContext, or it throws
        // ClassCastException.
        this.payment = ((PaymentProcedureContext) flow).payment;
        this.alroVio = ((PaymentProcedureContext) flow).alroVio;
        this.markHandled();
        GaldatecExecutor.execute(this);
    }

    @Override
    public final ProcedureStep createNextStep() {
        // Always returns the receipts step, even when nothing was queued. ReceiptsProcedure
        // decides from pendingSteps whether anything follows.
        return new ReceiptsProcedure(this.procedure, this.context);
    }

    /**
     * Sends the same three extras as the SumUp request (amount, currency, order id) under the Nexi
     * action. getValue supplies the currency and order id.
     */
    public final void sendNexiRequest(final Currency currency, final String orderId) {
        Intent intent = new Intent("nexi.ACTION_PAYMENT_REQUEST");
        Bundle bundle = new Bundle();
        bundle.putSerializable("amount", this.payment.getAmount());
        bundle.putSerializable("currency", currency);
        bundle.putString("orderId", orderId);
        intent.putExtras(bundle);

        LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
    }

    /**
     * The PAX request carries only the amount and the print flag, with no currency or order id.
     */
    public final void sendPaxRequest(final PaxConfig config) {
        Intent intent = new Intent("pax.ACTION_PAYMENT_REQUEST");
        Bundle bundle = new Bundle();
        bundle.putSerializable("amount", this.payment.getAmount());
        // A config without printTicketOnPOS, including the default one from getValue, sends true.
        bundle.putBoolean("printTicketOnPOS", config.getPrintTicketOnPOS() != null ? config.getPrintTicketOnPOS() : true);
        intent.putExtras(bundle);

        LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
    }

    /**
     * Shows a message that the payment terminal sends while the payment runs: the procedure's
     * listeners get it as a warning of this step.
     */
    public final void showAlert(String message) {
        StepErrorImpl alert = new StepErrorImpl();
        alert.message = message;
        procedure.notifyStepError(alert);
    }
}
