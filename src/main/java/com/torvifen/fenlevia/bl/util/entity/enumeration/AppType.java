/*
 * Names the running app as one of three constants and adds no data.
 */
package com.torvifen.fenlevia.bl.util.entity.enumeration;

/**
 * Which app of the suite is running: the kiosk, the self-order app or the point of sale.
 */
public enum AppType {
	TOTEM,
	SELF_ORDER,
	FENLEVIA
}
