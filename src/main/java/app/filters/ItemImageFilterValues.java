/*
 * Mutable filter values for item images.
 */
package app.filters;

public final class ItemImageFilterValues {

  public String[] ids;

  public String idItem;

  public String[] urls;


  public Long clock;

  public Long clockFrom;

  public Long clockTo;

  public Boolean zeroClock;

  /**
   * True only when all seven fields are null; an empty array or false counts as set.
   */
  public final boolean isEmpty() {
    return ids == null && idItem == null && urls == null
      && clock == null && clockFrom == null && clockTo == null && zeroClock == null;
  }
}
