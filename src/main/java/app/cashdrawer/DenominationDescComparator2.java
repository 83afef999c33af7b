/*
 * Descending comparator on DenominationEntry amount: compareValues gets the second entry's amount
 * first, which reverses natural order and puts null amounts last.
 */
package app.cashdrawer;

import com.torvifen.fenlevia.alrovio.drawer.DenominationEntry;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class DenominationDescComparator2<T> implements Comparator {

  @Override
  public int compare(Object first, Object second) {
    return ComparisonsKt.compareValues(((DenominationEntry) second).amount, ((DenominationEntry) first).amount);
  }
}
