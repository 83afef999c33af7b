/*
 * Turns raw DAO rows from one of a dozen SQLite readers into business entities, behind one
 * service-style API. A constructor binds one DAO and a mode number. Each find method fills gaps in
 * the caller's filter from the optional context filter, copies it into the DAO's own filter class,
 * and narrows the field selection and sort order to that mode's columns through buildSelection and
 * buildValues. It then queries the DAO and passes the rows to mapRecords, which builds entities
 * and, when client is set, attaches related entities fetched in id batches. The mode set at
 * construction must match the find method called and the client's type, or the casts throw
 * ClassCastException.
 */
package app.loader;

import android.os.Parcelable;

import app.dal.filter.ItemTagFilter2;
import app.dao2.BillItemOptionValueReader;

import app.db.query.NextReservationQuery;

import loaders.CategoryLookup;
import loaders.ItemSource;
import loaders.OptionValueReader;
import loaders.SkuReader;

import com.google.android.material.datepicker.ReservationLoader;
import com.torvifen.fenlevia.bl.credit.note.entity.CreditNote;
import com.torvifen.fenlevia.bl.credit.note.entity.CreditNoteFilter;
import com.torvifen.fenlevia.bl.credit.note.entity.impl.CreditNoteImpl;
import com.torvifen.fenlevia.bl.customerdisplay.entity.CustomerDisplay;
import com.torvifen.fenlevia.bl.customerdisplay.entity.CustomerDisplayFeature;
import com.torvifen.fenlevia.bl.customerdisplay.entity.CustomerDisplayFilter;
import com.torvifen.fenlevia.bl.customerdisplay.entity.Image;
import com.torvifen.fenlevia.bl.customerdisplay.entity.SlideshowImage;
import com.torvifen.fenlevia.bl.customerdisplay.entity.SlideshowImageFilter;
import com.torvifen.fenlevia.bl.customerdisplay.entity.impl.CustomerDisplayFeatureFilterImpl;
import com.torvifen.fenlevia.bl.customerdisplay.entity.impl.CustomerDisplayImpl;
import com.torvifen.fenlevia.bl.customerdisplay.entity.impl.ImageFilterImpl;
import com.torvifen.fenlevia.bl.customerdisplay.entity.impl.ImageImpl;
import com.torvifen.fenlevia.bl.customerdisplay.entity.impl.SlideshowImageFilterImpl;
import com.torvifen.fenlevia.bl.customerdisplay.entity.impl.SlideshowImageImpl;
import com.torvifen.fenlevia.bl.items.entity.BillItemOptionValueFilter;
import com.torvifen.fenlevia.bl.items.entity.Department;
import com.torvifen.fenlevia.bl.items.entity.Item;
import com.torvifen.fenlevia.bl.items.entity.OptionValue;
import com.torvifen.fenlevia.bl.items.entity.Sku;
import com.torvifen.fenlevia.bl.items.entity.impl.BillItemOptionValueFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.BillItemOptionValueImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.DepartmentFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.DepartmentImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.ItemFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.ItemImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.OptionValueFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.OptionValueImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.SkuFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.SkuImpl;
import com.torvifen.fenlevia.bl.menu.entity.BillItemCourseSkuOptionValue;
import com.torvifen.fenlevia.bl.menu.entity.BillItemCourseSkuOptionValueFilter;
import com.torvifen.fenlevia.bl.menu.entity.FenteMexItemCourseSkuOptionValue;
import com.torvifen.fenlevia.bl.menu.entity.impl.BillItemCourseSkuOptionValueFilterImpl;
import com.torvifen.fenlevia.bl.menu.entity.impl.BillItemCourseSkuOptionValueImpl;
import com.torvifen.fenlevia.bl.menu.entity.impl.FenteMexItemCourseSkuOptionValueImpl;
import com.torvifen.fenlevia.bl.payment.entity.CustomPayment;
import com.torvifen.fenlevia.bl.payment.entity.enumeration.PaymentType;
import com.torvifen.fenlevia.bl.payment.entity.impl.CustomPaymentFilterImpl;
import com.torvifen.fenlevia.bl.payment.entity.impl.CustomPaymentImpl;
import com.torvifen.fenlevia.bl.printer.entity.DepartmentPrinterMap;
import com.torvifen.fenlevia.bl.printer.entity.DepartmentPrinterMapFilter;
import com.torvifen.fenlevia.bl.printer.entity.DaltaVel;
import com.torvifen.fenlevia.bl.printer.entity.DaltaVelFilter;
import com.torvifen.fenlevia.bl.printer.entity.Printer;
import com.torvifen.fenlevia.bl.printer.entity.impl.DepartmentPrinterMapFilterImpl;
import com.torvifen.fenlevia.bl.printer.entity.impl.DepartmentPrinterMapImpl;
import com.torvifen.fenlevia.bl.printer.entity.impl.DaltaVelImpl;
import com.torvifen.fenlevia.bl.printer.entity.impl.PrinterFilterImpl;
import com.torvifen.fenlevia.bl.printer.entity.impl.PrinterImpl;
import com.torvifen.fenlevia.bl.reservation.entity.Reservation;
import com.torvifen.fenlevia.bl.reservation.entity.Shift;
import com.torvifen.fenlevia.bl.reservation.entity.ShiftPeriod;
import com.torvifen.fenlevia.bl.reservation.entity.ShiftPeriodFilter;
import com.torvifen.fenlevia.bl.reservation.entity.enumeration.ShiftRepetitionType;
import com.torvifen.fenlevia.bl.reservation.entity.impl.ReservationFilterImpl;
import com.torvifen.fenlevia.bl.reservation.entity.impl.ReservationImpl;
import com.torvifen.fenlevia.bl.reservation.entity.impl.ShiftImpl;
import com.torvifen.fenlevia.bl.reservation.entity.impl.ShiftPeriodFilterImpl;
import com.torvifen.fenlevia.bl.risto.entity.NextReservation;
import com.torvifen.fenlevia.bl.risto.entity.OrderItemOptionValue;
import com.torvifen.fenlevia.bl.risto.entity.impl.NextReservationFilterImpl;
import com.torvifen.fenlevia.bl.risto.entity.impl.NextReservationImpl;
import com.torvifen.fenlevia.bl.risto.entity.impl.OrderItemOptionValueImpl;
import com.torvifen.fenlevia.bl.scale.entity.SkuScaleMap;
import com.torvifen.fenlevia.bl.scale.entity.impl.SkuScaleMapImpl;
import com.torvifen.fenlevia.bl.schedaprodotto.entity.ItemConnection;
import com.torvifen.fenlevia.bl.schedaprodotto.entity.ItemConnectionFilter;
import com.torvifen.fenlevia.bl.schedaprodotto.entity.impl.ItemConnectionFilterImpl;
import com.torvifen.fenlevia.bl.schedaprodotto.entity.impl.ItemConnectionImpl;
import com.torvifen.fenlevia.dal.credit.note.entity.DAOCreditNote;
import com.torvifen.fenlevia.dal.customerdisplay.entity.DAOCustomerDisplay;
import com.torvifen.fenlevia.dal.customerdisplay.entity.DAOSlideshowImage;
import com.torvifen.fenlevia.dal.items.entity.DAOBillItemOptionValue;
import com.torvifen.fenlevia.dal.menu.entity.DAOBillItemCourseSkuOptionValue;
import com.torvifen.fenlevia.dal.menu.entity.DAOFenteMexItemCourseSkuOptionValue;
import com.torvifen.fenlevia.dal.printer.entity.DAODepartmentPrinterMap;
import com.torvifen.fenlevia.dal.printer.entity.DAODaltaVel;
import com.torvifen.fenlevia.dal.reservation.entity.DAOShift;
import com.torvifen.fenlevia.dal.risto.entity.DAONextReservation;
import com.torvifen.fenlevia.dal.risto.entity.DAOOrderItemOptionValue;
import com.torvifen.fenlevia.dal.scale.entity.DAOSkuScaleMap;
import com.torvifen.fenlevia.dal.schedaprodotto.entity.DAOItemConnection;

import ne.ConnectionQuery;
import app.dao.sqlite.ConnectionDao;

import app.cashflow.filter.CashFlowMovementFilterArgs;
import app.creditnote.sqlite.SqliteCreditNoteReader;

import dataaccess.DataAccessException;

import app.customerdisplay.dao.CustomerDisplayQuery;
import app.customerdisplay.dao.SlideshowImageQuery;
import app.receipt.model.ReceiptPatch;
import app.receipt.model.ReceiptIdsFilter;
import app.customerdisplay.search.CustomerDisplayFeatureSearch;
import app.customerdisplay.search.ImageFilterMapper;
import app.sqlite.dao.CustomerDisplaySqlReader;
import com.torvifen.fenlevia.dal.payment.entity.enumeration.DAOPaymentType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import filter.PrinterSearchFilter;
import app.billitem.store.FenteMexItemCourseSkuOptionValueSqlDao;
import app.billitem.store.SqliteBillItemCourseSkuOptionValueDao;

import paging.PagedResult;

import app.payment3.PaymentQuery;

import daltavel.DaltaVelFinder;
import query2.SearchFilter;
import app.fentemex.EntityQueryAdapter;
import app.database.printer.DepartmentPrinterMapReader;
import app.database.printer.DaltaVelReader;

import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;

import app.reservation.search.ShiftPeriodSearch;


import app.sqlite.OrderItemOptionValueRetriever;

import app.db.SkuScaleMapDao;

import service.ServiceException;

import app.reservation.db.ShiftSqlRetriever;

/**
 * Mode values set by the constructors: 0 credit notes, 1 customer displays, 2 slideshow images, 3
 * bill item option values, 4 bill item course SKU option values, 5 FenteMex item course SKU option
 * values, 6 department printer maps, 7 DaltaVel records, 8 shifts, 9 next reservations, 10 order
 * item option values, 11 SKU scale maps. The ConnectionDao constructor sets 12, which has no case
 * of its own, so it takes every default branch; those branches handle item connections.
 */
public final class RecordLoader {

	/**
	 * DAO bound at construction. Each find method casts it to the one DAO class it expects, so
	 * calling a find method that does not belong to the constructor used throws
	 * ClassCastException.
	 */
	public final Object service;
	/**
	 * Optional context filter. Only the next-reservation constructor supplies one; every other
	 * constructor passes null. When it is non-null, find methods copy its values into the fields
	 * the caller's filter left null, so values the caller set always win over it.
	 */
	public final Parcelable filter;
	/**
	 * Upper bound on how many foreign ids mapRecords sends in one related-entity lookup. Null
	 * means all distinct ids go in a single lookup. Only the two-argument
	 * BillItemOptionValueReader constructor sets it. With 250 ids and a batch of 100, the first
	 * slice is ids 0 to 99, and a slice starting at 200 is clamped to end at 250.
	 */
	public final Integer batchSize;
	/**
	 * Selects the branch taken in buildSelection, buildValues, mapRecords and resolveOptionValue.
	 * It is public and mutable, so changing it after construction also changes which DAO type the
	 * find methods expect.
	 */
	public int mode;
	/**
	 * Resolver for related entities. mapRecords casts it to a mode-specific type:
	 * EntityQueryAdapter for 0, CustomerDisplayFeatureSearch for 1, ImageFilterMapper for 2,
	 * OptionValueReader for 3, 4, 5 and 10, CategoryLookup for 6, PaymentQuery for 7,
	 * ShiftPeriodSearch for 8, ReservationLoader for 9, SkuReader for 11 and ItemSource otherwise.
	 * The constructors leave it null, and while it is null no related lookup happens.
	 */
	public Object client;

	/**
	 * Item connection loader. It uses mode 12, which is served by the default branches of every
	 * switch.
	 */
	public RecordLoader(ConnectionDao connectionDao) {
		this(connectionDao, null, null, 12);
	}

	/**
	 * Credit note loader, mode 0; mapping goes through attachPrinters.
	 */
	public RecordLoader(SqliteCreditNoteReader creditNoteDao) {
		this(creditNoteDao, null, null, 0);
	}

	public RecordLoader(SkuScaleMapDao skuScaleMapDao) {
		this(skuScaleMapDao, null, null, 11);
	}

	public RecordLoader(OrderItemOptionValueRetriever orderItemOptionValueDao) {
		this(orderItemOptionValueDao, null, null, 10);
	}

	public RecordLoader(DaltaVelReader daltaVelDao) {
		this(daltaVelDao, null, null, 7);
	}

	public RecordLoader(BillItemOptionValueReader billItemOptionValueDao) {
		this(billItemOptionValueDao, null, null, 3);
	}

	public RecordLoader(ShiftSqlRetriever shiftDao) {
		this(shiftDao, null, null, 8);
	}

	/**
	 * Customer display loader, mode 1; mapping goes through attachFeatures, which groups features
	 * per display.
	 */
	public RecordLoader(CustomerDisplaySqlReader customerDisplayDao) {
		this(customerDisplayDao, null, null, 1);
	}

	public RecordLoader(vb.SlideshowImageQuery slideshowImageDao) {
		this(slideshowImageDao, null, null, 2);
	}

	public RecordLoader(SqliteBillItemCourseSkuOptionValueDao billItemCourseSkuOptionValueDao) {
		this(billItemCourseSkuOptionValueDao, null, null, 4);
	}

	public RecordLoader(FenteMexItemCourseSkuOptionValueSqlDao fenteMexItemCourseSkuOptionValueDao) {
		this(fenteMexItemCourseSkuOptionValueDao, null, null, 5);
	}

	public RecordLoader(DepartmentPrinterMapReader departmentPrinterMapDao) {
		this(departmentPrinterMapDao, null, null, 6);
	}

	/**
	 * Stores the next-reservation filter as the context filter under mode 9. It is the only
	 * constructor that gives the context filter a non-null value.
	 */
	public RecordLoader(NextReservationQuery nextReservationDao, NextReservationFilterImpl nextReservationFilter) {
		this(nextReservationDao, nextReservationFilter, null, 9);
	}

	/**
	 * Same as the one-argument BillItemOptionValueReader constructor, but also caps the number of
	 * option value ids per lookup in mapRecords. Passing null here behaves like the one-argument
	 * form.
	 */
	public RecordLoader(BillItemOptionValueReader billItemOptionValueDao, Integer batchSize) {
		this(billItemOptionValueDao, null, batchSize, 3);
	}

	/**
	 * Every other constructor delegates here. id is stored as mode. batchSize may be null, which
	 * means a single unbatched lookup.
	 */
	public RecordLoader(Object clientDao, NextReservationFilterImpl clientFilter, Integer batchSize, int id) {
		this.mode = id;
		this.service = clientDao;
		this.filter = clientFilter;
		this.batchSize = batchSize;
	}

	/**
	 * Builds CustomerDisplay entities for mode 1. When client is set and "features" is selected,
	 * it collects the display ids and sends them in batches to the client as a
	 * CustomerDisplayFeatureSearch. The returned features are grouped by idCustomerDisplay into
	 * one list per display. A display with no matching feature gets null rather than an empty
	 * list. Every display also gets null when features were not requested or client is null.
	 * Scalar fields are copied as they are.
	 */
	private ArrayList attachFeatures(Collection daoRecords, FieldSelection fieldSelection) throws ServiceException {
		HashMap customerDisplayFeatureRecords = null;
		if (client != null && FieldSelections.isSelected("features", fieldSelection)) {
			// Ids are kept in first-seen order and duplicates are dropped, so each display is
			// queried once. Unlike the other relations, a null id is not skipped here.
			ArrayList customDisplayIds = new ArrayList();
			Iterator recordsIterator = daoRecords.iterator();
			while (recordsIterator.hasNext()) {
				DAOCustomerDisplay record = (DAOCustomerDisplay) recordsIterator.next();
				if (!customDisplayIds.contains(record.getId())) {
					customDisplayIds.add(record.getId());
				}
			}
			// The sub-selection passed to search limits which feature fields come back for each
			// feature.
			FieldSelection customerDisplayFeatureSelection = FieldSelections.subSelection("features", fieldSelection);
			CustomerDisplayFeatureFilterImpl customFilter = new CustomerDisplayFeatureFilterImpl();
			Object batchStart = 0;
			Integer batch = this.batchSize;
			if (batch == null) {
				batch = null;
			}
			// The map is created even when there are no ids, so the mapping loop below then looks
			// up an empty map instead of skipping the lookup.
			customerDisplayFeatureRecords = new HashMap();
			// Guards the do-while. Without it, the loop body would run once on an empty list and
			// send an empty id filter.
			if (customDisplayIds.size() > 0) {
				do {
					// batch falls back to the whole id count the first time through, so a null
					// batchSize yields exactly one lookup.
					if (batch == null) {
						batch = customDisplayIds.size();
					}
					// The slice end is batchStart plus batch, clamped to the list size. With 5
					// ids, a batch of 2 and batchStart 4, 4+2=6 exceeds 5, so the slice is
					// subList(4, 5).
					List ids = customDisplayIds.subList(((Integer) batchStart).intValue(), batch.intValue() + ((Integer) batchStart).intValue() > customDisplayIds.size() ? customDisplayIds.size() : ((Integer) batchStart).intValue() + batch.intValue());
					customFilter.idCustomerDisplay = (String[]) ids.toArray(new String[ids.size()]);
					// Page, page size and sort are all null, so every feature matching the id
					// slice is expected in one result.
					PagedResult featuresResult = ((CustomerDisplayFeatureSearch) this.client).search(null, null, customerDisplayFeatureSelection, null, customFilter);
					Iterator customerDisplayRecordsIterator = featuresResult.getRecords().iterator();
					while (customerDisplayRecordsIterator.hasNext()) {
						CustomerDisplayFeature customDisplayFeature = (CustomerDisplayFeature) customerDisplayRecordsIterator.next();
						// Features are appended to a per-display LinkedList in result order. The
						// list is created on the first feature seen for that display.
						List rows = (List) customerDisplayFeatureRecords.get(customDisplayFeature.getIdCustomerDisplay());
						if (rows == null) {
							rows = new LinkedList();
							customerDisplayFeatureRecords.put(customDisplayFeature.getIdCustomerDisplay(), rows);
						}
						rows.add(customDisplayFeature);
					}
					// nextOffset gives the start of the next slice. The loop stops once that start
					// reaches the id count.
					batchStart = android.support.v4.media.a_2.nextOffset(batch, (Integer) batchStart);
				} while (((Integer) batchStart).intValue() < customDisplayIds.size());
			}

		}
		ArrayList customerDisplays = new ArrayList(daoRecords.size());
		Iterator daoCustomerDisplayIterator = daoRecords.iterator();
		while (daoCustomerDisplayIterator.hasNext()) {
			CustomerDisplay customerDisplay;
			DAOCustomerDisplay daoCustomerDisplay = (DAOCustomerDisplay) daoCustomerDisplayIterator.next();
			// Description and pairing code are copied first. Features, clock, lastUpdate, live and
			// id are chained on after the feature lookup.
			CustomerDisplay customerDisplayImpl = new CustomerDisplayImpl().setDescription(daoCustomerDisplay.getDescription()).setPairingCode(daoCustomerDisplay.getPairingCode());
			String idDAOCustomerDisplay = daoCustomerDisplay.getId();
			List features = null;
			// A null display id, or a feature map never built, leaves features null instead of
			// failing the lookup.
			if (idDAOCustomerDisplay != null && customerDisplayFeatureRecords != null) {
				features = (List) customerDisplayFeatureRecords.get(idDAOCustomerDisplay);
			}
			customerDisplay = customerDisplayImpl.setFeatures(features);
			customerDisplays.add((CustomerDisplay) customerDisplay.setClock(daoCustomerDisplay.getClock()).setLastUpdate(daoCustomerDisplay.getLastUpdate()).setLive(daoCustomerDisplay.getLive()).setId(daoCustomerDisplay.getId()));

		}
		return customerDisplays;
	}

	/**
	 * Builds CreditNote entities for mode 0. When client is set and "printer" is selected,
	 * distinct non-null idPrinter values are sent in batches to the client as an
	 * EntityQueryAdapter. The mapPrintersById results are merged into one map keyed by printer id.
	 * Each note then gets the looked-up printer or a stub.
	 */
	private ArrayList attachPrinters(Collection daoRecords, FieldSelection fieldSelection) throws ServiceException {
		HashMap printerRecords = null;
		if (this.client != null && FieldSelections.isSelected("printer", fieldSelection)) {
			ArrayList printers = new ArrayList();
			Iterator recordsIterator = daoRecords.iterator();
			while (recordsIterator.hasNext()) {
				DAOCreditNote record = (DAOCreditNote) recordsIterator.next();
				// Null printer ids and repeats are skipped, so each printer is requested once.
				// Example: notes with printers A, null, A, B give the id list [A, B].
				if (record.getIdPrinter() != null && !printers.contains(record.getIdPrinter())) {
					printers.add(record.getIdPrinter());
				}
			}
			// With no printer ids there is no lookup, and printerRecords stays null, so every note
			// with an id gets a stub.
			if (printers.size() > 0) {
				FieldSelection printerSelection = FieldSelections.subSelection("printer", fieldSelection);
				PrinterFilterImpl printerFilter = new PrinterFilterImpl();
				Integer batchStart = 0;
				Integer batch = this.batchSize;
				if (batch == null) {
					batch = null;
				}
				printerRecords = new HashMap();
				do {
					if (batch == null) {
						batch = printers.size();
					}
					List ids = printers.subList(batchStart, batch + batchStart > printers.size() ? printers.size() : batchStart + batch);
					printerFilter.id = (String[]) ids.toArray(new String[ids.size()]);
					// The batch results are merged with putAll. The ids are distinct across
					// batches, so no batch overwrites another's entries.
					printerRecords.putAll(((EntityQueryAdapter) this.client).mapPrintersById(printerSelection, printerFilter));
					batchStart = android.support.v4.media.a_2.nextOffset(batch, batchStart);
				} while (batchStart < printers.size());
			}

		}
		ArrayList creditNotes = new ArrayList(daoRecords.size());
		Iterator daoCreditNoteIterator = daoRecords.iterator();
		while (daoCreditNoteIterator.hasNext()) {
			CreditNote creditNote;
			DAOCreditNote daoCreditNote = (DAOCreditNote) daoCreditNoteIterator.next();
			// All scalar columns are copied as they are, whatever the DAO returned. Columns not
			// fetched because of the field selection come back as whatever the DAO record holds
			// for them.
			CreditNote creditNoteImpl = new CreditNoteImpl().setId(daoCreditNote.getId()).setIdPrinter(daoCreditNote.getIdPrinter()).setReceiptNumber(daoCreditNote.getReceiptNumber()).setIdDocumentNumbering(daoCreditNote.getIdDocumentNumbering()).setRefundNumber(daoCreditNote.getRefundNumber()).setIdBill(daoCreditNote.getIdBill()).setExtraDataDocumentId(daoCreditNote.getExtraDataDocumentId()).setExtraDataDate(daoCreditNote.getExtraDataDate()).setReceiptZNumber(daoCreditNote.getReceiptZNumber());
			String idDaoCreditNote = daoCreditNote.getIdPrinter();
			Printer printerRecord = null;
			if (idDaoCreditNote != null && printerRecords != null) {
				printerRecord = (Printer) printerRecords.get(idDaoCreditNote);
			}
			// A printer id that the lookup did not return, or any id when nothing was looked up,
			// still yields a Printer carrying only that id. A null idPrinter gives a null printer.
			if (printerRecord == null && idDaoCreditNote != null) {
				printerRecord = (Printer) new PrinterImpl().setId(idDaoCreditNote);
			}
			creditNote = creditNoteImpl.setPrinter(printerRecord);
			creditNotes.add(creditNote.setSplitPayment(daoCreditNote.getSplitPayment()).setExtraDataNature(daoCreditNote.getExtraDataNature()).setExtraDataCCC(daoCreditNote.getExtraDataCCC()).setExtraDataCUP(daoCreditNote.getExtraDataCUP()).setExtraDataCIG(daoCreditNote.getExtraDataCIG()));

		}
		return creditNotes;
	}

	/**
	 * Translates an entity-level field selection into the column selection handed to the DAO. Null
	 * input returns null. Each mode copies only its own column names and drops anything else. A
	 * selected relation is replaced by its foreign key column: mode 3 with optionValue and price
	 * selected yields idOptionValue and price. The resulting FieldSelection holds Boolean.TRUE for
	 * each column.
	 */
	public FieldSelection buildSelection(FieldSelection fieldSelection) {
		FieldSelection results = null;
		switch (this.mode) {
			case 0:
				if (fieldSelection != null) {
					results = new FieldSelection();
					if (FieldSelections.isSelected("id", fieldSelection)) {
						results.put("id", Boolean.TRUE);
					}
					if (FieldSelections.isSelected("idPrinter", fieldSelection)) {
						results.put("idPrinter", Boolean.TRUE);
					}
					if (FieldSelections.isSelected("receiptNumber", fieldSelection)) {
						results.put("receiptNumber", Boolean.TRUE);
					}
					if (FieldSelections.isSelected("idDocumentNumbering", fieldSelection)) {
						results.put("idDocumentNumbering", Boolean.TRUE);
					}
					if (FieldSelections.isSelected("refundNumber", fieldSelection)) {
						results.put("refundNumber", Boolean.TRUE);
					}
					if (FieldSelections.isSelected("idBill", fieldSelection)) {
						results.put("idBill", Boolean.TRUE);
					}
					if (FieldSelections.isSelected("extraDataDocumentId", fieldSelection)) {
						results.put("extraDataDocumentId", Boolean.TRUE);
					}
					if (FieldSelections.isSelected("extraDataDate", fieldSelection)) {
						results.put("extraDataDate", Boolean.TRUE);
					}
					if (FieldSelections.isSelected("receiptZNumber", fieldSelection)) {
						results.put("receiptZNumber", Boolean.TRUE);
					}
					// Selecting the printer relation asks for idPrinter, the key attachPrinters
					// needs to look printers up.
					if (FieldSelections.isSelected("printer", fieldSelection)) {
						results.put("idPrinter", Boolean.TRUE);
					}
					if (FieldSelections.isSelected("splitPayment", fieldSelection)) {
						results.put("splitPayment", Boolean.TRUE);
					}
					if (FieldSelections.isSelected("extraDataNature", fieldSelection)) {
						results.put("extraDataNature", Boolean.TRUE);
					}
					if (FieldSelections.isSelected("extraDataCCC", fieldSelection)) {
						results.put("extraDataCCC", Boolean.TRUE);
					}
					if (FieldSelections.isSelected("extraDataCUP", fieldSelection)) {
						results.put("extraDataCUP", Boolean.TRUE);
					}
					if (FieldSelections.isSelected("extraDataCIG", fieldSelection)) {
						results.put("extraDataCIG", Boolean.TRUE);
					}

				}
				break;
			// No column is emitted for features. They are fetched afterwards in attachFeatures,
			// keyed by the display id.
			case 1:
				if (fieldSelection != null) {
					results = new FieldSelection();
					if (FieldSelections.isSelected("description", fieldSelection)) {
						results.put("description", Boolean.TRUE);
					}
					if (FieldSelections.isSelected("pairingCode", fieldSelection)) {
						results.put("pairingCode", Boolean.TRUE);
					}
					if (FieldSelections.isSelected("clock", fieldSelection)) {
						results.put("clock", Boolean.TRUE);
					}
					if (FieldSelections.isSelected("lastUpdate", fieldSelection)) {
						results.put("lastUpdate", Boolean.TRUE);
					}
					if (FieldSelections.isSelected("live", fieldSelection)) {
						results.put("live", Boolean.TRUE);
					}
					if (FieldSelections.isSelected("id", fieldSelection)) {
						results.put("id", Boolean.TRUE);
					}

				}
				break;
			case 2:
				if (fieldSelection != null) {
					results = new FieldSelection();
					if (FieldSelections.isSelected("idSlideshow", fieldSelection)) {
						results.put("idSlideshow", Boolean.TRUE);
					}
					if (FieldSelections.isSelected("idImage", fieldSelection)) {
						results.put("idImage", Boolean.TRUE);
					}
					// The image relation maps to idImage, which mapRecords uses both for the image
					// lookup and for the stub.
					if (FieldSelections.isSelected("image", fieldSelection)) {
						results.put("idImage", Boolean.TRUE);
					}
					if (FieldSelections.isSelected("position", fieldSelection)) {
						results.put("position", Boolean.TRUE);
					}
					if (FieldSelections.isSelected("clock", fieldSelection)) {
						results.put("clock", Boolean.TRUE);
					}
					if (FieldSelections.isSelected("lastUpdate", fieldSelection)) {
						results.put("lastUpdate", Boolean.TRUE);
					}
					if (FieldSelections.isSelected("live", fieldSelection)) {
						results.put("live", Boolean.TRUE);
					}
					if (FieldSelections.isSelected("id", fieldSelection)) {
						results.put("id", Boolean.TRUE);
					}

				}
				break;
			case 3:
				if (fieldSelection != null) {
					results = new FieldSelection();
					if (FieldSelections.isSelected("id", fieldSelection)) {
						results.put("id", Boolean.TRUE);
					}
					if (FieldSelections.isSelected("idOptionValue", fieldSelection)) {
						results.put("idOptionValue", Boolean.TRUE);
					}
					// optionValue becomes idOptionValue. Putting the same key twice when both
					// names are selected leaves one TRUE entry.
					if (FieldSelections.isSelected("optionValue", fieldSelection)) {
						results.put("idOptionValue", Boolean.TRUE);
					}
					if (FieldSelections.isSelected("idBillItem", fieldSelection)) {
						results.put("idBillItem", Boolean.TRUE);
					}
					if (FieldSelections.isSelected("price", fieldSelection)) {
						results.put("price", Boolean.TRUE);
					}
					if (FieldSelections.isSelected("percentagePrice", fieldSelection)) {
						results.put("percentagePrice", Boolean.TRUE);
					}

				}
				break;
			case 4:
				if (fieldSelection != null) {
					results = new FieldSelection();
					if (FieldSelections.isSelected("idBillItemCourseSku", fieldSelection)) {
						results.put("idBillItemCourseSku", Boolean.TRUE);
					}
					if (FieldSelections.isSelected("idOptionValue", fieldSelection)) {
						results.put("idOptionValue", Boolean.TRUE);
					}
					if (FieldSelections.isSelected("optionValue", fieldSelection)) {
						results.put("idOptionValue", Boolean.TRUE);
					}
					if (FieldSelections.isSelected("price", fieldSelection)) {
						results.put("price", Boolean.TRUE);
					}
					if (FieldSelections.isSelected("id", fieldSelection)) {
						results.put("id", Boolean.TRUE);
					}

				}
				break;
			case 5:
				if (fieldSelection != null) {
					results = new FieldSelection();
					if (FieldSelections.isSelected("idFenteMexItemCourseSku", fieldSelection)) {
						results.put("idFenteMexItemCourseSku", Boolean.TRUE);
					}
					if (FieldSelections.isSelected("idOptionValue", fieldSelection)) {
						results.put("idOptionValue", Boolean.TRUE);
					}
					if (FieldSelections.isSelected("price", fieldSelection)) {
						results.put("price", Boolean.TRUE);
					}
					if (FieldSelections.isSelected("optionValue", fieldSelection)) {
						results.put("idOptionValue", Boolean.TRUE);
					}
					if (FieldSelections.isSelected("clock", fieldSelection)) {
						results.put("clock", Boolean.TRUE);
					}
					if (FieldSelections.isSelected("lastUpdate", fieldSelection)) {
						results.put("lastUpdate", Boolean.TRUE);
					}
					if (FieldSelections.isSelected("live", fieldSelection)) {
						results.put("live", Boolean.TRUE);
					}
					if (FieldSelections.isSelected("id", fieldSelection)) {
						results.put("id", Boolean.TRUE);
					}

				}
				break;
			case 6:
				if (fieldSelection != null) {
					results = new FieldSelection();
					if (FieldSelections.isSelected("idPrinter", fieldSelection)) {
						results.put("idPrinter", Boolean.TRUE);
					}
					if (FieldSelections.isSelected("idDepartment", fieldSelection)) {
						results.put("idDepartment", Boolean.TRUE);
					}
					if (FieldSelections.isSelected("department", fieldSelection)) {
						results.put("idDepartment", Boolean.TRUE);
					}
					if (FieldSelections.isSelected("value", fieldSelection)) {
						results.put("value", Boolean.TRUE);
					}
					if (FieldSelections.isSelected("clock", fieldSelection)) {
						results.put("clock", Boolean.TRUE);
					}
					if (FieldSelections.isSelected("lastUpdate", fieldSelection)) {
						results.put("lastUpdate", Boolean.TRUE);
					}
					if (FieldSelections.isSelected("live", fieldSelection)) {
						results.put("live", Boolean.TRUE);
					}
					if (FieldSelections.isSelected("id", fieldSelection)) {
						results.put("id", Boolean.TRUE);
					}

				}
				break;
			case 7:
				if (fieldSelection != null) {
					results = new FieldSelection();
					if (FieldSelections.isSelected("idPrinter", fieldSelection)) {
						results.put("idPrinter", Boolean.TRUE);
					}
					if (FieldSelections.isSelected("paymentType", fieldSelection)) {
						results.put("paymentType", Boolean.TRUE);
					}
					if (FieldSelections.isSelected("idCustomPayment", fieldSelection)) {
						results.put("idCustomPayment", Boolean.TRUE);
					}
					if (FieldSelections.isSelected("value", fieldSelection)) {
						results.put("value", Boolean.TRUE);
					}
					if (FieldSelections.isSelected("customPayment", fieldSelection)) {
						results.put("idCustomPayment", Boolean.TRUE);
					}
					if (FieldSelections.isSelected("clock", fieldSelection)) {
						results.put("clock", Boolean.TRUE);
					}
					if (FieldSelections.isSelected("lastUpdate", fieldSelection)) {
						results.put("lastUpdate", Boolean.TRUE);
					}
					if (FieldSelections.isSelected("live", fieldSelection)) {
						results.put("live", Boolean.TRUE);
					}
					if (FieldSelections.isSelected("id", fieldSelection)) {
						results.put("id", Boolean.TRUE);
					}

				}
				break;
			// No column is emitted for periods. mapRecords fetches them separately, keyed by shift
			// id.
			case 8:
				if (fieldSelection != null) {
					results = new FieldSelection();
					if (FieldSelections.isSelected("name", fieldSelection)) {
						results.put("name", Boolean.TRUE);
					}
					if (FieldSelections.isSelected("repetitionType", fieldSelection)) {
						results.put("repetitionType", Boolean.TRUE);
					}
					if (FieldSelections.isSelected("weeklyRepetition", fieldSelection)) {
						results.put("weeklyRepetition", Boolean.TRUE);
					}
					if (FieldSelections.isSelected("start", fieldSelection)) {
						results.put("start", Boolean.TRUE);
					}
					if (FieldSelections.isSelected("duration", fieldSelection)) {
						results.put("duration", Boolean.TRUE);
					}
					if (FieldSelections.isSelected("reservationDefaultDuration", fieldSelection)) {
						results.put("reservationDefaultDuration", Boolean.TRUE);
					}
					if (FieldSelections.isSelected("timeslotDuration", fieldSelection)) {
						results.put("timeslotDuration", Boolean.TRUE);
					}
					if (FieldSelections.isSelected("capacity", fieldSelection)) {
						results.put("capacity", Boolean.TRUE);
					}
					if (FieldSelections.isSelected("clock", fieldSelection)) {
						results.put("clock", Boolean.TRUE);
					}
					if (FieldSelections.isSelected("lastUpdate", fieldSelection)) {
						results.put("lastUpdate", Boolean.TRUE);
					}
					if (FieldSelections.isSelected("live", fieldSelection)) {
						results.put("live", Boolean.TRUE);
					}
					if (FieldSelections.isSelected("id", fieldSelection)) {
						results.put("id", Boolean.TRUE);
					}

				}
				break;
			case 9:
				if (fieldSelection != null) {
					results = new FieldSelection();
					if (FieldSelections.isSelected("idReservation", fieldSelection)) {
						results.put("idReservation", Boolean.TRUE);
					}
					if (FieldSelections.isSelected("idTable", fieldSelection)) {
						results.put("idTable", Boolean.TRUE);
					}
					// The reservation relation becomes idReservation, the key used for the
					// reservation lookup in mapRecords.
					if (FieldSelections.isSelected("reservation", fieldSelection)) {
						results.put("idReservation", Boolean.TRUE);
					}

				}
				break;
			case 10:
				if (fieldSelection != null) {
					results = new FieldSelection();
					if (FieldSelections.isSelected("idOrderItem", fieldSelection)) {
						results.put("idOrderItem", Boolean.TRUE);
					}
					if (FieldSelections.isSelected("percentagePrice", fieldSelection)) {
						results.put("percentagePrice", Boolean.TRUE);
					}
					if (FieldSelections.isSelected("idOptionValue", fieldSelection)) {
						results.put("idOptionValue", Boolean.TRUE);
					}
					if (FieldSelections.isSelected("optionValue", fieldSelection)) {
						results.put("idOptionValue", Boolean.TRUE);
					}
					if (FieldSelections.isSelected("price", fieldSelection)) {
						results.put("price", Boolean.TRUE);
					}
					if (FieldSelections.isSelected("clock", fieldSelection)) {
						results.put("clock", Boolean.TRUE);
					}
					if (FieldSelections.isSelected("lastUpdate", fieldSelection)) {
						results.put("lastUpdate", Boolean.TRUE);
					}
					if (FieldSelections.isSelected("live", fieldSelection)) {
						results.put("live", Boolean.TRUE);
					}
					if (FieldSelections.isSelected("id", fieldSelection)) {
						results.put("id", Boolean.TRUE);
					}

				}
				break;
			case 11:
				if (fieldSelection != null) {
					results = new FieldSelection();
					if (FieldSelections.isSelected("idSku", fieldSelection)) {
						results.put("idSku", Boolean.TRUE);
					}
					// The sku relation becomes idSku, the key SkuReader.mapById is queried with.
					if (FieldSelections.isSelected("sku", fieldSelection)) {
						results.put("idSku", Boolean.TRUE);
					}
					if (FieldSelections.isSelected("idScale", fieldSelection)) {
						results.put("idScale", Boolean.TRUE);
					}
					if (FieldSelections.isSelected("value", fieldSelection)) {
						results.put("value", Boolean.TRUE);
					}
					if (FieldSelections.isSelected("clock", fieldSelection)) {
						results.put("clock", Boolean.TRUE);
					}
					if (FieldSelections.isSelected("lastUpdate", fieldSelection)) {
						results.put("lastUpdate", Boolean.TRUE);
					}
					if (FieldSelections.isSelected("live", fieldSelection)) {
						results.put("live", Boolean.TRUE);
					}
					if (FieldSelections.isSelected("id", fieldSelection)) {
						results.put("id", Boolean.TRUE);
					}

				}
				break;
			// Serves mode 12 (item connections) and any other unlisted mode. The item relation
			// becomes idItem.
			default:
				if (fieldSelection != null) {
					results = new FieldSelection();
					if (FieldSelections.isSelected("idItem", fieldSelection)) {
						results.put("idItem", Boolean.TRUE);
					}
					if (FieldSelections.isSelected("item", fieldSelection)) {
						results.put("idItem", Boolean.TRUE);
					}
					if (FieldSelections.isSelected("idConnectedItem", fieldSelection)) {
						results.put("idConnectedItem", Boolean.TRUE);
					}
					if (FieldSelections.isSelected("connectionType", fieldSelection)) {
						results.put("connectionType", Boolean.TRUE);
					}
					if (FieldSelections.isSelected("position", fieldSelection)) {
						results.put("position", Boolean.TRUE);
					}
					if (FieldSelections.isSelected("clock", fieldSelection)) {
						results.put("clock", Boolean.TRUE);
					}
					if (FieldSelections.isSelected("lastUpdate", fieldSelection)) {
						results.put("lastUpdate", Boolean.TRUE);
					}
					if (FieldSelections.isSelected("live", fieldSelection)) {
						results.put("live", Boolean.TRUE);
					}
					if (FieldSelections.isSelected("id", fieldSelection)) {
						results.put("id", Boolean.TRUE);
					}

				}
				break;
		}
		return results;
	}

	/**
	 * Filters a sort order down to the sortable columns of the current mode, copying each kept
	 * key's value unchanged. Null input gives null. Keys are added in the order keySet yields
	 * them. Relation names are not columns and are dropped: in mode 9 a sort on idTable and
	 * reservation keeps only idTable.
	 */
	public SortOrder buildValues(SortOrder sortOrderSelection) {
		SortOrder sortOrderFinal = null;
		switch (this.mode) {
			case 0:
				if (sortOrderSelection != null) {
					sortOrderFinal = new SortOrder();
					for (String k : sortOrderSelection.keySet()) {
						// Each key is compared with every name in the branch. At most one
						// comparison matches, so a key is copied no more than once.
						if (k.equals("id")) {
							sortOrderFinal.put("id", sortOrderSelection.get("id"));
						}
						if (k.equals("idPrinter")) {
							sortOrderFinal.put("idPrinter", sortOrderSelection.get("idPrinter"));
						}
						if (k.equals("receiptNumber")) {
							sortOrderFinal.put("receiptNumber", sortOrderSelection.get("receiptNumber"));
						}
						if (k.equals("idDocumentNumbering")) {
							sortOrderFinal.put("idDocumentNumbering", sortOrderSelection.get("idDocumentNumbering"));
						}
						if (k.equals("refundNumber")) {
							sortOrderFinal.put("refundNumber", sortOrderSelection.get("refundNumber"));
						}
						if (k.equals("idBill")) {
							sortOrderFinal.put("idBill", sortOrderSelection.get("idBill"));
						}
						if (k.equals("extraDataDocumentId")) {
							sortOrderFinal.put("extraDataDocumentId", sortOrderSelection.get("extraDataDocumentId"));
						}
						if (k.equals("extraDataDate")) {
							sortOrderFinal.put("extraDataDate", sortOrderSelection.get("extraDataDate"));
						}
						if (k.equals("receiptZNumber")) {
							sortOrderFinal.put("receiptZNumber", sortOrderSelection.get("receiptZNumber"));
						}
						if (k.equals("splitPayment")) {
							sortOrderFinal.put("splitPayment", sortOrderSelection.get("splitPayment"));
						}
						if (k.equals("extraDataNature")) {
							sortOrderFinal.put("extraDataNature", sortOrderSelection.get("extraDataNature"));
						}
						if (k.equals("extraDataCCC")) {
							sortOrderFinal.put("extraDataCCC", sortOrderSelection.get("extraDataCCC"));
						}
						if (k.equals("extraDataCUP")) {
							sortOrderFinal.put("extraDataCUP", sortOrderSelection.get("extraDataCUP"));
						}
						if (k.equals("extraDataCIG")) {
							sortOrderFinal.put("extraDataCIG", sortOrderSelection.get("extraDataCIG"));
						}

					}

				}
				break;
			case 1:
				if (sortOrderSelection != null) {
					sortOrderFinal = new SortOrder();
					for (String k : sortOrderSelection.keySet()) {
						if (k.equals("description")) {
							sortOrderFinal.put("description", sortOrderSelection.get("description"));
						}
						if (k.equals("pairingCode")) {
							sortOrderFinal.put("pairingCode", sortOrderSelection.get("pairingCode"));
						}
						if (k.equals("clock")) {
							sortOrderFinal.put("clock", sortOrderSelection.get("clock"));
						}
						if (k.equals("lastUpdate")) {
							sortOrderFinal.put("lastUpdate", sortOrderSelection.get("lastUpdate"));
						}
						if (k.equals("live")) {
							sortOrderFinal.put("live", sortOrderSelection.get("live"));
						}
						if (k.equals("id")) {
							sortOrderFinal.put("id", sortOrderSelection.get("id"));
						}

					}

				}
				break;
			case 2:
				if (sortOrderSelection != null) {
					sortOrderFinal = new SortOrder();
					for (String k : sortOrderSelection.keySet()) {
						if (k.equals("idSlideshow")) {
							sortOrderFinal.put("idSlideshow", sortOrderSelection.get("idSlideshow"));
						}
						if (k.equals("idImage")) {
							sortOrderFinal.put("idImage", sortOrderSelection.get("idImage"));
						}
						if (k.equals("position")) {
							sortOrderFinal.put("position", sortOrderSelection.get("position"));
						}
						if (k.equals("clock")) {
							sortOrderFinal.put("clock", sortOrderSelection.get("clock"));
						}
						if (k.equals("lastUpdate")) {
							sortOrderFinal.put("lastUpdate", sortOrderSelection.get("lastUpdate"));
						}
						if (k.equals("live")) {
							sortOrderFinal.put("live", sortOrderSelection.get("live"));
						}
						if (k.equals("id")) {
							sortOrderFinal.put("id", sortOrderSelection.get("id"));
						}

					}

				}
				break;
			case 3:
				if (sortOrderSelection != null) {
					sortOrderFinal = new SortOrder();
					for (String k : sortOrderSelection.keySet()) {
						if (k.equals("id")) {
							sortOrderFinal.put("id", sortOrderSelection.get("id"));
						}
						if (k.equals("idOptionValue")) {
							sortOrderFinal.put("idOptionValue", sortOrderSelection.get("idOptionValue"));
						}
						if (k.equals("idBillItem")) {
							sortOrderFinal.put("idBillItem", sortOrderSelection.get("idBillItem"));
						}
						if (k.equals("price")) {
							sortOrderFinal.put("price", sortOrderSelection.get("price"));
						}
						if (k.equals("percentagePrice")) {
							sortOrderFinal.put("percentagePrice", sortOrderSelection.get("percentagePrice"));
						}

					}

				}
				break;
			case 4:
				if (sortOrderSelection != null) {
					sortOrderFinal = new SortOrder();
					for (String k : sortOrderSelection.keySet()) {
						if (k.equals("idBillItemCourseSku")) {
							sortOrderFinal.put("idBillItemCourseSku", sortOrderSelection.get("idBillItemCourseSku"));
						}
						if (k.equals("idOptionValue")) {
							sortOrderFinal.put("idOptionValue", sortOrderSelection.get("idOptionValue"));
						}
						if (k.equals("price")) {
							sortOrderFinal.put("price", sortOrderSelection.get("price"));
						}
						if (k.equals("id")) {
							sortOrderFinal.put("id", sortOrderSelection.get("id"));
						}

					}

				}
				break;
			case 5:
				if (sortOrderSelection != null) {
					sortOrderFinal = new SortOrder();
					for (String k : sortOrderSelection.keySet()) {
						if (k.equals("idFenteMexItemCourseSku")) {
							sortOrderFinal.put("idFenteMexItemCourseSku", sortOrderSelection.get("idFenteMexItemCourseSku"));
						}
						if (k.equals("idOptionValue")) {
							sortOrderFinal.put("idOptionValue", sortOrderSelection.get("idOptionValue"));
						}
						if (k.equals("price")) {
							sortOrderFinal.put("price", sortOrderSelection.get("price"));
						}
						if (k.equals("clock")) {
							sortOrderFinal.put("clock", sortOrderSelection.get("clock"));
						}
						if (k.equals("lastUpdate")) {
							sortOrderFinal.put("lastUpdate", sortOrderSelection.get("lastUpdate"));
						}
						if (k.equals("live")) {
							sortOrderFinal.put("live", sortOrderSelection.get("live"));
						}
						if (k.equals("id")) {
							sortOrderFinal.put("id", sortOrderSelection.get("id"));
						}

					}

				}
				break;
			case 6:
				if (sortOrderSelection != null) {
					sortOrderFinal = new SortOrder();
					for (String k : sortOrderSelection.keySet()) {
						if (k.equals("idPrinter")) {
							sortOrderFinal.put("idPrinter", sortOrderSelection.get("idPrinter"));
						}
						if (k.equals("idDepartment")) {
							sortOrderFinal.put("idDepartment", sortOrderSelection.get("idDepartment"));
						}
						if (k.equals("value")) {
							sortOrderFinal.put("value", sortOrderSelection.get("value"));
						}
						if (k.equals("clock")) {
							sortOrderFinal.put("clock", sortOrderSelection.get("clock"));
						}
						if (k.equals("lastUpdate")) {
							sortOrderFinal.put("lastUpdate", sortOrderSelection.get("lastUpdate"));
						}
						if (k.equals("live")) {
							sortOrderFinal.put("live", sortOrderSelection.get("live"));
						}
						if (k.equals("id")) {
							sortOrderFinal.put("id", sortOrderSelection.get("id"));
						}

					}

				}
				break;
			case 7:
				if (sortOrderSelection != null) {
					sortOrderFinal = new SortOrder();
					for (String k : sortOrderSelection.keySet()) {
						if (k.equals("idPrinter")) {
							sortOrderFinal.put("idPrinter", sortOrderSelection.get("idPrinter"));
						}
						if (k.equals("paymentType")) {
							sortOrderFinal.put("paymentType", sortOrderSelection.get("paymentType"));
						}
						if (k.equals("idCustomPayment")) {
							sortOrderFinal.put("idCustomPayment", sortOrderSelection.get("idCustomPayment"));
						}
						if (k.equals("value")) {
							sortOrderFinal.put("value", sortOrderSelection.get("value"));
						}
						if (k.equals("clock")) {
							sortOrderFinal.put("clock", sortOrderSelection.get("clock"));
						}
						if (k.equals("lastUpdate")) {
							sortOrderFinal.put("lastUpdate", sortOrderSelection.get("lastUpdate"));
						}
						if (k.equals("live")) {
							sortOrderFinal.put("live", sortOrderSelection.get("live"));
						}
						if (k.equals("id")) {
							sortOrderFinal.put("id", sortOrderSelection.get("id"));
						}

					}

				}
				break;
			case 8:
				if (sortOrderSelection != null) {
					sortOrderFinal = new SortOrder();
					for (String k : sortOrderSelection.keySet()) {
						if (k.equals("name")) {
							sortOrderFinal.put("name", sortOrderSelection.get("name"));
						}
						if (k.equals("repetitionType")) {
							sortOrderFinal.put("repetitionType", sortOrderSelection.get("repetitionType"));
						}
						if (k.equals("weeklyRepetition")) {
							sortOrderFinal.put("weeklyRepetition", sortOrderSelection.get("weeklyRepetition"));
						}
						if (k.equals("start")) {
							sortOrderFinal.put("start", sortOrderSelection.get("start"));
						}
						if (k.equals("duration")) {
							sortOrderFinal.put("duration", sortOrderSelection.get("duration"));
						}
						if (k.equals("reservationDefaultDuration")) {
							sortOrderFinal.put("reservationDefaultDuration", sortOrderSelection.get("reservationDefaultDuration"));
						}
						if (k.equals("timeslotDuration")) {
							sortOrderFinal.put("timeslotDuration", sortOrderSelection.get("timeslotDuration"));
						}
						if (k.equals("capacity")) {
							sortOrderFinal.put("capacity", sortOrderSelection.get("capacity"));
						}
						if (k.equals("clock")) {
							sortOrderFinal.put("clock", sortOrderSelection.get("clock"));
						}
						if (k.equals("lastUpdate")) {
							sortOrderFinal.put("lastUpdate", sortOrderSelection.get("lastUpdate"));
						}
						if (k.equals("live")) {
							sortOrderFinal.put("live", sortOrderSelection.get("live"));
						}
						if (k.equals("id")) {
							sortOrderFinal.put("id", sortOrderSelection.get("id"));
						}

					}

				}
				break;
			case 9:
				if (sortOrderSelection != null) {
					sortOrderFinal = new SortOrder();
					for (String k : sortOrderSelection.keySet()) {
						if (k.equals("idReservation")) {
							sortOrderFinal.put("idReservation", sortOrderSelection.get("idReservation"));
						}
						if (k.equals("idTable")) {
							sortOrderFinal.put("idTable", sortOrderSelection.get("idTable"));
						}

					}

				}
				break;
			case 10:
				if (sortOrderSelection != null) {
					sortOrderFinal = new SortOrder();
					for (String k : sortOrderSelection.keySet()) {
						if (k.equals("idOrderItem")) {
							sortOrderFinal.put("idOrderItem", sortOrderSelection.get("idOrderItem"));
						}
						if (k.equals("percentagePrice")) {
							sortOrderFinal.put("percentagePrice", sortOrderSelection.get("percentagePrice"));
						}
						if (k.equals("idOptionValue")) {
							sortOrderFinal.put("idOptionValue", sortOrderSelection.get("idOptionValue"));
						}
						if (k.equals("price")) {
							sortOrderFinal.put("price", sortOrderSelection.get("price"));
						}
						if (k.equals("clock")) {
							sortOrderFinal.put("clock", sortOrderSelection.get("clock"));
						}
						if (k.equals("lastUpdate")) {
							sortOrderFinal.put("lastUpdate", sortOrderSelection.get("lastUpdate"));
						}
						if (k.equals("live")) {
							sortOrderFinal.put("live", sortOrderSelection.get("live"));
						}
						if (k.equals("id")) {
							sortOrderFinal.put("id", sortOrderSelection.get("id"));
						}

					}

				}
				break;
			case 11:
				if (sortOrderSelection != null) {
					sortOrderFinal = new SortOrder();
					for (String k : sortOrderSelection.keySet()) {
						if (k.equals("idSku")) {
							sortOrderFinal.put("idSku", sortOrderSelection.get("idSku"));
						}
						if (k.equals("idScale")) {
							sortOrderFinal.put("idScale", sortOrderSelection.get("idScale"));
						}
						if (k.equals("value")) {
							sortOrderFinal.put("value", sortOrderSelection.get("value"));
						}
						if (k.equals("clock")) {
							sortOrderFinal.put("clock", sortOrderSelection.get("clock"));
						}
						if (k.equals("lastUpdate")) {
							sortOrderFinal.put("lastUpdate", sortOrderSelection.get("lastUpdate"));
						}
						if (k.equals("live")) {
							sortOrderFinal.put("live", sortOrderSelection.get("live"));
						}
						if (k.equals("id")) {
							sortOrderFinal.put("id", sortOrderSelection.get("id"));
						}

					}

				}
				break;
			// Item connection sort columns; this branch also handles mode 12 and any unlisted
			// mode.
			default:
				if (sortOrderSelection != null) {
					sortOrderFinal = new SortOrder();
					for (String k : sortOrderSelection.keySet()) {
						if (k.equals("idItem")) {
							sortOrderFinal.put("idItem", sortOrderSelection.get("idItem"));
						}
						if (k.equals("idConnectedItem")) {
							sortOrderFinal.put("idConnectedItem", sortOrderSelection.get("idConnectedItem"));
						}
						if (k.equals("connectionType")) {
							sortOrderFinal.put("connectionType", sortOrderSelection.get("connectionType"));
						}
						if (k.equals("position")) {
							sortOrderFinal.put("position", sortOrderSelection.get("position"));
						}
						if (k.equals("clock")) {
							sortOrderFinal.put("clock", sortOrderSelection.get("clock"));
						}
						if (k.equals("lastUpdate")) {
							sortOrderFinal.put("lastUpdate", sortOrderSelection.get("lastUpdate"));
						}
						if (k.equals("live")) {
							sortOrderFinal.put("live", sortOrderSelection.get("live"));
						}
						if (k.equals("id")) {
							sortOrderFinal.put("id", sortOrderSelection.get("id"));
						}

					}

				}
				break;
		}
		return sortOrderFinal;
	}

	/**
	 * Mode 4 query. Fields the caller's filter left null are filled from the context filter, which
	 * mutates the caller's object. The filter is then copied into the DAO filter, and the query
	 * runs unsorted and unpaged. billItemCourseSkuOptionValueFilterImpl must be non-null.
	 */
	public PagedResult findBillItemCourseSkuOptionValues(FieldSelection fieldSelection, BillItemCourseSkuOptionValueFilterImpl billItemCourseSkuOptionValueFilterImpl) throws ServiceException {
		BillItemCourseSkuOptionValueFilter daoBillItemCourseSkuOptionValue2 = (BillItemCourseSkuOptionValueFilter) this.filter;
		if (daoBillItemCourseSkuOptionValue2 != null) {
			if (billItemCourseSkuOptionValueFilterImpl.id == null) {
				billItemCourseSkuOptionValueFilterImpl.id = daoBillItemCourseSkuOptionValue2.getId();
			}
			if (billItemCourseSkuOptionValueFilterImpl.idBillItemCourseSku == null) {
				billItemCourseSkuOptionValueFilterImpl.idBillItemCourseSku = daoBillItemCourseSkuOptionValue2.getIdBillItemCourseSku();
			}
			if (billItemCourseSkuOptionValueFilterImpl.idOptionValue == null) {
				billItemCourseSkuOptionValueFilterImpl.idOptionValue = daoBillItemCourseSkuOptionValue2.getIdOptionValue();
			}
		}
		// The DAO filter reuses a shared class. ids carries id, names carries idBillItemCourseSku
		// and kMonitorIds carries idOptionValue.
		PrinterSearchFilter daoFilter = new PrinterSearchFilter();
		daoFilter.ids = billItemCourseSkuOptionValueFilterImpl.id;
		daoFilter.names = billItemCourseSkuOptionValueFilterImpl.idBillItemCourseSku;
		daoFilter.kMonitorIds = billItemCourseSkuOptionValueFilterImpl.idOptionValue;
		FieldSelection daoFieldSelection = buildSelection(fieldSelection);
		// buildValues(null) returns null, so the DAO receives no sort order.
		SortOrder daoSortOrder = buildValues(null);
		try {
			PagedResult daoResult = ((SqliteBillItemCourseSkuOptionValueDao) this.service).query(daoFieldSelection, daoSortOrder, daoFilter);
			// mapRecords gets the entity-level selection, not daoFieldSelection, because it must
			// see relation names such as optionValue. buildSelection has already turned those into
			// idOptionValue. totalCount is passed through from the DAO.
			return new PagedResult(daoResult.totalCount, mapRecords(daoResult.records, fieldSelection));
		} catch (DataAccessException dataAccessException) {
			throw new ServiceException(dataAccessException);
		}
	}

	/**
	 * Mode 3 query. The caller's null fields are filled from the context filter. Then id is sent
	 * as ids and idBillItem as names in the DAO filter, with no sort and no paging.
	 */
	public PagedResult findBillItemOptionValues(FieldSelection fieldSelection, BillItemOptionValueFilterImpl billItemOptionValueFilterImpl) throws ServiceException {
		BillItemOptionValueFilter filter = (BillItemOptionValueFilter) this.filter;
		if (filter != null) {
			if (billItemOptionValueFilterImpl.id == null) {
				billItemOptionValueFilterImpl.id = filter.getId();
			}
			if (billItemOptionValueFilterImpl.billItemOptionValue == null) {
				billItemOptionValueFilterImpl.billItemOptionValue = filter.getBillItemOptionValue();
			}
			if (billItemOptionValueFilterImpl.idBillItem == null) {
				billItemOptionValueFilterImpl.idBillItem = filter.getIdBillItem();
			}
		}
		ItemTagFilter2 daoBillItemOptionValueFilter = new ItemTagFilter2();
		daoBillItemOptionValueFilter.ids = billItemOptionValueFilterImpl.id;
		daoBillItemOptionValueFilter.names = billItemOptionValueFilterImpl.idBillItem;
		FieldSelection daoFieldSelection = buildSelection(fieldSelection);
		SortOrder daoSortOrder = buildValues(null);
		try {
			// The cast needs service to be a BillItemOptionValueReader, which only the mode 3
			// constructors store.
			PagedResult daoResult = ((BillItemOptionValueReader) this.service).query(daoFieldSelection, daoSortOrder, daoBillItemOptionValueFilter);
			return new PagedResult(daoResult.totalCount, mapRecords(daoResult.records, fieldSelection));
		} catch (DataAccessException dataAccessException) {
			throw new ServiceException(dataAccessException);
		}

	}

	/**
	 * Mode 0 query. Null fields of the caller's filter are filled from the context filter. The DAO
	 * filter maps id to idWorkShifts, idPrinter to dates, receiptNumber to datetimes, refundNumber
	 * to lastUpdates and idBill to idUsers.
	 */
	public PagedResult findCreditNotes(FieldSelection fieldSelection, CreditNoteFilter creditNoteFilter) throws ServiceException {
		CreditNoteFilter filter = (CreditNoteFilter) this.filter;
		if (filter != null) {
			if (creditNoteFilter.getId() == null) {
				creditNoteFilter.setId(filter.getId());
			}
			if (creditNoteFilter.getIdPrinter() == null) {
				creditNoteFilter.setIdPrinter(filter.getIdPrinter());
			}
			if (creditNoteFilter.getReceiptNumber() == null) {
				creditNoteFilter.setReceiptNumber(filter.getReceiptNumber());
			}
			if (creditNoteFilter.getRefundNumber() == null) {
				creditNoteFilter.setRefundNumber(filter.getRefundNumber());
			}
			if (creditNoteFilter.getIdBill() == null) {
				creditNoteFilter.setIdBill(filter.getIdBill());
			}
		}
		CashFlowMovementFilterArgs daoCreditNoteFilter = null;
		// A null creditNoteFilter reaches the DAO as a null filter instead of an empty one.
		if (creditNoteFilter != null) {
			CashFlowMovementFilterArgs daoCreditNoteFilter2 = new CashFlowMovementFilterArgs();
			daoCreditNoteFilter2.idWorkShifts = creditNoteFilter.getId();
			daoCreditNoteFilter2.dates = creditNoteFilter.getIdPrinter();
			daoCreditNoteFilter2.datetimes = creditNoteFilter.getReceiptNumber();
			daoCreditNoteFilter2.lastUpdates = creditNoteFilter.getRefundNumber();
			daoCreditNoteFilter2.idUsers = creditNoteFilter.getIdBill();
			daoCreditNoteFilter = daoCreditNoteFilter2;
		}
		FieldSelection daoFieldSelection = buildSelection(fieldSelection);
		SortOrder daoSortOrder = buildValues(null);
		try {
			PagedResult daoResult = ((SqliteCreditNoteReader) this.service).query(daoFieldSelection, daoSortOrder, daoCreditNoteFilter);
			// Credit notes go through attachPrinters, via mapRecords in mode 0, so selecting
			// printer brings back full Printer objects when client is set.
			return new PagedResult(daoResult.totalCount, mapRecords(daoResult.records, fieldSelection));
		} catch (DataAccessException dataAccessException) {
			throw new ServiceException(dataAccessException);
		}
	}

	/**
	 * Mode 1 query with paging and sorting. page and pageSize are forwarded unchanged. The sort
	 * order is reduced to display columns by buildValues. The rows are mapped by attachFeatures,
	 * through mapRecords.
	 */
	public PagedResult findCustomerDisplays(Integer page, Integer pageSize, FieldSelection fieldSelection, SortOrder sortOrder, CustomerDisplayFilter customerDisplayFilter) throws ServiceException {
		CustomerDisplayFilter filter = (CustomerDisplayFilter) this.filter;
		if (filter != null) {
			if (customerDisplayFilter.getId() == null) {
				customerDisplayFilter.setId(filter.getId());
			}
			if (customerDisplayFilter.getClock() == null) {
				customerDisplayFilter.setClock(filter.getClock());
			}
			if (customerDisplayFilter.getClockFrom() == null) {
				customerDisplayFilter.setClockFrom(filter.getClockFrom());
			}
			if (customerDisplayFilter.getClockTo() == null) {
				customerDisplayFilter.setClockTo(filter.getClockTo());
			}
			if (customerDisplayFilter.getZeroClock() == null) {
				customerDisplayFilter.setZeroClock(filter.getZeroClock());
			}
			if (customerDisplayFilter.getLive() == null) {
				customerDisplayFilter.setLive(filter.getLive());
			}
			if (customerDisplayFilter.getPairingCode() == null) {
				customerDisplayFilter.setPairingCode(filter.getPairingCode());
			}
		}
		// Filter fields land in the DAO class's fields: id to ids, clock to endNumber, clockFrom
		// to number, clockTo to startNumber, zeroClock to zNumber, live to printed and pairingCode
		// to lotteryCode.
		ReceiptPatch daoCustomerDisplayFilter = new ReceiptPatch();
		daoCustomerDisplayFilter.ids = customerDisplayFilter.getId();
		daoCustomerDisplayFilter.endNumber = customerDisplayFilter.getClock();
		daoCustomerDisplayFilter.number = customerDisplayFilter.getClockFrom();
		daoCustomerDisplayFilter.startNumber = customerDisplayFilter.getClockTo();
		daoCustomerDisplayFilter.zNumber = customerDisplayFilter.getZeroClock();
		daoCustomerDisplayFilter.printed = customerDisplayFilter.getLive();
		daoCustomerDisplayFilter.lotteryCode = customerDisplayFilter.getPairingCode();
		FieldSelection daoFieldSelection = buildSelection(fieldSelection);
		SortOrder daoSortOrder = buildValues(sortOrder);
		try {
			PagedResult daoResult = ((CustomerDisplayQuery) this.service).query(page, pageSize, daoFieldSelection, daoSortOrder, daoCustomerDisplayFilter);
			return new PagedResult(daoResult.totalCount, mapRecords(daoResult.records, fieldSelection));
		} catch (DataAccessException dataAccessException) {
			throw new ServiceException(dataAccessException);
		}
	}

	/**
	 * Mode 6 query with sorting but no paging. null is passed as the field selection, both to
	 * buildSelection, which then returns null, and to mapRecords. So whether departments are
	 * fetched depends on how FieldSelections.isSelected treats a null selection.
	 */
	public PagedResult findDepartmentPrinterMaps(SortOrder sortOrder, DepartmentPrinterMapFilterImpl departmentPrinterMapFilterImpl) throws ServiceException {
		DepartmentPrinterMapFilter filter = (DepartmentPrinterMapFilter) this.filter;
		if (filter != null) {
			if (departmentPrinterMapFilterImpl.id == null) {
				departmentPrinterMapFilterImpl.id = filter.getId();
			}
			if (departmentPrinterMapFilterImpl.idPrinter == null) {
				departmentPrinterMapFilterImpl.idPrinter = filter.getIdPrinter();
			}
			if (departmentPrinterMapFilterImpl.value == null) {
				departmentPrinterMapFilterImpl.value = filter.getValue();
			}
			if (departmentPrinterMapFilterImpl.clock == null) {
				departmentPrinterMapFilterImpl.clock = filter.getClock();
			}
			if (departmentPrinterMapFilterImpl.clockFrom == null) {
				departmentPrinterMapFilterImpl.clockFrom = filter.getClockFrom();
			}
			if (departmentPrinterMapFilterImpl.clockTo == null) {
				departmentPrinterMapFilterImpl.clockTo = filter.getClockTo();
			}
			if (departmentPrinterMapFilterImpl.zeroClock == null) {
				departmentPrinterMapFilterImpl.zeroClock = filter.getZeroClock();
			}
			if (departmentPrinterMapFilterImpl.idDepartment == null) {
				departmentPrinterMapFilterImpl.idDepartment = filter.getIdDepartment();
			}
			if (departmentPrinterMapFilterImpl.live == null) {
				departmentPrinterMapFilterImpl.live = filter.getLive();
			}
		}
		// Mapping into the DAO filter: id to query, idPrinter to tag, clock to until, clockFrom to
		// fromTime, clockTo to since, zeroClock to toTime, idDepartment to ids and live to
		// enabled.
		SearchFilter daoDepartmentPrinterMapFilter = new SearchFilter();
		daoDepartmentPrinterMapFilter.query = departmentPrinterMapFilterImpl.id;
		daoDepartmentPrinterMapFilter.tag = departmentPrinterMapFilterImpl.idPrinter;
		daoDepartmentPrinterMapFilter.until = departmentPrinterMapFilterImpl.clock;
		daoDepartmentPrinterMapFilter.fromTime = departmentPrinterMapFilterImpl.clockFrom;
		daoDepartmentPrinterMapFilter.since = departmentPrinterMapFilterImpl.clockTo;
		daoDepartmentPrinterMapFilter.toTime = departmentPrinterMapFilterImpl.zeroClock;
		daoDepartmentPrinterMapFilter.ids = departmentPrinterMapFilterImpl.idDepartment;
		daoDepartmentPrinterMapFilter.enabled = departmentPrinterMapFilterImpl.live;
		FieldSelection daoFieldSelection = buildSelection(null);
		SortOrder daoSortOrder = buildValues(sortOrder);
		try {
			PagedResult daoResult = ((DepartmentPrinterMapReader) this.service).query(daoFieldSelection, daoSortOrder, daoDepartmentPrinterMapFilter);
			return new PagedResult(daoResult.totalCount, mapRecords(daoResult.records, null));
		} catch (DataAccessException dataAccessException) {
			throw new ServiceException(dataAccessException);
		}
	}

	/**
	 * Item connection query for mode 12. All ten filter fields fall back to the context filter
	 * when null. The query runs sorted, with a null field selection, and the rows go through the
	 * default branch of mapRecords.
	 */
	public PagedResult findItemConnections(SortOrder sortOrder, ItemConnectionFilterImpl mColFilter) throws ServiceException {
		ItemConnectionFilter contextFilter = (ItemConnectionFilter) this.filter;
		if (contextFilter != null) {
			if (mColFilter.getId() == null) {
				mColFilter.setId(contextFilter.getId());
			}
			if (mColFilter.getIdItem() == null) {
				mColFilter.setIdItem(contextFilter.getIdItem());
			}
			if (mColFilter.getIdConnectedItem() == null) {
				mColFilter.setIdConnectedItem(contextFilter.getIdConnectedItem());
			}
			if (mColFilter.getConnectionType() == null) {
				mColFilter.setConnectionType(contextFilter.getConnectionType());
			}
			if (mColFilter.getPosition() == null) {
				mColFilter.setPosition(contextFilter.getPosition());
			}
			if (mColFilter.getLive() == null) {
				mColFilter.setLive(contextFilter.getLive());
			}
			if (mColFilter.getClock() == null) {
				mColFilter.setClock(contextFilter.getClock());
			}
			if (mColFilter.getClockFrom() == null) {
				mColFilter.setClockFrom(contextFilter.getClockFrom());
			}
			if (mColFilter.getClockTo() == null) {
				mColFilter.setClockTo(contextFilter.getClockTo());
			}
			if (mColFilter.getZeroClock() == null) {
				mColFilter.setZeroClock(contextFilter.getZeroClock());
			}
		}
		// Clock fields are renamed on the way in: clock to clockEquals, clockFrom to
		// clockGreaterThan, clockTo to clockAtMost and zeroClock to sinceClock.
		ConnectionQuery DAOfilter = new ConnectionQuery();
		DAOfilter.ids = mColFilter.getId();
		DAOfilter.idItems = mColFilter.getIdItem();
		DAOfilter.idConnectedItems = mColFilter.getIdConnectedItem();
		DAOfilter.connectionTypes = mColFilter.getConnectionType();
		DAOfilter.positions = mColFilter.getPosition();
		DAOfilter.live = mColFilter.getLive();
		DAOfilter.clockEquals = mColFilter.getClock();
		DAOfilter.clockGreaterThan = mColFilter.getClockFrom();
		DAOfilter.clockAtMost = mColFilter.getClockTo();
		DAOfilter.sinceClock = mColFilter.getZeroClock();
		FieldSelection fldSel = buildSelection(null);
		SortOrder sOder = buildValues(sortOrder);
		try {
			PagedResult mainResult = ((ConnectionDao) this.service).queryConnections(fldSel, sOder, DAOfilter);
			return new PagedResult(mainResult.totalCount, mapRecords(mainResult.records, null));
		} catch (DataAccessException e) {
			throw new ServiceException(e);
		}
	}

	/**
	 * Mode 7 query with paging, selection and sort. The filter is merged with the context filter,
	 * copied field by field into the DAO's DaltaVelFilter, and run through DaltaVelReader.find.
	 */
	public PagedResult findPaymentPrinterMaps(Integer page, Integer pageSize, FieldSelection fieldSelection, SortOrder sortOrder, DaltaVelFilter daltaVelFilter) throws ServiceException {
		DaltaVelFilter filter = (DaltaVelFilter) this.filter;
		if (filter != null) {
			if (daltaVelFilter.getId() == null) {
				daltaVelFilter.setId(filter.getId());
			}
			if (daltaVelFilter.getIdPrinter() == null) {
				daltaVelFilter.setIdPrinter(filter.getIdPrinter());
			}
			if (daltaVelFilter.getPaymentType() == null) {
				daltaVelFilter.setPaymentType(filter.getPaymentType());
			}
			if (daltaVelFilter.getIdCustomPayment() == null) {
				daltaVelFilter.setIdCustomPayment(filter.getIdCustomPayment());
			}
			if (daltaVelFilter.getClock() == null) {
				daltaVelFilter.setClock(filter.getClock());
			}
			if (daltaVelFilter.getClockFrom() == null) {
				daltaVelFilter.setClockFrom(filter.getClockFrom());
			}
			if (daltaVelFilter.getClockTo() == null) {
				daltaVelFilter.setClockTo(filter.getClockTo());
			}
			if (daltaVelFilter.getZeroClock() == null) {
				daltaVelFilter.setZeroClock(filter.getZeroClock());
			}
			if (daltaVelFilter.getLive() == null) {
				daltaVelFilter.setLive(filter.getLive());
			}
		}
		// Fully qualified because the imported com.torvifen DaltaVelFilter has the same simple
		// name.
		filter.DaltaVelFilter daoDaltaVelFilter = new filter.DaltaVelFilter();
		daoDaltaVelFilter.id = daltaVelFilter.getId();
		daoDaltaVelFilter.idPrinter = daltaVelFilter.getIdPrinter();
		// The payment type is converted to the DAO enum with DAOPaymentType.valueOf. A null type
		// stays null, so no payment type condition is sent.
		daoDaltaVelFilter.paymentType = daltaVelFilter.getPaymentType() != null ? DAOPaymentType.valueOf(daltaVelFilter.getPaymentType()) : null;
		daoDaltaVelFilter.idCustomPayment = daltaVelFilter.getIdCustomPayment();
		daoDaltaVelFilter.clock = daltaVelFilter.getClock();
		daoDaltaVelFilter.clockGreaterThan = daltaVelFilter.getClockFrom();
		daoDaltaVelFilter.toClock = daltaVelFilter.getClockTo();
		daoDaltaVelFilter.fromClock = daltaVelFilter.getZeroClock();
		daoDaltaVelFilter.live = daltaVelFilter.getLive();
		FieldSelection daoFieldSelection = buildSelection(fieldSelection);
		SortOrder daoSortOrder = buildValues(sortOrder);
		try {
			PagedResult daoResult = ((DaltaVelReader) this.service).find(page, pageSize, daoFieldSelection, daoSortOrder, daoDaltaVelFilter);
			return new PagedResult(daoResult.totalCount, mapRecords(daoResult.records, fieldSelection));
		} catch (DataAccessException dataAccessException) {
			throw new ServiceException(dataAccessException);
		}
	}

	/**
	 * Mode 2 query with no paging, sort or selection. Only ids, idsSlideshow and live are merged
	 * from the context filter; they are sent as ids, billIds and active.
	 */
	public PagedResult findSlideshowImages(SlideshowImageFilterImpl slideshowImageFilterImpl) throws ServiceException {
		SlideshowImageFilter filter = (SlideshowImageFilter) this.filter;
		if (filter != null) {
			if (slideshowImageFilterImpl.ids == null) {
				slideshowImageFilterImpl.ids = filter.getId();
			}
			if (slideshowImageFilterImpl.idsSlideshow == null) {
				slideshowImageFilterImpl.idsSlideshow = filter.getIdSlideshow();
			}
			if (slideshowImageFilterImpl.live == null) {
				slideshowImageFilterImpl.live = filter.getLive();
			}
		}
		ReceiptIdsFilter daoSlideshowImageFilter = new ReceiptIdsFilter();
		daoSlideshowImageFilter.ids = slideshowImageFilterImpl.ids;
		daoSlideshowImageFilter.billIds = slideshowImageFilterImpl.idsSlideshow;
		daoSlideshowImageFilter.active = slideshowImageFilterImpl.live;
		FieldSelection daoFieldSelection = buildSelection(null);
		SortOrder daoSortOrder = buildValues(null);
		try {
			PagedResult daoResult = ((SlideshowImageQuery) this.service).query(daoFieldSelection, daoSortOrder, daoSlideshowImageFilter);
			// With a null selection, the image relation in mapRecords again depends on how
			// FieldSelections.isSelected treats null.
			return new PagedResult(daoResult.totalCount, mapRecords(daoResult.records, null));
		} catch (DataAccessException dataAccessException) {
			throw new ServiceException(dataAccessException);
		}

	}

	/**
	 * Converts DAO records to entities for the current mode; each case casts daoCollection's
	 * elements to that mode's DAO record type. Every case that has a relation follows the same
	 * pattern. If client is set and the relation is selected, distinct foreign ids are collected
	 * and fetched in slices of batch. The results are merged into a map keyed by id, and each
	 * entity gets the fetched object. If the fetch did not return it, the entity gets an id-only
	 * stub. A null foreign id gives a null relation. The returned list keeps daoCollection's
	 * order.
	 */
	public ArrayList mapRecords(Collection daoCollection, FieldSelection fieldSelection) throws ServiceException {
		// batch is a local copy, so a null batchSize can be replaced by the id count inside a case
		// without changing the field for later calls.
		Integer batch = this.batchSize;
		// Slices start at index 0, and each case reads and advances this counter.
		Integer batchStart = 0;
		// shared by the option value modes (3, 4, 5 and 10)
		HashMap optionValueRecords = null;
		switch (this.mode) {
			case 0:
				return attachPrinters(daoCollection, fieldSelection);
			case 1:
				return attachFeatures(daoCollection, fieldSelection);
			case 2: {
				HashMap imageRecords;
				// Images are looked up only if a client exists and the "image" relation was asked
				// for. Otherwise imageRecords is null and every image becomes a stub.
				if (this.client != null && FieldSelections.isSelected("image", fieldSelection)) {
					ArrayList imageIds = new ArrayList();
					for (DAOSlideshowImage record : (Collection<DAOSlideshowImage>) daoCollection) {
						// Null image ids and repeats are skipped. Example: rows with images X, X,
						// null, Y give [X, Y].
						if (record.getIdImage() != null && !imageIds.contains(record.getIdImage())) {
							imageIds.add(record.getIdImage());
						}
					}
					if (imageIds.size() > 0) {
						FieldSelection imageSelection = FieldSelections.subSelection("image", fieldSelection);
						ImageFilterImpl imageFilter = new ImageFilterImpl();
						if (batch == null) {
							batch = null;
						}
						imageRecords = new HashMap();
						do {
							if (batch == null) {
								batch = imageIds.size();
							}
							List ids = imageIds.subList(batchStart, batch + batchStart > imageIds.size() ? imageIds.size() : batchStart + batch);
							imageFilter.ids = (String[]) ids.toArray(new String[ids.size()]);
							// ImageFilterMapper.toMap returns images keyed by id. Each slice's
							// results are merged into the same map.
							imageRecords.putAll(((ImageFilterMapper) this.client).toMap(imageSelection, imageFilter));
							batchStart = android.support.v4.media.a_2.nextOffset(batch, batchStart);
						} while (batchStart < imageIds.size());
					} else {
						imageRecords = null;
					}
				} else {
					imageRecords = null;
				}
				ArrayList slideshowImages = new ArrayList(daoCollection.size());
				for (DAOSlideshowImage record : (Collection<DAOSlideshowImage>) daoCollection) {
					SlideshowImage slideshowImage = new SlideshowImageImpl().setIdSlideshow(record.getIdSlideshow()).setIdImage(record.getIdImage());
					String idImage = record.getIdImage();
					Image image = null;
					if (idImage != null && imageRecords != null) {
						image = (Image) imageRecords.get(idImage);
					}
					// An image id missing from the lookup still yields an Image holding only the
					// id, so getImage() is non-null whenever idImage is non-null.
					if (image == null && idImage != null) {
						image = (Image) new ImageImpl().setId(idImage);
					}
					slideshowImages.add((SlideshowImage) slideshowImage.setImage(image).setPosition(record.getPosition()).setClock(record.getClock()).setLastUpdate(record.getLastUpdate()).setLive(record.getLive()).setId(record.getId()));
				}
				return slideshowImages;
			}
			case 3: {
				// Option value enrichment for mode 3. The ids are gathered from bill item option
				// value rows, and OptionValueReader.mapById fills optionValueRecords slice by
				// slice.
				if (this.client != null && FieldSelections.isSelected("optionValue", fieldSelection)) {
					ArrayList optionValueIds = new ArrayList();
					for (DAOBillItemOptionValue record : (Collection<DAOBillItemOptionValue>) daoCollection) {
						if (record.getIdOptionValue() != null && !optionValueIds.contains(record.getIdOptionValue())) {
							optionValueIds.add(record.getIdOptionValue());
						}
					}
					if (optionValueIds.size() > 0) {
						FieldSelection optionValueSelection = FieldSelections.subSelection("optionValue", fieldSelection);
						OptionValueFilterImpl optionValueFilter = new OptionValueFilterImpl();
						if (batch == null) {
							batch = null;
						}
						optionValueRecords = new HashMap();
						do {
							if (batch == null) {
								batch = optionValueIds.size();
							}
							List ids = optionValueIds.subList(batchStart, batch + batchStart > optionValueIds.size() ? optionValueIds.size() : batchStart + batch);
							optionValueFilter.ids = (String[]) ids.toArray(new String[ids.size()]);
							optionValueRecords.putAll(((OptionValueReader) this.client).mapById(optionValueSelection, optionValueFilter));
							batchStart = android.support.v4.media.a_2.nextOffset(batch, batchStart);
						} while (batchStart < optionValueIds.size());
					}
				}
				ArrayList billItemOptionValues = new ArrayList(daoCollection.size());
				for (DAOBillItemOptionValue record : (Collection<DAOBillItemOptionValue>) daoCollection) {
					// resolveOptionValue picks the fetched option value, an id-only stub, or null
					// for a null idOptionValue.
					billItemOptionValues.add(new BillItemOptionValueImpl().setId(record.getId()).setIdOptionValue(record.getIdOptionValue()).setOptionValue(resolveOptionValue(record.getIdOptionValue(), optionValueRecords)).setIdBillItem(record.getIdBillItem()).setPrice(record.getPrice()).setPercentagePrice(record.getPercentagePrice()));
				}
				return billItemOptionValues;
			}
			case 4: {
				// The same lookup as mode 3, with ids read from bill item course SKU option value
				// rows.
				if (this.client != null && FieldSelections.isSelected("optionValue", fieldSelection)) {
					ArrayList optionValueIds = new ArrayList();
					for (DAOBillItemCourseSkuOptionValue record : (Collection<DAOBillItemCourseSkuOptionValue>) daoCollection) {
						if (record.getIdOptionValue() != null && !optionValueIds.contains(record.getIdOptionValue())) {
							optionValueIds.add(record.getIdOptionValue());
						}
					}
					if (optionValueIds.size() > 0) {
						FieldSelection optionValueSelection = FieldSelections.subSelection("optionValue", fieldSelection);
						OptionValueFilterImpl optionValueFilter = new OptionValueFilterImpl();
						if (batch == null) {
							batch = null;
						}
						optionValueRecords = new HashMap();
						do {
							if (batch == null) {
								batch = optionValueIds.size();
							}
							List ids = optionValueIds.subList(batchStart, batch + batchStart > optionValueIds.size() ? optionValueIds.size() : batchStart + batch);
							optionValueFilter.ids = (String[]) ids.toArray(new String[ids.size()]);
							optionValueRecords.putAll(((OptionValueReader) this.client).mapById(optionValueSelection, optionValueFilter));
							batchStart = android.support.v4.media.a_2.nextOffset(batch, batchStart);
						} while (batchStart < optionValueIds.size());
					}
				}
				ArrayList billItemCourseSkuOptionValues = new ArrayList(daoCollection.size());
				for (DAOBillItemCourseSkuOptionValue record : (Collection<DAOBillItemCourseSkuOptionValue>) daoCollection) {
					// These entities carry only idBillItemCourseSku, idOptionValue, optionValue,
					// price and id. Clock, lastUpdate and live are not copied in this mode.
					billItemCourseSkuOptionValues.add((BillItemCourseSkuOptionValue) new BillItemCourseSkuOptionValueImpl().setIdBillItemCourseSku(record.getIdBillItemCourseSku()).setIdOptionValue(record.getIdOptionValue()).setOptionValue(resolveOptionValue(record.getIdOptionValue(), optionValueRecords)).setPrice(record.getPrice()).setId(record.getId()));
				}
				return billItemCourseSkuOptionValues;
			}
			case 5: {
				// The same lookup again, with ids read from FenteMex item course SKU option value
				// rows.
				if (this.client != null && FieldSelections.isSelected("optionValue", fieldSelection)) {
					ArrayList optionValueIds = new ArrayList();
					for (DAOFenteMexItemCourseSkuOptionValue record : (Collection<DAOFenteMexItemCourseSkuOptionValue>) daoCollection) {
						if (record.getIdOptionValue() != null && !optionValueIds.contains(record.getIdOptionValue())) {
							optionValueIds.add(record.getIdOptionValue());
						}
					}
					if (optionValueIds.size() > 0) {
						FieldSelection optionValueSelection = FieldSelections.subSelection("optionValue", fieldSelection);
						OptionValueFilterImpl optionValueFilter = new OptionValueFilterImpl();
						if (batch == null) {
							batch = null;
						}
						optionValueRecords = new HashMap();
						do {
							if (batch == null) {
								batch = optionValueIds.size();
							}
							List ids = optionValueIds.subList(batchStart, batch + batchStart > optionValueIds.size() ? optionValueIds.size() : batchStart + batch);
							optionValueFilter.ids = (String[]) ids.toArray(new String[ids.size()]);
							optionValueRecords.putAll(((OptionValueReader) this.client).mapById(optionValueSelection, optionValueFilter));
							batchStart = android.support.v4.media.a_2.nextOffset(batch, batchStart);
						} while (batchStart < optionValueIds.size());
					}
				}
				ArrayList parkedOptionValues = new ArrayList(daoCollection.size());
				for (DAOFenteMexItemCourseSkuOptionValue record : (Collection<DAOFenteMexItemCourseSkuOptionValue>) daoCollection) {
					// The option value is set after price, so it uses the map built above. Clock,
					// lastUpdate and live are copied in this mode.
					parkedOptionValues.add((FenteMexItemCourseSkuOptionValue) new FenteMexItemCourseSkuOptionValueImpl().setIdFenteMexItemCourseSku(record.getIdFenteMexItemCourseSku()).setIdOptionValue(record.getIdOptionValue()).setPrice(record.getPrice()).setOptionValue(resolveOptionValue(record.getIdOptionValue(), optionValueRecords)).setClock(record.getClock()).setLastUpdate(record.getLastUpdate()).setLive(record.getLive()).setId(record.getId()));
				}
				return parkedOptionValues;
			}
			case 6: {
				HashMap departmentRecords;
				// Department enrichment for mode 6, through CategoryLookup.findDepartmentsById.
				// The ids come from idDepartment, with nulls and duplicates removed.
				if (this.client != null && FieldSelections.isSelected("department", fieldSelection)) {
					ArrayList departmentIds = new ArrayList();
					for (DAODepartmentPrinterMap record : (Collection<DAODepartmentPrinterMap>) daoCollection) {
						if (record.getIdDepartment() != null && !departmentIds.contains(record.getIdDepartment())) {
							departmentIds.add(record.getIdDepartment());
						}
					}
					if (departmentIds.size() > 0) {
						FieldSelection departmentSelection = FieldSelections.subSelection("department", fieldSelection);
						DepartmentFilterImpl departmentFilter = new DepartmentFilterImpl();
						if (batch == null) {
							batch = null;
						}
						departmentRecords = new HashMap();
						do {
							if (batch == null) {
								batch = departmentIds.size();
							}
							List ids = departmentIds.subList(batchStart, batch + batchStart > departmentIds.size() ? departmentIds.size() : batchStart + batch);
							departmentFilter.id = (String[]) ids.toArray(new String[ids.size()]);
							departmentRecords.putAll(((CategoryLookup) this.client).findDepartmentsById(departmentSelection, departmentFilter));
							batchStart = android.support.v4.media.a_2.nextOffset(batch, batchStart);
						} while (batchStart < departmentIds.size());
					} else {
						departmentRecords = null;
					}
				} else {
					departmentRecords = null;
				}
				ArrayList departmentPrinterMaps = new ArrayList(daoCollection.size());
				for (DAODepartmentPrinterMap record : (Collection<DAODepartmentPrinterMap>) daoCollection) {
					DepartmentPrinterMap departmentPrinterMap = new DepartmentPrinterMapImpl().setIdPrinter(record.getIdPrinter()).setIdDepartment(record.getIdDepartment());
					String idDepartment = record.getIdDepartment();
					Department department = null;
					if (idDepartment != null && departmentRecords != null) {
						department = (Department) departmentRecords.get(idDepartment);
					}
					// An unresolved department id becomes a Department stub carrying only that id.
					if (department == null && idDepartment != null) {
						department = (Department) new DepartmentImpl().setId(idDepartment);
					}
					departmentPrinterMaps.add((DepartmentPrinterMap) departmentPrinterMap.setDepartment(department).setValue(record.getValue()).setClock(record.getClock()).setLastUpdate(record.getLastUpdate()).setLive(record.getLive()).setId(record.getId()));
				}
				return departmentPrinterMaps;
			}
			case 7: {
				HashMap customPaymentRecords;
				// Custom payment enrichment for mode 7, through PaymentQuery.findPayments, with
				// ids taken from idCustomPayment.
				if (this.client != null && FieldSelections.isSelected("customPayment", fieldSelection)) {
					ArrayList customPaymentIds = new ArrayList();
					for (DAODaltaVel record : (Collection<DAODaltaVel>) daoCollection) {
						if (record.getIdCustomPayment() != null && !customPaymentIds.contains(record.getIdCustomPayment())) {
							customPaymentIds.add(record.getIdCustomPayment());
						}
					}
					if (customPaymentIds.size() > 0) {
						FieldSelection customPaymentSelection = FieldSelections.subSelection("customPayment", fieldSelection);
						CustomPaymentFilterImpl customPaymentFilter = new CustomPaymentFilterImpl();
						if (batch == null) {
							batch = null;
						}
						customPaymentRecords = new HashMap();
						do {
							if (batch == null) {
								batch = customPaymentIds.size();
							}
							List ids = customPaymentIds.subList(batchStart, batch + batchStart > customPaymentIds.size() ? customPaymentIds.size() : batchStart + batch);
							customPaymentFilter.ids = (String[]) ids.toArray(new String[ids.size()]);
							customPaymentRecords.putAll(((PaymentQuery) this.client).findPayments(customPaymentSelection, customPaymentFilter));
							batchStart = android.support.v4.media.a_2.nextOffset(batch, batchStart);
						} while (batchStart < customPaymentIds.size());
					} else {
						customPaymentRecords = null;
					}
				} else {
					customPaymentRecords = null;
				}
				ArrayList paymentPrinterMaps = new ArrayList(daoCollection.size());
				for (DAODaltaVel record : (Collection<DAODaltaVel>) daoCollection) {
					// The DAO payment type is converted by enum constant name, so
					// PaymentType.valueOf throws IllegalArgumentException if PaymentType has no
					// constant with that name. A null type stays null.
					DaltaVel daltaVel = new DaltaVelImpl().setIdPrinter(record.getIdPrinter()).setPaymentType(record.getPaymentType() != null ? PaymentType.valueOf(record.getPaymentType().name()) : null).setIdCustomPayment(record.getIdCustomPayment()).setValue(record.getValue());
					String idCustomPayment = record.getIdCustomPayment();
					CustomPayment customPayment = null;
					if (idCustomPayment != null && customPaymentRecords != null) {
						customPayment = (CustomPayment) customPaymentRecords.get(idCustomPayment);
					}
					if (customPayment == null && idCustomPayment != null) {
						customPayment = (CustomPayment) new CustomPaymentImpl().setId(idCustomPayment);
					}
					paymentPrinterMaps.add((DaltaVel) daltaVel.setCustomPayment(customPayment).setClock(record.getClock()).setLastUpdate(record.getLastUpdate()).setLive(record.getLive()).setId(record.getId()));
				}
				return paymentPrinterMaps;
			}
			case 8: {
				HashMap periodRecords;
				// Period enrichment for mode 8. Unlike the single-valued relations, periods come
				// back as a list per shift. The list is built from ShiftPeriodSearch results and
				// grouped by idShift.
				if (this.client != null && FieldSelections.isSelected("periods", fieldSelection)) {
					ArrayList shiftIds = new ArrayList();
					for (DAOShift record : (Collection<DAOShift>) daoCollection) {
						// Shift ids are deduplicated but not null-checked, matching the feature
						// lookup in attachFeatures.
						if (!shiftIds.contains(record.getId())) {
							shiftIds.add(record.getId());
						}
					}
					FieldSelection periodSelection = FieldSelections.subSelection("periods", fieldSelection);
					ShiftPeriodFilter periodFilter = new ShiftPeriodFilterImpl();
					if (batch == null) {
						batch = null;
					}
					// The map is created before the size check, so selecting periods with zero
					// shifts still leaves an empty, non-null map.
					periodRecords = new HashMap();
					if (shiftIds.size() > 0) {
						do {
							if (batch == null) {
								batch = shiftIds.size();
							}
							List ids = shiftIds.subList(batchStart, batch + batchStart > shiftIds.size() ? shiftIds.size() : batchStart + batch);
							periodFilter.setIdShift((String[]) ids.toArray(new String[ids.size()]));
							// search runs without page, page size or sort, so every period
							// matching the slice of shift ids is grouped. A period whose idShift
							// matches no shift is stored and never read.
							for (ShiftPeriod period : (Collection<ShiftPeriod>) ((ShiftPeriodSearch) this.client).search(null, null, periodSelection, null, periodFilter).getRecords()) {
								List periods = (List) periodRecords.get(period.getIdShift());
								if (periods == null) {
									periods = new LinkedList();
									periodRecords.put(period.getIdShift(), periods);
								}
								periods.add(period);
							}
							batchStart = android.support.v4.media.a_2.nextOffset(batch, batchStart);
						} while (batchStart < shiftIds.size());
					}
				} else {
					periodRecords = null;
				}
				ArrayList shifts = new ArrayList(daoCollection.size());
				for (DAOShift record : (Collection<DAOShift>) daoCollection) {
					Shift shift = new ShiftImpl().setName(record.getName());
					String id = record.getId();
					// A shift with no periods, or a null id, gets null periods rather than an
					// empty list. The repetition type is converted by constant name, and valueOf
					// throws IllegalArgumentException on a name ShiftRepetitionType lacks.
					shifts.add((Shift) shift.setPeriods(id != null && periodRecords != null ? (List) periodRecords.get(id) : null).setRepetitionType(record.getRepetitionType() != null ? ShiftRepetitionType.valueOf(record.getRepetitionType().name()) : null).setWeeklyRepetition(record.getWeeklyRepetition()).setStart(record.getStart()).setDuration(record.getDuration()).setReservationDefaultDuration(record.getReservationDefaultDuration()).setTimeslotDuration(record.getTimeslotDuration()).setCapacity(record.getCapacity()).setClock(record.getClock()).setLastUpdate(record.getLastUpdate()).setLive(record.getLive()).setId(record.getId()));
				}
				return shifts;
			}
			case 9: {
				HashMap reservationRecords;
				// Reservation enrichment for mode 9, through ReservationLoader.mapById, with ids
				// taken from idReservation.
				if (this.client != null && FieldSelections.isSelected("reservation", fieldSelection)) {
					ArrayList reservationIds = new ArrayList();
					for (DAONextReservation record : (Collection<DAONextReservation>) daoCollection) {
						if (record.getIdReservation() != null && !reservationIds.contains(record.getIdReservation())) {
							reservationIds.add(record.getIdReservation());
						}
					}
					if (reservationIds.size() > 0) {
						FieldSelection reservationSelection = FieldSelections.subSelection("reservation", fieldSelection);
						ReservationFilterImpl reservationFilter = new ReservationFilterImpl();
						if (batch == null) {
							batch = null;
						}
						reservationRecords = new HashMap();
						do {
							if (batch == null) {
								batch = reservationIds.size();
							}
							List ids = reservationIds.subList(batchStart, batch + batchStart > reservationIds.size() ? reservationIds.size() : batchStart + batch);
							reservationFilter.setId((String[]) ids.toArray(new String[ids.size()]));
							reservationRecords.putAll(((ReservationLoader) this.client).mapById(reservationSelection, reservationFilter));
							batchStart = android.support.v4.media.a_2.nextOffset(batch, batchStart);
						} while (batchStart < reservationIds.size());
					} else {
						reservationRecords = null;
					}
				} else {
					reservationRecords = null;
				}
				ArrayList nextReservations = new ArrayList(daoCollection.size());
				for (DAONextReservation record : (Collection<DAONextReservation>) daoCollection) {
					NextReservation nextReservation = new NextReservationImpl().setIdReservation(record.getIdReservation()).setIdTable(record.getIdTable());
					String idReservation = record.getIdReservation();
					Reservation reservation = null;
					if (idReservation != null && reservationRecords != null) {
						reservation = (Reservation) reservationRecords.get(idReservation);
					}
					if (reservation == null && idReservation != null) {
						reservation = (Reservation) new ReservationImpl().setId(idReservation);
					}
					// A next reservation carries only idReservation, idTable and the reservation,
					// matching the three names buildSelection knows for mode 9.
					nextReservations.add(nextReservation.setReservation(reservation));
				}
				return nextReservations;
			}
			case 10: {
				// Option value enrichment for order item option values, mode 10. It fills the same
				// shared map used by modes 3, 4 and 5.
				if (this.client != null && FieldSelections.isSelected("optionValue", fieldSelection)) {
					ArrayList optionValueIds = new ArrayList();
					for (DAOOrderItemOptionValue record : (Collection<DAOOrderItemOptionValue>) daoCollection) {
						if (record.getIdOptionValue() != null && !optionValueIds.contains(record.getIdOptionValue())) {
							optionValueIds.add(record.getIdOptionValue());
						}
					}
					if (optionValueIds.size() > 0) {
						FieldSelection optionValueSelection = FieldSelections.subSelection("optionValue", fieldSelection);
						OptionValueFilterImpl optionValueFilter = new OptionValueFilterImpl();
						if (batch == null) {
							batch = null;
						}
						optionValueRecords = new HashMap();
						do {
							if (batch == null) {
								batch = optionValueIds.size();
							}
							List ids = optionValueIds.subList(batchStart, batch + batchStart > optionValueIds.size() ? optionValueIds.size() : batchStart + batch);
							optionValueFilter.ids = (String[]) ids.toArray(new String[ids.size()]);
							optionValueRecords.putAll(((OptionValueReader) this.client).mapById(optionValueSelection, optionValueFilter));
							batchStart = android.support.v4.media.a_2.nextOffset(batch, batchStart);
						} while (batchStart < optionValueIds.size());
					}
				}
				ArrayList orderItemOptionValues = new ArrayList(daoCollection.size());
				for (DAOOrderItemOptionValue record : (Collection<DAOOrderItemOptionValue>) daoCollection) {
					// Mode 10 has no case in resolveOptionValue and falls through to its common
					// code, which gives the same fetched-or-stub result.
					orderItemOptionValues.add((OrderItemOptionValue) new OrderItemOptionValueImpl().setIdOrderItem(record.getIdOrderItem()).setPercentagePrice(record.getPercentagePrice()).setIdOptionValue(record.getIdOptionValue()).setOptionValue(resolveOptionValue(record.getIdOptionValue(), optionValueRecords)).setPrice(record.getPrice()).setClock(record.getClock()).setLastUpdate(record.getLastUpdate()).setLive(record.getLive()).setId(record.getId()));
				}
				return orderItemOptionValues;
			}
			case 11: {
				HashMap skuRecords;
				// SKU enrichment for mode 11, through SkuReader.mapById, with ids taken from
				// idSku.
				if (this.client != null && FieldSelections.isSelected("sku", fieldSelection)) {
					ArrayList skuIds = new ArrayList();
					for (DAOSkuScaleMap record : (Collection<DAOSkuScaleMap>) daoCollection) {
						if (record.getIdSku() != null && !skuIds.contains(record.getIdSku())) {
							skuIds.add(record.getIdSku());
						}
					}
					if (skuIds.size() > 0) {
						FieldSelection skuSelection = FieldSelections.subSelection("sku", fieldSelection);
						SkuFilterImpl skuFilter = new SkuFilterImpl();
						if (batch == null) {
							batch = null;
						}
						skuRecords = new HashMap();
						do {
							if (batch == null) {
								batch = skuIds.size();
							}
							List ids = skuIds.subList(batchStart, batch + batchStart > skuIds.size() ? skuIds.size() : batchStart + batch);
							skuFilter.ids = (String[]) ids.toArray(new String[ids.size()]);
							skuRecords.putAll(((SkuReader) this.client).mapById(skuSelection, skuFilter));
							batchStart = android.support.v4.media.a_2.nextOffset(batch, batchStart);
						} while (batchStart < skuIds.size());
					} else {
						skuRecords = null;
					}
				} else {
					skuRecords = null;
				}
				ArrayList skuScaleMaps = new ArrayList(daoCollection.size());
				for (DAOSkuScaleMap record : (Collection<DAOSkuScaleMap>) daoCollection) {
					SkuScaleMap skuScaleMap = new SkuScaleMapImpl().setIdSku(record.getIdSku());
					String idSku = record.getIdSku();
					Sku sku = null;
					if (idSku != null && skuRecords != null) {
						sku = (Sku) skuRecords.get(idSku);
					}
					// An unresolved SKU id becomes a Sku stub carrying only that id.
					if (sku == null && idSku != null) {
						sku = (Sku) new SkuImpl().setId(idSku);
					}
					skuScaleMaps.add((SkuScaleMap) skuScaleMap.setSku(sku).setIdScale(record.getIdScale()).setValue(record.getValue()).setClock(record.getClock()).setLastUpdate(record.getLastUpdate()).setLive(record.getLive()).setId(record.getId()));
				}
				return skuScaleMaps;
			}
			// Handles item connections (mode 12) and any unlisted mode. Items are fetched through
			// ItemSource.getItemsById, using idItem values from the rows.
			default: {
				HashMap itemRecords;
				if (this.client != null && FieldSelections.isSelected("item", fieldSelection)) {
					ArrayList itemIds = new ArrayList();
					for (DAOItemConnection record : (Collection<DAOItemConnection>) daoCollection) {
						if (record.getIdItem() != null && !itemIds.contains(record.getIdItem())) {
							itemIds.add(record.getIdItem());
						}
					}
					if (itemIds.size() > 0) {
						FieldSelection itemSelection = FieldSelections.subSelection("item", fieldSelection);
						ItemFilterImpl itemFilter = new ItemFilterImpl();
						if (batch == null) {
							batch = null;
						}
						itemRecords = new HashMap();
						do {
							if (batch == null) {
								batch = itemIds.size();
							}
							List ids = itemIds.subList(batchStart, batch + batchStart > itemIds.size() ? itemIds.size() : batchStart + batch);
							itemFilter.id = (String[]) ids.toArray(new String[ids.size()]);
							itemRecords.putAll(((ItemSource) this.client).getItemsById(itemSelection, itemFilter));
							batchStart = android.support.v4.media.a_2.nextOffset(batch, batchStart);
						} while (batchStart < itemIds.size());
					} else {
						itemRecords = null;
					}
				} else {
					itemRecords = null;
				}
				ArrayList itemConnections = new ArrayList(daoCollection.size());
				for (DAOItemConnection record : (Collection<DAOItemConnection>) daoCollection) {
					ItemConnection itemConnection = new ItemConnectionImpl().setIdItem(record.getIdItem());
					String idItem = record.getIdItem();
					Item item = null;
					if (idItem != null && itemRecords != null) {
						item = (Item) itemRecords.get(idItem);
					}
					if (item == null && idItem != null) {
						item = (Item) new ItemImpl().setId(idItem);
					}
					// Only the item side is resolved. idConnectedItem is copied as a plain id, and
					// no entity is looked up for it.
					itemConnections.add((ItemConnection) itemConnection.setItem(item).setIdConnectedItem(record.getIdConnectedItem()).setConnectionType(record.getConnectionType()).setPosition(record.getPosition()).setClock(record.getClock()).setLastUpdate(record.getLastUpdate()).setLive(record.getLive()).setId(record.getId()));
				}
				return itemConnections;
			}
		}
	}

	/**
	 * Picks the option value for one record. It looks id up in the map built by mapRecords; if
	 * that fails it returns a stub carrying only the id. A null id returns null, and a null map
	 * skips the lookup. Cases 3, 4 and 5 and the code after the switch run the same steps, and
	 * every other mode reaches that code through default, so the result does not depend on mode.
	 */
	public OptionValue resolveOptionValue(String id, HashMap map) {
		switch (this.mode) {
			case 3:
				OptionValue result = null;
				if (id != null && map != null) {
					result = (OptionValue) map.get(id);
				}
				if (result == null && id != null) {
					result = (OptionValue) new OptionValueImpl().setId(id);
				}
				return result;
			// default only breaks out of the switch, which sends modes such as 10 to the shared
			// lookup after it.
			default:
				break;
			case 4:
				result = null;
				if (id != null && map != null) {
					result = (OptionValue) map.get(id);
				}
				if (result == null && id != null) {
					result = (OptionValue) new OptionValueImpl().setId(id);
				}
				return result;
			case 5:
				result = null;
				if (id != null && map != null) {
					result = (OptionValue) map.get(id);
				}
				if (result == null && id != null) {
					result = (OptionValue) new OptionValueImpl().setId(id);
				}
				return result;
		}
		OptionValue result2 = null;
		if (id != null && map != null) {
			result2 = (OptionValue) map.get(id);
		}
		if (result2 == null && id != null) {
			result2 = (OptionValue) new OptionValueImpl().setId(id);
		}
		return result2;
	}

}
