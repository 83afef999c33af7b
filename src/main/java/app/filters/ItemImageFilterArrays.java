/*
 * Plain holder of id, item id and URL string arrays for filtering.
 */
package app.filters;

public final class ItemImageFilterArrays {

  public String[] ids;

  public String[] idItems;

  public String[] urls;

}
