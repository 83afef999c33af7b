package app.network.entities;

import androidx.lifecycle.h0_2;

import com.bugsnag.android.v2_2;

import fp.t_2;

import java.util.List;
import java.util.Map;

import jp.j1_2;
import jp.k1;
import jp.o0_2;
import jp.r0_2;
import jp.v1_2;

import zl.o_2;

/**
 * Serializable wallet entity. id, circuitId and type are required on decode; authenticators,
 * value, thresholdLimits and description stay null when absent.
 */
@fp.l_2
public final class WalletNw {
    public static final Companion Companion = new Companion();
    /**
     * Indexed by descriptor element order. Null entries are fields whose serializer is written
     * inline (strings), so index 6 is never read from this array.
     */
    public static final fp.c_2<Object>[] childSerializers = new fp.c_2[] {null, null, new jp.d_2(ProvisionAuthenticatorNw.ProvisionAuthenticatorNwSerializer.INSTANCE, 0), WalletType.Companion.serializer(), new r0_2(v1_2.INSTANCE, gp.a_2.c(o0_2.INSTANCE)), new jp.d_2(ThresholdNw.ThresholdNwSerializer.INSTANCE, 0), null};
    public final String description;
    public final String id;
    public final String circuitId;
    public final List<ProvisionAuthenticatorNw> authenticators;
    public final WalletType type;
    public final Map<String, Integer> value;
    public final List<ThresholdNw> thresholdLimits;

    /**
     * Constructor used only by the decoder. seenMask has one bit per descriptor index (bit 0 = id
     * ... bit 6 = description), and any unset optional field becomes null.
     */
    public WalletNw(int seenMask, String id, String circuitId, List authenticators, WalletType type, Map value, List thresholdLimits, String description) {
        // id, circuitId and type (bits 0, 1 and 3) are required
        if(11 != (seenMask & 11)) {
            WalletNwSerializer.INSTANCE.getClass();
            io.ktor.utils.io.jvm.javaio.j_2.Q(seenMask, 11, WalletNwSerializer.descriptor);
            // Not reached when the call above reports the missing fields by throwing.
            throw null;
        }
        this.id = id;
        this.circuitId = circuitId;
        if((seenMask & 4) == 0) {
            this.authenticators = null;
        } else {
            this.authenticators = authenticators;
        }
        this.type = type;
        if((seenMask & 16) == 0) {
            this.value = null;
        } else {
            this.value = value;
        }
        if((seenMask & 32) == 0) {
            this.thresholdLimits = null;
        } else {
            this.thresholdLimits = thresholdLimits;
        }
        if((seenMask & 64) == 0) {
            this.description = null;
        } else {
            this.description = description;
        }
    }

    @Override
    public final boolean equals(Object object) {
        if(this == object) {
            return true;
        }
        if(!(object instanceof WalletNw)) {
            return false;
        }
        WalletNw other = (WalletNw)object;
        String otherId = other.id;
        boolean equal = o_2.a(this.id, otherId);
        if(!equal) {
            return false;
        }
        equal = o_2.a(this.circuitId, other.circuitId);
        if(!equal) {
            return false;
        }
        equal = o_2.a(this.authenticators, other.authenticators);
        if(!equal) {
            return false;
        }
        if(this.type != other.type) {
            return false;
        }
        equal = o_2.a(this.value, other.value);
        if(!equal) {
            return false;
        }
        equal = o_2.a(this.thresholdLimits, other.thresholdLimits);
        if(!equal) {
            return false;
        }
        equal = o_2.a(this.description, other.description);
        if(!equal) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Same 31-multiplier fold as equals' field order. Null optional fields add 0, so they hash
        // like an absent value.
        int partHash = this.id.hashCode() * 31;
        int result = h0_2.c(this.circuitId, partHash, 31);
        List<ProvisionAuthenticatorNw> authenticators = this.authenticators;
        if(authenticators == null) {
            partHash = 0;
        }
        else {
            partHash = authenticators.hashCode();
        }
        result = (result + partHash) * 31;
        result = (this.type.hashCode() + result) * 31;
        Map<String, Integer> value = this.value;
        if(value == null) {
            partHash = 0;
        }
        else {
            partHash = value.hashCode();
        }
        result = (result + partHash) * 31;
        List<ThresholdNw> thresholdLimits = this.thresholdLimits;
        if(thresholdLimits == null) {
            partHash = 0;
        }
        else {
            partHash = thresholdLimits.hashCode();
        }
        result = (result + partHash) * 31;
        String description = this.description;
        if(description == null) {
            partHash = 0;
        }
        else {
            partHash = description.hashCode();
        }
        return result + partHash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("WalletNw(id=");
        builder.append(this.id);
        builder.append(", circuitId=");
        builder.append(this.circuitId);
        builder.append(", authenticators=");
        builder.append(this.authenticators);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(", value=");
        builder.append(this.value);
        builder.append(", thresholdLimits=");
        builder.append(this.thresholdLimits);
        builder.append(", description=");
        return v2_2.c(builder, this.description, ')');
    }

    public static final class WalletNwSerializer implements jp.h0_2 {
        public static final WalletNwSerializer INSTANCE = new WalletNwSerializer();
        public static final j1_2 descriptor;

        static {
            // The serial name and the "thresholds" key are the wire contract. Renaming the Java
            // field thresholdLimits changes nothing on the wire, but changing these strings does.
            j1_2 serialDescriptor = new j1_2("com.fenlevia.talrotix.entities.network.WalletNw", INSTANCE, 7);
            serialDescriptor.b("id", false);
            serialDescriptor.b("circuitId", false);
            serialDescriptor.b("authenticators", true);
            serialDescriptor.b("type", false);
            serialDescriptor.b("value", true);
            serialDescriptor.b("thresholds", true);
            serialDescriptor.b("description", true);
            descriptor = serialDescriptor;
        }

        @Override
        public final hp.e_2 a() {
            return descriptor;
        }

        @Override
        public final void b(ip.f_2 encoder, Object object) {
            WalletNw wallet = (WalletNw)object;
            o_2.f(encoder, "encoder");
            o_2.f(wallet, "value");
            hp.e_2 serialDescriptor = descriptor;
            ip.d_2 output = encoder.b(serialDescriptor);
            String id = wallet.id;
            output.t(serialDescriptor, 0, id);
            String circuitId = wallet.circuitId;
            output.t(serialDescriptor, 1, circuitId);
            // An optional field is written when the format asks for defaults or the value is
            // non-null. Otherwise a null field is left out entirely.
            boolean encodeAuthenticators = output.f(serialDescriptor);
            fp.c_2<Object>[] serializers = WalletNw.childSerializers;
            List<ProvisionAuthenticatorNw> authenticators = wallet.authenticators;
            if(encodeAuthenticators || authenticators != null) {
                output.l(serialDescriptor, 2, serializers[2], authenticators);
            }
            // type is required and always written, with no null check.
            output.w(serialDescriptor, 3, serializers[3], wallet.type);
            boolean encodeValue = output.f(serialDescriptor);
            Map<String, Integer> value = wallet.value;
            if(encodeValue || value != null) {
                output.l(serialDescriptor, 4, serializers[4], value);
            }
            boolean encodeThresholds = output.f(serialDescriptor);
            List<ThresholdNw> thresholdLimits = wallet.thresholdLimits;
            if(encodeThresholds || thresholdLimits != null) {
                output.l(serialDescriptor, 5, serializers[5], thresholdLimits);
            }
            boolean encodeDescription = output.f(serialDescriptor);
            String description = wallet.description;
            if(encodeDescription || description != null) {
                output.l(serialDescriptor, 6, v1_2.INSTANCE, description);
            }
            output.c(serialDescriptor);
        }

        @Override
        public final fp.c_2<?>[] c() {
            return k1.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final Object d(ip.e_2 decoder) {
            o_2.f(decoder, "decoder");
            hp.e_2 serialDescriptor = descriptor;
            ip.c_2 input = decoder.b(serialDescriptor);
            fp.c_2<Object>[] serializers = WalletNw.childSerializers;
            // Return value ignored. The loop below handles fields in any order the decoder yields
            // them.
            input.u();
            String id = null;
            String circuitId = null;
            List authenticators = null;
            WalletType type = null;
            Map value = null;
            List thresholdLimits = null;
            String description = null;
            boolean reading = true;
            int seenMask = 0;
            while(reading) {
                int index = input.d(serialDescriptor);
                switch(index) {
                    // -1 marks the end of the structure. Any other index outside 0..6 is rejected
                    // below.
                    case -1:
                        reading = false;
                        continue;
                    case 0: 
                        id = input.s(serialDescriptor, 0);
                        seenMask |= 1;
                        continue;
                    case 1: 
                        circuitId = input.s(serialDescriptor, 1);
                        seenMask |= 2;
                        continue;
                    case 2: 
                        // The previous value is passed in, so a repeated key is merged or replaced
                        // by the element serializer, not rejected.
                        authenticators = (List)input.A(serialDescriptor, 2, serializers[2], authenticators);
                        seenMask |= 4;
                        continue;
                    case 3: 
                        type = (WalletType)input.v(serialDescriptor, 3, serializers[3], type);
                        seenMask |= 8;
                        continue;
                    case 4: 
                        value = (Map)input.A(serialDescriptor, 4, serializers[4], value);
                        seenMask |= 16;
                        continue;
                    case 5: 
                        thresholdLimits = (List)input.A(serialDescriptor, 5, serializers[5], thresholdLimits);
                        seenMask |= 32;
                        continue;
                    case 6: 
                        description = (String)input.A(serialDescriptor, 6, v1_2.INSTANCE, description);
                        seenMask |= 64;
                        continue;
                    default: 
                        throw new t_2(index);
                }
            }
            input.c(serialDescriptor);
            // The required-field check happens in the constructor, not here.
            return new WalletNw(seenMask, id, circuitId, authenticators, type, value, thresholdLimits, description);
        }

        @Override
        public final fp.c_2<?>[] e() {
            fp.c_2<Object>[] serializers = WalletNw.childSerializers;
            // Optional elements are wrapped as nullable so a literal null in the payload decodes.
            // id, circuitId and type stay non-null.
            return new fp.c_2[] {v1_2.INSTANCE, v1_2.INSTANCE, gp.a_2.c(serializers[2]), serializers[3], gp.a_2.c(serializers[4]), gp.a_2.c(serializers[5]), gp.a_2.c(v1_2.INSTANCE)};
        }
    }

    public static final class Companion {
        public final fp.c_2<WalletNw> serializer() {
            return WalletNwSerializer.INSTANCE;
        }
    }

}
