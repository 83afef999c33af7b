// Stand-in for the card-reader SDK's AirUsbConnectionFailedEvent (not served by any registry): only what the tree's
// card-reader code (com.fenvevo.merchant) sets and calls.
package com.fenvevo.merchant.reader.events;

public class AirUsbConnectionFailedEvent {
    public final Reason reason;

    public AirUsbConnectionFailedEvent(Reason reason) {
        this.reason = reason;
    }

    public enum Reason {
        NO_USB_DEVICE,
        NO_AIR_USB_DEVICE,
        PERMISSION_DENIED
    }
}
