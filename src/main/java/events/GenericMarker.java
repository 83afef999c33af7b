/*
 * Empty generic class with no members; only its type parameter matters.
 */
package events;

public final class GenericMarker<T> {}
