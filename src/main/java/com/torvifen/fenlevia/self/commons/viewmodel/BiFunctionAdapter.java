package com.torvifen.fenlevia.self.commons.viewmodel;

import com.torvifen.fenlevia.self.commons.repository.FidelityResult;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import io.reactivex.functions.BiFunction;

/**
 * Adapts a Kotlin Function2 to BiFunction; kind 0 casts the result to FidelityResult and every other
 * kind to Pair.
 */
public final class BiFunctionAdapter implements BiFunction {
    public final int kind;
    public final Function2 function;

    public BiFunctionAdapter(Function2 function2, int i) {
        this.kind = i;
        this.function = function2;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        int i = this.kind;
        Function2 function2 = this.function;
        switch (i) {
            case 0:
                return (FidelityResult) function2.invoke(obj, obj2);
            default:
                return (Pair) function2.invoke(obj, obj2);
        }
    }
}
