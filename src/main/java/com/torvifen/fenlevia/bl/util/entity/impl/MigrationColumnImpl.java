/*
 * Mutable column entry whose public fields back the MigrationColumn getters. name(..) and
 * sourceName(..) chain, but defaultValue has no chained setter and is assigned directly. getData
 * returns defaultValue and getSourceName returns oldName, so getter and field names differ.
 */
package com.torvifen.fenlevia.bl.util.entity.impl;

import com.torvifen.fenlevia.bl.util.entity.MigrationColumn;

/**
 * Column entry of a table rebuild; name(..) and sourceName(..) set the fields and return this.
 */
public class MigrationColumnImpl implements MigrationColumn {
    /**
     * Null until name(..) is called or the field is assigned.
     */
    public String name;
    // written as a literal into every copied row instead of reading the old table
    public Object defaultValue;
    // the column of the old table that is read, when it had another name
    public String oldName;

    public MigrationColumnImpl name(String name) {
        this.name = name;
        return this;
    }

    /**
     * Stores into oldName; there is no field called sourceName.
     */
    public MigrationColumnImpl sourceName(String sourceName) {
        this.oldName = sourceName;
        return this;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Object getData() {
        return defaultValue;
    }

    @Override
    public String getSourceName() {
        return oldName;
    }
}
