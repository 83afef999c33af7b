/*
 * Plain JUnit tests of TlvParser.parseAll on hand-built byte arrays, always parsed from offset 0.
 * They check tag bytes, the value bytes returned by encode, the children of constructed objects,
 * and that re-encoding a constructed object gives back the value bytes it was read from. Truncated
 * input of four shapes must end in a TlvException.
 */
package app.tlv;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

import terminal.protocol.TlvException;

/**
 * The BER-TLV parsing of a card reader's answers (RawResponse reads its device info this way):
 * short and long lengths, constructed objects with their children, and the malformed input that
 * must be refused instead of read with made-up bytes.
 */
public class TlvParserTest {

    /**
     * Takes ints so that hex values above 0x7F can be written without casts; each is narrowed to
     * its low byte, so 0xC1 becomes (byte) -63.
     */
    private static byte[] bytes(int... values) {
        byte[] out = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            out[i] = (byte) values[i];
        }
        return out;
    }

    @Test
    public void readsPrimitivesWithShortAndLongLengthsAndTwoByteTags() {
        // At 130 bytes the length is past 127 and needs the long form 81 82 (0x82 = 130); the 7 in
        // the last byte shows the value is read to its end.
        byte[] longValue = new byte[130];
        longValue[129] = 7;
        // 3 for C1 01 2A, 2 for C2 00, 3 for C3 81 82, 130 value bytes and 4 for 9F 1E 01 05: 142
        // bytes in all.
        byte[] data = new byte[3 + 2 + 3 + longValue.length + 4];
        System.arraycopy(bytes(0xC1, 0x01, 0x2A), 0, data, 0, 3);
        System.arraycopy(bytes(0xC2, 0x00), 0, data, 3, 2);
        System.arraycopy(bytes(0xC3, 0x81, 0x82), 0, data, 5, 3);
        System.arraycopy(longValue, 0, data, 8, longValue.length);
        // In BER, 0x9F has its low five bits all set, so the tag goes on into the next byte and 9F
        // 1E is one two-byte tag.
        System.arraycopy(bytes(0x9F, 0x1E, 0x01, 0x05), 0, data, 8 + longValue.length, 4);

        Vector parsed = TlvParser.parseAll(0, data);

        assertEquals(4, parsed.size());
        TlvObject first = (TlvObject) parsed.get(0);
        assertArrayEquals(bytes(0xC1), first.tag);
        assertArrayEquals(bytes(0x2A), first.encode());
        // A zero length gives null from encode, not an empty array.
        assertNull(((TlvObject) parsed.get(1)).encode());
        assertArrayEquals(longValue, ((TlvObject) parsed.get(2)).encode());
        TlvObject last = (TlvObject) parsed.get(3);
        assertArrayEquals(bytes(0x9F, 0x1E), last.tag);
        assertArrayEquals(bytes(0x05), last.encode());
    }

    @Test
    public void constructedObjectHoldsItsChildren() {
        // 0xE1 has the constructed bit 0x20 set; its length of 6 covers two three-byte children.
        Vector parsed = TlvParser.parseAll(0, bytes(0xE1, 0x06, 0xC1, 0x01, 0x01, 0xC2, 0x01, 0x02));

        TlvObject outer = (TlvObject) parsed.get(0);
        Vector children = (Vector) outer.value;
        assertEquals(2, children.size());
        assertArrayEquals(bytes(0x02), ((TlvObject) children.get(1)).encode());
        // 1 tag byte + 1 length byte + 6 value bytes = 8.
        assertEquals(8, outer.encodedSize());
    }

    @Test
    public void constructedObjectEncodesItsChildrenAsTheyWereRead() {
        byte[] longValue = new byte[130];
        longValue[129] = 7;
        // E1 with 138 value bytes: C1 01 2A, the empty C2 00, and C3 with a long length of 130
        byte[] data = new byte[3 + 3 + 2 + 3 + longValue.length];
        // 0x8A is 138 = 3 + 2 + 3 + 130, the three children's full encodings, the long length
        // included.
        System.arraycopy(bytes(0xE1, 0x81, 0x8A, 0xC1, 0x01, 0x2A, 0xC2, 0x00, 0xC3, 0x81, 0x82), 0, data, 0, 11);
        System.arraycopy(longValue, 0, data, 11, longValue.length);

        TlvObject outer = (TlvObject) TlvParser.parseAll(0, data).get(0);

        // The value bytes begin after E1 81 8A, at offset 3.
        byte[] value = Arrays.copyOfRange(data, 3, data.length);
        assertArrayEquals(value, outer.encode());
        // Parsing the re-encoded value again yields the same three children.
        assertEquals(3, TlvParser.parseAll(0, outer.encode()).size());
    }

    @Test
    public void refusesTruncatedInput() {
        // Declares 3 value bytes, but only 2 follow.
        assertRefused(bytes(0xC1, 0x03, 0x0A, 0x0B));
        // A long length of 5 with no value bytes after it.
        assertRefused(bytes(0xC1, 0x81, 0x05));
        // A tag with no length at all.
        assertRefused(bytes(0xC1));
        // A long-length marker whose count byte is missing.
        assertRefused(bytes(0xC1, 0x81));
    }

    /**
     * Passes only when parseAll throws TlvException; a normal return reaches fail, and any other
     * exception propagates and fails the test.
     */
    private static void assertRefused(byte[] data) {
        try {
            TlvParser.parseAll(0, data);
            fail("parsed malformed TLV");
        } catch (TlvException expected) {
            // refused as it should be
        }
    }
}
