/*
 * Stateless DisplayEvent subtype that carries meaning only through its class.
 */
package customerdisplay.entity;

public final class DisplayStart extends DisplayEvent {
}
