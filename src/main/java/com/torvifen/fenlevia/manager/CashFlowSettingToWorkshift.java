/*
 * Kotlin function object that turns a CashFlowSetting into its WorkshiftType;
 * CashFlowManager.observeWorkshiftType uses it as its mapper.
 */
package com.torvifen.fenlevia.manager;

import com.torvifen.fenlevia.app.db.settings.entity.CashFlowSetting;
import com.torvifen.fenlevia.bl.cash.flow.entity.enumeration.WorkshiftType;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CashFlowSettingToWorkshift extends Lambda implements Function1 {

    public static final CashFlowSettingToWorkshift INSTANCE = new CashFlowSettingToWorkshift();

    public CashFlowSettingToWorkshift() {
        // Arity 1 tells the Kotlin Lambda base that this function takes one argument.
        super(1);
    }

    @Override
    public  Object invoke(Object object)
    {
        CashFlowSetting it = (CashFlowSetting)object;
        Intrinsics.checkNotNullParameter(it,"it");
        WorkshiftType value = it.getValue();
        // A setting with no stored value maps to DISABLED, so callers never get null.
        return value == null ? WorkshiftType.DISABLED : value;
    }
}
