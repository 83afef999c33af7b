/*
 * Base procedure for a single bill. The constructor passes the bill and context to ProcedureFlow
 * with nulls in the other two arguments and rejects a null bill.
 */
package app.billing.workflow;

import android.content.Context;

import com.torvifen.fenlevia.bl.bill.entity.Bill;

import kotlin.jvm.internal.Intrinsics;

public abstract class BillProcedure extends ProcedureFlow {
    public BillProcedure(Context context, Bill bill) {
        super(bill, null, context, null);
        Intrinsics.checkNotNullParameter(bill, "bill");
    }
}
