/*
 * Builds a lazy Single that runs a callable over the given database and maps its CashFlowSetting
 * result to a WorkshiftType through LambdaAdapter kind 0.
 */
package com.torvifen.fenlevia.manager;

import android.database.sqlite.SQLiteDatabase;

import com.bugsnag.android.r0_2;

import io.reactivex.Single;

public final class CashFlowManager {

    public static final CashFlowManager INSTANCE = new CashFlowManager();

    public static final Single observeWorkshiftType(SQLiteDatabase database) {

        return (Single.fromCallable(new r0_2(database, 2)))
                .map(new LambdaAdapter(0,CashFlowSettingToWorkshift.INSTANCE));

    }
}
