/*
 * Kotlin zero-argument function object whose invoke walks the captured dao records in iteration
 * order and pairs each id with its localized description. The collection is held by reference, so
 * invoke sees its contents at call time, and records with null or repeated ids are kept as they
 * are.
 */
package payment.mapping;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.torvifen.fenlevia.dal.payment.entity.DAOCustomPayment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Collection;


import kotlin.collections.CollectionsKt;



// Supplies one entry per record, holding its id and its localized description.
public final class LocalizedDescriptionsProvider extends Lambda implements Function0 {
   public final Collection<DAOCustomPayment> daoRecords;

   public LocalizedDescriptionsProvider(Collection<DAOCustomPayment> daoRecords) {
      // Zero is the function's arity, matching Function0.
      super(0);
      this.daoRecords = daoRecords;
   }

   @Override
   public final Object invoke() {
      Iterable<DAOCustomPayment> records = this.daoRecords;
      ArrayList entries = new ArrayList(CollectionsKt.collectionSizeOrDefault(records, 10));
      Iterator<DAOCustomPayment> iterator = records.iterator();

      while(iterator.hasNext()) {
         DAOCustomPayment record = iterator.next();
         // Each Pair has the id first and the description second.
         entries.add(new Pair(record.getId(), record.getLocalizedDescription()));
      }

      return entries;
   }
}
