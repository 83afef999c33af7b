/*
 * The array is kept, not copied, so later writes to it show through get; size is fixed when the
 * object is built.
 */
package bytes;

/**
 * The bytes a digest is computed over.
 */
public final class ByteInput {

    private final byte[] data;
    public final int size;

    public ByteInput(byte[] data) {
        this.data = data;
        this.size = data.length;
    }

    public byte get(int index) {
        return data[index];
    }
}
