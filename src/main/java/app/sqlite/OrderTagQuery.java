/*
 * Reads order tag rows from the SQLite table named by the tableName field and maps each into a
 * DAOOrderTagImpl. query() builds the projection with columns(), the placeholder selection and its
 * arguments with buildWhere(), and the sort clause with orderBy(), then runs them against database
 * and maps each cursor row with readTag(). There is no constructor, so both database and tableName
 * must be set before query() is called, because every builder method uses tableName.
 */
package app.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.fragment.app.l_2;

import android.support.v4.media.a_2;
import android.support.v4.media.CursorLongs;

import app.dao.OrderTagRepository;

import com.torvifen.fenlevia.dal.risto.entity.impl.DAOOrderTagImpl;

import paging.PagedResult;
import filters.OrderTagFilter2;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public final class OrderTagQuery implements OrderTagRepository {

	public static final String TAG = "SQLITE_RETRIEVE";

	private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

	/**
	 * Both fields are public and mutable, and query() reads them on each call, so changing them
	 * between calls redirects later queries.
	 */
	public SQLiteDatabase database;
	public String tableName;

	/**
	 * Maps the current row without moving the cursor. id is read whenever it is non-null, because
	 * columns() always projects it; description, position, idOrder and seatsNumber are read only
	 * when selected and non-null, and otherwise stay null. Pass the same FieldSelection that was
	 * given to columns(), or a selected column may be missing from the cursor.
	 */
	public static DAOOrderTagImpl readTag(Cursor cursor, FieldSelection fields) {
		String id = ! cursor.isNull(cursor.getColumnIndex("id")) ? cursor.getString(cursor.getColumnIndex("id")) : null;
		String description = FieldSelections.isSelected("description", fields) && ! cursor.isNull(cursor.getColumnIndex("description")) ? cursor.getString(cursor.getColumnIndex("description")) : null;
		Integer position = FieldSelections.isSelected("position", fields) && ! cursor.isNull(cursor.getColumnIndex("position")) ? CursorLongs.getInt(cursor, "position") : null;
		String idOrder = FieldSelections.isSelected("idOrder", fields) && ! cursor.isNull(cursor.getColumnIndex("idOrder")) ? cursor.getString(cursor.getColumnIndex("idOrder")) : null;
		Integer seatsNumber = FieldSelections.isSelected("seatsNumber", fields) && ! cursor.isNull(cursor.getColumnIndex("seatsNumber")) ? CursorLongs.getInt(cursor, "seatsNumber") : null;


		DAOOrderTagImpl tag = new DAOOrderTagImpl();
		tag.id = id;
		tag.description = description;
		tag.position = position;
		tag.idOrder = idOrder;
		tag.seatsNumber = seatsNumber;

		return tag;
	}

	/**
	 * The id column always comes first, built from tableName followed by the quoted id, and
	 * StringBuilder appends a null tableName as the text null. The other columns follow only when
	 * selected, in this fixed order.
	 */
	public final String[] columns(FieldSelection fields) {
		List<String> columns = new LinkedList<String>();
		StringBuilder builder = new StringBuilder();
		builder.append(tableName);
		builder.append(".\"id\"");
		columns.add(builder.toString());
		if(FieldSelections.isSelected("description", fields)) {
			l_2.addColumn(tableName, ".\"description\"", columns);

		}

		if(FieldSelections.isSelected("position", fields)) {
			l_2.addColumn(tableName, ".\"position\"", columns);
		}

		if(FieldSelections.isSelected("idOrder", fields)) {
			l_2.addColumn(tableName, ".\"idOrder\"", columns);
		}

		if(FieldSelections.isSelected("seatsNumber", fields)) {
			l_2.addColumn(tableName, ".\"seatsNumber\"", columns);
		}

		return columns.toArray(new String[columns.size()]);
	}

	/**
	 * Keys are taken in keySet order, and each is quoted after tableName. DESC is added only for
	 * an Integer value of -1; any other value keeps ascending order. A null or empty sortOrder
	 * yields an empty string.
	 */
	public final String orderBy(SortOrder sortOrder) {
		String orderBy = "";
		boolean first = true;
		if(sortOrder != null && sortOrder.size() > 0) {
			for(String sortKey : sortOrder.keySet()) {
				if(! first) {
					orderBy = l_2.concat(orderBy, ", ");
				}

				orderBy = a_2.appendAll(l_2.newBuilder(orderBy), this.tableName, ".\"", sortKey, "\"");
				if(sortOrder.get(sortKey) instanceof Integer) {
					orderBy = sortOrder.get(sortKey).equals(-1)
							? l_2.concat(orderBy, " DESC")
							: orderBy;
				}
				first = false;
			}
		}

		return orderBy;
	}

	public final WhereClause buildWhere(OrderTagFilter2 filter) {

		List<String> whereArgs = new LinkedList<String>();
		boolean addANDOperator = false;
        String where = "";
		// Only ids, descriptions, positions and idOrders are checked, so a filter with all four
		// null adds no condition and no arguments. A null array skips its condition, an empty
		// array adds 0=1 so no rows match, and the conditions are joined with AND.
		if(filter != null && (filter.ids != null || filter.descriptions != null || filter.positions != null || filter.idOrders != null)) {
            if(filter.ids != null) {

                if (filter.ids.length == 0) {
                    where = l_2.concat(where, "0=1"); // no match
                } else {
                    where = a_2.concat(where, this.tableName, ".\"id\" IN (");
                    for (int index = 0; index < filter.ids.length; ++index) {
                        where = index > 0 ? l_2.concat(where, ",") : where;
                        where = l_2.concat(where, "?");
						whereArgs.add(filter.ids[index]);
                    }

                    where = l_2.concat(where, ")");
                }
                // The flag is set after either branch, so a following condition is joined with AND
                // even after 0=1.
                addANDOperator = true;
            }


			if(filter.descriptions != null) {
				
				if(addANDOperator) {
					 where = l_2.concat(where, " AND ");
				}
				
				
				if(filter.descriptions.length == 0) {
                    where = l_2.concat(where, "0=1"); // no match
                } else {
					where = androidx.appcompat.widget.c_2.concat(where, this.tableName, ".\"description\" IN (");
                    for(int index = 0; index < filter.descriptions.length; ++ index) {
                        where = index > 0 ? l_2.concat(where, ",") : where;
                        where = l_2.concat(where, "?");
						whereArgs.add(filter.descriptions[index]);
                    }

                    where = l_2.concat(where, ")");
				}
                addANDOperator = true;
			}

			if(filter.positions != null) {

				if(addANDOperator) {
					where = l_2.concat(where, " AND ");
				}

				if(filter.positions.length == 0) {
					where = l_2.concat(where, "0=1"); // no match
				} else {
					where = androidx.appcompat.widget.c_2.concat(where, this.tableName, ".\"position\" IN (");
					for(int index = 0; index < filter.positions.length; ++ index) {
						where = index > 0 ? l_2.concat(where, ",") : where;
						where = l_2.concat(where, "?");
						// Positions are bound as String.valueOf text, since the argument list
						// holds only strings.
						whereArgs.add(String.valueOf(filter.positions[index]));
					}

					where = l_2.concat(where, ")");
				}

				addANDOperator = true;
			}

			// idOrders is the last condition, so addANDOperator is not set after it. Example: ids
			// {"t1"} with idOrders {"o1","o2"} give one placeholder, then two, with arguments
			// ["t1","o1","o2"].
			if(filter.idOrders != null) {

				if(addANDOperator) {
					where = l_2.concat(where, " AND ");
				}

				if(filter.idOrders.length == 0) {
					where = l_2.concat(where, "0=1"); // no match
				} else {
					where = androidx.appcompat.widget.c_2.concat(where, this.tableName, ".\"idOrder\" IN (");
					for(int index = 0; index < filter.idOrders.length; ++ index) {
						where = index > 0 ? l_2.concat(where, ",") : where;
						where = l_2.concat(where, "?");
						whereArgs.add(filter.idOrders[index]);
					}

					where = l_2.concat(where, ")");
				}
			}

		}
		
		
		return new WhereClause(where, whereArgs, 0);
	}

	/**
	 * Runs against tableName rather than a fixed table. Failures while mapping rows are wrapped in
	 * DataAccessException; failures before that are rethrown unchanged. The finally block closes
	 * the cursor on every path.
	 */
	@Override
	public final PagedResult query(FieldSelection fields, SortOrder sortOrder, OrderTagFilter2 filter) throws DataAccessException {
		System.currentTimeMillis();
		Cursor cursor = null;
		try {
			String[] columns = columns(fields);
			WhereClause where = buildWhere(filter);
			String whereClause = where.selection;
			List<String> whereArgs = where.args;
			String[] args = whereArgs.toArray(new String[whereArgs.size()]);
			String orderBy = orderBy(sortOrder);
			String table = tableName;

			if(Log.isLoggable(TAG, Log.DEBUG)) {
				String.format("columns: %s", Arrays.toString(columns));
				String.format("where: %s", whereClause);
				String.format("orderBy: %s", orderBy);
			}
			cursor = database.query(table, columns, whereClause, args, null, null, orderBy);
			// With zero rows the check results.size() < totalCount is false from the start, so an
			// empty list is returned.
			Integer totalCount = cursor.getCount();
			Integer index = 0;
			Integer skip = 0;
			cursor.moveToFirst();
			List<DAOOrderTagImpl> results = new ArrayList<DAOOrderTagImpl>(totalCount);
			try {
				while(!cursor.isAfterLast() && results.size() < totalCount) {
					if(index >= skip) {
						DAOOrderTagImpl summary = readTag(cursor, fields);
						results.add(summary);
					}
					++ index;
					cursor.moveToNext();
				}
				cursor.close();

				return new PagedResult(totalCount, results);
			} catch(Throwable t) {
				throw new DataAccessException(t);
			}
		}
		catch(Throwable t) {
			throw t;
		} finally {
			if(cursor != null)
				cursor.close();
			if(Log.isLoggable(TAG, Log.INFO)) {
				System.currentTimeMillis();
			}
		}
	}

}
