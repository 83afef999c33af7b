/*
 * Bundles several unrelated callbacks into one class. Each instance holds a target object and a
 * kind number, and each interface method casts the target to the type it needs. The two-argument
 * apply recomputes promo and customer-discount totals for the current order and stores them on the
 * order repository. The one-argument apply and run branch on kind to load items, read drawer or
 * terminal status, stop service discovery or dispose a handle, while get, subscribe and
 * commitInputContent delegate to the target. Instances share no state beyond the target, so a
 * target whose type does not match the method and kind fails with ClassCastException only when
 * called.
 */
package app.tasks;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import app.adapters.OptionValueAdapter;
import app.bill.BillBuilder;
import app.bill.ReceiptUtils;
import app.quanenex.QuanenexCashDriver;
import app.payment.DeviceStatusResponse;
import app.payment.StatusBase;
import app.payment2.Discount;
import app.payment2.Promo;

import payment.ingenico.IngenicoAlroVio;

import billing.pricing.OrderTotals;

import midenix.MideNixDrawer;
import quanenex.QuanenexClient;
import quanenex.EmptyPayload;
import quanenex.Response2;
import quanenex.StatusResponse;
import cashmatic.CashmaticDrawer;

import com.torvifen.fenlevia.bl.bill.entity.Bill;
import com.torvifen.fenlevia.bl.bill.entity.enumeration.VariationType;
import com.torvifen.fenlevia.bl.customer.entity.Customer;
import com.torvifen.fenlevia.bl.items.entity.impl.ItemFilterImpl;
import com.torvifen.fenlevia.bl.payment.device.midenix.entity.MideNixDiagnosis;
import com.torvifen.fenlevia.bl.payment.device.midenix.entity.MideNixResult;
import com.torvifen.fenlevia.bl.payment.device.midenix.entity.impl.MideNixDiagnosisImpl;
import com.torvifen.fenlevia.bl.payment.device.entity.AutomaticDrawerStatus;
import com.torvifen.fenlevia.bl.payment.device.entity.enumeration.AutomaticDrawerOperation;
import com.torvifen.fenlevia.bl.payment.device.entity.enumeration.AutomaticDrawerResponse;
import com.torvifen.fenlevia.bl.payment.device.entity.impl.AutomaticDrawerStatusImpl;
import com.torvifen.fenlevia.bl.risto.entity.Order;
import com.torvifen.fenlevia.bl.service.entity.Currency;
import com.torvifen.fenlevia.manager.BillPromoApplier;
import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.CashinfinityDrawer;
import com.torvifen.fenlevia.self.commons.repository.ACurrentOrderRepository;
import com.torvifen.fenlevia.self.commons.repository.ItemRepository;
import com.torvifen.fenlevia.totem.repository.ReconciliationRepository;
import com.torvifen.fenlevia.webservice.okhttp.OkHttpFenleviaAppBackend;

import discovery.ServiceDiscovery;

import drawerstate.DrawerState;

import io.reactivex.ObservableEmitter;

import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import kotlinx.coroutines.DisposableHandle;

import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.List;

import com.google.common.base.Optional;

import org.daltelin.framework.serialization.JSONSerializer;
import org.daltelin.framework.serialization.JSONSerializerException;
import org.json.JSONException;
import org.json.JSONObject;

import com.torvifen.fenlevia.alrovio.drawer.vnedriver.VNEAutomaticCashDriver;
import payment.drawer.driver.ReadStatusCoroutine;

import paymentstate.PaymentState;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Single;

import service.ServiceException;
import service.ThrowingSupplier;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import kotlin.Pair;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

public final class ActionTask implements Action, BiFunction, Function, OptionValueAdapter.OptionValueListener, ObservableOnSubscribe, ThrowingSupplier {
    // kind selects which of the merged callbacks this instance performs
    public final int kind;
    /**
     * The object every callback acts on; its required type depends on the method and kind, for
     * example OkHttpFenleviaAppBackend for get and ACurrentOrderRepository for the two-argument
     * apply.
     */
    public final Object target;

    public ActionTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object get() throws ServiceException {
        // ServiceException from getAccount propagates unchanged to whoever calls the supplier.
        return ((OkHttpFenleviaAppBackend) this.target).getAccount();
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        // obj must be a Guava Optional holding an Order and obj2 a List of promos; neither is
        // checked before the casts.
        ACurrentOrderRepository repository = (ACurrentOrderRepository) this.target;
        Optional currentOrder = (Optional) obj;
        List promos = (List) obj2;
        // An absent order skips all the work below and an absent Optional is returned.
        Order order = (Order) currentOrder.orNull();
        if (order != null) {
            // A customer or fidelity-circuit variation left from an earlier pass is cleared first,
            // so the promo total below is computed without it; it can be set again from the
            // customer further down.
            if (order.getVariationType() != null && (order.getVariationType() == VariationType.CUSTOMER
                    || order.getVariationType() == VariationType.FIDELITY_CIRCUIT)) {
                order.setPercentageVariation(BigDecimal.ZERO);
                order.setVariationType(null);
            }
            BigDecimal zero = BigDecimal.ZERO;
            Bill bill;
            BigDecimal promoAmount;
            // The bill is built only when the order has items. promoAmount is the items total
            // before promos minus the total after, e.g. 20.00 before and 17.50 after gives 2.50.
            // With no items, or a bill without items, it stays zero.
            if (order.getOrderItems() != null && !order.getOrderItems().isEmpty()
                    && (bill = BillBuilder.createBill(order, null, Boolean.FALSE)).getItems() != null && bill.getItems().size() > 0) {
                BigDecimal totalBeforePromos = ReceiptUtils.computeItemsTotal(bill.getItems());
                // The returned instance is not kept; applyPromos is called statically and changes
                // the bill's items in place.
                BillPromoApplier.getInstance();
                BillPromoApplier.applyPromos(bill, promos);
                promoAmount = totalBeforePromos.subtract(ReceiptUtils.computeItemsTotal(bill.getItems()));
            } else {
                promoAmount = zero;
            }
            // The promo entry is set whenever the list is non-empty, even if promoAmount is zero;
            // an empty list clears it.
            if (!promos.isEmpty()) {
                Promo promo = new Promo(promoAmount, promos);
                repository.promo = Optional.of(promo);
            } else {
                repository.promo = Optional.absent();
            }
            Customer customer = order.getCustomer();
            // && binds tighter than ||, so this branch runs when there is neither a customer nor a
            // variation, or when the variation is one of the three listed; CUSTOMER and
            // FIDELITY_CIRCUIT were already cleared above, so of those only ORGANIZATION can still
            // match here. It drops the variation and empties the cart discount.
            if (customer == null && order.getVariationType() == null || order.getVariationType() != null
                    && (order.getVariationType().compareTo(VariationType.CUSTOMER) == 0
                    || order.getVariationType().compareTo(VariationType.ORGANIZATION) == 0
                    || order.getVariationType().compareTo(VariationType.FIDELITY_CIRCUIT) == 0)) {
                order.setPercentageVariation(null);
                order.setVariationType(null);
                repository.cart = Optional.absent();
            } else {
                // The percentage and variation type are both written onto the order before any
                // total is computed, so computeOrderAmount sees the new variation.
                Pair variation = OrderTotals.getCustomerVariation(customer);
                Object percentage = variation.getFirst();
                order.setPercentageVariation((BigDecimal) percentage);
                VariationType variationType = (VariationType) variation.getSecond();
                order.setVariationType(variationType);
                if (percentage != null) {
                    // discountAmount is the gross amount minus the discounted amount minus
                    // promoAmount, so it holds only the customer part, e.g. 100.00 gross, 85.50
                    // net and 5.00 promo gives 9.50.
                    order.setAmount(OrderTotals.computeOrderAmount(order, repository.currency, true, false, promoAmount));
                    BigDecimal discountAmount = OrderTotals.getOrderAmount(order, repository.currency, false).subtract(order.getAmount()).subtract(promoAmount);
                    Discount discount = new Discount((BigDecimal) percentage, variationType, discountAmount);
                    repository.cart = Optional.of(discount);
                } else {
                    // Without a percentage a zero CUSTOMER discount is still stored, so the cart
                    // entry is present rather than absent.
                    Discount discount = new Discount(zero, VariationType.CUSTOMER, zero);
                    repository.cart = Optional.of(discount);
                }
            }
            Currency currency = repository.currency;
            // The amount is set again on every path, so the order always leaves with a total that
            // includes promoAmount and whatever variation is now on it.
            order.setAmount(OrderTotals.computeOrderAmount(order, currency, true, false, promoAmount));
        }
        // The same order object is returned after being changed in place.
        return Optional.fromNullable(order);
    }

    @Override
    public final void subscribe(ObservableEmitter reconciliation) throws Exception {
        // All emission is done by ReconciliationRepository.emitReconciliations; this callback only
        // supplies the target repository and the emitter.
        ReconciliationRepository.emitReconciliations((ReconciliationRepository) this.target, reconciliation);
    }

    /**
     * Returns true only when performReceiveContent returns null, meaning the view consumed all of
     * the content.
     */
    public final boolean commitInputContent(InputContentInfoCompat inputContent, int flags, Bundle opts) {
        View view = (View) this.target;
        // The grant flag asks for read permission on the content URI before it is handed on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && (flags & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            // If the permission request throws, false is returned before anything reaches the
            // view.
            try {
                inputContent.requestPermission();
            } catch (Exception unused) {
                return false;
            }
            InputContentInfo inputContentInfo = (InputContentInfo) inputContent.unwrap();
            // A new Bundle is made in both cases, so the caller's opts is never changed when the
            // platform InputContentInfo is added under the extra key.
            if (opts == null) {
                opts = new Bundle();
            } else {
                opts = new Bundle(opts);
            }
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }
        InputContentInfoCompat impl = inputContent;
        // Only the content URI and description go into the ClipData; the link URI and extras
        // travel through the builder.
        ClipData clipData = new ClipData(impl.getDescription(), new ClipData.Item(impl.getContentUri()));
        // The source marks content coming from the input method; the compat builder picks the
        // platform's or its own form by SDK level.
        ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(clipData, ContentInfoCompat.SOURCE_INPUT_METHOD);
        builder.setLinkUri(impl.getLinkUri());
        builder.setExtras(opts);
        return ViewCompat.performReceiveContent(view, builder.build()) == null;
    }

    /**
     * Kind 6 (the Cashinfinity drawer's open) raises the busy flag, as the other drivers' open
     * does, once the device answers its status request; kind 8 stops discovery and ignores any
     * failure; every other kind disposes its handle.
     */
    @Override
    public final void run() {
        switch (this.kind) {
            case 6:
                CashinfinityDrawer cashinfinityDrawer = (CashinfinityDrawer) this.target;
                // getStatus runs on the calling thread; a failed status leaves busy unchanged.
                if (cashinfinityDrawer.manager.getStatus().isSuccess()) {
                    cashinfinityDrawer.busy.set(true);
                    return;
                }
                return;
            case 8:
                ServiceDiscovery serviceDiscovery = (ServiceDiscovery) this.target;
                try {
                    // Any exception from stopServiceDiscovery, such as the one NsdManager throws
                    // for a listener it does not know, is swallowed.
                    serviceDiscovery.nsdManager.stopServiceDiscovery(serviceDiscovery.discoveryListener);
                    return;
                } catch (Exception unused) {
                    return;
                }
            default:
                // Every kind other than 6 and 8 must have a DisposableHandle as its target.
                DisposableHandle disposableTimer = (DisposableHandle) this.target;
                disposableTimer.dispose();
                return;
        }
    }

    /**
     * Kind 11 loads items by id; kinds 13 to 16 build a drawer status; any other kind reads status
     * from an Ingenico terminal (kind 17).
     */
    @Override
    public Object apply(Object obj) {
        QuanenexClient quanenexClient;
        Response2 response2;
        StatusBase statusBase;
        AutomaticDrawerStatus automaticDrawerStatusImpl;
        switch (this.kind) {
            case 11:
                ItemRepository itemRepository = (ItemRepository) this.target;
                // obj must be a List of item id strings; they are copied into an array on a live
                // filter.
                List list = (List) obj;
                itemRepository.getClass();
                ItemFilterImpl itemFilterImpl = new ItemFilterImpl();
                itemFilterImpl.id = (String[]) list.toArray(new String[0]);
                itemFilterImpl.live = Boolean.TRUE;
                // The BehaviorSubject is returned at once and filled later. The loader is added to
                // the repository's loaders, then serves as both the Single's source and its
                // observer on the single-thread scheduler.
                BehaviorSubject resultSubject = BehaviorSubject.create();
                ItemRepository.ItemListLoader itemListLoader = new ItemRepository.ItemListLoader(itemFilterImpl, null, resultSubject);
                itemRepository.loaders.add(itemListLoader);
                Single.create(itemListLoader).subscribeOn(Schedulers.single()).subscribe(itemListLoader);
                return resultSubject;
            case 13:
                DrawerState drawerState = ((CashmaticDrawer) this.target).client.currentState();
                // A PaymentState has its fields copied in by applyPaymentState; any other state
                // gives an OFF_LINE status that is open with zero amounts.
                if (drawerState instanceof PaymentState) {
                    automaticDrawerStatusImpl = new AutomaticDrawerStatusImpl().setAutomaticDrawerOperation(AutomaticDrawerOperation.PAYMENT);
                    CashmaticDrawer.applyPaymentState((PaymentState) drawerState, (AutomaticDrawerStatusImpl) automaticDrawerStatusImpl);
                    return automaticDrawerStatusImpl;
                }
                automaticDrawerStatusImpl = new AutomaticDrawerStatusImpl();
                BigDecimal bigDecimal = BigDecimal.ZERO;
                // Zeros are scaled to ReceiptUtils.decimalPrecision, e.g. a precision of 2 gives
                // 0.00; the rounding mode has no effect on zero.
                automaticDrawerStatusImpl.setAmount(bigDecimal.setScale(ReceiptUtils.decimalPrecision.intValue(), RoundingMode.HALF_DOWN));
                automaticDrawerStatusImpl.setChange(bigDecimal.setScale(ReceiptUtils.decimalPrecision.intValue(), RoundingMode.HALF_DOWN));
                automaticDrawerStatusImpl.setMissingChange(bigDecimal.setScale(ReceiptUtils.decimalPrecision.intValue(), RoundingMode.HALF_DOWN));
                automaticDrawerStatusImpl.setPaid(bigDecimal.setScale(ReceiptUtils.decimalPrecision.intValue(), RoundingMode.HALF_DOWN));
                automaticDrawerStatusImpl.setAutomaticDrawerOperation(AutomaticDrawerOperation.PAYMENT);
                automaticDrawerStatusImpl.setOpen(Boolean.TRUE);
                automaticDrawerStatusImpl.setAutomaticDrawerResponse(AutomaticDrawerResponse.OFF_LINE);
                return automaticDrawerStatusImpl;
            case 14:
                MideNixDrawer mideNixDrawer = (MideNixDrawer) this.target;
                mideNixDrawer.getClass();
                HashMap hashMap = new HashMap();
                hashMap.put("operation", "getDiagnosis");
                // The getDiagnosis request is sent on the calling thread. A failed result, a
                // diagnosis flagged with an error, or data that cannot be parsed all give
                // OFF_LINE, and only a clean diagnosis gives OK.
                MideNixResult result = mideNixDrawer.sendRequest(hashMap);
                automaticDrawerStatusImpl = new AutomaticDrawerStatusImpl();
                automaticDrawerStatusImpl.setAutomaticDrawerOperation(AutomaticDrawerOperation.PAYMENT);
                if (!MideNixDrawer.isSuccess(result)) {
                    automaticDrawerStatusImpl.setAutomaticDrawerResponse(AutomaticDrawerResponse.OFF_LINE);
                    return automaticDrawerStatusImpl;
                }
                try {
                    if (((MideNixDiagnosis) JSONSerializer.getInstance().fromJSON(new JSONObject(result.getData()), MideNixDiagnosisImpl.class)).getWithError()) {
                        automaticDrawerStatusImpl.setAutomaticDrawerResponse(AutomaticDrawerResponse.OFF_LINE);
                        return automaticDrawerStatusImpl;
                    }
                    // Unlike kinds 13, 15 and 16, the zeros here are not scaled and open is left
                    // unset.
                    BigDecimal bigDecimal2 = BigDecimal.ZERO;
                    automaticDrawerStatusImpl.setAmount(bigDecimal2);
                    automaticDrawerStatusImpl.setMissingChange(bigDecimal2);
                    automaticDrawerStatusImpl.setChange(bigDecimal2);
                    automaticDrawerStatusImpl.setPaid(bigDecimal2);
                    automaticDrawerStatusImpl.setAutomaticDrawerResponse(AutomaticDrawerResponse.OK);
                    return automaticDrawerStatusImpl;
                } catch (JSONSerializerException | JSONException unused) {
                    automaticDrawerStatusImpl.setAutomaticDrawerResponse(AutomaticDrawerResponse.OFF_LINE);
                    return automaticDrawerStatusImpl;
                }
            case 15:
                ((VNEAutomaticCashDriver) this.target).getClass();
                // The coroutine's result is cast to StatusBase; only a DeviceStatusResponse gives
                // OK, and any other result, null included, gives OFF_LINE.
                statusBase = (StatusBase) com.bugsnag.android.n_2.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, new ReadStatusCoroutine((VNEAutomaticCashDriver) this.target, null));
                automaticDrawerStatusImpl = new AutomaticDrawerStatusImpl();
                BigDecimal bigDecimal3 = BigDecimal.ZERO;
                automaticDrawerStatusImpl.setAmount(bigDecimal3.setScale(ReceiptUtils.decimalPrecision.intValue(), RoundingMode.HALF_DOWN));
                automaticDrawerStatusImpl.setChange(bigDecimal3.setScale(ReceiptUtils.decimalPrecision.intValue(), RoundingMode.HALF_DOWN));
                automaticDrawerStatusImpl.setMissingChange(bigDecimal3.setScale(ReceiptUtils.decimalPrecision.intValue(), RoundingMode.HALF_DOWN));
                automaticDrawerStatusImpl.setPaid(bigDecimal3.setScale(ReceiptUtils.decimalPrecision.intValue(), RoundingMode.HALF_DOWN));
                automaticDrawerStatusImpl.setAutomaticDrawerOperation(AutomaticDrawerOperation.PAYMENT);
                automaticDrawerStatusImpl.setOpen(Boolean.TRUE);
                if (statusBase instanceof DeviceStatusResponse) {
                    automaticDrawerStatusImpl.setAutomaticDrawerResponse(AutomaticDrawerResponse.OK);
                    return automaticDrawerStatusImpl;
                }
                automaticDrawerStatusImpl.setAutomaticDrawerResponse(AutomaticDrawerResponse.OFF_LINE);
                return automaticDrawerStatusImpl;
            case 16:
                quanenexClient = ((QuanenexCashDriver) this.target).client;
                quanenexClient.getClass();
                // A STATUS request is sent with an empty payload. A StatusResponse payload maps
                // isSuccess to OK or FAILURE, and any other payload gives OFF_LINE.
                response2 = quanenexClient.execute(new EmptyPayload(), QuanenexClient.Protocol.RequestType.STATUS);
                automaticDrawerStatusImpl = new AutomaticDrawerStatusImpl();
                BigDecimal bigDecimal4 = BigDecimal.ZERO;
                automaticDrawerStatusImpl.setAmount(bigDecimal4.setScale(ReceiptUtils.decimalPrecision.intValue(), RoundingMode.HALF_DOWN));
                automaticDrawerStatusImpl.setChange(bigDecimal4.setScale(ReceiptUtils.decimalPrecision.intValue(), RoundingMode.HALF_DOWN));
                automaticDrawerStatusImpl.setMissingChange(bigDecimal4.setScale(ReceiptUtils.decimalPrecision.intValue(), RoundingMode.HALF_DOWN));
                automaticDrawerStatusImpl.setPaid(bigDecimal4.setScale(ReceiptUtils.decimalPrecision.intValue(), RoundingMode.HALF_DOWN));
                automaticDrawerStatusImpl.setAutomaticDrawerOperation(AutomaticDrawerOperation.PAYMENT);
                automaticDrawerStatusImpl.setOpen(Boolean.TRUE);
                if (response2.payload instanceof StatusResponse) {
                    automaticDrawerStatusImpl.setAutomaticDrawerResponse(response2.isSuccess ? AutomaticDrawerResponse.OK : AutomaticDrawerResponse.FAILURE);
                    return automaticDrawerStatusImpl;
                }
                automaticDrawerStatusImpl.setAutomaticDrawerResponse(AutomaticDrawerResponse.OFF_LINE);
                return automaticDrawerStatusImpl;
            default:
                IngenicoAlroVio statusReader = (IngenicoAlroVio) this.target;
                // obj must be a Long or the cast throws; its value is not used, so each call
                // returns whatever getStatus gives at that moment.
                Long tick = (Long) obj;
                return statusReader.getStatus();
        }
    }
}
