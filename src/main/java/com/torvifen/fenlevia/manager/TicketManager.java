/*
 * Saves payment tickets to SQLite under the singleton's monitor. Each entity is converted to its
 * DAO form and handed to a fresh SqliteTicketWriter, used as a TicketHandler.
 */
package com.torvifen.fenlevia.manager;

import android.database.sqlite.SQLiteDatabase;

import com.torvifen.fenlevia.bl.payment.entity.Ticket;
import dataaccess.DataAccessException;
import dao.mapping.DaoConverter;
import app.payment.handler.TicketHandler;
import app.db.payment.SqliteTicketWriter;
import service.ServiceException;

public final class TicketManager {

    public static final TicketManager INSTANCE = new TicketManager();

    /**
     * Save entity instance
     *
     * @param entity Entity instance to save
     * @throws ServiceException
     */
    public final synchronized void save(Ticket entity, SQLiteDatabase db) throws ServiceException {
        SqliteTicketWriter impl = new SqliteTicketWriter(db);
        TicketHandler dao = impl;
        try {
            // Only DataAccessException is rewrapped as ServiceException; other exceptions pass
            // through unchanged.
            dao.handleTicket(DaoConverter.toDaoTicket(entity));
        } catch (DataAccessException ex) {
            throw new ServiceException(ex);
        }
    }
}
