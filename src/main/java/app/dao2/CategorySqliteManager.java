/*
 * Turns category objects into Android ContentValues and builds parameterized WHERE clauses from an
 * ItemSearchFilter so that matching rows of the "category" table can be updated. updateCategory
 * joins the parts: toFilteredContentValues supplies the SET values, buildWhereClause supplies the
 * selection string and its arguments, and both go to updateWithOnConflict on the database given to
 * the constructor. toContentValues leaves null fields out, while toFilteredContentValues writes
 * NULL for a selected field whose value is null. The static helpers share no state, and only
 * updateCategory uses the database field.
 */
package app.dao2;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.torvifen.fenlevia.dal.items.entity.DAOCategory;
import com.torvifen.fenlevia.dal.items.entity.impl.DAOCategoryImpl;

import query.FieldSelection;
import query.FieldSelections;
import app.dal.filter.ItemIdFilter;
import app.dal.filter.ItemSearchFilter;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * Column names here are written in double quotes, which SQLite reads as identifiers, so names that
 * clash with keywords still work.
 */
public final class CategorySqliteManager {
    /**
     * Log tag whose INFO level updateCategory checks in its finally block.
     */
    public static final String TAG = "SQLITE_MANAGE";

    /** The sqlite database. */
    public final SQLiteDatabase database;

    /** Datetime formatting object. */
    private static final SimpleDateFormat SDF = new SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

    /**
     * Creates an SQLite manager for Category.
     * 
     * @param database
     *            the database
     */
    public CategorySqliteManager(final SQLiteDatabase database) {
        // No null check is made here; a null database first fails inside updateCategory, where the
        // NullPointerException is wrapped in DataAccessException.
        this.database = database;
    }

    /**
     * Builds ContentValues for Category.
     * 
     * @param category
     *            the category
     * @return the content values
     */
    public static ContentValues toContentValues(final DAOCategoryImpl category) {
        // A key is added only for a non-null field, so a null field leaves its column out of the
        // statement entirely instead of writing NULL.
        final ContentValues contentValues = new ContentValues();

        // Most fields are read directly from the DAOCategoryImpl object, while clock, lastUpdate
        // and live below are read through getters.
        if (category.id != null) {
            contentValues.put("\"id\"",
                    category.id);

        }
        if (category.description != null) {
            contentValues.put("\"description\"",
                    category.description);

        }
        if (category.local != null) {
            contentValues.put("\"local\"",
                    category.local);

        }
        if (category.externalId != null) {
            contentValues.put("\"externalId\"",
                    category.externalId);

        }
        if (category.position != null) {
            contentValues.put("\"position\"",
                    category.position);

        }
        if (category.ristoEnabled != null) {
            contentValues.put("\"ristoEnabled\"",
                    category.ristoEnabled);

        }
        if (category.inItemList != null) {
            contentValues.put("\"inItemList\"",
                    category.inItemList);

        }
        if (category.enableForSale != null) {
            contentValues.put("\"enableForSale\"",
                    category.enableForSale);

        }
        // enableForDelivery is stored under the column visibleInItemList; toFilteredContentValues
        // and the deleted filter in buildWhereClause use the same column, so renaming it means
        // changing all three.
        if (category.enableForDelivery != null) {
            contentValues.put("\"visibleInItemList\"",
                    category.enableForDelivery);

        }
        if (category.enableForECommerce != null) {
            contentValues.put("\"enableForECommerce\"",
                    category.enableForECommerce);

        }
        if (category.enableForMobileCommerce != null) {
            contentValues.put("\"enableForMobileCommerce\"",
                    category.enableForMobileCommerce);

        }
        if (category.enableForSelfOrderMenu != null) {
            contentValues.put("\"enableForSelfOrderMenu\"",
                    category.enableForSelfOrderMenu);

        }
        if (category.enableForKiosk != null) {
            contentValues.put("\"enableForKiosk\"",
                    category.enableForKiosk);

        }
        if (category.imageUrl != null) {
            contentValues.put("\"imageUrl\"",
                    category.imageUrl);

        }
        if (category.mobileCommercePosition != null) {
            contentValues.put("\"mobileCommercePosition\"",
                    category.mobileCommercePosition);

        }
        if (category.localizedDescription != null) {
            contentValues.put("\"localizedDescription\"",
                    category.localizedDescription);

        }
        if (category.getClock() != null) {
            contentValues.put("\"clock\"",
                    category.getClock());

        }
        // The value from getTime() is integer-divided by 1000, so a millisecond value of 1999 is
        // stored as 1 and the remainder is dropped.
        if (category.getLastUpdate() != null) {
            contentValues.put("\"lastUpdate\"",
                    category.getLastUpdate().getTime() / 1000);

        }
        if (category.getLive() != null) {
            contentValues.put("\"live\"",
                    category.getLive());

        }

        return contentValues;
    }

    /**
     * Builds ContentValues for the selected fields of a DAOCategory.
     *
     * @param category
     *            the category
     * @param fieldSelection
     *            the field selection
     * @return the content values
     */
    public static ContentValues toFilteredContentValues(
            final DAOCategory category, final FieldSelection fieldSelection) {

        // Only fields named in the selection are added; unselected columns stay out of the values,
        // so an update leaves them unchanged. If nothing is selected, the result is empty.
        final ContentValues contentValues = new ContentValues();

        // Each selection check uses the column name, not the Java property name, as with
        // visibleInItemList further down.
        if (FieldSelections.isSelected("id",
                fieldSelection)) {
            if (category.getId() != null) {
                contentValues.put("\"id\"",
                        category.getId());
            }
            else {
                // A selected field that is null becomes an explicit NULL, so an update clears the
                // column instead of keeping its old value; this is the main difference from
                // toContentValues.
                contentValues.putNull("\"id\"");
            }
        }

        if (FieldSelections.isSelected("description",
                fieldSelection)) {
            if (category.getDescription() != null) {
                contentValues.put("\"description\"",
                        category.getDescription());
            }
            else {
                contentValues.putNull("\"description\"");
            }
        }

        if (FieldSelections.isSelected("local",
                fieldSelection)) {
            if (category.getLocal() != null) {
                contentValues.put("\"local\"",
                        category.getLocal());
            }
            else {
                contentValues.putNull("\"local\"");
            }
        }

        if (FieldSelections.isSelected("externalId",
                fieldSelection)) {
            if (category.getExternalId() != null) {
                contentValues.put("\"externalId\"",
                        category.getExternalId());
            }
            else {
                contentValues.putNull("\"externalId\"");
            }
        }

        if (FieldSelections.isSelected("position",
                fieldSelection)) {
            if (category.getPosition() != null) {
                contentValues.put("\"position\"",
                        category.getPosition());
            }
            else {
                contentValues.putNull("\"position\"");
            }
        }

        if (FieldSelections.isSelected("ristoEnabled",
                fieldSelection)) {
            if (category.getRistoEnabled() != null) {
                contentValues.put("\"ristoEnabled\"",
                        category.getRistoEnabled());
            }
            else {
                contentValues.putNull("\"ristoEnabled\"");
            }
        }

        if (FieldSelections.isSelected("inItemList",
                fieldSelection)) {
            if (category.getInItemList() != null) {
                contentValues.put("\"inItemList\"",
                        category.getInItemList());
            }
            else {
                contentValues.putNull("\"inItemList\"");
            }
        }

        if (FieldSelections.isSelected("enableForSale",
                fieldSelection)) {
            if (category.getEnableForSale() != null) {
                contentValues.put("\"enableForSale\"",
                        category.getEnableForSale());
            }
            else {
                contentValues.putNull("\"enableForSale\"");
            }
        }

        // Selecting visibleInItemList writes the category's enableForDelivery value.
        if (FieldSelections.isSelected("visibleInItemList",
                fieldSelection)) {
            if (category.getEnableForDelivery() != null) {
                contentValues.put("\"visibleInItemList\"",
                        category.getEnableForDelivery());
            }
            else {
                contentValues.putNull("\"visibleInItemList\"");
            }
        }

        if (FieldSelections.isSelected("enableForECommerce",
                fieldSelection)) {
            if (category.getEnableForECommerce() != null) {
                contentValues.put("\"enableForECommerce\"",
                        category.getEnableForECommerce());
            }
            else {
                contentValues.putNull("\"enableForECommerce\"");
            }
        }

        if (FieldSelections.isSelected(
                "enableForMobileCommerce", fieldSelection)) {
            if (category.getEnableForMobileCommerce() != null) {
                contentValues.put("\"enableForMobileCommerce\"",
                        category.getEnableForMobileCommerce());
            }
            else {
                contentValues.putNull("\"enableForMobileCommerce\"");
            }
        }

        if (FieldSelections.isSelected(
                "enableForSelfOrderMenu",
                fieldSelection)) {
            if (category.getEnableForSelfOrderMenu() != null) {
                contentValues.put("\"enableForSelfOrderMenu\"",
                        category.getEnableForSelfOrderMenu());
            }
            else {
                contentValues.putNull("\"enableForSelfOrderMenu\"");
            }
        }

        if (FieldSelections.isSelected("enableForKiosk",
                fieldSelection)) {
            if (category.getEnableForKiosk() != null) {
                contentValues.put("\"enableForKiosk\"",
                        category.getEnableForKiosk());
            }
            else {
                contentValues.putNull("\"enableForKiosk\"");
            }
        }

        if (FieldSelections.isSelected("imageUrl",
                fieldSelection)) {
            if (category.getImageUrl() != null) {
                contentValues.put("\"imageUrl\"",
                        category.getImageUrl());
            }
            else {
                contentValues.putNull("\"imageUrl\"");
            }
        }

        if (FieldSelections.isSelected(
                "mobileCommercePosition", fieldSelection)) {
            if (category.getMobileCommercePosition() != null) {
                contentValues.put("\"mobileCommercePosition\"",
                        category.getMobileCommercePosition());
            }
            else {
                contentValues.putNull("\"mobileCommercePosition\"");
            }
        }

        if (FieldSelections.isSelected(
                "localizedDescription", fieldSelection)) {
            if (category.getLocalizedDescription() != null) {
                contentValues.put("\"localizedDescription\"",
                        category.getLocalizedDescription());
            }
            else {
                contentValues.putNull("\"localizedDescription\"");
            }
        }

        if (FieldSelections.isSelected("clock",
                fieldSelection)) {
            if (category.getClock() != null) {
                contentValues.put("\"clock\"",
                        category.getClock());
            }
            else {
                contentValues.putNull("\"clock\"");
            }
        }

        if (FieldSelections.isSelected("lastUpdate",
                fieldSelection)) {
            if (category.getLastUpdate() != null) {
                // Same seconds conversion as toContentValues: integer division by 1000 truncates,
                // so 1,700,000,000,999 becomes 1,700,000,000.
                contentValues.put("\"lastUpdate\"",
                        category.getLastUpdate().getTime() / 1000);
            }
            else {
                contentValues.putNull("\"lastUpdate\"");
            }
        }

        if (FieldSelections.isSelected("live",
                fieldSelection)) {
            if (category.getLive() != null) {
                contentValues.put("\"live\"",
                        category.getLive());
            }
            else {
                contentValues.putNull("\"live\"");
            }
        }

        return contentValues;
    }

    /**
     * Returns SQL "WHERE" clause and selection arguments from an
     * ItemSearchFilter.
     * 
     * @param filter
     *            Category filter
     */
    public static WhereClause buildWhereClause(final ItemSearchFilter filter) {
        // Each placeholder is appended to the clause together with its argument, so args stays in
        // the same order as the question marks; a LinkedList is enough because args is only
        // appended to and then read in order.
        final List<String> args = new LinkedList<>();
        String clause = "";

        // A null or empty filter yields an empty clause with no arguments, which
        // updateWithOnConflict treats as having no WHERE, so every row in the table matches.
        if (filter == null || filter.isEmpty()) {
            return new WhereClause(clause, args, 0);
        }

        // addAnd is false only before the first condition, so " AND " goes between terms and never
        // before the first one. For example, ids {3,7} plus active true gives "\"id\" IN (?,?) AND
        // \"live\" = ?" with args "3","7","1".
        boolean addAnd = false;

        if (filter.ids != null) {
            if (addAnd) {
                clause = clause + " AND ";
            }
            else {
                addAnd = true;
            }
            // An empty, non-null ids array matches nothing, via the always-false term 0=1, rather
            // than being ignored; ids of null means no id restriction.
            if (filter.ids.length == 0) {
                clause = clause + "0=1";
            }
            else {
                // One placeholder per id, joined by commas: ids {3,7} gives IN (?,?) and adds "3"
                // and "7" to the args.
                clause = clause + "\"id\" IN (";
                for (int i = 0; i < filter.ids.length; i++) {
                    if (i > 0) {
                        clause = clause + ",";
                    }
                    clause = clause + "?";
                    args.add(String.valueOf(filter.ids[i]));
                }
                clause = clause + ")";
            }
        }

        if (filter.code != null) {
            if (addAnd) {
                clause = clause + " AND ";
            }
            else {
                addAnd = true;
            }
            // The code value is passed to LIKE unchanged, so any % or _ wildcards must already be
            // in it; without them this is a whole-value match, which SQLite's LIKE does
            // case-insensitively for ASCII letters.
            clause += "\"description\" LIKE ?";
            args.add(String.valueOf(filter.code));
        }

        if (filter.active != null) {
            if (addAnd) {
                clause = clause + " AND ";
            }
            else {
                addAnd = true;
            }
            clause += "\"live\" = ?";
            // Boolean filters are bound as "1" or "0", matching how the boolean columns are
            // compared here.
            args.add(filter.active ? "1" : "0");
        }

        if (filter.visible != null) {
            if (addAnd) {
                clause = clause + " AND ";
            }
            else {
                addAnd = true;
            }
            clause += "\"local\" = ?";
            args.add(filter.visible ? "1" : "0");
        }

        if (filter.enabled != null) {
            if (addAnd) {
                clause = clause + " AND ";
            }
            else {
                addAnd = true;
            }
            clause += "\"ristoEnabled\" = ?";
            args.add(filter.enabled ? "1" : "0");
        }

        // fromPrice, toPrice, fromQuantity and toQuantity all constrain the clock column, with >,
        // >, <= and = respectively; each one present adds its own AND term, so all of them must
        // hold together.
        if (filter.fromPrice != null) {
            if (addAnd) {
                clause = clause + " AND ";
            }
            else {
                addAnd = true;
            }
            clause += "\"clock\" > ?";
            args.add(String.valueOf(filter.fromPrice));
        }

        if (filter.toPrice != null) {
            if (addAnd) {
                clause = clause + " AND ";
            }
            else {
                addAnd = true;
            }
            clause += "\"clock\" > ?";
            args.add(String.valueOf(filter.toPrice));
        }

        if (filter.fromQuantity != null) {
            if (addAnd) {
                clause = clause + " AND ";
            }
            else {
                addAnd = true;
            }
            clause += "\"clock\" <= ?";
            args.add(String.valueOf(filter.fromQuantity));
        }

        if (filter.toQuantity != null) {
            if (addAnd) {
                clause = clause + " AND ";
            }
            else {
                addAnd = true;
            }
            clause += "\"clock\" = ?";
            args.add(String.valueOf(filter.toQuantity));
        }
        // tags are matched against externalId in the same way as ids: null means no restriction,
        // an empty array matches nothing, and otherwise an IN list with one placeholder per tag.
        if (filter.tags != null) {
            if (addAnd) {
                clause = clause + " AND ";
            }
            else {
                addAnd = true;
            }
            if (filter.tags.length == 0) {
                clause = clause + "0=1";
            }
            else {
                clause = clause + "\"externalId\" IN (";
                for (int i = 0; i < filter.tags.length; i++) {
                    if (i > 0) {
                        clause = clause + ",";
                    }
                    clause = clause + "?";
                    args.add(String.valueOf(filter.tags[i]));
                }
                clause = clause + ")";
            }
        }
        // taxable maps to inItemList and discountable to enableForSale, each compared as "1" or
        // "0".
        if (filter.taxable != null) {
            if (addAnd) {
                clause = clause + " AND ";
            }
            else {
                addAnd = true;
            }
            clause += "\"inItemList\" = ?";
            args.add(filter.taxable ? "1" : "0");
        }
        if (filter.discountable != null) {
            if (addAnd) {
                clause = clause + " AND ";
            }
            else {
                addAnd = true;
            }
            clause +=
                    "\"enableForSale\" = ?";
            args.add(filter.discountable ? "1" : "0");
        }

        if (filter.deleted != null) {
            if (addAnd) {
                clause = clause + " AND ";
            }
            else {
                addAnd = true;
            }
            // deleted is compared against the visibleInItemList column, the same column that holds
            // enableForDelivery.
            clause +=
                    "\"visibleInItemList\""
                            + " = ?";
            args.add(filter.deleted ? "1" : "0");
        }

        // Casting a null subFilter is allowed, but a non-null subFilter of any other type makes
        // this cast throw ClassCastException before any SQL is built.
        ItemIdFilter idFilter = (ItemIdFilter) filter.subFilter;
        // The group is added only when at least one inner condition exists; otherwise it would
        // produce "()", which is not valid SQL.
        if (filter.subFilter != null
                && (idFilter.ids != null
                        || idFilter.enabled != null)) {
            if (addAnd) {
                clause = clause + " AND ";
            }
            else {
                addAnd = true;
            }

            {
                // The inner terms are joined with OR and wrapped in parentheses, so the group acts
                // as one AND term. For example, ids {5} and enabled false give "(\"id\" IN (?) OR
                // \"local\" = ?)" with args "5","0".
                clause = clause + "(";

                idFilter = (ItemIdFilter) filter.subFilter;
                boolean addOr = false;

                // addOr follows the same pattern as addAnd, with " OR " going only between terms;
                // an empty ids array again adds the term 0=1.
                if (idFilter.ids != null) {
                    if (addOr) {
                        clause = clause + " OR ";
                    }
                    else {
                        addOr = true;
                    }
                    if (idFilter.ids.length == 0) {
                        clause = clause + "0=1";
                    }
                    else {
                        clause = clause + "\"id\" IN (";
                        for (int i = 0; i < idFilter.ids.length; i++) {
                            if (i > 0) {
                                clause = clause + ",";
                            }
                            clause = clause + "?";
                            args.add(String.valueOf(idFilter.ids[i]));
                        }
                        clause = clause + ")";
                    }
                }
                // The sub-filter's enabled flag is compared against the local column, the same
                // column the outer visible flag uses.
                if (idFilter.enabled != null) {
                    if (addOr) {
                        clause = clause + " OR ";
                    }
                    else {
                        addOr = true;
                    }
                    clause +=
                            "\"local\" = ?";
                    args.add(idFilter.enabled ? "1" : "0");
                }
                clause = clause + ")";

            }
        }
        // sellable maps to enableForSelfOrderMenu and stockable to enableForKiosk, each bound as
        // "1" or "0".
        if (filter.sellable != null) {
            if (addAnd) {
                clause = clause + " AND ";
            }
            else {
                addAnd = true;
            }
            clause +=
                    "\"enableForSelfOrderMenu\""
                            + " = ?";
            args.add(filter.sellable ? "1" : "0");
        }
        if (filter.stockable != null) {
            if (addAnd) {
                clause = clause + " AND ";
            }
            else {
                addAnd = true;
            }
            clause +=
                    "\"enableForKiosk\""
                            + " = ?";
            args.add(filter.stockable ? "1" : "0");
        }
        // The clause string and args are returned together, and they must be used together,
        // because the placeholders are matched to args by position.
        return new WhereClause(clause, args, 0);
    }

    /**
     * Updates the categories matching the filter in SQLite tables.
     * 
     * @param filter
     *            The filter
     *
     * @param category
     *            The category
     *
     * 
     * @param fieldSelection
     *            The field selection
     * @return the number of updated rows
     * @throws DataAccessException
     *            an SQLite service error
     */
    public Integer updateCategory(
            final ItemSearchFilter filter,
            final DAOCategory category,
            final FieldSelection fieldSelection
    ) throws DataAccessException {
        System.currentTimeMillis();

        // The finally block runs on both success and failure and only checks the INFO log level.
        try {
            // Values and the WHERE clause are built outside the inner try, so an exception from
            // them, such as the ClassCastException from buildWhereClause, reaches the caller
            // unwrapped.
            final ContentValues values = toFilteredContentValues(category, fieldSelection);

            final WhereClause whereClause = buildWhereClause(filter);

            try {

                // Returns the number of rows changed, boxed into an Integer. Empty values, for
                // example when no field is selected, make the update throw
                // IllegalArgumentException, which is then wrapped below. With CONFLICT_FAIL, a
                // constraint violation stops the statement but keeps the changes already made to
                // earlier rows.
                return database.updateWithOnConflict("category", values, whereClause.selection,
                        whereClause.args.toArray(new String[whereClause.args.size()]),
                        SQLiteDatabase.CONFLICT_FAIL);

            } catch(Throwable e) {
                // Every Throwable from the update is wrapped, including SQLite exceptions,
                // argument errors and Errors, so callers only need to handle DataAccessException
                // for the SQL step.
                throw new DataAccessException(e);
            }
        } finally {
            if (Log.isLoggable(TAG, Log.INFO)) {
                System.currentTimeMillis();
            }
        }
    }
}
