/*
 * Describes the request for ending replenishment from the entrance as an XML element in the ns1
 * namespace, with Id written before SeqNo; getOperationName returns a fixed operation name string.
 */
package replenishment;

import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.common.OperationBase;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "EndReplenishmentFromEntranceRequest")
@Namespace(reference = "http://www.glory.co.jp/bruebox.xsd", prefix = "ns1")
@Order(elements = {"Id", "SeqNo"})
public final class EndReplenishmentFromEntrance extends OperationBase {

    @Override
    public final String getOperationName() {
        return "EndReplenishmentFromEntranceOperation";
    }

}
