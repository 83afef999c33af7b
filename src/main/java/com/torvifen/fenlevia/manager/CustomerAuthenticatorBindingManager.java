/*
 * Persists customer authenticator bindings to SQLite through a shared singleton. save fills in
 * defaults on the entity before converting it to its DAO form and writing it. updateByFilter
 * rewrites the rows a filter matches. Both hold the monitor of the manager instance, so calls made
 * through INSTANCE never overlap, and both report storage failures as ServiceException.
 */
package com.torvifen.fenlevia.manager;

import android.database.sqlite.SQLiteDatabase;

import com.torvifen.fenlevia.bl.talrotix.entity.CustomerAuthenticatorBinding;
import com.torvifen.fenlevia.bl.talrotix.entity.impl.CustomerAuthenticatorBindingFilterImpl;
import com.torvifen.fenlevia.dal.talrotix.entity.DAOCustomerAuthenticatorBinding;
import dataaccess.DataAccessException;
import app.helpers.LicenseUtils;
import dao.mapping.DaoConverter;
import app.talrotix.binding.CustomerAuthenticatorBindingWriter;
import app.salespoint.sqlite.SqliteCustomerAuthenticatorBindingWriter;
import service.ServiceException;

import java.util.Date;

public final class CustomerAuthenticatorBindingManager {

    public static final CustomerAuthenticatorBindingManager INSTANCE = new CustomerAuthenticatorBindingManager();

    /**
     * Save entity instance
     *
     * @param entity Entity instance to save
     * @throws ServiceException
     */
    public final synchronized void save(CustomerAuthenticatorBinding entity, SQLiteDatabase db) throws ServiceException {
        // The entity is changed in place, so after the call the caller sees the new timestamp, the
        // id and the live flag on its own object.
        entity.setLastUpdate(new Date());
        String uuid = entity.getId();
        // A null id gets a fresh random UUID; a non-null id is kept, so saving twice with the same
        // id reuses it.
        if (uuid == null) {
            uuid = LicenseUtils.randomUuid();
        }
        entity.setId(uuid);
        Boolean live = entity.getLive();
        // A missing live flag defaults to true; an explicit false is kept as given.
        if (live == null) {
            live = true;
        }
        entity.setLive(live);
        CustomerAuthenticatorBindingWriter writer = new SqliteCustomerAuthenticatorBindingWriter(db);
        try {
            writer.save(DaoConverter.toDaoCustomerAuthenticatorBinding(entity));
        } catch (DataAccessException ex) {
            throw new ServiceException(ex);
        }
    }

    /**
     * Update CustomerAuthenticatorBinding entity instance by filter
     *
     * @param entity Entity instance to save
     * @param filter Filter for entities to update
     * @throws ServiceException
     */
    public static void updateByFilter(CustomerAuthenticatorBindingManager ctx, CustomerAuthenticatorBinding entity, CustomerAuthenticatorBindingFilterImpl filter, SQLiteDatabase db) throws ServiceException {
        // Locks the passed instance, the same monitor that the synchronized save uses when called
        // on it. Unlike save, this fills in no timestamp, id or live default before writing.
        synchronized (ctx) {
            SqliteCustomerAuthenticatorBindingWriter dao = new SqliteCustomerAuthenticatorBindingWriter(db);
            DaoConverter converter = new DaoConverter(dao, 13);
            try {
                DAOCustomerAuthenticatorBinding daoEntity = DaoConverter.toDaoCustomerAuthenticatorBinding(entity);
                dao.update(DaoConverter.toCustomerAuthenticatorBindingFilterData(filter), daoEntity, converter.selectFields(null));
            } catch (DataAccessException ex) {
                throw new ServiceException(ex);
            }
        }
    }
}
