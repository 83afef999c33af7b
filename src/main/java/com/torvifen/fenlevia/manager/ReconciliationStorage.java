/*
 * Stores reconciliations and their taxes in SQLite and reads them back together with their related
 * data. saveReconciliation updates or inserts a reconciliation by id, then saves its taxes,
 * keeping only one tax per tax id. queryReconciliations builds, on each call, the loaders for
 * taxes, departments, payments, users and sales accounts, links them into the reconciliation
 * loader, and then runs the paged search.
 */
package com.torvifen.fenlevia.manager;

import android.database.sqlite.SQLiteDatabase;

import com.torvifen.fenlevia.bl.reconciliation.entity.Reconciliation;
import com.torvifen.fenlevia.bl.reconciliation.entity.ReconciliationTax;
import com.torvifen.fenlevia.bl.reconciliation.entity.impl.ReconciliationFilterImpl;
import com.torvifen.fenlevia.bl.util.entity.StorageResponse;
import com.torvifen.fenlevia.bl.util.entity.impl.StorageResponseImpl;
import com.torvifen.fenlevia.dal.reconciliation.entity.DAOReconciliation;
import app.dao2.DepartmentSqliteDao;
import app.dao2.TaxSqliteRetriever;
import app.catalog.DepartmentConverter;
import app.catalog.TaxLoader;
import dataaccess.DataAccessException;
import paging.PagedResult;
import app.db.payment.CustomPaymentReader;
import payment.mapping.DefaultCustomPaymentLoader;
import welsarex.WelsaRex;
import dal.reconciliation.sqlite.ReconciliationTaxDepartmentSqliteDao2;
import dal.reconciliation.sqlite.SalesAccountReader;
import dal.reconciliation.sqlite.SqliteWelsaRex;
import dal.reconciliation.sqlite.SqliteReconciliationRepository;
import dal.reconciliation.sqlite.SqliteReconciliationTaxDao2;
import dal.reconciliation.sqlite.SqliteReconciliationTaxPaymentReader;
import app.filters.ReconciliationDeleteQuery;
import app.reconciliation2.ReconciliationLoader;
import app.reconciliation2.ReconciliationMapper;
import app.reconciliation2.ReconciliationTaxDepartmentLoader;
import app.reconciliation2.ReconciliationTaxPaymentLoader;
import app.reconciliation2.ReconciliationTaxRetriever;
import app.reconciliation2.SalesAccountRetriever;
import query.FieldSelection;
import query.SortOrder;
import service.ServiceException;
import app.dao.provider.UserDbReader;
import app.user.impl.UserRepositoryImpl;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class ReconciliationStorage {
    public static final ReconciliationStorage INSTANCE = new ReconciliationStorage();

    /**
     * @param reconciliation the entity to insert or update
     * @param db             SQLite db
     * @throws ServiceException exception
     */
    public final synchronized StorageResponse saveReconciliation(Reconciliation reconciliation, SQLiteDatabase db) throws ServiceException {
        // Only the id is set on the filter, so the lookup and any update match this single
        // reconciliation.
        ReconciliationFilterImpl filter = new ReconciliationFilterImpl();
        filter.ids = new String[]{reconciliation.getId()};
        SqliteReconciliationRepository repository = new SqliteReconciliationRepository(db);
        Integer totalCount = new ReconciliationLoader(repository).findReconciliations(filter, null, null, null, null).getTotalCount();
        // Exactly one match leads to an update; a count of 0, null or more than one leads to an
        // insert.
        if (totalCount != null && totalCount == 1) {
            updateReconciliation(reconciliation, filter, db);
        } else {
            insertReconciliation(reconciliation, db);
        }
        // Taxes are saved after the reconciliation row, so a failure while saving a tax throws
        // after the reconciliation has already been written.
        List<ReconciliationTax> reconciliationTaxes = reconciliation.getReconciliationTaxes();
        if (reconciliationTaxes != null) {
            //Remove double Tax
            HashSet<Object> set = new HashSet<>();
            ArrayList<ReconciliationTax> list = new ArrayList<>();
            for (ReconciliationTax tax : reconciliationTaxes) {
                if (set.add(tax.getIdTax())) {
                    list.add(tax);
                }
            }

            for (ReconciliationTax tax : list) {
                ReconciliationTaxManager.INSTANCE.save(tax, db);
            }
        }

        // The result is always true here, because failures are reported by throwing
        // ServiceException.
        StorageResponse response = new StorageResponseImpl();
        response.setResult(true);
        return response;
    }

    /**
     * @param reconciliation the entity to insert
     * @param db             SQLite db
     * @throws ServiceException exception
     */
    public final synchronized void insertReconciliation(Reconciliation reconciliation, SQLiteDatabase db) throws ServiceException {
        WelsaRex connect = new SqliteWelsaRex(db);
        ReconciliationMapper dataAdapter = new ReconciliationMapper(connect);
        try {
            DAOReconciliation dAo = dataAdapter.toDaoReconciliation(reconciliation);
            connect.insert(dAo);
        } catch (DataAccessException exc) {
            throw new ServiceException(exc);
        }
    }

    public final synchronized void updateReconciliation(Reconciliation reconciliation, ReconciliationFilterImpl filter, SQLiteDatabase db) throws ServiceException {
        WelsaRex connect = new SqliteWelsaRex(db);
        ReconciliationMapper dataAdapter = new ReconciliationMapper(connect);
        // Every field is written except idDevice, so an update keeps the stored idDevice
        // unchanged.
        FieldSelection fieldSelection = new FieldSelection();
        fieldSelection.put("*", true);
        fieldSelection.put("idDevice", false);

        try {
            DAOReconciliation dao = dataAdapter.toDaoReconciliation(reconciliation);
            // Copies the domain filter into the DAO filter. zeroClock becomes clockAfterOther and
            // live stays live; when called from saveReconciliation only ids is set.
            ReconciliationDeleteQuery filterDao = new ReconciliationDeleteQuery();
            filterDao.ids = filter.ids;
            filterDao.idWorkshifts = filter.idWorkShifts;
            filterDao.dateFrom = filter.datetimeFrom;
            filterDao.dateTo = filter.datetimeTo;
            filterDao.clockAfter = filter.clockFrom;
            filterDao.clockAfterOther = filter.zeroClock;
            filterDao.clockUpTo = filter.clockTo;
            filterDao.live = filter.live;
            connect.save(filterDao, dao, fieldSelection);
        } catch (DataAccessException exc) {
            throw new ServiceException(exc);
        }
    }

    /**
     * @param sort   optional list of fields to sort reconciliations.
     * @param filter optional filter.
     * @return a list of reconciliations.
     */
    public static PagedResult queryReconciliations(SQLiteDatabase db, Integer pageSize, Integer pageNumber, SortOrder sort, FieldSelection selection, ReconciliationFilterImpl
            filter) throws ServiceException {
        // The whole service graph is rebuilt from the given database on every query, so no loader
        // is shared between calls.
        UserDbReader userDb = new UserDbReader(db);
        SqliteReconciliationTaxDao2 taxDao = new SqliteReconciliationTaxDao2(db);
        ReconciliationTaxDepartmentSqliteDao2 taxDepartmentDao = new ReconciliationTaxDepartmentSqliteDao2(db);
        SqliteReconciliationRepository repository = new SqliteReconciliationRepository(db);
        TaxSqliteRetriever taxService = new TaxSqliteRetriever(db);
        DepartmentSqliteDao departmentDao = new DepartmentSqliteDao(db);
        SalesAccountReader salesAccountDao = new SalesAccountReader(db);
        SqliteReconciliationTaxPaymentReader taxPaymentDao = new SqliteReconciliationTaxPaymentReader(db);
        CustomPaymentReader customPaymentDao = new CustomPaymentReader(db);
        UserRepositoryImpl userService = new UserRepositoryImpl(userDb);
        ReconciliationTaxRetriever reconciliationTaxService = new ReconciliationTaxRetriever(taxDao);
        ReconciliationTaxDepartmentLoader reconciliationTaxDepartmentService = new ReconciliationTaxDepartmentLoader(taxDepartmentDao);
        ReconciliationLoader reconciliationService = new ReconciliationLoader(repository);
        TaxLoader taxLookup = new TaxLoader(taxService, null);
        DepartmentConverter departmentService = new DepartmentConverter(departmentDao, null,
                null);
        SalesAccountRetriever salesAccountService = new SalesAccountRetriever(salesAccountDao);
        ReconciliationTaxPaymentLoader reconciliationTaxPaymentService = new ReconciliationTaxPaymentLoader(taxPaymentDao);
        // These dependencies are set as fields and not through constructors, so all of them must
        // be assigned before findReconciliations runs.
        reconciliationTaxPaymentService.customPaymentService = new DefaultCustomPaymentLoader(customPaymentDao);
        reconciliationTaxDepartmentService.departmentService = departmentService;
        reconciliationTaxService.taxLookup = taxLookup;
        reconciliationTaxService.departmentService = reconciliationTaxDepartmentService;
        reconciliationTaxService.paymentService = reconciliationTaxPaymentService;
        reconciliationService.reconciliationTaxService = reconciliationTaxService;
        reconciliationService.userService = userService;
        reconciliationService.salesAccountService = salesAccountService;
        // Filter, selection, sort and paging values are all passed through unchanged, and any of
        // them may be null.
        return reconciliationService.findReconciliations(filter, selection, sort, pageSize, pageNumber);
    }

}
