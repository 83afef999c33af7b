/*
 * Converts a DAOSyncClockInfoImpl entity into ContentValues keyed by double-quoted column names
 * for writing through SQLiteDatabase, and supplies an empty WhereClause. toContentValues carries
 * only the fields that are non-null. toFilteredContentValues carries each field that
 * FieldSelections reports as selected and writes SQL NULL for the null ones. Both read the entity
 * through its getters and produce the same quoted keys, so the two maps differ only in which
 * columns they contain and in how nulls are represented.
 */
package sqlite2;

import android.content.ContentValues;

import com.torvifen.fenlevia.dal.syncInfo.entity.impl.DAOSyncClockInfoImpl;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import dataaccess.WhereClause;
import query.FieldSelections;

public final class SyncClockValues {

    public static final String TAG = "SQLITE_MANAGE";
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

    /**
     * A null field is left out of the map instead of being stored as NULL, so an insert lets the
     * column take its default and an update leaves the stored value as it was. For example, an
     * entity with only id and serverClock set yields exactly two entries.
     */
    public static ContentValues toContentValues(DAOSyncClockInfoImpl entity) {
        ContentValues values = new ContentValues();

        if (entity.getId() != null) {
            values.put("\"" + "id" + "\"", entity.getId());
        }
        if (entity.getClientClock() != null) {
            values.put("\"" + "clientClock" + "\"", entity.getClientClock());
        }
        if (entity.getServerClock() != null) {
            values.put("\"" + "serverClock" + "\"", entity.getServerClock());
        }
        if (entity.getCurrentHistoryClock() != null) {
            values.put("\"" + "currentHistoryClock" + "\"", entity.getCurrentHistoryClock());
        }
        if (entity.getSyncedHistoryClock() != null) {
            values.put("\"" + "syncedHistoryClock" + "\"", entity.getSyncedHistoryClock());
        }
        return values;
    }
    
    /**
     * Each field is checked against a null selection, so which columns appear depends entirely on
     * how FieldSelections treats null. A selected field that is null is put with putNull, so an
     * update with this map clears that column rather than leaving it unchanged.
     */
    public static ContentValues toFilteredContentValues(DAOSyncClockInfoImpl entity) {
        ContentValues values = new ContentValues();
        // id
        if (FieldSelections.isSelected("id", null)) {
            if (entity.getId() != null) {
                values.put("\"" + "id" + "\"", entity.getId());
            } else {
                values.putNull("\"" + "id" + "\"");
            }
        }
        // clientClock
        if (FieldSelections.isSelected("clientClock", null)) {
            if (entity.getClientClock() != null) {
                values.put("\"" + "clientClock" + "\"", entity.getClientClock());
            } else {
                values.putNull("\"" + "clientClock" + "\"");
            }
        }
        // serverClock
        if (FieldSelections.isSelected("serverClock", null)) {
            if (entity.getServerClock() != null) {
                values.put("\"" + "serverClock" + "\"", entity.getServerClock());
            } else {
                values.putNull("\"" + "serverClock" + "\"");
            }
        }
        // currentHistoryClock
        if (FieldSelections.isSelected("currentHistoryClock", null)) {
            if (entity.getCurrentHistoryClock() != null) {
                values.put("\"" + "currentHistoryClock" + "\"", entity.getCurrentHistoryClock());
            } else {
                values.putNull("\"" + "currentHistoryClock" + "\"");
            }
        }
        // syncedHistoryClock
        if (FieldSelections.isSelected("syncedHistoryClock", null)) {
            if (entity.getSyncedHistoryClock() != null) {
                values.put("\"" + "syncedHistoryClock" + "\"", entity.getSyncedHistoryClock());
            } else {
                values.putNull("\"" + "syncedHistoryClock" + "\"");
            }
        }
        return values;
    }
    
    /**
     * Has an empty selection string and no arguments, the same shape that
     * SyncClockRetriever.buildWhere returns.
     */
    public static WhereClause newEmptyWhere() {
    	List<String> conditions = new LinkedList<String>();
    	return new WhereClause("", conditions, 0);
    }
}
