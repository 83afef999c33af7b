/*
 * Models the kinds of feature a customer display can have as subclasses of an abstract base,
 * serialized polymorphically with kotlinx.serialization. A lazily built SealedClassSerializer
 * pairs each subclass with its serializer. The serial names BILL, ERECEIPT, NFC, QR, SIGNATURE and
 * SLIDESHOW mark which subclass an encoded value holds. Bill, EReceipt and Qr carry fields; their
 * serializers decode elements in any order, track seen elements in a bit mask and let a
 * mask-checking constructor reject incomplete input. Nfc, Signature and Slideshow carry no data
 * and are singletons handled by ObjectSerializer.
 */
package customerdisplay.entity;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import com.bugsnag.android.BindArgs;

import java.lang.annotation.Annotation;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import app.display.entity.ReceiptType2;

@Serializable
public abstract class Feature {
    /**
     * Companion.serializer() returns the sealed serializer below. In it, the KClass array and the
     * KSerializer array are matched by position, so a new subclass must go at the same index in
     * both. PUBLICATION mode lets concurrent first calls each build a serializer, with only one
     * value kept.
     */
    public static final Companion Companion = new Companion();
    // Polymorphic serializer over all feature subclasses, built on first use
    public static final Lazy<KSerializer<Object>> serializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            () -> new SealedClassSerializer<>("com.torvifen.kmp.customerdisplay.entity.CDFeature", Reflection.getOrCreateKotlinClass(Feature.class),
                    new KClass[]{Reflection.getOrCreateKotlinClass(Feature.Bill.class), Reflection.getOrCreateKotlinClass(Feature.EReceipt.class),
                    Reflection.getOrCreateKotlinClass(Feature.Nfc.class), Reflection.getOrCreateKotlinClass(Feature.Qr.class),
                    Reflection.getOrCreateKotlinClass(Feature.Signature.class), Reflection.getOrCreateKotlinClass(Feature.Slideshow.class)},
                    new KSerializer[]{Feature.Bill.Serializer.INSTANCE, Feature.EReceipt.Serializer.INSTANCE,
                    new ObjectSerializer("NFC", Feature.Nfc.INSTANCE, new Annotation[0]), Feature.Qr.Serializer.INSTANCE,
                    new ObjectSerializer("SIGNATURE", Feature.Signature.INSTANCE, new Annotation[0]),
                    new ObjectSerializer("SLIDESHOW", Feature.Slideshow.INSTANCE, new Annotation[0])}, new Annotation[0]));

    /**
     * Used by Qr's direct constructor and by the singleton objects, none of which pass a mask.
     */
    public Feature() {}

    /**
     * The mask is ignored here; each subclass's decoding constructor checks its own required bits.
     */
    public Feature(int seenMask) {}

    @Serializable
    public static final class Bill extends Feature {
        public static final Companion Companion = new Companion();
        public final Bill2 bill;

        /**
         * Only bit 0 is required, so the check is 1 == (seenMask & 1). A decode that never saw
         * "bill" leaves mask 0, and the constructor throws before assigning the field.
         */
        public Bill(int seenMask, Bill2 bill) {
            super(0);
            if (1 != (seenMask & 1)) {
                Serializer.INSTANCE.getClass();
                PluginExceptionsKt.throwMissingFieldException(seenMask, 1, Serializer.descriptor);
                throw null;
            }
            this.bill = bill;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Feature.Bill)) {
                return false;
            }
            Feature.Bill other = (Feature.Bill) o;
            if (!Intrinsics.areEqual(bill, other.bill)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Only bill is compared in equals, so the bill's own hash is enough to keep equal
            // objects at equal hashes.
            return bill.hashCode();
        }

        @Override
        public final String toString() {
            return "Bill(bill=" + bill + ")";
        }

        public static final class Serializer implements GeneratedSerializer {
            public static final Serializer INSTANCE = new Serializer();
            public static final PluginGeneratedSerialDescriptor descriptor;

            static {
                // "BILL" names this descriptor. Within the sealed serializer it is also the name
                // that marks a Bill in encoded data.
                PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("BILL", INSTANCE, 1);
                serialDescriptor.addElement("bill", false);
                descriptor = serialDescriptor;
            }

            @Override
            public final SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public final void serialize(Encoder encoder, Object value) {
                Feature.Bill feature = (Feature.Bill) value;
                PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
                CompositeEncoder output = encoder.beginStructure(serialDescriptor);
                // The nested value uses Bill2.BillSerializer.INSTANCE, the same serializer that
                // deserialize and childSerializers() use for element 0.
                output.encodeSerializableElement(serialDescriptor, 0, Bill2.BillSerializer.INSTANCE, feature.bill);
                output.endStructure(serialDescriptor);
            }

            @Override
            public final KSerializer<?>[] typeParametersSerializers() {
                return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            }

            @Override
            public final Object deserialize(Decoder decoder) {
                PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
                CompositeDecoder input = decoder.beginStructure(serialDescriptor);
                input.decodeSequentially();
                int reading = 1;
                Bill2 bill = null;
                int seenMask = 0;
                while (reading != 0) {
                    // A return of -1 ends the loop. Any index other than 0 throws
                    // UnknownFieldException, since Bill has a single element.
                    int index = input.decodeElementIndex(serialDescriptor);
                    if (index != -1) {
                        if (index != 0) {
                            throw new UnknownFieldException(index);
                        }
                        bill = input.decodeSerializableElement(serialDescriptor, 0, Bill2.BillSerializer.INSTANCE, bill);
                        seenMask |= 1;
                        continue;
                    }
                    reading = 0;
                }
                input.endStructure(serialDescriptor);
                return new Feature.Bill(seenMask, bill);
            }

            @Override
            public final KSerializer<?>[] childSerializers() {
                return new KSerializer[]{Bill2.BillSerializer.INSTANCE};
            }
        }

        public static final class Companion {
            public final KSerializer<Feature.Bill> serializer() {
                return Serializer.INSTANCE;
            }
        }
    }

    public static final class Companion {
        public final KSerializer<Feature> serializer() {
            // The lazy value is typed as KSerializer<Object>, so it is cast through the raw type
            // to the Feature-typed serializer. The first call here triggers construction of the
            // sealed serializer.
            return (KSerializer<Feature>) (KSerializer) Feature.serializer.getValue();
        }
    }

    @Serializable
    public static final class EReceipt extends Feature {
        public static final Companion Companion = new Companion();
        /**
         * Slot 0 holds a list serializer over ReceiptType2 enum values. Slots 1 and 2 stay null
         * because email and customer are encoded with StringSerializer directly.
         */
        public static final KSerializer<Object>[] childSerializers = new KSerializer[]{new ArrayListSerializer(EnumsKt.createSimpleEnumSerializer("com.torvifen.kmp.customerdisplay.entity.network.CDEReceiptType",
                ReceiptType2.values())), null, null};
        public final List<ReceiptType2> eReceiptTypes;
        public final String email;
        public final String customer;

        /**
         * The parameter order (email, customer, eReceiptTypes) differs from element order, where
         * the list is index 0, email is 1 and customer is 2. deserialize passes arguments in this
         * parameter order. Mask 7 requires all three elements to be present, though email and
         * customer may be present as null.
         */
        public EReceipt(int seenMask, String email, String customer, List eReceiptTypes) {
            super(0);
            if (7 != (seenMask & 7)) {
                Feature.EReceipt.Serializer.INSTANCE.getClass();
                PluginExceptionsKt.throwMissingFieldException(seenMask, 7, Feature.EReceipt.Serializer.descriptor);
                throw null;
            }
            this.eReceiptTypes = eReceiptTypes;
            this.email = email;
            this.customer = customer;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Feature.EReceipt)) {
                return false;
            }
            Feature.EReceipt other = (Feature.EReceipt) o;
            if (!Intrinsics.areEqual(eReceiptTypes, other.eReceiptTypes)) {
                return false;
            }
            if (!Intrinsics.areEqual(email, other.email)) {
                return false;
            }
            if (!Intrinsics.areEqual(customer, other.customer)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Null email or customer contributes 0. Example: empty list (hash 1) with both strings
            // null gives 1*31 = 31, then (31+0)*31 = 961, then 961+0 = 961.
            int result = eReceiptTypes.hashCode() * 31;
            String email = this.email;
            int withEmail = (result + (email == null ? 0 : email.hashCode())) * 31;
            String customer = this.customer;
            return withEmail + (customer != null ? customer.hashCode() : 0);
        }

        @Override
        public final String toString() {
            return BindArgs.appendWithSuffix(new StringBuilder("EReceipt(eReceiptTypes=").append(eReceiptTypes).append(", email=").append(email)
                    .append(", customer="), customer, ')');
        }

        public static final class Serializer implements GeneratedSerializer {
            public static final Feature.EReceipt.Serializer INSTANCE = new Feature.EReceipt.Serializer();
            public static final PluginGeneratedSerialDescriptor descriptor;

            static {
                PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("ERECEIPT", INSTANCE, 3);
                // The element key "ereceiptTypes" differs in case from the field eReceiptTypes.
                // This key is what appears in encoded data.
                serialDescriptor.addElement("ereceiptTypes", false);
                serialDescriptor.addElement("email", false);
                serialDescriptor.addElement("customer", false);
                descriptor = serialDescriptor;
            }

            @Override
            public final SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public final void serialize(Encoder encoder, Object value) {
                Feature.EReceipt feature = (Feature.EReceipt) value;
                PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
                CompositeEncoder output = encoder.beginStructure(serialDescriptor);
                output.encodeSerializableElement(serialDescriptor, 0, Feature.EReceipt.childSerializers[0], feature.eReceiptTypes);
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                // Nullable encoding lets a null email or customer be written explicitly, so the
                // element still counts as present when decoded.
                output.encodeNullableSerializableElement(serialDescriptor, 1, stringSerializer, feature.email);
                output.encodeNullableSerializableElement(serialDescriptor, 2, stringSerializer, feature.customer);
                output.endStructure(serialDescriptor);
            }

            @Override
            public final KSerializer<?>[] typeParametersSerializers() {
                return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            }

            @Override
            public final Object deserialize(Decoder decoder) {
                PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
                CompositeDecoder input = decoder.beginStructure(serialDescriptor);
                KSerializer<Object>[] childSerializers = Feature.EReceipt.childSerializers;
                input.decodeSequentially();
                List eReceiptTypes = null;
                String email = null;
                String customer = null;
                int reading = 1;
                int seenMask = 0;
                while (reading != 0) {
                    int index = input.decodeElementIndex(serialDescriptor);
                    if (index != -1) {
                        if (index != 0) {
                            if (index != 1) {
                                if (index != 2) {
                                    throw new UnknownFieldException(index);
                                }
                                customer = input.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, customer);
                                seenMask |= 4;
                                continue;
                            }
                            email = input.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, email);
                            seenMask |= 2;
                            continue;
                        }
                        // The decoded list is whatever the ArrayList serializer produces, cast to
                        // List. The earlier value is passed back in for a repeated element.
                        eReceiptTypes = (List) input.decodeSerializableElement(serialDescriptor, 0, childSerializers[0], eReceiptTypes);
                        seenMask |= 1;
                        continue;
                    }
                    reading = 0;
                }
                input.endStructure(serialDescriptor);
                // The mask is checked by the constructor, so missing elements throw there rather
                // than in the loop.
                return new Feature.EReceipt(seenMask, email, customer, eReceiptTypes);
            }

            @Override
            public final KSerializer<?>[] childSerializers() {
                KSerializer<Object>[] childSerializers = Feature.EReceipt.childSerializers;
                KSerializer[] serializers = new KSerializer[3];
                serializers[0] = childSerializers[0];
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                // Wrapping StringSerializer with getNullable makes the reported child serializers
                // match the nullable encode and decode calls used for slots 1 and 2.
                serializers[1] = BuiltinSerializersKt.getNullable(stringSerializer);
                serializers[2] = BuiltinSerializersKt.getNullable(stringSerializer);
                return serializers;
            }
        }

        public static final class Companion {
            public final KSerializer<Feature.EReceipt> serializer() {
                return Feature.EReceipt.Serializer.INSTANCE;
            }
        }
    }

    @Serializable
    public static final class Nfc extends Feature {
        /**
         * The single shared instance. The ObjectSerializer built below returns it when decoding,
         * so decoded values are this same object.
         */
        public static final Feature.Nfc INSTANCE = new Feature.Nfc();
        public static final Lazy<KSerializer<Object>> serializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
                () -> new ObjectSerializer<>("NFC", Feature.Nfc.INSTANCE, new Annotation[0]));

        /**
         * Any Nfc equals any other, since it has no state. This holds even for instances created
         * apart from INSTANCE.
         */
        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Feature.Nfc)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // A fixed value, consistent with every Nfc being equal to every other.
            return -1858940319;
        }

        /**
         * Returns the lazily built ObjectSerializer, which uses the same "NFC" name as the entry
         * in the sealed serializer list.
         */
        public final KSerializer<Feature.Nfc> serializer() {
            return (KSerializer<Feature.Nfc>) (KSerializer) serializer.getValue();
        }

        @Override
        public final String toString() {
            return "NFC";
        }
    }

    @Serializable
    public static final class Qr extends Feature {
        public static final Companion Companion = new Companion();
        /**
         * Built in the static block: slot 1 is a String-to-String LinkedHashMapSerializer. Slots 0
         * and 2 stay null because value and qrType are encoded as strings directly.
         */
        public static final KSerializer<Object>[] childSerializers;
        public final String value;
        public final Map<String, String> message;
        public final String qrType;

        static {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            childSerializers = new KSerializer[]{null, new LinkedHashMapSerializer<>(stringSerializer, stringSerializer), null};
        }

        /**
         * Direct constructor with no mask check. Its arguments come as value, qrType, message,
         * which differs from the field and element order.
         */
        public Qr(String value, String qrType, HashMap message) {
            super();
            this.value = value;
            this.message = message;
            this.qrType = qrType;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Feature.Qr)) {
                return false;
            }
            Feature.Qr other = (Feature.Qr) o;
            if (!Intrinsics.areEqual(value, other.value)) {
                return false;
            }
            if (!Intrinsics.areEqual(message, other.message)) {
                return false;
            }
            if (!Intrinsics.areEqual(qrType, other.qrType)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Null qrType adds 0. Example: value hash v, empty map (hash 0) and null qrType give
            // (v*31 + 0)*31 + 0 = 961*v.
            int result = value.hashCode() * 31;
            int withMessage = (message.hashCode() + result) * 31;
            String qrType = this.qrType;
            return withMessage + (qrType == null ? 0 : qrType.hashCode());
        }

        @Override
        public final String toString() {
            return BindArgs.appendWithSuffix(new StringBuilder("Qr(value=").append(value).append(", message=").append(message).append(", qrType="),
                    qrType, ')');
        }

        /**
         * Decoding constructor. All three bits (mask 7) must be set, so value, message and qrType
         * must each appear in the input even though qrType may be null.
         */
        public Qr(int seenMask, String value, Map message, String qrType) {
            super(0);
            if (7 != (seenMask & 7)) {
                Feature.Qr.Serializer.INSTANCE.getClass();
                PluginExceptionsKt.throwMissingFieldException(seenMask, 7, Feature.Qr.Serializer.descriptor);
                throw null;
            }
            this.value = value;
            this.message = message;
            this.qrType = qrType;
        }

        public static final class Serializer implements GeneratedSerializer {
            public static final Feature.Qr.Serializer INSTANCE = new Feature.Qr.Serializer();
            public static final PluginGeneratedSerialDescriptor descriptor;

            static {
                PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("QR", INSTANCE, 3);
                serialDescriptor.addElement("value", false);
                serialDescriptor.addElement("message", false);
                serialDescriptor.addElement("qrType", false);
                descriptor = serialDescriptor;
            }

            @Override
            public final SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public final void serialize(Encoder encoder, Object value) {
                Feature.Qr feature = (Feature.Qr) value;
                PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
                CompositeEncoder output = encoder.beginStructure(serialDescriptor);
                output.encodeStringElement(serialDescriptor, 0, feature.value);
                output.encodeSerializableElement(serialDescriptor, 1, Feature.Qr.childSerializers[1], feature.message);
                // value is written as a plain string, while qrType goes through the nullable path
                // so null can be encoded.
                output.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, feature.qrType);
                output.endStructure(serialDescriptor);
            }

            @Override
            public final KSerializer<?>[] typeParametersSerializers() {
                return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            }

            @Override
            public final Object deserialize(Decoder decoder) {
                PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
                CompositeDecoder input = decoder.beginStructure(serialDescriptor);
                KSerializer<Object>[] childSerializers = Feature.Qr.childSerializers;
                input.decodeSequentially();
                String value = null;
                Map message = null;
                String qrType = null;
                int reading = 1;
                int seenMask = 0;
                while (reading != 0) {
                    int index = input.decodeElementIndex(serialDescriptor);
                    if (index != -1) {
                        if (index != 0) {
                            if (index != 1) {
                                if (index != 2) {
                                    throw new UnknownFieldException(index);
                                }
                                qrType = input.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, qrType);
                                seenMask |= 4;
                                continue;
                            }
                            // LinkedHashMapSerializer decodes into a LinkedHashMap, so entries
                            // keep the order in which they were read.
                            message = (Map) input.decodeSerializableElement(serialDescriptor, 1, childSerializers[1], message);
                            seenMask |= 2;
                            continue;
                        }
                        value = input.decodeStringElement(serialDescriptor, 0);
                        seenMask |= 1;
                        continue;
                    }
                    reading = 0;
                }
                input.endStructure(serialDescriptor);
                // The argument order here matches the decoding constructor's parameters (value,
                // message, qrType), not the direct constructor's.
                return new Feature.Qr(seenMask, value, message, qrType);
            }

            @Override
            public final KSerializer<?>[] childSerializers() {
                KSerializer<Object>[] childSerializers = Feature.Qr.childSerializers;
                KSerializer[] serializers = new KSerializer[3];
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                serializers[0] = stringSerializer;
                serializers[1] = childSerializers[1];
                serializers[2] = BuiltinSerializersKt.getNullable(stringSerializer);
                return serializers;
            }
        }

        public static final class Companion {
            public final KSerializer<Feature.Qr> serializer() {
                return Feature.Qr.Serializer.INSTANCE;
            }
        }
    }

    @Serializable
    public static final class Signature extends Feature {
        /**
         * The single shared instance. Decoding through the "SIGNATURE" ObjectSerializer yields
         * this object.
         */
        public static final Feature.Signature INSTANCE = new Feature.Signature();
        public static final Lazy<KSerializer<Object>> serializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
                () -> new ObjectSerializer<>("SIGNATURE", Feature.Signature.INSTANCE, new Annotation[0]));

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Feature.Signature)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Constant hash, matching an equals under which all Signature instances are equal.
            return -1773411090;
        }

        public final KSerializer<Feature.Signature> serializer() {
            return (KSerializer<Feature.Signature>) (KSerializer) serializer.getValue();
        }

        @Override
        public final String toString() {
            return "Signature";
        }
    }

    @Serializable
    public static final class Slideshow extends Feature {
        /**
         * The single shared instance. Decoding through the "SLIDESHOW" ObjectSerializer yields
         * this object.
         */
        public static final Feature.Slideshow INSTANCE = new Feature.Slideshow();
        public static final Lazy<KSerializer<Object>> serializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
                () -> new ObjectSerializer<>("SLIDESHOW", Feature.Slideshow.INSTANCE, new Annotation[0]));

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Feature.Slideshow)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Constant hash, matching an equals under which all Slideshow instances are equal.
            return 652420196;
        }

        public final KSerializer<Feature.Slideshow> serializer() {
            // Same lazy pattern as Nfc and Signature: the ObjectSerializer is built on first
            // access and cast to the subclass-typed serializer.
            return (KSerializer<Feature.Slideshow>) (KSerializer) serializer.getValue();
        }

        @Override
        public final String toString() {
            return "Slideshow";
        }
    }
}
