package quanenex;

import com.bugsnag.android.v2_2;

import fp.t_2;

import java.util.List;

import jp.h0_2;
import jp.j1_2;
import jp.k1;
import jp.v1_2;

import zl.o_2;

/**
 * Inventory response with the recycler, stacker and safe statuses.
 */
@fp.l_2
public final class InventoryResponse extends Payload {

    /**
     * Static accessor for this type's serializer, mirroring the other payload classes in this
     * package.
     */
    public static final InventoryResponseCompanion Companion = new InventoryResponseCompanion();

    public final List<RecyclerStatus> recyclers;

    public final List<RecyclerStatus> stackers;

    public final List<RecyclerStatus> safeStatus;

    public final String error;

    /**
     * Per-element serializers indexed like the descriptor; slots 0 to 2 all hold list serializers
     * of RecyclerStatus, and slot 3 is null because the error string is handled directly with the
     * string serializer.
     */
    public static final fp.c_2<Object>[] serializers = new fp.c_2[] {
            new jp.d_2(RecyclerStatus.RecyclerStatusSerializer.INSTANCE, 0),
            new jp.d_2(RecyclerStatus.RecyclerStatusSerializer.INSTANCE, 0),
            new jp.d_2(RecyclerStatus.RecyclerStatusSerializer.INSTANCE, 0),
            null
    };

    /**
     * Constructor used by the deserializer. Bit n of mask is set when element n was present in the
     * input: bits 0 and 1 are required, bit 2 covers safeStatus and bit 3 covers error.
     */
    public InventoryResponse(int mask, List recyclers, List stackers, List safeStatus, String error) {
        super(0);
        // bits 0 and 1 mark the required fields
        if (3 != (mask & 3)) {
            // Reports which required fields are missing against the descriptor; the throw after it
            // is never reached but satisfies the compiler that the constructor ends here.
            io.ktor.utils.io.jvm.javaio.j_2.Q(mask, 3, InventoryResponseSerializer.descriptor);
            throw null;
        }
        this.recyclers = recyclers;
        this.stackers = stackers;
        // An absent optional field becomes null, whatever value was passed for it.
        if ((mask & 4) == 0) {
            this.safeStatus = null;
        } else {
            this.safeStatus = safeStatus;
        }
        if ((mask & 8) == 0) {
            this.error = null;
        } else {
            this.error = error;
        }
    }

    public static final class InventoryResponseCompanion {
        public final fp.c_2<InventoryResponse> serializer() {
            return InventoryResponseSerializer.INSTANCE;
        }
    }

    /**
     * Serializer for InventoryResponse. Element indices 0 to 3 must stay in the same order as the
     * descriptor entries, the serializers array and the mask bits.
     */
    public static final class InventoryResponseSerializer implements h0_2 {

        public static final InventoryResponseSerializer INSTANCE;
        public static final j1_2 descriptor;
        static {
            InventoryResponseSerializer serializer = new InventoryResponseSerializer();
            INSTANCE = serializer;
            // Four elements. The serial names differ from the Java field names, so a rename on
            // either side must keep them in step.
            j1_2 desc = new j1_2("com.torvifen.kmp.quanenex.InventoryResponse", serializer, 4);
            desc.b("coinsAndNotesRecyclersStatus", false);
            desc.b("coinsAndNotesStackerStatus", false);
            desc.b("coinsAndNotesSafeStatus", true);
            desc.b("error", true);
            descriptor = desc;
        }

        @Override
        public final hp.e_2 a() {
            return descriptor;
        }


        @Override
        public final void b(ip.f_2 encoder, Object obj) {
            InventoryResponse value = (InventoryResponse) obj;
            o_2.f(encoder, "encoder");
            o_2.f(value, "value");
            j1_2 desc = descriptor;
            ip.d_2 output = encoder.b(desc);
            output.w(desc, 0, InventoryResponse.serializers[0], value.recyclers);
            output.w(desc, 1, InventoryResponse.serializers[1], value.stackers);
            boolean forceSafeStatus = output.f(desc);
            List<RecyclerStatus> safeStatus = value.safeStatus;
            if (forceSafeStatus || safeStatus != null) {
                output.l(desc, 2, InventoryResponse.serializers[2], safeStatus);
            }
            boolean forceError = output.f(desc);
            String error = value.error;
            if (forceError || error != null) {
                output.l(desc, 3, v1_2.INSTANCE, error);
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
            fp.c_2<Object>[] elementSerializers = InventoryResponse.serializers;
            input.u();
            boolean reading = true;
            int mask = 0;
            List recyclers = null;
            List stackers = null;
            List safeStatus = null;
            String error = null;
            while (reading) {
                int index = input.d(desc);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    recyclers = (List) input.v(desc, 0, elementSerializers[0], recyclers);
                    mask |= 1;
                } else if (index == 1) {
                    stackers = (List) input.v(desc, 1, elementSerializers[1], stackers);
                    mask |= 2;
                } else if (index == 2) {
                    safeStatus = (List) input.A(desc, 2, elementSerializers[2], safeStatus);
                    mask |= 4;
                } else {
                    // Any index outside 0 to 3 is an unknown element and fails decoding.
                    if (index != 3) {
                        throw new t_2(index);
                    }
                    error = (String) input.A(desc, 3, v1_2.INSTANCE, error);
                    mask |= 8;
                }
            }
            // Finishes the structure before constructing, so trailing input is consumed even when
            // the constructor then rejects the mask.
            input.c(desc);
            return new InventoryResponse(mask, recyclers, stackers, safeStatus, error);
        }

        @Override
        public final fp.c_2<?>[] e() {
            fp.c_2<Object>[] elementSerializers = InventoryResponse.serializers;
            return new fp.c_2[]{elementSerializers[0], elementSerializers[1], gp.a_2.c(elementSerializers[2]),
                    gp.a_2.c(v1_2.INSTANCE)};
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InventoryResponse)) {
            return false;
        }
        InventoryResponse that = (InventoryResponse) other;
        if (!o_2.a(this.recyclers, that.recyclers)) {
            return false;
        }
        if (!o_2.a(this.stackers, that.stackers)) {
            return false;
        }
        // Nullable fields compare equal when both are null.
        return o_2.a(this.safeStatus, that.safeStatus) && o_2.a(
                this.error, that.error);
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination; a null optional field contributes 0.
        int withStackers = ((this.recyclers.hashCode() * 31) + this.stackers.hashCode()) * 31;
        List<RecyclerStatus> safeStatus = this.safeStatus;
        int withSafeStatus = (withStackers + (safeStatus == null ? 0 : safeStatus.hashCode())) * 31;
        String error = this.error;
        return withSafeStatus + (error != null ? error.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("InventoryResponse(recyclers=");
        sb.append(this.recyclers);
        sb.append(", stackers=");
        sb.append(this.stackers);
        sb.append(", safeStatus=");
        sb.append(this.safeStatus);
        sb.append(", error=");
        return v2_2.c(sb, this.error, ')');
    }
}
