/*
 * A kotlinx.serialization serializer that stores a BigDecimal as a string primitive and parses it
 * back, shared through the single INSTANCE since the constructor is private.
 */
package ai;

import java.math.BigDecimal;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Writes a BigDecimal as its plain decimal string and reads it back, so amounts keep their scale
 * and never go through a double.
 */
public final class BigDecimalSerializer implements KSerializer<BigDecimal> {

    public static final BigDecimalSerializer INSTANCE = new BigDecimalSerializer();

    /**
     * The STRING kind makes formats write the value as text, for example "1.50" in JSON rather
     * than a bare number.
     */
    private static final SerialDescriptor DESCRIPTOR =
            SerialDescriptorsKt.PrimitiveSerialDescriptor("java.math.BigDecimal", PrimitiveKind.STRING.INSTANCE);

    private BigDecimalSerializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public void serialize(Encoder encoder, BigDecimal value) {
        // toPlainString never uses exponent notation, so 1.50 is written as "1.50", with its
        // trailing zero kept.
        encoder.encodeString(value.toPlainString());
    }

    @Override
    public BigDecimal deserialize(Decoder decoder) {
        // Text that is not a decimal number makes the BigDecimal constructor throw
        // NumberFormatException.
        return new BigDecimal(decoder.decodeString());
    }
}
