/*
 * Plain holder of id, tag id and name string arrays for filtering.
 */
package app.filters;

public final class ItemTagFilterArrays {

  public String[] ids;

  public String[] idTags;

  public String[] names;


}
