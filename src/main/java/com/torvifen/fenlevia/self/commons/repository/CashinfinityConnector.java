/*
 * Turns an optional payment device into a connection step. When a device is present, its JSON
 * config text is parsed into a CashinfinityConfigImpl, and the repository's CashinfinityManager
 * connects to the configured port and address with the device model. The connect result is reduced
 * to a Completable; an absent device or an unreadable config yields an already completed
 * Completable instead. It accepts the same Optional shape that CashAlroVioFinder's lookup returns.
 */
package com.torvifen.fenlevia.self.commons.repository;

import com.torvifen.fenlevia.bl.payment.device.cashinfinity.entity.CashinfinityConfig;
import com.torvifen.fenlevia.bl.payment.device.cashinfinity.entity.impl.CashinfinityConfigImpl;
import com.torvifen.fenlevia.bl.payment.device.entity.AlroVio;

import org.daltelin.framework.serialization.JSONSerializer;
import org.daltelin.framework.serialization.JSONSerializerException;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.common.base.Optional;

import io.reactivex.Completable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CashinfinityConnector extends Lambda implements Function1 {
    public CashinfinityConnector(AlroVioRepository repository) {
        // Arity 1 for the Kotlin Lambda base, matching the single invoke argument.
        super(1);

        this.repository = repository;
    }

    public final AlroVioRepository repository;

    @Override
    public final Object invoke(Object paymentProvider1) {
        Optional alroVio = (Optional) paymentProvider1;
        Intrinsics.checkNotNullParameter(alroVio, "alroVio");
        if (alroVio.isPresent()) {
            try {
                JSONObject paymentProvider3 = new JSONObject(((AlroVio) alroVio.get()).getConfig());
                Object config = JSONSerializer.getInstance().fromJSON(paymentProvider3, CashinfinityConfigImpl.class);
                Intrinsics.checkNotNullExpressionValue(config, "fromJSON(...)");
                CashinfinityConfig config1 = (CashinfinityConfig) config;
                // The port is unboxed with intValue, so the config must carry a port;
                // ignoreElement drops any emitted value and keeps only completion or error.
                return this.repository.mCashinfinityManager.connect(config1.getPort().intValue(),
                        config1.getAddress(),
                        ((AlroVio) alroVio.get()).getModel()).ignoreElement();
            } catch (JSONException | JSONSerializerException e) {
                // an unreadable device config falls through to the empty result
            }
        }

        return Completable.complete();
    }
}
