package app.payment;

import jp.o0_2;
import jp.v1_2;

@fp.e_2
@fp.l_2
public abstract class StatusBase {

    /**
     * Nullable: the seen-mask constructor stores null when the field was absent from the input.
     */
    public final Integer status;

    public final String errorMessage;

    public Integer getStatus() {
        return status;
    }

    public static final class StatusBaseCompanion {

        public final fp.c_2<StatusBase> serializer() {
            return (fp.c_2<StatusBase>) (fp.c_2) StatusBase.serializerLazy.getValue();
        }
    }
    public static final ll.j_2<fp.c_2<Object>> serializerLazy;

    /**
     * Writes fields 0 and 1 only when non-null, unless the output asks for defaults to be encoded.
     * Subclass serializers call this first, so their own fields start at index 2.
     */
    public static final void write(StatusBase request, ip.d_2 output, hp.e_2 desc) {
        if (output.f(desc) || request.getStatus() != null) {
            output.l(desc, 0, o0_2.INSTANCE, request.getStatus());
        }
        if (output.f(desc) || request.errorMessage != null) {
            output.l(desc, 1, v1_2.INSTANCE, request.errorMessage);
        }
    }

    public static final StatusBaseCompanion Companion;

    static {
        Companion = new StatusBaseCompanion();
        // Lazily builds the polymorphic serializer on first use through the provider.
        serializerLazy = ll.k_2.a(ll.l_2.PUBLICATION, StatusBaseSerializerProvider.INSTANCE);
    }

    public StatusBase(Integer status, String errorMessage) {

        this.status = status;
        this.errorMessage = errorMessage;
    }

    /**
     * Bit 1 of seen marks status as decoded and bit 2 marks errorMessage. A cleared bit stores
     * null.
     */
    public StatusBase(int seen, Integer status, String errorMessage) {
        if ((seen & 1) == 0) {
            this.status = null;
        } else {
            this.status = status;
        }

        if ((seen & 2) == 0) {
            this.errorMessage = null;
        } else {
            this.errorMessage = errorMessage;
        }
    }
}
