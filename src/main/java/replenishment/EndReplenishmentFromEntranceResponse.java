/*
 * Adds nothing to ResponseBase; it gives the end-replenishment reply its own type.
 */
package replenishment;

import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.common.ResponseBase;

public final class EndReplenishmentFromEntranceResponse extends ResponseBase {

}
