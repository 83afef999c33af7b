/*
 * Holds editing sessions for payment devices, each a BehaviorSubject of an optional device stored
 * in builders under a session id. A session is opened with createObserver and filled with
 * initAlroVio, either with a new device or with a copy. The setters then mutate the held device
 * and re-emit it only when something changed, and removeObserver closes the session. setupAlroVio
 * reads the current device and returns a Single that prepares the hardware according to the
 * device's model. Every public instance method is synchronized on the repository.
 */
package com.torvifen.fenlevia.totem.repository;

import com.torvifen.fenlevia.bl.payment.device.cashinfinity.entity.CashinfinityConfig;
import com.torvifen.fenlevia.bl.payment.device.cashinfinity.entity.impl.CashinfinityConfigImpl;
import com.torvifen.fenlevia.bl.payment.device.entity.AlroVio;
import com.torvifen.fenlevia.bl.payment.device.entity.impl.AlroVioImpl;
import com.torvifen.fenlevia.manager.DispatchingCallback;
import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.CashinfinityManager;

import app.cashdrawer.CashinfinityWorker;
import io.reactivex.Completable;

import java.util.HashMap;
import java.util.LinkedList;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.daltelin.framework.serialization.JSONSerializer;
import org.daltelin.framework.serialization.JSONSerializerException;
import org.json.JSONException;
import org.json.JSONObject;
import io.reactivex.Single;
import io.reactivex.subjects.BehaviorSubject;
import app.helpers.LicenseUtils;
import com.torvifen.fenlevia.bl.payment.device.entity.AlroVioMap;
import com.torvifen.fenlevia.bl.payment.device.entity.impl.AlroVioMapImpl;
import com.torvifen.fenlevia.bl.payment.entity.enumeration.PaymentType;
import java.util.Date;
import java.util.Iterator;
import io.reactivex.schedulers.Schedulers;
import com.google.common.base.Optional;

@Singleton
public class AlroVioBuilderRepository {

    /**
     * One subject per device id. setupAlroVio requires a present value under the id.
     */
    public final HashMap<String, BehaviorSubject<Optional<AlroVio>>> builders = new HashMap<>();

    @Inject
    CashinfinityManager mCashinfinityManager;

    @Inject
    public AlroVioBuilderRepository() {
    }

    /**
     * Copies the device field by field into a new AlroVioImpl. The payment-type list is a new
     * LinkedList, empty when the source has none, so adding or removing entries leaves the source
     * list alone; the AlroVioMap entries themselves are the same objects.
     */
    public static AlroVio copyDevice(AlroVio src) {
        return (AlroVio) new AlroVioImpl()
                .setAlroVioMap(src.getAlroVioMap() != null ? new LinkedList<>(src.getAlroVioMap()) : new LinkedList<>())
                .setConfig(src.getConfig())
                .setDescription(src.getDescription())
                .setModel(src.getModel())
                .setLive(src.getLive())
                .setLastUpdate(src.getLastUpdate())
                .setId(src.getId());
    }

    /**
     * Throws unless a device has been initialised under id. The returned Single is cold, so
     * nothing touches the hardware until it is subscribed.
     */
    public final synchronized Single<Boolean> setupAlroVio(String id) {
        BehaviorSubject<Optional<AlroVio>> deviceInfo = builders.get(id);

        // The subject always holds a value because it is created with absent as its default, so
        // only a missing id and an absent device need checking.
        if (deviceInfo == null || !deviceInfo.getValue().isPresent()) {
            throw new RuntimeException(
                    "can't call setupAlroVio before create a payment device for this id");
        } else {
            AlroVio alroVioOriginal = deviceInfo.getValue().get();
            if ("CASHMATIC".equals(alroVioOriginal.getModel())) {
                // The second argument selects the model: 0 Cashmatic, 1 VNE, 2 Quanenex.
                return Completable.create(new AlroVioConfigurer(alroVioOriginal, 0))
                        .subscribeOn(Schedulers.io()).toSingleDefault(Boolean.TRUE);
            } else if ("GLORY CI-10".equals(alroVioOriginal.getModel()) || "CASHINFINITY".equals(alroVioOriginal.getModel())) {
                // A Cashinfinity-type device needs its stored JSON config to carry both an address
                // and a port; otherwise this branch falls through to the return at the end.
                if (alroVioOriginal.getConfig() != null) {
                    try {
                        CashinfinityConfig config = JSONSerializer.getInstance()
                                .fromJSON(new JSONObject(alroVioOriginal.getConfig()),
                                        CashinfinityConfigImpl.class);
                        // The worker action runs on the subscribing thread, and once it completes,
                        // connect runs on the io scheduler. The Single emits whatever connect
                        // emits, not a fixed TRUE.
                        if (config.getAddress() != null && config.getPort() != null)
                            return Completable.fromAction(new CashinfinityWorker(mCashinfinityManager, 1))
                                    .andThen(mCashinfinityManager.connect(config.getPort(), config.getAddress(), alroVioOriginal.getModel())
                                            .subscribeOn(Schedulers.io()));
                    } catch (JSONException | JSONSerializerException e) {
                    }
                }
            } else if ("VNE_AUTOMATIC_CASH".equals(alroVioOriginal.getModel())) {
                return Completable.create(new AlroVioConfigurer(alroVioOriginal, 1))
                        .subscribeOn(Schedulers.io()).toSingleDefault(Boolean.TRUE);
            } else if ("QUANENEX".equals(alroVioOriginal.getModel())) {
                return Completable.create(new AlroVioConfigurer(alroVioOriginal, 2))
                        .subscribeOn(Schedulers.io()).toSingleDefault(Boolean.TRUE);
            }
        }
        // Reached for any model not matched above, including a null model such as that of a device
        // fresh from initAlroVio(id). It is also reached for a Cashinfinity-type device whose
        // config is missing, unparsable or incomplete.
        return Completable.create(new DispatchingCallback(16)).toSingleDefault(Boolean.TRUE);
    }

    /**
     * Registers a new editing session with an empty device and returns its id.
     */
    public final synchronized String createObserver() {
        // The random id also becomes the device id when initAlroVio(id) follows.
        String id = LicenseUtils.randomUuid();
        builders.put(id, BehaviorSubject.createDefault(Optional.<AlroVio>absent()));
        return id;
    }

    /**
     * Starts the session again with an empty device; earlier subscribers keep the old subject.
     */
    public final synchronized void createObserver(String id) {
        builders.put(id, BehaviorSubject.createDefault(Optional.<AlroVio>absent()));
    }

    public final synchronized void removeObserver(String id) {
        // Drops the subject from the map without completing it. Later calls with this id throw,
        // while existing subscribers simply receive no more values.
        builders.remove(id);
    }

    public final synchronized BehaviorSubject<Optional<AlroVio>> getAlroVio(String id) {
        BehaviorSubject<Optional<AlroVio>> deviceInfo = builders.get(id);
        if (deviceInfo == null) {
            throw new RuntimeException("can't call getAlroVio before create an observer for this id");
        }
        return deviceInfo;
    }

    /**
     * A new device is live, stamped now, has no payment types and takes the session id as its id.
     */
    public final synchronized void initAlroVio(String id) {
        AlroVio alroVio = (AlroVio) new AlroVioImpl()
                .setAlroVioMap(new LinkedList<>())
                .setLive(true)
                .setLastUpdate(new Date())
                .setId(id);
        // onNext replaces whatever device the session held. Model and config stay null until set,
        // so setupAlroVio takes the fallback path for this device.
        getAlroVio(id).onNext(Optional.of(alroVio));
    }

    /**
     * Edits start from a copy, so the source device is left untouched.
     */
    public final synchronized void initAlroVio(AlroVio source, String id) {
        getAlroVio(id).onNext(Optional.of(copyDevice(source)));
    }

    private AlroVio editedDevice(String id) {
        BehaviorSubject<Optional<AlroVio>> deviceInfo = getAlroVio(id);
        // Returns the very object held by the subject, so the setters below change it in place.
        // Every emission carries this same reference, so subscribers that kept an earlier emission
        // see the change too.
        if (!deviceInfo.getValue().isPresent()) {
            throw new RuntimeException("can't edit a payment device before init it for this id");
        }
        return deviceInfo.getValue().get();
    }

    /**
     * A different model invalidates the configuration, which belongs to the previous model.
     */
    public final synchronized void setModel(String id, String model) {
        AlroVio alroVio = editedDevice(id);
        // This test is null-safe: null to "CASHMATIC" counts as a change, while "CASHMATIC" to
        // "CASHMATIC" does not and emits nothing.
        if (alroVio.getModel() == null ? model != null : !alroVio.getModel().equals(model)) {
            alroVio.setModel(model);
            alroVio.setConfig(null);
            builders.get(id).onNext(Optional.of(alroVio));
        }
    }

    public final synchronized void setConfig(String id, String config) {
        AlroVio alroVio = editedDevice(id);
        if (alroVio.getConfig() == null ? config != null : !alroVio.getConfig().equals(config)) {
            alroVio.setConfig(config);
            builders.get(id).onNext(Optional.of(alroVio));
        }
    }

    public final synchronized void setDescription(String id, String description) {
        AlroVio alroVio = editedDevice(id);
        // Unlike setModel and setConfig, a null current description always counts as a change, so
        // setting null on a null description still emits.
        if (alroVio.getDescription() == null || !alroVio.getDescription().equals(description)) {
            alroVio.setDescription(description);
            builders.get(id).onNext(Optional.of(alroVio));
        }
    }

    /**
     * Binds the device to a payment type once; a type already bound is left as it is.
     */
    public final synchronized void addPaymentType(String id, PaymentType paymentType) {
        AlroVio alroVio = editedDevice(id);
        for (AlroVioMap map : alroVio.getAlroVioMap()) {
            if (map.getPaymentType() == paymentType) {
                return;
            }
        }
        // The new entry points at the device's own id, which is the session id for a new device
        // and the source id for a copy, and it gets its own random id.
        alroVio.getAlroVioMap().add((AlroVioMap) new AlroVioMapImpl()
                .setIdAlroVio(alroVio.getId())
                .setPaymentType(paymentType)
                .setLive(true)
                .setLastUpdate(new Date())
                .setId(LicenseUtils.randomUuid()));
        builders.get(id).onNext(Optional.of(alroVio));
    }

    public final synchronized void removePaymentType(String id, PaymentType paymentType) {
        AlroVio alroVio = editedDevice(id);
        Iterator<AlroVioMap> iterator = alroVio.getAlroVioMap().iterator();
        boolean removed = false;
        // The loop scans the whole list, so every entry with this payment type is removed, not
        // just the first. Subscribers are told only when at least one entry was removed.
        while (iterator.hasNext()) {
            if (iterator.next().getPaymentType() == paymentType) {
                iterator.remove();
                removed = true;
            }
        }
        if (removed) {
            builders.get(id).onNext(Optional.of(alroVio));
        }
    }
}
