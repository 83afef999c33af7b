/*
 * Root epos-print element of a print request in its fixed namespace, holding the ordered commands
 * in list. The union writes each entry inline and names its element by the entry's class, so text,
 * cut, pulse, barcode and symbol elements sit directly under the root in list order.
 */
package zenbetra;

import java.util.LinkedList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.ElementListUnion;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "epos-print")
@Namespace(reference = "http://www.epson-pos.com/schemas/2011/03/epos-print")
public final class EposPrint {

	@ElementListUnion({
		@ElementList(type = TextElement.class, entry = "text", inline = true),
			@ElementList(type = Cut.class, entry = "cut", inline = true),
			@ElementList(type = Pulse.class, entry = "pulse", inline = true),
			@ElementList(type = Barcode2.class, entry = "barcode", inline = true),
		@ElementList(type = Symbol.class, entry = "symbol", inline = true) })
	private List<Object> list;

	public EposPrint() {
	}

	public void setList(LinkedList list) {
		this.list = list;
	}

}
