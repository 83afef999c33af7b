/*
 * Event value built in code rather than parsed from XML, carrying the denomination entries passed
 * in. Equality and hashing both depend only on that list, so two events with equal lists are
 * interchangeable as map keys or in sets.
 */
package com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.event;

import kotlin.jvm.internal.Intrinsics;
import com.bugsnag.android.BindArgs;

import com.torvifen.fenlevia.alrovio.drawer.DenominationEntry;

import java.util.ArrayList;
import java.util.List;


public final class EmptyStackerEvent extends Event {
    /**
     * Holds the list passed to the constructor as is, so later changes by the caller show through.
     */
    public final List<DenominationEntry> denominations;

    public EmptyStackerEvent(ArrayList<DenominationEntry> missingDenominations) {
        super();
        this.denominations = missingDenominations;
    }

    @Override
    public String toString() {
        // The output opens with the constructor's parameter name, not the field name, and closes
        // with a parenthesis.
        return BindArgs.appendWithSuffix(new StringBuilder().append("EmptyStackerEvent(missingDenominations="), this.denominations, ')');
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof EmptyStackerEvent)) {
            return false;
        }
        final EmptyStackerEvent other2 = (EmptyStackerEvent)other;
        // Null-tolerant comparison, so two events whose lists are both null are still equal here.
        if (!Intrinsics.areEqual(this.denominations, other2.denominations)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.denominations.hashCode();
    }
}
