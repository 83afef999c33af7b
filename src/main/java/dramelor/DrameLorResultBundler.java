package dramelor;

import android.os.Bundle;

import com.torvifen.fenlevia.bl.fidelity.dramelor.entity.DrameLorTransactionParam;

import nicecardservice.DrameLorException;
import nicecardservice.DrameLorService;

public final class DrameLorResultBundler {

    public static final String LOGIN_PROBLEM = "com.torvifen.fenlevia:login_problem";

    public static final String ARGS_NICE_CARD_TRANSACTION_CREDENTIAL = "com.torvifen.fenlevia:nicecardtransaction";

    public static final String RESULT_TRANSACTION_NICE_CARD_SUCCESS = "com.torvifen.fenlevia:transaction_nice_card_success";

    public static final String RESULT_EXCEPTION_CODE = "com.torvifen.fenlevia:exception_code";


    /**
     * The credential is read from params but never used; if params is null this throws before the
     * try block.
     */
    public static Bundle buildResult(final Bundle params) {
        final Bundle result = new Bundle();

        final DrameLorTransactionParam credential = params.getParcelable(ARGS_NICE_CARD_TRANSACTION_CREDENTIAL);
        // The catch only handles DrameLorException, so the NullPointerException raised inside the
        // try escapes to the caller.
        try {
            DrameLorService.getInstance();
            // no transaction result is produced; this path always fails with a NullPointerException
            throw null;
        } catch (final DrameLorException drameLorException) {
            drameLorException.printStackTrace();
            // Callers checking RESULT_EXCEPTION_CODE will find the key present with a null value.
            result.putString(RESULT_EXCEPTION_CODE, null);
            return result;
        }
    }

}
