package app.payment;

import jp.j1_2;
import jp.k1;
import jp.o0_2;
import jp.v1_2;

/**
 * Serialized shape: optional "status" and "errorMessage" from the base, required "tipo" and
 * "list_length", optional "pending_list".
 */
@fp.l_2
public final class PendingReceiptsResponse extends StatusBase {
    public static final Companion Companion = new Companion();
    public final int type;
    public final int listLength;
    public final PendingList pendingList;

    /**
     * Bits of seen mark which elements were decoded, by descriptor index: 1 status, 2
     * errorMessage, 4 tipo, 8 list_length, 16 pending_list.
     */
    public PendingReceiptsResponse(int seen, Integer status, String errorMessage, int type, int listLength, PendingList pendingList) {
        // "tipo" and "list_length" must both have been read
        if (12 != (seen & 12)) {
            // This call reports the missing required elements and does not return normally; the
            // throw only ends the branch for the compiler.
            io.ktor.utils.io.jvm.javaio.j_2.Q(seen, 12, PendingReceiptsResponseSerializer.descriptor);
            throw null;
        }
        // The base constructor gets the same mask and reads bits 1 and 2 for status and
        // errorMessage.
        super(seen, status, errorMessage);
        this.type = type;
        this.listLength = listLength;
        // An absent "pending_list" leaves the list null rather than taking whatever value was
        // passed in.
        if ((seen & 16) == 0) {
            this.pendingList = null;
        } else {
            this.pendingList = pendingList;
        }
    }


    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PendingReceiptsResponse)) {
            return false;
        }
        PendingReceiptsResponse pendingReceiptsResponse = (PendingReceiptsResponse) obj;
        if (this.type != pendingReceiptsResponse.type) {
            return false;
        }
        if (this.listLength != pendingReceiptsResponse.listLength) {
            return false;
        }
        // Only type, listLength and pendingList take part in equality; status and errorMessage
        // from the base are not compared.
        return zl.o_2.a(this.pendingList, pendingReceiptsResponse.pendingList);
    }


    @Override
    public final int hashCode() {
        // Hash of type, listLength and pendingList, each step times 31, matching the fields
        // compared in equals.
        int result = ((this.type * 31) + this.listLength) * 31;
        PendingList pendingList = this.pendingList;
        return result + (pendingList == null ? 0 : pendingList.hashCode());
    }


    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("PendingReceiptsResponse(type=");
        builder.append(this.type);
        builder.append(", listLength=");
        builder.append(this.listLength);
        builder.append(", pendingList=");
        builder.append(this.pendingList);
        builder.append(')');
        return builder.toString();
    }


    public static final class PendingReceiptsResponseSerializer implements jp.h0_2 {
        public static final PendingReceiptsResponseSerializer INSTANCE = new PendingReceiptsResponseSerializer();
        public static final j1_2 descriptor;

        static {
            // Element order here fixes the indices used by the encoder, the decoder and the seen
            // bits; the first two belong to the base.
            j1_2 serialDescriptor = new j1_2("PendingReceiptsResponse", INSTANCE, 5);
            serialDescriptor.b("status", true);
            serialDescriptor.b("errorMessage", true);
            serialDescriptor.b("tipo", false);
            serialDescriptor.b("list_length", false);
            serialDescriptor.b("pending_list", true);
            descriptor = serialDescriptor;
        }

        @Override
        public final hp.e_2 a() {
            return descriptor;
        }

        @Override
        public final void b(ip.f_2 encoder, Object obj) {
            PendingReceiptsResponse pendingReceiptsResponse = (PendingReceiptsResponse) obj;
            zl.o_2.f(encoder, "encoder");
            zl.o_2.f(pendingReceiptsResponse, "value");
            j1_2 descriptor2 = descriptor;
            ip.d_2 output = encoder.b(descriptor2);
            // The base writes indices 0 and 1 before the subclass elements 2 to 4.
            StatusBase.write(pendingReceiptsResponse, output, descriptor2);
            output.D(2, pendingReceiptsResponse.type, descriptor2);
            output.D(3, pendingReceiptsResponse.listLength, descriptor2);
            // A null list is left out unless the format asks for default values to be encoded.
            if (output.f(descriptor2) || pendingReceiptsResponse.pendingList != null) {
                output.l(descriptor2, 4, PendingList.PendingListSerializer.INSTANCE, pendingReceiptsResponse.pendingList);
            }
            output.c(descriptor2);
        }


        @Override
        public final fp.c_2<?>[] c() {
            return k1.EMPTY_SERIALIZER_ARRAY;
        }


        @Override
        public final Object d(ip.e_2 decoder) {
            zl.o_2.f(decoder, "decoder");
            j1_2 descriptor2 = descriptor;
            ip.c_2 input = decoder.b(descriptor2);
            input.u();
            Integer status = null;
            String errorMessage = null;
            PendingList pendingList = null;
            boolean running = true;
            int seen = 0;
            int type = 0;
            int listLength = 0;
            // read elements until the decoder reports the end (-1)
            while (running) {
                int index = input.d(descriptor2);
                if (index == -1) {
                    running = false;
                } else if (index == 0) {
                    status = (Integer) input.A(descriptor2, 0, o0_2.INSTANCE, status);
                    seen |= 1;
                } else if (index == 1) {
                    errorMessage = (String) input.A(descriptor2, 1, v1_2.INSTANCE, errorMessage);
                    seen |= 2;
                } else if (index == 2) {
                    type = input.h(descriptor2, 2);
                    seen |= 4;
                } else if (index == 3) {
                    listLength = input.h(descriptor2, 3);
                    seen |= 8;
                } else if (index != 4) {
                    // Any index outside 0 to 4 is an unknown element and fails the decode.
                    throw new fp.t_2(index);
                } else {
                    pendingList = (PendingList) input.A(descriptor2, 4, PendingList.PendingListSerializer.INSTANCE, pendingList);
                    seen |= 16;
                }
            }
            input.c(descriptor2);
            // The constructor, not this loop, rejects input missing "tipo" or "list_length".
            return new PendingReceiptsResponse(seen, status, errorMessage, type, listLength, pendingList);
        }

        @Override
        public final fp.c_2<?>[] e() {
            // One serializer per descriptor index; the nullable ones match the optional elements.
            return new fp.c_2[]{gp.a_2.c(o0_2.INSTANCE), gp.a_2.c(v1_2.INSTANCE), o0_2.INSTANCE, o0_2.INSTANCE, gp.a_2.c(PendingList.PendingListSerializer.INSTANCE)};
        }
    }

    public static final class Companion {
        public final fp.c_2<PendingReceiptsResponse> serializer() {
            return PendingReceiptsResponseSerializer.INSTANCE;
        }
    }
}
