/*
 * Holds search options; isUnfiltered is true when none of them is set.
 */
package query;

public final class SearchCriteria {
   public String[] ids;
   public Long offset;
   public String name;
   public String type;
   public String status;
   public Boolean active;
   public Boolean deleted;
   public Boolean archived;

   /**
    * active and deleted count as unset when false, but archived counts as set whenever non-null,
    * even when false.
    */
   public final boolean isUnfiltered() {
      return this.ids == null && this.offset == null && this.name == null && this.type == null && this.status == null && (this.active == null || !this.active) && (this.deleted == null || !this.deleted) && this.archived == null;
   }
}
