/*
 * Maps the heartbeat XML to its serial number; strict parsing rejects unexpected children.
 */
package com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.event;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "HeartBeatEvent")
public final class HeartBeatEvent extends Event {

    @Element(name = "SerialNo")
    private String serialNo;
}
