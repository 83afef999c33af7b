/*
 * Writes rows of the document_numbering_period table. insert turns a whole model into column
 * values with toContentValues, leaving out null fields, and inserts them. update turns only the
 * selected fields into values with toPartialContentValues, builds a filter from the list criteria
 * with buildQuery, and changes each matching row. Both use CONFLICT_FAIL, so a constraint conflict
 * fails instead of replacing a row, and database errors reach the caller wrapped in
 * DataAccessException.
 */
package app.documents2;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.documents.DocumentNumberingPeriodStoreBase;
import com.torvifen.fenlevia.dal.documents.entity.DAODocumentNumberingPeriod;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.Locale;

import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelection;
import query.FieldSelections;
import query.ListCriteria;

public final class DocumentNumberingPeriodWriter implements DocumentNumberingPeriodStoreBase
{
  public static final String TAG = "SQLITE_MANAGE";

  private static final SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

  /**
   * Database handle supplied by the caller; nothing here opens or closes it.
   */
  public final SQLiteDatabase db;

  public DocumentNumberingPeriodWriter(SQLiteDatabase db)
  {
    this.db = db;
  }

  /**
   * Builds values for a full insert. Null model fields are left out rather than written as NULL,
   * so those columns take whatever default the table defines.
   */
  public static ContentValues toContentValues(DAODocumentNumberingPeriod model)
  {
    ContentValues cv = new ContentValues();
    if (model.getId() != null) cv.put("\"id\"", model.getId());
    if (model.getIdDocumentNumbering() != null) cv.put("\"idDocumentNumbering\"", model.getIdDocumentNumbering());
    if (model.getDocumentType() != null) cv.put("\"documentType\"", model.getDocumentType());
    if (model.getLastNumber() != null) cv.put("\"lastNumber\"", model.getLastNumber());
    if (model.getYear() != null) cv.put("\"year\"", model.getYear());
    if (model.getClock() != null) cv.put("\"clock\"", model.getClock());
    // getTime() is in milliseconds and integer division drops the remainder, so 5,432 ms is stored
    // as 5.
    if (model.getLastUpdate() != null) cv.put("\"lastUpdate\"", model.getLastUpdate().getTime()/1000);
    // A Boolean in ContentValues is bound as 1 or 0, which the reader maps back with a non-zero
    // test.
    if (model.getLive() != null) cv.put("\"live\"", model.getLive());
    return cv;
  }

  /**
   * Builds values for an update limited to fieldSelection. Unlike toContentValues, a selected
   * field whose model value is null is written as explicit NULL, so selecting an unset field
   * clears that column. Columns that are not selected keep their stored values.
   */
  public static ContentValues toPartialContentValues(DAODocumentNumberingPeriod model, FieldSelection fieldSelection)
  {
    ContentValues cv = new ContentValues();
    if (FieldSelections.isSelected("id", fieldSelection))
    {
      if (model.getId() != null) cv.put("\"id\"", model.getId());
      else cv.putNull("\"id\"");
    }
    if (FieldSelections.isSelected("idDocumentNumbering", fieldSelection))
    {
      if (model.getIdDocumentNumbering() != null) cv.put("\"idDocumentNumbering\"", model.getIdDocumentNumbering());
      else cv.putNull("\"idDocumentNumbering\"");
    }
    if (FieldSelections.isSelected("documentType", fieldSelection))
    {
      if (model.getDocumentType() != null) cv.put("\"documentType\"", model.getDocumentType());
      else cv.putNull("\"documentType\"");
    }
    if (FieldSelections.isSelected("lastNumber", fieldSelection))
    {
      if (model.getLastNumber() != null) cv.put("\"lastNumber\"", model.getLastNumber());
      else cv.putNull("\"lastNumber\"");
    }
    if (FieldSelections.isSelected("year", fieldSelection))
    {
      if (model.getYear() != null) cv.put("\"year\"", model.getYear());
      else cv.putNull("\"year\"");
    }
    if (FieldSelections.isSelected("clock", fieldSelection))
    {
      if (model.getClock() != null) cv.put("\"clock\"", model.getClock());
      else cv.putNull("\"clock\"");
    }
    if (FieldSelections.isSelected("lastUpdate", fieldSelection))
    {
      if (model.getLastUpdate() != null) cv.put("\"lastUpdate\"", model.getLastUpdate().getTime()/1000);
      else cv.putNull("\"lastUpdate\"");
    }
    if (FieldSelections.isSelected("live", fieldSelection))
    {
      if (model.getLive() != null) cv.put("\"live\"", model.getLive());
      else cv.putNull("\"live\"");
    }
    return cv;
  }

  /**
   * Uses the reader's criteria mapping but with bare column names, since updateWithOnConflict
   * works on a single table and needs no table prefix.
   */
  public static WhereClause buildQuery(ListCriteria criteria)
  {
    LinkedList<String> params = new LinkedList<>();
    String where = "";
    // Null or unfiltered criteria give an empty selection, which makes update change every row in
    // the table.
    if (criteria == null || criteria.isUnfiltered()) return new WhereClause(where, params, 0);
    boolean hasWhere = false;
    if (criteria.ids != null)
    {
      // An empty ids array yields an always-false condition, so an update with it changes no rows.
      if (criteria.ids.length == 0) where = "0=1";
      else
      {
        where = "\"id\" IN (";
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
      if (criteria.names.length == 0) where = androidx.fragment.app.l_2.concat(where, "0=1");
      else
      {
        where = androidx.fragment.app.l_2.concat(where, "\"idDocumentNumbering\" IN (");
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
      where = androidx.fragment.app.l_2.concat(where, "\"clock\" > ?");
      // Each bind value is added after its condition, so placeholder and value order stay aligned.
      params.add(String.valueOf(criteria.offset));
      hasWhere = true;
    }
    if (criteria.label != null)
    {
      if (hasWhere) where = androidx.fragment.app.l_2.concat(where, " AND ");
      where = androidx.fragment.app.l_2.concat(where, "\"documentType\" = ?");
      params.add(String.valueOf(criteria.label));
      hasWhere = true;
    }
    if (criteria.limit != null)
    {
      if (hasWhere) where = androidx.fragment.app.l_2.concat(where, " AND ");
      where = androidx.fragment.app.l_2.concat(where, "\"year\" = ?");
      params.add(String.valueOf(criteria.limit));
      hasWhere = true;
    }
    if (criteria.enabled != null && criteria.enabled)
    {
      if (hasWhere) where = androidx.fragment.app.l_2.concat(where, " AND ");
      where = androidx.fragment.app.l_2.concat(where, "\"idDocumentNumbering\" IS NULL");
    }
    return new WhereClause(where, params, 0);
  }

  /**
   * Inserts the model as a new row. With CONFLICT_FAIL a constraint violation such as a duplicate
   * key throws instead of replacing or skipping the row, and that error is rethrown as
   * DataAccessException. The new row id is not returned.
   */
  public final void insert(DAODocumentNumberingPeriod model) throws DataAccessException
  {
    // timing is taken but never reported
    long t = System.currentTimeMillis();
    try
    {
      String table = "document_numbering_period";
      ContentValues values = toContentValues(model);
      try
      {
        this.db.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_FAIL);
      }
      catch (Throwable e)
      {
        throw new DataAccessException(e);
      }
    }
    finally
    {
      if (Log.isLoggable(TAG, Log.INFO))
      {
        t = System.currentTimeMillis();
      }
    }
  }

  /**
   * Writes the selected fields to each row that matches criteria and returns the count of changed
   * rows, e.g. 3 when three rows match. If no field is selected the values are empty, and
   * updateWithOnConflict rejects that. This error, like a constraint failure under CONFLICT_FAIL,
   * surfaces as DataAccessException.
   */
  public final Integer update(ListCriteria criteria, DAODocumentNumberingPeriod model, FieldSelection fieldSelection) throws DataAccessException
  {
    // timing is taken but never reported
    long t = System.currentTimeMillis();
    try
    {
      String table = "document_numbering_period";
      ContentValues values = toPartialContentValues(model, fieldSelection);
      WhereClause query = buildQuery(criteria);
      String where = query.selection;
      String[] args = query.args.toArray(new String[query.args.size()]);
      int affectedRows;
      try
      {
        affectedRows = this.db.updateWithOnConflict(table, values, where, args, SQLiteDatabase.CONFLICT_FAIL);
      }
      catch (Throwable e)
      {
        throw new DataAccessException(e);
      }
      return affectedRows;
    }
    finally
    {
      if (Log.isLoggable(TAG, Log.INFO))
      {
        t = System.currentTimeMillis();
      }
    }
  }
}
