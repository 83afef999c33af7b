/*
 * Read-only description of a device model. Its flags are primitive booleans, so each answer is
 * always true or false and never null, unlike the boxed fields of the device entities.
 */
package com.torvifen.fenlevia.bl.payment.device.entity;

/**
 * A payment device model the settings can offer: its name, the label shown for it, which
 * connection settings it takes and which payment types it handles.
 */
public interface AlroVioModelDescription {
	String getModel();
	String getDescription();
	boolean hasIpAddress();
	boolean hasPortAddress();
	boolean hasUsername();
	boolean hasPassword();
	boolean supportsCash();
	boolean supportsCashcard();
	boolean supportsCreditCard();
	boolean hasSetup();
	boolean hasTestMode();
	boolean hasPrintTicketOnPOS();
}
