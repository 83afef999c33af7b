/*
 * Orders pairs by the position of the order tag in each pair's first slot. A missing tag or
 * position compares as null, which compareValues places before any non-null position.
 */
package app.printer2;

import com.torvifen.fenlevia.bl.risto.entity.OrderTag;

import java.util.Comparator;

import kotlin.Pair;

import kotlin.comparisons.ComparisonsKt;

public final class OrderTagPositionComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        OrderTag orderTag = (OrderTag) ((Pair) a).getFirst();
        Integer position = null;
        if (orderTag != null) {
            position = orderTag.getPosition();
        }
        OrderTag orderTag2 = (OrderTag) ((Pair) b).getFirst();
        return ComparisonsKt.compareValues(position, orderTag2 != null ? orderTag2.getPosition() : null);
    }
}
