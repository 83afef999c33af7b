/*
 * Hashes data block by block into a 16-byte result held as four int words in currentVal.
 * processBlock loads a block's sixteen words into x and runs the left line of 48 steps from the
 * chaining state. It saves those registers, reruns the same steps from the unchanged state with
 * different per-round constants, and folds both results back into currentVal. reset must run
 * before any block, because it allocates both arrays that initState and processBlock write into;
 * writeDigest calls finish and then writes out the state.
 */
package app.crypto.sha1;

import androidx.activity.m_2;
import constants.digest.DigestInfo;

/**
 * RIPEMD message digest: two parallel MD4-style lines of three rounds each over
 * 16-word blocks, merged into a 4-word (128-bit) state.
 */
public final class RIPEMD160Digest extends BlockDigest<RIPEMD160Digest> {
    public RIPEMD160Digest() {
        super(true, 8);
    }

    @Override
    public void reset() {
        // Fresh arrays replace any earlier ones, so a caller still holding the old currentVal or x
        // no longer sees this digest's state.
        currentVal = new int[4];
        x = new int[16];
        initState();
    }

    @Override
    public void writeDigest(byte[] output) {
        // finish runs before any word is written, so the output reflects the state it leaves;
        // output needs room for at least 16 bytes, since words go to offsets 0, 4, 8 and 12.
        finish();
        for (int i = 0; i < 4; i++) {
            m_2.writeIntLittleEndian(currentVal[i], i * 4, output);
        }
    }

    /**
     * Only rewrites the four chaining words in place; it assumes reset has already allocated
     * currentVal and leaves x untouched.
     */
    @Override
    public void initState() {
        currentVal[0] = 1732584193;
        currentVal[1] = -271733879;
        currentVal[2] = -1732584194;
        currentVal[3] = 271733878;
    }

    @Override
    public int getDigestLength() {
        // Four state words of four bytes each, matching what writeDigest emits.
        return 16;
    }

    @Override
    public void processBlock(byte[] data) {
        int a = currentVal[0];
        int b = currentVal[1];
        int c = currentVal[2];
        int d = currentVal[3];
        int offset = 0;
        // Fills x from byte offsets 0, 4, ..., 60, so data must hold at least 64 bytes.
        for (int i = 0; i < 16; i ++) {
            x[i] = m_2.readIntLittleEndian(offset, data);
            offset += 4;
        }
        // left line
        a = rotl(a + f(b, c, d) + x[0], 11);
        // Each step updates one register in the order a, d, c, b, feeding it the other three in
        // rotated order, so every register changes once per four steps; this first round consumes
        // x in order 0 to 15.
        d = rotl(d + f(a, b, c) + x[1], 14);
        c = rotl(c + f(d, a, b) + x[2], 15);
        b = rotl(b + f(c, d, a) + x[3], 12);
        a = rotl(a + f(b, c, d) + x[4], 5);
        d = rotl(d + f(a, b, c) + x[5], 8);
        c = rotl(c + f(d, a, b) + x[6], 7);
        b = rotl(b + f(c, d, a) + x[7], 9);
        a = rotl(a + f(b, c, d) + x[8], 11);
        d = rotl(d + f(a, b, c) + x[9], 13);
        c = rotl(c + f(d, a, b) + x[10], 14);
        b = rotl(b + f(c, d, a) + x[11], 15);
        a = rotl(a + f(b, c, d) + x[12], 6);
        d = rotl(d + f(a, b, c) + x[13], 7);
        c = rotl(c + f(d, a, b) + x[14], 9);
        b = rotl(b + f(c, d, a) + x[15], 8);

        // The second round switches to g, uses a permuted word order and adds the same constant at
        // every step.
        a = rotl(a + g(b, c, d) + x[7] + 0x5a827999, 7);
        d = rotl(d + g(a, b, c) + x[4] + 0x5a827999, 6);
        c = rotl(c + g(d, a, b) + x[13] + 0x5a827999, 8);
        b = rotl(b + g(c, d, a) + x[1] + 0x5a827999, 13);
        a = rotl(a + g(b, c, d) + x[10] + 0x5a827999, 11);
        d = rotl(d + g(a, b, c) + x[6] + 0x5a827999, 9);
        c = rotl(c + g(d, a, b) + x[15] + 0x5a827999, 7);
        b = rotl(b + g(c, d, a) + x[3] + 0x5a827999, 15);
        a = rotl(a + g(b, c, d) + x[12] + 0x5a827999, 7);
        d = rotl(d + g(a, b, c) + x[0] + 0x5a827999, 12);
        c = rotl(c + g(d, a, b) + x[9] + 0x5a827999, 15);
        b = rotl(b + g(c, d, a) + x[5] + 0x5a827999, 9);
        a = rotl(a + g(b, c, d) + x[14] + 0x5a827999, 7);
        d = rotl(d + g(a, b, c) + x[2] + 0x5a827999, 11);
        c = rotl(c + g(d, a, b) + x[11] + 0x5a827999, 13);
        b = rotl(b + g(c, d, a) + x[8] + 0x5a827999, 12);

        // The third round uses h with another word order and its own constant.
        a = rotl(a + h(b, c, d) + x[3] + 0x6ed9eba1, 11);
        d = rotl(d + h(a, b, c) + x[10] + 0x6ed9eba1, 13);
        c = rotl(c + h(d, a, b) + x[2] + 0x6ed9eba1, 14);
        b = rotl(b + h(c, d, a) + x[4] + 0x6ed9eba1, 7);
        a = rotl(a + h(b, c, d) + x[9] + 0x6ed9eba1, 14);
        d = rotl(d + h(a, b, c) + x[15] + 0x6ed9eba1, 9);
        c = rotl(c + h(d, a, b) + x[8] + 0x6ed9eba1, 13);
        b = rotl(b + h(c, d, a) + x[1] + 0x6ed9eba1, 15);
        a = rotl(a + h(b, c, d) + x[14] + 0x6ed9eba1, 6);
        d = rotl(d + h(a, b, c) + x[7] + 0x6ed9eba1, 8);
        c = rotl(c + h(d, a, b) + x[0] + 0x6ed9eba1, 13);
        b = rotl(b + h(c, d, a) + x[6] + 0x6ed9eba1, 6);
        a = rotl(a + h(b, c, d) + x[11] + 0x6ed9eba1, 12);
        d = rotl(d + h(a, b, c) + x[13] + 0x6ed9eba1, 5);
        c = rotl(c + h(d, a, b) + x[5] + 0x6ed9eba1, 7);
        b = rotl(b + h(c, d, a) + x[12] + 0x6ed9eba1, 5);

        // The left line's results are parked here because the right line must start again from
        // currentVal, which stays unchanged until the merge.
        int aa = a, bb = b, cc = c, dd = d;
        a = currentVal[0];
        b = currentVal[1];
        c = currentVal[2];
        d = currentVal[3];
        // right line: same steps, other round constants
        a = rotl(a + f(b, c, d) + x[0] + 0x50a28be6, 11);
        d = rotl(d + f(a, b, c) + x[1] + 0x50a28be6, 14);
        c = rotl(c + f(d, a, b) + x[2] + 0x50a28be6, 15);
        b = rotl(b + f(c, d, a) + x[3] + 0x50a28be6, 12);
        a = rotl(a + f(b, c, d) + x[4] + 0x50a28be6, 5);
        d = rotl(d + f(a, b, c) + x[5] + 0x50a28be6, 8);
        c = rotl(c + f(d, a, b) + x[6] + 0x50a28be6, 7);
        b = rotl(b + f(c, d, a) + x[7] + 0x50a28be6, 9);
        a = rotl(a + f(b, c, d) + x[8] + 0x50a28be6, 11);
        d = rotl(d + f(a, b, c) + x[9] + 0x50a28be6, 13);
        c = rotl(c + f(d, a, b) + x[10] + 0x50a28be6, 14);
        b = rotl(b + f(c, d, a) + x[11] + 0x50a28be6, 15);
        a = rotl(a + f(b, c, d) + x[12] + 0x50a28be6, 6);
        d = rotl(d + f(a, b, c) + x[13] + 0x50a28be6, 7);
        c = rotl(c + f(d, a, b) + x[14] + 0x50a28be6, 9);
        b = rotl(b + f(c, d, a) + x[15] + 0x50a28be6, 8);

        // In the right line the constant-free round is the second one, while in the left line it
        // was the first.
        a = rotl(a + g(b, c, d) + x[7], 7);
        d = rotl(d + g(a, b, c) + x[4], 6);
        c = rotl(c + g(d, a, b) + x[13], 8);
        b = rotl(b + g(c, d, a) + x[1], 13);
        a = rotl(a + g(b, c, d) + x[10], 11);
        d = rotl(d + g(a, b, c) + x[6], 9);
        c = rotl(c + g(d, a, b) + x[15], 7);
        b = rotl(b + g(c, d, a) + x[3], 15);
        a = rotl(a + g(b, c, d) + x[12], 7);
        d = rotl(d + g(a, b, c) + x[0], 12);
        c = rotl(c + g(d, a, b) + x[9], 15);
        b = rotl(b + g(c, d, a) + x[5], 9);
        a = rotl(a + g(b, c, d) + x[14], 7);
        d = rotl(d + g(a, b, c) + x[2], 11);
        c = rotl(c + g(d, a, b) + x[11], 13);
        b = rotl(b + g(c, d, a) + x[8], 12);

        a = rotl(a + h(b, c, d) + x[3] + 0x5c4dd124, 11);
        d = rotl(d + h(a, b, c) + x[10] + 0x5c4dd124, 13);
        c = rotl(c + h(d, a, b) + x[2] + 0x5c4dd124, 14);
        b = rotl(b + h(c, d, a) + x[4] + 0x5c4dd124, 7);
        a = rotl(a + h(b, c, d) + x[9] + 0x5c4dd124, 14);
        d = rotl(d + h(a, b, c) + x[15] + 0x5c4dd124, 9);
        c = rotl(c + h(d, a, b) + x[8] + 0x5c4dd124, 13);
        b = rotl(b + h(c, d, a) + x[1] + 0x5c4dd124, 15);
        a = rotl(a + h(b, c, d) + x[14] + 0x5c4dd124, 6);
        d = rotl(d + h(a, b, c) + x[7] + 0x5c4dd124, 8);
        c = rotl(c + h(d, a, b) + x[0] + 0x5c4dd124, 13);
        b = rotl(b + h(c, d, a) + x[6] + 0x5c4dd124, 6);
        a = rotl(a + h(b, c, d) + x[11] + 0x5c4dd124, 12);
        d = rotl(d + h(a, b, c) + x[13] + 0x5c4dd124, 5);
        c = rotl(c + h(d, a, b) + x[5] + 0x5c4dd124, 7);
        b = rotl(b + h(c, d, a) + x[12] + 0x5c4dd124, 5);

        // merge the two lines into the chaining state
        int t = currentVal[1] + cc + d;
        // t buffers the new word 0 because this line overwrites currentVal[1], and currentVal[0]
        // is written last so the new word 3 can still read its old value; for example, the new
        // currentVal[2] is old currentVal[3] plus the left line's a plus the right line's b.
        currentVal[1] = currentVal[2] + dd + a;
        currentVal[2] = currentVal[3] + aa + b;
        currentVal[3] = currentVal[0] + bb + c;
        currentVal[0] = t;
    }

    @Override
    public String toString() {
        // Every instance returns the same name, taken from the shared DigestInfo instance.
        return DigestInfo.INSTANCE.name;
    }

    private static int rotl(int x, int n) {
        // Rotates left by n bits; for example, rotl(0x80000001, 1) gives 0x00000003, and the
        // shifts used here run from 5 to 15.
        return (x << n) | (x >>> (32 - n));
    }

    private static int f(int x, int y, int z) {
        // Bitwise choice: where x has a 1 the bit comes from y, otherwise from z, so f(0x0000FF00,
        // 0x00000F0F, 0x0000F0F0) gives 0x00000FF0.
        return (x & y) | (~x & z);
    }

    // majority of the three inputs
    private static int g(int x, int y, int z) {
        // For single bits, g(1, 0, 1) = 0 | (1 & 1) = 1, while g(1, 0, 0) = 0.
        return (x & y) | ((x | y) & z);
    }

    private static int h(int x, int y, int z) {
        // Each result bit is 1 when an odd number of the three input bits are set.
        return x ^ y ^ z;
    }

    @Override
    public int getBlockSize() {
        // The value comes from the shared DigestInfo instance's id field, not from a constant in
        // this class.
        return DigestInfo.INSTANCE.id;
    }

    /**
     * The four chaining words; processBlock reads them at the start of both lines and rewrites all
     * four only in the final merge.
     */
    public int[] currentVal;
    // message words of the current block
    public int[] x;
}
