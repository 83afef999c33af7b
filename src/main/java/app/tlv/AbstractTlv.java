/*
 * Base for TLV nodes that keeps the tag bytes and derives the hash and string form from them.
 */
package app.tlv;

import com.bugsnag.android.n_2;

import java.util.Arrays;

public abstract class AbstractTlv implements TlvElement {

    public byte[] tag = null;

    @Override
    public final int computeHash() {
        // The hash depends on the tag alone, so nodes with equal tags but different values hash
        // alike; tag must be set first.
        byte[] tag = this.tag;
        int length = tag.length;
        return n_2.bigEndianValue(length, tag);
    }

    @Override
    public String toString() {
        StringBuilder sb2 = new StringBuilder("AbstractObject{_tag=");
        sb2.append(Arrays.toString(this.tag));
        sb2.append("}");
        return sb2.toString();
    }
}
