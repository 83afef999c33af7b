/*
 * Adapts a three-argument Kotlin function to RxJava's Function3. The arguments are passed through
 * in order and the result is returned unchanged, with an index stored beside the function.
 */
package com.torvifen.fenlevia.self.commons.repository;

import io.reactivex.functions.Function3;

public final class IndexedFunction implements Function3 {
    public final int index;
    public final kotlin.jvm.functions.Function3 function;

    public IndexedFunction(kotlin.jvm.functions.Function3 function, int i) {
        this.index = i;
        this.function = function;
    }

    @Override
    public final Object apply(Object first, Object second, Object third) {
        return function.invoke(first, second, third);
    }
}
