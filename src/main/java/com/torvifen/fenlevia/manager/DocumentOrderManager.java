/*
 * Saves document orders as an upsert. saveOrder counts the stored orders that carry the entity's
 * id, updates when exactly one matches, and otherwise inserts after defaulting two flags. Both
 * write paths convert the order to its DAO form through DataAdapter over a DocumentOrderStore and
 * rethrow DataAccessException as ServiceException. Each method holds the manager's monitor while
 * it runs, so saves through INSTANCE run one at a time.
 */
package com.torvifen.fenlevia.manager;

import io.reactivex.Observable;
import android.database.sqlite.SQLiteDatabase;

import com.torvifen.fenlevia.bl.bill.entity.DocumentOrder;
import com.torvifen.fenlevia.bl.bill.entity.impl.DocumentOrderFilterImpl;
import com.torvifen.fenlevia.dal.bill.entity.impl.DAODocumentOrderImpl;

import gb.DocumentOrderDao;
import app.db.sqlite.DocumentOrderStore;
import dataaccess.DataAccessException;
import kotlin.jvm.internal.Intrinsics;
import app.mapper.DataAdapter;
import imageloader.ResultMapper;
import query.QueryResult;
import service.ServiceException;

public final class DocumentOrderManager {

    public static final DocumentOrderManager INSTANCE = new DocumentOrderManager ();


    public synchronized void saveOrder(DocumentOrder entity, SQLiteDatabase database) throws ServiceException {
        Intrinsics.checkNotNullParameter(entity,"entity");
        DocumentOrderFilterImpl filter = new DocumentOrderFilterImpl();
        // The filter matches the single id of the order being saved.
        filter.ids =  new String[]{entity.getId()};
        Integer count;
        try {
            // blockingFirst makes the count run on the calling thread, which waits until the query
            // emits.
            count = ((QueryResult) Observable.create(new FilteredQueryAction(database, null,null , null,
                    null, filter, 0))
                    .blockingFirst()).getTotalCount();
        } catch (RuntimeException e) {
            // blockingFirst wraps the query's ServiceException; a failed count fails the save.
            throw e.getCause() instanceof ServiceException ? (ServiceException) e.getCause() : new ServiceException(e);
        }

        // Exactly one match means the row exists; zero, a null total or several matches all take
        // the insert path.
        if (count != null && count == 1)
        {
            updateOrder(this, entity, filter, database);
        }
        else
        {
            // New rows get false rather than null for the read and moved-to-table flags; the
            // update path leaves both as the entity carries them.
            if ((entity).getRead() == null) {
                (entity).setRead(false);
            }
            if ((entity).getMovedToTable() == null) {
                (entity).setMovedToTable(false);
            }
            insertOrder(entity,database);
        }

    }


    public static void updateOrder(DocumentOrderManager documentOrderManager, DocumentOrder dao, DocumentOrderFilterImpl filter, SQLiteDatabase database) throws ServiceException {
        // Locks on the manager passed in; called from saveOrder with this, it re-enters the
        // monitor that saveOrder already holds.
        synchronized (documentOrderManager) {
            DocumentOrderStore store = new DocumentOrderStore(database);
            DataAdapter dataAdapter = new DataAdapter(store, 13);
            try {
                DAODocumentOrderImpl daoOrder = DataAdapter.toDaoDocumentOrder(dao);
                ((DocumentOrderDao) dataAdapter.target).update(DataAdapter.toDocumentOrderFilterDto(filter), daoOrder, dataAdapter.selectFieldsByKind(null));
            } catch (DataAccessException e) {
                throw new ServiceException(e);
            }
        }
    }

    public synchronized void insertOrder(DocumentOrder entity , SQLiteDatabase targetDatabase) throws ServiceException {
        DocumentOrderStore store = new DocumentOrderStore(targetDatabase);
        DataAdapter adapter = new DataAdapter(store, 13);

        try {
            DAODocumentOrderImpl daoOrder = DataAdapter.toDaoDocumentOrder(entity);
            ((DocumentOrderDao)adapter.target).insert(daoOrder);
        } catch (DataAccessException e) {
            throw new ServiceException(e);
        }
    }
}
