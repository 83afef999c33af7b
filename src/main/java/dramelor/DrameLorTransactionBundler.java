package dramelor;

import android.os.Bundle;

import com.torvifen.fenlevia.bl.fidelity.dramelor.entity.DrameLorTransactionParam;

import nicecardservice.DrameLorException;
import nicecardservice.DrameLorService;

public final class DrameLorTransactionBundler {

	public static final String ARGS_NICE_CARD_TRANSACTION_CREDENTIAL = "com.torvifen.fenlevia:nicecardtransaction";
	
	public static final String RESULT_TRANSACTION_NICE_CARD_SUCCESS = "com.torvifen.fenlevia:transaction_nice_card_success";
	
	public static final String RESULT_EXCEPTION_CODE = "com.torvifen.fenlevia:exception_code";
	
	public static final String LOGIN_PROBLEM = "com.torvifen.fenlevia:login_problem";

    /**
     * Same flow as DrameLorResultBundler: the try block always ends in a NullPointerException that
     * this catch does not handle.
     */
    public static Bundle buildResult(Bundle params) {
        Bundle result = new Bundle();

        // The cast is redundant with the generic getParcelable; the value is never used
        // afterwards.
        DrameLorTransactionParam credential = (DrameLorTransactionParam) params.getParcelable(ARGS_NICE_CARD_TRANSACTION_CREDENTIAL);
        try {
            DrameLorService.getInstance();
            // no transaction result is produced; this path always fails with a NullPointerException
            throw null;
        } catch (DrameLorException e) {
            e.printStackTrace();
            // The key is stored with a null value, so containsKey is true while getString returns
            // null.
            result.putString(RESULT_EXCEPTION_CODE, null);
            return result;
        }
    }

}
