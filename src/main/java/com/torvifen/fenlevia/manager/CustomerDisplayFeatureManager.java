/*
 * Stores customer display features in SQLite as an upsert keyed on the entity id. saveOrUpdate
 * stamps the clock and update time, then counts existing rows with that id through a blocking
 * single-page query. It then either updates the matching rows or inserts a new one. save and
 * updateByFilter can also be called directly; each wraps a fresh SQLite writer in a DataAdapter,
 * and all three hold the manager instance's monitor.
 */
package com.torvifen.fenlevia.manager;

import io.reactivex.Single;
import android.database.sqlite.SQLiteDatabase;

import com.torvifen.fenlevia.bl.customerdisplay.entity.CustomerDisplayFeature;
import com.torvifen.fenlevia.bl.customerdisplay.entity.impl.CustomerDisplayFeatureFilterImpl;
import com.torvifen.fenlevia.bl.storage.StorageManager;
import com.torvifen.fenlevia.dal.customerdisplay.entity.DAOCustomerDisplayFeature;
import dataaccess.DataAccessException;
import app.customerdisplay.dao.CustomerDisplayFeatureDao;
import app.sqlite.dao.SqliteCustomerDisplayFeatureReader;
import app.sqlite.dao.SqliteCustomerDisplayFeatureWriter;
import app.customerdisplay.loader.CustomerDisplayFeatureLoader;
import app.mapper.DataAdapter;
import imageloader.ResultMapper;
import query.QueryResult;
import service.ServiceException;

import java.util.Date;

public final class CustomerDisplayFeatureManager {

    public static final CustomerDisplayFeatureManager INSTANCE = new CustomerDisplayFeatureManager();

    public synchronized void saveOrUpdate(CustomerDisplayFeature entity, SQLiteDatabase db) throws ServiceException {
        CustomerDisplayFeatureFilterImpl filter = new CustomerDisplayFeatureFilterImpl();
        // The filter matches only the entity's own id, which turns the count below into an exists
        // check.
        filter.ids = new String[] { entity.getId() };
        // The clock is resolved against the customer_display_feature table and set on the entity
        // itself before any row is written.
        entity.setClock(StorageManager.getInstance().resolveClock(true, entity, db, "customer_display_feature"));
        entity.setLastUpdate(new Date());
        SqliteCustomerDisplayFeatureReader reader = new SqliteCustomerDisplayFeatureReader(db);
        CustomerDisplayFeatureLoader loader = new CustomerDisplayFeatureLoader(reader);
        // blockingGet makes the calling thread wait until the count query finishes; a failing
        // query is turned into a result by ResultMapper instead of throwing here.
        Number totalCount = ((QueryResult) Single.create(new QueryTask(loader, null, null, null, filter, 1))
                .onErrorReturn(new ResultMapper(8)).blockingGet()).getTotalCount();
        // For example, a count of 1 for an existing id routes to updateByFilter, and a count of 0
        // routes to an insert through save.
        if (totalCount.intValue() >= 1) {
            // Passing this re-enters the monitor that saveOrUpdate already holds, which Java
            // allows, so the nested lock does not block.
            updateByFilter(this, entity, filter, db);
        } else {
            save(entity, db);
        }
    }

    /**
     * Save entity instance
     *
     * @param entity Entity instance to save
     * @throws ServiceException
     */
    public final synchronized void save(CustomerDisplayFeature entity, SQLiteDatabase db) throws ServiceException {
        SqliteCustomerDisplayFeatureWriter impl = new SqliteCustomerDisplayFeatureWriter(db);
        DataAdapter converter = new DataAdapter(impl, 24);
        try {
            DAOCustomerDisplayFeature daoEntity = DataAdapter.toDaoCustomerDisplayFeature(entity);
            ((CustomerDisplayFeatureDao) converter.target).insert(daoEntity);
        } catch (DataAccessException ex) {
            throw new ServiceException(ex);
        }
    }

    /**
     * Update CustomerDisplayFeature entity instance by filter
     *
     * @param entity Entity instance to save
     * @param filter Filter for entities to update
     * @throws ServiceException
     */
    public static void updateByFilter(CustomerDisplayFeatureManager ctx, CustomerDisplayFeature entity, CustomerDisplayFeatureFilterImpl filter, SQLiteDatabase db) throws ServiceException {
        synchronized (ctx) {
            SqliteCustomerDisplayFeatureWriter impl = new SqliteCustomerDisplayFeatureWriter(db);
            new DataAdapter(impl, 24).saveCustomerDisplayFeature(filter, entity, null);
        }
    }
}
