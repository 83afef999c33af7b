/*
 * Exposes getters only, so any setting of a column happens in an implementation such as
 * MigrationColumnImpl.
 */
package com.torvifen.fenlevia.bl.util.entity;

/**
 * A column copied into a rebuilt table: its name, a fixed value for every copied row, or the
 * name it had in the old table.
 */
public interface MigrationColumn {
    String getName();

    Object getData();

    String getSourceName();
}
