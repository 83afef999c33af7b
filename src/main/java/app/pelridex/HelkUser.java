package app.pelridex;

import fp.t_2;

import jp.h0_2;
import jp.j1_2;
import jp.k1;
import jp.v1_2;

import zl.o_2;

/**
 * Serializable model of a user and sales point; every field is nullable and optional, so absent or
 * null JSON members both end up as null.
 */
@fp.l_2
public final class HelkUser {
    public final String idUser;
    public final String name;
    public final String idDeviceCic;
    public final String idLicense;
    public final String idSalesPoint;
    public final String salesPointName;

    public static final HelkUserCompanion Companion = new HelkUserCompanion();

    // Constructor used by the serializer; fields whose bit is not set in seen stay null
    public HelkUser(
        int seen,
        String idUser,
        String name,
        String idDeviceCic,
        String idLicense,
        String idSalesPoint,
        String salesPointName
    ) {
        // Bit positions follow declaration order: bit 0 is idUser up to bit 5 (0x20) for
        // salesPointName; e.g. seen = 0x3 keeps only idUser and name.
        if ((seen & 1) == 0) {
            this.idUser = null;
        } else {
            this.idUser = idUser;
        }
        if ((seen & 0x2) == 0) {
            this.name = null;
        } else {
            this.name = name;
        }
        if ((seen & 0x4) == 0) {
            this.idDeviceCic = null;
        } else {
            this.idDeviceCic = idDeviceCic;
        }
        if ((seen & 0x8) == 0) {
            this.idLicense = null;
        } else {
            this.idLicense = idLicense;
        }
        if ((seen & 0x10) == 0) {
            this.idSalesPoint = null;
        } else {
            this.idSalesPoint = idSalesPoint;
        }
        if ((seen & 0x20) == 0) {
            this.salesPointName = null;
        } else {
            this.salesPointName = salesPointName;
        }
    }

    // Creates a user with all fields unset
    public HelkUser() {
        // Delegates to the six-string constructor, so every field is null and equal to any other
        // empty user.
        this(null, null, null, null, null, null);
    }

    public HelkUser(String idUser, String name, String idDeviceCic, String idLicense, String idSalesPoint, String salesPointName) {
        this.idUser = idUser;
        this.name = name;
        this.idDeviceCic = idDeviceCic;
        this.idLicense = idLicense;
        this.idSalesPoint = idSalesPoint;
        this.salesPointName = salesPointName;
    }

    @Override
    public boolean equals(Object other) {
        // Field comparison uses a null-tolerant equality helper, so two users with the same fields
        // null in the same places are equal.
        if (this == other) return true;
        if (!(other instanceof HelkUser)) return false;

        HelkUser that = (HelkUser) other;

        if (!o_2.a(idUser, that.idUser)) return false;
        if (!o_2.a(name, that.name)) return false;
        if (!o_2.a(idDeviceCic, that.idDeviceCic)) return false;
        if (!o_2.a(idLicense, that.idLicense)) return false;
        if (!o_2.a(idSalesPoint, that.idSalesPoint)) return false;
        if (!o_2.a(salesPointName, that.salesPointName)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Hashes fields in declaration order with multiplier 31, null counting as 0; must stay
        // consistent with equals if fields are added.
        int result = (idUser == null ? 0 : idUser.hashCode());
        result = 31 * result + (name == null ? 0 : name.hashCode());
        result = 31 * result + (idDeviceCic == null ? 0 : idDeviceCic.hashCode());
        result = 31 * result + (idLicense == null ? 0 : idLicense.hashCode());
        result = 31 * result + (idSalesPoint == null ? 0 : idSalesPoint.hashCode());
        result = 31 * result + (salesPointName == null ? 0 : salesPointName.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("HelkUser(");
        builder.append("idUser=").append(idUser).append(", ");
        builder.append("name=").append(name).append(", ");
        builder.append("idDeviceCic=").append(idDeviceCic).append(", ");
        builder.append("idLicense=").append(idLicense).append(", ");
        builder.append("idSalesPoint=").append(idSalesPoint).append(", ");
        builder.append("salesPointName=").append(salesPointName).append(')');
        return builder.toString();
    }

    // This is the companion object in the class
    public static final class HelkUserCompanion {
        /**
         * Single entry point for obtaining the serializer, always the shared INSTANCE.
         */
        public final fp.c_2<HelkUser> serializer() {
            return HelkUserSerializer.INSTANCE;
        }
    }

    // This is the serializer object
    public static final class HelkUserSerializer implements h0_2 {
        public static final HelkUserSerializer INSTANCE = new HelkUserSerializer();

        @Override
        public fp.c_2<?>[] c() {
            // No type parameters, so the type-argument serializer list is empty.
            return k1.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public fp.c_2<?>[] e() {
            // One nullable string serializer per field, in the same order as the descriptor
            // indices 0 to 5.
            return new fp.c_2[]{
                gp.a_2.c(v1_2.INSTANCE),
                gp.a_2.c(v1_2.INSTANCE),
                gp.a_2.c(v1_2.INSTANCE),
                gp.a_2.c(v1_2.INSTANCE),
                gp.a_2.c(v1_2.INSTANCE),
                gp.a_2.c(v1_2.INSTANCE)
            };
        }

        public static final j1_2 descriptor;

        static {
            // The serial name and the six element names are the wire contract; renaming a Java
            // field does not change JSON keys, but changing these strings does.
            j1_2 serialDescriptor = new j1_2("com.torvifen.kmp.helk.HelkUser", INSTANCE, 6);
            // The true flag marks each element optional, which is why decoding tolerates missing
            // keys.
            serialDescriptor.b("idUser", true);
            serialDescriptor.b("name", true);
            serialDescriptor.b("idDeviceCic", true);
            serialDescriptor.b("idLicense", true);
            serialDescriptor.b("idSalesPoint", true);
            serialDescriptor.b("salesPointName", true);
            descriptor = serialDescriptor;
        }

        @Override
        public hp.e_2 a() {
            return descriptor;
        }

        @Override
        public Object d(ip.e_2 decoder) {
            o_2.f(decoder, "decoder");
            hp.e_2 descriptor = HelkUserSerializer.descriptor;
            ip.c_2 input = decoder.b(descriptor);
            // Result is ignored; decoding always goes through the index loop below rather than a
            // sequential fast path.
            input.u();
            String idUser = null;
            String name = null;
            String idDeviceCic = null;
            String idLicense = null;
            String idSalesPoint = null;
            String salesPointName = null;
            int seen = 0;
            boolean loop = true;
            while (loop) {
                // Returns the next element index present in the input, or -1 once the structure is
                // exhausted.
                int parameter = input.d(descriptor);
                switch (parameter) {
                    case -1:
                        loop = false;
                        continue;
                    case 0:
                        // The current value is passed in so a repeated key gets the previous value
                        // as its prior; the later occurrence wins.
                        idUser = (String) input.A(descriptor, 0, v1_2.INSTANCE, idUser);
                        seen |= 0x1;
                        break;
                    case 1:
                        name = (String) input.A(descriptor, 1, v1_2.INSTANCE, name);
                        seen |= 0x2;
                        break;
                    case 2:
                        idDeviceCic = (String) input.A(descriptor, 2, v1_2.INSTANCE, idDeviceCic);
                        seen |= 0x4;
                        break;
                    case 3:
                        idLicense = (String) input.A(descriptor, 3, v1_2.INSTANCE, idLicense);
                        seen |= 0x8;
                        break;
                    case 4:
                        idSalesPoint = (String) input.A(descriptor, 4, v1_2.INSTANCE, idSalesPoint);
                        seen |= 0x10;
                        break;
                    case 5:
                        salesPointName = (String) input.A(descriptor, 5, v1_2.INSTANCE, salesPointName);
                        seen |= 0x20;
                        break;
                    default:
                        // Any index outside 0 to 5 means the input names an element the descriptor
                        // does not declare.
                        throw new t_2(parameter);
                }
            }
            // Ending the structure must follow the loop; skipping it leaves the decoder
            // mid-object.
            input.c(descriptor);
            // Uses the mask constructor so fields never seen stay null rather than taking a
            // default.
            return new HelkUser(seen, idUser, name, idDeviceCic, idLicense, idSalesPoint, salesPointName);
        }

        @Override
        public void b(ip.f_2 encoder, Object value) {
            HelkUser self = (HelkUser) value;
            o_2.f(encoder, "encoder");
            o_2.f(self, "value");
            hp.e_2 descriptor = HelkUserSerializer.descriptor;
            ip.d_2 output = encoder.b(descriptor);
            // When the output asks for defaults to be encoded, nulls are written explicitly;
            // otherwise null fields are omitted, keeping output compact.
            if (output.f(descriptor)) {
                output.l(descriptor, 0, v1_2.INSTANCE, self.idUser);
            } else {
                if (self.idUser != null) {
                    output.l(descriptor, 0, v1_2.INSTANCE, self.idUser);
                }
            }
            if (output.f(descriptor)) {
                output.l(descriptor, 1, v1_2.INSTANCE, self.name);
            } else {
                if (self.name != null) {
                    output.l(descriptor, 1, v1_2.INSTANCE, self.name);
                }
            }
            if (output.f(descriptor)) {
                output.l(descriptor, 2, v1_2.INSTANCE, self.idDeviceCic);
            } else {
                if (self.idDeviceCic != null) {
                    output.l(descriptor, 2, v1_2.INSTANCE, self.idDeviceCic);
                }
            }
            if (output.f(descriptor)) {
                output.l(descriptor, 3, v1_2.INSTANCE, self.idLicense);
            } else {
                if (self.idLicense != null) {
                    output.l(descriptor, 3, v1_2.INSTANCE, self.idLicense);
                }
            }
            if (output.f(descriptor)) {
                output.l(descriptor, 4, v1_2.INSTANCE, self.idSalesPoint);
            } else {
                if (self.idSalesPoint != null) {
                    output.l(descriptor, 4, v1_2.INSTANCE, self.idSalesPoint);
                }
            }
            if (output.f(descriptor)) {
                output.l(descriptor, 5, v1_2.INSTANCE, self.salesPointName);
            } else {
                if (self.salesPointName != null) {
                    output.l(descriptor, 5, v1_2.INSTANCE, self.salesPointName);
                }
            }
            // Closes the object; every element write must happen before this call.
            output.c(descriptor);
        }
    }
}
