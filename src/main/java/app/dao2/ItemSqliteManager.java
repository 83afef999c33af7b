/*
 * Maps item objects to SQLite column values and item filters to parameterized WHERE clauses for
 * the item table, then runs filtered updates. toContentValues copies only the non-null fields,
 * while toContentValuesSelected copies exactly the fields named in a FieldSelection and writes
 * NULL for selected fields that are null. buildWhereClause turns an ItemDetailFilter into
 * selection text with ? placeholders plus a list of bind arguments in the same order, nesting two
 * sub-filters as parenthesized OR groups. update chains the selective conversion and the clause
 * builder into one updateWithOnConflict call on the SQLiteDatabase passed to the constructor, and
 * wraps driver failures in DataAccessException.
 */
package app.dao2;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.torvifen.fenlevia.dal.items.entity.DAOItem;
import com.torvifen.fenlevia.dal.items.entity.impl.DAOItemImpl;

import app.dal.filter.ItemCodeFilter;
import app.dal.filter.ItemDetailFilter;
import app.dal.filter.ItemGroupFilter;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelection;
import query.FieldSelections;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * Stateless apart from the database handle, so the static helpers can be used without an instance
 * and only update needs the connection.
 */
public final class ItemSqliteManager {

    /**
     * Log tag checked by update before its timing step, so verbosity is controlled per tag through
     * Android's logging settings.
     */
    public static final String TAG = "SQLITE_MANAGE";

    /**
     * Public and final: the handle is fixed at construction, and this class never opens, closes or
     * begins transactions on it, so those remain the caller's job.
     */
    public final SQLiteDatabase database;
    private static final SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
    /**
     * Every update in this class targets this single table; the column keys in both converters and
     * in buildWhereClause must exist in it.
     */
    private static final String tableName = "item";

    /**
     * The database is stored as given, so a null or closed handle is only detected when update
     * first uses it.
     */
    public ItemSqliteManager(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Builds values for a full write: a null property is left out rather than written as NULL, so
     * on an insert the column falls back to its default and on an update it keeps its stored
     * value. Keys are wrapped in double quotes so SQLite reads each one as an identifier even when
     * it matches a keyword.
     */
    public static ContentValues toContentValues(DAOItemImpl item) {
        ContentValues contentValues = new ContentValues();
        // The id is optional here too; an item with no id yields values without an id column, and
        // whatever key SQLite then uses depends on the table definition.
        if(item.getId() != null) {
            contentValues.put("\"id\"", item.getId());
        }
        if(item.getDescription() != null) {
            contentValues.put("\"description\"", item.getDescription());
        }
        if(item.getDescriptionLabel() != null) {
            contentValues.put("\"descriptionLabel\"", item.getDescriptionLabel());
        }
        if(item.getIdDepartment() != null) {
            contentValues.put("\"idDepartment\"", item.getIdDepartment());
        }
        if(item.getIdCategory() != null) {
            contentValues.put("\"idCategory\"", item.getIdCategory());
        }
        if(item.getStarred() != null) {
            contentValues.put("\"starred\"", item.getStarred());
        }
        if(item.getImage() != null) {
            contentValues.put("\"image\"", item.getImage());
        }
        if(item.getSoldByWeight() != null) {
            contentValues.put("\"soldByWeight\"", item.getSoldByWeight());
        }
        if(item.getDefaultTare() != null) {
            contentValues.put("\"defaultTare\"", item.getDefaultTare());
        }
        if(item.getMultivariant() != null) {
            contentValues.put("\"multivariant\"", item.getMultivariant());
        }
        if(item.getLocal() != null) {
            contentValues.put("\"local\"", item.getLocal());
        }
        if(item.getExternalId() != null) {
            contentValues.put("\"externalId\"", item.getExternalId());
        }
        if(item.getPosition() != null) {
            contentValues.put("\"position\"", item.getPosition());
        }
        if(item.getMenu() != null) {
            contentValues.put("\"menu\"", item.getMenu());
        }
        if(item.getColor() != null) {
            contentValues.put("\"color\"", item.getColor());
        }
        if(item.getRistoEnabled() != null) {
            contentValues.put("\"ristoEnabled\"", item.getRistoEnabled());
        }
        if(item.getInItemList() != null) {
            contentValues.put("\"inItemList\"", item.getInItemList());
        }
        if(item.getDescriptionExtended() != null) {
            contentValues.put("\"descriptionExtended\"", item.getDescriptionExtended());
        }
        if(item.getEnableForSale() != null) {
            contentValues.put("\"enableForSale\"", item.getEnableForSale());
        }
        // The enableForDelivery property is written under the visibleInItemList column; reading
        // that column back returns this property, not a separate visibility value.
        if(item.getEnableForDelivery() != null) {
            contentValues.put("\"visibleInItemList\"", item.getEnableForDelivery());
        }
        if(item.getSalable() != null) {
            contentValues.put("\"salable\"", item.getSalable());
        }
        if(item.getEnableForECommerce() != null) {
            contentValues.put("\"enableForECommerce\"", item.getEnableForECommerce());
        }
        if(item.getEnableForMobileCommerce() != null) {
            contentValues.put("\"enableForMobileCommerce\"", item.getEnableForMobileCommerce());
        }
        if(item.getEnableForSelfOrderMenu() != null) {
            contentValues.put("\"enableForSelfOrderMenu\"", item.getEnableForSelfOrderMenu());
        }
        if(item.getEnableForKiosk() != null) {
            contentValues.put("\"enableForKiosk\"", item.getEnableForKiosk());
        }
        if(item.getComposition() != null) {
            contentValues.put("\"composition\"", item.getComposition());
        }
        if(item.getSoldOnlyInComposition() != null) {
            contentValues.put("\"soldOnlyInComposition\"", item.getSoldOnlyInComposition());
        }
        if(item.getLocalizedDescription() != null) {
            contentValues.put("\"localizedDescription\"", item.getLocalizedDescription());
        }
        if(item.getLocalizedDescriptionLabel() != null) {
            contentValues.put("\"localizedDescriptionLabel\"", item.getLocalizedDescriptionLabel());
        }
        if(item.getLocalizedDescriptionExtended() != null) {
            contentValues.put("\"localizedDescriptionExtended\"", item.getLocalizedDescriptionExtended());
        }
        if(item.getClock() != null) {
            contentValues.put("\"clock\"", item.getClock());
        }
        // Integer division drops the sub-second part, so 1,500 ms is stored as 1 and 999 ms as 0;
        // reading the value back gives whole seconds only.
        if(item.getLastUpdate() != null) {
            // stored as seconds since the epoch
            contentValues.put("\"lastUpdate\"", item.getLastUpdate().getTime() / 1000);
        }
        if(item.getLive() != null) {
            contentValues.put("\"live\"", item.getLive());
        }
        return contentValues;
    }

    /**
     * Builds values for a partial update: a column is present exactly when its name is selected,
     * and a selected property that is null becomes an explicit SQL NULL, so selecting a field
     * always overwrites it and unselected columns stay untouched. If nothing is selected the
     * result is empty.
     */
    public static ContentValues toContentValuesSelected(DAOItem item, FieldSelection selectedFields) {
        ContentValues contentValues = new ContentValues();
        // Selection keys are the column names written without quotes, so
        // FieldSelections.isSelected receives "id" while the ContentValues key carries the quoted
        // form.
        if(FieldSelections.isSelected("id", selectedFields)) {
            if(item.getId() != null) {
                contentValues.put("\"id\"", item.getId());
            } else {
                // putNull rather than skipping is what lets a caller clear a column: selecting
                // "id" with a null id writes NULL into the id column.
                contentValues.putNull("\"id\"");
            }
        }
        if(FieldSelections.isSelected("description", selectedFields)) {
            if(item.getDescription() != null) {
                contentValues.put("\"description\"", item.getDescription());
            } else {
                contentValues.putNull("\"description\"");
            }
        }
        if(FieldSelections.isSelected("descriptionLabel", selectedFields)) {
            if(item.getDescriptionLabel() != null) {
                contentValues.put("\"descriptionLabel\"", item.getDescriptionLabel());
            } else {
                contentValues.putNull("\"descriptionLabel\"");
            }
        }
        if(FieldSelections.isSelected("idDepartment", selectedFields)) {
            if(item.getIdDepartment() != null) {
                contentValues.put("\"idDepartment\"", item.getIdDepartment());
            } else {
                contentValues.putNull("\"idDepartment\"");
            }
        }
        if(FieldSelections.isSelected("idCategory", selectedFields)) {
            if(item.getIdCategory() != null) {
                contentValues.put("\"idCategory\"", item.getIdCategory());
            } else {
                contentValues.putNull("\"idCategory\"");
            }
        }
        if(FieldSelections.isSelected("starred", selectedFields)) {
            if(item.getStarred() != null) {
                contentValues.put("\"starred\"", item.getStarred());
            } else {
                contentValues.putNull("\"starred\"");
            }
        }
        if(FieldSelections.isSelected("image", selectedFields)) {
            if(item.getImage() != null) {
                contentValues.put("\"image\"", item.getImage());
            } else {
                contentValues.putNull("\"image\"");
            }
        }
        if(FieldSelections.isSelected("soldByWeight", selectedFields)) {
            if(item.getSoldByWeight() != null) {
                contentValues.put("\"soldByWeight\"", item.getSoldByWeight());
            } else {
                contentValues.putNull("\"soldByWeight\"");
            }
        }
        if(FieldSelections.isSelected("defaultTare", selectedFields)) {
            if(item.getDefaultTare() != null) {
                contentValues.put("\"defaultTare\"", item.getDefaultTare());
            } else {
                contentValues.putNull("\"defaultTare\"");
            }
        }
        if(FieldSelections.isSelected("multivariant", selectedFields)) {
            if(item.getMultivariant() != null) {
                contentValues.put("\"multivariant\"", item.getMultivariant());
            } else {
                contentValues.putNull("\"multivariant\"");
            }
        }
        if(FieldSelections.isSelected("local", selectedFields)) {
            if(item.getLocal() != null) {
                contentValues.put("\"local\"", item.getLocal());
            } else {
                contentValues.putNull("\"local\"");
            }
        }
        if(FieldSelections.isSelected("externalId", selectedFields)) {
            if(item.getExternalId() != null) {
                contentValues.put("\"externalId\"", item.getExternalId());
            } else {
                contentValues.putNull("\"externalId\"");
            }
        }
        if(FieldSelections.isSelected("position", selectedFields)) {
            if(item.getPosition() != null) {
                contentValues.put("\"position\"", item.getPosition());
            } else {
                contentValues.putNull("\"position\"");
            }
        }
        if(FieldSelections.isSelected("menu", selectedFields)) {
            if(item.getMenu() != null) {
                contentValues.put("\"menu\"", item.getMenu());
            } else {
                contentValues.putNull("\"menu\"");
            }
        }
        if(FieldSelections.isSelected("color", selectedFields)) {
            if(item.getColor() != null) {
                contentValues.put("\"color\"", item.getColor());
            } else {
                contentValues.putNull("\"color\"");
            }
        }
        if(FieldSelections.isSelected("ristoEnabled", selectedFields)) {
            if(item.getRistoEnabled() != null) {
                contentValues.put("\"ristoEnabled\"", item.getRistoEnabled());
            } else {
                contentValues.putNull("\"ristoEnabled\"");
            }
        }
        if(FieldSelections.isSelected("inItemList", selectedFields)) {
            if(item.getInItemList() != null) {
                contentValues.put("\"inItemList\"", item.getInItemList());
            } else {
                contentValues.putNull("\"inItemList\"");
            }
        }
        if(FieldSelections.isSelected("descriptionExtended", selectedFields)) {
            if(item.getDescriptionExtended() != null) {
                contentValues.put("\"descriptionExtended\"", item.getDescriptionExtended());
            } else {
                contentValues.putNull("\"descriptionExtended\"");
            }
        }
        if(FieldSelections.isSelected("enableForSale", selectedFields)) {
            if(item.getEnableForSale() != null) {
                contentValues.put("\"enableForSale\"", item.getEnableForSale());
            } else {
                contentValues.putNull("\"enableForSale\"");
            }
        }
        // The selection key here is the column name visibleInItemList, while the value comes from
        // getEnableForDelivery, so callers must select "visibleInItemList" to update this
        // property.
        if(FieldSelections.isSelected("visibleInItemList", selectedFields)) {
            if(item.getEnableForDelivery() != null) {
                contentValues.put("\"visibleInItemList\"", item.getEnableForDelivery());
            } else {
                contentValues.putNull("\"visibleInItemList\"");
            }
        }
        if(FieldSelections.isSelected("salable", selectedFields)) {
            if(item.getSalable() != null) {
                contentValues.put("\"salable\"", item.getSalable());
            } else {
                contentValues.putNull("\"salable\"");
            }
        }
        if(FieldSelections.isSelected("enableForECommerce", selectedFields)) {
            if(item.getEnableForECommerce() != null) {
                contentValues.put("\"enableForECommerce\"", item.getEnableForECommerce());
            } else {
                contentValues.putNull("\"enableForECommerce\"");
            }
        }
        if(FieldSelections.isSelected("enableForMobileCommerce", selectedFields)) {
            if(item.getEnableForMobileCommerce() != null) {
                contentValues.put("\"enableForMobileCommerce\"", item.getEnableForMobileCommerce());
            } else {
                contentValues.putNull("\"enableForMobileCommerce\"");
            }
        }
        if(FieldSelections.isSelected("enableForSelfOrderMenu", selectedFields)) {
            if(item.getEnableForSelfOrderMenu() != null) {
                contentValues.put("\"enableForSelfOrderMenu\"", item.getEnableForSelfOrderMenu());
            } else {
                contentValues.putNull("\"enableForSelfOrderMenu\"");
            }
        }
        if(FieldSelections.isSelected("enableForKiosk", selectedFields)) {
            if(item.getEnableForKiosk() != null) {
                contentValues.put("\"enableForKiosk\"", item.getEnableForKiosk());
            } else {
                contentValues.putNull("\"enableForKiosk\"");
            }
        }
        if(FieldSelections.isSelected("composition", selectedFields)) {
            if(item.getComposition() != null) {
                contentValues.put("\"composition\"", item.getComposition());
            } else {
                contentValues.putNull("\"composition\"");
            }
        }
        if(FieldSelections.isSelected("soldOnlyInComposition", selectedFields)) {
            if(item.getSoldOnlyInComposition() != null) {
                contentValues.put("\"soldOnlyInComposition\"", item.getSoldOnlyInComposition());
            } else {
                contentValues.putNull("\"soldOnlyInComposition\"");
            }
        }
        if(FieldSelections.isSelected("localizedDescription", selectedFields)) {
            if(item.getLocalizedDescription() != null) {
                contentValues.put("\"localizedDescription\"", item.getLocalizedDescription());
            } else {
                contentValues.putNull("\"localizedDescription\"");
            }
        }
        if(FieldSelections.isSelected("localizedDescriptionLabel", selectedFields)) {
            if(item.getLocalizedDescriptionLabel() != null) {
                contentValues.put("\"localizedDescriptionLabel\"", item.getLocalizedDescriptionLabel());
            } else {
                contentValues.putNull("\"localizedDescriptionLabel\"");
            }
        }
        if(FieldSelections.isSelected("localizedDescriptionExtended", selectedFields)) {
            if(item.getLocalizedDescriptionExtended() != null) {
                contentValues.put("\"localizedDescriptionExtended\"", item.getLocalizedDescriptionExtended());
            } else {
                contentValues.putNull("\"localizedDescriptionExtended\"");
            }
        }
        if(FieldSelections.isSelected("clock", selectedFields)) {
            if(item.getClock() != null) {
                contentValues.put("\"clock\"", item.getClock());
            } else {
                contentValues.putNull("\"clock\"");
            }
        }
        // With lastUpdate selected and set to 2,500 ms after the epoch, the column receives 2;
        // left null, the column is set to NULL.
        if(FieldSelections.isSelected("lastUpdate", selectedFields)) {
            if(item.getLastUpdate() != null) {
                // stored as seconds since the epoch
                contentValues.put("\"lastUpdate\"", item.getLastUpdate().getTime() / 1000);
            } else {
                contentValues.putNull("\"lastUpdate\"");
            }
        }
        if(FieldSelections.isSelected("live", selectedFields)) {
            if(item.getLive() != null) {
                contentValues.put("\"live\"", item.getLive());
            } else {
                contentValues.putNull("\"live\"");
            }
        }
        return contentValues;
    }

    // Boolean filters are bound as "1"/"0", matching how booleans are stored as integers.
    public static WhereClause buildWhereClause(ItemDetailFilter where) {
        // Despite the name, this accumulates the SQL selection text; bindArgs receives one entry
        // per ? appended, in the same order, which is the pairing SQLite uses to bind them.
        StringBuilder selectionArgs = new StringBuilder();
        List<String> bindArgs = new LinkedList<>();
        // Tracks whether any condition has been written yet, so " AND " is added only between
        // conditions and never at the start of the text.
        boolean whereClauseFilled = false;
        // A null or empty filter skips every branch and yields an empty selection with no
        // arguments; Android's update then appends no WHERE, so every row in the table is updated.
        if(where != null && !where.isEmpty()) {
            // Each array filter distinguishes null from empty: null adds no condition, while an
            // empty array adds 0=1, which matches no row, so the whole AND chain selects nothing.
            if(where.ids != null) {
                whereClauseFilled = true;
                if(where.ids.length == 0) {
                    selectionArgs.append("0=1");
                } else {
                    selectionArgs.append("\"id\" IN (");
                    // One placeholder per element, comma-separated: ids {"a","b"} produces "id" IN
                    // (?,?) with bind arguments a and b. Duplicate ids are bound twice and change
                    // nothing in the match.
                    for(int idsIndex = 0; idsIndex < where.ids.length; idsIndex++) {
                        if(idsIndex > 0) {
                            selectionArgs.append(",");
                        }
                        selectionArgs.append("?");
                        bindArgs.add(where.ids[idsIndex]);
                    }
                    selectionArgs.append(")");
                }
            }
            // Values in names are compared with the idCategory column, not with any name column.
            if(where.names != null) {
                if(whereClauseFilled) {
                    selectionArgs.append(" AND ");
                }
                whereClauseFilled = true;
                if(where.names.length == 0) {
                    selectionArgs.append("0=1");
                } else {
                    selectionArgs.append("\"idCategory\" IN (");
                    for(int idsIndex = 0; idsIndex < where.names.length; idsIndex++) {
                        if(idsIndex > 0) {
                            selectionArgs.append(",");
                        }
                        selectionArgs.append("?");
                        bindArgs.add(where.names[idsIndex]);
                    }
                    selectionArgs.append(")");
                }
            }
            // Values in codes are matched against the idDepartment column.
            if(where.codes != null) {
                if(whereClauseFilled) {
                    selectionArgs.append(" AND ");
                }
                whereClauseFilled = true;
                if(where.codes.length == 0) {
                    selectionArgs.append("0=1");
                } else {
                    selectionArgs.append("\"idDepartment\" IN (");
                    for(int idsIndex = 0; idsIndex < where.codes.length; idsIndex++) {
                        if(idsIndex > 0) {
                            selectionArgs.append(",");
                        }
                        selectionArgs.append("?");
                        bindArgs.add(where.codes[idsIndex]);
                    }
                    selectionArgs.append(")");
                }
            }
            // Values in tags are matched against the externalId column.
            if(where.tags != null) {
                if(whereClauseFilled) {
                    selectionArgs.append(" AND ");
                }
                whereClauseFilled = true;
                if(where.tags.length == 0) {
                    selectionArgs.append("0=1");
                } else {
                    selectionArgs.append("\"externalId\" IN (");
                    for(int idsIndex = 0; idsIndex < where.tags.length; idsIndex++) {
                        if(idsIndex > 0) {
                            selectionArgs.append(",");
                        }
                        selectionArgs.append("?");
                        bindArgs.add(where.tags[idsIndex]);
                    }
                    selectionArgs.append(")");
                }
            }
            // Equality with a bound "1" or "0" never matches a row whose column is NULL, so such
            // rows are excluded whichever value is requested.
            if(where.taxable != null) {
                if(whereClauseFilled) {
                    selectionArgs.append(" AND ");
                }
                whereClauseFilled = true;
                selectionArgs.append("\"local\" = ?");
                bindArgs.add(where.taxable ? "1" : "0");
            }
            // discountable is matched against the starred column.
            if(where.discountable != null) {
                if(whereClauseFilled) {
                    selectionArgs.append(" AND ");
                }
                whereClauseFilled = true;
                selectionArgs.append("\"starred\" = ?");
                bindArgs.add(where.discountable ? "1" : "0");
            }
            // sellable is matched against the menu column.
            if(where.sellable != null) {
                if(whereClauseFilled) {
                    selectionArgs.append(" AND ");
                }
                whereClauseFilled = true;
                selectionArgs.append("\"menu\" = ?");
                bindArgs.add(where.sellable ? "1" : "0");
            }
            // stockable is matched against the live column.
            if(where.stockable != null) {
                if(whereClauseFilled) {
                    selectionArgs.append(" AND ");
                }
                whereClauseFilled = true;
                selectionArgs.append("\"live\" = ?");
                bindArgs.add(where.stockable ? "1" : "0");
            }
            // The text is bound verbatim with no wildcards added, so "abc" matches only a
            // description equal to abc, compared case-insensitively for ASCII under SQLite's
            // default LIKE; callers pass % or _ themselves for partial matches.
            if(where.description != null) {
                if(whereClauseFilled) {
                    selectionArgs.append(" AND ");
                }
                whereClauseFilled = true;
                selectionArgs.append("\"description\" LIKE ?");
                bindArgs.add(String.valueOf(where.description));
            }
            // Range values are bound as strings; against a column with numeric affinity SQLite
            // converts them to numbers, so fromPrice 10 selects clock values strictly above 10.
            if(where.fromPrice != null) {
                if(whereClauseFilled) {
                    selectionArgs.append(" AND ");
                }
                whereClauseFilled = true;
                selectionArgs.append("\"clock\" > ?");
                bindArgs.add(String.valueOf(where.fromPrice));
            }
            // toPrice also yields a strict greater-than test on clock; with fromPrice 10 and
            // toPrice 20 both set, a row passes only when clock exceeds both, that is, above 20.
            if(where.toPrice != null) {
                if(whereClauseFilled) {
                    selectionArgs.append(" AND ");
                }
                whereClauseFilled = true;
                selectionArgs.append("\"clock\" > ?");
                bindArgs.add(String.valueOf(where.toPrice));
            }
            // fromQuantity bounds clock from above, inclusively: a value of 5 keeps rows whose
            // clock is 5 or less.
            if(where.fromQuantity != null) {
                if(whereClauseFilled) {
                    selectionArgs.append(" AND ");
                }
                whereClauseFilled = true;
                selectionArgs.append("\"clock\" <= ?");
                bindArgs.add(String.valueOf(where.fromQuantity));
            }
            // toQuantity pins clock to an exact value; combined with the earlier clock tests,
            // every clock condition must hold at once because they are joined by AND.
            if(where.toQuantity != null) {
                if(whereClauseFilled) {
                    selectionArgs.append(" AND ");
                }
                whereClauseFilled = true;
                selectionArgs.append("\"clock\" = ?");
                bindArgs.add(String.valueOf(where.toQuantity));
            }
            // The sub-filter must be an ItemCodeFilter, since it is cast unconditionally; a
            // different type throws ClassCastException. Its conditions are ORed inside parentheses
            // so the group is one AND term: code "a%" and barcode "b%" give ("description" LIKE ?
            // OR "descriptionLabel" LIKE ?).
            if(where.subFilter != null && !((ItemCodeFilter)where.subFilter).isEmpty()) {
                if(whereClauseFilled) {
                    selectionArgs.append(" AND ");
                }
                whereClauseFilled = true;
                selectionArgs.append("(");
                boolean subWhereClauseFilled = false;
                // Each non-null field of the code filter adds one LIKE alternative against its own
                // column, and the pattern is bound verbatim like the top-level description filter.
                if(((ItemCodeFilter)where.subFilter).code != null) {
                    subWhereClauseFilled = true;
                    selectionArgs.append("\"description\" LIKE ?");
                    bindArgs.add(String.valueOf(((ItemCodeFilter)where.subFilter).code));
                }
                // barcode is matched against descriptionLabel, while the barcode column itself is
                // searched by the alias field further down.
                if(((ItemCodeFilter)where.subFilter).barcode != null) {
                    if(subWhereClauseFilled) {
                        selectionArgs.append(" OR ");
                    }
                    subWhereClauseFilled = true;
                    selectionArgs.append("\"descriptionLabel\" LIKE ?");
                    bindArgs.add(String.valueOf(((ItemCodeFilter)where.subFilter).barcode));
                }
                // shortCode is matched against the skuDescriptionLabel column.
                if(((ItemCodeFilter)where.subFilter).shortCode != null) {
                    if(subWhereClauseFilled) {
                        selectionArgs.append(" OR ");
                    }
                    subWhereClauseFilled = true;
                    selectionArgs.append("\"skuDescriptionLabel\" LIKE ?");
                    bindArgs.add(String.valueOf(((ItemCodeFilter)where.subFilter).shortCode));
                }
                // name is matched against the descriptionReceipt column.
                if(((ItemCodeFilter)where.subFilter).name != null) {
                    if(subWhereClauseFilled) {
                        selectionArgs.append(" OR ");
                    }
                    subWhereClauseFilled = true;
                    selectionArgs.append("\"descriptionReceipt\" LIKE ?");
                    bindArgs.add(String.valueOf(((ItemCodeFilter)where.subFilter).name));
                }
                // alias is matched against the barcode column.
                if(((ItemCodeFilter)where.subFilter).alias != null) {
                    if(subWhereClauseFilled) {
                        selectionArgs.append(" OR ");
                    }
                    subWhereClauseFilled = true;
                    selectionArgs.append("\"barcode\" LIKE ?");
                    bindArgs.add(String.valueOf(((ItemCodeFilter)where.subFilter).alias));
                }
                // reference is matched against the tag column.
                if(((ItemCodeFilter)where.subFilter).reference != null) {
                    if(subWhereClauseFilled) {
                        selectionArgs.append(" OR ");
                    }
                    selectionArgs.append("\"tag\" LIKE ?");
                    bindArgs.add(String.valueOf(((ItemCodeFilter)where.subFilter).reference));
                }
                // Closing the group here, after all alternatives, keeps AND binding correctly:
                // without the parentheses, a OR b AND c would parse as a OR (b AND c).
                selectionArgs.append(")");
            }
            // active is matched against the salable column.
            if(where.active != null) {
                if(whereClauseFilled) {
                    selectionArgs.append(" AND ");
                }
                whereClauseFilled = true;
                selectionArgs.append("\"salable\" = ?");
                bindArgs.add(where.active ? "1" : "0");
            }
            // visible is matched against the ristoEnabled column.
            if(where.visible != null) {
                if(whereClauseFilled) {
                    selectionArgs.append(" AND ");
                }
                whereClauseFilled = true;
                selectionArgs.append("\"ristoEnabled\" = ?");
                bindArgs.add(where.visible ? "1" : "0");
            }
            // enabled is matched against the inItemList column.
            if(where.enabled != null) {
                if(whereClauseFilled) {
                    selectionArgs.append(" AND ");
                }
                whereClauseFilled = true;
                selectionArgs.append("\"inItemList\" = ?");
                bindArgs.add(where.enabled ? "1" : "0");
            }
            // deleted is matched against the inItemListCategory column.
            if(where.deleted != null) {
                if(whereClauseFilled) {
                    selectionArgs.append(" AND ");
                }
                whereClauseFilled = true;
                selectionArgs.append("\"inItemListCategory\" = ?");
                bindArgs.add(where.deleted ? "1" : "0");
            }
            // categoryIds follows the same null-versus-empty rule as the other arrays; its values
            // are matched against the tags column.
            if(where.categoryIds != null) {
                if(whereClauseFilled) {
                    selectionArgs.append(" AND ");
                }
                whereClauseFilled = true;
                if(where.categoryIds.length == 0) {
                    selectionArgs.append("0=1");
                } else {
                    selectionArgs.append("\"tags\" IN (");
                    for(int idsIndex = 0; idsIndex < where.categoryIds.length; idsIndex++) {
                        if(idsIndex > 0) {
                            selectionArgs.append(",");
                        }
                        selectionArgs.append("?");
                        bindArgs.add(where.categoryIds[idsIndex]);
                    }
                    selectionArgs.append(")");
                }
            }
            // archived is matched against the enableForSale column.
            if(where.archived != null) {
                if(whereClauseFilled) {
                    selectionArgs.append(" AND ");
                }
                whereClauseFilled = true;
                selectionArgs.append("\"enableForSale\" = ?");
                bindArgs.add(where.archived ? "1" : "0");
            }
            // locked is matched against the multivariant column.
            if(where.locked != null) {
                if(whereClauseFilled) {
                    selectionArgs.append(" AND ");
                }
                whereClauseFilled = true;
                selectionArgs.append("\"multivariant\" = ?");
                bindArgs.add(where.locked ? "1" : "0");
            }
            // hidden is matched against the visibleInItemList column, the same column that
            // toContentValues fills from enableForDelivery.
            if(where.hidden != null) {
                if(whereClauseFilled) {
                    selectionArgs.append(" AND ");
                }
                whereClauseFilled = true;
                selectionArgs.append("\"visibleInItemList\" = ?");
                bindArgs.add(where.hidden ? "1" : "0");
            }
            // The group is entered only when at least one of ids, names or active is set on the
            // ItemGroupFilter, which guarantees the parentheses are never empty. Inside, the parts
            // are ORed: ids {} with active false gives (0=1 OR "local" = ?) bound to 0, which
            // reduces to local being 0.
            if(where.detailFilter != null && (((ItemGroupFilter)where.detailFilter).ids != null || ((ItemGroupFilter)where.detailFilter).names != null || ((ItemGroupFilter)where.detailFilter).active != null)) {
                if(whereClauseFilled) {
                    selectionArgs.append(" AND ");
                }
                whereClauseFilled = true;
                selectionArgs.append("(");
                boolean subWhereClauseFilled = false;
                // An empty ids array contributes 0=1 here, but because the group uses OR it only
                // removes that alternative, unlike at top level where it empties the whole result.
                if(((ItemGroupFilter)where.detailFilter).ids != null) {
                    subWhereClauseFilled = true;
                    if(((ItemGroupFilter)where.detailFilter).ids.length == 0) {
                        selectionArgs.append("0=1");
                    } else {
                        selectionArgs.append("\"id\" IN (");
                        for(int idsIndex = 0; idsIndex < ((ItemGroupFilter)where.detailFilter).ids.length; idsIndex++) {
                            if(idsIndex > 0) {
                                selectionArgs.append(",");
                            }
                            selectionArgs.append("?");
                            bindArgs.add(((ItemGroupFilter)where.detailFilter).ids[idsIndex]);
                        }
                        selectionArgs.append(")");
                    }
                }
                // Group names are matched against idCategory, the same column as the top-level
                // names filter, so the two combine by AND across groups.
                if(((ItemGroupFilter)where.detailFilter).names != null) {
                    if(subWhereClauseFilled) {
                        selectionArgs.append(" OR ");
                    }
                    subWhereClauseFilled = true;
                    if(((ItemGroupFilter)where.detailFilter).names.length == 0) {
                        selectionArgs.append("0=1");
                    } else {
                        selectionArgs.append("\"idCategory\" IN (");
                        for(int idsIndex = 0; idsIndex < ((ItemGroupFilter)where.detailFilter).names.length; idsIndex++) {
                            if(idsIndex > 0) {
                                selectionArgs.append(",");
                            }
                            selectionArgs.append("?");
                            bindArgs.add(((ItemGroupFilter)where.detailFilter).names[idsIndex]);
                        }
                        selectionArgs.append(")");
                    }
                }
                // The group's active flag tests the local column, the same column the top-level
                // taxable flag uses.
                if(((ItemGroupFilter)where.detailFilter).active != null) {
                    if(subWhereClauseFilled) {
                        selectionArgs.append(" OR ");
                    }
                    selectionArgs.append("\"local\" = ?");
                    bindArgs.add(((ItemGroupFilter)where.detailFilter).active ? "1" : "0");
                }
                selectionArgs.append(")");
            }
            // printable is matched against the enableForSelfOrderMenu column.
            if(where.printable != null) {
                if(whereClauseFilled) {
                    selectionArgs.append(" AND ");
                }
                whereClauseFilled = true;
                selectionArgs.append("\"enableForSelfOrderMenu\" = ?");
                bindArgs.add(where.printable ? "1" : "0");
            }
            // weighted is matched against the enableForKiosk column.
            if(where.weighted != null) {
                if(whereClauseFilled) {
                    selectionArgs.append(" AND ");
                }
                whereClauseFilled = true;
                selectionArgs.append("\"enableForKiosk\" = ?");
                bindArgs.add(where.weighted ? "1" : "0");
            }
            // serialized is matched against the composition column.
            if(where.serialized != null) {
                if(whereClauseFilled) {
                    selectionArgs.append(" AND ");
                }
                whereClauseFilled = true;
                selectionArgs.append("\"composition\" = ?");
                bindArgs.add(where.serialized ? "1" : "0");
            }
            // flagA and flagB both test soldOnlyInComposition; flagA true with flagB true would
            // require the column to equal 1 and differ from 1 together, so no row matches.
            if(where.flagA != null) {
                if(whereClauseFilled) {
                    selectionArgs.append(" AND ");
                }
                whereClauseFilled = true;
                selectionArgs.append("\"soldOnlyInComposition\" = ?");
                bindArgs.add(where.flagA ? "1" : "0");
            }
            // Inequality also excludes NULL columns, since NULL <> 1 evaluates to NULL: flagB true
            // keeps rows whose value is present and not 1, not rows where the value is missing.
            if(where.flagB != null) {
                if(whereClauseFilled) {
                    selectionArgs.append(" AND ");
                }
                whereClauseFilled = true;
                selectionArgs.append("\"soldOnlyInComposition\" <> ?");
                bindArgs.add(where.flagB ? "1" : "0");
            }
            // flagC negates menu, so combined with sellable on the same column the two tests must
            // agree for any row to match.
            if(where.flagC != null) {
                if(whereClauseFilled) {
                    selectionArgs.append(" AND ");
                }
                whereClauseFilled = true;
                selectionArgs.append("\"menu\" <> ?");
                bindArgs.add(where.flagC ? "1" : "0");
            }
            // flagD negates the composition test that serialized performs positively; the same
            // NULL exclusion as flagB applies.
            if(where.flagD != null) {
                if(whereClauseFilled) {
                    selectionArgs.append(" AND ");
                }
                selectionArgs.append("\"composition\" <> ?");
                bindArgs.add(where.flagD ? "1" : "0");
            }
        }
        // The selection text and the argument list are handed over together; their order must stay
        // paired, because every ? is filled from bindArgs by position.
        return new WhereClause(selectionArgs.toString(), bindArgs, 0);
    }

    /**
     * Updates every row matching the filter, writing only the selected fields, and returns the
     * number of rows changed. The conversion and the clause building run outside the inner try, so
     * their exceptions, such as a ClassCastException from a sub-filter, propagate unwrapped.
     */
    public final Integer update(ItemDetailFilter w, DAOItem newValue, FieldSelection selection) throws DataAccessException {
        System.currentTimeMillis();
        Integer result;
        try {
            ContentValues updatedItem = toContentValuesSelected(newValue, selection);
            WhereClause whereClause = buildWhereClause(w);
            String where = whereClause.selection;
            List<String> whereArgList = whereClause.args;
            // Android's update API takes a String array for the placeholders, so the argument list
            // is copied into one of exactly its size.
            String[] whereArgs = whereArgList.toArray(new String[whereArgList.size()]);
            try {
                // CONFLICT_FAIL makes a constraint violation abort the statement with an exception
                // while keeping rows the statement had already changed. Android also rejects empty
                // values with IllegalArgumentException, which happens when no field is selected;
                // both cases fall into the catch below.
                result = database.updateWithOnConflict(tableName, updatedItem, where, whereArgs, SQLiteDatabase.CONFLICT_FAIL);
            } catch (Throwable ex) {
                // Any Throwable, Errors included, is rethrown as DataAccessException with the
                // original as cause, so callers handle a single checked type.
                throw new DataAccessException(ex);
            }
        } finally {
            if (Log.isLoggable(TAG, Log.INFO)) {
                System.currentTimeMillis();
            }
        }
        return result;
    }
}
