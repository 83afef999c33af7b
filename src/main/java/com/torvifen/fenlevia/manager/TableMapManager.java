package com.torvifen.fenlevia.manager;

import android.database.sqlite.SQLiteDatabase;

import com.torvifen.fenlevia.bl.risto.entity.TableMap;
import com.torvifen.fenlevia.bl.risto.entity.TableMapFilter;
import com.torvifen.fenlevia.dal.risto.entity.DAOTableMap;
import dataaccess.DataAccessException;
import app.fenlevia.mapper.EntityMapper;
import app.sqlite.TableMapStore;
import service.ServiceException;

/**
 * Singleton serializing table map writes through save and updateByFilter.
 */
public final class TableMapManager {

    public static final TableMapManager INSTANCE = new TableMapManager();

    /**
     * Save entity instance
     *
     * @param entity Entity instance to save
     * @throws ServiceException
     */
    public final synchronized void save(TableMap entity, SQLiteDatabase db) throws ServiceException {
        TableMapStore impl = new TableMapStore(db);
        // The mapper wraps the store; its target field is cast back to the store for the write below.
        EntityMapper converter = new EntityMapper(impl, 4);
        try {
            DAOTableMap daoEntity = EntityMapper.toDaoTableMap(entity);
            ((TableMapStore) converter.target).storeTableMap(daoEntity);
        } catch (DataAccessException ex) {
            // Write failures reach callers as ServiceException with the cause kept.
            throw new ServiceException(ex);
        }
    }

    /**
     * Update TableMap entity instance by filter
     *
     * @param entity Entity instance to save
     * @param filter Filter for entities to update
     * @throws ServiceException
     */
    public static void updateByFilter(TableMapManager ctx, TableMap entity, TableMapFilter filter, SQLiteDatabase db) throws ServiceException {
        // Locks on ctx; any DataAccessException from updateTableMap is not caught here.
        synchronized (ctx) {
            TableMapStore impl = new TableMapStore(db);
            new EntityMapper(impl, 4).updateTableMap(filter, entity, null);
        }
    }
}
