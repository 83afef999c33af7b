/*
 * Checks the procedure's bill for a payment of type POSTE_PAY when the step is entered. If the
 * bill has no such payment, or its payment list is null, the flow moves straight to the step
 * returned by createNextStep. The search reads procedure.bill rather than a field of this step.
 */
package app.billing.workflow;

import android.content.Context;

import com.torvifen.fenlevia.bl.payment.entity.Payment;
import com.torvifen.fenlevia.bl.payment.entity.enumeration.PaymentType;

import java.util.Iterator;
import java.util.List;

public abstract class PostePayCheckStep extends ProcedureStep {
    public PostePayCheckStep(ProcedureFlow procedureFlow, Context context) {
        super(procedureFlow, context);
    }

    @Override // app.billing.workflow.ProcedureStep
    public final void markNotHandled() {
        Object obj = null;
        this.handled = Boolean.FALSE;
        List<Payment> payments = this.procedure.bill.getPayments();
        if (payments != null) {
            Iterator<Payment> it = payments.iterator();
            // The search stops at the first POSTE_PAY payment found; later ones are not examined.
            while (it.hasNext()) {
                Payment candidate = it.next();
                if (candidate.getPaymentType() == PaymentType.POSTE_PAY) {
                    obj = candidate;
                    break;
                }
            }
        }
        if (obj == null) {
            moveTo(createNextStep());
        } else {
            markHandled();
            throw new UnsupportedOperationException("need initialization before call getInstance");
        }
    }
}
