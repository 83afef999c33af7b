/*
 * Implements PaymentQuery by turning a business-layer custom payment filter and field selection
 * into one data-access request through dao, then handing the raw records to a subclass's
 * toCustomPayments for mapping. findPayments runs queryCustomPayments with null offset and limit
 * and indexes the mapped results by id. queryCustomPayments first fills null filter criteria from
 * defaultFilter, then copies the criteria into a CustomPaymentFilterData and builds a whitelist of
 * columns to fetch. Checked failures escape undeclared through sneakyThrow.
 */
package payment.mapping;

import com.torvifen.fenlevia.bl.payment.entity.CustomPayment;
import com.torvifen.fenlevia.bl.payment.entity.CustomPaymentFilter;
import com.torvifen.fenlevia.bl.payment.entity.impl.CustomPaymentFilterImpl;

import app.payment.handler.PaymentPageFetcher;
import app.payment3.PaymentQuery;

import paging.PagedResult;

import filter.CustomPaymentFilterData;

import query.FieldSelection;
import query.FieldSelections;

import service.ServiceException;
import dataaccess.DataAccessException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public abstract class AbstractCustomPaymentLoader implements PaymentQuery {
   /**
    * Dereferenced on every query without a null check, so it must be assigned before the first
    * call; DefaultCustomPaymentLoader does this in its constructor.
    */
   public PaymentPageFetcher dao;
   /**
    * Optional fallback criteria; when null, the caller's filter is used exactly as given.
    */
   public CustomPaymentFilter defaultFilter;
   /**
    * Not read in this class; DefaultCustomPaymentLoader passes it on to the localized-description
    * grouping.
    */
   public Integer maxRecords;

   @Override
   public final HashMap findPayments(FieldSelection selection, CustomPaymentFilterImpl filter) {
      HashMap results = new HashMap();

      for(CustomPayment item : (Collection<CustomPayment>) this.queryCustomPayments(null, null, selection, filter).getRecords()) {
         results.put(item.getId(), item);
      }

      return results;
   }

   public final PagedResult queryCustomPayments(Integer offset, Integer limit, FieldSelection selection, CustomPaymentFilter filter) {
      // Only criteria the caller left null are filled, and they are written into the passed filter
      // object itself, so the caller's filter carries the defaults afterwards.
      if (this.defaultFilter != null) {
         if (filter.getId() == null) {
            filter.setId(this.defaultFilter.getId());
         }

         if (filter.getLive() == null) {
            filter.setLive(this.defaultFilter.getLive());
         }

         if (filter.getDescription() == null) {
            filter.setDescription(this.defaultFilter.getDescription());
         }

         if (filter.getExternalId() == null) {
            filter.setExternalId(this.defaultFilter.getExternalId());
         }

         if (filter.getPaymentGateway() == null) {
            filter.setPaymentGateway(this.defaultFilter.getPaymentGateway());
         }

         if (filter.getPaymentSystem() == null) {
            filter.setPaymentSystem(this.defaultFilter.getPaymentSystem());
         }

         if (filter.getLocal() == null) {
            filter.setLocal(this.defaultFilter.getLocal());
         }

         if (filter.getClock() == null) {
            filter.setClock(this.defaultFilter.getClock());
         }
      }

      // The filter is read here unconditionally, so a null filter fails even when no defaults are
      // set; note the singular getters feed plural fields such as ids and externalIds.
      CustomPaymentFilterData filterData = new CustomPaymentFilterData();
      filterData.ids = filter.getId();
      filterData.live = filter.getLive();
      filterData.description = filter.getDescription();
      filterData.externalIds = filter.getExternalId();
      filterData.paymentGateway = filter.getPaymentGateway();
      filterData.paymentSystems = filter.getPaymentSystem();
      filterData.local = filter.getLocal();
      filterData.clock = filter.getClock();
      // A null selection stays null for the dao; a non-null one, even an empty one, becomes a new
      // FieldSelection holding only the twelve names checked below, so any other selected name,
      // such as localizedDescriptions, is not forwarded.
      FieldSelection dbSelection = null;
      if (selection != null) {
         dbSelection = new FieldSelection();
         if (FieldSelections.isSelected("description", selection)) {
            dbSelection.put("description", Boolean.TRUE);
         }

         if (FieldSelections.isSelected("changeEnabled", selection)) {
            dbSelection.put("changeEnabled", Boolean.TRUE);
         }

         if (FieldSelections.isSelected("collectableType", selection)) {
            dbSelection.put("collectableType", Boolean.TRUE);
         }

         if (FieldSelections.isSelected("local", selection)) {
            dbSelection.put("local", Boolean.TRUE);
         }

         if (FieldSelections.isSelected("externalId", selection)) {
            dbSelection.put("externalId", Boolean.TRUE);
         }

         if (FieldSelections.isSelected("paymentSystem", selection)) {
            dbSelection.put("paymentSystem", Boolean.TRUE);
         }

         if (FieldSelections.isSelected("paymentGateway", selection)) {
            dbSelection.put("paymentGateway", Boolean.TRUE);
         }

         if (FieldSelections.isSelected("localizedDescription", selection)) {
            dbSelection.put("localizedDescription", Boolean.TRUE);
         }

         if (FieldSelections.isSelected("clock", selection)) {
            dbSelection.put("clock", Boolean.TRUE);
         }

         if (FieldSelections.isSelected("lastUpdate", selection)) {
            dbSelection.put("lastUpdate", Boolean.TRUE);
         }

         if (FieldSelections.isSelected("live", selection)) {
            dbSelection.put("live", Boolean.TRUE);
         }

         if (FieldSelections.isSelected("id", selection)) {
            dbSelection.put("id", Boolean.TRUE);
         }
      }

      try {
         try {
            // toCustomPayments gets the caller's selection rather than dbSelection, so it can
            // still see selections dbSelection leaves out, such as localizedDescriptions; the
            // dao's totalCount is kept unchanged.
            PagedResult result = this.dao.fetchPage(offset, limit, dbSelection, null, filterData);
            return new PagedResult<>(result.totalCount, this.toCustomPayments(result.records, selection));
         } catch (DataAccessException e) {
            // The outer catch then rethrows this ServiceException, like any other throwable,
            // without the method declaring it.
            throw new ServiceException(e);
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Must return one mapped payment per dao record; selection is the caller's original, possibly
    * null, selection.
    */
   public abstract ArrayList toCustomPayments(Collection daoRecords, FieldSelection selection) throws ServiceException;

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast is erased at runtime, so the original throwable is thrown unchanged; the
      // RuntimeException return type only lets callers write throw sneakyThrow(...), and nothing
      // is ever returned.
      throw (T) thrown;
   }
}
