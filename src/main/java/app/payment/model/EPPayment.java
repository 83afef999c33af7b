package app.payment.model;

import app.serialization.BigDecimalSerializer;

import fp.l_2;
import fp.t_2;

import io.ktor.utils.io.jvm.javaio.j_2;

import java.math.BigDecimal;

import jp.h0_2;
import jp.j1_2;
import jp.k1;
import jp.o0_2;
import jp.v1_2;

import zl.o_2;

/**
 * Payment with its type, amounts, note and ticket data
 */
@l_2
public final class EPPayment {

    /**
     * Per-field serializers by element index. Only index 0 (paymentType) has an entry. The other
     * slots stay null because encode and decode name those serializers directly.
     */
    public static final fp.c_2<Object>[] childSerializers;
    public static final EPPaymentCompanion Companion = new EPPaymentCompanion();


    /**
     * Payment method
     */
    public final EPPaymentType paymentType;

    /**
     * Amount paid
     */
    public final BigDecimal amount;

    /**
     * Change to be returned
     */
    public final BigDecimal change;

    /**
     * Payment note
     */
    public final String note;

    /**
     * Custom payment id.
     */
    public final String idCustomPayment;

    public final String idTicket;

    public final String idTicketOption;

    public final Integer ticketNumber;

    /**
     * Constructor used by the deserializer. Bit i of seen means element i was read: 1 paymentType,
     * 2 amount, 4 change, 8 note, 16 idCustomPayment, 32 idTicket, 64 idTicketOption, 128
     * ticketNumber.
     */
    public EPPayment(int seen, EPPaymentType paymentType, @l_2(with = BigDecimalSerializer.class) BigDecimal amount, @l_2(with = BigDecimalSerializer.class) BigDecimal change, String note, String idCustomPayment, String idTicket, String idTicketOption, Integer ticketNumber) {
        // paymentType, amount and change are required, so all three low bits (1|2|4 = 7) must be
        // set. For example, seen = 11 gives 11 & 7 = 3, so a payment without change is rejected.
        if (7 != (seen & 7)) {
            EPPaymentSerializer.INSTANCE.getClass();
            j_2.Q(seen, 7, EPPaymentSerializer.descriptor);
            // Reached only if Q returns. The throw ends this path, so no field is left unassigned.
            throw null;
        }
        this.paymentType = paymentType;
        this.amount = amount;
        this.change = change;
        // An optional element that was not read becomes null, whatever value the argument holds.
        if ((seen & 8) == 0) {
            this.note = null;
        } else {
            this.note = note;
        }
        if ((seen & 16) == 0) {
            this.idCustomPayment = null;
        } else {
            this.idCustomPayment = idCustomPayment;
        }
        if ((seen & 32) == 0) {
            this.idTicket = null;
        } else {
            this.idTicket = idTicket;
        }
        if ((seen & 64) == 0) {
            this.idTicketOption = null;
        } else {
            this.idTicketOption = idTicketOption;
        }
        if ((seen & 128) == 0) {
            this.ticketNumber = null;
        } else {
            this.ticketNumber = ticketNumber;
        }
    }

    /**
     * Compares all eight fields. paymentType is compared by identity, which works because enum
     * constants are unique.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EPPayment)) {
            return false;
        }
        EPPayment other = (EPPayment) obj;
        EPPaymentType otherType = other.paymentType;
        EPPaymentType ownType = this.paymentType;
        if (ownType != otherType) {
            return false;
        }
        if (!o_2.a(this.amount, other.amount)) {
            return false;
        }
        if (!o_2.a(this.change, other.change)) {
            return false;
        }
        if (!o_2.a(this.note, other.note)) {
            return false;
        }
        if (!o_2.a(this.idCustomPayment, other.idCustomPayment)) {
            return false;
        }
        if (!o_2.a(this.idTicket, other.idTicket)) {
            return false;
        }
        if (!o_2.a(this.idTicketOption, other.idTicketOption)) {
            return false;
        }
        return o_2.a(this.ticketNumber, other.ticketNumber);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31. paymentType, amount and change
        // are dereferenced without a null check, so they must never be null. BigDecimal hashes by
        // scale too, so 1.0 and 1.00 hash differently.
        int afterType = this.paymentType.hashCode() * 31;
        int afterAmount = (this.amount.hashCode() + afterType) * 31;
        int afterChange = (this.change.hashCode() + afterAmount) * 31;
        String note = this.note;
        int afterNote = (afterChange + (note == null ? 0 : note.hashCode())) * 31;
        String idCustomPayment = this.idCustomPayment;
        int afterCustomPayment = (afterNote + (idCustomPayment == null ? 0 : idCustomPayment.hashCode())) * 31;
        String idTicket = this.idTicket;
        int afterTicket = (afterCustomPayment + (idTicket == null ? 0 : idTicket.hashCode())) * 31;
        String idTicketOption = this.idTicketOption;
        int afterTicketOption = (afterTicket + (idTicketOption == null ? 0 : idTicketOption.hashCode())) * 31;
        Integer ticketNumber = this.ticketNumber;
        return afterTicketOption + (ticketNumber != null ? ticketNumber.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "EPPayment(paymentType=" + this.paymentType + ", amount=" + this.amount + ", change=" + this.change
                + ", note=" + this.note + ", idCustomPayment=" + this.idCustomPayment + ", idTicket=" + this.idTicket
                + ", idTicketOption=" + this.idTicketOption + ", ticketNumber=" + this.ticketNumber + ")";
    }

    public static final class EPPaymentCompanion {
        public final fp.c_2<EPPayment> serializer() {
            return EPPaymentSerializer.INSTANCE;
        }
    }

    /**
     * Element indices 0..7 here must match the bit positions in the seen constructor and the order
     * of the desc.b calls.
     */
    public static final class EPPaymentSerializer implements h0_2 {
        public static final EPPaymentSerializer INSTANCE = new EPPaymentSerializer();
        public static final j1_2 descriptor;

        static {
            // Eight elements. The second argument of b marks an element optional, and those are
            // exactly the fields that default to null.
            j1_2 desc = new j1_2("com.torvifen.kmp.payments.model.EPPayment", INSTANCE, 8);
            desc.b("paymentType", false);
            desc.b("amount", false);
            desc.b("change", false);
            desc.b("note", true);
            desc.b("idCustomPayment", true);
            desc.b("idTicket", true);
            desc.b("idTicketOption", true);
            desc.b("ticketNumber", true);
            descriptor = desc;
        }

        @Override
        public final hp.e_2 a() {
            return descriptor;
        }

        @Override
        public final void b(ip.f_2 encoder, Object obj) {
            EPPayment payment = (EPPayment) obj;
            o_2.f(encoder, "encoder");
            o_2.f(payment, "value");
            j1_2 desc = descriptor;
            ip.d_2 output = encoder.b(desc);
            output.w(desc, 0, EPPayment.childSerializers[0], payment.paymentType);
            BigDecimalSerializer bigDecimalSerializer = BigDecimalSerializer.INSTANCE;
            output.w(desc, 1, bigDecimalSerializer, payment.amount);
            output.w(desc, 2, bigDecimalSerializer, payment.change);
            // Optional elements are written only when non-null, or when f says defaults must be
            // encoded. Null fields are therefore normally omitted.
            boolean forceNote = output.f(desc);
            String note = payment.note;
            if (forceNote || note != null) {
                output.l(desc, 3, v1_2.INSTANCE, note);
            }
            boolean forceCustomPayment = output.f(desc);
            String idCustomPayment = payment.idCustomPayment;
            if (forceCustomPayment || idCustomPayment != null) {
                output.l(desc, 4, v1_2.INSTANCE, idCustomPayment);
            }
            boolean forceTicket = output.f(desc);
            String idTicket = payment.idTicket;
            if (forceTicket || idTicket != null) {
                output.l(desc, 5, v1_2.INSTANCE, idTicket);
            }
            boolean forceTicketOption = output.f(desc);
            String idTicketOption = payment.idTicketOption;
            if (forceTicketOption || idTicketOption != null) {
                output.l(desc, 6, v1_2.INSTANCE, idTicketOption);
            }
            boolean forceTicketNumber = output.f(desc);
            Integer ticketNumber = payment.ticketNumber;
            if (forceTicketNumber || ticketNumber != null) {
                output.l(desc, 7, o0_2.INSTANCE, ticketNumber);
            }
            output.c(desc);
        }

        @Override
        public final fp.c_2<?>[] c() {
            return k1.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final Object d(ip.e_2 decoder) {
            o_2.f(decoder, "decoder");
            j1_2 desc = descriptor;
            ip.c_2 input = decoder.b(desc);
            fp.c_2<Object>[] serializers = EPPayment.childSerializers;
            input.u();
            EPPaymentType paymentType = null;
            BigDecimal amount = null;
            BigDecimal change = null;
            String note = null;
            String idCustomPayment = null;
            String idTicket = null;
            String idTicketOption = null;
            Integer ticketNumber = null;
            boolean reading = true;
            int seen = 0;
            // Reads elements until the decoder reports the end of the structure (-1)
            while (reading) {
                // An index outside -1..7 falls to the default branch and throws t_2.
                int index = input.d(desc);
                switch (index) {
                    case -1:
                        reading = false;
                        continue;
                    case 0:
                        paymentType = (EPPaymentType) input.v(desc, 0, serializers[0], paymentType);
                        seen |= 1;
                        continue;
                    case 1:
                        amount = input.v(desc, 1, BigDecimalSerializer.INSTANCE, amount);
                        seen |= 2;
                        continue;
                    case 2:
                        change = input.v(desc, 2, BigDecimalSerializer.INSTANCE, change);
                        seen |= 4;
                        continue;
                    case 3:
                        note = (String) input.A(desc, 3, v1_2.INSTANCE, note);
                        seen |= 8;
                        continue;
                    case 4:
                        idCustomPayment = (String) input.A(desc, 4, v1_2.INSTANCE, idCustomPayment);
                        seen |= 16;
                        continue;
                    case 5:
                        idTicket = (String) input.A(desc, 5, v1_2.INSTANCE, idTicket);
                        seen |= 32;
                        continue;
                    case 6:
                        idTicketOption = (String) input.A(desc, 6, v1_2.INSTANCE, idTicketOption);
                        seen |= 64;
                        continue;
                    case 7:
                        ticketNumber = (Integer) input.A(desc, 7, o0_2.INSTANCE, ticketNumber);
                        seen |= 128;
                        continue;
                    default:
                        throw new t_2(index);
                }
            }
            input.c(desc);
            // Missing required elements are not checked here. The constructor detects them from
            // seen.
            return new EPPayment(seen, paymentType, amount, change, note, idCustomPayment, idTicket, idTicketOption, ticketNumber);
        }

        @Override
        public final fp.c_2<?>[] e() {
            fp.c_2<Object>[] serializers = EPPayment.childSerializers;
            // Element serializers in index order. The optional elements are wrapped by gp.a_2.c,
            // matching their nullable fields.
            return new fp.c_2[]{serializers[0], BigDecimalSerializer.INSTANCE, BigDecimalSerializer.INSTANCE, gp.a_2.c(v1_2.INSTANCE), gp.a_2.c(v1_2.INSTANCE), gp.a_2.c(v1_2.INSTANCE), gp.a_2.c(v1_2.INSTANCE), gp.a_2.c(o0_2.INSTANCE)};
        }
    }

    static {
        // Enum serializer built from all EPPaymentType values, placed at index 0 to match
        // paymentType.
        childSerializers = new fp.c_2[]{j_2.p("com.torvifen.kmp.payments.model.EPPaymentType", EPPaymentType.values()), null, null, null, null, null, null, null};
    }
}
