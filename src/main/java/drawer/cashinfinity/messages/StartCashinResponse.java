/*
 * Adds no fields; strict = false lets Simple XML skip any StartCashinResponse children that
 * ResponseBase does not map.
 */
package drawer.cashinfinity.messages;

import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.common.ResponseBase;

import org.simpleframework.xml.Root;

@Root(name = "StartCashinResponse", strict = false)
public final class StartCashinResponse extends ResponseBase {

}
