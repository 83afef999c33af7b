package com.torvifen.fenlevia.self.commons.repository;

import rk.f_2;
import yl.q_2;

/**
 * Pairs a function with a fixed integer index.
 */
public final class IndexedFunction implements f_2 {
    public final int index;
    public final q_2 function;

    public IndexedFunction(q_2 q_2, int i) {
        this.index = i;
        this.function = q_2;
    }
}
