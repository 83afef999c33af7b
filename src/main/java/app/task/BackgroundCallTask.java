/*
 * Wraps one deferred job as a Callable. The constructor stores a type code and three untyped
 * inputs, and call switches on the code, casts the inputs to that branch's types and null-checks
 * them before any work. Type 1 locates the register server from saved connection preferences and
 * fetches its register info. It then checks the version, sales point and license against the local
 * activation, logs the user in and hands the session token and client to a callback. Failures come
 * back as Either.right values, and server-side ones are also published on the repository bus. The
 * default branch prints a list of order tickets through a supplied function and returns one
 * success or failure response per ticket.
 */
package app.task;

import android.content.Context;
import android.content.SharedPreferences;

import app.comandi.ComandiClient;
import app.comandi.ComandiVersion;

import com.torvifen.fenlevia.bl.managment.entity.User;
import com.torvifen.fenlevia.bl.poste.entity.PosteConfiguration;
import com.torvifen.fenlevia.bl.poste.entity.PostePaymentStatusRequest;
import com.torvifen.fenlevia.bl.risto.entity.CashRegisterInfoBody;
import com.torvifen.fenlevia.bl.risto.entity.ComandiRequest;
import com.torvifen.fenlevia.bl.risto.entity.LinePerCourse;
import com.torvifen.fenlevia.bl.risto.entity.LoginResponseBody;
import com.torvifen.fenlevia.bl.risto.entity.OrderTicket;
import com.torvifen.fenlevia.bl.risto.entity.OrderTicketLine;
import com.torvifen.fenlevia.bl.risto.entity.impl.CashRegisterInfoBodyImpl;
import com.torvifen.fenlevia.bl.risto.entity.impl.ComandiErrorImpl;
import com.torvifen.fenlevia.bl.risto.entity.impl.ComandiRequestImpl;
import com.torvifen.fenlevia.bl.service.entity.Activation;
import com.torvifen.fenlevia.repository.PosteRepository;
import com.torvifen.fenlevia.self.commons.repository.ANetworkRepository;
import com.torvifen.fenlevia.self.commons.repository.ConnectionParams;
import com.torvifen.fenlevia.workstation.WorkstationPrintResponseFailure;
import com.torvifen.fenlevia.workstation.WorkstationPrintResponseSuccess;

import app.bill.ReceiptUtils;
import app.helpers.LicenseUtils;
import app.printer2.PrinterException;
import app.printing.TicketToPrint;
import app.res.StringResources;
import com.google.common.base.Optional;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import org.daltelin.framework.serialization.JSONSerializer;
import org.daltelin.framework.serialization.JSONSerializerException;
import org.json.JSONException;
import org.json.JSONObject;

import util.either.Either;

public final class BackgroundCallTask implements Callable {

    /**
     * Selects the branch taken in call. It must agree with the runtime types of first, second and
     * third, or the casts there throw ClassCastException.
     */
    public final int taskType;
    /**
     * Inputs whose meaning depends on taskType. For type 1 they are a network repository, a user
     * and a two-argument callback; for the default branch they are a ticket list, a print function
     * and a Context.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public BackgroundCallTask(Object first, Object second, Object third, int taskType) {
        this.taskType = taskType;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Returns Object because the branches yield different types: the callback's result or an
     * Either for type 1, and a List of print responses otherwise.
     */
    @Override
    public final Object call() {
        // Stays null. It is the fallback in the port test of type 1, so that test passes exactly
        // when a connection was found.
        Integer num = null;
        switch (this.taskType) {
            case 0: {
                PosteRepository posteRepository = (PosteRepository) this.first;
                PosteConfiguration configuration = (PosteConfiguration) this.second;
                PostePaymentStatusRequest postePaymentStatusRequest = (PostePaymentStatusRequest) this.third;

                Intrinsics.checkNotNullParameter(posteRepository, "this$0");
                Intrinsics.checkNotNullParameter(configuration, "$configuration");
                Intrinsics.checkNotNullParameter(postePaymentStatusRequest, "$postePaymentStatusRequest");

                throw null;
            }

            case 1: {
                ANetworkRepository repo = (ANetworkRepository) this.first;
                User user = (User) this.second;
                Function2 block = (Function2) this.third;

                // A null input throws here, before any preference is read or any request is sent.
                Intrinsics.checkNotNullParameter(repo, "this$0");
                Intrinsics.checkNotNullParameter(user, "$user");
                Intrinsics.checkNotNullParameter(block, "$block");

                // Both lookups below read the same private preferences file named connection.
                Context context = repo.context;

                // a manually configured address wins over the discovered one
                SharedPreferences prefs = context.getSharedPreferences("connection", Context.MODE_PRIVATE);
                ConnectionParams connection;
                // Both keys are required. The address is asserted non-null, and the default port
                // of 0 is never used because the key's presence was checked first.
                if (prefs.contains("manual_address") && prefs.contains("manual_port")) {
                    Integer port = prefs.getInt("manual_port", 0);
                    String addr = prefs.getString("manual_address", null);
                    Intrinsics.checkNotNull(addr);
                    connection = new ConnectionParams(addr, port);
                } else {
                    connection = null;
                }

                if (connection == null) {

                    // Reached when either manual key is missing; the discovered address and port
                    // are used, or connection stays null.
                    SharedPreferences prefs2 = context.getSharedPreferences("connection", Context.MODE_PRIVATE);
                    if (prefs2.contains("discovery_address") && prefs2.contains("discovery_port")) {
                        Integer port = prefs2.getInt("discovery_port", 0);
                        String addr = prefs2.getString("discovery_address", null);
                        Intrinsics.checkNotNull(addr);
                        connection = new ConnectionParams(addr, port);
                    } else {
                        connection = null;
                    }
                }

                // The port is taken from an int, so once boxed it is never null. The test
                // therefore fails only when no connection exists, and that case returns DISCOVERY
                // at the end.
                if ((connection != null ? connection.port : num) != null) {
                    String address = connection.address;
                    // Past this check, every failure path returns INVALID_DATA. A null address
                    // falls through to DISCOVERY instead.
                    if (address != null) {
                        int serverPort = connection.port;
                        // A new client is built on every call, so no session or state carries over
                        // between calls.
                        ComandiClient comandiClient = new ComandiClient();
                        comandiClient.address = address;
                        comandiClient.port = serverPort;

                        Either cashRegisterInfo;

                        synchronized (comandiClient) {
                            // Register-info request with id 5. A reply containing body becomes
                            // Either.left holding a CashRegisterInfoBodyImpl; otherwise its error
                            // object becomes Either.right holding a ComandiErrorImpl.
                            ComandiRequest request = new ComandiRequestImpl().setService("CASH_REGISTER_INFO").setTipo("REQUEST").setId(5);
                            try {
                                JSONObject jsonObject = comandiClient.send(request);

                                if (jsonObject.has("body")) {
                                    cashRegisterInfo = Either.left(JSONSerializer.getInstance().fromJSON(jsonObject.getJSONObject("body"), CashRegisterInfoBodyImpl.class));
                                } else {
                                    cashRegisterInfo = Either.right(JSONSerializer.getInstance().fromJSON(jsonObject.getJSONObject("error"), ComandiErrorImpl.class));
                                }
                            } catch (JSONException | JSONSerializerException e) {
                                // Parse failures, including a reply with neither body nor error,
                                // leave call as an unchecked UnsupportedOperationException.
                                throw new UnsupportedOperationException(e);
                            }
                        }

                        // A server error is published on the bus wrapped in Optional; the branch
                        // then ends with INVALID_DATA.
                        if (cashRegisterInfo.right.isPresent()) {
                            repo.getBus().onNext(Optional.of(cashRegisterInfo.right.get()));
                        } else {

                            // Without a local activation, nothing is published and the result is
                            // INVALID_DATA.
                            Activation activation = repo.activationHolder.getActivation();

                            if (activation != null) {

                                CashRegisterInfoBody body = (CashRegisterInfoBody) cashRegisterInfo.left.get();

                                // Any non-zero comparison is a version mismatch. For example, a
                                // result of -1 publishes code 900 with the
                                // version_update_master_cash_register text, while a positive
                                // result publishes code 901 with the version_update_self_order
                                // text.
                                if (ComandiVersion.compare(body.getComandiServiceVersion()) != 0) {

                                    if (ComandiVersion.compare(body.getComandiServiceVersion()) < 0) {

                                        ComandiErrorImpl comandiError = new ComandiErrorImpl(900, repo.context.getString(StringResources.version_update_master_cash_register));
                                        repo.getBus().onNext(Optional.of(comandiError));
                                    } else {

                                        ComandiErrorImpl comandiError = new ComandiErrorImpl(901, repo.context.getString(StringResources.version_update_self_order));
                                        repo.getBus().onNext(Optional.of(comandiError));
                                    }
                                } else if (!Intrinsics.areEqual(activation.getSalesPointId(), body.getCnSalesPointId())) {

                                    // Ids are compared with areEqual, so two nulls count as a
                                    // match. A sales point mismatch publishes code 902 and is
                                    // checked before the license.
                                    ComandiErrorImpl comandiEx = new ComandiErrorImpl(902, repo.context.getString(StringResources.master_cash_register_sales_point_different));
                                    repo.getBus().onNext(Optional.of(comandiEx));
                                    String salesPointMessage = repo.context.getString(StringResources.master_cash_register_sales_point_different);
                                    Intrinsics.checkNotNullExpressionValue(salesPointMessage, "getString(...)");
                                } else if (!Intrinsics.areEqual(activation.getLicenseId(), body.getCnLicenseId())) {

                                    // Reached only when the versions and sales points agree; a
                                    // license id mismatch publishes code 903.
                                    ComandiErrorImpl comandiEx = new ComandiErrorImpl(903, repo.context.getString(StringResources.master_cash_register_license_different));
                                    repo.getBus().onNext(Optional.of(comandiEx));
                                    String licenseMessage = repo.context.getString(StringResources.master_cash_register_license_different);
                                    Intrinsics.checkNotNullExpressionValue(licenseMessage, "getString(...)");
                                } else {

                                    // All checks passed, so the client logs in with the user's id
                                    // and password and this device's identifier.
                                    Either loginResponse = comandiClient.login(user.getId(), user.getPassword(), LicenseUtils.deviceIdentifier(repo.context));

                                    // A left value means success. Its session token and the same
                                    // client go to the callback, and the callback's return value
                                    // becomes the result of call.
                                    if (!loginResponse.right.isPresent()) {
                                        String sessionToken = ((LoginResponseBody) loginResponse.left.get()).getSessionToken();
                                        Intrinsics.checkNotNullExpressionValue(sessionToken, "getSessionToken(...)");
                                        return block.invoke(sessionToken, comandiClient);
                                    }
                                    // A login error is published on the bus, and the branch then
                                    // ends with INVALID_DATA.
                                    repo.getBus().onNext(Optional.of(loginResponse.right.get()));
                                }
                            }
                        }
                        // Shared exit for every failure after a connection was found, including
                        // those already published to the bus.
                        return Either.right(ANetworkRepository.Error.INVALID_DATA);
                    }
                }
                // No usable manual or discovered address was stored.
                return Either.right(ANetworkRepository.Error.DISCOVERY);
            }

            default: {
                List<TicketToPrint> printerOrderTicketsToPrint = (List<TicketToPrint>) this.first;
                Function2 printOperation = (Function2) this.second;
                Context applicationContext = (Context) this.third;

                Intrinsics.checkNotNullParameter(printerOrderTicketsToPrint, "$printerOrderTicketsToPrint");
                Intrinsics.checkNotNullParameter(printOperation, "$printOperation");
                Intrinsics.checkNotNullParameter(applicationContext, "$context");

                // Collects exactly one response per ticket, in the order of the input list.
                ArrayList workstationResponses = new ArrayList<>();

                nextTicket:
                for (TicketToPrint ticketToPrint : printerOrderTicketsToPrint) {

                    // The workstation id is copied into whichever response this ticket produces.
                    String workstationId = ticketToPrint.workstationId;
                    OrderTicket orderTicket = ticketToPrint.orderTicket;
                    String printerId = orderTicket.getIdPrinter();

                    try {
                        // A null printer id fails this check. That error is not a
                        // PrinterException, so it leaves call and the remaining tickets are not
                        // printed.
                        Intrinsics.checkNotNull(printerId);
                        // The print function receives the printer id and the ticket. Only a
                        // PrinterException thrown from it reaches the catch below.
                        printOperation.invoke(printerId, orderTicket);
                        workstationResponses.add(new WorkstationPrintResponseSuccess(orderTicket, workstationId));
                    }
                    catch (PrinterException ex) {

                        // Flattens the lines of every course into one list so they can be scanned
                        // in a single pass.
                        List<LinePerCourse> linesPerCourse = orderTicket.getLinesPerCourse();
                        Intrinsics.checkNotNullExpressionValue(linesPerCourse, "getLinesPerCourse(...)");
                        ArrayList<OrderTicketLine> allOrderTicketLineList = new ArrayList<>();

                        for (LinePerCourse el : linesPerCourse) {
                            List<OrderTicketLine> orderTicketLineList = el.getOrderTicketLineList();
                            Intrinsics.checkNotNullExpressionValue(orderTicketLineList, "getOrderTicketLineList(...)");
                            CollectionsKt.toCollection((Iterable) orderTicketLineList, allOrderTicketLineList);
                        }

                        // the failure is only reported when the ticket has a line to be produced
                        if (!allOrderTicketLineList.isEmpty()) {
                            for (OrderTicketLine element : allOrderTicketLineList) {
                                // getProd is compared to TRUE, so null counts as false. The first
                                // matching line records a failure carrying the message for
                                // ex.errorCode and moves on to the next ticket.
                                if (Intrinsics.areEqual(element.getProd(), Boolean.TRUE)) {
                                    String errorMsg = ReceiptUtils.getPrinterErrorMessage(ex.errorCode, applicationContext);
                                    workstationResponses.add(new WorkstationPrintResponseFailure(orderTicket, workstationId, errorMsg));
                                    continue nextTicket;
                                }
                            }
                        }

                        // A printer error on a ticket whose lines all have prod false or null is
                        // still reported as success. For example, two lines with prod null and
                        // false yield WorkstationPrintResponseSuccess.
                        workstationResponses.add(new WorkstationPrintResponseSuccess(orderTicket, workstationId));
                    }
                }

                // Returns the responses as a List, one per ticket and in ticket order.
                return CollectionsKt.toList(workstationResponses);
            }
        }
    }
}
