/*
 * A single shared function that renders a print response as its order ticket's workstation name
 * wrapped in single quotes.
 */
package app.billing.workflow;

import com.torvifen.fenlevia.workstation.WorkstationPrintResponse;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WorkstationNameFormatter extends Lambda implements Function1 {
    /**
     * The function is stateless, so this one instance can be shared.
     */
    public static final WorkstationNameFormatter INSTANCE = new WorkstationNameFormatter();

    public WorkstationNameFormatter() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(final Object o) {
        final WorkstationPrintResponse workstationPrintResponse = (WorkstationPrintResponse) o;
        // A null response throws here. Example: a workstation named Bar1 yields 'Bar1', and a null
        // name yields 'null', because StringBuilder appends null as that text.
        Intrinsics.checkNotNullParameter(workstationPrintResponse, "it");
        final StringBuilder sb = new StringBuilder();
        sb.append("'");
        sb.append(workstationPrintResponse.getOrderTicket().getWorkstationName());
        sb.append("'");
        return sb.toString();
    }
}
