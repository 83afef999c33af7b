/*
 * Maps DAOUser objects to ContentValues and updates user rows. toContentValues drops null fields,
 * while toUpdateValues writes every selected field, null included. update combines toUpdateValues
 * with the WHERE clause from UserDbReader.buildWhere, so for a given query an update matches the
 * same rows as a read.
 */
package app.dao.provider;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.torvifen.fenlevia.dal.managment.entity.DAOUser;

import app.dao.query.UserQuery;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelection;
import query.FieldSelections;

/**
 * Writes DAOUser rows into the user table.
 */
public final class UserDbWriter {

    public final SQLiteDatabase database;

    public UserDbWriter(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * The non-null fields only, so an insert leaves the other columns at their defaults.
     * lastUpdate is stored in seconds.
     */
    public static ContentValues toContentValues(DAOUser user) {
        ContentValues values = new ContentValues();
        // id goes only into toContentValues; toUpdateValues never writes it, so an update cannot
        // change a row's id.
        if (user.getId() != null) values.put("\"id\"", user.getId());
        if (user.getUsername() != null) values.put("\"username\"", user.getUsername());
        if (user.getPassword() != null) values.put("\"password\"", user.getPassword());
        if (user.getIdRole() != null) values.put("\"idRole\"", user.getIdRole());
        if (user.getAdministrator() != null) values.put("\"administrator\"", user.getAdministrator());
        if (user.getActive() != null) values.put("\"active\"", user.getActive());
        if (user.getBeaconId() != null) values.put("\"beaconId\"", user.getBeaconId());
        if (user.getClock() != null) values.put("\"clock\"", user.getClock());
        // Integer division drops the milliseconds, so 1700000000999 ms is stored as 1700000000.
        if (user.getLastUpdate() != null) values.put("\"lastUpdate\"", user.getLastUpdate().getTime() / 1000);
        if (user.getLive() != null) values.put("\"live\"", user.getLive());
        return values;
    }

    /**
     * The selected fields, a null value written as NULL; a null selection writes every field.
     */
    public static ContentValues toUpdateValues(DAOUser user, FieldSelection fields) {
        ContentValues values = new ContentValues();
        put(values, "username", user.getUsername(), fields);
        put(values, "password", user.getPassword(), fields);
        put(values, "idRole", user.getIdRole(), fields);
        put(values, "administrator", user.getAdministrator(), fields);
        put(values, "active", user.getActive(), fields);
        put(values, "beaconId", user.getBeaconId(), fields);
        put(values, "clock", user.getClock(), fields);
        put(values, "lastUpdate", user.getLastUpdate() == null ? null : user.getLastUpdate().getTime() / 1000, fields);
        put(values, "live", user.getLive(), fields);
        return values;
    }

    private static void put(ContentValues values, String column, Object value, FieldSelection fields) {
        // Unselected columns are left out of the values, so the update leaves them unchanged.
        if (!FieldSelections.isSelected(column, fields)) {
            return;
        }
        String key = "\"" + column + "\"";
        if (value == null) {
            values.putNull(key);
        } else if (value instanceof Boolean) {
            values.put(key, (Boolean) value);
        } else if (value instanceof Long) {
            // lastUpdate reaches this branch as a Long of seconds, because the conditional in
            // toUpdateValues boxes the division result.
            values.put(key, (Long) value);
        } else {
            // The remaining non-null values, which are the String fields, are stored as their
            // toString text.
            values.put(key, value.toString());
        }
    }

    /**
     * Updates the rows the query matches and returns how many changed.
     */
    public Integer update(UserQuery query, DAOUser user, FieldSelection fields) throws DataAccessException {
        WhereClause where = UserDbReader.buildWhere(query);
        try {
            // CONFLICT_FAIL aborts the statement on a constraint violation, and the exception is
            // wrapped in DataAccessException; a null or empty query updates every row in user.
            return database.updateWithOnConflict("user", toUpdateValues(user, fields), where.selection,
                    where.args.toArray(new String[0]), SQLiteDatabase.CONFLICT_FAIL);
        } catch (Throwable e) {
            throw new DataAccessException(e);
        }
    }
}
