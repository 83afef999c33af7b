package app.database;

/**
 * Marker type for migration classes. It declares no methods.
 */
public interface Migration {
}
