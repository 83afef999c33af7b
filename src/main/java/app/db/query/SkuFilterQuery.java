/*
 * Lists SKUs joined to their items, filtered by a VariantFilter. resolveTable adds an inner join
 * to item, and selectColumns appends item columns that depend on that join. buildWhere turns each
 * non-null filter field into one SQL condition, joins the conditions with AND, and appends bound
 * arguments in the same order as the ? placeholders, which the returned WhereClause relies on.
 * Several filter fields map to columns whose names differ from the field, so the condition
 * strings, not the field names, say what is matched.
 */
package app.db.query;

import android.database.sqlite.SQLiteDatabase;

import app.dal.filter.ItemLookupFilter;
import app.dal.filter.VariantFilter;
import app.dao2.SQLiteSkuDao;

import dataaccess.WhereClause;

import com.bugsnag.android.BindArgs;

import query.FieldSelection;

import java.util.LinkedList;
import java.util.List;

import org.apache.commons.lang3.ArrayUtils;

public final class SkuFilterQuery extends SQLiteSkuDao {
    public SkuFilterQuery(SQLiteDatabase db) {
        super(db);
    }

    /**
     * The appended item columns resolve only because resolveTable joins item; ArrayUtils.addAll
     * returns a new array and leaves the base one untouched.
     */
    @Override
    public final String[] selectColumns(FieldSelection selection) {
        String[] columns = super.selectColumns(selection);
        return ArrayUtils.addAll(columns, "item.menu", "item.idCategory", "item.idDepartment", "item.inItemList");
    }

    /**
     * This is an inner join, so a SKU whose idItem has no item row is left out of every result.
     */
    @Override
    public final String resolveTable(String defaultTable) {
        return defaultTable + " JOIN item ON sku.idItem = item.id";
    }

    /**
     * A null or empty filter gives an empty where and no arguments. Otherwise the and flag records
     * whether any condition was already written, so each later one gets a leading AND. Example:
     * ids {5, 7} with active set gives sku.id IN (?,?) AND sku.live = ? with arguments 5, 7 and
     * the boolean added by BindArgs.
     */
    @Override
    public final WhereClause buildWhere(VariantFilter filter) {
        List<String> whereArgs = new LinkedList<>();
        String where = "";
        if (filter != null && !filter.isEmpty()) {
            boolean and = false;
            if (filter.ids != null) {
                // An empty array yields 0=1 and matches nothing, while a null array adds no
                // condition; itemIds, tags and names follow the same rule.
                if (filter.ids.length == 0) {
                    where += "0=1";
                } else {
                    where += "sku.id IN (";
                    for (int i = 0; i < filter.ids.length; i ++) {
                        if (i > 0) {
                            where += ",";
                        }
                        where += "?";
                        whereArgs.add(filter.ids[i].toString());
                    }
                    where += ")";
                }
                and = true;
            }
            if (filter.itemIds != null) {
                if (and) {
                    where += " AND ";
                }
                if (filter.itemIds.length == 0) {
                    where += "0=1";
                } else {
                    where += "sku.idItem IN (";
                    for (int i = 0; i < filter.itemIds.length; i ++) {
                        if (i > 0) {
                            where += ",";
                        }
                        where += "?";
                        whereArgs.add(filter.itemIds[i].toString());
                    }
                    where += ")";
                }
                and =true;
            }
            // code is matched with LIKE against live barcode values and is passed as given, so any
            // wildcards must come from the caller; when archived is true the barcode must also
            // have enableForSale = 1.
            if (filter.code != null) {
                if (and) {
                    where += " AND ";
                }
                if (filter.archived != null && filter.archived) {
                    where += "sku.id IN (" +
                            "  SELECT idSku FROM barcode" +
                            " WHERE live = 1 AND value LIKE ? AND enableForSale = 1" +
                            " )";
                } else {
                    where += "sku.id IN (" +
                            "  SELECT idSku FROM barcode" +
                            " WHERE live = 1 AND value LIKE ?" +
                            " )";
                }
                whereArgs.add(String.valueOf(filter.code));
                and = true;
            }
            // subFilter is cast to ItemLookupFilter, which throws if it is another type. Its
            // present fields are ORed inside parentheses so they act as one AND term; if code,
            // barcode and name are all null, nothing is added and the and flag is unchanged.
            if (filter.subFilter != null) {
                ItemLookupFilter subFilter = (ItemLookupFilter) filter.subFilter;
                if (subFilter.code != null || subFilter.barcode != null || subFilter.name != null) {
                    if (and) {
                        where += " AND ";
                    }
                    where += "(";
                    boolean or = false;
                    // Going by the conditions, code is matched against sku.descriptionLabel,
                    // barcode against sku.descriptionReceipt, and name against live barcode
                    // values.
                    if (subFilter.code != null) {
                        where += "sku.descriptionLabel LIKE ? ";
                        whereArgs.add(String.valueOf(subFilter.code));
                        or = true;
                    }
                    if (subFilter.barcode != null) {
                        if (or) {
                            where += " OR ";
                        }
                        where += "sku.descriptionReceipt LIKE ? ";
                        whereArgs.add(String.valueOf(subFilter.barcode));
                        or = true;
                    }
                    if (subFilter.name != null) {
                        if (or) {
                            where += " OR ";
                        }
                        if (filter.archived != null && filter.archived) {
                            where += "sku.id IN (" +
                                    "  SELECT idSku FROM barcode" +
                                    " WHERE live = 1 AND value LIKE ? AND enableForSale = 1" +
                                    " )";
                        } else {
                            where += "sku.id IN (" +
                                    "  SELECT idSku FROM barcode" +
                                    " WHERE live = 1 AND value LIKE ?" +
                                    " )";
                        }
                        whereArgs.add(String.valueOf(subFilter.name));
                    }
                    where += ")";
                    and = true;
                }
            }
            // active filters on sku.live, with BindArgs supplying the argument for the boolean.
            if (filter.active != null) {
                if (and) {
                    where += " AND ";
                }
                where += "sku.live = ?";
                BindArgs.addBooleanArg(filter.active, whereArgs);
                and = true;
            }
            // tags are matched against the quoted column sku."code".
            if (filter.tags != null) {
                if (and) {
                    where += " AND ";
                }
                if (filter.tags.length == 0) {
                    where += "0=1";
                } else {
                    where += "sku.\"code\" IN (";
                    for (int i = 0; i < filter.tags.length; i ++) {
                        if (i > 0) {
                            where += ",";
                        }
                        where += "?";
                        whereArgs.add(filter.tags[i].toString());
                    }
                    where += ")";
                }
                and = true;
            }
            if (filter.fromPrice != null) {
                if (and) {
                    where += " AND ";
                }
                where += "sku.clock > ?";
                whereArgs.add(filter.fromPrice.toString());
                and = true;
            }
            if (filter.toPrice != null) {
                if (and) {
                    where += " AND ";
                }
                where += "sku.clock > ?";
                whereArgs.add(filter.toPrice.toString());
                and = true;
            }
            if (filter.fromQuantity != null) {
                if (and) {
                    where += " AND ";
                }
                where += "sku.clock <= ?";
                whereArgs.add(filter.fromQuantity.toString());
                and = true;
            }
            if (filter.toQuantity != null) {
                if (and) {
                    where += " AND ";
                }
                where += "sku.clock = ?";
                whereArgs.add(filter.toQuantity.toString());
                and = true;
            }
            // visible filters on sku.local, again bound through BindArgs.
            if (filter.visible != null) {
                if (and) {
                    where += " AND ";
                }
                where += "sku.local = ?";
                BindArgs.addBooleanArg(filter.visible, whereArgs);
                and = true;
            }
            // names are matched against sku.externalId.
            if (filter.names != null) {
                if (and) {
                    where += " AND ";
                }
                if (filter.names.length == 0) {
                    where += "0=1";
                } else {
                    where += "sku.externalId IN (";
                    for (int i = 0; i < filter.names.length; i ++) {
                        if (i > 0) {
                            where += ",";
                        }
                        where += "?";
                        whereArgs.add(filter.names[i].toString());
                    }
                    where += ")";
                }
                and = true;
            }

            // Any non-null archived, true or false, requires a live item whose department is live
            // with a live tax and whose category is live; the value itself matters only for the
            // code conditions above.
            if (filter.archived != null) {
                if (and) {
                    where += " AND ";
                }
                where += "item.idDepartment IN ( SELECT department.id FROM department " +
                        "WHERE department.live = 1 AND department.idTax IN ( SELECT tax.id " +
                        "FROM tax WHERE tax.live = 1 ))";

                where +=  " AND " + "item.idCategory IN ( SELECT category.id FROM category " +
                        "WHERE category.live = 1 )";

                where += "AND item.live = 1";
                and = true;
            }
            // The bound value is inverted: locked true binds 0 and locked false binds 1 against
            // item.menu.
            if (filter.locked != null) {
                if (and) {
                    where += " AND ";
                }
                where += "item.menu = ? ";
                whereArgs.add(String.valueOf(!filter.locked ? 1 : 0));
                and = true;
            }
            // The same inversion applies to item.composition: hidden true binds 0.
            if (filter.hidden != null) {
                if (and) {
                    where += " AND ";
                }
                where += "item.composition = ? ";
                whereArgs.add(String.valueOf(!filter.hidden ? 1 : 0));
                and = true;
            }
            // Any non-null deleted, whatever its value, adds only item.live = 1.
            if (filter.deleted != null) {
                if (and) {
                    where += " AND ";
                }
                where += "item.live = 1 ";
                and = true;
            }
            // The condition holds for local items, or when item.inItemList or a live category's
            // inItemList equals enabled, which is bound twice, once per placeholder. It is the
            // last condition, so and is not set afterwards.
            if (filter.enabled != null) {
                if (and) {
                    where += " AND ";
                }
                where += " (item.local = 1 OR item.inItemList = ? OR " +
                        "item.idCategory IN ( SELECT id FROM category WHERE inItemList = ? AND live = 1 ))";
                BindArgs.addBooleanArg(filter.enabled, whereArgs);
                BindArgs.addBooleanArg(filter.enabled, whereArgs);
            }
        }
        // The where text and the argument list must stay in step, so a new condition has to append
        // its arguments at the same point where it writes its placeholders.
        return new WhereClause(where, whereArgs, 0);
    }
}
