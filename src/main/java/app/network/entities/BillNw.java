package app.network.entities;

import com.bugsnag.android.v2_2;

import fp.l_2;
import fp.t_2;

import jp.h0_2;
import jp.j1_2;
import jp.k1;
import jp.v1_2;

import zl.o_2;

/**
 * Serializable network entity with three optional string fields; a field left out of the input
 * stays null.
 */
@l_2
public final class BillNw {
    public static final BillNwCompanion Companion = new BillNwCompanion();
    public final String externalId;
    public final String reference;
    public final String viewHTML;

    /**
     * Every field is null here, so this instance encodes as an empty object unless the output
     * forces defaults.
     */
    public BillNw() {
        this.externalId = null;
        this.reference = null;
        this.viewHTML = null;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BillNw)) {
            return false;
        }
        BillNw billNw = (BillNw) obj;
        // Equality compares all three fields by value, with null equal only to null.
        return o_2.a(this.externalId, billNw.externalId) && o_2.a(this.reference, billNw.reference) && o_2.a(this.viewHTML, billNw.viewHTML);
    }

    @Override // java.lang.Object
    public int hashCode() {
        String str = this.externalId;
        int i = 0;
        // Standard 31-based combination with null hashing to 0, so a BillNw with all fields null
        // hashes to 0.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.reference;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.viewHTML;
        if (str3 != null) {
            i = str3.hashCode();
        }
        return hashCode2 + i;
    }

    @Override // java.lang.Object
    public String toString() {
        return v2_2.c(new StringBuilder("BillNw(externalId=").append(this.externalId).append(", reference=").append(this.reference)
                .append(", viewHTML="), this.viewHTML, ')');
    }

    // Bit n of seen is set when element n was present in the decoded input.
    public BillNw(int seen, String externalId, String reference, String viewHTML) {
        // A clear bit means the element was absent, so the field takes its default of null rather
        // than the passed argument.
        if ((seen & 0x01) == 0) {
            this.externalId = null;
        } else {
            this.externalId = externalId;
        }
        if ((seen & 0x02) == 0) {
            this.reference = null;
        } else {
            this.reference = reference;
        }
        if ((seen & 0x04) == 0) {
            this.viewHTML = null;
        } else {
            this.viewHTML = viewHTML;
        }
    }

    public static final class BillNwSerializer implements h0_2 {
        public static final BillNwSerializer INSTANCE = new BillNwSerializer();

        public static final j1_2 descriptor;

        static {
            // The descriptor lists three elements; their order fixes the indices 0 to 2 used by
            // the encoder, the decoder and the seen bits.
            j1_2 desc = new j1_2("com.fenlevia.talrotix.entities.network.BillNw", INSTANCE, 3);
            // The true flag marks each element as optional, which is why the constructor requires
            // no bit of seen.
            desc.b("externalId", true);
            desc.b("reference", true);
            desc.b("viewHTML", true);
            descriptor = desc;
        }

        @Override
        public hp.e_2 a() {
            return descriptor;
        }

        @Override
        public void b(ip.f_2 encoder, Object value) {
            BillNw o = (BillNw)value;
            o_2.f(encoder, "encoder");
            o_2.f(o, "value");
            j1_2 desc = descriptor;
            ip.d_2 output = encoder.b(desc);

            BillNwCompanion companion = BillNw.Companion;
            // A null field is written only when the output asks for defaults to be encoded;
            // otherwise it is skipped and decodes back to null.
            if (output.f(desc) || o.externalId != null) {
                output.l(desc, 0 , v1_2.INSTANCE, o.externalId);
            }
            if (output.f(desc) || o.reference != null) {
                output.l(desc, 1 , v1_2.INSTANCE, o.reference);
            }
            if (output.f(desc) || o.viewHTML != null) {
                output.l(desc, 2 , v1_2.INSTANCE, o.viewHTML);
            }

            output.c(desc);
        }

        @Override
        public fp.c_2<?>[] e() {
            v1_2 sint = v1_2.INSTANCE;
            // Each element is a nullable string, matching the nullable encoding used in b.
            return new fp.c_2[] { gp.a_2.c(sint), gp.a_2.c(sint), gp.a_2.c(sint)};
        }

        @Override
        public fp.c_2<?>[] c() {
            return k1.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public Object d(ip.e_2 decoder) {
            o_2.f(decoder, "decoder");

            java.lang.String externalId = null;
            java.lang.String reference = null;
            java.lang.String viewHTML = null;
            int seen = 0;

            j1_2 desc = descriptor;
            ip.c_2 input = decoder.b(desc);

            // This call is made before reading the elements and is kept in the same place in every
            // decoder here.
            input.u();

            var endOfInput = false;
            while (!endOfInput) {
                // Index -1 ends the loop; any index outside 0 to 2 throws, so an unknown element
                // fails the decode.
                var index = input.d(desc);
                switch (index) {
                    case -1 -> endOfInput = true;
                    case 0 -> {
                        externalId = (java.lang.String) input.A(desc, 0, v1_2.INSTANCE, externalId);
                        seen |= 0x1;
                    }
                    case 1 -> {
                        reference = (java.lang.String) input.A(desc, 1, v1_2.INSTANCE, reference);
                        seen |= 0x2;
                    }
                    case 2 -> {
                        viewHTML = (java.lang.String) input.A(desc, 2, v1_2.INSTANCE, viewHTML);
                        seen |= 0x4;
                    }
                    default -> throw new t_2(index);
                }
            }

            // The structure is ended only after the loop finishes, and the collected values go to
            // the seen-aware constructor.
            input.c(desc);

            return new BillNw(seen, externalId, reference, viewHTML);
        }
    }

    public static final class BillNwCompanion {
        public fp.c_2<BillNw> serializer() {
            return BillNwSerializer.INSTANCE;
        }
    }
}
