package com.torvifen.fenlevia.sync.repository;

import android.database.sqlite.SQLiteDatabase;

import barcodedb.BarcodeDao;
import barcodedb.BarcodeScannerDao;
import barcodequery.BarcodeScannerQuery;
import billdb.BillDao;
import billdb.BillOrderDao;
import billdb.BillPromoDao;
import billdb.BillRowDao;
import billdb.BillRowPromoDao;
import billdb.DocumentConnectionDao;
import billdb.FiscalDocumentAssociationDao;
import billdb.PaymentStatusDao;
import app.db.sqlite.PurchaseDocumentDao;
import billdb.PurchaseDocumentDdtDao;
import billdb.PurchaseDocumentItemDao;
import billdb.PurchaseDocumentListDao;
import billdb.PurchaseDocumentRowDao;
import billrepo.BillRepository;
import billrepo.BillRowRepository;
import billrepo.DocumentLineRepository;
import billrepo.PromoRepository;
import billrepo.PurchaseDocumentRepository;
import com.torvifen.fenlevia.app.db.settings.entity.impl.SettingFilterImpl;
import com.torvifen.fenlevia.bl.barcodescanner.entity.impl.BarcodeFilterImpl;
import com.torvifen.fenlevia.bl.barcodescanner.entity.impl.BarcodeScannerFilterImpl;
import com.torvifen.fenlevia.bl.bill.entity.Bill;
import com.torvifen.fenlevia.bl.bill.entity.BillFilter;
import com.torvifen.fenlevia.bl.bill.entity.impl.BillFilterImpl;
import com.torvifen.fenlevia.bl.bill.entity.impl.PurchaseDocumentFilterImpl;
import com.torvifen.fenlevia.bl.customer.entity.Customer;
import com.torvifen.fenlevia.bl.customer.entity.CustomerFilter;
import com.torvifen.fenlevia.bl.customer.entity.impl.CustomerFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.StockMovement;
import com.torvifen.fenlevia.bl.items.entity.impl.CategoryFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.DepartmentFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.ItemFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.OptionBindingFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.OptionFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.OptionValueBindingFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.OptionValueFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.FenteMexItemOptionValueFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.PriceFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.SalesModeFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.SkuFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.SkuOptionValueFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.StockConfigFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.StockMovementFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.StockStatusFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.TaxFilterImpl;
import com.torvifen.fenlevia.bl.managment.entity.impl.UserFilterImpl;
import com.torvifen.fenlevia.bl.menu.entity.impl.CourseChoiceFilterImpl;
import com.torvifen.fenlevia.bl.menu.entity.impl.CourseFilterImpl;
import com.torvifen.fenlevia.bl.menu.entity.impl.FenteMexItemCourseSkuFilterImpl;
import com.torvifen.fenlevia.bl.menu.entity.impl.FenteMexItemCourseSkuOptionValueFilterImpl;
import com.torvifen.fenlevia.bl.organization.entity.Organization;
import com.torvifen.fenlevia.bl.organization.entity.impl.OrganizationFilterImpl;
import com.torvifen.fenlevia.bl.fentemex.entity.impl.FenteMexFilterImpl;
import com.torvifen.fenlevia.bl.fentemex.entity.impl.FenteMexItemFilterImpl;
import com.torvifen.fenlevia.bl.position.entity.impl.PositionFilterImpl;
import com.torvifen.fenlevia.bl.printer.entity.impl.DepartmentPrinterMapFilterImpl;
import com.torvifen.fenlevia.bl.printer.entity.impl.DaltaVelFilterImpl;
import com.torvifen.fenlevia.bl.printer.entity.impl.PrinterFilterImpl;
import com.torvifen.fenlevia.bl.risto.entity.OrderSummary;
import com.torvifen.fenlevia.bl.risto.entity.OrderSummaryFilter;
import com.torvifen.fenlevia.bl.risto.entity.SharedBillReasonFilter;
import com.torvifen.fenlevia.bl.risto.entity.impl.CoverChargeFilterImpl;
import com.torvifen.fenlevia.bl.risto.entity.impl.OrderSummaryFilterImpl;
import com.torvifen.fenlevia.bl.risto.entity.impl.RoomFilterImpl;
import com.torvifen.fenlevia.bl.risto.entity.impl.SharedBillReasonFilterImpl;
import com.torvifen.fenlevia.bl.risto.entity.impl.TableFilterImpl;
import com.torvifen.fenlevia.bl.risto.entity.impl.TableStatusFilterImpl;
import com.torvifen.fenlevia.bl.scale.entity.impl.ScaleFilterImpl;
import com.torvifen.fenlevia.bl.scale.entity.impl.SkuScaleMapFilterImpl;
import com.torvifen.fenlevia.bl.sync.entity.enumeration.SyncEntityList;

import creditnotedb.CreditNoteDao;
import customerdb.CustomerDao;
import customerrepo.CustomerRepository;
import fiscaldb.FiscalDocumentDao;
import fiscaldb.FiscalReceiptDao;
import invoicedb.InvoiceDao;

import itemdb.CategoryDao;
import itemdb.DepartmentDao;
import itemdb.ItemDao;
import itemdb.ItemOptionValueDao;
import itemdb.OptionBindingDao;
import itemdb.OptionDao;
import itemdb.OptionValueBindingDao;
import itemdb.OptionValueDao;
import itemdb.ParkedBillItemOptionValueDao;
import itemdb.PriceDao;
import itemdb.SalesModeDao;
import itemdb.SkuDao;
import itemdb.SkuOptionValueDao;
import itemdb.StockConfigDao;
import itemdb.StockMovementDao;
import itemdb.StockStatusDao;
import itemdb.TaxDao;
import itemrepo.CategoryRepository;
import itemrepo.DepartmentRepository;
import itemrepo.ItemRepository;
import itemrepo.OptionBindingRepository;
import itemrepo.OptionRepository;
import itemrepo.OptionValueBindingRepository;
import itemrepo.OptionValueRepository;
import itemrepo.PriceRepository;
import itemrepo.SalesModeRepository;
import itemrepo.SkuOptionValueRepository;
import itemrepo.SkuRepository;
import itemrepo.StockConfigRepository;
import app.catalog.StockStatusRepository;
import itemrepo.TaxRepository;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import linkedrepo.LinkedRepository;
import mappedrepo.MappedRepository;
import menudb.BillRowCourseSkuDao;
import menudb.BillRowCourseSkuOptionDao;
import menudb.CourseChoiceDao;
import menudb.CourseDao;
import app.billitem.store.FenteMexItemCourseSkuDao;
import menudb.ParkedBillItemCourseSkuOptionValueDao;
import menuquery.ParkedBillItemCourseSkuOptionValueQuery;
import menurepo.BillRowCourseSkuRepository;
import menurepo.CourseRepository;
import menurepo.ParkedBillItemCourseSkuRepository;
import organizationdb.OrganizationDao;
import organizationrepo.OrganizationRepository;
import parkedbilldb.FenteMexDao;
import parkedbilldb.FenteMexItemDao;
import parkedbillquery.FenteMexQuery;
import paymentdb.PaymentDao;
import paymentrepo.PaymentRepository;
import positiondb.PositionDao;
import positionquery.PositionQuery;
import printerdb.DepartmentPrinterMapDao;
import printerdb.DaltaVelDao;
import printerdb.PrinterDao;

import query.FieldSelection;
import query.PageParams;

import receiptdb.ReceiptDao;
import reporting.CrashReporter;
import result.PagedResult;
import resultimpl.PagedResultImpl;
import ristodb.CoverChargeDao;
import ristodb.OrderSummaryDao;
import ristodb.RoomDao;
import ristodb.SharedBillReasonDao;
import ristodb.TableDao;
import ristodb.TableStatusDao;
import ristoquery.SharedBillReasonQuery;
import ristorepo.CoverChargeRepository;
import ristorepo.RistoRepository;
import app.order.RoomRepository;
import ristorepo.TableRepository;
import scaledb.ScaleDao;
import app.db.SkuScaleMapDao;
import scalequery.ScaleQuery;
import scalequery.SkuScaleMapQuery;
import serviceerror.ServiceException;
import settingdb.SettingDao;
import sharedrepo.FenteMexItemRepository;
import sharedrepo.SharedRepository;
import storageerror.StorageException;

import tuple.CountedRows;

import userdb.UserDao;
import userrepo.UserRepository;

public final class SyncEntityWriter {
    /**
     * High-water mark of the stock movement clocks seen so far. It is only ever raised here, never
     * lowered, so it carries across calls.
     */
    public long syncClock;
    public final CrashReporter crashReporter;
    /**
     * Reused between calls to group stock movements by idStockStatus. It is cleared at the start
     * of the movement block, so it only holds the latest pass.
     */
    public final HashMap entityMap;
    public final HashMap cacheB;
    public final PageParams filterParams;

    /**
     * Fills records with every entity kind that changed for one sync pass, one entry per
     * SyncEntityList key. Two clocks drive it: salesPointClock is the lower bound for master data
     * (users, items, tables and so on), while clock opens a window of clock to clock + 200 for
     * bills, purchase documents, stock movements and order summaries. Swapping the two in any
     * block changes which rows are sent. idSalesPoint and salesPointClock are unboxed below, so a
     * null for either throws NullPointerException before anything is read. Any StorageException
     * from the hand-built queries comes out as ServiceException, so a failure part way leaves
     * records holding only the blocks already done.
     */
    public final void loadChangedEntities(SQLiteDatabase db, Long idSalesPoint, Long salesPointClock, long clock, HashMap records) throws ServiceException {
        //USERS
        UserFilterImpl userFilter = new UserFilterImpl();
        userFilter.clock = salesPointClock.longValue();
        UserDao userDao = new UserDao(db);
        UserRepository userRepository = new UserRepository(userDao);
        PagedResultImpl users = userRepository.find(null, filterParams, userFilter);
        putRecords(records, SyncEntityList.usersList, users);

        //ORGANIZATIONS
        long organizationClock = salesPointClock;
        // Unboxed once here and then written onto every local organization. This throws if
        // idSalesPoint is null, even when no organization is local.
        long organizationSalesPointId = idSalesPoint;
        OrganizationFilterImpl organizationFilter = new OrganizationFilterImpl();
        organizationFilter.clock = organizationClock;
        OrganizationDao organizationDao = new OrganizationDao(db);
        PagedResult organizations = new OrganizationRepository(organizationDao).find(null, filterParams, organizationFilter);
        for (Organization organization : (Collection<Organization>) organizations.getRecords()) {
            // getLocal() is a Boolean, so the null check stops auto-unboxing from throwing. Rows
            // with a null or false flag keep their own idSalesPoint.
            if (organization.getLocal() != null && organization.getLocal()) {
                // Local rows are stamped with this sales point before they go out, so the receiver
                // can tell which point owns them. This changes the entity objects themselves and
                // not a copy.
                organization.setIdSalesPoint(organizationSalesPointId);
            }
        }
        putRecords(records, SyncEntityList.organizationsList, organizations);

        //CUSTOMERS
        long customerClock = salesPointClock;
        long customerSalesPointId = idSalesPoint;
        CustomerFilter customerFilter = new CustomerFilterImpl();
        customerFilter.setClock(customerClock);
        CustomerDao customerDao = new CustomerDao(db);
        PagedResult customers = new CustomerRepository(customerDao).find(null, filterParams, customerFilter);
        for (Customer customer : (Collection<Customer>) customers.getRecords()) {
            // Same rule as for organizations: only customers flagged local get the sales point id,
            // and a null flag is skipped.
            if (customer.getLocal() != null && customer.getLocal()) {
                customer.setIdSalesPoint(customerSalesPointId);
            }
        }
        putRecords(records, SyncEntityList.customersList, customers);

        //TAXES
        TaxFilterImpl taxFilter = new TaxFilterImpl();
        taxFilter.clock = salesPointClock.longValue();
        TaxDao taxDao = new TaxDao(db);
        PagedResultImpl taxes = new TaxRepository(taxDao, null).find(null, filterParams, taxFilter);
        putRecords(records, SyncEntityList.taxesList, taxes);

        //CATEGORIES
        CategoryFilterImpl categoryFilter = new CategoryFilterImpl();
        categoryFilter.clock = salesPointClock.longValue();
        CategoryDao categoryDao = new CategoryDao(db);
        PagedResultImpl categories = new CategoryRepository(categoryDao).find(null, filterParams, categoryFilter);
        putRecords(records, SyncEntityList.categoriesList, categories);

        //DEPARTMENTS
        DepartmentFilterImpl departmentFilter = new DepartmentFilterImpl();
        departmentFilter.clock = salesPointClock.longValue();
        DepartmentDao departmentDao = new DepartmentDao(db);
        PagedResultImpl departments = new DepartmentRepository(departmentDao).find(null, filterParams, departmentFilter);
        putRecords(records, SyncEntityList.departmentsList, departments);

        //PRINTERS
        PrinterFilterImpl printerFilter = new PrinterFilterImpl();
        printerFilter.clock = salesPointClock;
        PrinterDao printerDao = new PrinterDao(db);
        PagedResultImpl printers = new SharedRepository(printerDao).findPrinters(null, filterParams, printerFilter);
        putRecords(records, SyncEntityList.printersList, printers);

        //DEPARTMENTPRINTERMAPS
        DepartmentPrinterMapFilterImpl departmentPrinterMapFilter = new DepartmentPrinterMapFilterImpl();
        departmentPrinterMapFilter.clock = salesPointClock;
        DepartmentPrinterMapDao departmentPrinterMapDao = new DepartmentPrinterMapDao(db);
        PagedResultImpl departmentPrinterMaps = new MappedRepository(departmentPrinterMapDao).findDepartmentPrinterMaps(filterParams, departmentPrinterMapFilter);
        putRecords(records, SyncEntityList.departmentPrinterMapsList, departmentPrinterMaps);

        //PAYMENTPRINTERMAPS
        DaltaVelFilterImpl daltaVelFilter = new DaltaVelFilterImpl();
        daltaVelFilter.clock = salesPointClock;
        DaltaVelDao daltaVelDao = new DaltaVelDao(db);
        PagedResultImpl paymentPrinterMaps = new MappedRepository(daltaVelDao).findPaymentPrinterMaps(null, null, null, filterParams, daltaVelFilter);
        putRecords(records, SyncEntityList.paymentPrinterMapsList, paymentPrinterMaps);

        //ITEMS
        ItemFilterImpl itemFilter = new ItemFilterImpl();
        itemFilter.clock = salesPointClock.longValue();
        ItemDao itemDao = new ItemDao(db);
        PagedResultImpl items = new ItemRepository(itemDao).find(null, null, filterParams, itemFilter);
        putRecords(records, SyncEntityList.itemsList, items);

        //SKUS
        SkuFilterImpl skuFilter = new SkuFilterImpl();
        skuFilter.clock = salesPointClock.longValue();
        SkuDao skuDao = new SkuDao(db);
        PagedResultImpl skus = new SkuRepository(skuDao).find(null, filterParams, skuFilter);
        putRecords(records, SyncEntityList.skusList, skus);

        //PRICES
        PriceFilterImpl priceFilter = new PriceFilterImpl();
        priceFilter.clock = salesPointClock;
        PriceDao priceDao = new PriceDao(db);
        PagedResultImpl prices = new PriceRepository(priceDao, null, null).find(null, filterParams, priceFilter);
        putRecords(records, SyncEntityList.pricesList, prices);

        //SALESMODES
        SalesModeFilterImpl salesModeFilter = new SalesModeFilterImpl();
        salesModeFilter.clock = salesPointClock;
        SalesModeDao salesModeDao = new SalesModeDao(db);
        PagedResultImpl salesModes = new SalesModeRepository(salesModeDao).find(null, filterParams, salesModeFilter);
        putRecords(records, SyncEntityList.salesModesList, salesModes);

        //BILLS
        BillFilter billFilter = new BillFilterImpl().setClockFrom(clock).setClockTo(clock + 200L);
        BillDao billDao = new BillDao(db);
        BillRepository billRepository = new BillRepository(billDao, null);
        PaymentDao paymentDao = new PaymentDao(db);
        // Every child repository has to be attached before billRepository.find runs at line 337. A
        // child left unset means that part of each bill is not loaded, or is read through a null
        // field.
        billRepository.paymentRepository = new PaymentRepository(paymentDao, 900, 1);
        BillPromoDao billPromoDao = new BillPromoDao(db);
        billRepository.promoRepository = new PromoRepository(billPromoDao, 900, 1);
        ReceiptDao receiptDao = new ReceiptDao(db);
        // Receipts are read through a chain: fiscal receipts are linked under the receipt
        // repository, and it is that chain that is attached to the bill.
        LinkedRepository receiptRepository = new LinkedRepository(receiptDao, null, 900, 4);
        FiscalReceiptDao fiscalReceiptDao = new FiscalReceiptDao(db);
        receiptRepository.linked = new LinkedRepository(fiscalReceiptDao, null, 900, 0);
        billRepository.receiptRepository = receiptRepository;
        FiscalDocumentDao fiscalDocumentDao = new FiscalDocumentDao(db);
        LinkedRepository fiscalDocumentRepository = new LinkedRepository(fiscalDocumentDao, null, 900, 1);
        InvoiceDao invoiceDao = new InvoiceDao(db);
        LinkedRepository invoiceRepository = new LinkedRepository(invoiceDao, null, 900, 2);
        // The invoice repository sits on top of fiscal documents. The invoice repository, not the
        // plain fiscal one, is what becomes billRepository.fiscalDocumentRepository.
        invoiceRepository.linked = fiscalDocumentRepository;
        billRepository.fiscalDocumentRepository = invoiceRepository;
        CreditNoteDao creditNoteDao = new CreditNoteDao(db);
        billRepository.creditNoteRepository = new MappedRepository(creditNoteDao, null, 900, 0);
        DocumentConnectionDao billConnectionDao = new DocumentConnectionDao(db);
        billRepository.connectionRepository = new androidx.navigation.h_2(billConnectionDao, null, 900, 15);
        BillRowDao billRowDao = new BillRowDao(db);
        BillRowRepository billRowRepository = new BillRowRepository(billRowDao, 900);
        ItemOptionValueDao itemOptionValueDao = new ItemOptionValueDao(db);
        billRowRepository.optionValueRepository = new MappedRepository(itemOptionValueDao, null, 900, 3);
        BillRowPromoDao billRowPromoDao = new BillRowPromoDao(db);
        billRowRepository.promoRepository = new PromoRepository(billRowPromoDao, 900, 0);
        BillRowCourseSkuDao billRowCourseSkuDao = new BillRowCourseSkuDao(db);
        // Bill rows carry course SKUs, which in turn carry options. The whole tree is built
        // bottom-up and then attached as rowRepository.
        BillRowCourseSkuRepository courseSkuRepository = new BillRowCourseSkuRepository(billRowCourseSkuDao, 900);
        BillRowCourseSkuOptionDao billRowCourseSkuOptionDao = new BillRowCourseSkuOptionDao(db);
        courseSkuRepository.optionRepository = new MappedRepository(billRowCourseSkuOptionDao, null, 900, 4);
        billRowRepository.courseSkuRepository = courseSkuRepository;
        billRepository.rowRepository = billRowRepository;
        FiscalDocumentAssociationDao fiscalDocumentAssociationDao = new FiscalDocumentAssociationDao(db);
        billRepository.fiscalDocumentAssociationRepository = new androidx.navigation.h_2(fiscalDocumentAssociationDao, null, 900, 14);
        BillOrderDao billOrderDao = new BillOrderDao(db);
        billRepository.orderRepository = new DocumentLineRepository(billOrderDao, 900, 1);
        PaymentStatusDao paymentStatusDao = new PaymentStatusDao(db);
        billRepository.paymentStatusRepository = new androidx.navigation.h_2(paymentStatusDao, null, 900, 21);
        PagedResultImpl bills = billRepository.find(billFilter, null, filterParams);
        // Ranged entities go through putRangedRecords with clock, not through putRecords, so they
        // are treated apart from the clock-filtered master data.
        putRangedRecords(records, SyncEntityList.billsList, bills, clock);

        //PURCHASEDOCUMENTS
        PurchaseDocumentFilterImpl purchaseDocumentFilter = new PurchaseDocumentFilterImpl();
        // Same clock to clock + 200 window as bills, so purchase documents line up with the bills
        // of the same pass.
        purchaseDocumentFilter.clockFrom = clock;
        purchaseDocumentFilter.clockTo = clock + 200L;
        PurchaseDocumentDao purchaseDocumentDao = new PurchaseDocumentDao(db);
        PurchaseDocumentRepository purchaseDocumentRepository = new PurchaseDocumentRepository(purchaseDocumentDao);
        PurchaseDocumentListDao purchaseDocumentListDao = new PurchaseDocumentListDao(db);
        purchaseDocumentRepository.listRepository = new androidx.navigation.h_2(purchaseDocumentListDao);
        PaymentDao purchaseDocumentPaymentDao = new PaymentDao(db);
        // This gets its own PaymentDao instance, separate from the one used for bills.
        purchaseDocumentRepository.paymentRepository = new PaymentRepository(purchaseDocumentPaymentDao);
        PurchaseDocumentRowDao purchaseDocumentRowDao = new PurchaseDocumentRowDao(db);
        purchaseDocumentRepository.rowRepository = new DocumentLineRepository(purchaseDocumentRowDao);
        PurchaseDocumentDdtDao purchaseDocumentDdtDao = new PurchaseDocumentDdtDao(db);
        purchaseDocumentRepository.ddtRepository = new androidx.navigation.h_2(purchaseDocumentDdtDao);
        PurchaseDocumentItemDao purchaseDocumentItemDao = new PurchaseDocumentItemDao(db);
        purchaseDocumentRepository.itemRepository = new androidx.navigation.h_2(purchaseDocumentItemDao);
        DocumentConnectionDao purchaseDocumentConnectionDao = new DocumentConnectionDao(db);
        purchaseDocumentRepository.connectionRepository = new androidx.navigation.h_2(purchaseDocumentConnectionDao);
        PagedResultImpl purchaseDocuments = purchaseDocumentRepository.find(filterParams, purchaseDocumentFilter);
        putRangedRecords(records, SyncEntityList.purchaseDocumentsList, purchaseDocuments, clock);

        //STOCKCONFIGS
        StockConfigFilterImpl stockConfigFilter = new StockConfigFilterImpl();
        stockConfigFilter.clock = salesPointClock;
        StockConfigDao stockConfigDao = new StockConfigDao(db);
        PagedResultImpl stockConfigs = new StockConfigRepository(stockConfigDao, null).find(null, filterParams, stockConfigFilter);
        putRecords(records, SyncEntityList.stockConfigsList, stockConfigs);

        //STOCKSTATUS
        StockStatusFilterImpl stockStatusFilter = new StockStatusFilterImpl();
        stockStatusFilter.clock = salesPointClock;
        StockStatusDao stockStatusDao = new StockStatusDao(db);
        PagedResultImpl stockStatus = new StockStatusRepository(stockStatusDao).find(null, filterParams, stockStatusFilter);
        putRecords(records, SyncEntityList.stockStatusList, stockStatus);

        //STOCKMOVEMENTS
        StockMovementFilterImpl stockMovementsFilter = new StockMovementFilterImpl();
        // Movements use the ranged window but are written by hand below rather than through
        // putRangedRecords.
        stockMovementsFilter.clockFrom = clock;
        stockMovementsFilter.clockTo = clock + 200L;
        StockMovementDao stockMovementDao = new StockMovementDao(db);
        PagedResult stockMovements = new androidx.navigation.h_2(stockMovementDao).a0(null, stockMovementsFilter);

        HashMap groupedEntities = entityMap;
        // Clearing first keeps groups from an earlier call from mixing with this pass. When there
        // are no movements, the map simply stays empty.
        groupedEntities.clear();

        // This checks the total count and not the size of the loaded page. When the count is zero,
        // no stockMovementsList key is written at all, instead of an empty list.
        if (stockMovements.getTotalCount() > 0) {
            LinkedList datas = new LinkedList<>();
            // Starts at 0, so syncClock can only move up to a positive movement clock.
            // Non-positive clocks never raise it.
            long maxClock = 0L;
            for (StockMovement movement : (Collection<StockMovement>) stockMovements.getRecords()) {
                // Each movement is logged before it is grouped.
                logSerialized(movement);
                if (movement.getClock() > maxClock) {
                    maxClock = movement.getClock();
                }
                // movements grouped by their stock status
                List data = (List) groupedEntities.get(movement.getIdStockStatus());
                if (data == null)
                    data = new ArrayList<>();

                data.add(movement);
                groupedEntities.put(movement.getIdStockStatus(), data);
                // datas keeps the movements in their original order no matter how they were
                // grouped, and it is this list, not the map, that goes into records.
                datas.add(movement);
            }
            // Raises the shared mark to the newest movement clock. For example, movements at 1005
            // and 1180 with syncClock at 1100 set it to 1180.
            if (maxClock > syncClock) {
                syncClock = maxClock;
            }
            records.put(SyncEntityList.stockMovementsList, datas);
        }

        //SCALES
        ScaleFilterImpl scaleFilter = new ScaleFilterImpl();
        scaleFilter.clock = salesPointClock;
        ScaleDao scaleDao = new ScaleDao(db);
        SharedRepository scaleRepository = new SharedRepository(scaleDao);
        // Scales are read straight from the DAO: each filter field is copied into a ScaleQuery,
        // then fields and paging are resolved through the repository. Only the clock was set on
        // the filter.
        ScaleQuery scaleQuery = new ScaleQuery();
        scaleQuery.id = scaleFilter.getId();
        scaleQuery.live = scaleFilter.getLive();
        scaleQuery.clock = scaleFilter.getClock();
        scaleQuery.code = scaleFilter.getCode();
        scaleQuery.model = scaleFilter.getModel();
        scaleQuery.clockFrom = scaleFilter.getClockFrom();
        scaleQuery.clockTo = scaleFilter.getClockTo();
        scaleQuery.zeroClock = scaleFilter.getZeroClock();
        FieldSelection scaleFields = scaleRepository.resolveFields(null);
        PageParams scalePage = scaleRepository.resolvePage(filterParams);
        PagedResultImpl scales;
        try {
            CountedRows scaleRows = ((ScaleDao) scaleRepository.dao).select(scaleFields, scalePage, scaleQuery);
            // The total from the DAO becomes the result count, and the rows are turned into
            // entities by the repository.
            scales = new PagedResultImpl<>((Integer) scaleRows.total, scaleRepository.toEntities((Collection) scaleRows.rows));
        } catch (StorageException exception) {
            throw new ServiceException(exception);
        }
        putRecords(records, SyncEntityList.scalesList, scales);

        //SKUSCALEMAPS
        SkuScaleMapFilterImpl skuScaleMapFilter = new SkuScaleMapFilterImpl();
        skuScaleMapFilter.clock = salesPointClock;
        SkuScaleMapDao skuScaleMapDao = new SkuScaleMapDao(db);
        MappedRepository skuScaleMapRepository = new MappedRepository(skuScaleMapDao);
        // Same hand-built query pattern as for scales. The filter fields are copied one by one, so
        // a new filter field has no effect unless it is also copied here.
        SkuScaleMapQuery skuScaleMapQuery = new SkuScaleMapQuery();
        skuScaleMapQuery.id = skuScaleMapFilter.getId();
        skuScaleMapQuery.idScale = skuScaleMapFilter.getIdScale();
        skuScaleMapQuery.idSku = skuScaleMapFilter.getIdSku();
        skuScaleMapQuery.value = skuScaleMapFilter.getValue();
        skuScaleMapQuery.tare = skuScaleMapFilter.getTare();
        skuScaleMapQuery.clock = skuScaleMapFilter.getClock();
        skuScaleMapQuery.live = skuScaleMapFilter.getLive();
        skuScaleMapQuery.clockFrom = skuScaleMapFilter.getClockFrom();
        skuScaleMapQuery.clockTo = skuScaleMapFilter.getClockTo();
        skuScaleMapQuery.zeroClock = skuScaleMapFilter.getZeroClock();
        FieldSelection skuScaleMapFields = skuScaleMapRepository.resolveFields(null);
        PageParams skuScaleMapPage = skuScaleMapRepository.resolvePage(filterParams);
        PagedResultImpl skuScaleMaps;
        try {
            CountedRows skuScaleMapRows = skuScaleMapDao.select(skuScaleMapFields, skuScaleMapPage, skuScaleMapQuery);
            // This toEntities call takes a second, null argument, unlike the scale and parked bill
            // versions.
            skuScaleMaps = new PagedResultImpl<>((Integer) skuScaleMapRows.total, skuScaleMapRepository.toEntities((Collection) skuScaleMapRows.rows, null));
        } catch (StorageException exception) {
            throw new ServiceException(exception);
        }
        putRecords(records, SyncEntityList.skuScaleMapsList, skuScaleMaps);

        //PARKEDBILLS
        FenteMexFilterImpl fenteMexFilter = new FenteMexFilterImpl();
        fenteMexFilter.clock = salesPointClock;
        FenteMexDao fenteMexDao = new FenteMexDao(db);
        SharedRepository fenteMexRepository = new SharedRepository(fenteMexDao);
        // Parked bills follow the same pattern: copy the filter to a query, select, then wrap the
        // result in PagedResultImpl.
        FenteMexQuery fenteMexQuery = new FenteMexQuery();
        fenteMexQuery.id = fenteMexFilter.getId();
        fenteMexQuery.clock = fenteMexFilter.getClock();
        fenteMexQuery.live = fenteMexFilter.getLive();
        fenteMexQuery.clockFrom = fenteMexFilter.getClockFrom();
        fenteMexQuery.clockTo = fenteMexFilter.getClockTo();
        fenteMexQuery.zeroClock = fenteMexFilter.getZeroClock();
        FieldSelection fenteMexFields = fenteMexRepository.resolveFields(null);
        PageParams fenteMexPage = fenteMexRepository.resolvePage(filterParams);
        PagedResultImpl parkedBills;
        try {
            CountedRows fenteMexRows = ((FenteMexDao) fenteMexRepository.dao).select(fenteMexFields, fenteMexPage, fenteMexQuery);
            parkedBills = new PagedResultImpl<>((Integer) fenteMexRows.total, fenteMexRepository.toEntities((Collection) fenteMexRows.rows));
        } catch (StorageException exception) {
            throw new ServiceException(exception);
        }
        putRecords(records, SyncEntityList.parkedBillsList, parkedBills);

        //PARKEDBILLITEMS
        FenteMexItemFilterImpl fenteMexItemFilter = new FenteMexItemFilterImpl();
        fenteMexItemFilter.clock = salesPointClock;
        FenteMexItemDao fenteMexItemDao = new FenteMexItemDao(db);
        PagedResultImpl fenteMexItems = new FenteMexItemRepository(fenteMexItemDao).find(filterParams, fenteMexItemFilter);
        putRecords(records, SyncEntityList.fenteMexItemsList, fenteMexItems);

        //PARKEDBILLITEMOPTIONVALUES
        FenteMexItemOptionValueFilterImpl fenteMexItemOptionValueFilter = new FenteMexItemOptionValueFilterImpl();
        fenteMexItemOptionValueFilter.clock = salesPointClock;
        ParkedBillItemOptionValueDao fenteMexItemOptionValueDao = new ParkedBillItemOptionValueDao(db);
        PagedResultImpl fenteMexItemOptionValues = new SharedRepository(fenteMexItemOptionValueDao).findFenteMexItemOptionValues(null, filterParams, fenteMexItemOptionValueFilter);
        putRecords(records, SyncEntityList.fenteMexItemOptionValuesList, fenteMexItemOptionValues);

        //SCANNERS
        BarcodeScannerFilterImpl barcodeScannerFilter = new BarcodeScannerFilterImpl();
        barcodeScannerFilter.clock = salesPointClock;
        BarcodeScannerDao barcodeScannerDao = new BarcodeScannerDao(db);
        androidx.navigation.h_2 barcodeScannerRepository = new androidx.navigation.h_2(barcodeScannerDao);
        // Scanners copy only id, live, clock and active onto the query. No range or zeroClock
        // fields are copied.
        BarcodeScannerQuery barcodeScannerQuery = new BarcodeScannerQuery();
        barcodeScannerQuery.id = barcodeScannerFilter.getId();
        barcodeScannerQuery.live = barcodeScannerFilter.getLive();
        barcodeScannerQuery.clock = barcodeScannerFilter.getClock();
        barcodeScannerQuery.active = barcodeScannerFilter.getActive();
        FieldSelection barcodeScannerFields = barcodeScannerRepository.p(null);
        PageParams barcodeScannerPage = barcodeScannerRepository.q(filterParams);
        PagedResultImpl barcodeScanners;
        try {
            CountedRows barcodeScannerRows = ((BarcodeScannerDao) barcodeScannerRepository.b).select(barcodeScannerFields, barcodeScannerPage, barcodeScannerQuery);
            barcodeScanners = new PagedResultImpl<>((Integer) barcodeScannerRows.total, barcodeScannerRepository.o((Collection) barcodeScannerRows.rows));
        } catch (StorageException exception) {
            throw new ServiceException(exception);
        }
        putRecords(records, SyncEntityList.scannersList, barcodeScanners);

        //OPTIONS
        OptionFilterImpl optionFilter = new OptionFilterImpl();
        optionFilter.clock = salesPointClock;
        OptionDao optionDao = new OptionDao(db);
        PagedResultImpl options = new OptionRepository(optionDao).find(null, filterParams, optionFilter);
        putRecords(records, SyncEntityList.optionsList, options);

        //OPTIONVALUES
        OptionValueFilterImpl optionValueFilter = new OptionValueFilterImpl();
        optionValueFilter.clock = salesPointClock;
        OptionValueDao optionValueDao = new OptionValueDao(db);
        PagedResultImpl optionValues = new OptionValueRepository(optionValueDao).find(null, filterParams, optionValueFilter);
        putRecords(records, SyncEntityList.optionValuesList, optionValues);

        //OPTIONBINDINGS
        OptionBindingFilterImpl optionBindingFilter = new OptionBindingFilterImpl();
        optionBindingFilter.clock = salesPointClock;
        OptionBindingDao optionBindingDao = new OptionBindingDao(db);
        PagedResultImpl optionBindings = new OptionBindingRepository(optionBindingDao, null).find(null, filterParams, optionBindingFilter);
        putRecords(records, SyncEntityList.optionBindingsList, optionBindings);

        //OPTIONVALUEBINDINGS
        OptionValueBindingFilterImpl optionValueBindingFilter = new OptionValueBindingFilterImpl();
        optionValueBindingFilter.clock = salesPointClock;
        OptionValueBindingDao optionValueBindingDao = new OptionValueBindingDao(db);
        PagedResultImpl optionValueBindings = new OptionValueBindingRepository(optionValueBindingDao, null, null).find(null, filterParams, optionValueBindingFilter);
        putRecords(records, SyncEntityList.optionValueBindingsList, optionValueBindings);

        //SKUOPTIONVALUES
        SkuOptionValueFilterImpl skuOptionValueFilter = new SkuOptionValueFilterImpl();
        skuOptionValueFilter.clock = salesPointClock;
        SkuOptionValueDao skuOptionValueDao = new SkuOptionValueDao(db);
        PagedResultImpl skuOptionValues = new SkuOptionValueRepository(skuOptionValueDao, null).find(null, filterParams, skuOptionValueFilter);
        putRecords(records, SyncEntityList.skuOptionValuesList, skuOptionValues);

        //BARCODES
        BarcodeFilterImpl barcodeFilter = new BarcodeFilterImpl();
        barcodeFilter.clock = salesPointClock.longValue();
        BarcodeDao barcodeDao = new BarcodeDao(db);
        PagedResultImpl barcodes = new androidx.navigation.h_2(barcodeDao).b0(null, filterParams, barcodeFilter);
        putRecords(records, SyncEntityList.barcodesList, barcodes);

        //COURSES
        CourseFilterImpl courseFilter = new CourseFilterImpl();
        courseFilter.clock = salesPointClock;
        CourseDao courseDao = new CourseDao(db);
        PagedResultImpl courses = new CourseRepository(courseDao).find(null, filterParams, courseFilter);
        putRecords(records, SyncEntityList.coursesList, courses);

        //COURSECHOICES
        CourseChoiceFilterImpl courseChoiceFilter = new CourseChoiceFilterImpl();
        courseChoiceFilter.clock = salesPointClock;
        CourseChoiceDao courseChoiceDao = new CourseChoiceDao(db);
        PagedResultImpl courseChoices = new LinkedRepository(courseChoiceDao).findCourseChoices(null, filterParams, courseChoiceFilter);
        putRecords(records, SyncEntityList.courseChoicesList, courseChoices);

        //PARKEDBILLITEMCOURSESKUS
        FenteMexItemCourseSkuFilterImpl fenteMexItemCourseSkuFilter = new FenteMexItemCourseSkuFilterImpl();
        fenteMexItemCourseSkuFilter.clock = salesPointClock;
        FenteMexItemCourseSkuDao fenteMexItemCourseSkuDao = new FenteMexItemCourseSkuDao(db);
        PagedResultImpl fenteMexItemCourseSkus = new ParkedBillItemCourseSkuRepository(fenteMexItemCourseSkuDao).find(null, filterParams, fenteMexItemCourseSkuFilter);
        putRecords(records, SyncEntityList.fenteMexItemCourseSkusList, fenteMexItemCourseSkus);

        //PARKEDBILLITEMCOURSESKUOPTIONVALUES
        FenteMexItemCourseSkuOptionValueFilterImpl courseSkuOptionValueFilter = new FenteMexItemCourseSkuOptionValueFilterImpl();
        courseSkuOptionValueFilter.clock = salesPointClock;
        ParkedBillItemCourseSkuOptionValueDao courseSkuOptionValueDao = new ParkedBillItemCourseSkuOptionValueDao(db);
        MappedRepository courseSkuOptionValueRepository = new MappedRepository(courseSkuOptionValueDao);
        // The filter fields are read directly as fields here, not through getters as in the other
        // blocks.
        ParkedBillItemCourseSkuOptionValueQuery courseSkuOptionValueQuery = new ParkedBillItemCourseSkuOptionValueQuery();
        courseSkuOptionValueQuery.id = courseSkuOptionValueFilter.id;
        courseSkuOptionValueQuery.idFenteMexItemCourseSku = courseSkuOptionValueFilter.idFenteMexItemCourseSku;
        courseSkuOptionValueQuery.idOptionValue = courseSkuOptionValueFilter.idOptionValue;
        courseSkuOptionValueQuery.idFenteMexItem = courseSkuOptionValueFilter.idFenteMexItem;
        courseSkuOptionValueQuery.live = courseSkuOptionValueFilter.live;
        courseSkuOptionValueQuery.clock = courseSkuOptionValueFilter.clock;
        courseSkuOptionValueQuery.clockFrom = courseSkuOptionValueFilter.clockFrom;
        courseSkuOptionValueQuery.clockTo = courseSkuOptionValueFilter.clockTo;
        courseSkuOptionValueQuery.zeroClock = courseSkuOptionValueFilter.zeroClock;
        FieldSelection courseSkuOptionValueFields = courseSkuOptionValueRepository.resolveFields(null);
        PageParams courseSkuOptionValuePage = courseSkuOptionValueRepository.resolvePage(filterParams);
        PagedResultImpl fenteMexItemCourseSkuOptionValues;
        try {
            CountedRows courseSkuOptionValueRows = ((ParkedBillItemCourseSkuOptionValueDao) courseSkuOptionValueRepository.dao).select(courseSkuOptionValueFields, courseSkuOptionValuePage, courseSkuOptionValueQuery);
            fenteMexItemCourseSkuOptionValues = new PagedResultImpl<>((Integer) courseSkuOptionValueRows.total, courseSkuOptionValueRepository.toEntities((Collection) courseSkuOptionValueRows.rows, null));
        } catch (StorageException exception) {
            throw new ServiceException(exception);
        }
        putRecords(records, SyncEntityList.fenteMexItemCourseSkuOptionValuesList, fenteMexItemCourseSkuOptionValues);

        //TABLESTATUSES
        TableStatusFilterImpl tableStatusFilter = new TableStatusFilterImpl();
        tableStatusFilter.setClock(salesPointClock.longValue());
        TableStatusDao tableStatusDao = new TableStatusDao(db);
        PagedResultImpl tableStatuses = new SharedRepository(tableStatusDao).findTableStatuses(filterParams, tableStatusFilter);
        putRecords(records, SyncEntityList.tableStatusesList, tableStatuses);

        //COVERCHARGES
        CoverChargeFilterImpl coverChargeFilter = new CoverChargeFilterImpl();
        coverChargeFilter.setClock(salesPointClock.longValue());
        CoverChargeDao coverChargeDao = new CoverChargeDao(db);
        PagedResultImpl coverCharges = new CoverChargeRepository(coverChargeDao).find(null, filterParams, coverChargeFilter);
        putRecords(records, SyncEntityList.coverChargesList, coverCharges);

        //TABLES
        TableFilterImpl tableFilter = new TableFilterImpl();
        tableFilter.setClock(salesPointClock.longValue());
        TableDao tableDao = new TableDao(db);
        PagedResultImpl tables = new TableRepository(tableDao).find(null, filterParams, tableFilter);
        putRecords(records, SyncEntityList.tablesList, tables);

        //ROOMS
        RoomFilterImpl roomFilter = new RoomFilterImpl();
        roomFilter.setClock(salesPointClock.longValue());
        RoomDao roomDao = new RoomDao(db);
        PagedResultImpl rooms = new RoomRepository(roomDao).find(null, filterParams, roomFilter);
        putRecords(records, SyncEntityList.roomsList, rooms);

        //SETTINGS
        SettingFilterImpl settingFilter = new SettingFilterImpl();
        settingFilter.clock = salesPointClock.longValue();
        SettingDao settingDao = new SettingDao(db);
        PagedResultImpl settings = new androidx.navigation.h_2(settingDao).L(settingFilter);
        putRecords(records, SyncEntityList.settingsList, settings);

        //SHAREDBILLREASONS
        SharedBillReasonFilter sharedBillReasonFilter = new SharedBillReasonFilterImpl();
        sharedBillReasonFilter.setClock(salesPointClock.longValue());
        SharedBillReasonDao sharedBillReasonDao = new SharedBillReasonDao(db);
        RistoRepository sharedBillReasonRepository = new RistoRepository(sharedBillReasonDao, 3);
        SharedBillReasonQuery sharedBillReasonQuery = new SharedBillReasonQuery();
        sharedBillReasonQuery.id = sharedBillReasonFilter.getId();
        sharedBillReasonQuery.description = sharedBillReasonFilter.getDescription();
        sharedBillReasonQuery.clock = sharedBillReasonFilter.getClock();
        sharedBillReasonQuery.clockFrom = sharedBillReasonFilter.getClockFrom();
        sharedBillReasonQuery.clockTo = sharedBillReasonFilter.getClockTo();
        sharedBillReasonQuery.zeroClock = sharedBillReasonFilter.getZeroClock();
        sharedBillReasonQuery.live = sharedBillReasonFilter.getLive();
        PageParams sharedBillReasonPage = sharedBillReasonRepository.resolvePage(filterParams);
        PagedResultImpl sharedBillReasons;
        try {
            // The select passes null for the field selection instead of resolving fields through
            // the repository, as the other hand-built blocks do.
            CountedRows sharedBillReasonRows = ((SharedBillReasonDao) sharedBillReasonRepository.dao).select(null, sharedBillReasonPage, sharedBillReasonQuery);
            sharedBillReasons = new PagedResultImpl<>((Integer) sharedBillReasonRows.total, sharedBillReasonRepository.toEntities((Collection) sharedBillReasonRows.rows, null));
        } catch (StorageException exception) {
            throw new ServiceException(exception);
        }
        putRecords(records, SyncEntityList.sharedBillReasonsList, sharedBillReasons);

        //ORDERSUMMARIES
        OrderSummaryFilter orderPagedResultFilter = new OrderSummaryFilterImpl();
        orderPagedResultFilter.setClockFrom(clock);
        orderPagedResultFilter.setClockTo(clock + 200L);
        OrderSummaryDao orderSummaryDao = new OrderSummaryDao(db);
        SharedRepository orderSummaryRepository = new SharedRepository(orderSummaryDao);
        PagedResultImpl orders = orderSummaryRepository.findOrderSummaries(filterParams, orderPagedResultFilter);

        // A second bill query in the same window reads only id and idOrderSummary. It is used to
        // find bills whose order summary was not picked up by the window above.
        BillFilter billFilter2 = new BillFilterImpl();
        billFilter2.setClockFrom(clock);
        billFilter2.setClockTo(clock + 200L);
        BillDao billDao2 = new BillDao(db);
        BillRepository billRepository2 = new BillRepository(billDao2, null);
        FieldSelection attributes = new FieldSelection();
        Boolean selected = Boolean.TRUE;
        attributes.put("id", selected);
        attributes.put("idOrderSummary", selected);
        PagedResult bills2 = billRepository2.find(billFilter2, attributes, filterParams);

        LinkedList billOrderSummaryIds = new LinkedList<>();
        boolean found;
        for (Bill bill : (Collection<Bill>) bills2.getRecords()) {
            found = false;
            for (OrderSummary order : (Collection<OrderSummary>) orders.getRecords()) {
                // A bill with a null idOrderSummary counts as found, so null is never added to the
                // id list. A non-null id counts as found only if it matches a summary already
                // loaded.
                if (bill.getIdOrderSummary() == null || bill.getIdOrderSummary().equals(order.getId())) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                // Duplicate ids are dropped, so each missing summary is asked for once. contains()
                // scans the list, so this costs time in proportion to the list size for every
                // bill.
                if (!billOrderSummaryIds.contains(bill.getIdOrderSummary())) {
                    billOrderSummaryIds.add(bill.getIdOrderSummary());
                }
            }
        }

        //CARICA PER ID LE COMANDE DEI CONTI NON ANCORA CARICATE
        OrderSummaryFilter orderPagedResultFilter2 = new OrderSummaryFilterImpl();
        // Loads by id the summaries of bills that the clock window missed, so every bill sent has
        // its order summary.
        orderPagedResultFilter2.setId((String[]) billOrderSummaryIds.toArray(new String[0]));
        PagedResult orders2 = orderSummaryRepository.findOrderSummaries(filterParams, orderPagedResultFilter2);
        // This appends to the records list of the first result in place.
        orders.getRecords().addAll(orders2.getRecords());
        // Reset to the merged size, so the count matches the records now in the list and no longer
        // the total from the first query.
        orders.count = orders.getRecords().size();
        // Order summaries are sent as ranged records, like bills, using the same clock.
        putRangedRecords(records, SyncEntityList.orderSummariesList, orders, clock);

        //POSITIONS
        PositionFilterImpl positionFilter = new PositionFilterImpl();
        positionFilter.clock = salesPointClock.longValue();
        PositionDao positionDao = new PositionDao(db);
        SharedRepository positionRepository = new SharedRepository(positionDao);
        // Same hand-built query pattern again. Every position filter field is copied, including
        // the ones for department, item, SKU, category and group.
        PositionQuery positionQuery = new PositionQuery();
        positionQuery.id = positionFilter.getId();
        positionQuery.position = positionFilter.getPosition();
        positionQuery.idDepartment = positionFilter.getIdDepartment();
        positionQuery.idItem = positionFilter.getIdItem();
        positionQuery.idSku = positionFilter.getIdSku();
        positionQuery.idCategory = positionFilter.getIdCategory();
        positionQuery.idGroup = positionFilter.getIdGroup();
        positionQuery.clock = positionFilter.getClock();
        positionQuery.clockFrom = positionFilter.getClockFrom();
        positionQuery.clockTo = positionFilter.getClockTo();
        positionQuery.zeroClock = positionFilter.getZeroClock();
        positionQuery.live = positionFilter.getLive();
        FieldSelection positionFields = positionRepository.resolveFields(null);
        PageParams positionPage = positionRepository.resolvePage(filterParams);
        PagedResultImpl positions;
        try {
            CountedRows positionRows = ((PositionDao) positionRepository.dao).select(positionFields, positionPage, positionQuery);
            positions = new PagedResultImpl<>((Integer) positionRows.total, positionRepository.toEntities((Collection) positionRows.rows));
        } catch (StorageException exception) {
            throw new ServiceException(exception);
        }
        putRecords(records, SyncEntityList.positionsList, positions);

        // These calls add the remaining entity kinds to the same records map. Some take clock and
        // others salesPointClock; keep each as it is, since that picks between the window and the
        // master-data bound.
        syncWorkShifts(db, salesPointClock, records);
        syncSupplierItems(db, salesPointClock, records);
        syncPaymentDevices(db, salesPointClock, records);
        syncItemTags(db, salesPointClock, records);
        syncItemImages(db, salesPointClock, records);
        syncItemConnections(db, salesPointClock, records);
        syncSuppliers(db, salesPointClock, records);
        collectItemSuppliers(db, salesPointClock, records);
        loadCosts(db, salesPointClock, records);

        syncTags(db, salesPointClock, records);
        syncReservations(db, salesPointClock, records);
        syncWorkstations(db, salesPointClock, records);
        syncRolePermissions(db, salesPointClock, records);

        collectCustomerDisplays(db, salesPointClock, records);
        syncWorkstationBindings(db, salesPointClock, records);
        // Role logs are filtered on the ranged clock, not on salesPointClock.
        syncRoleLogs(db, clock, records);
        collectOutgoingMovements(db, salesPointClock, records);
        syncIncomingMovements(db, clock, records);
        syncDocumentReasons(db, clock, records);
        // This is the only trailing call that also gets idSalesPoint.
        collectCustomPayments(db, salesPointClock, idSalesPoint, records);
        loadCashFlowMovements(db, salesPointClock, records);
        collectRangedEntities(db, clock, records);
        collectCustomerAuthenticatorBindings(db, clock, records);
        syncCustomerDisplayFeatures(db, salesPointClock, records);
        syncReconciliations(db, salesPointClock, records);
        collectAlroVioMaps(db, clock, records);
        collectTrailingEntities(db, salesPointClock, records);
    }
}
