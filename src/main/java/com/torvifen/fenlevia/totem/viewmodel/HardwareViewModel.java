/*
 * Builds LiveData that report the state of the card terminal, the cash drawer and general hardware
 * info, and sets the hardware-enabled flag held by the repository. Each status getter takes the
 * first live device registered for the wanted payment types and parses its JSON config into the
 * model's config class. It then builds a driver and chains a one-second io-scheduler timer through
 * HardwareRepositoryFunction and ActionTask. When no device or config is usable, it emits a fixed
 * offline value instead. Results are delivered on the main thread, and every subscription goes
 * into disposables, which onCleared disposes.
 */
package com.torvifen.fenlevia.totem.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvifen.fenlevia.bl.payment.device.midenix.entity.MideNixConfig;
import com.torvifen.fenlevia.bl.payment.device.midenix.entity.impl.MideNixConfigImpl;
import com.torvifen.fenlevia.bl.payment.device.quanenex.entity.QuanenexConfig;
import com.torvifen.fenlevia.bl.payment.device.quanenex.entity.impl.QuanenexConfigImpl;
import com.torvifen.fenlevia.bl.payment.device.cashmatic.entity.CashmaticConfig;
import com.torvifen.fenlevia.bl.payment.device.cashmatic.entity.impl.CashmaticConfigImpl;
import com.torvifen.fenlevia.bl.payment.device.entity.AutomaticDrawerStatus;
import com.torvifen.fenlevia.bl.payment.device.entity.AlroVio;
import com.torvifen.fenlevia.bl.payment.device.entity.enumeration.AutomaticDrawerOperation;
import com.torvifen.fenlevia.bl.payment.device.entity.enumeration.AutomaticDrawerResponse;
import com.torvifen.fenlevia.bl.payment.device.entity.enumeration.AlroVioStatus;
import com.torvifen.fenlevia.bl.payment.device.entity.impl.AutomaticDrawerStatusImpl;
import com.torvifen.fenlevia.bl.payment.device.entity.impl.AlroVioFilterImpl;
import com.torvifen.fenlevia.bl.payment.device.ingenico.entity.IngenicoEmvItConfig;
import com.torvifen.fenlevia.bl.payment.device.ingenico.entity.impl.IngenicoEmvItConfigImpl;
import com.torvifen.fenlevia.bl.payment.device.vne.entity.VNEConfig;
import com.torvifen.fenlevia.bl.payment.device.vne.entity.impl.VNEConfigImpl;
import com.torvifen.fenlevia.bl.payment.entity.enumeration.PaymentType;
import com.torvifen.fenlevia.self.commons.repository.AlroVioRepository;
import com.torvifen.fenlevia.totem.repository.HardwareRepository;
import com.torvifen.fenlevia.totem.repository.HardwareRepositoryFunction;
import midenix.MideNixDrawer;
import app.quanenex.QuanenexCashDriver;
import cashmatic.CashmaticDrawer;
import app.bill.ReceiptUtils;
import app.tasks.ActionTask;
import payment.ingenico.IngenicoAlroVio;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleHide;
import io.reactivex.schedulers.Schedulers;
import com.torvifen.fenlevia.alrovio.drawer.vnedriver.VNEAutomaticCashDriver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.daltelin.framework.serialization.JSONSerializer;
import org.daltelin.framework.serialization.JSONSerializerException;
import org.json.JSONException;
import org.json.JSONObject;

public class HardwareViewModel extends ViewModel {

    // FIELDS

    @Inject
    HardwareRepository mHardwareRepository;

    /**
     * Source of the configured payment devices; the status getters query it directly on the
     * calling thread, before any scheduling starts.
     */
    @Inject
    AlroVioRepository mAlroVioRepository;

    /**
     * Collects every subscription the getters create, so that disposing it in onCleared cancels
     * pending timers and device checks once the ViewModel is cleared.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    // CONSTRUCTOR

    @Inject
    public HardwareViewModel() {
    }

    // PUBLIC METHODS

    public final void setEnabled(Boolean isHardwareEnabled) {
        // The Boolean is passed on unchanged, so a null value reaches the repository's enabled
        // holder as well.
        mHardwareRepository.enabled.set(isHardwareEnabled);
    }
    // CALLS

    public final MutableLiveData getCardDeviceStatus() {
        // Each call creates a new LiveData and a new subscription; because the source is a Single,
        // the LiveData receives at most one status.
        MutableLiveData cardDeviceStatus = new MutableLiveData<>();
        AlroVioFilterImpl alroVioFilter = new AlroVioFilterImpl();
        // Only devices flagged as live are considered.
        alroVioFilter.setLive(true);
        List<PaymentType> paymentTypes = new ArrayList<>();
        paymentTypes.add(PaymentType.CASHCARD);
        paymentTypes.add(PaymentType.CREDITCARD);

        // A card terminal may be registered under either CASHCARD or CREDITCARD, so both types are
        // queried together.
        List<AlroVio> currentPaymentDevices = mAlroVioRepository.queryDevicesByPaymentTypes(paymentTypes, alroVioFilter);

        Single single = null;
        if (!currentPaymentDevices.isEmpty()) {
            // Only the first returned device is checked; any further card devices are ignored.
            AlroVio device = currentPaymentDevices.get(0);
            // Any other model leaves single null, which later yields OFF_LINE.
            if (device.getModel().equals("INGENICO_EMV_IT")) {
                try {
                    IngenicoEmvItConfig config = JSONSerializer.getInstance()
                            .fromJSON(new JSONObject(device.getConfig()), IngenicoEmvItConfigImpl.class);
                    IngenicoAlroVio ingenicoDevice = new IngenicoAlroVio(config, null);
                    // Waits one second on the io scheduler and then maps the tick through the
                    // repository function, so the check runs off the main thread.
                    Single delayedCheck = Single.timer(1L, TimeUnit.SECONDS, Schedulers.io())
                            .map(new HardwareRepositoryFunction(mHardwareRepository, 6));
                    // SingleHide wraps the delayed Single, and ActionTask then maps its result
                    // against the Ingenico device to produce the final status value.
                    single = new SingleHide<>(delayedCheck).map(new ActionTask(ingenicoDevice, 17));
                } catch (JSONSerializerException | JSONException e) {
                    // an unreadable config is reported as offline
                }
            }
        }
        // Reached when there is no live card device, when the model is not INGENICO_EMV_IT, or
        // when the config could not be parsed.
        if (single == null) {
            single = Single.just(AlroVioStatus.OFF_LINE);
        }

        // Results are switched to the main thread before they reach the LiveData, and the returned
        // Disposable is kept so the work can be cancelled.
        io.reactivex.disposables.Disposable subscription = androidx.fragment.app.l_2.subscribeLiveData(cardDeviceStatus, 3,
                single.observeOn(AndroidSchedulers.mainThread()).toObservable());

        disposables.add(subscription);

        return cardDeviceStatus;
    }


    /**
     * Follows the same pattern as the card status, but for the CASH payment type and four drawer
     * models. Each model has its own config class, driver constructor, and
     * HardwareRepositoryFunction and ActionTask arguments.
     */
    public final MutableLiveData getCashDeviceStatus() {
        MutableLiveData cashDeviceStatus = new MutableLiveData<>();
        AlroVioFilterImpl alroVioFilter = new AlroVioFilterImpl();
        alroVioFilter.setLive(true);
        List<PaymentType> paymentTypes = new ArrayList<>();
        paymentTypes.add(PaymentType.CASH);

        List<AlroVio> currentPaymentDevices = mAlroVioRepository.queryDevicesByPaymentTypes(paymentTypes, alroVioFilter);

        Single single = null;
        if (!currentPaymentDevices.isEmpty()) {
            // Only the first live cash device is used; any others are ignored.
            AlroVio device = currentPaymentDevices.get(0);
            // a config that can't be read falls through to the next case
            switch (device.getModel()) {
                // The break sits inside the try block, so it is skipped only when parsing throws.
                case "CASHMATIC":
                    try {
                        CashmaticConfig config = JSONSerializer.getInstance()
                                .fromJSON(new JSONObject(device.getConfig()), CashmaticConfigImpl.class);
                        CashmaticDrawer drawer = new CashmaticDrawer(config.getAddress());
                        Single delayedCheck = Single.timer(1L, TimeUnit.SECONDS, Schedulers.io())
                                .map(new HardwareRepositoryFunction(mHardwareRepository, 0));
                        single = new SingleHide<>(delayedCheck).map(new ActionTask(drawer, 13));
                        break;
                    } catch (JSONSerializerException | JSONException e) {
                    }
                case "MIDENIX":
                    try {
                        MideNixConfig config = JSONSerializer.getInstance()
                                .fromJSON(new JSONObject(device.getConfig()), MideNixConfigImpl.class);
                        // MideNix drivers also take a username and a password from the parsed
                        // config.
                        MideNixDrawer drawer = new MideNixDrawer(config.getAddress(), config.getUsername(), config.getPassword());
                        Single delayedCheck = Single.timer(1L, TimeUnit.SECONDS, Schedulers.io())
                                .map(new HardwareRepositoryFunction(mHardwareRepository, 1));
                        single = new SingleHide<>(delayedCheck).map(new ActionTask(drawer, 14));
                        break;
                    } catch (JSONSerializerException | JSONException e) {
                    }
                case "VNE_AUTOMATIC_CASH":
                    try {
                        VNEConfig config = JSONSerializer.getInstance()
                                .fromJSON(new JSONObject(device.getConfig()), VNEConfigImpl.class);
                        VNEAutomaticCashDriver drawer = new VNEAutomaticCashDriver(config.getAddress());
                        Single delayedCheck = Single.timer(1L, TimeUnit.SECONDS, Schedulers.io())
                                .map(new HardwareRepositoryFunction(mHardwareRepository, 2));
                        single = new SingleHide<>(delayedCheck).map(new ActionTask(drawer, 15));
                        break;
                    } catch (JSONSerializerException | JSONException e) {
                    }
                case "QUANENEX":
                    try {
                        QuanenexConfig config = JSONSerializer.getInstance()
                                .fromJSON(new JSONObject(device.getConfig()), QuanenexConfigImpl.class);
                        // Quanenex drivers take both an address and a port from the config.
                        QuanenexCashDriver drawer = new QuanenexCashDriver(config.getAddress(), config.getPort());
                        Single delayedCheck = Single.timer(1L, TimeUnit.SECONDS, Schedulers.io())
                                .map(new HardwareRepositoryFunction(mHardwareRepository, 3));
                        single = new SingleHide<>(delayedCheck).map(new ActionTask(drawer, 16));
                        break;
                    } catch (JSONSerializerException | JSONException e) {
                    }
                // CASHINFINITY and any unlisted model build no driver, so the offline status below
                // is emitted for them.
                case "CASHINFINITY":
                default:
                    break;
            }
        }
        if (single == null) {
            // no usable cash device: report an offline drawer with zero amounts
            AutomaticDrawerStatus status = new AutomaticDrawerStatusImpl();
            // Each amount is zero at the receipt decimal precision; with a precision of 2, for
            // example, every amount is 0.00, matching the scale of real amounts.
            status.setAmount(BigDecimal.ZERO.setScale(ReceiptUtils.decimalPrecision.intValue(), RoundingMode.HALF_DOWN));
            status.setChange(BigDecimal.ZERO.setScale(ReceiptUtils.decimalPrecision.intValue(), RoundingMode.HALF_DOWN));
            status.setMissingChange(BigDecimal.ZERO.setScale(ReceiptUtils.decimalPrecision.intValue(), RoundingMode.HALF_DOWN));
            status.setPaid(BigDecimal.ZERO.setScale(ReceiptUtils.decimalPrecision.intValue(), RoundingMode.HALF_DOWN));
            // The fallback reports a PAYMENT operation on an open drawer, with OFF_LINE as the
            // response.
            status.setAutomaticDrawerOperation(AutomaticDrawerOperation.PAYMENT);
            status.setOpen(Boolean.TRUE);
            status.setAutomaticDrawerResponse(AutomaticDrawerResponse.OFF_LINE);
            single = Single.just(status);
        }

        // Results are switched to the main thread before they reach the LiveData, and the
        // Disposable is kept so that onCleared can cancel the work.
        io.reactivex.disposables.Disposable subscription = androidx.fragment.app.l_2.subscribeLiveData(cashDeviceStatus, 2,
                single.observeOn(AndroidSchedulers.mainThread()).toObservable());

        disposables.add(subscription);

        return cashDeviceStatus;
    }

    /**
     * Needs no device lookup. After the one-second io timer, the tick is mapped by one repository
     * function and then flatMapped through another, whose own Single supplies the value that
     * reaches the LiveData.
     */
    public final MutableLiveData getHardwareInfo() {
        MutableLiveData hardwareInfo = new MutableLiveData<>();

        Single delayedCheck = Single.timer(1L, TimeUnit.SECONDS, Schedulers.io())
                .map(new HardwareRepositoryFunction(mHardwareRepository, 4));
        io.reactivex.disposables.Disposable subscription = androidx.fragment.app.l_2.subscribeLiveData(hardwareInfo, 4,
                new SingleHide<>(delayedCheck).flatMap(new HardwareRepositoryFunction(mHardwareRepository, 5))
                        .observeOn(AndroidSchedulers.mainThread()).toObservable());

        disposables.add(subscription);

        return hardwareInfo;
    }

    // LIFECYCLE

    @Override
    public final void onCleared() {
        super.onCleared();

        // A disposed CompositeDisposable also disposes anything added to it later, so work started
        // by a getter called after clearing is cancelled at once.
        disposables.dispose();
    }
}
