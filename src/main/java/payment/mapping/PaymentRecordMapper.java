/*
 * Maps dao records to business entities in one of two modes chosen by kind: tickets or payments.
 * In ticket mode, when loader is set and ticketOptions is selected, the distinct ticket ids are
 * sent in batches to the loader, cast to TicketOptionQuery, and the returned options are grouped
 * by ticket id. In payment mode, when customPayment is selected, the loader's findPayments
 * resolves the distinct custom payment ids in the same batched way. buildFieldSelection whitelists
 * dao columns for the mode, and findPayments chains filter copy, column selection, the reader and
 * mapRecords for payment mode.
 */
package payment.mapping;

import com.torvifen.fenlevia.bl.fidelity.entity.enumeration.FidelitySystem;
import com.torvifen.fenlevia.bl.payment.entity.CustomPayment;
import com.torvifen.fenlevia.bl.payment.entity.Payment;
import com.torvifen.fenlevia.bl.payment.entity.Ticket;
import com.torvifen.fenlevia.bl.payment.entity.TicketOption;
import com.torvifen.fenlevia.bl.payment.entity.enumeration.PaymentType;
import com.torvifen.fenlevia.bl.payment.entity.impl.CustomPaymentFilterImpl;
import com.torvifen.fenlevia.bl.payment.entity.impl.CustomPaymentImpl;
import com.torvifen.fenlevia.bl.payment.entity.impl.PaymentFilterImpl;
import com.torvifen.fenlevia.bl.payment.entity.impl.PaymentImpl;
import com.torvifen.fenlevia.bl.payment.entity.impl.TicketImpl;
import com.torvifen.fenlevia.bl.payment.entity.impl.TicketOptionFilterImpl;
import com.torvifen.fenlevia.dal.payment.entity.DAOPayment;
import com.torvifen.fenlevia.dal.payment.entity.DAOTicket;

import app.db.payment.SqlitePaymentReader;
import app.db.payment.TicketRetriever;
import app.payment3.PaymentQuery;
import app.ticket.TicketOptionQuery;

import paging.PagedResult;

import filter.PaymentFilter;

import query.FieldSelection;
import query.FieldSelections;

import service.ServiceException;
import dataaccess.DataAccessException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class PaymentRecordMapper {
   /**
    * findPayments casts this to SqlitePaymentReader, so that method needs a source of that type.
    */
   public final Object source;
   /**
    * Null sends all ids in one batch; a positive size splits them, e.g. 5 ids with size 2 give
    * batches [0,2), [2,4) and [4,5).
    */
   public final Integer batchSize;
   /**
    * Null disables nested loading in both modes; in ticket mode it is also cast to
    * TicketOptionQuery.
    */
   public PaymentQuery loader;
   // 0 maps tickets, any other value maps payments.
   public int kind;

   public PaymentRecordMapper(Object source, Integer batchSize, int kind) {
      this.kind = kind;
      this.source = source;
      this.batchSize = batchSize;
   }

   public PaymentRecordMapper(TicketRetriever source) {
      // Ticket mode with no batching.
      this(source, null, 0);
   }

   public PaymentRecordMapper(SqlitePaymentReader source) {
      // Payment mode with no batching.
      this(source, null, 1);
   }

   /**
    * Each element of sources is cast to DAOTicket or DAOPayment according to kind, so the
    * collection must match the mode.
    */
   public final ArrayList mapRecords(Collection sources, FieldSelection selection) throws ServiceException {
      if (this.kind == 0) {
         HashMap ticketOptions;
         if (this.loader != null && FieldSelections.isSelected("ticketOptions", selection)) {
            // Ids are deduplicated with a linear contains check, keeping first-occurrence order.
            ArrayList ids = new ArrayList();
            Iterator sourceIterator = sources.iterator();

            while(sourceIterator.hasNext()) {
               DAOTicket item = (DAOTicket)sourceIterator.next();
               if (!ids.contains(item.getId())) {
                  ids.add(item.getId());
               }
            }

            FieldSelection optionSelection = FieldSelections.nested("ticketOptions", selection);
            TicketOptionFilterImpl filter = new TicketOptionFilterImpl();
            Integer s = this.batchSize;
            ticketOptions = new HashMap();

            int startFrom;
            int subSize;
            int endTo;
            // With no ids the loop body never runs and ticketOptions stays an empty map, unlike
            // payment mode, which leaves the map null.
            for(startFrom = 0; startFrom < ids.size(); startFrom += subSize) {
               if (s == null) {
                  subSize = ids.size();
               } else {
                  subSize = s;
               }

               // Clamps the final batch, e.g. 5 ids, size 2, startFrom 4: 4+2 exceeds 5, so endTo
               // becomes 5.
               endTo = startFrom + subSize > ids.size() ? ids.size() : startFrom + subSize;
               List batch = ids.subList(startFrom, endTo);
               // The same filter object is reused for every batch; only idTickets changes between
               // calls.
               filter.idTickets = (String[])batch.toArray(new String[batch.size()]);
               PagedResult page = ((TicketOptionQuery)this.loader).searchTicketOptions(null, null, optionSelection, filter);
               Iterator optionIterator = ((Collection<TicketOption>)page.getRecords()).iterator();

               while(optionIterator.hasNext()) {
                  TicketOption option = (TicketOption)optionIterator.next();
                  // Options are grouped by their ticket id, keeping their returned order within
                  // each ticket.
                  List list = (List)ticketOptions.get(option.getIdTicket());
                  if (list == null) {
                     list = (List)(new LinkedList());
                     ticketOptions.put(option.getIdTicket(), list);
                  }

                  list.add(option);
               }
            }
         } else {
            // A null map leaves every ticket's options null.
            ticketOptions = null;
         }

         ArrayList tickets = new ArrayList(sources.size());
         Iterator ticketIterator = sources.iterator();

         while(ticketIterator.hasNext()) {
            DAOTicket record = (DAOTicket)ticketIterator.next();
            Ticket ticket = (new TicketImpl()).setDescription(record.getDescription()).setLocal(record.getLocal());
            String key = record.getId();
            // Tickets with a null id, or with no matching options, get null options rather than an
            // empty list.
            tickets.add((Ticket)ticket.setTicketOptions(key != null && ticketOptions != null ? (List)ticketOptions.get(key) : null).setClock(record.getClock()).setLastUpdate(record.getLastUpdate()).setLive(record.getLive()).setId(record.getId()));
         }

         return tickets;
      } else {
         HashMap customPayments;
         if (this.loader != null && FieldSelections.isSelected("customPayment", selection)) {
            ArrayList customPaymentIds = new ArrayList();
            Iterator sourceIterator = sources.iterator();

            while(sourceIterator.hasNext()) {
               DAOPayment item = (DAOPayment)sourceIterator.next();
               // Null ids are skipped, so payments without a custom payment trigger no lookup.
               if (item.getIdCustomPayment() != null && !customPaymentIds.contains(item.getIdCustomPayment())) {
                  customPaymentIds.add(item.getIdCustomPayment());
               }
            }

            // No query is made when no ids were collected, which also keeps the do-while below
            // from running on an empty list.
            if (customPaymentIds.size() > 0) {
               FieldSelection customPaymentSelection = FieldSelections.nested("customPayment", selection);
               CustomPaymentFilterImpl filter = new CustomPaymentFilterImpl();
               Integer s = this.batchSize;
               HashMap customPaymentMap = new HashMap();
               int startFrom = 0;

               int subSize;
               int endTo;
               do {
                  if (s == null) {
                     subSize = customPaymentIds.size();
                  } else {
                     subSize = s;
                  }

                  endTo = startFrom + subSize > customPaymentIds.size() ? customPaymentIds.size() : startFrom + subSize;
                  List batch = customPaymentIds.subList(startFrom, endTo);
                  filter.ids = (String[])batch.toArray(new String[batch.size()]);
                  // Results from each batch are merged into one map keyed by custom payment id.
                  customPaymentMap.putAll(this.loader.findPayments(customPaymentSelection, filter));
                  startFrom += subSize;
               } while(startFrom < customPaymentIds.size());

               customPayments = customPaymentMap;
            } else {
               customPayments = null;
            }
         } else {
            customPayments = null;
         }

         ArrayList payments = new ArrayList(sources.size());
         Iterator paymentIterator = sources.iterator();

         while(paymentIterator.hasNext()) {
            DAOPayment record = (DAOPayment)paymentIterator.next();
            // Payment type and fidelity system cross layers by constant name; a name missing from
            // the business enum makes valueOf throw IllegalArgumentException.
            Payment payment = (new PaymentImpl()).setId(record.getId()).setIdBill(record.getIdBill()).setIdPurchaseDocument(record.getIdPurchaseDocument()).setPaymentType(record.getPaymentType() != null ? PaymentType.valueOf(record.getPaymentType().name()) : null).setAmount(record.getAmount()).setIdFidelityIdentifier(record.getIdFidelityIdentifier()).setIdFidelityAccount(record.getIdFidelityAccount()).setIdFidelityTransaction(record.getIdFidelityTransaction()).setFidelitySystem(record.getFidelitySystem() != null ? FidelitySystem.valueOf(record.getFidelitySystem().name()) : null).setNote(record.getNote()).setBankAccountHolder(record.getBankAccountHolder()).setBankAccountInstitute(record.getBankAccountInstitute()).setBankAccountIBAN(record.getBankAccountIBAN()).setChange(record.getChange()).setIdCustomPayment(record.getIdCustomPayment()).setIdTicket(record.getIdTicket()).setIdTicketOption(record.getIdTicketOption()).setTicketNumber(record.getTicketNumber()).setIdOrder(record.getIdOrder());
            String key = record.getIdCustomPayment();
            CustomPayment mappedCustomPayment;
            if (key != null && customPayments != null) {
               mappedCustomPayment = (CustomPayment)customPayments.get(key);
            } else {
               mappedCustomPayment = null;
            }

            // When the custom payment was not loaded or not found, a stub carrying only the id is
            // attached, so the custom payment is null only when the record has no idCustomPayment.
            if (mappedCustomPayment == null && key != null) {
               mappedCustomPayment = (CustomPayment)(new CustomPaymentImpl()).setId(key);
            }

            payments.add(payment.setCustomPayment(mappedCustomPayment));
         }

         return payments;
      }
   }

   /**
    * A null selection yields null; otherwise only the mode's known column names are copied into a
    * new selection.
    */
   public final FieldSelection buildFieldSelection(FieldSelection selection) {
      FieldSelection dbSelection;
      if (this.kind == 0) {
         dbSelection = null;
         if (selection != null) {
            dbSelection = new FieldSelection();
            if (FieldSelections.isSelected("description", selection)) {
               dbSelection.put("description", Boolean.TRUE);
            }

            if (FieldSelections.isSelected("local", selection)) {
               dbSelection.put("local", Boolean.TRUE);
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
      } else {
         dbSelection = null;
         if (selection != null) {
            dbSelection = new FieldSelection();
            if (FieldSelections.isSelected("id", selection)) {
               dbSelection.put("id", Boolean.TRUE);
            }

            if (FieldSelections.isSelected("idBill", selection)) {
               dbSelection.put("idBill", Boolean.TRUE);
            }

            if (FieldSelections.isSelected("idPurchaseDocument", selection)) {
               dbSelection.put("idPurchaseDocument", Boolean.TRUE);
            }

            if (FieldSelections.isSelected("paymentType", selection)) {
               dbSelection.put("paymentType", Boolean.TRUE);
            }

            if (FieldSelections.isSelected("amount", selection)) {
               dbSelection.put("amount", Boolean.TRUE);
            }

            if (FieldSelections.isSelected("idFidelityIdentifier", selection)) {
               dbSelection.put("idFidelityIdentifier", Boolean.TRUE);
            }

            if (FieldSelections.isSelected("idFidelityAccount", selection)) {
               dbSelection.put("idFidelityAccount", Boolean.TRUE);
            }

            if (FieldSelections.isSelected("idFidelityTransaction", selection)) {
               dbSelection.put("idFidelityTransaction", Boolean.TRUE);
            }

            if (FieldSelections.isSelected("fidelitySystem", selection)) {
               dbSelection.put("fidelitySystem", Boolean.TRUE);
            }

            if (FieldSelections.isSelected("note", selection)) {
               dbSelection.put("note", Boolean.TRUE);
            }

            if (FieldSelections.isSelected("bankAccountHolder", selection)) {
               dbSelection.put("bankAccountHolder", Boolean.TRUE);
            }

            if (FieldSelections.isSelected("bankAccountInstitute", selection)) {
               dbSelection.put("bankAccountInstitute", Boolean.TRUE);
            }

            if (FieldSelections.isSelected("bankAccountIBAN", selection)) {
               dbSelection.put("bankAccountIBAN", Boolean.TRUE);
            }

            if (FieldSelections.isSelected("change", selection)) {
               dbSelection.put("change", Boolean.TRUE);
            }

            if (FieldSelections.isSelected("idCustomPayment", selection)) {
               dbSelection.put("idCustomPayment", Boolean.TRUE);
            }

            if (FieldSelections.isSelected("idTicket", selection)) {
               dbSelection.put("idTicket", Boolean.TRUE);
            }

            if (FieldSelections.isSelected("idTicketOption", selection)) {
               dbSelection.put("idTicketOption", Boolean.TRUE);
            }

            if (FieldSelections.isSelected("ticketNumber", selection)) {
               dbSelection.put("ticketNumber", Boolean.TRUE);
            }

            if (FieldSelections.isSelected("idOrder", selection)) {
               dbSelection.put("idOrder", Boolean.TRUE);
            }

            // Selecting the nested customPayment requests the idCustomPayment column, because
            // mapRecords needs that id to resolve or stub the nested object.
            if (FieldSelections.isSelected("customPayment", selection)) {
               dbSelection.put("idCustomPayment", Boolean.TRUE);
            }
         }
      }

      return dbSelection;
   }

   /**
    * Only ids, externalIds, paymentSystems and documentTypes are copied to the dao filter; any
    * other criteria on the given filter are not applied.
    */
   public final PagedResult findPayments(FieldSelection selection, PaymentFilterImpl filter) throws ServiceException {
      PaymentFilter daoFilter = new PaymentFilter();
      daoFilter.ids = filter.ids;
      daoFilter.externalIds = filter.externalIds;
      daoFilter.paymentSystems = filter.paymentSystems;
      daoFilter.documentTypes = filter.documentTypes;
      FieldSelection dbSelection = this.buildFieldSelection(selection);
      try {
         PagedResult result = ((SqlitePaymentReader)this.source).findPayments(dbSelection, null, daoFilter);
         // mapRecords gets the caller's selection, not dbSelection, so the nested customPayment
         // selection still drives loading; totalCount comes from the reader.
         return new PagedResult<>(result.totalCount, this.mapRecords(result.records, selection));
      } catch (DataAccessException e) {
         throw new ServiceException(e);
      }
   }
}
