/*
 * Maps the envelope Body, whose single child element decides which event class is parsed.
 */
package com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.event;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementUnion;
import org.simpleframework.xml.Root;

@Root(name = "Body")
public final class EventBody {
    /**
     * The child element name picks the class: HeartBeatEvent, StatusChangeEvent or
     * GlyCashierEvent; callers must check the runtime type of getData.
     */
    @ElementUnion({
            @Element(name = "HeartBeatEvent", type = HeartBeatEvent.class),
            @Element(name = "StatusChangeEvent", type = StatusChangeEvent.class),
            @Element(name = "GlyCashierEvent", type = GlyCashierEvent.class)
    })
    private Object data;

    public final Object getData() {
        return data;
    }
}
