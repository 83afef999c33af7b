package com.torvifen.fenlevia.totem.viewmodel;

/**
 * Two-argument callback that pairs the order wrapper (first) with the activation wrapper (second);
 * swapping the arguments would break OrderCurrencyPairSetter.
 */
public final class ResultPairCombiner extends zl.q_2 implements yl.p_2 {
    public static final ResultPairCombiner INSTANCE = new ResultPairCombiner();

    public ResultPairCombiner() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        u5.e_2 orderOptional = (u5.e_2)obj;
        u5.e_2 activationOptional = (u5.e_2)obj2;

        // Either wrapper may be empty, but neither may be null.
        zl.o_2.f(orderOptional, "first");
        zl.o_2.f(activationOptional, "second");

        return new ll.o_2<>(orderOptional, activationOptional);
    }
}
