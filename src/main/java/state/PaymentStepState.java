/*
 * Immutable value holding one snapshot of a procedure's progress: a status, an optional step and
 * an optional error, a ticket number string and a PrinterDriver. Step and error use Guava
 * Optional, so absence is expressed as Optional.absent rather than null. All fields are final and
 * set only by the constructor, which stores the references as given without checks.
 */
package state;

import app.billing.workflow.ProcedureStep;
import app.printer2.PrinterDriver;

import com.google.common.base.Optional;
import com.torvifen.fenlevia.procedure.statemachine.entity.StepError;
import com.torvifen.fenlevia.totem.entity.ProcedureStepStatus;

/**
 * One report of the running billing procedure, as BillProcedureRepository publishes it: the
 * status, the step it concerns and its error if any, with the procedure's e-receipt address and
 * receipt printer at that moment.
 */
public final class PaymentStepState {
    public final ProcedureStepStatus status;
    public final Optional<ProcedureStep> step;
    public final Optional<StepError> error;
    public final String printedTicketNumber;
    public final PrinterDriver procedureResult;

    public PaymentStepState(ProcedureStepStatus status, Optional<ProcedureStep> step, Optional<StepError> error,
                            String printedTicketNumber, PrinterDriver procedureResult) {
        this.status = status;
        this.step = step;
        this.error = error;
        this.printedTicketNumber = printedTicketNumber;
        this.procedureResult = procedureResult;
    }
}
