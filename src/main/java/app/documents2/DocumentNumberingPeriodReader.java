/*
 * Reads rows of the document_numbering_period table into DAODocumentNumberingPeriodImpl objects
 * for a paged list call. query builds three pieces from its arguments: the column list from the
 * field selection, a parameterised filter from the list criteria, and the ORDER BY text from the
 * sort. It passes them to SQLiteDatabase.query, then walks the cursor and maps each row through
 * fromCursor with the same field selection. columns and fromCursor must agree, so every field
 * fromCursor reads is a requested column, and id is requested and read in all cases. The result
 * pairs the full match count with at most limit mapped rows.
 */
package app.documents2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.documents.DocumentNumberingPeriodReaderApi;
import com.torvifen.fenlevia.dal.documents.entity.impl.DAODocumentNumberingPeriodImpl;

import paging.PagedResult;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;
import query.ListCriteria;

public final class DocumentNumberingPeriodReader implements DocumentNumberingPeriodReaderApi
{
  /**
   * Logging tag whose level gates the debug and info checks in query.
   */
  public static final String TAG = "SQLITE_RETRIEVE";

  private static final SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

  /**
   * Database handle supplied by the caller; nothing in this class opens or closes it.
   */
  public final SQLiteDatabase db;

  public DocumentNumberingPeriodReader(SQLiteDatabase db)
  {
    this.db = db;
  }

  /**
   * Maps the cursor's current row to a model, so the caller must position the cursor first. Each
   * field other than id is read only when fs selects it and is otherwise left null, so a null in
   * the model means either SQL NULL or an unselected column. Columns are looked up by bare name,
   * so fs must be the same selection given to columns, or a field that was never queried has no
   * column index and reading it fails.
   */
  public static DAODocumentNumberingPeriodImpl fromCursor(Cursor cursor, FieldSelection fs)
  {
    String id = cursor.isNull(cursor.getColumnIndex("id")) ==  true ? null : cursor.getString(cursor.getColumnIndex("id"));
    String idDocumentNumbering = FieldSelections.isSelected("idDocumentNumbering", fs) ? (cursor.isNull(cursor.getColumnIndex("idDocumentNumbering")) == true ? null : cursor.getString(cursor.getColumnIndex("idDocumentNumbering"))) : null;
    String documentType = FieldSelections.isSelected("documentType", fs) ? (cursor.isNull(cursor.getColumnIndex("documentType")) == true ? null : cursor.getString(cursor.getColumnIndex("documentType"))) : null;
    Long lastNumber = FieldSelections.isSelected("lastNumber", fs) ? (cursor.isNull(cursor.getColumnIndex("lastNumber")) == true ? null : android.support.v4.media.CursorLongs.getLong(cursor, "lastNumber")) : null;
    Integer year = FieldSelections.isSelected("year", fs) ? (cursor.isNull(cursor.getColumnIndex("year")) == true ? null : android.support.v4.media.CursorLongs.getInt(cursor, "year")) : null;
    Long clock = FieldSelections.isSelected("clock", fs) ? (cursor.isNull(cursor.getColumnIndex("clock")) == true ? null : android.support.v4.media.CursorLongs.getLong(cursor, "clock")) : null;
    // The writers store lastUpdate as whole seconds, and 1000L is the factor between those seconds
    // and the milliseconds Date expects; sub-second precision is not recovered.
    Date lastUpdate = FieldSelections.isSelected("lastUpdate", fs) ? (cursor.isNull(cursor.getColumnIndex("lastUpdate")) == true ? null : new Date(android.support.v4.media.CursorDates.getScaledLong(cursor, "lastUpdate", 1000L))) : null;
    // live is stored as an integer: any non-zero value reads as true and 0 reads as false.
    Boolean live = FieldSelections.isSelected("live", fs) ? (cursor.isNull(cursor.getColumnIndex("live")) == true ? null : cursor.getInt(cursor.getColumnIndex("live")) != 0) : null;
    DAODocumentNumberingPeriodImpl model = new DAODocumentNumberingPeriodImpl(clock, lastUpdate, live);
    model.setId(id);
    model.setIdDocumentNumbering(idDocumentNumbering);
    model.setDocumentType(documentType);
    model.setLastNumber(lastNumber);
    model.setYear(year);
    return model;
  }

  /**
   * Builds the projection for query, qualified with the table name. id is included whatever the
   * selection, matching fromCursor's unconditional read of id; each other column appears only when
   * its field is selected.
   */
  public static String[] columns(FieldSelection fieldSelection)
  {
    List<String> columns = androidx.fragment.app.l_2.columnListOf("document_numbering_period.\"id\"");
    if (FieldSelections.isSelected("idDocumentNumbering", fieldSelection)) columns.add("document_numbering_period.\"idDocumentNumbering\"");
    if (FieldSelections.isSelected("documentType", fieldSelection)) columns.add("document_numbering_period.\"documentType\"");
    if (FieldSelections.isSelected("lastNumber", fieldSelection)) columns.add("document_numbering_period.\"lastNumber\"");
    if (FieldSelections.isSelected("year", fieldSelection)) columns.add("document_numbering_period.\"year\"");
    if (FieldSelections.isSelected("clock", fieldSelection)) columns.add("document_numbering_period.\"clock\"");
    if (FieldSelections.isSelected("lastUpdate", fieldSelection)) columns.add("document_numbering_period.\"lastUpdate\"");
    if (FieldSelections.isSelected("live", fieldSelection)) columns.add("document_numbering_period.\"live\"");
    return columns.toArray(new String[columns.size()]);
  }

  /**
   * Returns an empty string when sort is null or has no keys, and db.query treats that as no
   * ordering. Keys appear in the order keySet returns them, so the first key is the primary sort.
   * A key sorts descending only when its value is the Integer -1; any other value, including a
   * Long -1 or 1, leaves it ascending.
   */
  public static String orderBy(SortOrder sort)
  {
    String orderBy = "";
    if (sort != null && sort.size() > 0)
    {
      boolean first = true;
      for (String key : sort.keySet())
      {
        if (!first) orderBy = androidx.fragment.app.l_2.concat(orderBy, ", ");
        orderBy = android.support.v4.media.a_2.concat(orderBy, "document_numbering_period.\"", key, "\"");
        if (sort.get(key) instanceof Integer && ((Integer)sort.get(key)).equals(-1)) orderBy = androidx.fragment.app.l_2.concat(orderBy, " DESC");
        first = false;
      }
    }
    return orderBy;
  }

  /**
   * Turns list criteria into a selection and its bind values. Null or unfiltered criteria give an
   * empty selection, meaning every row. Each criterion that is set adds one condition joined with
   * AND: ids match id, names match idDocumentNumbering, offset becomes a clock lower bound, label
   * matches documentType, limit matches year, and enabled set to true requires a null
   * idDocumentNumbering. All values are bound as strings, e.g. limit 7 binds "7".
   */
  public static WhereClause buildQuery(ListCriteria criteria)
  {
    LinkedList<String> params = new LinkedList<>();
    String where = "";
    if (criteria == null || criteria.isUnfiltered()) return new WhereClause(where, params, 0);
    boolean hasWhere = false;
    if (criteria.ids != null)
    {
      // An empty ids array, unlike a null one, must match nothing, so an always-false condition
      // stands in for an empty IN list.
      if (criteria.ids.length == 0) where = "0=1";
      else
      {
        where = "document_numbering_period.\"id\" IN (";
        // the step helper stores the current id in params and yields the next index
        for (int i = 0; i < criteria.ids.length; i = androidx.appcompat.widget.o0_2.addBindArg(criteria.ids[i], params, i, 1))
        {
          if (i > 0) where = androidx.fragment.app.l_2.concat(where, ",");
          where = androidx.fragment.app.l_2.concat(where, "?");
        }
        where = androidx.fragment.app.l_2.concat(where, ")");
      }
      hasWhere = true;
    }
    if (criteria.names != null)
    {
      if (hasWhere) where = androidx.fragment.app.l_2.concat(where, " AND ");
      // Same rule for names: an empty array filters out every row.
      if (criteria.names.length == 0) where = androidx.fragment.app.l_2.concat(where, "0=1");
      else
      {
        where = androidx.fragment.app.l_2.concat(where, "document_numbering_period.\"idDocumentNumbering\" IN (");
        for (int i = 0; i < criteria.names.length; i = androidx.appcompat.widget.o0_2.addBindArg(criteria.names[i], params, i, 1))
        {
          if (i > 0) where = androidx.fragment.app.l_2.concat(where, ",");
          where = androidx.fragment.app.l_2.concat(where, "?");
        }
        where = androidx.fragment.app.l_2.concat(where, ")");
      }
      hasWhere = true;
    }
    if (criteria.offset != null)
    {
      if (hasWhere) where = androidx.fragment.app.l_2.concat(where, " AND ");
      where = androidx.fragment.app.l_2.concat(where, "document_numbering_period.\"clock\" > ?");
      // Bind values are appended in the same order as their conditions, so each placeholder lines
      // up with its value.
      params.add(String.valueOf(criteria.offset));
      hasWhere = true;
    }
    if (criteria.label != null)
    {
      if (hasWhere) where = androidx.fragment.app.l_2.concat(where, " AND ");
      where = androidx.fragment.app.l_2.concat(where, "document_numbering_period.\"documentType\" = ?");
      params.add(String.valueOf(criteria.label));
      hasWhere = true;
    }
    if (criteria.limit != null)
    {
      if (hasWhere) where = androidx.fragment.app.l_2.concat(where, " AND ");
      where = androidx.fragment.app.l_2.concat(where, "document_numbering_period.\"year\" = ?");
      // The criterion named limit filters on year here; it does not cap the number of rows.
      params.add(String.valueOf(criteria.limit));
      hasWhere = true;
    }
    // enabled adds a condition only when true; false and null both leave rows unfiltered by it and
    // add no bind value.
    if (criteria.enabled != null && criteria.enabled)
    {
      if (hasWhere) where = androidx.fragment.app.l_2.concat(where, " AND ");
      where = androidx.fragment.app.l_2.concat(where, "document_numbering_period.\"idDocumentNumbering\" IS NULL");
    }
    return new WhereClause(where, params, 0);
  }

  /**
   * Returns a PagedResult of the total match count and up to limit mapped rows in sort order. A
   * null limit returns all rows, and zero or negative is rejected. For example, 25 matching rows
   * with limit 10 yield a count of 25 and the first 10 rows.
   */
  public final PagedResult query(Integer limit, FieldSelection fs, SortOrder sort, ListCriteria criteria) throws DataAccessException
  {
    // timing is taken but never reported
    long t = System.currentTimeMillis();
    Cursor cursor = null;
    try
    {
      // offset is fixed at 0, so the skip check in the loop admits every row from the first one.
      Integer offset = 0;
      // This check sits outside the inner try, so its exception reaches the caller without a
      // second wrapping; errors from building the query or from db.query also propagate unwrapped.
      if (limit != null && limit <= 0) throw new DataAccessException("Invalid limit parameter!");
      String[] columns = columns(fs);
      WhereClause query = buildQuery(criteria);
      String where = query.selection;
      String[] args = query.args.toArray(new String[query.args.size()]);
      String orderBy = orderBy(sort);
      if (android.util.Log.isLoggable(TAG, android.util.Log.DEBUG))
      {
        // the texts are built but not written anywhere
        String.format("columns: %s", Arrays.toString(columns));
        String.format("where: %s", where);
        String.format("orderBy: %s", orderBy);
      }
      String table = "document_numbering_period";
      String selection = where;
      String[] selectionArgs = args;
      String groupBy = null;
      String having = null;
      cursor = db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
      // getCount gives the number of all matching rows, which is reported even when fewer rows are
      // returned.
      int limitCursor = cursor.getCount();
      int skipCursor = 0;
      // On an empty cursor moveToFirst fails and isAfterLast is true, so the loop does not run and
      // an empty list comes back with count 0.
      cursor.moveToFirst();
      // With no limit, the cap becomes the row count, which also sizes the list.
      if (limit == null) limit = limitCursor;
      List<DAODocumentNumberingPeriodImpl> outputList = new ArrayList<>(limit);
      try
      {
        // Stops at the end of the cursor or once limit rows are mapped, whichever comes first.
        while (!cursor.isAfterLast() && outputList.size() < limit)
        {
          if (skipCursor >= offset) outputList.add(fromCursor(cursor, fs));
          skipCursor++;
          cursor.moveToNext();
        }
        cursor.close();
        return new PagedResult(limitCursor, outputList);
      }
      catch (Throwable e)
      {
        // Any failure while mapping rows, including runtime errors from fromCursor, is wrapped in
        // DataAccessException.
        throw new DataAccessException(e);
      }
    }
    finally
    {
      // Closes the cursor on every exit, including when an exception skipped the close inside the
      // try.
      if (cursor != null) cursor.close();
      if (android.util.Log.isLoggable(TAG, android.util.Log.INFO))
      {
        t = System.currentTimeMillis();
      }
    }
  }
}
