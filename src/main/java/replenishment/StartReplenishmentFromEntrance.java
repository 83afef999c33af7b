/*
 * Describes the request for starting replenishment from the entrance as an XML element under the
 * ns1 prefix, with Id ordered before SeqNo; getOperationName returns a fixed operation name
 * string.
 */
package replenishment;

import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.common.OperationBase;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "StartReplenishmentFromEntranceRequest")
@Namespace(reference = "http://www.glory.co.jp/bruebox.xsd", prefix = "ns1")
@Order(elements = {"Id", "SeqNo"})

public final class StartReplenishmentFromEntrance extends OperationBase {

    @Override
    public final String getOperationName() {
        return "StartReplenishmentFromEntranceOperation";
    }
}
