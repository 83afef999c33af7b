/*
 * Names the six kinds of content that Handler2 hides and that a display lists as its features.
 */
package customerdisplay.entity;

/**
 * The kind of content shown on the customer display, one per Feature.
 */
public enum ContentKind {
	BILL,
	QR,
	SLIDESHOW,
	ERECEIPT,
	SIGNATURE,
	NFC
}
