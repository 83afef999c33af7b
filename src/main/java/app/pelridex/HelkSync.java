/*
 * Holds three clock values and converts them to and from kotlinx.serialization formats.
 * Serializer2 reads the three long elements in any order, records each seen index as a bit in a
 * mask, and passes the mask to the second constructor, which fails unless all three were present;
 * serialize always writes all three. Equality and hashing use the raw long values, so two
 * instances with the same clocks are interchangeable as map keys.
 */
package app.pelridex;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

@Serializable
public final class HelkSync {
    public static final Companion Companion = new Companion();

    /**
     * All three clocks are plain longs with no range checks in this class; the serializer requires
     * each to be present.
     */
    public final long serverClock;
    public final long clientClock;
    public final long syncedHistoryClock;

    /**
     * Compares the three clocks with ==; no null handling is needed because the fields are
     * primitives.
     */
    @Override public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HelkSync)) return false;

        long serverClock = ((HelkSync)other).serverClock;
        if (this.serverClock != serverClock) return false;

        long clientClock = ((HelkSync)other).clientClock;
        if (this.clientClock != clientClock) return false;

        long syncedClock = ((HelkSync)other).syncedHistoryClock;
        if (this.syncedHistoryClock != syncedClock) return false;

        return true;
    }

    @Override public int hashCode() {
        long s = serverClock, c = clientClock, sc = syncedHistoryClock;

        // s ^ s >>> 32 parses as s ^ (s >>> 32), folding the upper half into the lower before the
        // cast; for s = 1L << 32 that is 0x100000001, which casts to 1.
        int result = (int) (s ^ s >>> 32);

        // Each further clock is added after multiplying by 31, so swapping two clock values
        // usually changes the hash.
        result = 31 * result + (int) (c ^ c >>> 32);
        result = 31 * result + (int) (sc ^ sc >>> 32);

        return result;
    }

    @Override
    public String toString() {
        return "HelkSync(serverClock="+
                serverClock +
                ", clientClock="+
                clientClock +
                ", syncedHistoryClock="+
                syncedHistoryClock +
                ")";
    }

    /**
     * Hand-built instances take any values, including negatives.
     */
    public HelkSync(long serverClock, long clientClock, long syncedHistoryClock){
        super();

        this.serverClock = serverClock;
        this.clientClock = clientClock;
        this.syncedHistoryClock = syncedHistoryClock;
    }

    // Used by the serializer; each bit of seen marks a decoded field
    public HelkSync(int seen, long serverClock, long clientClock, long syncedHistoryClock){
        super();

        // All three elements are required, so seen must have bits 1, 2 and 4; for example, input
        // without clientClock gives seen 5, and 5 & 7 differs from 7, which raises
        // MissingFieldException.
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, Serializer2.descriptor);
            throw null;
        }
        this.serverClock = serverClock;
        this.clientClock = clientClock;
        this.syncedHistoryClock = syncedHistoryClock;
    }

    public static final class Companion {
        public final KSerializer<HelkSync> serializer() {
            return Serializer2.INSTANCE;
        }
    }

    public static final class Serializer2 implements GeneratedSerializer {
        public static final Serializer2 INSTANCE = new Serializer2();

        public static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // One LongSerializer per element, in index order 0 to 2.
            return new KSerializer[]{LongSerializer.INSTANCE, LongSerializer.INSTANCE, LongSerializer.INSTANCE};
        }

        @Override
        public final Object deserialize(Decoder decoder){
            Intrinsics.checkNotNullParameter(decoder, "decoder");

            PluginGeneratedSerialDescriptor descriptor = Serializer2.descriptor;

            long serverClock, clientClock, syncedHistoryClock;
            // Zero only initializes the locals; a missing element still fails in the constructor
            // instead of defaulting to 0.
            serverClock = clientClock = syncedHistoryClock = 0L;
            int mask = 0;
            boolean loop = true;

            CompositeDecoder struct = decoder.beginStructure(descriptor);
            // The result is ignored, so the index loop always runs.
            struct.decodeSequentially();

            while (loop) {
                // Returns -1 when the structure ends; indices 0 to 2 set bits 1, 2 and 4.
                int intValue = struct.decodeElementIndex(descriptor);
                switch (intValue) {
                    case -1:
                        loop = false;
                        break;

                    case 0:
                        long serverClockValue = struct.decodeLongElement(descriptor, 0);
                        mask |= 1;
                        serverClock = serverClockValue;
                        break;

                    case 1:
                        long clientClockValue = struct.decodeLongElement(descriptor, 1);
                        mask |= 2;
                        clientClock = clientClockValue;
                        break;

                    case 2:
                        long syncedHistoryClockValue = struct.decodeLongElement(descriptor, 2);
                        mask |= 4;
                        syncedHistoryClock = syncedHistoryClockValue;
                        break;

                    default:
                        // Any other index aborts decoding with UnknownFieldException.
                        throw new UnknownFieldException(intValue);
                }
            }

            struct.endStructure(descriptor);

            return new HelkSync(mask, serverClock, clientClock, syncedHistoryClock);
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            HelkSync value = (HelkSync) obj;

            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");

            PluginGeneratedSerialDescriptor descriptor = Serializer2.descriptor;

            CompositeEncoder struct = encoder.beginStructure(descriptor);

            // No shouldEncodeElementDefault check is needed, since no element is optional; all
            // three are written in index order.
            struct.encodeLongElement(descriptor, 0, value.serverClock);
            struct.encodeLongElement(descriptor, 1, value.clientClock);
            struct.encodeLongElement(descriptor, 2, value.syncedHistoryClock);

            struct.endStructure(descriptor);
        }

        static {
            // Three elements under the serial name, each registered with false, meaning required.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.torvifen.kmp.helk.HelkSync", INSTANCE, 3);
            serialDescriptor.addElement("serverClock", false);
            serialDescriptor.addElement("clientClock", false);
            serialDescriptor.addElement("syncedHistoryClock", false);
            descriptor = serialDescriptor;
        }
    }
}
