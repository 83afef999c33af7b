/*
 * Hashes an input to a 32-bit value in a single compute call. It picks one of four mixing routes
 * by length: up to 4 bytes, 5 to 12, 13 to 24, and longer. The result goes to hash, and digest
 * writes it as 4 bytes. The short routes read a few fixed offsets and fold them through the shared
 * mur and fmix helpers. The long route runs an inline rotate-and-multiply loop over 20-byte
 * blocks.
 */
package hashing;

import androidx.activity.m_2;

import bytes.ByteInput;
import kotlin.jvm.internal.Intrinsics;

public final class MurmurHash1 extends HashDigest<MurmurHash1> {

    /**
     * Zero until compute runs.
     */
    public int hash;

    @Override
    public final int digestLength() {
        return 4;
    }

    @Override
    public final int blockLength() {
        return 4;
    }

    @Override
    public final byte[] digest() {
        int value = this.hash;
        byte[] result = new byte[4];
        m_2.writeIntBigEndian(value, 0, result);
        return result;
    }

    @Override
    public final void compute(ByteInput input) {
        Intrinsics.checkNotNullParameter(input, "input");
        int length = input.size;
        // c starts at 9, and in the shortest route it absorbs each running value of b.
        int c = 9;
        int offset = 0;
        int result;
        if (length <= 4) {
            int size = input.size;
            int b = 0;
            for (; offset < size; offset++) {
                b = b * -862048943 + input.get(offset);
                c ^= b;
            }
            // Empty input skips the loop, so the result is fmix(mur(0, mur(0, 9))) and depends on
            // no byte.
            result = HashDigest.Mixer.fmix(HashDigest.Mixer.mur(b, HashDigest.Mixer.mur(size, c)));
        } else if (length <= 12) {
            int size = input.size;
            int d = size * 5;
            int a = m_2.readIntLittleEndian(input, 0) + size;
            int b = m_2.readIntLittleEndian(input, size - 4) + d;
            // size >>> 1 & 4 picks the middle word offset. Sizes 5 to 7 give 0, and sizes 8 to 12
            // give 4 (for example, 12 >>> 1 is 6 and 6 & 4 is 4), so the read always fits.
            result = HashDigest.Mixer.fmix(HashDigest.Mixer.mur(m_2.readIntLittleEndian(input, size >>> 1 & 4) + 9,
                    HashDigest.Mixer.mur(b, HashDigest.Mixer.mur(a, d))));
        } else if (length <= 24) {
            int size = input.size;
            int half = size >>> 1;
            // All six reads stay inside the input. For 13 bytes, half is 6 and the offsets are 2,
            // 4, 5, 6, 0 and 9, the last one ending at byte 13.
            int a = m_2.readIntLittleEndian(input, half - 4);
            int b = m_2.readIntLittleEndian(input, 4);
            int cc = m_2.readIntLittleEndian(input, size - 8);
            int d = m_2.readIntLittleEndian(input, half);
            int e = m_2.readIntLittleEndian(input, 0);
            result = HashDigest.Mixer.fmix(HashDigest.Mixer.mur(m_2.readIntLittleEndian(input, size - 4),
                    HashDigest.Mixer.mur(e, HashDigest.Mixer.mur(d, HashDigest.Mixer.mur(cc,
                            HashDigest.Mixer.mur(b, HashDigest.Mixer.mur(a, size)))))));
        } else {
            int scaled = length * -862048943;
            // The tail words are read relative to the end before the loop, so they overlap the
            // blocks that the loop covers.
            int a0 = Integer.rotateRight(m_2.readIntLittleEndian(input, length - 4) * -862048943, 17) * 461845907;
            int a1 = Integer.rotateRight(m_2.readIntLittleEndian(input, length - 8) * -862048943, 17) * 461845907;
            int a2 = Integer.rotateRight(m_2.readIntLittleEndian(input, length - 16) * -862048943, 17) * 461845907;
            int a3 = Integer.rotateRight(m_2.readIntLittleEndian(input, length - 12) * -862048943, 17) * 461845907;
            int a4 = Integer.rotateRight(m_2.readIntLittleEndian(input, length - 20) * -862048943, 17) * 461845907;
            int h = Integer.rotateRight(Integer.rotateRight(a0 ^ length, 19) * 5 - 430675100 ^ a2, 19) * 5 - 430675100;
            int g = Integer.rotateRight(Integer.rotateRight(a1 ^ scaled, 19) * 5 - 430675100 ^ a3, 19) * 5 - 430675100;
            int f = Integer.rotateRight(scaled + a4, 19) * 5 - 430675100;
            length--;
            // Decrementing first makes the count (length - 1) / 20: 25 bytes give 1 block and 41
            // bytes give 2. Because length is over 24, the do-while always runs at least once, and
            // the last block ends at or before length.
            int iterations = length / 20;
            do {
                int b0 = Integer.rotateRight(m_2.readIntLittleEndian(input, offset) * -862048943, 17) * 461845907;
                int b1 = m_2.readIntLittleEndian(input, offset + 4);
                int b2 = Integer.rotateRight(m_2.readIntLittleEndian(input, offset + 8) * -862048943, 17) * 461845907;
                int b3 = Integer.rotateRight(m_2.readIntLittleEndian(input, offset + 12) * -862048943, 17) * 461845907;
                int b4 = m_2.readIntLittleEndian(input, offset + 16);
                int h1 = Integer.rotateRight(h ^ b0, 18) * 5 - 430675100;
                int f1 = Integer.rotateRight(f + b1, 19) * -862048943;
                int g1 = Integer.rotateRight(g + b2, 18) * 5 - 430675100;
                int h2 = Integer.rotateRight(h1 ^ b3 + b1, 19) * 5 - 430675100;
                // The three state words swap roles each block: the new f comes from g's path, the
                // new g from h's, and the new h from f's.
                f = Integer.reverseBytes(g1 ^ b4) * 5;
                g = Integer.reverseBytes(b4 * 5 + h2);
                h = f1 + b0;
                offset += 20;
            } while (--iterations != 0);
            // After the loop, g and f are each scrambled before they are combined with h into the
            // final value.
            int gMixed = Integer.rotateRight(Integer.rotateRight(g, 11) * -862048943, 17) * -862048943;
            int fMixed = Integer.rotateRight(Integer.rotateRight(f, 11) * -862048943, 17) * -862048943;
            result = Integer.rotateRight(Integer.rotateRight(Integer.rotateRight(Integer.rotateRight(h + gMixed, 19) * 5
                    - 430675100, 17) * -862048943 + fMixed, 19) * 5 - 430675100, 17) * -862048943;
        }
        this.hash = result;
    }

    @Override
    public final String toString() {
        return "MurmurHash1";
    }

}
