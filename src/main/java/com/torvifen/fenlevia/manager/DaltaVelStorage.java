/*
 * Stores DaltaVel records in SQLite, each keyed by id and unique per payment type, printer and
 * custom payment. saveDaltaVel first resolves the record's clock, then checks uniqueness, and then
 * updates or inserts depending on whether the id already exists. Queries run as RxJava Singles and
 * are awaited with blockingGet.
 */
package com.torvifen.fenlevia.manager;

import android.database.sqlite.SQLiteDatabase;

import com.torvifen.fenlevia.bl.printer.entity.DaltaVel;
import com.torvifen.fenlevia.bl.printer.entity.impl.DaltaVelFilterImpl;
import com.torvifen.fenlevia.bl.storage.StorageManager;
import com.torvifen.fenlevia.bl.util.entity.StorageResponse;
import com.torvifen.fenlevia.bl.util.entity.enumeration.StorageResponseCode;
import com.torvifen.fenlevia.bl.util.entity.impl.StorageResponseImpl;
import com.torvifen.fenlevia.dal.printer.entity.DAODaltaVel;
import dao.mapping.DaoConverter;
import io.reactivex.Single;
import dataaccess.DataAccessException;
import kotlin.jvm.internal.Intrinsics;
import imageloader.ResultMapper;
import app.database.printer.DaltaVelWriter;
import query.QueryResult;
import query.FieldSelection;
import service.ServiceException;

/**
 * Storage for [DaltaVel] entities.
 */

public final class DaltaVelStorage {
    public static final DaltaVelStorage INSTANCE = new DaltaVelStorage();

    /**
     * The record is valid when no stored record shares its payment type, printer and custom
     * payment, or when the only one that does has the same id. More than one match is always
     * invalid.
     */
    public final StorageResponse validateDaltaVel(SQLiteDatabase db, DaltaVel daltaVel) {
        DaltaVelFilterImpl filter = new DaltaVelFilterImpl();
        filter.paymentType = daltaVel.getPaymentType().toString();
        filter.idPrinter = daltaVel.getIdPrinter();
        filter.idCustomPayment = daltaVel.getIdCustomPayment();
        // blockingGet waits on the calling thread; query errors are turned into a result by
        // onErrorReturn instead of being thrown.
        QueryResult result = (QueryResult) queryPaymentPrinterMaps(this, db, filter).blockingGet();
        Number totalCount = result.getTotalCount();
        if (totalCount.intValue() > 1) {
            return new StorageResponseImpl().setResult(false).setStorageResponseCode(StorageResponseCode.UQ_PAYMENT_PRINTER_MAP);
        }
        Integer count = result.getTotalCount();
        // A count that is null or 0 is valid, and so is a single match that is this same record
        // being re-saved.
        if (count == null || count != 1
                || Intrinsics.areEqual(((DaltaVel) result.getRecords().iterator().next()).getId(), daltaVel.getId())) {
            return new StorageResponseImpl().setResult(true);
        }
        return new StorageResponseImpl().setResult(false).setStorageResponseCode(StorageResponseCode.UQ_PAYMENT_PRINTER_MAP);
    }

    /**
     * The clock is resolved for the "payment_printer_map" table before validation, so it is set on
     * the entity even when the constraint check then fails.
     */
    public final synchronized void saveDaltaVel(boolean isSync, DaltaVel daltaVel, SQLiteDatabase db) throws ServiceException {
        daltaVel.setClock(StorageManager.getInstance()
                .resolveClock(isSync, daltaVel, db, "payment_printer_map"));
        StorageResponse validateEntityResult = this.validateDaltaVel(db, daltaVel);
        if (!validateEntityResult.getResult()) {
            throw new ServiceException("CONSTRAINT NOT SATISFIED");
        } else {
            DaltaVelFilterImpl filter = new DaltaVelFilterImpl();
            filter.id = daltaVel.getId();
            QueryResult result = (QueryResult) queryPaymentPrinterMaps(this, db, filter).blockingGet();
            Integer totalCount = result.getTotalCount();
            // One existing record with this id is updated and none leads to an insert; any other
            // count writes nothing.
            if (totalCount != null && totalCount == 1) {
                this.updateDaltaVel(daltaVel, filter, db, null);
            } else {
                totalCount = result.getTotalCount();
                if (totalCount != null && totalCount == 0) {
                    this.insertDaltaVel(db, daltaVel);
                }
            }

        }
    }

    /**
     * DataAccessException from conversion or insert is rethrown as ServiceException.
     */
    public final synchronized void insertDaltaVel(SQLiteDatabase db, DaltaVel daltaVel) throws ServiceException {
        DaltaVelWriter writer = new DaltaVelWriter(db);
        try {
            DAODaltaVel daoDaltaVel = DaoConverter.toDaoDaltaVel(daltaVel);
            writer.insert(daoDaltaVel);
        } catch (DataAccessException exc) {
            throw new ServiceException(exc);
        }
    }

    /**
     * A null selection is passed straight to selectFields.
     */
    public final synchronized void updateDaltaVel(DaltaVel entity, DaltaVelFilterImpl filter, SQLiteDatabase db,
                                                            FieldSelection selection) throws ServiceException {
        DaltaVelWriter writer = new DaltaVelWriter(db);
        DaoConverter convertor = new DaoConverter(writer, 20);

        try {
            DAODaltaVel daoDaltaVel = DaoConverter.toDaoDaltaVel(entity);
            writer.save(DaoConverter.toDaltaVelFilterData(filter), daoDaltaVel, convertor.selectFields(selection));
        } catch (DataAccessException exc) {
            throw new ServiceException(exc);
        }
    }

    /**
     * Each call builds a new Single, so the query runs on every subscription.
     */
    public static Single queryPaymentPrinterMaps(DaltaVelStorage storage, SQLiteDatabase db, DaltaVelFilterImpl filter) {
        return Single.create(new QueryTask(db, null, null, null, filter, 4)).onErrorReturn(new ResultMapper(21));
    }
}
