/*
 * Empty common supertype letting parsed and built events be handled as one type.
 */
package com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.event;

public class Event {
}
