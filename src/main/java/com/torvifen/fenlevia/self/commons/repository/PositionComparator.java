/*
 * Orders OptionValue objects by ascending position, treating a null position as 0.
 */
package com.torvifen.fenlevia.self.commons.repository;

import com.torvifen.fenlevia.bl.items.entity.OptionValue;
import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class PositionComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        // Elements must be OptionValue or the cast throws ClassCastException. For example,
        // positions null and 2 compare as 0 and 2, so the null one sorts first.
        Integer position = ((OptionValue) t).getPosition();
        int i = 0;
        int intValue = position != null ? position.intValue() : 0;
        Integer position2 = ((OptionValue) t2).getPosition();
        if (position2 != null) {
            i = position2.intValue();
        }
        return ComparisonsKt.compareValues(intValue, i);
    }
}
