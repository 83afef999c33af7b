/*
 * Saves LocalizedString entities to SQLite on a synchronized singleton and rethrows data-access
 * failures as ServiceException.
 */
package com.torvifen.fenlevia.manager;

import android.database.sqlite.SQLiteDatabase;

import com.torvifen.fenlevia.bl.locale.entity.LocalizedString;
import dao.mapping.DaoConverter;
import dataaccess.DataAccessException;
import locale2.LocalizedStringStore;
import localstore.LocalizedStringWriter;
import service.ServiceException;

public final class LocalizedStringStorage {
    public static final LocalizedStringStorage INSTANCE = new LocalizedStringStorage();

    /**
     * @param localizedString the entity to insert
     * @param db   SQLite db
     * @throws ServiceException exception
     */
    public final synchronized void saveLocalizedString(LocalizedString localizedString, SQLiteDatabase db) throws ServiceException {
        // The writer is used through the LocalizedStringStore type, and its save receives the DAO
        // form produced by DaoConverter.
        LocalizedStringStore loaderSqlDb = new LocalizedStringWriter(db);
        try {
            loaderSqlDb.save(DaoConverter.toDaoLocalizedString(localizedString));
        } catch (DataAccessException exc) {
            throw new ServiceException(exc);
        }
    }

}
