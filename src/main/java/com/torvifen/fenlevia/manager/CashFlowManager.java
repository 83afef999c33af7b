package com.torvifen.fenlevia.manager;

import android.database.sqlite.SQLiteDatabase;

import com.bugsnag.android.r0_2;

public final class CashFlowManager {

    public static final CashFlowManager INSTANCE = new CashFlowManager();

    public static final yk.d_2 observeWorkshiftType(SQLiteDatabase database) {

        // Kind 0 makes LambdaAdapter act as a mapping function that turns each setting into a
        // WorkshiftType.
        return (nk.l_2.f(new r0_2(database, 2)))
                .g(new LambdaAdapter(0,CashFlowSettingToWorkshift.INSTANCE));

    }
}
