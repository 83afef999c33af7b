/*
 * Models one log entry (name, message, application name and version, the device, and optionally
 * the user, sync clocks and free-form JSON extra) and serializes it with kotlinx.serialization.
 * Serializer2 decodes elements into locals, setting one mask bit per element, and builds the entry
 * through the mask constructor, which rejects input missing any of the first five elements and
 * nulls the optional ones not seen. Device and sync values are read and written by the nested
 * serializers of HelkDevice and HelkSync, so their own required-field checks apply inside this
 * one.
 */
package app.pelridex;

import kotlinx.serialization.internal.PluginExceptionsKt;
import androidx.lifecycle.h0_2;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementSerializer;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

@Serializable
public final class HelkLog {
    public static final Companion Companion = new Companion();

    public final String name;
    public final String message;
    public final String appVersion;
    public final String appName;
    public final HelkDevice device;

    /**
     * user, sync and extra are optional elements; each is null when absent from decoded input.
     */
    public final HelkUser user;

    public final HelkSync sync;
    public final JsonElement extra;

    /**
     * Compares all eight fields; device, user and sync go through their own equals, so two entries
     * holding equal nested values are equal.
     */
    @Override public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HelkLog)) return false;

        String name = ((HelkLog)other).name;
        if (!Intrinsics.areEqual(this.name, name)) return false;

        if (!Intrinsics.areEqual(this.message, ((HelkLog)other).message)) return false;

        if (!Intrinsics.areEqual(this.appVersion, ((HelkLog)other).appVersion)) return false;

        if (!Intrinsics.areEqual(this.appName, ((HelkLog)other).appName)) return false;

        if (!Intrinsics.areEqual(this.device, ((HelkLog)other).device)) return false;

        if (!Intrinsics.areEqual(this.user, ((HelkLog)other).user)) return false;

        if (!Intrinsics.areEqual(this.sync, ((HelkLog)other).sync)) return false;

        if (!Intrinsics.areEqual(this.extra, ((HelkLog)other).extra)) return false;

        return true;
    }

    /**
     * Folds the fields in declaration order, multiplying by 31 between steps; the three optional
     * fields add 0 when null, so entries lacking them still hash.
     */
    @Override public int hashCode() {
        int result = name.hashCode() * 31;

        result = h0_2.hashStep(message, result, 31);
        result = h0_2.hashStep(appVersion, result, 31);
        result = h0_2.hashStep(appName, result, 31);
        result = (device.hashCode() + result) * 31;
        // Example: with user and sync null and R the result of the line above, this line gives
        // R*31 and the next gives R*961 before extra is added.
        result = (result + (user == null ? 0 : user.hashCode())) * 31;
        result = (result + (sync == null ? 0 : sync.hashCode())) * 31;

        return result + (extra != null ? extra.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Nested values print through their own toString, and a null optional field prints as
        // null.
        return "HelkLog(name="+
                name +
                ", message="+
                message +
                ", appVersion="+
                appVersion +
                ", appName="+
                appName +
                ", device="+
                device +
                ", user="+
                user +
                ", sync="+
                sync +
                ", extra="+
                extra +
                ")";
    }

    /**
     * Constructor for code building an entry by hand; the four strings must not be null, while the
     * nested objects are stored as given.
     */
    public HelkLog(String name, String message, String appVersion, String appName, HelkDevice device,
            HelkUser user, HelkSync sync, JsonElement extra) {
        super();
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(appVersion, "appVersion");
        Intrinsics.checkNotNullParameter(appName, "appName");
        this.name = name;
        this.message = message;
        this.appVersion = appVersion;
        this.appName = appName;
        this.device = device;
        this.user = user;
        this.sync = sync;
        this.extra = extra;
    }

    // Used by the serializer; each bit of seen marks a decoded field
    public HelkLog(int seen, String name, String message, String appVersion, String appName, HelkDevice device,
                   HelkUser user, HelkSync sync, JsonElement extra) {
        super();
        // 0x1f covers bits 1, 2, 4, 8 and 16 for name, message, appVersion, appName and device.
        // Example: input with all of those plus extra gives seen 159; 159 & 0x1f = 31, so it
        // passes, and the checks below set user and sync to null and keep extra.
        if (31 != (seen & 0x1f)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 31, Serializer2.descriptor);
            throw null;
        }
        this.name = name;
        this.message = message;
        this.appVersion = appVersion;
        this.appName = appName;
        this.device = device;
        // Bits 0x20, 0x40 and 0x80 mark user, sync and extra; an unset bit means the element was
        // absent, so the field is null rather than whatever the local held.
        if ((seen & 0x20) == 0) {
            this.user = null;
        } else {
            this.user = user;
        }
        if ((seen & 0x40) == 0) {
            this.sync = null;
        } else {
            this.sync = sync;
        }
        if ((seen & 0x80) == 0) {
            this.extra = null;
        } else {
            this.extra = extra;
        }
    }

    public static final class Companion {
        public final KSerializer<HelkLog> serializer() {
            return Serializer2.INSTANCE;
        }
    }

    /**
     * Stateless singleton; its case numbers, mask bits, childSerializers order and addElement
     * order all use the same indices 0 to 7.
     */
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
            StringSerializer stringSerializer = StringSerializer.INSTANCE;

            // Index order must match the descriptor; the last three are wrapped with getNullable
            // because those elements may hold null.
            return new KSerializer[]{
                    stringSerializer,
                    stringSerializer,
                    stringSerializer,
                    stringSerializer,
                    HelkDevice.Serializer2.INSTANCE,
                    BuiltinSerializersKt.getNullable(HelkUser.HelkUserSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(HelkSync.Serializer2.INSTANCE),
                    BuiltinSerializersKt.getNullable(JsonElementSerializer.INSTANCE)
            };
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");

            PluginGeneratedSerialDescriptor descriptor = Serializer2.descriptor;

            String name = null;
            String message = null;
            String appVersion = null;
            String appName = null;
            HelkDevice device = null;
            HelkUser user = null;
            HelkSync sync = null;
            JsonElement extra = null;

            int mask = 0;

            boolean loop = true;

            CompositeDecoder struct = decoder.beginStructure(descriptor);

            // Its result is ignored, so elements are always read through the index loop below.
            struct.decodeSequentially();

            while (loop) {
                // Yields the next element's index, or -1 at the end of the structure; element i
                // sets bit 1 << i, so device sets 16 and extra sets 128.
                int intValue = struct.decodeElementIndex(descriptor);

                switch(intValue) {
                    case -1:
                        loop = false;
                        break;

                    case 0:
                        String nameValue = struct.decodeStringElement(descriptor, 0);
                        mask |= 1;
                        name = nameValue;
                        break;

                    case 1:
                        String messageValue = struct.decodeStringElement(descriptor, 1);
                        mask |= 2;
                        message = messageValue;
                        break;

                    case 2:
                        String appVersionValue = struct.decodeStringElement(descriptor, 2);
                        mask |= 4;
                        appVersion = appVersionValue;
                        break;

                    case 3:
                        String appNameValue = struct.decodeStringElement(descriptor, 3);
                        mask |= 8;
                        appName = appNameValue;
                        break;

                    case 4:
                        // Delegates to the HelkDevice deserializer, whose own mask check throws if
                        // the device lacks deviceId, osName or osVersion.
                        HelkDevice deviceValue = struct.decodeSerializableElement(descriptor, 4, HelkDevice.Serializer2.INSTANCE, device);
                        mask |= 16;
                        device = deviceValue;
                        break;

                    case 5:
                        // decodeNullableSerializableElement yields null for an explicit null in
                        // the input; the bit is still set, so user stays null either way.
                        HelkUser userValue = struct.decodeNullableSerializableElement(descriptor, 5, HelkUser.HelkUserSerializer.INSTANCE, user);
                        mask |= 32;
                        user = userValue;
                        break;

                    case 6:
                        HelkSync syncValue = struct.decodeNullableSerializableElement(descriptor, 6, HelkSync.Serializer2.INSTANCE, sync);
                        mask |= 64;
                        sync = syncValue;
                        break;

                    case 7:
                        // Decoding extra goes through JsonElementSerializer, so it needs a Json
                        // decoder.
                        JsonElement extraValue = struct.decodeNullableSerializableElement(descriptor, 7, JsonElementSerializer.INSTANCE, extra);
                        mask |= 128;
                        extra = extraValue;
                        break;

                    default:
                        // Any other index aborts decoding with UnknownFieldException.
                        throw new UnknownFieldException(intValue);
                }
            }

            struct.endStructure(descriptor);

            // Required-field checks and nulling of absent optional fields happen in the mask
            // constructor, not here.
            return new HelkLog(mask, name, message, appVersion, appName,
                    device, user, sync, extra);
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            HelkLog value = (HelkLog) obj;

            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");

            PluginGeneratedSerialDescriptor descriptor = Serializer2.descriptor;

            CompositeEncoder struct = encoder.beginStructure(descriptor);

            // The five required elements are always written, in index order.
            struct.encodeStringElement(descriptor, 0, value.name);
            struct.encodeStringElement(descriptor, 1, value.message);
            struct.encodeStringElement(descriptor, 2, value.appVersion);
            struct.encodeStringElement(descriptor, 3, value.appName);
            struct.encodeSerializableElement(descriptor, 4, HelkDevice.Serializer2.INSTANCE,
                    value.device);

            // Each optional element is written only when non-null or when the format asks for
            // defaults, so a null user, sync or extra normally leaves nothing in the output;
            // decoding then leaves its bit unset and restores null.
            if (struct.shouldEncodeElementDefault(descriptor, 5) || value.user != null)
                struct.encodeNullableSerializableElement(descriptor, 5, HelkUser.HelkUserSerializer.INSTANCE,
                        value.user);

            if (struct.shouldEncodeElementDefault(descriptor, 6) || value.sync != null)
                struct.encodeNullableSerializableElement(descriptor, 6, HelkSync.Serializer2.INSTANCE,
                        value.sync);

            if (struct.shouldEncodeElementDefault(descriptor, 7) || value.extra != null)
                struct.encodeNullableSerializableElement(descriptor, 7, JsonElementSerializer.INSTANCE,
                        value.extra);

            struct.endStructure(descriptor);
        }

        static {
            // Eight elements under the serial name; the true flags on user, sync and extra are
            // what let decoding accept input without them.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.torvifen.kmp.helk.HelkLog", INSTANCE, 8);
            serialDescriptor.addElement("name", false);
            serialDescriptor.addElement("message", false);
            serialDescriptor.addElement("appVersion", false);
            serialDescriptor.addElement("appName", false);
            serialDescriptor.addElement("device", false);
            serialDescriptor.addElement("user", true);
            serialDescriptor.addElement("sync", true);
            serialDescriptor.addElement("extra", true);
            descriptor = serialDescriptor;
        }
    }
}
