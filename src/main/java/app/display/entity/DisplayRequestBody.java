package app.display.entity;

import androidx.annotation.NonNull;
import androidx.lifecycle.h0_2;

import customerdisplay.entity.Feature;

import fp.t_2;

import java.util.List;

import jp.j1_2;
import jp.k1;

@fp.l_2
public final class DisplayRequestBody extends RequestBody {
    public static final DisplayRequestBodyCompanion Companion = new DisplayRequestBodyCompanion();

    /**
     * There is a single child serializer, for the feature list, and it sits at element index 0.
     */
    public static final fp.c_2<Object>[] childSerializers = new fp.c_2[]{new jp.d_2(Feature.Companion.serializer(), 0)};
    @NonNull
    public final List<Feature> features;

    /**
     * Constructor used by deserialization. Bit 0 of seen marks that element 0 was read. If it is
     * missing, the descriptor-based helper reports the missing field, and the throw null after it
     * is never reached.
     */
    public DisplayRequestBody(int seen, List list) {
        super(0);
        if (1 != (seen & 1)) {
            DisplayRequestBodySerializer.INSTANCE.getClass();
            io.ktor.utils.io.jvm.javaio.j_2.Q(seen, 1, DisplayRequestBodySerializer.descriptor);
            throw null;
        }
        this.features = list;
    }

    public DisplayRequestBody(@NonNull List<? extends Feature> features) {
        super();
        // Rejects a null list before it is stored.
        zl.o_2.f(features, "features");
        this.features = (List<Feature>) features;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DisplayRequestBody)) {
            return false;
        }

        List<Feature> ownFeatures = this.features;
        List<Feature> otherFeatures = ((DisplayRequestBody)other).features;
        // Equality depends only on the feature lists.
        return zl.o_2.a(ownFeatures, otherFeatures);
    }

    public final int hashCode() {
        return this.features.hashCode();
    }

    @NonNull
    public final String toString() {
        return h0_2.f(new StringBuilder("DisplayRequestBody(features="), this.features, ')');
    }

    public static final class DisplayRequestBodyCompanion {
        @NonNull
        public final fp.c_2<DisplayRequestBody> serializer() {
            return DisplayRequestBodySerializer.INSTANCE;
        }
    }

    public static final class DisplayRequestBodySerializer implements jp.h0_2 {
        @NonNull
        public static final DisplayRequestBodySerializer INSTANCE = new DisplayRequestBodySerializer();
        @NonNull
        public static final j1_2 descriptor;

        @Override
        @NonNull
        public final hp.e_2 a() {
            return descriptor;
        }

        @Override
        @NonNull
        public final fp.c_2<?>[] c() {
            return k1.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        @NonNull
        public final fp.c_2<?>[] e() {
            return new fp.c_2[]{DisplayRequestBody.childSerializers[0]};
        }

        @Override
        public final Object d(@NonNull ip.e_2 decoder) {
            zl.o_2.f(decoder, "decoder");
            j1_2 desc = descriptor;
            ip.c_2 input = decoder.b(desc);
            fp.c_2[] serializers = DisplayRequestBody.childSerializers;
            input.u();
            boolean reading = true;
            List list = null;
            // Each bit records one element read. Here only bit 0 (value 1) exists.
            int seen = 0;

            while(reading) {
                int index = input.d(desc);
                // An index of -1 ends the object. Any index other than 0 means an unknown element
                // and throws.
                if (index == -1) {
                    reading = false;
                } else {
                    if (index != 0) {
                        throw new t_2(index);
                    }

                    // The previous list is passed in so that a repeated key merges with or
                    // replaces it, rather than failing.
                    list = (List)input.v(desc, 0, serializers[0], list);
                    seen |= 1;
                }
            }

            input.c(desc);
            return new DisplayRequestBody(seen, list);
        }

        @Override
        public final void b(@NonNull ip.f_2 encoder, @NonNull Object object) {
            DisplayRequestBody value = (DisplayRequestBody) object;
            zl.o_2.f(encoder, "encoder");
            zl.o_2.f(value, "value");
            j1_2 desc = descriptor;
            ip.d_2 output = encoder.b(desc);
            output.w(desc, 0, DisplayRequestBody.childSerializers[0], value.features);
            output.c(desc);
        }

        static {
            j1_2 serialDescriptor = new j1_2("com.torvifen.kmp.customerdisplay.entity.network.DisplayRequestBody", INSTANCE, 1);
            // "views" is required, so it has no default.
            serialDescriptor.b("views", false);
            descriptor = serialDescriptor;
        }
    }
}
