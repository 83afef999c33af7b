/*
 * Maps an empty XML pulse element with no attributes or content.
 */
package zenbetra;

import org.simpleframework.xml.Root;

@Root(name = "pulse")
public final class Pulse {
	
}
