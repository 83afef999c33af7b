/*
 * Holds the single message carried in a SOAP Body and maps it to and from XML through Simple XML.
 * Its one field takes whichever request or response class the union lists, and the rest of the
 * code reads or writes that message through getData and setData. The wrapper itself adds only the
 * Body element in the envelope namespace.
 */
package com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.common;

import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.change.ChangeCancelRequest;
import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.change.ChangeCancelResponse;
import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.change.ChangeRequest;
import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.change.ChangeResponse;
import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.collect.CollectRequest;
import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.collect.CollectResponse;
import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.getstatus.GetStatusRequest;
import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.getstatus.GetStatusResponse;
import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.inventory.InventoryRequest;
import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.inventory.InventoryResponse;
import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.registerevent.RegisterEventRequest;
import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.registerevent.RegisterEventResponse;

import drawer.cashinfinity.messages.EndCashinRequest;
import drawer.cashinfinity.messages.EndCashinResponse;
import drawer.cashinfinity.messages.StartCashinRequest;
import drawer.cashinfinity.messages.StartCashinResponse;

import app.powercontrol.PowerControlRequest;
import app.powercontrol.PowerControlResponse;

import cashout.CashoutRequest;
import cashout.CashoutResponse;

import replenishment.EndReplenishmentFromEntrance;
import replenishment.EndReplenishmentFromEntranceResponse;
import replenishment.StartReplenishmentFromEntrance;
import replenishment.StartReplenishmentFromEntranceResponse;

import app.drawer.GenericResponse2;
import app.drawer.LockUnitRequest;
import app.drawer.LockUnitResponse;
import app.drawer.ResetRequest;
import app.drawer.UnLockUnitRequest;
import app.drawer.UnLockUnitResponse;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementUnion;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(
        reference = "http://schemas.xmlsoap.org/soap/envelope/")
@Root(
        name = "Body")
public final class SoapBody {
    /**
     * The union picks the class from the element name when reading and the element name from the
     * object's class when writing; each of the 30 classes appears once, so both directions are
     * unambiguous. Names on the wire do not always match class names: a StatusResponse element is
     * read into GetStatusResponse, ResetResponse into GenericResponse2, and
     * StartReplenishmentFromEntranceRequest into StartReplenishmentFromEntrance. For example,
     * setData with a ChangeCancelRequest writes a ChangeCancelRequest element, and a Body holding
     * ChangeResponse reads back as a ChangeResponse. A new message type needs its own entry here
     * before it can pass through the body.
     */
    @ElementUnion({
            @Element(name = "StatusResponse", type = GetStatusResponse.class),
            @Element(name = "StatusRequest", type = GetStatusRequest.class),
            @Element(name = "RegisterEventRequest", type = RegisterEventRequest.class),
            @Element(name = "RegisterEventResponse", type = RegisterEventResponse.class),
            @Element(name = "InventoryRequest", type = InventoryRequest.class),
            @Element(name = "InventoryResponse", type = InventoryResponse.class),
            @Element(name = "StartCashinRequest", type = StartCashinRequest.class),
            @Element(name = "StartCashinResponse", type = StartCashinResponse.class),
            @Element(name = "EndCashinRequest", type = EndCashinRequest.class),
            @Element(name = "EndCashinResponse", type = EndCashinResponse.class),
            @Element(name = "UnLockUnitRequest", type = UnLockUnitRequest.class),
            @Element(name = "UnLockUnitResponse", type = UnLockUnitResponse.class),
            @Element(name = "LockUnitRequest", type = LockUnitRequest.class),
            @Element(name = "LockUnitResponse", type = LockUnitResponse.class),
            @Element(name= "ResetRequest",type = ResetRequest.class),
            @Element(name= "ResetResponse",type = GenericResponse2.class),
            @Element(name= "PowerControlRequest",type = PowerControlRequest.class),
            @Element(name= "PowerControlResponse",type = PowerControlResponse.class),
            @Element(name= "CashoutRequest",type = CashoutRequest.class),
            @Element(name= "CashoutResponse",type = CashoutResponse.class),
            @Element(name= "CollectRequest",type = CollectRequest.class),
            @Element(name= "CollectResponse",type = CollectResponse.class),
            @Element(name= "StartReplenishmentFromEntranceRequest",type = StartReplenishmentFromEntrance.class),
            @Element(name= "StartReplenishmentFromEntranceResponse",type = StartReplenishmentFromEntranceResponse.class),
            @Element(name= "EndReplenishmentFromEntranceRequest",type = EndReplenishmentFromEntrance.class),
            @Element(name= "EndReplenishmentFromEntranceResponse",type = EndReplenishmentFromEntranceResponse.class),
            @Element(name= "ChangeRequest",type = ChangeRequest.class),
            @Element(name= "ChangeResponse",type = ChangeResponse.class),
            @Element(name= "ChangeCancelRequest",type = ChangeCancelRequest.class),
            @Element(name= "ChangeCancelResponse",type = ChangeCancelResponse.class),


    })
    private Object data;

    /**
     * Returns the message as a plain Object, so the caller must check or cast it to the class it
     * expects; it stays null until it is set or read.
     */
    public final Object getData() {
        return this.data;
    }

    /**
     * Accepts any object, but only the classes listed in the union map to an element name.
     */
    public final void setData(Object data) {
        this.data = data;
    }

    public SoapBody() {
    }
}
