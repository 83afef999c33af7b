/*
 * Concrete loader that reads through a CustomPaymentReader and copies each dao record field by
 * field into a CustomPaymentImpl. When descriptionLoader is set and the selection asks for
 * localizedDescriptions, LocalizedDescriptionsProvider supplies the records' id and description
 * pairs to the grouper, and the grouped lists are attached to the payments by id. getRepository
 * exposes descriptionLoader to LocalizedStringSource.
 */
package payment.mapping;

import kotlin.jvm.internal.Intrinsics;
import com.torvifen.fenlevia.bl.payment.entity.CustomPayment;
import com.torvifen.fenlevia.bl.payment.entity.enumeration.CollectableType;
import com.torvifen.fenlevia.bl.payment.entity.impl.CustomPaymentImpl;
import com.torvifen.fenlevia.dal.payment.entity.DAOCustomPayment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.db.payment.CustomPaymentReader;
import app.locale.filter.LocalizedStringFilterMapper;
import app.locale.query.LocalizedStringSource;

import kotlin.collections.CollectionsKt;

import query.FieldSelection;
import query.FieldSelections;

import service.ServiceException;


public final class DefaultCustomPaymentLoader extends AbstractCustomPaymentLoader implements LocalizedStringSource {
   public LocalizedStringFilterMapper descriptionLoader;

   /**
    * defaultFilter and maxRecords start null and descriptionLoader is left unset, so localized
    * descriptions are skipped until it is assigned.
    */
   public DefaultCustomPaymentLoader(CustomPaymentReader reader) {
      this.dao = reader;
      this.defaultFilter = null;
      this.maxRecords = null;
   }

   @Override
   public final ArrayList toCustomPayments(Collection daoRecords, FieldSelection selection) throws ServiceException {
      // A null daoRecords is rejected here, before any lookup or mapping runs.
      Intrinsics.checkNotNullParameter(daoRecords, "daoRecords");
      Map localizedDescriptionLookup;
      if (descriptionLoader != null && FieldSelections.isSelected("localizedDescriptions", selection)) {
         FieldSelection descriptionSelection = FieldSelections.nested("localizedDescriptions", selection);
         LocalizedDescriptionsProvider idsProvider = new LocalizedDescriptionsProvider((Collection<DAOCustomPayment>)daoRecords);
         // The resulting map is read below by payment id, each value being a List of localized
         // descriptions.
         localizedDescriptionLookup = LocalizedStringSource.LocalizedStringGrouper.groupByIds(this, descriptionSelection, maxRecords, idsProvider);
      } else {
         // With an empty lookup, every payment ends up with null localized descriptions.
         localizedDescriptionLookup = new HashMap();
      }

      ArrayList payments = new ArrayList(daoRecords.size());
      Iterator recordIterator = daoRecords.iterator();

      while(recordIterator.hasNext()) {
         DAOCustomPayment record = (DAOCustomPayment)recordIterator.next();
         // The collectable type crosses layers by constant name, so a dao constant with no
         // same-named business constant makes valueOf throw IllegalArgumentException; null stays
         // null.
         payments.add((CustomPayment)(new CustomPaymentImpl()).setDescription(record.getDescription()).setChangeEnabled(record.getChangeEnabled()).setCollectableType(record.getCollectableType() != null ? CollectableType.valueOf(record.getCollectableType().name()) : null).setLocal(record.getLocal()).setExternalId(record.getExternalId()).setPaymentSystem(record.getPaymentSystem()).setPaymentGateway(record.getPaymentGateway()).setLocalizedDescription(record.getLocalizedDescription()).setClock(record.getClock()).setLastUpdate(record.getLastUpdate()).setLive(record.getLive()).setId(record.getId()));
      }

      // Payments whose id is absent from the lookup get null rather than an empty list.
      ArrayList localizedPayments = new ArrayList(CollectionsKt.collectionSizeOrDefault(payments, 10));
      Iterator paymentIterator = payments.iterator();

      while(paymentIterator.hasNext()) {
         CustomPayment payment = (CustomPayment)paymentIterator.next();
         List localized = (List)localizedDescriptionLookup.get(payment.getId());
         payment.setLocalizedDescriptions(localized);
         localizedPayments.add(payment);
      }

      // The cast relies on toMutableList returning an ArrayList for a collection argument; the
      // result is a copy in record order.
      return (ArrayList) CollectionsKt.toMutableList(localizedPayments);
   }

   @Override
   public final LocalizedStringFilterMapper getRepository() {
      return this.descriptionLoader;
   }
}
