/*
 * Three optional table map conditions held as public fields, with no isEmpty check.
 */
package he;

/**
 * Filter of table_map rows: ids, table ids and live; a null field does not filter.
 */
public final class TableMapFilter2 {

    public String[] ids;
    public String[] idTables;
    public Boolean live;
}
