/*
 * Posts a prepaid fidelity transaction and reports the outcome in a Bundle. The transaction comes
 * from the argument Bundle and is sent together with the id of the stored device. The result
 * Bundle holds either the transaction the service returned or the error detail string.
 */
package app.galdatec;

import android.os.Bundle;

import com.torvifen.fenlevia.bl.fidelity.entity.FidelityPrepaidTransaction;
import com.torvifen.fenlevia.bl.fidelity.entity.impl.FidelityPrepaidTransactionPostServiceImpl;
import com.torvifen.fenlevia.bl.service.entity.Device;
import com.torvifen.fenlevia.storage.StorageHandle;

import service.ServiceApiHolder;
import service.ServiceException;

public final class FidelityPrepaidTransactionGaldaTec {

    // ~ CONSTANT(S)
    //==============================================================================
     
    public static final String ARGS_TRANSACTION = "com.torvifen.fenlevia.galdatec:arg_transaction";
    
    /**
     * Same key string as RESULT_EXCEPTION_CODE in PromoUsageGaldaTec, so both operations report
     * errors under one key.
     */
    public static final String RESULT_EXCEPTION_CODE = "com.torvifen.fenlevia.galdatec:result_exception_code";
    
    public static final String RESULT_FIDELITY_PREPAID_TRANSACTION = "com.torvifen.fenlevia.galdatec:result_fidelity_prepaid_transaction";

    
    // ~ METHOD(S)
    //==============================================================================
    
    public static Bundle postPrepaidTransaction (Bundle pArgs)
    {
        // Bundle.getParcelable returns null when the key is absent, and that null is then set on
        // the request unchanged.
        FidelityPrepaidTransaction wFidelityPrepaidTransaction = pArgs.getParcelable(ARGS_TRANSACTION);

        // A device must already be stored, since its id is read below without a null check.
        Device wDevice = StorageHandle.getInstance().getDevice();

        FidelityPrepaidTransactionPostServiceImpl wServiceRequest = new FidelityPrepaidTransactionPostServiceImpl();
        wServiceRequest.setFidelityPrepaidTransaction(wFidelityPrepaidTransaction);
        wServiceRequest.setIdDevice(wDevice.getId());

        Bundle wBundle = new Bundle();

        try
        {
            final FidelityPrepaidTransaction wTransaction = ServiceApiHolder.getInstance().postPrepaidTransaction(wServiceRequest);
            // A null result with no exception leaves the Bundle empty, so the caller finds neither
            // result key.
            if (wTransaction != null)
            {
                wBundle.putParcelable(RESULT_FIDELITY_PREPAID_TRANSACTION, wTransaction);
            }
        }
        catch (final ServiceException e)
        {
            // The error code is handed back to the caller instead of the exception
            wBundle.putString(RESULT_EXCEPTION_CODE, e.detail);
        }

        return wBundle;
    }
}
