/*
 * Saves and updates sales-point circuit bindings in SQLite through one shared INSTANCE created in
 * the static initializer. save fills in missing metadata before writing. updateByFilter writes a
 * converted binding to the rows a filter matches. Both lock the manager object, so calls on the
 * same manager run one at a time.
 */
package com.torvifen.fenlevia.manager;

import android.database.sqlite.SQLiteDatabase;

import com.torvifen.fenlevia.bl.talrotix.entity.SalesPointCircuitBinding;
import com.torvifen.fenlevia.bl.talrotix.entity.impl.SalesPointCircuitBindingFilterImpl;
import com.torvifen.fenlevia.dal.talrotix.entity.DAOSalesPointCircuitBinding;
import com.torvifen.fenlevia.sync.bl.ClockManager;

import java.util.Date;

import app.salespoint.sqlite.SalesPointCircuitBindingWriter;
import dataaccess.DataAccessException;
import app.helpers.LicenseUtils;
import dao.mapping.DaoConverter;
import service.ServiceException;

public final class SalesPointCircuitBindingManager {

    public static final SalesPointCircuitBindingManager INSTANCE;
    
    /**
     * Mutates the caller's object before writing: the clock comes from ClockManager and lastUpdate
     * is set to now. A null id gets a random UUID and a null live flag becomes true. These values
     * stay on the object even if the write fails; a DataAccessException is rethrown wrapped in
     * ServiceException.
     */
    public synchronized void save(SalesPointCircuitBinding salesPointCircuitBinding, SQLiteDatabase db) throws ServiceException {
        
        salesPointCircuitBinding.setClock(ClockManager.getInstance().getClock());
        
        salesPointCircuitBinding.setLastUpdate(new Date());
        
        String id = salesPointCircuitBinding.getId();
        if (id == null) {
            id = LicenseUtils.randomUuid();
        }
        
        salesPointCircuitBinding.setId(id);
        
        Boolean live = salesPointCircuitBinding.getLive();
        if (live == null) {
            live = true;
        }
        
        salesPointCircuitBinding.setLive(live);
        
        final SalesPointCircuitBindingWriter sqliteWriter = new SalesPointCircuitBindingWriter(db);
        try {
            sqliteWriter.save(DaoConverter.toDaoSalesPointCircuitBinding(salesPointCircuitBinding));
        } catch (DataAccessException ex) {
            throw new ServiceException(ex);
        }
    }
    
    /**
     * Locks the given manager, the same monitor save uses on that instance. Unlike save, it fills
     * in no id, clock, date or live flag; the object is converted as given.
     */
    public static void updateByFilter(SalesPointCircuitBindingManager manager, SalesPointCircuitBinding salesPointCircuitBinding, SalesPointCircuitBindingFilterImpl filter, SQLiteDatabase db) throws ServiceException {
        synchronized (manager) {
            final SalesPointCircuitBindingWriter sqliteWriter = new SalesPointCircuitBindingWriter(db);

            final DaoConverter converter = new DaoConverter(sqliteWriter, 14);

            try {
                final DAOSalesPointCircuitBinding dsbinding = DaoConverter.toDaoSalesPointCircuitBinding(salesPointCircuitBinding);
                sqliteWriter.update(DaoConverter.toSalesPointCircuitBindingFilterData(filter), dsbinding, converter.selectFields(null));
            } catch (DataAccessException ex) {
                throw new ServiceException(ex);
            }
        }
    }
    
    static {
        INSTANCE = new SalesPointCircuitBindingManager();
    }
}
