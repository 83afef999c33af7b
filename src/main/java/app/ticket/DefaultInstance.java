/*
 * Exposes one shared instance through a static final field, created when the class initializes.
 */
package app.ticket;

/**
 * Singleton class.
 */
public final class DefaultInstance {
    public static final DefaultInstance INSTANCE = new DefaultInstance();
}
