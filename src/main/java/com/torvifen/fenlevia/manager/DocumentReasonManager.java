/*
 * Reads and writes document reasons. findReasons wraps a QueryTask in a Single whose errors a
 * ResultMapper turns into a value, so they do not reach the subscriber as errors. updateReason and
 * insertReason convert the reason to its DAO form with DataAdapter and write it through a
 * DocumentReasonWriter. Both rethrow DataAccessException as ServiceException. Both writes hold a
 * manager's monitor.
 */
package com.torvifen.fenlevia.manager;

import io.reactivex.Single;
import android.database.sqlite.SQLiteDatabase;

import com.torvifen.fenlevia.bl.bill.entity.DocumentReason;
import com.torvifen.fenlevia.bl.bill.entity.DocumentReasonFilter;
import com.torvifen.fenlevia.dal.bill.entity.DAODocumentReason;

import app.db.sqlite.DocumentReasonWriter;
import dataaccess.DataAccessException;
import query.FieldSelection;
import app.db.filter.ItemOptionFilter;
import app.mapper.DataAdapter;
import imageloader.ResultMapper;
import service.ServiceException;

public final class DocumentReasonManager
{
    public static final DocumentReasonManager INSTANCE = new DocumentReasonManager () ;

    public static Single findReasons(SQLiteDatabase database, DocumentReasonFilter filter, FieldSelection selection, Integer start, Integer end) {

        // QueryTask receives the database, the start and end values, the selection and the filter;
        // Single.create runs it only when the Single is subscribed.
        return Single.create(new QueryTask( database, start, end, selection, filter,3))
                .onErrorReturn(new ResultMapper(20));

    }

    public static void updateReason(DocumentReasonManager documentReasonManager, DocumentReason reason, DocumentReasonFilter filter, SQLiteDatabase database) throws ServiceException {
        // Locks the manager passed in, so passing INSTANCE shares a monitor with insertReason
        // called on INSTANCE.
        synchronized(documentReasonManager) {
            DocumentReasonWriter writer = new DocumentReasonWriter(database);
            DataAdapter adapter = new DataAdapter(writer, 14);

            try {
                DAODocumentReason daoReason = DataAdapter.toDaoDocumentReason(reason);
                DocumentReasonWriter dao = (DocumentReasonWriter)adapter.target;
                // The business filter is converted to the DAO filter type, and the update is
                // limited to the rows it matches.
                ItemOptionFilter daoFilter = adapter.toDocumentReasonDto(filter);
                FieldSelection selection = adapter.selectFieldsByKind(null);
                dao.update(daoFilter, daoReason, selection);
            } catch (DataAccessException e) {
                throw new ServiceException(e);
            }
        }
    }

    public synchronized void insertReason (DocumentReason reason, SQLiteDatabase database) throws ServiceException {
        DocumentReasonWriter writer = new DocumentReasonWriter(database);
        DataAdapter adapter = new DataAdapter(writer,14);
        try {
            DAODocumentReason daoReason = DataAdapter.toDaoDocumentReason(reason);
            ((DocumentReasonWriter)adapter.target).insert(daoReason);
        } catch (DataAccessException e) {
            throw new ServiceException(e);
        }

    }

}
