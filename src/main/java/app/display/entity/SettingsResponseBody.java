package app.display.entity;

import customerdisplay.entity.CDSettings;

import fp.t_2;

import jp.h0_2;
import jp.j1_2;
import jp.k1;

/**
 * Response wrapping a single required CDSettings value.
 */
@fp.l_2
public final class SettingsResponseBody extends ResponseBody {
    public static final Companion Companion = new Companion();
    public final CDSettings settings;

    public static final class Companion {
        public final fp.c_2<SettingsResponseBody> serializer() {
            return SettingsResponseBodySerializer.INSTANCE;
        }
    }

    /**
     * Bit 1 of i records that settings was read; without it construction never returns normally.
     */
    public SettingsResponseBody(int i, CDSettings settings) {
        super(0);
        // Each bit of i marks a field that was present in the decoded input.
        if (1 != (i & 1)) {
            SettingsResponseBodySerializer.INSTANCE.getClass();
            io.ktor.utils.io.jvm.javaio.j_2.Q(i, 1, SettingsResponseBodySerializer.descriptor);
            throw null;
        }
        this.settings = settings;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof SettingsResponseBody) && zl.o_2.a(this.settings, ((SettingsResponseBody) obj).settings);
    }

    @Override
    public int hashCode() {
        return this.settings.hashCode();
    }

    @Override
    public String toString() {
        return "SettingsResponseBody(settings=" + this.settings + ')';
    }

    public static final class SettingsResponseBodySerializer implements h0_2 {
        public static final SettingsResponseBodySerializer INSTANCE;
        public static final j1_2 descriptor;

        static {
            SettingsResponseBodySerializer settingsResponseBodySerializer = new SettingsResponseBodySerializer();
            INSTANCE = settingsResponseBodySerializer;
            j1_2 desc = new j1_2("com.torvifen.kmp.customerdisplay.entity.network.SettingsResponseBody", settingsResponseBodySerializer, 1);
            desc.b("settings", false);
            descriptor = desc;
        }

        @Override
        public final hp.e_2 a() {
            return descriptor;
        }

        @Override
        public final void b(ip.f_2 encoder, Object value) {
            SettingsResponseBody body = (SettingsResponseBody) value;
            zl.o_2.f(encoder, "encoder");
            zl.o_2.f(body, "value");
            j1_2 desc = descriptor;
            ip.d_2 output = encoder.b(desc);
            // settings is always written through CDSettingsSerializer, the same serializer the
            // decoder and e() use, so the three must change together.
            output.w(desc, 0, CDSettings.CDSettingsSerializer.INSTANCE, body.settings);
            output.c(desc);
        }

        @Override
        public final fp.c_2<?>[] c() {
            return k1.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final Object d(ip.e_2 decoder) {
            zl.o_2.f(decoder, "decoder");
            j1_2 desc = descriptor;
            ip.c_2 input = decoder.b(desc);
            input.u();
            boolean reading = true;
            CDSettings settings = null;
            int i = 0;

            while (reading) {
                // -1 ends the object; any index other than 0 throws.
                int index = input.d(desc);
                if (index == -1) {
                    reading = false;
                    continue;
                }

                if (index != 0) {
                    throw new t_2(index);
                }
                // The value read so far is passed in too; it is null on the first read.
                settings = input.v(desc, 0, CDSettings.CDSettingsSerializer.INSTANCE, settings);
                i |= 1;
            }

            input.c(desc);
            // If settings never arrived it is still null and bit 1 is clear, which the constructor
            // rejects.
            return new SettingsResponseBody(i, settings);
        }

        @Override
        public final fp.c_2<?>[] e() {
            return new fp.c_2[]{CDSettings.CDSettingsSerializer.INSTANCE};
        }
    }
}
