/*
 * Simple XML message in the drawer's bruebox namespace, with the ns1 prefix, that registers this
 * device to receive the drawer's events. Elements are written in the order Id, SeqNo, Url, Port.
 * Id and SeqNo are not declared here, so they come from OperationBase. Callers set the IP address
 * and call applyDefaults before sending, so that Port is filled.
 */
package com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.registerevent;

import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.CashinfinityManager;
import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.common.OperationBase;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Asks the drawer to send its events (heartbeats, status changes, cashier events) to this device:
 * its IP address and the port the event listener opens.
 */
@Namespace(
        prefix = "ns1",
        reference = "http://www.glory.co.jp/bruebox.xsd")
@Root(
        name = "RegisterEventRequest")
@Order(
        elements = {"Id", "SeqNo", "Url", "Port"})
public final class RegisterEventRequest extends OperationBase {
    // Written as the Url element, but it holds only the bare address given to setIpAddress.
    @Element(
            name = "Url")
    @Namespace(
            reference = "http://www.glory.co.jp/bruebox.xsd")
    String ipAddress;

    // Stays 0, the Java default for int, until applyDefaults runs.
    @Element(
            name = "Port")
    @Namespace(
            reference = "http://www.glory.co.jp/bruebox.xsd")
    int port;

    @Override
    public final String getOperationName() {
        // The same fixed operation name is returned for every request of this type.
        return "RegisterEventOperation";
    }

    public final void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    /**
     * Events go to the port the listener opens (CashinfinityManager.EVENT_PORT).
     */
    public final void applyDefaults() {
        this.port = CashinfinityManager.EVENT_PORT;
    }
}
