/*
 * Builds the SQLite query that pairs each risto_table row with its next confirmed reservation.
 * resolveTable joins tables to their reservations and left-joins a derived table, minReservation,
 * which holds for each table the earliest start among confirmed reservations starting after a
 * cutoff four hours before the rounded current time. buildWhere then keeps only rows matched by
 * that derived table, optionally narrowed by table ids and an upper start bound, and
 * readReservation turns each cursor row into a DAONextReservationImpl. buildWhere uses aliases and
 * table names introduced by resolveTable, so the two must change together. Start dates are
 * compared as seconds since the epoch.
 */
package app.db.query;

import android.database.Cursor;

import app.sqlite.ReservationSqliteRetriever;
import app.sync.SyncKeys;

import dataaccess.WhereClause;

import com.torvifen.fenlevia.dal.risto.entity.DAONextReservation;
import com.torvifen.fenlevia.dal.risto.entity.impl.DAONextReservationImpl;

import criteria.NextReservationCriteria;

import query.FieldSelection;
import query.FieldSelections;

import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public final class NextReservationQuery extends ReservationSqliteRetriever {
    @Override
    public final String resolveTable(String defaultTable) {
        // Current time rounded to the nearest 5 minutes
        Calendar calendar = Calendar.getInstance();
        // Worked rounding: minute 17 has remainder 2 and goes down to 15; minute 18 has remainder
        // 3 and goes up to 20; minute 58 goes up to 60, which the default lenient Calendar rolls
        // into minute 0 of the next hour.
        int minute = calendar.get(Calendar.MINUTE);
        int remainder = minute % 5;
        if (remainder != 0) {
            if (remainder < 3) {
                minute -= remainder;
            } else {
                minute += 5 - remainder;
            }
        }
        calendar.set(Calendar.MINUTE, minute);
        // Zeroing seconds and milliseconds makes the cutoff change only in five-minute steps, so
        // calls within the same window produce the same SQL text.
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Date time = calendar.getTime();
        // Four hours earlier, in seconds
        long since = (time.getTime() - 14400000) / 1000;
        // The cutoff is concatenated into the SQL rather than bound. The outer joins keep every
        // reservation of every table, and the LEFT JOIN fills minReservation only on the row whose
        // start equals that table's earliest confirmed start after the cutoff, so two reservations
        // sharing that start both match.
        return defaultTable + " " +
                "JOIN reservation_table ON risto_table.id = reservation_table.idTable " +
                "JOIN reservation ON reservation.id = reservation_table.idReservation " +
                "LEFT JOIN (\n" +
                "    SELECT idTable, MIN(startDate) AS minStart\n" +
                "    FROM reservation_table\n" +
                "    JOIN reservation ON reservation.id = reservation_table.idReservation\n" +
                "    WHERE reservation.status = 'CONFIRMED' AND reservation.startDate > " + since +
                " \n" +
                "    GROUP BY idTable\n" +
                ") AS minReservation ON reservation_table.idTable = minReservation.idTable AND reservation.startDate = minReservation.minStart";
    }

    @Override
    public final DAONextReservation readReservation(
        Cursor cursor,
        FieldSelection selection
    ) {
        String idTable = null;
        // The table id is read from the cursor column id, not idTable; each field stays null when
        // it is not in the selection or the column holds SQL NULL.
        if (FieldSelections.isSelected("idTable", selection) && !cursor.isNull(cursor.getColumnIndex("id"))) {
            idTable = cursor.getString(cursor.getColumnIndex("id"));
        }

        String idReservation = null;
        if (FieldSelections.isSelected("idReservation", selection) && !cursor.isNull(cursor.getColumnIndex("idReservation"))) {
            idReservation = cursor.getString(cursor.getColumnIndex("idReservation"));
        }
        DAONextReservationImpl nextReservation = new DAONextReservationImpl();
        nextReservation.idTable = idTable;
        nextReservation.idReservation = idReservation;
        return nextReservation;
    }

    /**
     * A null criteria, or one with both idTable and startTo null, yields an empty where with no
     * arguments, so the minReservation filter is not applied and every joined reservation row
     * comes back. Example: idTable {a, b} with startTo set gives risto_table."id" IN (?,?) AND
     * minReservation.idTable IS NOT NULL AND reservation.startDate < ? with arguments a, b and
     * startTo in seconds.
     */
    @Override
    public final WhereClause buildWhere(SyncKeys criteria) {
        List<String> whereArgs = new LinkedList<>();
        String where = "";
        if ((criteria != null)) {
            // The cast throws ClassCastException if a different SyncKeys type is passed.
            NextReservationCriteria filterCriteria = (NextReservationCriteria) criteria;
            if ((filterCriteria.idTable != null) || (filterCriteria.startTo != null)) {
                boolean and = false;
                if ((filterCriteria.idTable != null)) {
                    // An empty id array yields 0=1 and matches nothing, whereas a null array adds
                    // no table constraint.
                    if (filterCriteria.idTable.length == 0) {
                        where += "0=1";
                    } else {
                        where += "risto_table.\"id\" IN (";
                        for (int i = 0; i < filterCriteria.idTable.length; i ++) {
                            if (i > 0) {
                                where += ",";
                            }
                            where += "?";
                            whereArgs.add(filterCriteria.idTable[i].toString());
                        }
                        where += ")";
                    }
                    and = true;
                }
                // The minReservation condition that follows is added whenever the outer check
                // passes, keeping only the row that carries each table's next reservation.
                if(and) {
                    where += " AND ";
                }
                where+= "minReservation.idTable IS NOT NULL";
                // startTo is converted from milliseconds to seconds to match startDate, and the
                // reservation must start strictly before it.
                if (filterCriteria.startTo != null) {
                    where += " AND " + "reservation.startDate < ?";
                    whereArgs.add(filterCriteria.startTo.getTime()/1000+"");
                }
            }
        }
        return new WhereClause(where, whereArgs, 0);
    }
}
