/*
 * Extends the department query so departments can be read and sorted by their department-level
 * position from the joined position table. columns adds position.position when it is selected and
 * drops the department's own position column, orderBy switches to a position sort when that key is
 * present, and qualifyTable supplies the join both of them depend on.
 */
package app.db.query;

import android.database.sqlite.SQLiteDatabase;

import androidx.fragment.app.l_2;

import app.dao2.DepartmentSqliteDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;

public final class DepartmentQuery extends DepartmentSqliteDao {
    public DepartmentQuery(SQLiteDatabase database) {
        super(database);
    }

    @Override
    public final String[] columns(FieldSelection fieldSelection) {
        String[] initializeSelect = super.columns(fieldSelection);
        // The base columns are copied into a mutable ArrayList so that columns can be added and
        // removed.
        Intrinsics.checkNotNullExpressionValue(initializeSelect, "initializeSelect(...)");
        Collection collection = (Collection) CollectionsKt.listOf(Arrays.copyOf(initializeSelect, initializeSelect.length));
        ArrayList<String> columns = new ArrayList<>(collection);
        if (FieldSelections.isSelected("position", fieldSelection)) {
            columns.add("position.position");
        }
        // matches the department's own position column, which the joined one replaces
        final class PositionColumnMatcher extends Lambda implements Function1 {
            /**
             * Arity 1: the matcher takes one column name and returns whether it equals the
             * table-qualified position column.
             */
            public PositionColumnMatcher() {
                super(1);
            }

            @Override
            public final Object invoke(Object value) {
                String column = (String) value;
                Intrinsics.checkNotNullParameter(column, "it");
                return Intrinsics.areEqual(column, DepartmentQuery.this.tableName + ".position");
            }
        }
        // Every entry the matcher accepts is dropped, not only the first one.
        CollectionsKt.removeAll(columns, new PositionColumnMatcher());
        return columns.toArray(new String[0]);
    }

    @Override
    public final String orderBy(SortOrder sortOrder) {
        String orderBy;
        // A position key, whatever its value, replaces the whole sort with a fixed order of
        // descending position, then description, and any other keys are ignored. Without that key
        // the base ordering is used and must not be null.
        if (sortOrder == null || !sortOrder.containsKey("position")) {
            orderBy = super.orderBy(sortOrder);
            Intrinsics.checkNotNull(orderBy);
        } else {
            orderBy = "position.position DESC , department.description";
        }
        return orderBy;
    }

    @Override
    public final String qualifyTable(String table) {
        // As in the category join, restricting to rows with no idItem keeps one position row per
        // department, so the join does not duplicate departments.
        return l_2.concat(table, " LEFT OUTER JOIN position ON department.id = position.idDepartment AND position.idItem IS NULL");
    }
}
