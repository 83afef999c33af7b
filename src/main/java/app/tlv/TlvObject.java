/*
 * Holds one BER-style TLV node in one of two shapes chosen by the constructor: a constructed node
 * whose value is a Vector of child nodes, or a primitive node whose value is a byte array.
 * valueLength sums the children's encodedSize or takes the array length, encodedSize adds the tag
 * and the length-field size from TlvLength, and encode writes each child as tag, length and value,
 * recursing into nested constructed children. Both constructors copy the tag array, so later
 * changes to the caller's array do not reach the node.
 */
package app.tlv;

import java.util.Arrays;
import java.util.Vector;

public final class TlvObject extends AbstractTlv {

    /**
     * 0 marks a constructed node whose value is a Vector of children, 1 a primitive node whose
     * value is a byte array; every switch sends any value other than 0 down the primitive branch.
     */
    public final int kind;
    /**
     * Stays null for a constructed node given null children and for a primitive node given a null
     * array; valueLength then reports 0.
     */
    public Object value = null;

    /**
     * Children are appended to a fresh Vector, so later additions to the caller's Vector do not
     * change this node, though the child objects themselves are shared. encode casts every child
     * to TlvObject, so other TlvElement types fail there with ClassCastException.
     */
    public TlvObject(byte[] tag, Vector children) {
        this.kind = 0;
        byte[] tagCopy = tag.clone();
        this.tag = tagCopy;
        if (children != null) {
            if (((Vector) this.value) == null) {
                this.value = new Vector();
            }
            ((Vector) this.value).addAll(children);
        }
    }

    /**
     * The value array is cloned, so the node keeps its bytes even if the caller overwrites theirs.
     */
    public TlvObject(byte[] tag, byte[] value) {
        this.kind = 1;
        byte[] tagCopy = tag.clone();
        this.tag = tagCopy;
        if (value != null) {
            this.value = value.clone();
        } else {
            this.value = null;
        }
    }

    /**
     * Total bytes this node takes when written: tag bytes, plus length field, plus value. Example:
     * a one-byte tag with a 300-byte value gives 1 + 3 + 300 = 304, since TlvLength needs three
     * bytes to state 300.
     */
    @Override
    public final int encodedSize() {
        switch (this.kind) {
            case 0: {
                int valueLength = valueLength();
                int length = this.tag.length + valueLength;
                return TlvLength.encodedLengthSize(valueLength) + length;
            }
            default: {
                int valueLength2 = valueLength();
                int length2 = this.tag.length + valueLength2;
                return TlvLength.encodedLengthSize(valueLength2) + length2;
            }
        }
    }

    /**
     * Constructed objects return their children back to back, each as tag, length and value, and
     * null when there are no children; primitives return the stored array itself.
     */
    @Override
    public final byte[] encode() {
        switch (this.kind) {
            case 0: {
                int valueLength = valueLength();
                byte[] encoded;
                // valueLength is 0 only when there are no children, because each child's
                // encodedSize counts at least one length byte.
                if (valueLength == 0) {
                    encoded = null;
                } else {
                    // Sized from the children's encodedSize sums: each child is written as its tag,
                    // its length (one byte under 128, else 0x80 plus the count of the big-endian
                    // bytes that follow) and its value, as TlvParser reads them.
                    encoded = new byte[valueLength];
                    int position = 0;
                    for (int index = 0; index < ((Vector) this.value).size(); index++) {
                        TlvObject element = (TlvObject) ((Vector) this.value).elementAt(index);
                        // A child with no value returns null here; the copy loop below then runs
                        // zero times, so the null is never read.
                        byte[] child = element.encode();
                        int childLength = element.valueLength();
                        for (int tagIndex = 0; tagIndex < element.tag.length; tagIndex++) {
                            encoded[position] = element.tag[tagIndex];
                            position++;
                        }
                        // Number of long-form length bytes, with 0 meaning the short form.
                        // Example: childLength 300 needs 2 bytes, so the field is written as 0x82,
                        // 0x01, 0x2C.
                        int lengthBytes = TlvLength.encodedLengthSize(childLength) - 1;
                        if (lengthBytes == 0) {
                            encoded[position] = (byte) childLength;
                            position++;
                        } else {
                            encoded[position] = (byte) (0x80 | lengthBytes);
                            position++;
                            // Writes the length big-endian, most significant byte first, shifting
                            // down 8 bits per step.
                            for (int shift = (lengthBytes - 1) * 8; shift >= 0; shift -= 8) {
                                encoded[position] = (byte) (childLength >> shift);
                                position++;
                            }
                        }
                        // childLength comes from the same valueLength that sized this array, so
                        // position ends exactly at valueLength after the last child.
                        for (int childIndex = 0; childIndex < childLength; childIndex++) {
                            encoded[position] = child[childIndex];
                            position++;
                        }
                    }
                }
                return encoded;
            }
            default:
                return (byte[]) this.value;
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                StringBuilder sb2 = new StringBuilder("ConstructedObject{_vals=");
                sb2.append((Vector) this.value);
                sb2.append("}");
                return sb2.toString();
            default:
                StringBuilder sb3 = new StringBuilder("PrimitiveObject{_val=");
                sb3.append(Arrays.toString((byte[]) this.value));
                sb3.append("}");
                return sb3.toString();
        }
    }

    /**
     * Counts only the value bytes and leaves out this node's tag and length field. For a
     * constructed node it is the sum of each child's full encodedSize, so nested nodes recurse
     * down to their primitive leaves.
     */
    public final int valueLength() {
        int i = this.kind;
        int index = 0;
        switch (i) {
            case 0:
                if (((Vector) this.value) != null) {
                    Vector vector = (Vector) this.value;
                    if (!(vector.size() == 0)) {
                        int total = 0;
                        while (true) {
                            Vector values = (Vector) this.value;
                            if (index >= values.size()) {
                                return total;
                            }
                            TlvElement element = (TlvElement) values.elementAt(index);
                            total += element.encodedSize();
                            index++;
                        }
                    }
                }
                return 0;
            default:
                byte[] bytes = (byte[]) this.value;
                if (bytes != null) {
                    return bytes.length;
                }
                return 0;
        }
    }
}
