/*
 * Contract shared by TLV nodes: a hash, encoded bytes and encoded size.
 */
package app.tlv;

public interface TlvElement {

    int computeHash();

    byte[] encode();

    int encodedSize();
}
