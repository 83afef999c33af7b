package com.bugsnag.android;

import com.torvifen.fenlevia.bl.items.entity.impl.ItemFilterImpl;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * R8-merged callable; kind 4 builds the filter of the live, salable items whose ids are the given
 * list.
 */
public final class r0_2 implements Callable {
    public final Object argument;
    public final int kind;

    public r0_2(Object argument, int kind) {
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        ItemFilterImpl filter = new ItemFilterImpl();
        filter.id = (String[]) ((List) argument).toArray(new String[0]);
        filter.live = Boolean.TRUE;
        filter.salable = Boolean.TRUE;
        return filter;
    }
}
