package app.payment;

import jp.j1_2;
import jp.k1;
import jp.o0_2;

/**
 * Wire model whose five integer fields are all optional and nullable; the no-argument constructor
 * yields an instance with every field null.
 */
@fp.l_2
public final class NoteStatus {
    public static final Companion Companion = new Companion();

    public final Integer value;

    public final Integer quantity;

    public final Integer alert;

    public final Integer minLevel;

    public final Integer maxLevel;

    public NoteStatus() {
        this.value = null;
        this.quantity = null;
        this.alert = null;
        this.minLevel = null;
        this.maxLevel = null;
    }

    // Deserialization constructor: each bit of seenFields marks a field present in the input.
    public NoteStatus(int seenFields, Integer value, Integer quantity, Integer alert, Integer minLevel, Integer maxLevel) {
        // Bit 1 is element 0, "valore"; an absent key leaves the field null even if a non-null
        // argument was passed.
        if ((seenFields & 1) == 0) {
            this.value = null;
        } else {
            this.value = value;
        }
        if ((seenFields & 2) == 0) {
            this.quantity = null;
        } else {
            this.quantity = quantity;
        }
        if ((seenFields & 4) == 0) {
            this.alert = null;
        } else {
            this.alert = alert;
        }
        if ((seenFields & 8) == 0) {
            this.minLevel = null;
        } else {
            this.minLevel = minLevel;
        }
        // Bit 16 is element 4, "max_level", the highest bit used; the five bits match the five
        // descriptor elements in order.
        if ((seenFields & 16) == 0) {
            this.maxLevel = null;
        } else {
            this.maxLevel = maxLevel;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NoteStatus)) {
            return false;
        }
        NoteStatus note = (NoteStatus) obj;
        if (!zl.o_2.a(this.value, note.value)) {
            return false;
        }
        if (!zl.o_2.a(this.quantity, note.quantity)) {
            return false;
        }
        if (!zl.o_2.a(this.alert, note.alert)) {
            return false;
        }
        if (!zl.o_2.a(this.minLevel, note.minLevel)) {
            return false;
        }
        return zl.o_2.a(this.maxLevel, note.maxLevel);
    }

    @Override
    public final int hashCode() {
        Integer value = this.value;
        int maxLevelHash = 0;
        // Each nullable field hashes to 0 when null, so an all-null instance hashes to 0 and
        // equals a no-argument instance.
        int hash = (value == null ? 0 : value.hashCode()) * 31;
        Integer quantity = this.quantity;
        int hash2 = (hash + (quantity == null ? 0 : quantity.hashCode())) * 31;
        Integer alert = this.alert;
        int hash3 = (hash2 + (alert == null ? 0 : alert.hashCode())) * 31;
        Integer minLevel = this.minLevel;
        int hash4 = (hash3 + (minLevel == null ? 0 : minLevel.hashCode())) * 31;
        Integer maxLevel = this.maxLevel;
        if (maxLevel != null) {
            maxLevelHash = maxLevel.hashCode();
        }
        return hash4 + maxLevelHash;
    }

    @Override
    public final String toString() {
        return "NoteStatus(value=" + this.value + ", quantity=" + this.quantity + ", alert=" + this.alert + ", minLevel=" + this.minLevel + ", maxLevel=" + this.maxLevel + ")";
    }

    public static final class Companion {
        public final fp.c_2<NoteStatus> serializer() {
            return NoteStatus.NoteStatusSerializer.INSTANCE;
        }
    }

    public static final class NoteStatusSerializer implements jp.h0_2 {

        public static final NoteStatus.NoteStatusSerializer INSTANCE = new NoteStatus.NoteStatusSerializer();

        public static final j1_2 descriptor;

        static {
            // Element names are the wire keys and their order fixes the indices 0 to 4 used by
            // decode and encode; all five are optional, so an empty object decodes to all nulls.
            j1_2 pluginDescriptor = new j1_2("com.torvifen.kmp.vne.NoteStatus", INSTANCE, 5);
            pluginDescriptor.b("valore", true);
            pluginDescriptor.b("quantita", true);
            pluginDescriptor.b("alert", true);
            pluginDescriptor.b("min_level", true);
            pluginDescriptor.b("max_level", true);
            descriptor = pluginDescriptor;
        }

        @Override
        public final fp.c_2<?>[] c() {
            return k1.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final fp.c_2<?>[] e() {
            o0_2 intSerializer = o0_2.INSTANCE;
            // Every element uses the nullable form of the int serializer, so an explicit null on
            // the wire is accepted and kept as null.
            return new fp.c_2[]{gp.a_2.c(intSerializer), gp.a_2.c(intSerializer), gp.a_2.c(intSerializer), gp.a_2.c(intSerializer), gp.a_2.c(intSerializer)};
        }

        @Override
        public final hp.e_2 a() {
            return descriptor;
        }

        @Override
        public final Object d(ip.e_2 decoder) {
            int updated;
            zl.o_2.f(decoder, "decoder");
            j1_2 desc = descriptor;
            ip.c_2 input = decoder.b(desc);
            input.u();
            int seenFields = 0;
            boolean reading = true;
            Integer value = null;
            Integer quantity = null;
            Integer alert = null;
            Integer minLevel = null;
            Integer maxLevel = null;
            while (reading) {
                // The decoder returns -1 once the object ends; any index above 4 raises an
                // unknown-index error rather than being skipped.
                int index = input.d(desc);
                if (index != -1) {
                    if (index == 0) {
                        updated = seenFields | 1;
                        // The previous value is passed in, so a key repeated in the input ends up
                        // holding its last occurrence.
                        value = (Integer) input.A(desc, 0, o0_2.INSTANCE, value);
                    } else if (index == 1) {
                        updated = seenFields | 2;
                        quantity = (Integer) input.A(desc, 1, o0_2.INSTANCE, quantity);
                    } else if (index == 2) {
                        updated = seenFields | 4;
                        alert = (Integer) input.A(desc, 2, o0_2.INSTANCE, alert);
                    } else if (index == 3) {
                        updated = seenFields | 8;
                        minLevel = (Integer) input.A(desc, 3, o0_2.INSTANCE, minLevel);
                    } else {
                        if (index != 4) {
                            throw new fp.t_2(index);
                        }
                        updated = seenFields | 16;
                        maxLevel = (Integer) input.A(desc, 4, o0_2.INSTANCE, maxLevel);
                    }
                    seenFields = updated;
                } else {
                    reading = false;
                }
            }
            input.c(desc);
            return new NoteStatus(seenFields, value, quantity, alert, minLevel, maxLevel);
        }

        @Override
        public final void b(ip.f_2 encoder, Object value) {
            NoteStatus noteStatus = (NoteStatus) value;
            zl.o_2.f(encoder, "encoder");
            zl.o_2.f(noteStatus, "value");
            j1_2 desc = descriptor;
            ip.d_2 output = encoder.b(desc);
            // Null fields are written only when the format asks for defaults.
            if (output.f(desc) || noteStatus.value != null) {
                output.l(desc, 0, o0_2.INSTANCE, noteStatus.value);
            }
            if (output.f(desc) || noteStatus.quantity != null) {
                output.l(desc, 1, o0_2.INSTANCE, noteStatus.quantity);
            }
            if (output.f(desc) || noteStatus.alert != null) {
                output.l(desc, 2, o0_2.INSTANCE, noteStatus.alert);
            }
            if (output.f(desc) || noteStatus.minLevel != null) {
                output.l(desc, 3, o0_2.INSTANCE, noteStatus.minLevel);
            }
            if (output.f(desc) || noteStatus.maxLevel != null) {
                output.l(desc, 4, o0_2.INSTANCE, noteStatus.maxLevel);
            }
            output.c(desc);
        }
    }
}
