/*
 * A callable whose kind picks one of two jobs over a single untyped argument, and the argument
 * must match the kind. Kind 2 needs a SQLiteDatabase, while any other kind needs a List of String
 * ids. A mismatch throws ClassCastException inside call.
 */
package com.bugsnag.android;

import android.database.sqlite.SQLiteDatabase;

import app.ticket.SettingKey;

import com.torvifen.fenlevia.app.db.settings.entity.impl.CashFlowSettingImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.ItemFilterImpl;
import com.torvifen.fenlevia.bl.storage.StorageManager;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * R8-merged callable; kind 2 reads the CASH_FLOW setting from the given database (a blank one,
 * workshifts disabled, when none is stored); kind 4 builds the filter of the live, salable items
 * whose ids are the given list.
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
        if (kind == 2) {
            Object setting = StorageManager.getSettingValue((SQLiteDatabase) argument, SettingKey.CashFlow.INSTANCE);
            // A missing setting yields a fresh default object rather than null, so callers of this
            // kind never receive null.
            return setting != null ? setting : new CashFlowSettingImpl();
        }
        ItemFilterImpl filter = new ItemFilterImpl();
        // The ids go into the filter as an array. Both live and salable are set to TRUE, so only
        // items having both flags match.
        filter.id = (String[]) ((List) argument).toArray(new String[0]);
        filter.live = Boolean.TRUE;
        filter.salable = Boolean.TRUE;
        return filter;
    }
}
