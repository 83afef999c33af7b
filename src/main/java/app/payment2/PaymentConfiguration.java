/*
 * Immutable set of five on/off flags with value equality, a hash over all five, and a static copy
 * helper that rebuilds an instance while keeping a chosen subset of flags from an existing one.
 * copy takes every flag as an argument plus a bit mask, and for each flag the mask bit decides
 * whether the source value or the argument wins.
 */
package app.payment2;

public final class PaymentConfiguration {

    public final boolean cashRegisterPay;

    public final boolean fidelityCardPay;

    public final boolean satispay;

    public final boolean tsPayCard;

    public final boolean tsPayPaypal;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PaymentConfiguration)) {
            return false;
        }
        PaymentConfiguration other = (PaymentConfiguration) o;
        if (this.cashRegisterPay != other.cashRegisterPay) {
            return false;
        }
        if (this.fidelityCardPay != other.fidelityCardPay) {
            return false;
        }
        if (this.satispay != other.satispay) {
            return false;
        }
        if (this.tsPayCard != other.tsPayCard) {
            return false;
        }
        if (this.tsPayPaypal != other.tsPayPaypal) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each flag contributes Boolean.hashCode's 1231 or 1237, folded with the usual 31
        // multiplier in declaration order.
        int result = ((this.cashRegisterPay) ? 1231 : 1237) * 31;
        result = (result + ((this.fidelityCardPay) ? 1231 : 1237)) * 31;
        result = (result + ((this.satispay) ? 1231 : 1237)) * 31;
        result = (result + ((this.tsPayCard) ? 1231 : 1237)) * 31;
        result = result + ((this.tsPayPaypal) ? 1231 : 1237);
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder str_builder = new StringBuilder();
        str_builder.append("PaymentConfiguration");
        str_builder.append("(");
        str_builder.append("cashRegisterPay");
        str_builder.append("=");
        str_builder.append(this.cashRegisterPay);
        str_builder.append(", ");
        str_builder.append("fidelityCardPay");
        str_builder.append("=");
        str_builder.append(this.fidelityCardPay);
        str_builder.append(", ");
        str_builder.append("satispay");
        str_builder.append("=");
        str_builder.append(this.satispay);
        str_builder.append(", ");
        // The last two labels print as TSPayCard and TSPayPaypal, not as the field names tsPayCard
        // and tsPayPaypal, so log searches must use those spellings.
        str_builder.append("TSPayCard");
        str_builder.append("=");
        str_builder.append(this.tsPayCard);
        str_builder.append(", ");
        str_builder.append("TSPayPaypal");
        str_builder.append("=");
        str_builder.append(this.tsPayPaypal);
        str_builder.append(")");
        return str_builder.toString();
    }

    public PaymentConfiguration(
            boolean cashRegisterPay,
            boolean fidelityCardPay,
            boolean satispay,
            boolean tsPayCard,
            boolean tsPayPaypal
        ) {
        this.cashRegisterPay = cashRegisterPay;
        this.fidelityCardPay = fidelityCardPay;
        this.satispay = satispay;
        this.tsPayCard = tsPayCard;
        this.tsPayPaypal = tsPayPaypal;
    }

    // Each set bit of mask keeps the matching field of source instead of the given value.
    public static PaymentConfiguration copy(
            PaymentConfiguration source,
            boolean cashRegisterPay,
            boolean fidelityCardPay,
            boolean satispay,
            boolean tsPayCard,
            boolean tsPayPaypal,
            int mask
        ) {
        // Bit values in order: 1 cashRegisterPay, 2 fidelityCardPay, 4 satispay, 8 tsPayCard, 0x10
        // tsPayPaypal; higher bits are ignored. Example: mask 5 takes cashRegisterPay and satispay
        // from source and the other three from the arguments, while mask 0x1F reproduces source
        // exactly.
        boolean newCashRegisterPay = (mask & 1) != 0 ? source.cashRegisterPay : cashRegisterPay;
        boolean newFidelityCardPay = (mask & 2) != 0 ? source.fidelityCardPay : fidelityCardPay;
        boolean newSatispay = (mask & 4) != 0 ? source.satispay : satispay;
        boolean newTsPayCard = (mask & 8) != 0 ? source.tsPayCard : tsPayCard;
        boolean newTsPayPaypal = (mask & 0x10) != 0 ? source.tsPayPaypal : tsPayPaypal;
        // source is read only for set bits, so with mask 0 it is never dereferenced and may be
        // null; the result is always a new instance, even for mask 0x1F.
        return new PaymentConfiguration(newCashRegisterPay, newFidelityCardPay, newSatispay, newTsPayCard, newTsPayPaypal);
    }

}
