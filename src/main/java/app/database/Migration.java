package app.database;

/**
 * Type of the upgrade listener that FenleviaDatabase holds; applyConfigurations() is its upgrade
 * step to version 84.
 */
public interface Migration {

    void applyConfigurations();
}
