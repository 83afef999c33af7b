/*
 * Receives the life-cycle events of a procedure; step events get the ProcedureStep, error and
 * failure also get a StepError, and restore also gets a Bundle.
 */
package util.async;

import android.os.Bundle;

import app.billing.workflow.ProcedureStep;
import com.torvifen.fenlevia.procedure.statemachine.entity.StepError;

public interface AsyncCallback {

	void onCancelled();

	void onCompleted();

	void onError(ProcedureStep procedureStep, StepError error);

	void onFailed(ProcedureStep procedureStep, StepError error);

	void onResumed(ProcedureStep procedureStep);

	void onRestored(ProcedureStep procedureStep, Bundle out);

	void onStarted(ProcedureStep procedureStep);

}
