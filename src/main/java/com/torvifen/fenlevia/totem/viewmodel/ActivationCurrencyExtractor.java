package com.torvifen.fenlevia.totem.viewmodel;

import com.torvifen.fenlevia.bl.service.entity.Activation;

/**
 * Maps an activation wrapper to its account currency.
 */
public final class ActivationCurrencyExtractor extends zl.q_2 implements yl.l_2 {
    public static final ActivationCurrencyExtractor INSTANCE = new ActivationCurrencyExtractor();

    public ActivationCurrencyExtractor() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        u5.e_2 activationOptional = (u5.e_2)obj;

        zl.o_2.f(activationOptional, "input");

        // Reads b() without first checking c(), so the wrapper is expected to already hold an
        // activation.
        return ((Activation) activationOptional.b()).getAccount().getCurrency();
    }
}
