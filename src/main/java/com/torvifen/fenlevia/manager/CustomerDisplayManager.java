/*
 * Writes customer displays to SQLite and builds queries that read them back. save converts the
 * entity and inserts it through a writer wrapped in a DataAdapter, under the manager's monitor.
 * observeByFilter wires a display reader to a feature loader and returns the query as an RxJava
 * Single.
 */
package com.torvifen.fenlevia.manager;

import io.reactivex.Single;
import android.database.sqlite.SQLiteDatabase;

import com.torvifen.fenlevia.bl.customerdisplay.entity.CustomerDisplay;
import com.torvifen.fenlevia.bl.customerdisplay.entity.impl.CustomerDisplayFilterImpl;
import com.torvifen.fenlevia.dal.customerdisplay.entity.DAOCustomerDisplay;
import dataaccess.DataAccessException;
import app.customerdisplay.dao.CustomerDisplayDao;
import app.sqlite.dao.CustomerDisplaySqlReader;
import app.sqlite.dao.SqliteCustomerDisplayFeatureReader;
import app.sqlite.dao.SqliteCustomerDisplayWriter;
import app.customerdisplay.loader.CustomerDisplayFeatureLoader;
import app.mapper.DataAdapter;
import imageloader.ResultMapper;
import app.loader.RecordLoader;
import service.ServiceException;

public final class CustomerDisplayManager {

    public static final CustomerDisplayManager INSTANCE = new CustomerDisplayManager();

    /**
     * Save entity instance
     *
     * @param entity Entity instance to save
     * @throws ServiceException
     */
    public final synchronized void save(CustomerDisplay entity, SQLiteDatabase db) throws ServiceException {
        SqliteCustomerDisplayWriter impl = new SqliteCustomerDisplayWriter(db);
        DataAdapter converter = new DataAdapter(impl, 25);
        try {
            // The insert goes through the adapter's target field cast to CustomerDisplayDao; a
            // DataAccessException from it becomes ServiceException.
            DAOCustomerDisplay daoEntity = DataAdapter.toDaoCustomerDisplay(entity);
            ((CustomerDisplayDao) converter.target).insert(daoEntity);
        } catch (DataAccessException ex) {
            throw new ServiceException(ex);
        }
    }

    /**
     * Loads the customer displays matching the filter, together with their features.
     */
    public static Single observeByFilter(CustomerDisplayManager ctx, SQLiteDatabase db, CustomerDisplayFilterImpl filter) {
        SqliteCustomerDisplayFeatureReader featureReader = new SqliteCustomerDisplayFeatureReader(db);
        CustomerDisplayFeatureLoader featureLoader = new CustomerDisplayFeatureLoader(featureReader);
        CustomerDisplaySqlReader reader = new CustomerDisplaySqlReader(db);
        RecordLoader loader = new RecordLoader(reader);
        // The feature loader is set as the record loader's client, and both readers work on the
        // same database handle.
        loader.client = featureLoader;
        // Single.create defers the work, so nothing touches the database until the Single is
        // subscribed. Errors are mapped to a value by ResultMapper instead of reaching the
        // subscriber as onError.
        return Single.create(new QueryTask(loader, null, null, null, filter, 2)).onErrorReturn(new ResultMapper(9));
    }
}
