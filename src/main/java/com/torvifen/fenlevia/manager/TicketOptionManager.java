/*
 * Saves ticket options to SQLite under the singleton's monitor. Each entity is converted to its
 * DAO form and handed to a fresh TicketOptionStore, used as a TicketOptionHandler.
 */
package com.torvifen.fenlevia.manager;

import android.database.sqlite.SQLiteDatabase;

import com.torvifen.fenlevia.bl.payment.entity.TicketOption;
import dataaccess.DataAccessException;
import dao.mapping.DaoConverter;
import app.payment.handler.TicketOptionHandler;
import app.db.payment.TicketOptionStore;
import service.ServiceException;

public final class TicketOptionManager {

    public static final TicketOptionManager INSTANCE = new TicketOptionManager();

    /**
     * Save entity instance
     *
     * @param entity Entity instance to save
     * @throws ServiceException
     */
    public final synchronized void save(TicketOption entity, SQLiteDatabase db) throws ServiceException {
        TicketOptionStore impl = new TicketOptionStore(db);
        TicketOptionHandler dao = impl;
        try {
            // A new store is built around the given db on each call, so nothing is cached between
            // saves; a DataAccessException becomes ServiceException.
            dao.handleTicketOption(DaoConverter.toDaoTicketOption(entity));
        } catch (DataAccessException ex) {
            throw new ServiceException(ex);
        }
    }
}
