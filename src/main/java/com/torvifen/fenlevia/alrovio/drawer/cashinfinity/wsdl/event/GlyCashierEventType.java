/*
 * Holds five constants: an error, the two cassette inventory events, a verify request and
 * NOT_HANDLED.
 */
package com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.event;

/**
 * Which sub-event a GlyCashierEvent carries.
 */
public enum GlyCashierEventType {
    ERROR,
    CASSETTE_INVENTORY_ON_INSERTION,
    CASSETTE_INVENTORY_ON_REMOVAL,
    REQUIRE_VERIFY,
    NOT_HANDLED
}
