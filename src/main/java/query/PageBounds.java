/*
 * Holds a start and an end index, with no checks or logic.
 */
package query;

public final class PageBounds {
   public Integer start;
   public Integer end;
}
