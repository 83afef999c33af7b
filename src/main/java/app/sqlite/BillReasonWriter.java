/*
 * Turns a DAOSharedBillReasonImpl into ContentValues and a filter into a WHERE fragment for
 * rewriting stored rows. update combines toContentValuesWithNulls and buildWhereClause and runs
 * them on the public database field against the public table field. No constructor sets these two
 * fields, so both must be assigned before update is called. Column names are left unqualified
 * because the statement targets a single table.
 */
package app.sqlite;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.dto.SharedBillReasonDto;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.risto.entity.impl.DAOSharedBillReasonImpl;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public final class BillReasonWriter {

	public static final String TAG = "SQLITE_MANAGE";

	//region Static interface
	public static ContentValues toContentValues(DAOSharedBillReasonImpl value) {
		// Only non-null fields are added, so these values never clear a column. lastUpdate is
		// stored in whole seconds by integer division: 90500 ms becomes 90, dropping the remaining
		// 500.
		ContentValues parsed = new ContentValues();
		if (value.getId() != null) parsed.put("\"id\"", value.getId());
		if (value.getDescription() != null) parsed.put("\"description\"", value.getDescription());
		if (value.getLocalizedDescription() != null) parsed.put("\"localizedDescription\"", value.getLocalizedDescription());
		if (value.getClock() != null) parsed.put("\"clock\"", value.getClock());
		if (value.getLastUpdate() != null) parsed.put("\"lastUpdate\"", value.getLastUpdate().getTime() / 1000);
		if (value.getLive() != null) parsed.put("\"live\"", value.getLive());

		return parsed;
	}

	/**
	 * Unlike toContentValues, each column that passes its FieldSelections check with a null
	 * selection is always present, as its value or as an explicit SQL NULL, so an update built
	 * from it can clear stored values.
	 */
	public static ContentValues toContentValuesWithNulls(DAOSharedBillReasonImpl value) {
		ContentValues parsed = new ContentValues();
		if (query.FieldSelections.contains("id", null)) {
			if (value.getId() != null) parsed.put("\"id\"", value.getId()); else parsed.putNull("\"id\"");
		}
		if (query.FieldSelections.contains("description", null)) {
			if (value.getDescription() != null) parsed.put("\"description\"", value.getDescription()); else parsed.putNull("\"description\"");
		}
		if (query.FieldSelections.contains("localizedDescription", null)) {
			if (value.getLocalizedDescription() != null) parsed.put("\"localizedDescription\"", value.getLocalizedDescription()); else parsed.putNull("\"localizedDescription\"");
		}
		if (query.FieldSelections.contains("clock", null)) {
			if (value.getClock() != null) parsed.put("\"clock\"", value.getClock()); else parsed.putNull("\"clock\"");
		}
		if (query.FieldSelections.contains("lastUpdate", null)) {
			if (value.getLastUpdate() != null) parsed.put("\"lastUpdate\"", value.getLastUpdate().getTime() / 1000); else parsed.putNull("\"lastUpdate\"");
		}
		if (query.FieldSelections.contains("live", null)) {
			if (value.getLive() != null) parsed.put("\"live\"", value.getLive()); else parsed.putNull("\"live\"");
		}

		return parsed;
	}

	/**
	 * Mirrors the reader's selection builder but with bare column names. filter must be non-null
	 * because isEmpty is called on it directly. An empty filter gives an empty selection, which
	 * makes update change every row of the table.
	 */
	public static dataaccess.WhereClause buildWhereClause(SharedBillReasonDto filter) {
		String sql = "";
		List<String> args = new LinkedList<>();

		if (filter.isEmpty()) return new dataaccess.WhereClause(sql, args, 0);

		boolean where = false;

		if (filter.ids != null) {
			if (filter.ids.length == 0) {
				sql += "0=1";
			} else {
				sql += "\"id\" IN (";
				for (int i = 0; i < filter.ids.length; i += 1) {
					if (i > 0) { sql += ","; };
					sql += "?";
					args.add(filter.ids[i]);
				}
				sql += ")";
			}

			where = true;
		}

		if (filter.descriptions != null) {
			if (where) {
				sql += " AND ";
			}

			if (filter.descriptions.length == 0) {
				sql += "0=1";
			} else {
				sql += "\"description\" IN (";
				for (int i = 0; i < filter.descriptions.length; i += 1) {
					if (i > 0) { sql += ","; };
					sql += "?";
					args.add(filter.descriptions[i]);
				}
				sql += ")";
			}

			where = true;
		}


		// As in the reader, clockFrom and clockAfter are both exclusive bounds, while clockTo is
		// inclusive.
		if (filter.clockFrom != null) {
			if (where) {
				sql += " AND ";
			}

			sql += "\"clock\" > ?";
			args.add(String.valueOf(filter.clockFrom));

			where = true;
		}

		if (filter.clockAfter != null) {
			if (where) {
				sql += " AND ";
			}

			sql += "\"clock\" > ?";
			args.add(String.valueOf(filter.clockAfter));

			where = true;
		}

		if (filter.clockTo != null) {
			if (where) {
				sql += " AND ";
			}

			sql += "\"clock\" <= ?";
			args.add(String.valueOf(filter.clockTo));

			where = true;
		}

		if (filter.clockEqual != null) {
			if (where) {
				sql += " AND ";
			}

			sql += "\"clock\" = ?";
			args.add(String.valueOf(filter.clockEqual));

			where = true;
		}

		if (filter.live != null) {
			if (where) {
				sql += " AND ";
			}

			sql += "\"live\" = ?";
			BindArgs.addArgument(filter.live, args);

			where = true;
		}

		return new dataaccess.WhereClause(sql, args, 0);
	}

	private static final Format formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
	//endregion

	public String table;
	public SQLiteDatabase database;

	/**
	 * Returns the number of rows changed. CONFLICT_FAIL makes a constraint violation raise an
	 * error, which is wrapped in DataAccessException. Failures before the database call, such as a
	 * null filter or value, propagate unwrapped.
	 */
	public final Integer update(SharedBillReasonDto filter, DAOSharedBillReasonImpl value) throws dataaccess.DataAccessException {
		long before = System.currentTimeMillis();

		try {
			ContentValues content = toContentValuesWithNulls(value);
			dataaccess.WhereClause where = buildWhereClause(filter);
			String sql = where.selection;
			List<String> argumentList = where.args;
			String[] args = argumentList.toArray(new String[argumentList.size()]);

			try {
				return database.updateWithOnConflict(this.table, content, sql, args, SQLiteDatabase.CONFLICT_FAIL);
			} catch (Throwable e) {
				throw new dataaccess.DataAccessException(e);
			}
		} finally {
			if (Log.isLoggable(TAG, Log.INFO)) {
				long after = System.currentTimeMillis();
			}
		}

	}}
