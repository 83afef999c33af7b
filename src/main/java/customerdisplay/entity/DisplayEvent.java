/*
 * Abstract base, with no members, for customer-display events such as DisplayStart and
 * DisplayStop.
 */
package customerdisplay.entity;

public abstract class DisplayEvent {
}
