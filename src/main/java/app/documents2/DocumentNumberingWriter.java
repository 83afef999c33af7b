/*
 * Writes rows of the document_numbering table in the same pattern as the period writer. insert
 * stores the non-null fields of a model, and update stores only the selected fields on the rows
 * chosen by buildQuery. Errors from the database calls are wrapped in DataAccessException. The
 * filter comes from SearchCriteria instead, with its own mapping onto the id, clock, prefix,
 * suffix, documentType and live columns.
 */
package app.documents2;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.torvifen.fenlevia.dal.documents.entity.DAODocumentNumbering;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.Locale;

import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelection;
import query.FieldSelections;
import query.SearchCriteria;

public final class DocumentNumberingWriter
{
  public static final String TAG = "SQLITE_MANAGE";

  private static final SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

  /**
   * Database handle supplied by the caller; nothing here opens or closes it.
   */
  public final SQLiteDatabase db;

  public DocumentNumberingWriter(SQLiteDatabase db)
  {
    this.db = db;
  }

  /**
   * Null model fields are omitted, so the insert leaves those columns to the table's defaults
   * instead of writing NULL.
   */
  public static ContentValues toContentValues(DAODocumentNumbering model)
  {
    ContentValues cv = new ContentValues();
    if (model.getId() != null) cv.put("\"id\"", model.getId());
    if (model.getPrefix() != null) cv.put("\"prefix\"", model.getPrefix());
    if (model.getSuffix() != null) cv.put("\"suffix\"", model.getSuffix());
    if (model.getDocumentType() != null) cv.put("\"documentType\"", model.getDocumentType());
    if (model.getVisibility() != null) cv.put("\"visibility\"", model.getVisibility());
    if (model.getClock() != null) cv.put("\"clock\"", model.getClock());
    // Stored in seconds: integer division by 1000 truncates, so 1,999 ms is stored as 1.
    if (model.getLastUpdate() != null) cv.put("\"lastUpdate\"", model.getLastUpdate().getTime()/1000);
    // A Boolean is bound as 1 or 0.
    if (model.getLive() != null) cv.put("\"live\"", model.getLive());
    return cv;
  }

  /**
   * Selected fields are always written, as NULL when the model value is null; fields outside the
   * selection keep their stored values.
   */
  public static ContentValues toPartialContentValues(DAODocumentNumbering model, FieldSelection fieldSelection)
  {
    ContentValues cv = new ContentValues();
    if (FieldSelections.isSelected("id", fieldSelection))
    {
      if (model.getId() != null) cv.put("\"id\"", model.getId());
      else cv.putNull("\"id\"");
    }
    if (FieldSelections.isSelected("prefix", fieldSelection))
    {
      if (model.getPrefix() != null) cv.put("\"prefix\"", model.getPrefix());
      else cv.putNull("\"prefix\"");
    }
    if (FieldSelections.isSelected("suffix", fieldSelection))
    {
      if (model.getSuffix() != null) cv.put("\"suffix\"", model.getSuffix());
      else cv.putNull("\"suffix\"");
    }
    if (FieldSelections.isSelected("documentType", fieldSelection))
    {
      if (model.getDocumentType() != null) cv.put("\"documentType\"", model.getDocumentType());
      else cv.putNull("\"documentType\"");
    }
    if (FieldSelections.isSelected("visibility", fieldSelection))
    {
      if (model.getVisibility() != null) cv.put("\"visibility\"", model.getVisibility());
      else cv.putNull("\"visibility\"");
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
   * Maps SearchCriteria onto conditions joined with AND: ids match id, offset becomes a clock
   * lower bound, name matches prefix, type matches suffix, and status matches documentType. Null
   * or unfiltered criteria give an empty selection, which makes update change every row.
   */
  public static WhereClause buildQuery(SearchCriteria criteria)
  {
    LinkedList<String> params = new LinkedList<>();
    String where = "";
    if (criteria == null || criteria.isUnfiltered()) return new WhereClause(where, params, 0);
    boolean hasWhere = false;
    if (criteria.ids != null)
    {
      // An empty ids array is an always-false condition, so update changes no rows.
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
    if (criteria.offset != null)
    {
      if (hasWhere) where = androidx.fragment.app.l_2.concat(where, " AND ");
      where = androidx.fragment.app.l_2.concat(where, "\"clock\" > ?");
      // Each bind value is added after its condition, keeping placeholders and values in the same
      // order.
      params.add(String.valueOf(criteria.offset));
      hasWhere = true;
    }
    if (criteria.name != null)
    {
      if (hasWhere) where = androidx.fragment.app.l_2.concat(where, " AND ");
      where = androidx.fragment.app.l_2.concat(where, "\"prefix\" = ?");
      params.add(String.valueOf(criteria.name));
      hasWhere = true;
    }
    if (criteria.type != null)
    {
      if (hasWhere) where = androidx.fragment.app.l_2.concat(where, " AND ");
      where = androidx.fragment.app.l_2.concat(where, "\"suffix\" = ?");
      params.add(String.valueOf(criteria.type));
      hasWhere = true;
    }
    if (criteria.status != null)
    {
      if (hasWhere) where = androidx.fragment.app.l_2.concat(where, " AND ");
      where = androidx.fragment.app.l_2.concat(where, "\"documentType\" = ?");
      params.add(String.valueOf(criteria.status));
      hasWhere = true;
    }
    // active and deleted filter only when true, requiring a null prefix or a null suffix
    // respectively; false or null adds nothing.
    if (criteria.active != null && criteria.active)
    {
      if (hasWhere) where = androidx.fragment.app.l_2.concat(where, " AND ");
      where = androidx.fragment.app.l_2.concat(where, "\"prefix\" IS NULL");
      hasWhere = true;
    }
    if (criteria.deleted != null && criteria.deleted)
    {
      if (hasWhere) where = androidx.fragment.app.l_2.concat(where, " AND ");
      where = androidx.fragment.app.l_2.concat(where, "\"suffix\" IS NULL");
      hasWhere = true;
    }
    // Unlike active and deleted, archived adds a live condition whenever it is non-null, for false
    // as well as true, and its one bind value comes from BindArgs.addBooleanArg.
    if (criteria.archived != null)
    {
      if (hasWhere) where = androidx.fragment.app.l_2.concat(where, " AND ");
      where = androidx.fragment.app.l_2.concat(where, "\"live\" = ?");
      com.bugsnag.android.BindArgs.addBooleanArg(criteria.archived, params);
    }
    return new WhereClause(where, params, 0);
  }

  /**
   * Inserts one row. With CONFLICT_FAIL a constraint violation such as a duplicate key throws, and
   * it is rethrown as DataAccessException. The new row id is discarded.
   */
  public final void insert(DAODocumentNumbering model) throws DataAccessException
  {
    // timing is taken but never reported
    long t = System.currentTimeMillis();
    try
    {
      String table = "document_numbering";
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
   * Writes the selected fields to each row that matches criteria and returns the row count from
   * updateWithOnConflict, which is 0 when none match. An empty field selection leaves no values,
   * and updateWithOnConflict rejects that, surfacing as DataAccessException.
   */
  public final Integer update(SearchCriteria criteria, DAODocumentNumbering model, FieldSelection fieldSelection) throws DataAccessException
  {
    // timing is taken but never reported
    long t = System.currentTimeMillis();
    try
    {
      String table = "document_numbering";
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
