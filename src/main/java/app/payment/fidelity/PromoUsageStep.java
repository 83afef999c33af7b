/*
 * Reports the promotions used on a bill to a remote service, then continues with
 * OptionSyncRepository. When the fidelity_app module is on and the bill has promos, the step marks
 * itself handled and passes itself to GaldatecExecutor. The executor calls getValue to build and
 * submit the request and hands the returned StepError to setValue. Otherwise the step moves on at
 * once, with no request.
 */
package app.payment.fidelity;

import android.content.Context;
import android.os.Bundle;

import app.galdatec.PromoUsageGaldaTec;
import app.bill.ReceiptUtils;
import app.billing.workflow.ProcedureFlow;
import app.billing.workflow.ProcedureStep;

import com.torvifen.fenlevia.bl.bill.entity.Bill;
import com.torvifen.fenlevia.bl.fidelity.entity.BillPromo;
import com.torvifen.fenlevia.bl.fidelity.entity.PromoUsage;
import com.torvifen.fenlevia.bl.fidelity.entity.PromosUsagesRequest;
import com.torvifen.fenlevia.bl.fidelity.entity.impl.PromoUsageImpl;
import com.torvifen.fenlevia.bl.fidelity.entity.impl.PromosUsagesRequestImpl;
import com.torvifen.fenlevia.bl.service.entity.enumeration.ModuleName;
import com.torvifen.fenlevia.procedure.statemachine.entity.StepError;
import com.torvifen.fenlevia.procedure.statemachine.entity.impl.StepErrorImpl;
import com.torvifen.fenlevia.storage.StorageHandle;

import service.ServiceApiHolder;
import service.ServiceException;

import util.async.GaldatecExecutor;
import util.async.ValueHolder;

import java.util.HashMap;

public final class PromoUsageStep extends ProcedureStep implements ValueHolder<StepError> {
    public PromoUsageStep(ProcedureFlow procedureFlow, Context context) {
        super(procedureFlow, context);
    }

    @Override // util.async.ValueHolder
    public final void setValue(StepError stepError) {
        // A null result means the submit did not throw, so the procedure advances; any error fails
        // the step.
        if (stepError == null) {
            moveTo(createNextStep());
        } else {
            fail(stepError);
        }
    }

    @Override // app.billing.workflow.ProcedureStep
    public final void markNotHandled() {
        Boolean hasPromos = Boolean.FALSE;
        this.handled = hasPromos;
        // Both conditions must hold: the module switch, and a non-null, non-empty promo list on a
        // non-null bill.
        if (ReceiptUtils.isModuleEnabled(ModuleName.fidelity_app.toString())) {
            Bill bill = this.bill;
            if (bill != null && bill.getBillPromoList() != null && bill.getBillPromoList().size() > 0) {
                hasPromos = Boolean.TRUE;
            }
        }
        if (hasPromos) {
            // markHandled runs before the executor gets the step, so the step is already handled
            // while the submit is in flight.
            markHandled();
            GaldatecExecutor.execute(this);
        } else {
            moveTo(createNextStep());
        }
    }

    @Override // util.async.ValueHolder
    public final StepError getValue() {
        Integer quantityPrecision = ReceiptUtils.DECIMAL_PRECISION_QUANTITY;
        PromosUsagesRequest promosUsagesRequest = new PromosUsagesRequestImpl();
        // Keyed by the app communication id, so two promos that share that id leave only the later
        // one in the request.
        HashMap<Long, PromoUsage> hashMap = new HashMap<>();
        for (BillPromo next : this.bill.getBillPromoList()) {
            PromoUsage promoUsageImpl = new PromoUsageImpl();
            promoUsageImpl.setIdAppPromo(next.getAppCommunication().getIdAppPromo());
            promoUsageImpl.setIdAppCustomerDevice(next.getIdCustomerDevice());
            promoUsageImpl.setQuantity(next.getAppCommunication().getAppPromo().getQuantity());
            hashMap.put(next.getAppCommunication().getId(), promoUsageImpl);
        }
        promosUsagesRequest.setPromoUsages(hashMap);
        Bundle bundle = new Bundle();
        // The request goes into a Bundle and is read back from it before the device id is set on
        // it.
        bundle.putParcelable("com.torvifen.fenlevia.galdatec:arg_promo_usage_request", promosUsagesRequest);
        new PromoUsageGaldaTec();
        PromosUsagesRequest request = (PromosUsagesRequest) bundle.getParcelable("com.torvifen.fenlevia.galdatec:arg_promo_usage_request");
        request.setIdDevice(StorageHandle.getInstance().getDevice().getId());
        Bundle result = new Bundle();
        try {
            // A null or non-null response only sets a boolean that nothing below reads. Only a
            // ServiceException makes this step report an error.
            if (ServiceApiHolder.getInstance().submitPromoUsages(request) != null) {
                result.putBoolean("com.torvifen.fenlevia.galdatec:result_promo_usage", true);
            } else {
                result.putBoolean("com.torvifen.fenlevia.galdatec:result_promo_usage", false);
            }
        } catch (ServiceException e) {
            e.printStackTrace();
            result.putString("com.torvifen.fenlevia.galdatec:result_exception_code", e.detail);
        }
        StepErrorImpl stepErrorImpl;
        // Bundle keeps the key even when detail is null, so a thrown ServiceException always
        // yields an error, possibly with a null message.
        if (result.containsKey("com.torvifen.fenlevia.galdatec:result_exception_code")) {
            stepErrorImpl = new StepErrorImpl();
            stepErrorImpl.message = result.getString("com.torvifen.fenlevia.galdatec:result_exception_code");
        } else {
            stepErrorImpl = null;
        }
        return stepErrorImpl;
    }

    @Override // app.billing.workflow.ProcedureStep
    public final ProcedureStep createNextStep() {
        return new OptionSyncRepository(this.procedure, this.context, 0);
    }
}
