/*
 * Runs a cash payment through one automatic cash drawer and records the drawer's result on the
 * bill's cash payment. markNotHandled picks the bill's cash payment and queries live payment
 * devices whose mappings accept that payment type. It then seeds a zeroed drawer status and
 * decides what happens next: it saves state when several devices qualify, hands the step to
 * GaldatecExecutor when exactly one does and the amount is nonzero, and otherwise moves to the
 * next step. getValue builds the driver for the chosen device's model, dispenses the amount and
 * turns the drawer response into payment and bill updates or a StepError, which setValue routes.
 * The fields payment, alroVio, drawerController and drawerStatus carry state between these calls,
 * so markNotHandled must run before getValue.
 */
package app.billing.workflow;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.torvifen.fenlevia.bl.bill.entity.Bill;
import com.torvifen.fenlevia.bl.payment.device.midenix.entity.MideNixConfig;
import com.torvifen.fenlevia.bl.payment.device.midenix.entity.impl.MideNixConfigImpl;
import com.torvifen.fenlevia.bl.payment.device.quanenex.entity.QuanenexConfig;
import com.torvifen.fenlevia.bl.payment.device.quanenex.entity.impl.QuanenexConfigImpl;
import com.torvifen.fenlevia.bl.payment.device.cashmatic.entity.CashmaticConfig;
import com.torvifen.fenlevia.bl.payment.device.cashmatic.entity.impl.CashmaticConfigImpl;
import com.torvifen.fenlevia.bl.payment.device.entity.AutomaticDrawerStatus;
import com.torvifen.fenlevia.bl.payment.device.entity.AlroVio;
import com.torvifen.fenlevia.bl.payment.device.entity.AlroVioFilter;
import com.torvifen.fenlevia.bl.payment.device.entity.AlroVioMap;
import com.torvifen.fenlevia.bl.payment.device.entity.enumeration.AutomaticDrawerOperation;
import com.torvifen.fenlevia.bl.payment.device.entity.enumeration.AutomaticDrawerResponse;
import com.torvifen.fenlevia.bl.payment.device.entity.impl.AutomaticDrawerStatusImpl;
import com.torvifen.fenlevia.bl.payment.device.entity.impl.AlroVioFilterImpl;
import com.torvifen.fenlevia.bl.payment.device.vne.entity.VNEConfig;
import com.torvifen.fenlevia.bl.payment.device.vne.entity.impl.VNEConfigImpl;
import com.torvifen.fenlevia.bl.payment.entity.Payment;
import com.torvifen.fenlevia.bl.payment.entity.enumeration.PaymentType;
import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.CashinfinityDrawer;
import com.torvifen.fenlevia.procedure.statemachine.entity.StepError;
import com.torvifen.fenlevia.procedure.statemachine.entity.impl.StepErrorImpl;
import com.torvifen.fenlevia.storage.StorageHandle;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.daltelin.framework.serialization.JSONSerializer;
import org.daltelin.framework.serialization.JSONSerializerException;
import org.json.JSONException;
import org.json.JSONObject;

import cashmatic.CashmaticDrawer;
import app.quanenex.QuanenexCashDriver;
import app.resources2.StringResources;
import app.reconciliation.SyncServiceException;
import app.bill.ReceiptUtils;
import midenix.MideNixDrawer;
import taltaren.AbstractDrawerDevice;
import taltaren.DrawerListener;
import com.torvifen.fenlevia.alrovio.drawer.vnedriver.VNEAutomaticCashDriver;
import util.async.GaldatecExecutor;
import util.async.ValueHolder;

/**
 * Cash payment step that drives one automatic cash drawer. getValue does the drawer work off the
 * main thread, and setValue maps its StepError to the next step or to failure.
 */
public abstract class DrawerPaymentStep extends ProcedureStep implements ValueHolder, DrawerListener {

    /**
     * Created in getValue for the chosen model, with this step registered as its listener; stays
     * null until a device branch runs.
     */
    public AbstractDrawerDevice drawerController;
    /**
     * Seeded with zero amounts in markNotHandled, then replaced by each dispense or collect result
     * and by listener updates.
     */
    public AutomaticDrawerStatus drawerStatus;
    /**
     * The bill's cash payment; on success its amount and change are overwritten with what the
     * drawer reports.
     */
    public Payment payment;
    /**
     * Live devices found by markNotHandled whose mappings accept the cash payment type; only its
     * size and first element are used here.
     */
    public ArrayList<AlroVio> paymentDevices;
    /**
     * The single device getValue drives; markNotHandled sets it only when exactly one device
     * qualifies.
     */
    public AlroVio alroVio;

    public DrawerPaymentStep(ProcedureFlow procedure, Context context) {
        super(procedure, context);
    }

    @Override
    public void setValue(Object result) {
        // The result must be a StepError or null; null means the drawer work succeeded, and any
        // other object of another type would fail the cast.
        StepError error = (StepError) result;
        if (error == null) {
            moveTo(createNextStep());
        }
        else {
            fail(error);
        }
    }

    @Override
    public void onStatusChanged(AutomaticDrawerStatusImpl drawerStatus) {
        // The status may arrive on any thread, so the save is posted to the main looper and runs
        // on the main thread.
        this.drawerStatus = drawerStatus;
        new Handler(Looper.getMainLooper()).post(() -> this.procedure.saveState(null));

    }

    @Override
    public Object getValue() {
        // error stays null unless a branch sets it, and null is read as success by setValue.
        AutomaticDrawerStatus drawerStatus = null;
        StepError error = null;
        BigDecimal amount;
        Payment resultPayment;
        VNEConfig config;
        // A model string that matches no case leaves error null, so the step is treated as
        // successful without touching the payment.
        switch (this.alroVio.getModel()) {
            case "CASHMATIC": {
                CashmaticConfig cashmaticConfig;
                try {
                    // The device config is stored as JSON text; a parse failure falls to the catch
                    // below and becomes the generic failure message.
                    cashmaticConfig = JSONSerializer.getInstance().fromJSON(new JSONObject(this.alroVio.getConfig()), CashmaticConfigImpl.class);
                    this.drawerController = new CashmaticDrawer(cashmaticConfig.getAddress());
                    this.drawerController.addListener(this);
                    amount = this.payment.getAmount();
                    // The returned status is kept in the field so it is saved with the procedure
                    // state.
                    this.drawerStatus = this.drawerController.dispense(amount, 1);
                    switch (this.drawerStatus.getAutomaticDrawerResponse()) {
                        case OK:
                            // Missing change
                            if (this.drawerStatus.getMissingChange().compareTo(BigDecimal.ZERO)>0) {
                                error = new StepErrorImpl();
                                error.setErrorMessage(context.getString(StringResources.drawer_payment_dialog_failure_info));
                            }
                            else {
                                // Results are written to this step's cash payment.
                                resultPayment = this.payment;
                                // The paid amount replaces the requested one; for example, with a
                                // request of 10.00, paid 20.00 and a drawer-reported change of
                                // 10.00, the payment records 20.00 with 10.00 change.
                                resultPayment.setAmount(this.drawerStatus.getPaid());
                                resultPayment.setChange(this.drawerStatus.getChange());
                                this.bill.setChange(this.drawerStatus.getChange());
                            }
                            break;
                        case CANCELED:
                        case FAILURE:
                        case NOT_ENOUGH_CHANGE:
                        case OFF_LINE:
                            error = new StepErrorImpl();
                            error.setErrorMessage(context.getString(StringResources.drawer_payment_dialog_failure_info));
                            break;
                        // Any other response leaves error null and the payment untouched, so
                        // setValue moves on.
                        default:
                            break;
                    }
                }
                catch (JSONSerializerException | JSONException cause) {
                    error = new StepErrorImpl();
                    error.setErrorMessage(context.getString(StringResources.drawer_payment_dialog_failure_info));
                }
            }
            break;

            case "MIDENIX":
                String userName, password;
                MideNixConfig mideNixConfig;
                try {
                    mideNixConfig = JSONSerializer.getInstance().fromJSON(new JSONObject(this.alroVio.getConfig()), MideNixConfigImpl.class);
                    userName = mideNixConfig.getUsername();
                    password = mideNixConfig.getPassword();
                    // This driver also takes a user name and password from the config.
                    this.drawerController = new MideNixDrawer(mideNixConfig.getAddress(), userName, password);
                    this.drawerController.addListener(this);
                    amount = this.payment.getAmount();
                    this.drawerStatus = this.drawerController.dispense(amount, 1);
                    switch (this.drawerStatus.getAutomaticDrawerResponse()) {
                        case OK:
                            // Missing change
                            if (this.drawerStatus.getMissingChange().compareTo(new BigDecimal("0.01")) > 0) {
                                // When no change was given at all, collect is called with the paid
                                // amount; only if that answers OK does the message become the
                                // not-enough-change text and the response get rewritten to
                                // NOT_ENOUGH_CHANGE, otherwise the generic failure text stays.
                                if (this.drawerStatus.getChange().compareTo(BigDecimal.ZERO) == 0) {
                                    this.drawerStatus = this.drawerController.collect(this.drawerStatus.getPaid());
                                    error = new StepErrorImpl();
                                    error.setErrorMessage(context.getString(StringResources.drawer_payment_dialog_failure_info));
                                    switch (this.drawerStatus.getAutomaticDrawerResponse()) {
                                        case OK:
                                            error.setErrorMessage(context.getString(StringResources.drawer_payment_dialog_not_enough_change_info));
                                            this.drawerStatus.setAutomaticDrawerResponse(AutomaticDrawerResponse.NOT_ENOUGH_CHANGE);
                                            break;
                                        default:
                                            break;
                                    }
                                }
                                else {
                                    // Some change was given but not all of it, so the step fails
                                    // with the generic message and no collect call is made.
                                    error = new StepErrorImpl();
                                    error.setErrorMessage(context.getString(StringResources.drawer_payment_dialog_failure_info));
                                }
                            }
                            else {
                                // Change
                                if (this.drawerStatus.getPaid().compareTo(amount) > 0) {
                                    BigDecimal change = this.drawerStatus.getPaid().subtract(amount);
                                    resultPayment = this.payment;
                                    resultPayment.setAmount(this.drawerStatus.getPaid());
                                    resultPayment.setChange(change);
                                    this.bill.setChange(change);
                                }
                                // Exact amount
                                else {
                                    // Paid is not above the amount, so the payment keeps the
                                    // requested amount, its change is not set, and the bill's
                                    // change becomes zero.
                                    resultPayment = this.payment;
                                    resultPayment.setAmount(amount);
                                    this.bill.setChange(BigDecimal.ZERO);
                                }
                            }
                            break;
                        case CANCELED:
                        case FAILURE:
                        case NOT_ENOUGH_CHANGE:
                        case OFF_LINE:
                            error = new StepErrorImpl();
                            error.setErrorMessage(context.getString(StringResources.drawer_payment_dialog_failure_info));
                            break;
                        default:
                            break;
                    }
                }
                catch (JSONSerializerException | JSONException cause) {
                    error = new StepErrorImpl();
                    error.setErrorMessage(context.getString(StringResources.drawer_payment_dialog_failure_info));
                }
                break;
            case "CASHINFINITY":
            case "GLORY CI-10":
                // No JSON config is read for these models; the driver is built from the
                // procedure's drawerManager and the context, so there is no parse failure path.
                amount = this.payment.getAmount();

                this.drawerController = new CashinfinityDrawer(this.procedure.drawerManager, context);
                this.drawerController.addListener(this);

                BigDecimal change;
                this.drawerStatus = this.drawerController.dispense(amount, 1);

                switch (this.drawerStatus.getAutomaticDrawerResponse()) {
                    case OK:
                        // Change is paid minus amount, for example 20.00 minus 12.50 gives 7.50,
                        // and the method returns at once with a null error.
                        change = this.drawerStatus.getPaid().subtract(amount);
                        resultPayment = this.payment;
                        resultPayment.setAmount(this.drawerStatus.getPaid());
                        resultPayment.setChange(change);
                        this.bill.setChange(change);
                        return error;
                    case OFF_LINE:
                    case CANCELED:
                    case FAILURE:
                    case NOT_ENOUGH_CHANGE:
                        error = new StepErrorImpl();
                        error.setErrorMessage(context.getString(StringResources.drawer_payment_dialog_failure_info));
                        return error;
                    default:
                        break;
                }
                // Any other response ends here without using another driver
                break;

            //VNE AUTOMATIC CASH DEVICES
            //------------------------------------------------------------------
            case "VNE_AUTOMATIC_CASH":
                try {
                    config = JSONSerializer.getInstance().fromJSON(new JSONObject(this.alroVio.getConfig()), VNEConfigImpl.class);
                    this.drawerController = new VNEAutomaticCashDriver(config.getAddress());
                    this.drawerController.addListener(this);
                    amount = this.payment.getAmount();
                    // The status is kept both in a local and in the field; the switch reads the
                    // local.
                    drawerStatus = this.drawerController.dispense(amount, 1);
                    this.drawerStatus = drawerStatus;
                    // Unlike the other models, OK is not checked for missing change here; missing
                    // change only matters for the failure responses.
                    switch (drawerStatus.getAutomaticDrawerResponse()) {
                        case OFF_LINE:
                            error = new StepErrorImpl();
                            error.setErrorMessage(context.getString(StringResources.drawer_payment_dialog_failure_info));
                            break;
                        case OK:
                            resultPayment = this.payment;
                            resultPayment.setAmount(drawerStatus.getPaid());
                            resultPayment.setChange(drawerStatus.getChange());
                            this.bill.setChange(drawerStatus.getChange());
                            break;
                        case CANCELED:
                        case NOT_ENOUGH_CHANGE:
                        case FAILURE:
                            // Missing change
                            if (drawerStatus.getMissingChange().compareTo(BigDecimal.ZERO) > 0) {
                                error = new StepErrorImpl();
                                error.setErrorMessage(context.getString(StringResources.drawer_payment_dialog_not_enough_change_info_vne));
                            }
                            // Failure
                            else {
                                error = new StepErrorImpl();
                                error.setErrorMessage(context.getString(StringResources.drawer_payment_dialog_failure_info));
                            }
                            break;
                        default:
                            break;
                    }
                }
                catch (JSONSerializerException | JSONException cause) {
                    error = new StepErrorImpl();
                    error.setErrorMessage(context.getString(StringResources.drawer_payment_dialog_failure_info));
                }
                break;
            case "QUANENEX":
                try {
                    QuanenexConfig quanenexConfig = JSONSerializer.getInstance().fromJSON(new JSONObject(this.alroVio.getConfig()), QuanenexConfigImpl.class);
                    // This driver is addressed by both host address and port from the config.
                    this.drawerController = new QuanenexCashDriver(quanenexConfig.getAddress(), quanenexConfig.getPort());
                    this.drawerController.addListener(this);
                    amount = this.payment.getAmount();
                    this.drawerStatus = this.drawerController.dispense(amount, 1);
                    switch (this.drawerStatus.getAutomaticDrawerResponse()) {
                        case OK:
                            // Missing change
                            if (this.drawerStatus.getMissingChange().compareTo(BigDecimal.ZERO)>0) {
                                error = new StepErrorImpl();
                                error.setErrorMessage(context.getString(StringResources.drawer_payment_dialog_failure_info));
                            }
                            else {
                                resultPayment = this.payment;
                                resultPayment.setAmount(this.drawerStatus.getPaid());
                                resultPayment.setChange(this.drawerStatus.getChange());
                                this.bill.setChange(this.drawerStatus.getChange());
                            }
                            break;
                        case CANCELED:
                        case FAILURE:
                        case NOT_ENOUGH_CHANGE:
                        case OFF_LINE:
                            error = new StepErrorImpl();
                            error.setErrorMessage(context.getString(StringResources.drawer_payment_dialog_failure_info));
                            break;
                        default:
                            break;
                    }
                }
                catch (JSONSerializerException | JSONException cause) {
                    error = new StepErrorImpl();
                    error.setErrorMessage(context.getString(StringResources.drawer_payment_dialog_failure_info));
                }
                break;
        }
        // Reached with null for successful results, for unmatched models and for unlisted
        // responses.
        return error;
    }

    @Override
    public void markNotHandled() {
        // Cleared first, so the step counts as unhandled unless a later branch marks it handled.
        this.handled = false;
        Bill bill = this.bill;
        final List<Payment> payments;
        PaymentType type = null;

        // Prepaid bills skip the device lookup and status seeding and go straight to the next
        // step.
        if (!com.bugsnag.android.n_2.isPrepaid(bill)) {
            payments = bill.getPayments();
            // When several cash payments exist the last one wins; with none, type stays null, no
            // devices are queried and the step moves on.
            for (Payment payment : payments) {
                if (PaymentType.CASH.equals(payment.getPaymentType())) {
                    this.payment = payment;
                    type = payment.getPaymentType();
                }
            }
            this.paymentDevices = new ArrayList<>();
            if (type!=null) {
                // The candidate models pass through ReceiptUtils.getEnabledCashDevices, whose
                // result becomes the model filter.
                ArrayList<String> enabledDevices = new ArrayList<>();
                enabledDevices.add("CASHMATIC");
                enabledDevices.add("MIDENIX");
                enabledDevices.add("CASHINFINITY");
                enabledDevices.add("GLORY CI-10");
                enabledDevices.add("VNE_AUTOMATIC_CASH");
                enabledDevices.add("QUANENEX");

                AlroVioFilter filter = new AlroVioFilterImpl();
                filter.setModel(ReceiptUtils.getEnabledCashDevices(enabledDevices));
                filter.setLive(true);
                try {
                    for (AlroVio alroVio: (java.util.Collection<AlroVio>) StorageHandle.getInstance().queryPaymentDevices(filter).getRecords()) {
                        // A device is added at most once: the break stops at its first mapping
                        // that matches the cash type and is live.
                        if (alroVio.getAlroVioMap() != null){
                            for (AlroVioMap map: alroVio.getAlroVioMap()) {
                                if (map.getPaymentType().compareTo(type)==0 && map.getLive()) {
                                    this.paymentDevices.add(alroVio);
                                    break;
                                }
                            }
                        }
                    }
                } catch (SyncServiceException e) {
                    // A query failure fails the step with the transaction error text and returns
                    // before the status is seeded.
                    StepError error = new StepErrorImpl();
                    error.setErrorMessage(this.context.getString(StringResources.info_dialog_msg_transaction_error));
                    fail(error);
                    return;
                }
            }
            // Amounts are zeros at ReceiptUtils.decimalPrecision scale; with a precision of 2 each
            // reads 0.00, and the rounding mode has no effect on zero.
            this.drawerStatus = new AutomaticDrawerStatusImpl();
            this.drawerStatus.setChange(BigDecimal.ZERO.setScale(ReceiptUtils.decimalPrecision, RoundingMode.HALF_DOWN));
            this.drawerStatus.setMissingChange(BigDecimal.ZERO.setScale(ReceiptUtils.decimalPrecision, RoundingMode.HALF_DOWN));
            this.drawerStatus.setPaid(BigDecimal.ZERO.setScale(ReceiptUtils.decimalPrecision, RoundingMode.HALF_DOWN));
            this.drawerStatus.setAutomaticDrawerOperation(AutomaticDrawerOperation.PAYMENT);
            this.drawerStatus.setOpen(true);

            if (!this.paymentDevices.isEmpty()) {
                // With several devices no drawer is started and no device is chosen here; the step
                // is marked handled and the state, including the seeded status, is saved.
                if (this.paymentDevices.size()>1) {
                    this.drawerStatus.setAmount(this.payment.getAmount());
                    markHandled();
                    this.procedure.saveState(null);
                    return;
                }
                this.drawerStatus.setAmount(this.payment.getAmount());
                // Exactly one device qualifies, so it becomes the device getValue will drive.
                this.alroVio = this.paymentDevices.get(0);
                // A zero amount needs no drawer operation
                if ((this.payment == null) || (this.payment.getAmount().compareTo(BigDecimal.ZERO) != 0)) {
                    // For a nonzero amount the step is marked handled and run by the executor, and
                    // the return keeps the next step from being created here.
                    markHandled();
                    GaldatecExecutor.execute(this);
                    return;
                }
            }
        }
        // Reached for prepaid bills, when no device qualifies, and for a zero amount on a single
        // device.
        moveTo(createNextStep());
    }

    @Override
    public void onPause() {
        // Before getValue has built a driver there is nothing to call, hence the null check.
        if (this.drawerController != null) {
            this.drawerController.onInit();
        }
    }
}
