/*
 * Runs a FenteMexItemCourseSku search against the store and turns the stored rows into business
 * entities. search copies the caller's filter into a FenteMexItemCourseSkuFilter2 and narrows the
 * requested field selection and sort order to the columns the store knows. It then calls the DAO's
 * query, passes the returned records to toEntities, and wraps them with the total count in a
 * PagedResult. toEntities is static and keeps no state, so it works on any collection of stored
 * rows. Store failures surface to the caller as ServiceException.
 */
package app.menu;

import com.torvifen.fenlevia.bl.items.entity.Category;
import com.torvifen.fenlevia.bl.items.entity.Department;
import com.torvifen.fenlevia.bl.items.entity.Item;
import com.torvifen.fenlevia.bl.items.entity.Sku;
import com.torvifen.fenlevia.bl.items.entity.impl.CategoryImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.DepartmentImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.ItemImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.SkuImpl;
import com.torvifen.fenlevia.bl.menu.entity.Course;
import com.torvifen.fenlevia.bl.menu.entity.FenteMexItemCourseSku;
import com.torvifen.fenlevia.bl.menu.entity.impl.CourseImpl;
import com.torvifen.fenlevia.bl.menu.entity.impl.FenteMexItemCourseSkuFilterImpl;
import com.torvifen.fenlevia.bl.menu.entity.impl.FenteMexItemCourseSkuImpl;
import com.torvifen.fenlevia.dal.menu.entity.DAOFenteMexItemCourseSku;

import dataaccess.DataAccessException;
import service.ServiceException;
import filter.FenteMexItemCourseSkuFilter2;
import paging.PagedResult;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;
import query.QueryResult;
import app.billitem.store.FenteMexItemCourseSkuDao;

import java.util.ArrayList;
import java.util.Collection;

public final class FenteMexItemCourseSkuSearch {
	
	/**
	 * This is the store that search queries; it is set once by the constructor and, being final,
	 * never replaced.
	 */
	public final FenteMexItemCourseSkuDao service;
	
	public FenteMexItemCourseSkuSearch(FenteMexItemCourseSkuDao service) {
		this.service = service;
	}
	
	// Maps stored rows to business entities; related entities only carry their id.
	public static ArrayList toEntities(Collection fenteMexItemCourseSkus) {
		// The list is presized to the input so that one entity per row needs no regrowth. An empty
		// collection yields an empty list, and a null one fails here on size() with
		// NullPointerException.
		ArrayList listFenteMexItemCourseSkuImpl = new ArrayList(fenteMexItemCourseSkus.size());
		// Unchecked cast: every element must be a DAOFenteMexItemCourseSku or the loop throws
		// ClassCastException.
		for (DAOFenteMexItemCourseSku entityFenteMexItemCourseSku: (Collection<DAOFenteMexItemCourseSku>) fenteMexItemCourseSkus) {
			// Scalar columns and raw ids are copied first through chained setters. The code keeps
			// each setter's returned object and builds on it, rather than on the instance created
			// here.
			FenteMexItemCourseSku fenteMexItemCourseSku = new FenteMexItemCourseSkuImpl()
				.setIdFenteMexItem(entityFenteMexItemCourseSku.getIdFenteMexItem())
				.setIdCourse(entityFenteMexItemCourseSku.getIdCourse())
				.setIdSku(entityFenteMexItemCourseSku.getIdSku())
				.setIdItem(entityFenteMexItemCourseSku.getIdItem())
				.setIdCategory(entityFenteMexItemCourseSku.getIdCategory())
				.setIdDepartment(entityFenteMexItemCourseSku.getIdDepartment())
				.setIdTax(entityFenteMexItemCourseSku.getIdTax())
				.setQuantity(entityFenteMexItemCourseSku.getQuantity())
				.setPrice(entityFenteMexItemCourseSku.getPrice())
				.setComponentPrice(entityFenteMexItemCourseSku.getComponentPrice())
				.setMultiplier(entityFenteMexItemCourseSku.getMultiplier());
			// The option value is set to null for every row; nothing in this mapping ever fills
			// it.
			fenteMexItemCourseSku = fenteMexItemCourseSku.setFenteMexItemCourseSkuOptionValue(null);
			String idItem = entityFenteMexItemCourseSku.getIdItem();
			// A null id leaves the relation null rather than creating an empty stub. For example,
			// idItem "X1" gives an ItemImpl with id "X1", while a null idItem gives item null.
			fenteMexItemCourseSku = fenteMexItemCourseSku.setItem(idItem != null ? (Item)new ItemImpl().setId(idItem) : null);
			String idSku = entityFenteMexItemCourseSku.getIdSku();
			fenteMexItemCourseSku = fenteMexItemCourseSku.setSku(idSku != null ? (Sku)new SkuImpl().setId(idSku) : null);
			String idCategory = entityFenteMexItemCourseSku.getIdCategory();
			fenteMexItemCourseSku = fenteMexItemCourseSku.setCategory(idCategory != null ? (Category)new CategoryImpl().setId(idCategory) : null);
			String idDepartment = entityFenteMexItemCourseSku.getIdDepartment();
			fenteMexItemCourseSku = fenteMexItemCourseSku.setDepartment(idDepartment != null ? (Department)new DepartmentImpl().setId(idDepartment) : null);
			String idCourse = entityFenteMexItemCourseSku.getIdCourse();
			// The course stub, clock, last-update time, live flag and the row's own id complete
			// the entity before it is appended.
			listFenteMexItemCourseSkuImpl.add((FenteMexItemCourseSku)fenteMexItemCourseSku
				.setCourse(idCourse != null ? (Course)new CourseImpl().setId(idCourse) : null)
				.setClock(entityFenteMexItemCourseSku.getClock())
				.setLastUpdate(entityFenteMexItemCourseSku.getLastUpdate())
				.setLive(entityFenteMexItemCourseSku.getLive())
				.setId(entityFenteMexItemCourseSku.getId()));
		}
		// The result is a raw ArrayList whose elements are FenteMexItemCourseSku instances, one
		// per input row.
		return listFenteMexItemCourseSkuImpl;
	}
	
	/**
	 * selection and sort may be null, in which case null is passed to the store for each. filter
	 * must not be null, because its fields are read unconditionally.
	 */
	public final PagedResult search(FieldSelection selection, SortOrder sort, FenteMexItemCourseSkuFilterImpl filter) throws ServiceException {
		// A fresh store filter is built on every call, so the caller's filter object is not
		// modified. The id arrays are assigned by reference and so are shared, not copied.
		FenteMexItemCourseSkuFilter2 filterFenteMexItemCourseSku = new FenteMexItemCourseSkuFilter2();
		filterFenteMexItemCourseSku.fenteMexItemIds = filter.fenteMexItemIds;
		filterFenteMexItemCourseSku.courseIds = filter.courseIds;
		filterFenteMexItemCourseSku.skuIds = filter.skuIds;
		filterFenteMexItemCourseSku.itemIds = filter.itemIds;
		filterFenteMexItemCourseSku.categoryIds = filter.categoryIds;
		filterFenteMexItemCourseSku.departmentIds = filter.departmentIds;
		filterFenteMexItemCourseSku.taxIds = filter.taxIds;
		filterFenteMexItemCourseSku.ids = filter.ids;
		filterFenteMexItemCourseSku.live = filter.live;
		filterFenteMexItemCourseSku.local = filter.deleted;
		filterFenteMexItemCourseSku.sinceClock = filter.clockFrom;
		filterFenteMexItemCourseSku.clockAfter = filter.lastUpdateFrom;
		filterFenteMexItemCourseSku.maxClock = filter.clockTo;
		filterFenteMexItemCourseSku.exactClock = filter.lastUpdateTo;
		// This stays null when the caller gave no selection, and the store then receives null.
		FieldSelection fieldSelectionFenteMexItemCourseSku = null;
		if (selection != null) {
			fieldSelectionFenteMexItemCourseSku = new FieldSelection();
			// Each known field name is checked on its own and unrecognised names are dropped. A
			// non-null selection holding only unknown names therefore yields an empty, non-null
			// FieldSelection.
			if (FieldSelections.contains("idFenteMexItem", selection))
				fieldSelectionFenteMexItemCourseSku.put("idFenteMexItem", Boolean.TRUE);
			if (FieldSelections.contains("idCourse", selection))
				fieldSelectionFenteMexItemCourseSku.put("idCourse", Boolean.TRUE);
			if (FieldSelections.contains("idSku", selection))
				fieldSelectionFenteMexItemCourseSku.put("idSku", Boolean.TRUE);
			if (FieldSelections.contains("idItem", selection))
				fieldSelectionFenteMexItemCourseSku.put("idItem", Boolean.TRUE);
			if (FieldSelections.contains("idCategory", selection))
				fieldSelectionFenteMexItemCourseSku.put("idCategory", Boolean.TRUE);
			if (FieldSelections.contains("idDepartment", selection))
				fieldSelectionFenteMexItemCourseSku.put("idDepartment", Boolean.TRUE);
			if (FieldSelections.contains("idTax", selection))
				fieldSelectionFenteMexItemCourseSku.put("idTax", Boolean.TRUE);
			if (FieldSelections.contains("quantity", selection))
				fieldSelectionFenteMexItemCourseSku.put("quantity", Boolean.TRUE);
			if (FieldSelections.contains("price", selection))
				fieldSelectionFenteMexItemCourseSku.put("price", Boolean.TRUE);
			if (FieldSelections.contains("componentPrice", selection))
				fieldSelectionFenteMexItemCourseSku.put("componentPrice", Boolean.TRUE);
			if (FieldSelections.contains("multiplier", selection))
				fieldSelectionFenteMexItemCourseSku.put("multiplier", Boolean.TRUE);
			// Related entities are selected through their id columns.
			if (FieldSelections.contains("item", selection))
				fieldSelectionFenteMexItemCourseSku.put("idItem", Boolean.TRUE);
			if (FieldSelections.contains("sku", selection))
				fieldSelectionFenteMexItemCourseSku.put("idSku", Boolean.TRUE);
			if (FieldSelections.contains("category", selection))
				fieldSelectionFenteMexItemCourseSku.put("idCategory", Boolean.TRUE);
			if (FieldSelections.contains("department", selection))
				fieldSelectionFenteMexItemCourseSku.put("idDepartment", Boolean.TRUE);
			if (FieldSelections.contains("course", selection))
				fieldSelectionFenteMexItemCourseSku.put("idCourse", Boolean.TRUE);
			if (FieldSelections.contains("clock", selection))
				fieldSelectionFenteMexItemCourseSku.put("clock", Boolean.TRUE);
			if (FieldSelections.contains("lastUpdate", selection))
				fieldSelectionFenteMexItemCourseSku.put("lastUpdate", Boolean.TRUE);
			if (FieldSelections.contains("live", selection))
				fieldSelectionFenteMexItemCourseSku.put("live", Boolean.TRUE);
			if (FieldSelections.contains("id", selection))
				fieldSelectionFenteMexItemCourseSku.put("id", Boolean.TRUE);
		}
		// As with the selection, a null sort is forwarded as null.
		SortOrder sortFenteMexItemCourseSku = null;
		if (sort != null) {
			sortFenteMexItemCourseSku = new SortOrder();
			// Each caller key is compared against every recognised name, and at most one matches.
			// The matching key is copied with the caller's value. Related-entity names such as
			// "item" or "course" have no mapping here, so sorting on them is dropped.
			for (String key: sort.keySet()) {
				if (key.equals("idFenteMexItem"))
					sortFenteMexItemCourseSku.put("idFenteMexItem", sort.get("idFenteMexItem"));
				if (key.equals("idCourse"))
					sortFenteMexItemCourseSku.put("idCourse", sort.get("idCourse"));
				if (key.equals("idSku"))
					sortFenteMexItemCourseSku.put("idSku", sort.get("idSku"));
				if (key.equals("idItem"))
					sortFenteMexItemCourseSku.put("idItem", sort.get("idItem"));
				if (key.equals("idCategory"))
					sortFenteMexItemCourseSku.put("idCategory", sort.get("idCategory"));
				if (key.equals("idDepartment"))
					sortFenteMexItemCourseSku.put("idDepartment", sort.get("idDepartment"));
				if (key.equals("idTax"))
					sortFenteMexItemCourseSku.put("idTax", sort.get("idTax"));
				if (key.equals("quantity"))
					sortFenteMexItemCourseSku.put("quantity", sort.get("quantity"));
				if (key.equals("price"))
					sortFenteMexItemCourseSku.put("price", sort.get("price"));
				if (key.equals("componentPrice"))
					sortFenteMexItemCourseSku.put("componentPrice", sort.get("componentPrice"));
				if (key.equals("multiplier"))
					sortFenteMexItemCourseSku.put("multiplier", sort.get("multiplier"));
				if (key.equals("clock"))
					sortFenteMexItemCourseSku.put("clock", sort.get("clock"));
				if (key.equals("lastUpdate"))
					sortFenteMexItemCourseSku.put("lastUpdate", sort.get("lastUpdate"));
				if (key.equals("live"))
					sortFenteMexItemCourseSku.put("live", sort.get("live"));
				if (key.equals("id"))
					sortFenteMexItemCourseSku.put("id", sort.get("id"));
			}
		}
		// Only DataAccessException is caught and converted; the query receives the selection, sort
		// and filter built above.
		try {
			// The cast holds because the constructor only accepts a FenteMexItemCourseSkuDao.
			QueryResult pagedResultFenteMexItemCourseSku = this.service.query(fieldSelectionFenteMexItemCourseSku, sortFenteMexItemCourseSku, filterFenteMexItemCourseSku);
			// Every record must be a DAOFenteMexItemCourseSku for toEntities to map it.
			ArrayList listFenteMexItemCourseSku = toEntities(pagedResultFenteMexItemCourseSku.records);
			// totalCount is passed on from the store as returned and is not recomputed from the
			// list, so it need not equal the number of entities.
			return new PagedResult(pagedResultFenteMexItemCourseSku.totalCount, listFenteMexItemCourseSku);
		} catch (DataAccessException dataAccessException) {
			// The DataAccessException is handed to the ServiceException so that the store failure
			// travels with it to the caller.
			throw new ServiceException(dataAccessException);
		}
	}
}
