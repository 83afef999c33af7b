package app.network.entities;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.domain.Threshold;
import app.domain.ThresholdKind;


public final class ThresholdMappingKt {
    /**
     * The first entry of each kind wins and later entries of that kind are dropped. Example for
     * "USD" with [ABSOLUTE USD 10..100, H24 USD, ABSOLUTE USD 5..50, ABSOLUTE EUR]: the result is
     * [ABSOLUTE 10..100, H24]. A null currency matches only entries whose currency is also null,
     * and a null list fails the parameter check.
     */
    public static final ArrayList<Threshold> limitsForCurrency(String currency, List<ThresholdNw> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        ArrayList<Threshold> arrayList = new ArrayList<>();
        Iterator it = list.iterator();
        outer:
        while (it.hasNext()) {
            ThresholdNw thresholdNw = (ThresholdNw) it.next();
            if (Intrinsics.areEqual(thresholdNw.currency, currency)) {
                boolean empty = arrayList.isEmpty();
                String thresholdCurrency = thresholdNw.currency;
                ThresholdTypeNw thresholdTypeNw = thresholdNw.type;
                if (!empty) {
                    // Skip thresholds whose kind and currency are already present.
                    Iterator it2 = arrayList.iterator();
                    while (it2.hasNext()) {
                        Threshold threshold = (Threshold) it2.next();
                        // Every entry already kept matches the requested currency, so in practice
                        // the kind comparison decides whether this entry is skipped.
                        if (threshold.type == toDomainKind(thresholdTypeNw) && Intrinsics.areEqual(threshold.currency, thresholdCurrency)) {
                            continue outer;
                        }
                    }
                }
                arrayList.add(new Threshold(toDomainKind(thresholdTypeNw), thresholdCurrency, thresholdNw.min, thresholdNw.max));
            }
        }
        return arrayList;
    }

    public static final ThresholdKind toDomainKind(ThresholdTypeNw thresholdTypeNw) {
        Intrinsics.checkNotNullParameter(thresholdTypeNw, "<this>");
        ThresholdKind kind;
        switch (thresholdTypeNw) {
            case ABSOLUTE:
                kind = ThresholdKind.ABSOLUTE;
                break;
            case H24:
                kind = ThresholdKind.H24;
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        return kind;
    }
}
