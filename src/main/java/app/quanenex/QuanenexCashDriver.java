/*
 * Runs cash payments and withdrawals on a drawer device and reports each outcome as an
 * AutomaticDrawerStatus. dispense builds a receipt from the amount, a random UUID and the current
 * operator's username, and stores it in client.lastPayload. It then sends the receipt and maps the
 * device's reply. open() starts CancelSessionCoroutine, which resends that stored receipt and
 * sends nothing while none is stored. collect sends a Withdraw through client.execute. Listeners
 * inherited from AbstractDrawerDevice hear only about replies that carry a completed payment or a
 * withdrawal result.
 */
package app.quanenex;

import app.helpers.LicenseUtils;

import quanenex.QuanenexClient;
import quanenex.Connection;
import quanenex.DocumentPayload;
import quanenex.Payload;
import quanenex.Payment2;
import quanenex.Response2;
import quanenex.Withdraw;

import com.bugsnag.android.n_2;
import com.torvifen.fenlevia.bl.payment.device.entity.AutomaticDrawerStatus;
import com.torvifen.fenlevia.bl.payment.device.entity.enumeration.AutomaticDrawerOperation;
import com.torvifen.fenlevia.bl.payment.device.entity.enumeration.AutomaticDrawerResponse;
import com.torvifen.fenlevia.bl.payment.device.entity.impl.AutomaticDrawerStatusImpl;
import com.torvifen.fenlevia.manager.CurrentOperatorManager;

import taltaren.AbstractDrawerDevice;
import taltaren.DrawerListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.text.StringsKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;


/**
 * Drives a Quanenex cash drawer over a socket, building a fresh connection for each request
 * through ConnectionFactory.
 */
public final class QuanenexCashDriver extends AbstractDrawerDevice {

    /**
     * Also read by CancelSessionCoroutine, which resends the lastPayload that dispense writes
     * here.
     */
    public final QuanenexClient client;

    public static final Companion Companion = new Companion();

    /**
     * mPort may be null; SocketDeviceConnection then uses its default port.
     */
    public QuanenexCashDriver(String mIp, Integer mPort) {
        super();
        this.client = new QuanenexClient(new ConnectionFactory(mIp, mPort));
    }

    /**
     * Hands a new CancelLauncher to n_2.runBlocking. The launcher launches CancelSessionCoroutine,
     * as a child of the scope it was created with, on Dispatchers.getIO() with default start, and
     * returns that job. The socket exchange itself runs in that child.
     */
    @Override
    public final void open() {
        @DebugMetadata(c = "com.torvifen.fenlevia.alrovio.drawer.quanenex.QuanenexCashDriver$cancel$1", f = "QuanenexCashDriver.kt", l = {}, m = "invokeSuspend")
        final class CancelLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
            // Set by create from its value argument; invoke always goes through create, so
            // invokeSuspend finds the scope set.
            public Object scope;

            public CancelLauncher(Continuation<? super CancelLauncher> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                CancelLauncher launcher = new CancelLauncher((Continuation) completion);
                launcher.scope = value;
                return (Continuation<Unit>) (Continuation) launcher;
            }

            @Override
            public final Object invoke(Object value, Object completion) {
                return ((CancelLauncher) (Object) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                CoroutineScope launchScope = (CoroutineScope) scope;
                Dispatchers dispatchers = Dispatchers.INSTANCE;
                return BuildersKt.launch(launchScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new CancelSessionCoroutine(QuanenexCashDriver.this, null));
            }
        }
        n_2.runBlocking(new CancelLauncher(null));
    }

    @Override
    public final AutomaticDrawerStatus dispense(BigDecimal amount, Integer count) {
        Intrinsics.checkNotNullParameter(amount, "amount");
        AutomaticDrawerStatusImpl sts = new AutomaticDrawerStatusImpl();
        sts.setAutomaticDrawerOperation(AutomaticDrawerOperation.PAYMENT);
        int amountCent = AbstractDrawerDevice.amountToCents(amount);
        // Each dispense puts a new random UUID into its receipt.
        String uuid = LicenseUtils.randomUuid();
        Intrinsics.checkNotNullExpressionValue(uuid, "uuid(...)");
        // Needs a current user; the username goes into the receipt.
        String operator = CurrentOperatorManager.getInstance().getCurrentUser().getUsername();
        QuanenexClient client = this.client;
        Connection connection = client.connectionFactory.invoke();
        Response2 response;
        // Any Throwable from connecting, writing, reading or parsing closes the connection quietly
        // and becomes Response2(false, null), which ends as FAILURE in the null-payload branch
        // below.
        try {
            connection.open();
            // the request is remembered so that cancel() can withdraw it
            connection.write(QuanenexClient.encodeRequest(client.lastPayload = QuanenexClient.buildReceipt(amountCent, uuid, operator), true));
            // The reply is read up to its newline, and the connection is closed before the text is
            // parsed as a charging-payment reply.
            String reply = connection.read();
            connection.close();
            response = QuanenexClient.parseResponse(reply, QuanenexClient.Protocol.RequestType.CHARGING_PAYMENT);
        } catch (Throwable e) {
            QuanenexClient.closeQuietly(connection);
            response = new Response2(false, null);
        }
        Payload payload = response.payload;
        // A successful reply alone sets no response. The first payment's status must equal the
        // COMPLETED value lowercased with Locale.ROOT, and the comparison is case-sensitive. Any
        // other status returns the status with only the operation set, and no listener is told.
        if (response.isSuccess) {
            if (payload != null && payload instanceof DocumentPayload) {
                DocumentPayload rp = (DocumentPayload) payload;
                Payment2 paym1;
                List<Payment2> paym = rp.payments;
                String lowerCase = (paym != null && (paym1 = paym.get(0)) != null) ? paym1.status : null;
                String completedTransaction = QuanenexClient.Protocol.TransactionStatus2.COMPLETED.value.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(completedTransaction, "toLowerCase(...)");
                if (Intrinsics.areEqual(lowerCase, completedTransaction)) {
                    String error = rp.error;
                    // A reported error makes the outcome FAILURE and marks the drawer not open,
                    // even though the payment status is completed.
                    AutomaticDrawerResponse drawerResponse = (error == null) ? AutomaticDrawerResponse.OK : AutomaticDrawerResponse.FAILURE;
                    sts.setAutomaticDrawerResponse(drawerResponse);

                    BigDecimal chargedAmount = null;
                    // amount falls back to null when missing or unparsable, while paid, change and
                    // missingChange below fall back to zero; e.g. paid "12.50" gives 12.50 and
                    // paid "n/a" gives 0.
                    String amountText = rp.amount;
                    if (amountText != null) {
                        chargedAmount = StringsKt.toBigDecimalOrNull(amountText);
                    }
                    sts.setAmount(chargedAmount);

                    Payment2 payment;
                    String value;
                    BigDecimal paid;
                    if (paym == null || (payment = paym.get(0)) == null || (value = payment.paid) == null
                            || (paid = StringsKt.toBigDecimalOrNull(value)) == null) {
                        paid = BigDecimal.ZERO;
                    }
                    sts.setPaid(paid);

                    BigDecimal change;
                    if (paym == null || (payment = paym.get(0)) == null || (value = payment.change) == null
                            || (change = StringsKt.toBigDecimalOrNull(value)) == null) {
                        change = BigDecimal.ZERO;
                    }
                    sts.setChange(change);

                    BigDecimal missingChange;
                    if (paym == null || (payment = paym.get(0)) == null || (value = payment.addedChange) == null
                            || (missingChange = StringsKt.toBigDecimalOrNull(value)) == null) {
                        missingChange = BigDecimal.ZERO;
                    }
                    // missingChange is read from the payment's addedChange field.
                    sts.setMissingChange(missingChange);

                    sts.setOpen(error == null);
                    sts.getOpen().booleanValue();
                    for (DrawerListener listener : listeners) {
                        listener.onStatusChanged(sts);
                    }
                }
            }
        } else {
            // On failure, a first payment whose status equals the lowercased DELETED value is
            // reported as CANCELED. Any other status, a missing payment or a non-document payload
            // gives FAILURE. No listener is told in this branch.
            Payment2 payment;
            if (payload != null && payload instanceof DocumentPayload) {
                List<Payment2> paym = ((DocumentPayload) payload).payments;
                String transrq = (paym != null && (payment = paym.get(0)) != null) ? payment.status : null;
                String deletedTransaction = QuanenexClient.Protocol.TransactionStatus2.DELETED.value.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(deletedTransaction, "toLowerCase(...)");
                if (Intrinsics.areEqual(transrq, deletedTransaction)) {
                    sts.setAutomaticDrawerResponse(AutomaticDrawerResponse.CANCELED);
                } else {
                    sts.setAutomaticDrawerResponse(AutomaticDrawerResponse.FAILURE);
                }
            } else {
                sts.setAutomaticDrawerResponse(AutomaticDrawerResponse.FAILURE);
            }
        }

        return sts;
    }

    /**
     * Sends a Withdraw whose amount is the decimal string of amountToCents(amount). Only a
     * successful reply carrying a Withdraw payload fills the status and notifies listeners. An
     * unsuccessful reply, a null payload or a payload of another type returns FAILURE with nothing
     * else set.
     */
    @Override
    public final AutomaticDrawerStatus collect(BigDecimal amount) {
        Intrinsics.checkNotNullParameter(amount, "amount");
        AutomaticDrawerStatusImpl sts = new AutomaticDrawerStatusImpl();
        sts.setAutomaticDrawerOperation(AutomaticDrawerOperation.WITHDRAWAL);
        int amountCent = AbstractDrawerDevice.amountToCents(amount);
        Response2 response = this.client.execute(new Withdraw(String.valueOf(amountCent)), QuanenexClient.Protocol.RequestType.WITHDRAW);
        if (response.isSuccess) {
            Payload payload = response.payload;
            if (payload != null) {
                if (payload instanceof Withdraw) {
                    Withdraw resw = (Withdraw) payload;
                    String error = resw.error;
                    AutomaticDrawerResponse drawerResponse = (error == null) ? AutomaticDrawerResponse.OK : AutomaticDrawerResponse.FAILURE;
                    sts.setAutomaticDrawerResponse(drawerResponse);
                    // The returned amount is stored as paid, while change and missing change are
                    // set to zero for a withdrawal.
                    sts.setAmount(StringsKt.toBigDecimalOrNull(resw.amount));
                    String returned = resw.amountReturned;
                    sts.setPaid(returned != null ? StringsKt.toBigDecimalOrNull(returned) : null);
                    BigDecimal change = BigDecimal.ZERO;
                    sts.setChange(change);
                    sts.setMissingChange(change);
                    sts.setOpen(error == null);
                    for (DrawerListener listener : listeners) {
                        listener.onStatusChanged(sts);
                    }
                    return sts;
                }
                AutomaticDrawerStatus failed = sts.setAutomaticDrawerResponse(AutomaticDrawerResponse.FAILURE);
                Intrinsics.checkNotNullExpressionValue(failed, "setAutomaticDrawerResponse(...)");
                return failed;
            }
        }

        AutomaticDrawerStatus failed = sts.setAutomaticDrawerResponse(AutomaticDrawerResponse.FAILURE);
        Intrinsics.checkNotNullExpressionValue(failed, "setAutomaticDrawerResponse(...)");
        return failed;
    }

    public static final class Companion {
    }

}
