/*
 * Maps a wrapped activation to the currency of its account through one shared instance: invoke
 * rejects a null wrapper, unwraps it and reads the account's currency.
 */
package com.torvifen.fenlevia.totem.viewmodel;

import com.torvifen.fenlevia.bl.service.entity.Activation;
import com.google.common.base.Optional;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ActivationCurrencyExtractor extends Lambda implements Function1 {
    public static final ActivationCurrencyExtractor INSTANCE = new ActivationCurrencyExtractor();

    public ActivationCurrencyExtractor() {
        // The 1 given to Lambda is the arity, matching the single argument that invoke takes.
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Optional activationOptional = (Optional)obj;

        Intrinsics.checkNotNullParameter(activationOptional, "input");

        // Reads get() without first checking isPresent(), so the wrapper is expected to already hold an
        // activation.
        return ((Activation) activationOptional.get()).getAccount().getCurrency();
    }
}
