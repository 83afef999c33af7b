/*
 * Decodes BER-style TLV bytes into TlvObject trees. parseAll walks a byte array from an offset and
 * calls parseTlv once per top-level object. parseTlv reads the tag, the short- or long-form length
 * and the value, appends one TlvObject to the given Vector and returns the offset just past it.
 * When bit 6 of the first tag byte is set, the value is fed back through parseTlv to build the
 * children, and malformed input is reported as TlvException.
 */
package app.tlv;

import terminal.protocol.TlvException;

import java.util.Arrays;
import java.util.Vector;

public final class TlvParser {

    public static int parseTlv(Vector<TlvElement> vector, byte[] data, int offset) {
        if (data == null) {
            throw new IllegalArgumentException("null");
        }
        int tagLength;
        try {
            // all low five bits set: the tag goes on in the following bytes while bit 8 is set
            if ((data[offset] & 31) == 31) {
                // Example: for tag bytes 0x9F 0x02 the first has its low five bits set and 0x02
                // has bit 8 clear, so the loop stops at i = 1 and tagLength is 2.
                int i = 1;
                while ((data[offset + i] & 128) != 0) {
                    i++;
                }
                tagLength = i + 1;
            } else {
                tagLength = 1;
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            // Reading past the array while following tag continuation bytes, or starting beyond
            // it, surfaces as TlvException instead of an index error.
            throw new TlvException(e.getMessage());
        }
        byte[] tag = Arrays.copyOfRange(data, offset, tagLength + offset);
        int lengthOffset = offset + tag.length;
        // A tag that ends on the last byte leaves no room for a length field.
        if (lengthOffset >= data.length) {
            throw new TlvException("Length value missing");
        }
        int last = data.length - 1;
        byte[] lengthBytes;
        // When only one byte remains, it is taken alone as the length field, whatever its form.
        if (lengthOffset < last) {
            byte[] rest = Arrays.copyOfRange(data, lengthOffset, data.length);
            byte first = rest[0];
            // long form: the low nibble of the first length byte counts the bytes that follow
            lengthBytes = Arrays.copyOfRange(rest, 0, (first & 128) == 0 ? 1 : (first & 15) + 1);
        } else {
            lengthBytes = new byte[]{data[lengthOffset]};
        }
        int valueLength = 0;
        if (lengthBytes.length == 1) {
            // A single byte is read signed, so a lone byte with bit 8 set becomes negative and is
            // rejected just below as an invalid length.
            valueLength = lengthBytes[0];
        } else {
            long total = 0;
            // Builds the length big-endian from the bytes after the first. Example: 0x82 0x01 0x2C
            // gives 1, then 1 × 256 + 0x2C = 300.
            for (int i = 0; i < (lengthBytes[0] & 15); i++) {
                total <<= 8;
                int b = lengthBytes[i + 1];
                // Maps a negative signed byte back into 0..255 as (b & 127) + 128.
                if (b < 0) {
                    b = (b & Byte.MAX_VALUE) + 128;
                }
                total += b;
                // Checked on every step, so a long length field stops as soon as it exceeds the
                // input size instead of growing further.
                if (total > data.length) {
                    throw new TlvException("Length value too high");
                }
            }
            valueLength = (int) total;
        }
        if (valueLength < 0) {
            throw new TlvException("Invalid length value");
        }
        if (valueLength > data.length - lengthOffset) {
            throw new TlvException("Length value too high");
        }
        int lengthFieldSize = 1;
        // Recomputes the length field's size from the byte at lengthOffset, matching the slice
        // taken above: 1 in short form, else 1 plus the low nibble.
        if ((data[lengthOffset] & 128) != 0) {
            lengthFieldSize = 1 + (data[lengthOffset] & 15);
        }
        int valueOffset = lengthOffset + lengthFieldSize;
        // The value must fit in the bytes left after the length field.
        if (valueLength > 0 && valueOffset + valueLength > data.length) {
            throw new TlvException("Length value too high");
        }
        int end = valueOffset + valueLength;
        // An empty value is stored as null, which TlvObject treats as no children or no bytes.
        byte[] value = valueLength > 0 ? Arrays.copyOfRange(data, valueOffset, end) : null;
        TlvObject tlvObject;
        // bit 6 of the first tag byte marks a constructed object holding nested TLVs
        if ((tag[0] & 32) == 32) {
            Vector<TlvElement> children = null;
            if (value != null) {
                children = new Vector<>();
                // Each recursive call returns the offset after one child, so the empty loop body
                // keeps parsing until the value bytes are used up; offsets here are relative to
                // the value copy, not to data.
                for (int childOffset = 0; childOffset < value.length; childOffset = parseTlv(children, value, childOffset)) {
                }
            }
            tlvObject = new TlvObject(tag, children);
        } else {
            tlvObject = new TlvObject(tag, value);
        }
        vector.add(tlvObject);
        return end;
    }

    public static Vector parseAll(int offset, byte[] data) {
        // An offset equal to the length passes these checks, so the loop below does not run and an
        // empty Vector is returned.
        if (data == null || data.length == 0 || offset > data.length) {
            throw new TlvException("no input!");
        }
        int length = data.length - offset;
        if (data.length == 0 || offset > data.length || offset + length > data.length) {
            throw new TlvException("no input!");
        }
        Vector<TlvElement> vector = new Vector<>();
        // The loop bound is data.length, so parsing runs to the end from any starting offset.
        while (offset < data.length) {
            offset = parseTlv(vector, data, offset);
        }
        return vector;
    }
}
