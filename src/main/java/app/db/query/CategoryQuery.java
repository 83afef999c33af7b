/*
 * Extends the category query with a join to the position table, so categories can be read and
 * sorted by their category-level position, and with an optional item-list condition. buildColumns
 * swaps the category's position column for position.position, resolveTable supplies the join that
 * this column and the position sort rely on, and buildWhere adds the item-list condition when the
 * filter's taxable flag is true. The position column and the position sort are only valid SQL when
 * the table text comes from resolveTable.
 */
package app.db.query;

import android.database.sqlite.SQLiteDatabase;

import androidx.fragment.app.l_2;

import app.dal.filter.ItemSearchFilter;

import dataaccess.WhereClause;

import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class CategoryQuery extends app.dao2.CategoryQuery {
    @Override
    public final String[] buildColumns(FieldSelection fieldSelection) {
        // The base columns are copied into an ArrayList because a list from Arrays.asList alone
        // has a fixed size and cannot grow or shrink.
        ArrayList<String> columns = new ArrayList<>(Arrays.asList(super.buildColumns(fieldSelection)));
        if (FieldSelections.isSelected("position", fieldSelection)) {
            columns.add("position.position");
        }
        // the category's own position column is replaced by the joined position table
        String positionColumn = null;
        Iterator<String> iterator = columns.iterator();
        while (iterator.hasNext()) {
            String column = iterator.next();
            // Only the first exact match of the table-qualified name is removed; the loop stops
            // there.
            if (column.equals(tableName + ".position")) {
                positionColumn = column;
                break;
            }
        }
        if (positionColumn != null) {
            columns.remove(positionColumn);
        }
        return columns.toArray(new String[0]);
    }

    @Override
    public final String buildOrderBy(SortOrder sortOrder) {
        // mobileCommercePosition wins over position when both keys are present, and the values in
        // the SortOrder are ignored. Sorting on IS NULL first puts categories without a mobile
        // position last, since false sorts before true; ties fall back to description.
        if (sortOrder != null && sortOrder.containsKey("mobileCommercePosition")) {
            return "category.mobileCommercePosition IS NULL, category.mobileCommercePosition,category.description";
        }
        if (sortOrder != null && sortOrder.containsKey("position")) {
            // Higher positions come first; categories with no position row have NULL, which SQLite
            // places last in a descending sort.
            return "position.position DESC, category.description";
        }
        return super.buildOrderBy(sortOrder);
    }

    @Override
    public final String resolveTable(String table) {
        // Only position rows with no idItem are joined, which are the category-level ones; the
        // left outer join keeps categories that have no such row.
        return l_2.concat(table, " LEFT OUTER JOIN position ON category.id = position.idCategory AND position.idItem IS NULL");
    }

    public CategoryQuery(SQLiteDatabase database) {
        super(database);
    }

    @Override
    public final WhereClause buildWhere(ItemSearchFilter itemSearchFilter) {
        WhereClause baseWhere = super.buildWhere(itemSearchFilter);
        String clause = baseWhere.selection;
        // The filter must not be null, since its taxable field is read directly; a false or null
        // flag returns the base clause as it is.
        Boolean taxable = itemSearchFilter.taxable;
        if (taxable != null && taxable.booleanValue()) {
            if (!clause.isEmpty()) {
                clause = clause.concat(" AND ");
            }
            StringBuilder builder = l_2.newBuilder(clause.concat("("));
            String table = this.tableName;
            // The OR is parenthesised, so with a non-empty base clause it binds as base AND
            // (subquery OR inItemList = 1).
            clause = androidx.appcompat.widget.c_2.concat(l_2.concat(android.support.v4.media.b_2.appendAll(builder, table, ".id IN ( SELECT idCategory FROM item WHERE live = 1 AND inItemList = 1 )"), " OR "), table, ".inItemList = 1)");
        }
        // No placeholders are added, so the base args are reused unchanged.
        return new WhereClause(clause, baseWhere.args, 0);
    }
}
