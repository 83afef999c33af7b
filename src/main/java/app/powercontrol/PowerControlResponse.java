/*
 * Response type read by Simple XML; strict set to false lets deserialization skip XML content that
 * has no matching member.
 */
package app.powercontrol;

import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.common.ResponseBase;

import org.simpleframework.xml.Root;

@Root(strict = false)
final public class PowerControlResponse extends ResponseBase
{

}
