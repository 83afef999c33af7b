/*
 * Computes a 20-byte SHA-1 style digest by filling in the hooks of BlockDigest. reset allocates a
 * five-word state and initState fills it with fixed starting words; processBlock folds each block
 * it is given into that state, and writeDigest calls finish and then writes the five words out.
 * All of these share the currentVal array, so reset must assign it before initState, processBlock
 * or writeDigest run; each of them throws Kotlin's uninitialized-property exception, naming
 * currentVal, if it is still null. None of the code here buffers input or pads the message; it
 * only works through the BlockDigest methods it overrides and the finish call.
 */
package app.crypto.sha1;

import hashing.info.DigestConstants;
import androidx.activity.m_2;
import androidx.fragment.app.l_2;
import kotlin.jvm.internal.Intrinsics;

public final class Sha1Digest extends BlockDigest<Sha1Digest> {
    /**
     * Holds the five 32-bit chaining words. It is null until reset assigns a fresh array;
     * processBlock adds into it in place and writeDigest reads it. Because the field is public,
     * any outside write to it changes the digest.
     */
    public int[] currentVal;

    public Sha1Digest() {
        // The meaning of these arguments lies with BlockDigest. This constructor does not assign
        // currentVal itself.
        super(false, 8);
    }

    @Override // app.crypto.sha1.BlockDigest
    public final int getDigestLength() {
        // Five words of four bytes each, which matches the five writes in writeDigest.
        return 20;
    }

    @Override // app.crypto.sha1.BlockDigest
    public final int getBlockSize() {
        // The value comes from the shared DigestConstants instance rather than being fixed here.
        // processBlock reads bytes 0 through 63 of each block it receives.
        return DigestConstants.INSTANCE.blockSize;
    }

    @Override // java.lang.Object
    public final String toString() {
        // Returns the name held in DigestConstants and does not describe the current hash state.
        return DigestConstants.INSTANCE.algorithmName;
    }

    @Override // app.crypto.sha1.BlockDigest
    public final void reset() {
        // A new array replaces the old one rather than being cleared. It must exist before
        // initState runs, because initState only writes into currentVal and throws if it is null.
        this.currentVal = new int[5];
        initState();
    }

    @Override // app.crypto.sha1.BlockDigest
    public final void writeDigest(byte[] output) {
        // A null output is rejected by Kotlin's parameter check before finish runs.
        Intrinsics.checkNotNullParameter(output, "output");
        // finish runs first so that any remaining input has been folded into currentVal before the
        // words are copied out.
        finish();
        int i = 0;
        // Runs exactly five times, with index 0 to 4. Each word goes to byte offset index*4, so
        // word 2 lands at bytes 8 to 11 and the last word at bytes 16 to 19. The writes therefore
        // reach byte 19 of output, matching getDigestLength.
        do {
            int index = i;
            i++;
            // The field is reread on each pass. If it is null, the loop throws naming currentVal,
            // and no further bytes are written.
            int[] values = this.currentVal;
            if (values != null) {
                m_2.writeIntBigEndian(values[index], index * 4, output);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("currentVal");
                throw null;
            }
        } while (i < 5);
    }

    @Override // app.crypto.sha1.BlockDigest
    public final void initState() {
        // Writes the five starting words in order 0 to 4. It never allocates, so reset must have
        // assigned currentVal first.
        int[] values = this.currentVal;
        if (values != null) {
            // These fixed starting values are what processBlock later adds into, so changing any
            // one of them changes every digest.
            values[0] = 1732584193;
            if (values != null) {
                values[1] = -271733879;
                if (values != null) {
                    values[2] = -1732584194;
                    if (values != null) {
                        values[3] = 271733878;
                        if (values != null) {
                            values[4] = -1009589776;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("currentVal");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("currentVal");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("currentVal");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("currentVal");
                throw null;
            }
        } else {
            // Reached when currentVal is null at the first read. In that case none of the starting
            // words are written.
            Intrinsics.throwUninitializedPropertyAccessException("currentVal");
            throw null;
        }
    }

    // Fully unrolled SHA-1 compression: w* are message schedule words, t* round results, r* their 30-bit rotations.
    @Override // app.crypto.sha1.BlockDigest
    public final void processBlock(byte[] data) {
        // A null block is rejected by Kotlin's parameter check before any state is read.
        Intrinsics.checkNotNullParameter(data, "data");
        int[] current = this.currentVal;
        if (current != null) {
            // The five chaining words are copied into the locals a to e. The eighty steps below
            // work on locals only and write back once, at the end.
            int a = current[0];
            if (current != null) {
                int b = current[1];
                if (current != null) {
                    int c = current[2];
                    if (current != null) {
                        int d = current[3];
                        if (current != null) {
                            int e = current[4];
                            // w0 to w15 come from the block at byte offsets 0, 4, and so on up to
                            // 60, which covers its first 64 bytes.
                            int w0 = m_2.readIntBigEndian(0, data);
                            // Step 1. The first argument is a rotated left by 5 bits. The second
                            // picks bits of c where b is set and bits of d where b is clear. The
                            // remaining arguments are e, the schedule word, and the constant used
                            // by the first twenty steps.
                            int t1 = l_2.sha1RoundSum(a << 5 | a >>> 27, b & c | ~b & d, e, w0, 1518500249);
                            // b rotated left by 30 bits becomes the third working word. After step
                            // 1 the working words are (t1, a, rb, c, d), which is why step 2
                            // passes a, rb and c to the choose function and d in the fourth
                            // position.
                            int rb = b << 30 | b >>> 2;
                            int w1 = m_2.readIntBigEndian(4, data);
                            int t2 = l_2.sha1RoundSum(t1 << 5 | t1 >>> 27, a & rb | ~a & c, d, w1, 1518500249);
                            // The rotation is written with its shifts in either order. The two
                            // halves never overlap, so a >>> 2 | a << 30 equals a << 30 | a >>> 2.
                            int ra = a >>> 2 | a << 30;
                            int w2 = m_2.readIntBigEndian(8, data);
                            // From here on every step follows one pattern. After step n the
                            // working words are (tn, t(n-1), r(n-2), r(n-3), r(n-4)). So step n+1
                            // passes tn rotated by 5, the round function of t(n-1), r(n-2) and
                            // r(n-3), and then r(n-4). For step 3, ra and rb stand in for r0 and
                            // r-1, and c stands in for r-2.
                            int t3 = l_2.sha1RoundSum(t2 << 5 | t2 >>> 27, t1 & ra | ~t1 & rb, c, w2, 1518500249);
                            int r1 = t1 >>> 2 | t1 << 30;
                            int w3 = m_2.readIntBigEndian(12, data);
                            int t4 = l_2.sha1RoundSum(t3 << 5 | t3 >>> 27, t2 & r1 | ~t2 & ra, rb, w3, 1518500249);
                            int r2 = t2 << 30 | t2 >>> 2;
                            int w4 = m_2.readIntBigEndian(16, data);
                            int t5 = l_2.sha1RoundSum(t4 << 5 | t4 >>> 27, t3 & r2 | ~t3 & r1, ra, w4, 1518500249);
                            int r3 = t3 >>> 2 | t3 << 30;
                            int w5 = m_2.readIntBigEndian(20, data);
                            int t6 = l_2.sha1RoundSum(t5 << 5 | t5 >>> 27, t4 & r3 | ~t4 & r2, r1, w5, 1518500249);
                            int r4 = t4 >>> 2 | t4 << 30;
                            int w6 = m_2.readIntBigEndian(24, data);
                            // Here the choose function is written as ~t5 & r3 | t5 & r4. That
                            // gives the same bits as t5 & r4 | ~t5 & r3, with the two terms
                            // swapped.
                            int t7 = l_2.sha1RoundSum(t6 << 5 | t6 >>> 27, ~t5 & r3 | t5 & r4, r2, w6, 1518500249);
                            int r5 = t5 << 30 | t5 >>> 2;
                            int w7 = m_2.readIntBigEndian(28, data);
                            int t8 = l_2.sha1RoundSum(t7 << 5 | t7 >>> 27, ~t6 & r4 | t6 & r5, r3, w7, 1518500249);
                            int r6 = t6 >>> 2 | t6 << 30;
                            int w8 = m_2.readIntBigEndian(32, data);
                            int t9 = l_2.sha1RoundSum(t8 << 5 | t8 >>> 27, ~t7 & r5 | t7 & r6, r4, w8, 1518500249);
                            int r7 = t7 >>> 2 | t7 << 30;
                            int w9 = m_2.readIntBigEndian(36, data);
                            int t10 = l_2.sha1RoundSum(t9 << 5 | t9 >>> 27, ~t8 & r6 | t8 & r7, r5, w9, 1518500249);
                            int r8 = t8 >>> 2 | t8 << 30;
                            int w10 = m_2.readIntBigEndian(40, data);
                            int t11 = l_2.sha1RoundSum(t10 << 5 | t10 >>> 27, ~t9 & r7 | t9 & r8, r6, w10, 1518500249);
                            int r9 = t9 >>> 2 | t9 << 30;
                            int w11 = m_2.readIntBigEndian(44, data);
                            int t12 = l_2.sha1RoundSum(t11 << 5 | t11 >>> 27, ~t10 & r8 | t10 & r9, r7, w11, 1518500249);
                            int r10 = t10 >>> 2 | t10 << 30;
                            int w12 = m_2.readIntBigEndian(48, data);
                            int t13 = l_2.sha1RoundSum(t12 << 5 | t12 >>> 27, ~t11 & r9 | t11 & r10, r8, w12, 1518500249);
                            int r11 = t11 >>> 2 | t11 << 30;
                            int w13 = m_2.readIntBigEndian(52, data);
                            int t14 = l_2.sha1RoundSum(t13 << 5 | t13 >>> 27, ~t12 & r10 | t12 & r11, r9, w13, 1518500249);
                            int r12 = t12 >>> 2 | t12 << 30;
                            int w14 = m_2.readIntBigEndian(56, data);
                            int t15 = l_2.sha1RoundSum(t14 << 5 | t14 >>> 27, ~t13 & r11 | t13 & r12, r10, w14, 1518500249);
                            int r13 = t13 >>> 2 | t13 << 30;
                            int w15 = m_2.readIntBigEndian(60, data);
                            int t16 = l_2.sha1RoundSum(t15 << 5 | t15 >>> 27, t14 & r13 | ~t14 & r12, r11, w15, 1518500249);
                            int r14 = t14 >>> 2 | t14 << 30;
                            // From the seventeenth word on, each schedule word is the XOR of four
                            // earlier words, rotated left by one bit. Those earlier words sit 3, 8,
                            // 14 and 16 positions back, so w16 uses w13, w8, w2 and w0.
                            int w16 = Integer.rotateLeft(w13 ^ w8 ^ w2 ^ w0, 1);
                            int t17 = l_2.sha1RoundSum(t16 << 5 | t16 >>> 27, t15 & r14 | ~t15 & r13, r12, w16, 1518500249);
                            int r15 = t15 >>> 2 | t15 << 30;
                            // Same rule as w16: w17 is built from the words 3, 8, 14 and 16
                            // positions back, which are w14, w9, w3 and w1.
                            int w17 = Integer.rotateLeft(w14 ^ w9 ^ w3 ^ w1, 1);
                            int t18 = l_2.sha1RoundSum(t17 << 5 | t17 >>> 27, ~t16 & r14 | t16 & r15, r13, w17, 1518500249);
                            int r16 = t16 >>> 2 | t16 << 30;
                            int w18 = Integer.rotateLeft(w15 ^ w10 ^ w4 ^ w2, 1);
                            int t19 = l_2.sha1RoundSum(t18 << 5 | t18 >>> 27, t17 & r16 | ~t17 & r15, r14, w18, 1518500249);
                            int r17 = t17 >>> 2 | t17 << 30;
                            // The parentheses do not change the value, because XOR is associative
                            // and commutative. w19 still combines w16, w11, w5 and w3.
                            int w19 = Integer.rotateLeft(w3 ^ (w16 ^ w11 ^ w5), 1);
                            int t20 = l_2.sha1RoundSum(t19 << 5 | t19 >>> 27, t18 & r17 | ~t18 & r16, r15, w19, 1518500249);
                            int r18 = t18 >>> 2 | t18 << 30;
                            int w20 = Integer.rotateLeft(w17 ^ w12 ^ w6 ^ w4, 1);
                            // Steps 21 to 40 replace the choose function with the XOR of the three
                            // words and switch to a second constant.
                            int t21 = l_2.sha1RoundSum(t20 << 5 | t20 >>> 27, t19 ^ r18 ^ r17, r16, w20, 1859775393);
                            int r19 = t19 >>> 2 | t19 << 30;
                            int w21 = Integer.rotateLeft(w18 ^ w13 ^ w7 ^ w5, 1);
                            int t22 = l_2.sha1RoundSum(t21 << 5 | t21 >>> 27, t20 ^ r19 ^ r18, r17, w21, 1859775393);
                            int r20 = t20 >>> 2 | t20 << 30;
                            int w22 = Integer.rotateLeft(w19 ^ w14 ^ w8 ^ w6, 1);
                            int t23 = l_2.sha1RoundSum(t22 << 5 | t22 >>> 27, t21 ^ r20 ^ r19, r18, w22, 1859775393);
                            int r21 = t21 >>> 2 | t21 << 30;
                            int w23 = Integer.rotateLeft(w20 ^ w15 ^ w9 ^ w7, 1);
                            int t24 = l_2.sha1RoundSum(t23 << 5 | t23 >>> 27, t22 ^ r21 ^ r20, r19, w23, 1859775393);
                            int r22 = t22 >>> 2 | t22 << 30;
                            int w24 = Integer.rotateLeft(w21 ^ w16 ^ w10 ^ w8, 1);
                            int t25 = l_2.sha1RoundSum(t24 << 5 | t24 >>> 27, t23 ^ r22 ^ r21, r20, w24, 1859775393);
                            int r23 = t23 >>> 2 | t23 << 30;
                            int w25 = Integer.rotateLeft(w22 ^ w17 ^ w11 ^ w9, 1);
                            int t26 = l_2.sha1RoundSum(t25 << 5 | t25 >>> 27, t24 ^ r23 ^ r22, r21, w25, 1859775393);
                            int r24 = t24 >>> 2 | t24 << 30;
                            int w26 = Integer.rotateLeft(w23 ^ w18 ^ w12 ^ w10, 1);
                            int t27 = l_2.sha1RoundSum(t26 << 5 | t26 >>> 27, t25 ^ r24 ^ r23, r22, w26, 1859775393);
                            int r25 = t25 >>> 2 | t25 << 30;
                            int w27 = Integer.rotateLeft(w24 ^ w19 ^ w13 ^ w11, 1);
                            int t28 = l_2.sha1RoundSum(t27 << 5 | t27 >>> 27, t26 ^ r25 ^ r24, r23, w27, 1859775393);
                            int r26 = t26 >>> 2 | t26 << 30;
                            int w28 = Integer.rotateLeft(w25 ^ w20 ^ w14 ^ w12, 1);
                            int t29 = l_2.sha1RoundSum(t28 << 5 | t28 >>> 27, t27 ^ r26 ^ r25, r24, w28, 1859775393);
                            int r27 = t27 >>> 2 | t27 << 30;
                            int w29 = Integer.rotateLeft(w26 ^ w21 ^ w15 ^ w13, 1);
                            int t30 = l_2.sha1RoundSum(t29 << 5 | t29 >>> 27, t28 ^ r27 ^ r26, r25, w29, 1859775393);
                            int r28 = t28 >>> 2 | t28 << 30;
                            int w30 = Integer.rotateLeft(w27 ^ w22 ^ w16 ^ w14, 1);
                            int t31 = l_2.sha1RoundSum(t30 << 5 | t30 >>> 27, t29 ^ r28 ^ r27, r26, w30, 1859775393);
                            int r29 = t29 >>> 2 | t29 << 30;
                            int w31 = Integer.rotateLeft(w28 ^ w23 ^ w17 ^ w15, 1);
                            int t32 = l_2.sha1RoundSum(t31 << 5 | t31 >>> 27, t30 ^ r29 ^ r28, r27, w31, 1859775393);
                            int r30 = t30 >>> 2 | t30 << 30;
                            int w32 = Integer.rotateLeft(w29 ^ w24 ^ w18 ^ w16, 1);
                            int t33 = l_2.sha1RoundSum(t32 << 5 | t32 >>> 27, t31 ^ r30 ^ r29, r28, w32, 1859775393);
                            int r31 = t31 >>> 2 | t31 << 30;
                            int w33 = Integer.rotateLeft(w30 ^ w25 ^ w19 ^ w17, 1);
                            int t34 = l_2.sha1RoundSum(t33 << 5 | t33 >>> 27, t32 ^ r31 ^ r30, r29, w33, 1859775393);
                            int r32 = t32 >>> 2 | t32 << 30;
                            int w34 = Integer.rotateLeft(w31 ^ w26 ^ w20 ^ w18, 1);
                            int t35 = l_2.sha1RoundSum(t34 << 5 | t34 >>> 27, t33 ^ r32 ^ r31, r30, w34, 1859775393);
                            int r33 = t33 >>> 2 | t33 << 30;
                            int w35 = Integer.rotateLeft(w32 ^ w27 ^ w21 ^ w19, 1);
                            int t36 = l_2.sha1RoundSum(t35 << 5 | t35 >>> 27, t34 ^ r33 ^ r32, r31, w35, 1859775393);
                            int r34 = t34 >>> 2 | t34 << 30;
                            int w36 = Integer.rotateLeft(w33 ^ w28 ^ w22 ^ w20, 1);
                            int t37 = l_2.sha1RoundSum(t36 << 5 | t36 >>> 27, t35 ^ r34 ^ r33, r32, w36, 1859775393);
                            int r35 = t35 >>> 2 | t35 << 30;
                            int w37 = Integer.rotateLeft(w34 ^ w29 ^ w23 ^ w21, 1);
                            int t38 = l_2.sha1RoundSum(t37 << 5 | t37 >>> 27, t36 ^ r35 ^ r34, r33, w37, 1859775393);
                            int r36 = t36 >>> 2 | t36 << 30;
                            int w38 = Integer.rotateLeft(w35 ^ w30 ^ w24 ^ w22, 1);
                            int t39 = l_2.sha1RoundSum(t38 << 5 | t38 >>> 27, t37 ^ r36 ^ r35, r34, w38, 1859775393);
                            int r37 = t37 >>> 2 | t37 << 30;
                            int w39 = Integer.rotateLeft(w36 ^ w31 ^ w25 ^ w23, 1);
                            int t40 = l_2.sha1RoundSum(t39 << 5 | t39 >>> 27, t38 ^ r37 ^ r36, r35, w39, 1859775393);
                            int r38 = t38 >>> 2 | t38 << 30;
                            int w40 = Integer.rotateLeft(w37 ^ w32 ^ w26 ^ w24, 1);
                            // Steps 41 to 60 use a majority function, where each bit is set when
                            // at least two of t39, r38 and r37 have it set. These steps use a
                            // third constant.
                            int t41 = l_2.sha1RoundSum(t40 << 5 | t40 >>> 27, t39 & r38 | t39 & r37 | r38 & r37, r36, w40, -1894007588);
                            int r39 = t39 >>> 2 | t39 << 30;
                            int w41 = Integer.rotateLeft(w38 ^ w33 ^ w27 ^ w25, 1);
                            int t42 = l_2.sha1RoundSum(t41 << 5 | t41 >>> 27, t40 & r39 | t40 & r38 | r39 & r38, r37, w41, -1894007588);
                            // The shifts appear in the other order here, but the result is the
                            // same rotation by 30 bits as in the surrounding steps.
                            int r40 = t40 << 30 | t40 >>> 2;
                            int w42 = Integer.rotateLeft(w39 ^ w34 ^ w28 ^ w26, 1);
                            int t43 = l_2.sha1RoundSum(t42 << 5 | t42 >>> 27, t41 & r40 | t41 & r39 | r40 & r39, r38, w42, -1894007588);
                            int r41 = t41 >>> 2 | t41 << 30;
                            int w43 = Integer.rotateLeft(w40 ^ w35 ^ w29 ^ w27, 1);
                            int t44 = l_2.sha1RoundSum(t43 << 5 | t43 >>> 27, t42 & r41 | t42 & r40 | r41 & r40, r39, w43, -1894007588);
                            int r42 = t42 >>> 2 | t42 << 30;
                            int w44 = Integer.rotateLeft(w41 ^ w36 ^ w30 ^ w28, 1);
                            int t45 = l_2.sha1RoundSum(t44 << 5 | t44 >>> 27, t43 & r42 | t43 & r41 | r42 & r41, r40, w44, -1894007588);
                            int r43 = t43 >>> 2 | t43 << 30;
                            int w45 = Integer.rotateLeft(w42 ^ w37 ^ w31 ^ w29, 1);
                            int t46 = l_2.sha1RoundSum(t45 << 5 | t45 >>> 27, t44 & r43 | t44 & r42 | r43 & r42, r41, w45, -1894007588);
                            int r44 = t44 >>> 2 | t44 << 30;
                            int w46 = Integer.rotateLeft(w43 ^ w38 ^ w32 ^ w30, 1);
                            int t47 = l_2.sha1RoundSum(t46 << 5 | t46 >>> 27, t45 & r44 | t45 & r43 | r44 & r43, r42, w46, -1894007588);
                            int r45 = t45 >>> 2 | t45 << 30;
                            int w47 = Integer.rotateLeft(w44 ^ w39 ^ w33 ^ w31, 1);
                            int t48 = l_2.sha1RoundSum(t47 << 5 | t47 >>> 27, t46 & r45 | t46 & r44 | r45 & r44, r43, w47, -1894007588);
                            int r46 = t46 >>> 2 | t46 << 30;
                            int w48 = Integer.rotateLeft(w45 ^ w40 ^ w34 ^ w32, 1);
                            int t49 = l_2.sha1RoundSum(t48 << 5 | t48 >>> 27, t47 & r46 | t47 & r45 | r46 & r45, r44, w48, -1894007588);
                            int r47 = t47 >>> 2 | t47 << 30;
                            int w49 = Integer.rotateLeft(w46 ^ w41 ^ w35 ^ w33, 1);
                            int t50 = l_2.sha1RoundSum(t49 << 5 | t49 >>> 27, t48 & r47 | t48 & r46 | r47 & r46, r45, w49, -1894007588);
                            int r48 = t48 >>> 2 | t48 << 30;
                            int w50 = Integer.rotateLeft(w47 ^ w42 ^ w36 ^ w34, 1);
                            int t51 = l_2.sha1RoundSum(t50 << 5 | t50 >>> 27, t49 & r48 | t49 & r47 | r48 & r47, r46, w50, -1894007588);
                            int r49 = t49 >>> 2 | t49 << 30;
                            int w51 = Integer.rotateLeft(w48 ^ w43 ^ w37 ^ w35, 1);
                            int t52 = l_2.sha1RoundSum(t51 << 5 | t51 >>> 27, t50 & r49 | t50 & r48 | r49 & r48, r47, w51, -1894007588);
                            int r50 = t50 >>> 2 | t50 << 30;
                            int w52 = Integer.rotateLeft(w49 ^ w44 ^ w38 ^ w36, 1);
                            int t53 = l_2.sha1RoundSum(t52 << 5 | t52 >>> 27, t51 & r50 | t51 & r49 | r50 & r49, r48, w52, -1894007588);
                            int r51 = t51 >>> 2 | t51 << 30;
                            int w53 = Integer.rotateLeft(w50 ^ w45 ^ w39 ^ w37, 1);
                            int t54 = l_2.sha1RoundSum(t53 << 5 | t53 >>> 27, t52 & r51 | t52 & r50 | r51 & r50, r49, w53, -1894007588);
                            int r52 = t52 >>> 2 | t52 << 30;
                            int w54 = Integer.rotateLeft(w51 ^ w46 ^ w40 ^ w38, 1);
                            int t55 = l_2.sha1RoundSum(t54 << 5 | t54 >>> 27, t53 & r52 | t53 & r51 | r52 & r51, r50, w54, -1894007588);
                            int r53 = t53 >>> 2 | t53 << 30;
                            int w55 = Integer.rotateLeft(w52 ^ w47 ^ w41 ^ w39, 1);
                            int t56 = l_2.sha1RoundSum(t55 << 5 | t55 >>> 27, t54 & r53 | t54 & r52 | r53 & r52, r51, w55, -1894007588);
                            int r54 = t54 >>> 2 | t54 << 30;
                            int w56 = Integer.rotateLeft(w53 ^ w48 ^ w42 ^ w40, 1);
                            int t57 = l_2.sha1RoundSum(t56 << 5 | t56 >>> 27, t55 & r54 | t55 & r53 | r54 & r53, r52, w56, -1894007588);
                            int r55 = t55 >>> 2 | t55 << 30;
                            int w57 = Integer.rotateLeft(w54 ^ w49 ^ w43 ^ w41, 1);
                            int t58 = l_2.sha1RoundSum(t57 << 5 | t57 >>> 27, t56 & r55 | t56 & r54 | r55 & r54, r53, w57, -1894007588);
                            int r56 = t56 >>> 2 | t56 << 30;
                            int w58 = Integer.rotateLeft(w55 ^ w50 ^ w44 ^ w42, 1);
                            int t59 = l_2.sha1RoundSum(t58 << 5 | t58 >>> 27, t57 & r56 | t57 & r55 | r56 & r55, r54, w58, -1894007588);
                            int r57 = t57 >>> 2 | t57 << 30;
                            int w59 = Integer.rotateLeft(w56 ^ w51 ^ w45 ^ w43, 1);
                            int t60 = l_2.sha1RoundSum(t59 << 5 | t59 >>> 27, t58 & r57 | t58 & r56 | r57 & r56, r55, w59, -1894007588);
                            int r58 = t58 >>> 2 | t58 << 30;
                            int w60 = Integer.rotateLeft(w57 ^ w52 ^ w46 ^ w44, 1);
                            // Steps 61 to 80 return to the three-way XOR and use a fourth
                            // constant.
                            int t61 = l_2.sha1RoundSum(t60 << 5 | t60 >>> 27, t59 ^ r58 ^ r57, r56, w60, -899497514);
                            int r59 = t59 >>> 2 | t59 << 30;
                            int w61 = Integer.rotateLeft(w58 ^ w53 ^ w47 ^ w45, 1);
                            int t62 = l_2.sha1RoundSum(t61 << 5 | t61 >>> 27, t60 ^ r59 ^ r58, r57, w61, -899497514);
                            int r60 = t60 >>> 2 | t60 << 30;
                            int w62 = Integer.rotateLeft(w59 ^ w54 ^ w48 ^ w46, 1);
                            int t63 = l_2.sha1RoundSum(t62 << 5 | t62 >>> 27, t61 ^ r60 ^ r59, r58, w62, -899497514);
                            int r61 = t61 >>> 2 | t61 << 30;
                            int w63 = Integer.rotateLeft(w60 ^ w55 ^ w49 ^ w47, 1);
                            int t64 = l_2.sha1RoundSum(t63 << 5 | t63 >>> 27, t62 ^ r61 ^ r60, r59, w63, -899497514);
                            int r62 = t62 >>> 2 | t62 << 30;
                            int w64 = Integer.rotateLeft(w61 ^ w56 ^ w50 ^ w48, 1);
                            int t65 = l_2.sha1RoundSum(t64 << 5 | t64 >>> 27, t63 ^ r62 ^ r61, r60, w64, -899497514);
                            int r63 = t63 >>> 2 | t63 << 30;
                            int w65 = Integer.rotateLeft(w62 ^ w57 ^ w51 ^ w49, 1);
                            int t66 = l_2.sha1RoundSum(t65 << 5 | t65 >>> 27, t64 ^ r63 ^ r62, r61, w65, -899497514);
                            int r64 = t64 >>> 2 | t64 << 30;
                            int w66 = Integer.rotateLeft(w63 ^ w58 ^ w52 ^ w50, 1);
                            int t67 = l_2.sha1RoundSum(t66 << 5 | t66 >>> 27, t65 ^ r64 ^ r63, r62, w66, -899497514);
                            int r65 = t65 >>> 2 | t65 << 30;
                            int w67 = Integer.rotateLeft(w64 ^ w59 ^ w53 ^ w51, 1);
                            int t68 = l_2.sha1RoundSum(t67 << 5 | t67 >>> 27, t66 ^ r65 ^ r64, r63, w67, -899497514);
                            int r66 = t66 >>> 2 | t66 << 30;
                            int w68 = Integer.rotateLeft(w65 ^ w60 ^ w54 ^ w52, 1);
                            int t69 = l_2.sha1RoundSum(t68 << 5 | t68 >>> 27, t67 ^ r66 ^ r65, r64, w68, -899497514);
                            int r67 = t67 >>> 2 | t67 << 30;
                            int w69 = Integer.rotateLeft(w66 ^ w61 ^ w55 ^ w53, 1);
                            int t70 = l_2.sha1RoundSum(t69 << 5 | t69 >>> 27, t68 ^ r67 ^ r66, r65, w69, -899497514);
                            int r68 = t68 >>> 2 | t68 << 30;
                            int w70 = Integer.rotateLeft(w67 ^ w62 ^ w56 ^ w54, 1);
                            int t71 = l_2.sha1RoundSum(t70 << 5 | t70 >>> 27, t69 ^ r68 ^ r67, r66, w70, -899497514);
                            int r69 = t69 >>> 2 | t69 << 30;
                            int w71 = Integer.rotateLeft(w68 ^ w63 ^ w57 ^ w55, 1);
                            int t72 = l_2.sha1RoundSum(t71 << 5 | t71 >>> 27, t70 ^ r69 ^ r68, r67, w71, -899497514);
                            int r70 = t70 >>> 2 | t70 << 30;
                            int w72 = Integer.rotateLeft(w69 ^ w64 ^ w58 ^ w56, 1);
                            int t73 = l_2.sha1RoundSum(t72 << 5 | t72 >>> 27, t71 ^ r70 ^ r69, r68, w72, -899497514);
                            int r71 = t71 >>> 2 | t71 << 30;
                            int w73 = Integer.rotateLeft(w70 ^ w65 ^ w59 ^ w57, 1);
                            int t74 = l_2.sha1RoundSum(t73 << 5 | t73 >>> 27, t72 ^ r71 ^ r70, r69, w73, -899497514);
                            int r72 = t72 >>> 2 | t72 << 30;
                            int w74 = Integer.rotateLeft(w71 ^ w66 ^ w60 ^ w58, 1);
                            int t75 = l_2.sha1RoundSum(t74 << 5 | t74 >>> 27, t73 ^ r72 ^ r71, r70, w74, -899497514);
                            int r73 = t73 >>> 2 | t73 << 30;
                            int w75 = Integer.rotateLeft(w72 ^ w67 ^ w61 ^ w59, 1);
                            int t76 = l_2.sha1RoundSum(t75 << 5 | t75 >>> 27, t74 ^ r73 ^ r72, r71, w75, -899497514);
                            int r74 = t74 >>> 2 | t74 << 30;
                            int w76 = Integer.rotateLeft(w73 ^ w68 ^ w62 ^ w60, 1);
                            int t77 = l_2.sha1RoundSum(t76 << 5 | t76 >>> 27, t75 ^ r74 ^ r73, r72, w76, -899497514);
                            int r75 = t75 >>> 2 | t75 << 30;
                            // The last three schedule words are computed inline because no later
                            // step reads them. This one combines w74, w69, w63 and w61, which sit
                            // 3, 8, 14 and 16 positions back from position 77.
                            int t78 = l_2.sha1RoundSum(t77 << 5 | t77 >>> 27, t76 ^ r75 ^ r74, r73, Integer.rotateLeft(w69 ^ w74 ^ w63 ^ w61, 1), -899497514);
                            int r76 = t76 >>> 2 | t76 << 30;
                            // Schedule word 78 comes from w75, w70, w64 and w62.
                            int t79 = l_2.sha1RoundSum(t78 << 5 | t78 >>> 27, t77 ^ r76 ^ r75, r74, Integer.rotateLeft(w75 ^ w70 ^ w64 ^ w62, 1), -899497514);
                            int r77 = t77 >>> 2 | t77 << 30;
                            // Schedule word 79 comes from w76, w71, w65 and w63. This step's
                            // result t80 becomes the first working word.
                            int t80 = l_2.sha1RoundSum(t79 << 5 | t79 >>> 27, t78 ^ r77 ^ r76, r75, Integer.rotateLeft(w76 ^ w71 ^ w65 ^ w63, 1), -899497514);
                            int r78 = t78 >>> 2 | t78 << 30;
                            // The field is read again for the write-back, so the sums go into
                            // whatever array currentVal holds at this point.
                            int[] updated = this.currentVal;
                            if (updated == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("currentVal");
                                throw null;
                            }
                            // After step 80 the working words are (t80, t79, r78, r77, r76), and
                            // they are added to the chaining words in that order. The adds use int
                            // arithmetic and wrap silently, so 0x7FFFFFFF plus 1 stores
                            // -2147483648.
                            updated[0] += t80;
                            if (updated == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("currentVal");
                                throw null;
                            }
                            updated[1] += t79;
                            if (updated == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("currentVal");
                                throw null;
                            }
                            // The third to fifth words get the rotated values r78, r77 and r76,
                            // not t78 to t76, following the same pattern as step 1's rb.
                            updated[2] += r78;
                            if (updated == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("currentVal");
                                throw null;
                            }
                            updated[3] += r77;
                            if (updated == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("currentVal");
                                throw null;
                            }
                            updated[4] += r76;
                            return;
                        }
                        // Reached when currentVal is null at the start of processBlock. No step
                        // runs and nothing is written.
                        Intrinsics.throwUninitializedPropertyAccessException("currentVal");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("currentVal");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("currentVal");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("currentVal");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("currentVal");
        throw null;
    }
}
