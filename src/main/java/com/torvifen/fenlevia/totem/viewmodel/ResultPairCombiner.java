/*
 * Joins two wrappers into one pair, first argument first, as the combining step for two sources.
 * Both wrappers must be non-null, but either may be absent. OrderCurrencyPairSetter reads the
 * resulting pair.
 */
package com.torvifen.fenlevia.totem.viewmodel;

import com.google.common.base.Optional;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ResultPairCombiner extends Lambda implements Function2 {
    public static final ResultPairCombiner INSTANCE = new ResultPairCombiner();

    public ResultPairCombiner() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Optional orderOptional = (Optional)obj;
        Optional activationOptional = (Optional)obj2;

        Intrinsics.checkNotNullParameter(orderOptional, "first");
        Intrinsics.checkNotNullParameter(activationOptional, "second");

        return new Pair<>(orderOptional, activationOptional);
    }
}
