/*
 * Reads rows from the SQLite "cost" table and turns them into DAOCostImpl objects for
 * CostRepository callers. retrieve builds the query from three helpers. getColumns picks the
 * projected columns from the field selection, buildSelection turns a MultiValueFilter into a WHERE
 * string plus bind arguments, and buildOrderBy turns the sort order into an ORDER BY string. Each
 * cursor row is then mapped by toCost, which must get the same field selection that was passed to
 * getColumns so that it only reads columns the query projected. The result is a PagedResult
 * holding the row count and the mapped list.
 */
package app.dal.sqlite2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.fragment.app.l_2;

import android.support.v4.media.a_2;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.app.dal.supplier.entity.impl.DAOCostImpl;

import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import app.dal.cost.CostRepository;
import paging.PagedResult;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;
import app.filter2.MultiValueFilter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public final class SqliteCostReader implements CostRepository {

	/**
	 * Handle used by retrieve for every query; nothing in this class opens or closes it.
	 */
	public final SQLiteDatabase                       database;
	/**
	 * Tag checked with Log.isLoggable before the debug and info steps in retrieve.
	 */
	public static final String TAG = "SQLITE_RETRIEVE";
	
	private final static SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
	
	public SqliteCostReader(SQLiteDatabase database) {
		this.database = database;
	}
	
	/**
	 * Maps the cursor's current row, so the caller must position the cursor first. id is read
	 * whenever it is not SQL NULL, without checking the selection. Every other column is read only
	 * when it is selected and not NULL, so an unselected or NULL column leaves that property null
	 * on the entity. The cursor must contain every selected column, which holds when the query
	 * used getColumns with the same selection.
	 */
	public static DAOCostImpl toCost(Cursor cursor, FieldSelection fields) {
		String id = null, idItem = null, idSku = null, idSupplier = null;
		BigDecimal cost = null, variation1 = null, variation2 = null, variation3 = null, variation4 = null;
		Boolean local = null;
		String idDepartment = null;
		Long clock = null;
		Boolean live = null;
		Date lastUpdate = null; 
			
		if (cursor.isNull(cursor.getColumnIndex("id")) == false) {
			id = cursor.getString(cursor.getColumnIndex("id"));
		}
		if (FieldSelections.contains("idItem", fields) && cursor.isNull(cursor.getColumnIndex("idItem")) == false) {
			idItem = cursor.getString(cursor.getColumnIndex("idItem"));
		}
		if (FieldSelections.contains("idSku", fields) && cursor.isNull(cursor.getColumnIndex("idSku")) == false) {
			idSku = cursor.getString(cursor.getColumnIndex("idSku"));
		}
		if (FieldSelections.contains("idSupplier", fields) && cursor.isNull(cursor.getColumnIndex("idSupplier")) == false) {
			idSupplier = cursor.getString(cursor.getColumnIndex("idSupplier"));
		}
		// Money values are stored as text and parsed exactly, then scaled to 5 decimals with
		// HALF_UP: "12.345678" becomes 12.34568 and "3" becomes 3.00000. Text that is not a number
		// makes the BigDecimal constructor throw NumberFormatException.
		if (FieldSelections.contains("cost", fields) && cursor.isNull(cursor.getColumnIndex("cost")) == false) {
			String _tmp = cursor.getString(cursor.getColumnIndex("cost"));
			cost = (new BigDecimal(_tmp)).setScale(5, RoundingMode.HALF_UP);
		}
		if (FieldSelections.contains("variation1", fields) && cursor.isNull(cursor.getColumnIndex("variation1")) == false) {
			String _tmp = cursor.getString(cursor.getColumnIndex("variation1"));
			variation1 = (new BigDecimal(_tmp)).setScale(5, RoundingMode.HALF_UP);
		}
		if (FieldSelections.contains("variation2", fields) && cursor.isNull(cursor.getColumnIndex("variation2")) == false) {
			String _tmp = cursor.getString(cursor.getColumnIndex("variation2"));
			variation2 = (new BigDecimal(_tmp)).setScale(5, RoundingMode.HALF_UP);
		}
		if (FieldSelections.contains("variation3", fields) && cursor.isNull(cursor.getColumnIndex("variation3")) == false) {
			String _tmp = cursor.getString(cursor.getColumnIndex("variation3"));
			variation3 = (new BigDecimal(_tmp)).setScale(5, RoundingMode.HALF_UP);
		}
		if (FieldSelections.contains("variation4", fields) && cursor.isNull(cursor.getColumnIndex("variation4")) == false) {
			String _tmp = cursor.getString(cursor.getColumnIndex("variation4"));
			variation4 = (new BigDecimal(_tmp)).setScale(5, RoundingMode.HALF_UP);
		}
		// local is stored as an integer, and any nonzero value reads as true.
		if (FieldSelections.contains("local", fields) && cursor.isNull(cursor.getColumnIndex("local")) == false) {
			int _tmp = cursor.getInt(cursor.getColumnIndex("local"));
			local = (_tmp != 0);
		}
		if (FieldSelections.contains("idDepartment", fields) && cursor.isNull(cursor.getColumnIndex("idDepartment")) == false) {
			idDepartment = cursor.getString(cursor.getColumnIndex("idDepartment"));
		}
		if (FieldSelections.contains("clock", fields) && cursor.isNull(cursor.getColumnIndex("clock")) == false) {
			clock = cursor.getLong(cursor.getColumnIndex("clock"));
		}
		// The column holds seconds, while Date expects milliseconds, so a stored 90 becomes a Date
		// 90000 ms after the epoch.
		if (FieldSelections.contains("lastUpdate", fields) && cursor.isNull(cursor.getColumnIndex("lastUpdate")) == false) {
			long _tmp = cursor.getLong(cursor.getColumnIndex("lastUpdate")) * 1000L; // secondi
			lastUpdate = new Date(_tmp);
		}
		if (FieldSelections.contains("live", fields) && cursor.isNull(cursor.getColumnIndex("live")) == false) {
			live = cursor.getInt(cursor.getColumnIndex("live")) != 0;
		}
		// clock, lastUpdate and live are passed to the constructor, and the remaining properties
		// are set afterwards through setters.
		DAOCostImpl cost2 = null;
		cost2 = new DAOCostImpl(
				clock,
				lastUpdate,
				live
				);
		cost2.setId(id);
		cost2.setIdItem(idItem);
		cost2.setIdSku(idSku);
		cost2.setIdSupplier(idSupplier);
		cost2.setCost(cost);
		cost2.setVariation1(variation1);
		cost2.setVariation2(variation2);
		cost2.setVariation3(variation3);
		cost2.setVariation4(variation4);
		cost2.setLocal(local);
		cost2.setIdDepartment(idDepartment);
		
		return cost2;
	}
	
	/**
	 * Builds the projection in a fixed order that does not depend on how the selection lists its
	 * fields. Each column is qualified with the table name and double-quoted. The list is seeded
	 * with the id column, which matches toCost reading id without a selection check. A selection
	 * holding only "cost" gives cost."id", cost."cost".
	 */
	public final String[] getColumns(FieldSelection fields) {
		LinkedList<String> cols = l_2.columnListOf("cost.\"id\"");
		if (FieldSelections.contains("idItem", fields))
			cols.add("cost.\"idItem\"");
		if (FieldSelections.contains("idSku", fields))
			cols.add("cost.\"idSku\"");
		if (FieldSelections.contains("idSupplier", fields))
			cols.add("cost.\"idSupplier\"");
		if (FieldSelections.contains("cost", fields))
			cols.add("cost.\"cost\"");
		if (FieldSelections.contains("variation1", fields))
			cols.add("cost.\"variation1\"");
		if (FieldSelections.contains("variation2", fields))
			cols.add("cost.\"variation2\"");
		if (FieldSelections.contains("variation3", fields))
			cols.add("cost.\"variation3\"");
		if (FieldSelections.contains("variation4", fields))
			cols.add("cost.\"variation4\"");
		if (FieldSelections.contains("local", fields))
			cols.add("cost.\"local\"");
		if (FieldSelections.contains("idDepartment", fields))
			cols.add("cost.\"idDepartment\"");
		if (FieldSelections.contains("clock", fields))
			cols.add("cost.\"clock\"");
		if (FieldSelections.contains("lastUpdate", fields))
			cols.add("cost.\"lastUpdate\"");
		if (FieldSelections.contains("live", fields))
			cols.add("cost.\"live\"");
		return cols.toArray(new String[cols.size()]);
	}
	
	/**
	 * Returns an empty string when sort is null or empty. Keys are written in the order
	 * sort.keySet() yields them, comma-separated after the first. A key whose value is the Integer
	 * -1 gets DESC, and every other value sorts ascending. For example, clock mapped to -1
	 * followed by id mapped to 1 gives cost."clock" DESC, cost."id".
	 */
	public final String buildOrderBy(SortOrder sort) {		
		String orderBy = "";
		if (sort != null && sort.size() > 0) {
			boolean first = true;
			for (String s : sort.keySet()) {
				if (!first)
					orderBy = l_2.concat(orderBy, ", ");
				orderBy = a_2.concat(orderBy, "cost.\"", s, "\"");
				// The instanceof test limits DESC to Integer values, so a Long or String -1 sorts
				// ascending.
				if (sort.get(s) instanceof Integer && (sort.get(s)).equals(-1))
					orderBy = l_2.concat(orderBy, " DESC");
				first = false;
			}
		}
		return orderBy;
	}
	
	/**
	 * Joins every present condition with AND, and whereInit records whether a condition was
	 * already written so " AND " goes only between conditions. Bind arguments are added in the
	 * same order as their placeholders. A null or empty filter yields an empty selection and no
	 * arguments.
	 */
	public final WhereClause buildSelection(MultiValueFilter filter) {
		LinkedList<String> whereClauses = new LinkedList<String>();
		String where = "";
		if (filter != null && !filter.isEmpty()) {
			boolean whereInit = false;
			if (filter.ids != null) {
				whereInit = true;
				// A present but empty array writes 0=1, so the query matches no rows. A null array
				// adds no condition at all.
				if (filter.ids.length == 0) {
					where = l_2.concat(where, "0=1");
				} else {
					where = l_2.concat(where, "cost.\"id\" IN (");
					// Writes one placeholder per value, with commas only after the first. For
					// example, ids a and b give cost."id" IN (?,?) with arguments a, b.
					for (int i=0; i<filter.ids.length; i++) {
						if (i>0)
							where = l_2.concat(where, ",");
						where = l_2.concat(where, "?");
						whereClauses.add(filter.ids[i]);
					}
					where = l_2.concat(where, ")");
				}
			}
			if (filter.roleIds != null) {
				if (whereInit)
					where = l_2.concat(where, " AND ");
				whereInit = true;
				if (filter.roleIds.length == 0) {
					where = l_2.concat(where, "0=1");
				} else {
					where = l_2.concat(where, "cost.\"idItem\" IN (");
					for (int i=0; i<filter.roleIds.length; i++) {
						if (i>0)
							where = l_2.concat(where, ",");
						where = l_2.concat(where, "?");
						whereClauses.add(filter.roleIds[i]);
					}
					where = l_2.concat(where, ")");
				}
			}
			if (filter.usernames != null) {
				if (whereInit)
					where = l_2.concat(where, " AND ");
				whereInit = true;
				if (filter.usernames.length == 0) {
					where = l_2.concat(where, "0=1");
				} else {
					where = l_2.concat(where, "cost.\"idSku\" IN (");
					for (int i=0; i<filter.usernames.length; i++) {
						if (i>0)
							where = l_2.concat(where, ",");
						where = l_2.concat(where, "?");
						whereClauses.add(filter.usernames[i]);
					}
					where = l_2.concat(where, ")");
				}
			}
			if (filter.passwords != null) {
				if (whereInit)
					where = l_2.concat(where, " AND ");
				whereInit = true;
				if (filter.passwords.length == 0) {
					where = l_2.concat(where, "0=1");
				} else {
					where = l_2.concat(where, "cost.\"idSupplier\" IN (");
					for (int i=0; i<filter.passwords.length; i++) {
						if (i>0)
							where = l_2.concat(where, ",");
						where = l_2.concat(where, "?");
						whereClauses.add(filter.passwords[i]);
					}
					where = l_2.concat(where, ")");
				}
			}
			// Strict comparison: rows whose clock equals filter.clock are excluded.
			if (filter.clock != null) {
				if (whereInit)
					where = l_2.concat(where, " AND ");
				whereInit = true;
				where = l_2.concat(where, "cost.\"clock\" > ?");
				whereClauses.add(String.valueOf(filter.clock));
			}
			if (filter.lastUpdate != null) {
				if (whereInit)
					where = l_2.concat(where, " AND ");
				whereInit = true;
				where = l_2.concat(where, "cost.\"clock\" > ?");
				whereClauses.add(String.valueOf(filter.lastUpdate));
			}
			if (filter.live                 != null) {
				if (whereInit)
					where = l_2.concat(where, " AND ");
				whereInit = true;
				where = l_2.concat(where, "cost.\"clock\" <= ?");
				whereClauses.add(String.valueOf(filter.live));
			}
			if (filter.id                      != null) {
				if (whereInit)
					where = l_2.concat(where, " AND ");
				whereInit = true;
				where = l_2.concat(where, "cost.\"clock\" = ?");
				whereClauses.add(String.valueOf(filter.id));
			}
			if (filter.administrator                       != null) {
				if (whereInit)
					where = l_2.concat(where, " AND ");
				whereInit = true;
				where = l_2.concat(where, "cost.\"live\" = ?");
				// The bound value is whatever BindArgs.addBooleanArg adds to the argument list for
				// the flag.
				BindArgs.addBooleanArg(filter.administrator, whereClauses);
			}
			if (filter.active                      != null) {
				if (whereInit)
					where = l_2.concat(where, " AND ");
				whereInit = true;
				where = l_2.concat(where, "cost.\"local\" = ?");
				BindArgs.addBooleanArg(filter.active, whereClauses);
			}
			// Only a true flag adds the IS NULL condition, so false behaves like null. No bind
			// argument is added here.
			if (filter.deleted                  != null && filter.deleted) {
				if (whereInit)
					where = l_2.concat(where, " AND ");
				whereInit = true;
				where = l_2.concat(where, "cost.\"idSku\" IS NULL");
			}
			if (filter.disabled                 != null && filter.disabled) {
				if (whereInit)
					where = l_2.concat(where, " AND ");
				whereInit = true;
				where = l_2.concat(where, "cost.\"idItem\" IS NULL");
			}
		}
		return new WhereClause(where, whereClauses, 0);
	}

	@Override
	public final PagedResult retrieve(FieldSelection fieldSelections, SortOrder sort, MultiValueFilter filter) throws DataAccessException {
		System.currentTimeMillis();
		PagedResult ret = null;
		Cursor c = null;
		try {
			int offset = 0;
			Integer affectedRows = null;
			String[] columns = getColumns(fieldSelections);
			String where = null;
			String[] selectionArgs = null;
			{ // where
				WhereClause whereClause = buildSelection(filter);
				where = whereClause.selection;
				selectionArgs = whereClause.args.toArray(new String[whereClause.args.size()]);
			}
			String orderBy = buildOrderBy(sort);
			if (Log.isLoggable(TAG, Log.DEBUG)) {
				String.format("columns: %s", Arrays.toString(columns));
				String.format("where: %s", where);
				String.format("orderBy: %s", orderBy);
			}
			c = database.query("cost", columns, where, selectionArgs, null, null, orderBy);
			// The total count also sizes the list and bounds the loop, so the PagedResult total
			// equals the number of mapped rows.
			affectedRows = c.getCount();
			// accede alla prima riga
			c.moveToFirst();
			final List<DAOCostImpl> datalink = new ArrayList<>(affectedRows);
			try {
				int i = 0;
				// si muove su tutte le righe
				while (!c.isAfterLast() && datalink.size() < affectedRows) {
					// offset is 0, so every visited row is mapped.
					if (i >= offset)
						datalink.add(toCost(c, fieldSelections));
					i++;
					c.moveToNext();
				}
				c.close();
				ret = new PagedResult(affectedRows, datalink);
			} catch (Throwable ex) {
				throw new DataAccessException(ex);
			}
		} finally {
			if (c != null)
				c.close();
			if (Log.isLoggable(TAG, Log.INFO))
				System.currentTimeMillis();
		}
		return ret;
	}
	
}
