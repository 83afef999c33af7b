/*
 * Turns SKU entities and variant filters into the values and WHERE clauses for SQLite writes.
 * toContentValues and toUpdateContentValues map an SKU entity to columns, and buildWhereClause
 * turns a VariantFilter into a parameterised selection with its argument list. update joins the
 * two in a single updateWithOnConflict call. The tableName and database fields are public and set
 * by no code here, so a caller must assign both before calling update.
 */
package app.dao2;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.items.entity.impl.DAOSkuImpl;

import query.FieldSelections;
import app.dal.filter.ItemLookupFilter;
import app.dal.filter.VariantFilter;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * The class has no constructor and implements no interface; its only instance state is the two
 * mutable public fields, read afresh on each update call.
 */
public final class SkuSqliteManager {
    public static final String TAG = "SQLITE_MANAGE";

    /**
     * Table that update writes to; it is read at call time, so changing it between calls redirects
     * later updates.
     */
    public String tableName;

    /**
     * Handle used only by update; if it is still null there, the NullPointerException is caught
     * inside the database call and rethrown as DataAccessException.
     */
    public SQLiteDatabase database;

    private final static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

    // value persiters
    
    public static ContentValues toContentValues(@NonNull DAOSkuImpl entity) {
        // Only non-null fields are put, so values built here leave other columns at their
        // defaults. lastUpdate is stored as whole seconds since the epoch: a getTime() of
        // 1,700,000,123,456 ms divided by 1000 with integer division gives 1,700,000,123, dropping
        // the milliseconds.
        final ContentValues ret = new ContentValues();

        if (entity.getId() != null) {
            ret.put("\"id\"", entity.getId());
        }
        if (entity.getExternalId() != null) {
            ret.put("\"externalId\"", entity.getExternalId());
        }
        if (entity.getIdItem() != null) {
            ret.put("\"idItem\"", entity.getIdItem());
        }
        if (entity.getDescriptionLabel() != null) {
            ret.put("\"descriptionLabel\"", entity.getDescriptionLabel());
        }
        if (entity.getDescriptionReceipt() != null) {
            ret.put("\"descriptionReceipt\"", entity.getDescriptionReceipt());
        }
        if (entity.getDescriptionOrderTicket() != null) {
            ret.put("\"descriptionOrderTicket\"", entity.getDescriptionOrderTicket());
        }
        if (entity.getCode() != null) {
            ret.put("\"code\"", entity.getCode());
        }
        if (entity.getLocal() != null) {
            ret.put("\"local\"", entity.getLocal());
        }
        if (entity.getPosition() != null) {
            ret.put("\"position\"", entity.getPosition());
        }
        if (entity.getLocalizedDescriptionLabel() != null) {
            ret.put("\"localizedDescriptionLabel\"", entity.getLocalizedDescriptionLabel());
        }
        if (entity.getClock() != null) {
            ret.put("\"clock\"", entity.getClock());
        }
        if (entity.getLastUpdate() != null) {
            ret.put("\"lastUpdate\"", entity.getLastUpdate().getTime() / 1000);
        }
        if (entity.getLive() != null) {
            ret.put("\"live\"", entity.getLive());
        }
        return ret;
    }

    /**
     * Every column check passes null as the field selection, so which columns end up in the result
     * depends wholly on how FieldSelections.contains answers for a null selection. For each column
     * it includes, a null entity value becomes an explicit SQL NULL instead of being skipped,
     * which differs from toContentValues.
     */
    public static ContentValues toUpdateContentValues(@NonNull DAOSkuImpl entity) {
        final ContentValues ret = new ContentValues();
        if (FieldSelections.contains("id", null)) {
            if (entity.getId() != null) {
                ret.put("\"id\"", entity.getId());
            } else {
                ret.putNull("\"id\"");
            }
        }
        if (FieldSelections.contains("externalId", null)) {
            if (entity.getExternalId() != null) {
                ret.put("\"externalId\"", entity.getExternalId());
            } else {
                ret.putNull("\"externalId\"");
            }
        }
        if (FieldSelections.contains("idItem", null)) {
            if (entity.getIdItem() != null) {
                ret.put("\"idItem\"", entity.getIdItem());
            } else {
                ret.putNull("\"idItem\"");
            }
        }
        if (FieldSelections.contains("descriptionLabel", null)) {
            if (entity.getDescriptionLabel() != null) {
                ret.put("\"descriptionLabel\"", entity.getDescriptionLabel());
            } else {
                ret.putNull("\"descriptionLabel\"");
            }
        }
        if (FieldSelections.contains("descriptionReceipt", null)) {
            if (entity.getDescriptionReceipt() != null) {
                ret.put("\"descriptionReceipt\"", entity.getDescriptionReceipt());
            } else {
                ret.putNull("\"descriptionReceipt\"");
            }
        }
        if (FieldSelections.contains("descriptionOrderTicket", null)) {
            if (entity.getDescriptionOrderTicket() != null) {
                ret.put("\"descriptionOrderTicket\"", entity.getDescriptionOrderTicket());
            } else {
                ret.putNull("\"descriptionOrderTicket\"");
            }
        }
        if (FieldSelections.contains("code", null)) {
            if (entity.getCode() != null) {
                ret.put("\"code\"", entity.getCode());
            } else {
                ret.putNull("\"code\"");
            }
        }
        if (FieldSelections.contains("local", null)) {
            if (entity.getLocal() != null) {
                ret.put("\"local\"", entity.getLocal());
            } else {
                ret.putNull("\"local\"");
            }
        }
        if (FieldSelections.contains("position", null)) {
            if (entity.getPosition() != null) {
                ret.put("\"position\"", entity.getPosition());
            } else {
                ret.putNull("\"position\"");
            }
        }
        if (FieldSelections.contains("localizedDescriptionLabel", null)) {
            if (entity.getLocalizedDescriptionLabel() != null) {
                ret.put("\"localizedDescriptionLabel\"", entity.getLocalizedDescriptionLabel());
            } else {
                ret.putNull("\"localizedDescriptionLabel\"");
            }
        }
        if (FieldSelections.contains("clock", null)) {
            if (entity.getClock() != null) {
                ret.put("\"clock\"", entity.getClock());
            } else {
                ret.putNull("\"clock\"");
            }
        }
        if (FieldSelections.contains("lastUpdate", null)) {
            if (entity.getLastUpdate() != null) {
                // Uses the same division by 1000 as toContentValues, so updated and inserted
                // lastUpdate values are both in seconds and compare directly.
                ret.put("\"lastUpdate\"", entity.getLastUpdate().getTime() / 1000);
            } else {
                ret.putNull("\"lastUpdate\"");
            }
        }
        if (FieldSelections.contains("live", null)) {
            if (entity.getLive() != null) {
                ret.put("\"live\"", entity.getLive());
            } else {
                ret.putNull("\"live\"");
            }
        }
        return ret;
    }

    
    /**
     * Each non-null criterion appends one condition, joined to the previous ones with AND, and
     * each ? adds its argument in the same order, keeping placeholders and arguments aligned.
     * criteria must not be null, since isEmpty is called on it directly; an empty filter gives an
     * empty selection. Example: ids {3} and code A1 give "id" IN (?) AND "barcode" = ? with args
     * [3, A1].
     */
    public static WhereClause buildWhereClause(final VariantFilter criteria) {
        final List<String> argsList = new LinkedList<>();
        String whereClause = "";
        if (!criteria.isEmpty()) {
            boolean found = false;
            if (criteria.getIds() != null) {
                // An empty id array assigns 0=1, matching no row; assigning instead of appending
                // works because this is the first term that can be written.
                if (criteria.getIds().length == 0) {
                    whereClause = "0=1";
                } else {
                    whereClause += "\"id\" IN (";
                    for (int i = 0; i < criteria.getIds().length; i++) {
                        if (i > 0) {
                            whereClause += ",";
                        }
                        whereClause += "?";
                        argsList.add(String.valueOf(criteria.getIds()[i]));
                    }
                    whereClause += ")";
                }
                found = true;
            }
            if (criteria.getItemIds() != null) {
                if (found) {
                    whereClause += " AND ";
                }
                // An empty array contributes 0=1, which makes the whole AND-joined clause match
                // nothing no matter what the other terms say.
                if (criteria.getItemIds().length == 0) {
                    whereClause += "0=1";
                } else {
                    whereClause += "\"idItem\" IN (";
                    for (int i = 0; i < criteria.getItemIds().length; i++) {
                        if (i > 0) {
                            whereClause += ",";
                        }
                        whereClause += "?";
                        argsList.add(String.valueOf(criteria.getItemIds()[i]));
                    }
                    whereClause += ")";
                }
                found = true;
            }
            if (criteria.getCode() != null) {
                if (found) {
                    whereClause += " AND ";
                }
                whereClause += "\"barcode\" = ?";
                argsList.add(String.valueOf(criteria.getCode()));
                found = true;
            }
            if (criteria.getSubFilter() != null) {
                // The group is opened only when at least one of the three sub-filter fields is
                // set, so an empty pair of parentheses is never emitted.
                if (((ItemLookupFilter) criteria.getSubFilter()).getCode() != null || ((ItemLookupFilter) criteria.getSubFilter()).getBarcode() != null || ((ItemLookupFilter) criteria.getSubFilter()).getName() != null) {
                    if (found) {
                        whereClause += " AND ";
                    }
                    whereClause += "(";
                    // reused to join the OR terms inside the parentheses
                    found = false;
                    // Values are bound as given, with no % added here, so LIKE does pattern
                    // matching only if the caller supplies wildcards; otherwise it acts like
                    // equality that ignores ASCII case. Example: code Cola and name %80% give
                    // ("skuDescriptionLabel" LIKE ? OR "barcode" LIKE ?) with args [Cola, %80%].
                    if (((ItemLookupFilter) criteria.getSubFilter()).getCode() != null) {
                        whereClause += "\"skuDescriptionLabel\" LIKE ?";
                        argsList.add(String.valueOf(((ItemLookupFilter) criteria.getSubFilter()).getCode()));
                        found = true;
                    }
                    if (((ItemLookupFilter) criteria.getSubFilter()).getBarcode() != null) {
                        if (found) {
                            whereClause += " OR ";
                        }
                        whereClause += "\"descriptionReceipt\" LIKE ?";
                        argsList.add(String.valueOf(((ItemLookupFilter) criteria.getSubFilter()).getBarcode()));
                        found = true;
                    }
                    if (((ItemLookupFilter) criteria.getSubFilter()).getName() != null) {
                        if (found) {
                            whereClause += " OR ";
                        }
                        whereClause += "\"barcode\" LIKE ?";
                        argsList.add(String.valueOf(((ItemLookupFilter) criteria.getSubFilter()).getName()));
                        found = true;
                    }
                    whereClause += ")";
                    // Set back to true after the group closes so that any later criterion is
                    // joined with AND rather than OR.
                    found = true;
                }
            }
            if (criteria.getActive() != null) {
                if (found) {
                    whereClause += " AND ";
                }
                whereClause += "\"live\" = ?";
                // Boolean criteria go through BindArgs.addBooleanArg, which takes the argument list, instead of
                // String.valueOf, so the form of the bound value depends on that call.
                BindArgs.addBooleanArg(criteria.getActive(), argsList);
                found = true;
            }
            // fromPrice, toPrice, fromQuantity and toQuantity are each compared against the clock
            // column as separate ANDed terms, with values bound through String.valueOf; for
            // example fromPrice 5 and toQuantity 9 give "clock" > ? AND "clock" = ? with args [5,
            // 9].
            if (criteria.getFromPrice() != null) {
                if (found) {
                    whereClause += " AND ";
                }
                whereClause += "\"clock\" > ?";
                argsList.add(String.valueOf(criteria.getFromPrice()));
                found = true;
            }
            if (criteria.getToPrice() != null) {
                if (found) {
                    whereClause += " AND ";
                }
                whereClause += "\"clock\" > ?";
                argsList.add(String.valueOf(criteria.getToPrice()));
                found = true;
            }
            if (criteria.getFromQuantity() != null) {
                if (found) {
                    whereClause += " AND ";
                }
                whereClause += "\"clock\" <= ?";
                argsList.add(String.valueOf(criteria.getFromQuantity()));
                found = true;
            }
            if (criteria.getToQuantity() != null) {
                if (found) {
                    whereClause += " AND ";
                }
                whereClause += "\"clock\" = ?";
                argsList.add(String.valueOf(criteria.getToQuantity()));
                found = true;
            }
            if (criteria.getVisible() != null) {
                if (found) {
                    whereClause += " AND ";
                }
                whereClause += "\"local\" = ?";
                // Like every boolean criterion in this method, the bound form of the value comes
                // from BindArgs.addBooleanArg rather than from this code.
                BindArgs.addBooleanArg(criteria.getVisible(), argsList);
                found = true;
            }
            // Names are matched against externalId as an IN list, one placeholder per element; an
            // empty array again contributes 0=1.
            if (criteria.getNames() != null) {
                if (found) {
                    whereClause += " AND ";
                }
                if (criteria.getNames().length == 0) {
                    whereClause += "0=1";
                } else {
                    whereClause += "\"externalId\" IN (";
                    for (int i = 0; i < criteria.getNames().length; i++) {
                        if (i > 0) {
                            whereClause += ",";
                        }
                        whereClause += "?";
                        argsList.add(String.valueOf(criteria.getNames()[i]));
                    }
                    whereClause += ")";
                }
                found = true;
            }
            if (criteria.getEnabled() != null) {
                if (found) {
                    whereClause += " AND ";
                }
                whereClause += "\"inItemList\" = ?";
                BindArgs.addBooleanArg(criteria.getEnabled(), argsList);
                found = true;
            }
            if (criteria.getArchived() != null) {
                if (found) {
                    whereClause += " AND ";
                }
                whereClause += "\"salable\" = ?";
                BindArgs.addBooleanArg(criteria.getArchived(), argsList);
                found = true;
            }
            if (criteria.getDeleted() != null) {
                if (found) {
                    whereClause += " AND ";
                }
                whereClause += "\"itemLive\" = ?";
                BindArgs.addBooleanArg(criteria.getDeleted(), argsList);
                found = true;
            }
            // Tags are matched against the code column in the same IN-list form, with an empty
            // array giving 0=1.
            if (criteria.getTags() != null) {
                if (found) {
                    whereClause += " AND ";
                }
                if (criteria.getTags().length == 0) {
                    whereClause += "0=1";
                } else {
                    whereClause += "\"code\" IN (";
                    for (int i = 0; i < criteria.getTags().length; i++) {
                        if (i > 0) {
                            whereClause += ",";
                        }
                        whereClause += "?";
                        argsList.add(String.valueOf(criteria.getTags()[i]));
                    }
                    whereClause += ")";
                }
                found = true;
            }
            if (criteria.getLocked() != null) {
                if (found) {
                    whereClause += " AND ";
                }
                whereClause += "\"notMenu\" = ?";
                BindArgs.addBooleanArg(criteria.getLocked(), argsList);
                found = true;
            }
            // As the last term this block does not set found, since no later term needs to know
            // whether to prepend AND.
            if (criteria.getHidden() != null) {
                if (found) {
                    whereClause += " AND ";
                }
                whereClause += "\"notComposition\" = ?";
                BindArgs.addBooleanArg(criteria.getHidden(), argsList);
            }
        }
        // The third WhereClause argument is always 0 in this method.
        return new WhereClause(whereClause, argsList, 0);
    }

    /**
     * Builds the values and the selection first, then runs a single UPDATE on tableName with
     * CONFLICT_FAIL, so a constraint violation stops the statement; any Throwable from that call
     * is rethrown as DataAccessException, but exceptions from building the values or the clause
     * pass through unwrapped. Returns the count of changed rows, and an empty filter updates every
     * row of the table.
     */
    public final Integer update(@NonNull final VariantFilter filter, @NonNull final DAOSkuImpl entity) throws DataAccessException {
        System.currentTimeMillis();
        final int rows;
        try {
            final ContentValues values = toUpdateContentValues(entity);
            final WhereClause whereClause = buildWhereClause(filter);
            // updateWithOnConflict takes its bind arguments as a String array, so the list is
            // copied into one sized to match, keeping the order the placeholders expect.
            String[] args = new String[whereClause.args.size()];
            args = whereClause.args.toArray(args);

            try {
                rows = database.updateWithOnConflict(tableName, values, whereClause.selection, args, SQLiteDatabase.CONFLICT_FAIL);
            } catch (Throwable e) {
                throw new DataAccessException(e);
            }
        } finally {
            if (Log.isLoggable(TAG, Log.INFO)) {
                // elapsed time is taken but not reported
                System.currentTimeMillis();
            }
        }
        return rows;
    }

}
