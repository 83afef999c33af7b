/*
 * Plain holder of two string arrays, ids and idItems, for filtering.
 */
package app.filters;

public final class ItemIdFilterArrays {

  public String[] ids;

  public String[] idItems;

}
