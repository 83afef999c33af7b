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
import io.reactivex.subjects.BehaviorSubject;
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
     * A null payment device map becomes an empty list; the other fields are copied by reference.
     */
    public static AlroVio copyDevice(AlroVio src) {
        return (AlroVio) new AlroVioImpl()
                .setAlroVioMap(src.getAlroVioMap() != null ? src.getAlroVioMap() : new LinkedList<>())
                .setConfig(src.getConfig())
                .setDescription(src.getDescription())
                .setModel(src.getModel())
                .setLive(src.getLive())
                .setLastUpdate(src.getLastUpdate())
                .setId(src.getId());
    }

    /**
     * Throws if no device was created for the id. Unknown models, a Cashinfinity or Glory device
     * with no config, bad JSON, or a missing address or port all end in the fallback flow at the
     * end.
     */
    public final synchronized Completable setupAlroVio(String id) {
        BehaviorSubject<Optional<AlroVio>> deviceInfo = builders.get(id);

        if (deviceInfo == null || !deviceInfo.getValue().isPresent()) {
            throw new RuntimeException(
                    "can't call setupAlroVio before create a payment device for this id");
        } else {
            AlroVio alroVioOriginal = deviceInfo.getValue().get();
            if ("CASHMATIC".equals(alroVioOriginal.getModel())) {
                // The second argument selects the model: 0 Cashmatic, 1 VNE, 2 Quanenex.
                return Completable.create(new AlroVioConfigurer(alroVioOriginal, 0))
                        .subscribeOn(Schedulers.io());
            } else if ("GLORY CI-10".equals(alroVioOriginal.getModel()) || "CASHINFINITY".equals(alroVioOriginal.getModel())) {
                if (alroVioOriginal.getConfig() != null) {
                    try {
                        CashinfinityConfig config = JSONSerializer.getInstance()
                                .fromJSON(new JSONObject(alroVioOriginal.getConfig()),
                                        CashinfinityConfigImpl.class);
                        if (config.getAddress() != null && config.getPort() != null)
                            return Completable.fromAction(new CashinfinityWorker(mCashinfinityManager, 1))
                                    .andThen(mCashinfinityManager.connect(config.getPort(), config.getAddress(), alroVioOriginal.getModel())
                                            .subscribeOn(Schedulers.io()));
                    } catch (JSONException | JSONSerializerException e) {
                    }
                }
            } else if ("VNE_AUTOMATIC_CASH".equals(alroVioOriginal.getModel())) {
                return Completable.create(new AlroVioConfigurer(alroVioOriginal, 1))
                        .subscribeOn(Schedulers.io());
            } else if ("QUANENEX".equals(alroVioOriginal.getModel())) {
                return Completable.create(new AlroVioConfigurer(alroVioOriginal, 2))
                        .subscribeOn(Schedulers.io());
            }
        }
        return Completable.create(new DispatchingCallback(16));
    }
}
