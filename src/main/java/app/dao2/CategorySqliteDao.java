package app.dao2;

import app.dal.filter.ItemSearchFilter;
import dataaccess.WhereClause;
import query.FieldSelection;
import query.SortOrder;

/**
 * Implemented by CategoryQuery.java
 */
public interface CategorySqliteDao {
    String[] buildColumns(FieldSelection fieldSelection);
    String buildOrderBy(SortOrder sortOrder);
    String resolveTable(String table);
    WhereClause buildWhere(ItemSearchFilter itemSearchFilter);
}
