/*
 * Sorts DenominationEntry objects by amount from largest to smallest by swapping the arguments to
 * compareValues, so an entry whose amount is null sorts last.
 */
package app.cashdrawer;

import com.torvifen.fenlevia.alrovio.drawer.DenominationEntry;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class DenominationDescComparator<T> implements Comparator {
  @Override
  public int compare(Object first, Object second) {
    return ComparisonsKt.compareValues(((DenominationEntry) second).amount, ((DenominationEntry) first).amount);
  }
}
