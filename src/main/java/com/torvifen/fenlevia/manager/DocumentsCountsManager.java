/*
 * Keeps a counts row for each month and its sale-documents delta. incrementSaleDocumentsDelta
 * looks up the row for the current year and month and, if none exists, stores a zeroed one. It
 * then adds one to the delta and writes back that field. resetSaleDocumentsDelta writes zero to
 * the same field for the current month and reports failures as SyncException. All writes go
 * through a DocumentsCountsWriter, with updateCounts matching rows by year and month.
 */
package com.torvifen.fenlevia.manager;

import android.database.sqlite.SQLiteDatabase;

import com.torvifen.fenlevia.bl.documents.entity.DocumentsCounts;
import com.torvifen.fenlevia.bl.documents.entity.impl.DocumentsCountsFilterImpl;
import com.torvifen.fenlevia.bl.documents.entity.impl.DocumentsCountsImpl;
import com.torvifen.fenlevia.dal.documents.entity.DAODocumentsCounts;
import com.torvifen.fenlevia.sync.bl.ClockManager;

import java.util.Calendar;
import java.util.Date;

import app.documents2.DocumentsCountsQuery;
import app.documents2.DocumentsCountsWriter;
import query.PageBounds;
import dao.mapping.DaoConverter;
import app.documents.DocumentsCountsStore;
import dataaccess.DataAccessException;
import query.FieldSelection;
import kotlin.jvm.internal.Intrinsics;
import app.helpers.LicenseUtils;
import query.QueryResult;
import service.ServiceException;
import app.sync2.SyncException;

public final class DocumentsCountsManager {

    public static final DocumentsCountsManager INSTANCE = new DocumentsCountsManager ();

    public final void incrementSaleDocumentsDelta(SQLiteDatabase database) throws ServiceException {

        DocumentsCountsQuery documentsCountsQuery = new DocumentsCountsQuery (database);

        DocumentsCounts counts;
        androidx.navigation.DaoLoader helper = new androidx.navigation.DaoLoader(documentsCountsQuery);
        Calendar instance = Calendar.getInstance();
        // Calendar field 1 is YEAR and field 2 is MONTH. MONTH counts from 0, so March is looked
        // up and stored as 2.
        Integer year = Integer.valueOf(instance.get(1));
        Integer month = Integer.valueOf(instance.get(2));
        QueryResult result = helper.findDocumentsCounts(new DocumentsCountsFilterImpl(year, month));
        // When several records match, only the first one returned is incremented.
        boolean empty = result.getRecords().isEmpty();
        Object first;
        if (!empty) {
            first = result.getRecords().iterator().next();
            Intrinsics.checkNotNullExpressionValue(first,"next(...)");
            counts = (DocumentsCounts)first;
        } else {
            // The new row has zeroed counters, the client clock from ClockManager, the current
            // time, a true flag and a fresh random UUID.
            counts = new DocumentsCountsImpl(year, Integer.valueOf(instance.get(2)),
                                Integer.valueOf(0), Integer.valueOf(0),
                                Integer.valueOf(0), Integer.valueOf(0),
                                Integer.valueOf(0), Integer.valueOf(0),
                                Integer.valueOf(0), Integer.valueOf(0),
                                Integer.valueOf(0), Integer.valueOf(0),
                                Integer.valueOf(0), Integer.valueOf(0),
                                Integer.valueOf(0), ClockManager.getInstance().getClockInfo().getClientClock(),
                                new Date(), true, null,
                                    LicenseUtils.randomUuid());

            // Storing the row before incrementing gives updateCounts below a row for this year and
            // month to change.
            saveCounts(counts,database);
        }

        Integer saleDocumentsDelta = counts.getSaleDocumentsDelta();
        // A null delta counts as 0, so a fresh row goes from 0 to 1 and a stored delta of 4
        // becomes 5.
        counts.setSaleDocumentsDelta(((saleDocumentsDelta != null) ? saleDocumentsDelta : 0) + 1);

        // The match uses the year and month of the row itself rather than reading the calendar
        // again.
        DocumentsCountsFilterImpl filter = new DocumentsCountsFilterImpl(counts.getYear(), counts.getMonth());
        FieldSelection selection = new FieldSelection();
        // The selection names saleDocumentsDelta as the one field to write.
        selection.put("saleDocumentsDelta", true);
        updateCounts(counts,filter,database,selection);
    }


    /**
     * Converts the counts to their DAO form and inserts them through the writer;
     * DataAccessException becomes ServiceException.
     */
    public synchronized void saveCounts(DocumentsCounts counts,SQLiteDatabase database) throws ServiceException {

        DocumentsCountsStore documentsCountsStore = new DocumentsCountsWriter (database);

        try {
            // The store names its insert delete (DocumentsCountsWriter.delete inserts the row).
            documentsCountsStore.delete(DaoConverter.toDaoDocumentsCounts(counts));
        } catch (DataAccessException e) {
            throw new ServiceException(e);
        }
    }


    public final void resetSaleDocumentsDelta(SQLiteDatabase database) throws SyncException {
        try {
            FieldSelection selection = new FieldSelection();
            selection.put("saleDocumentsDelta", true);
            // The object carries only the zero delta; the row to change is chosen by the year and
            // month filter, not by this object.
            DocumentsCountsImpl details = new DocumentsCountsImpl();
            details.setSaleDocumentsDelta(0);
            Calendar instance = Calendar.getInstance();
            Integer year = instance.get(1);
            Integer month = instance.get(2);
            updateCounts(details,(new DocumentsCountsFilterImpl(year, month)),database,selection);
        }catch (ServiceException ex){
            ex.getMessage() ;
            // The ServiceException's error code is carried over into the SyncException.
            throw  new SyncException(ex.errorCode, 0) ;
        }
    }

    /**
     * Converts the counts to DAO form and saves them to the row matching the filter's year and
     * month, writing only the fields in selection.
     */
    public synchronized void updateCounts(DocumentsCounts counts, DocumentsCountsFilterImpl dto,SQLiteDatabase database, FieldSelection selection) throws ServiceException {

        DocumentsCountsStore store = new DocumentsCountsWriter(database);
        DaoConverter daoConverter = new DaoConverter(store, 3) ;

        try {
            DAODocumentsCounts daoCounts = DaoConverter.toDaoDocumentsCounts(counts);
            // start holds the year, end the month
            PageBounds filter = new PageBounds() ;
            filter.start = dto.getYear() ;
            filter.end = dto.getMonth() ;

            store.save(filter,daoCounts,daoConverter.selectFields(selection));
        } catch (DataAccessException e) {
            throw new ServiceException(e);
        }
    }
}
