/*
 * Holds list query options, and isUnfiltered reports whether none is set.
 */
package query;

public final class ListCriteria {
   public String[] ids;
   public String[] names;
   public Long offset;
   public String label;
   public Integer limit;
   public Boolean enabled;

   /**
    * enabled false counts as unset, so only enabled true, or any other set field, makes this
    * false.
    */
   public final boolean isUnfiltered() {
      return this.ids == null && this.names == null && this.offset == null && this.label == null && this.limit == null && (this.enabled == null || !this.enabled);
   }
}
