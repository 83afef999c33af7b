/*
 * Holds sync query options: ids, an offset, an active flag and three numeric time fields.
 */
package sync;

public final class QueryOptions {
   public String[] ids;
   public Long offset;
   public Boolean active;
   public Long createdFrom;
   public Long createdTo;
   public Long updatedAt;
}
