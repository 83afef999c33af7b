/*
 * Computes a SHA-1 style digest: a five-int chaining state is set to fixed starting values, each
 * 64-byte block is folded into it by an 80-round compression, and the final state is written out
 * as 20 bytes. The class plugs into BlockDigest by overriding its hooks, and the shown code calls
 * only finish itself. Order matters: reset allocates the state and then fills it through
 * initState. Only after that can processBlock or writeDigest touch the array. processBlock works
 * on local copies and changes the shared state only in its last five additions.
 */
package app.crypto.sha1;

import androidx.activity.m_2;
import androidx.fragment.app.l_2;
import hashing.info.DigestConstants;

/**
 * The type parameter names this class itself, so BlockDigest methods typed on it work with
 * Sha1Digest2. Every hook is final, so a subclass cannot change the round layout or the state
 * size.
 */
public final class Sha1Digest2 extends BlockDigest<Sha1Digest2> {
    /**
     * Holds the five chaining words between blocks. It is null until reset runs, because reset is
     * the only shown code that assigns it. It is public and mutable, so any outside write changes
     * the next block's result.
     */
    public int[] state;

    public Sha1Digest2() {
        // Passes fixed arguments to BlockDigest, which alone decides what they control. Nothing
        // shown here allocates state, so it stays null unless the base constructor leads to reset.
        super(false, 8);
    }

    @Override
    public final int getDigestLength() {
        // Twenty bytes is the five state ints at four bytes each, which is exactly what
        // writeDigest emits.
        return 20;
    }

    @Override
    public final void reset() {
        // Builds a fresh array on each reset instead of clearing the old one. Any reference a
        // caller took to the earlier array keeps its old contents and no longer tracks this
        // digest.
        state = new int[5];
        // Must follow the allocation above, because initState writes by index and would throw
        // NullPointerException on a null array.
        initState();
    }

    @Override
    public final int getBlockSize() {
        // Taken from shared constants rather than written here. processBlock still reads its
        // sixteen words at fixed offsets 0 through 60, so the blocks it receives must cover those
        // offsets.
        return DigestConstants.INSTANCE.blockSize;
    }

    @Override
    public final String toString() {
        // The name comes from the same shared constants object, so changing it there changes what
        // every instance prints.
        return DigestConstants.INSTANCE.algorithmName;
    }

    // SHA-1 initial hash values
    @Override
    public final void initState() {
        // All five entries are overwritten, so a second call restarts the chain without needing a
        // new array. It does need state to be non-null already, which reset ensures.
        state[0] = 1732584193;
        state[1] = -271733879;
        state[2] = -1732584194;
        state[3] = 271733878;
        state[4] = -1009589776;
    }

    // Fully unrolled SHA-1 compression of one block into the current state
    @Override
    public final void processBlock(final byte[] data) {
        // The chaining values are copied into locals, and state itself is touched only by the
        // final additions. If any read below throws partway through, state is left exactly as it
        // was before the call.
        int h0 = state[0];
        int h1 = state[1];
        int h2 = state[2];
        int h3 = state[3];
        int h4 = state[4];
        // Rounds 1 to 16 take their words straight from data, one per call, at offsets 0, 4, …,
        // 60. Word k comes from offset 4k, so w15 is read at offset 60.
        int w0 = m_2.readIntBigEndian(0, data);
        // Each call receives five values in a fixed order: a rotated left by 5, the round function
        // of b, c and d, then e, the message word and the round constant. Here that means h0
        // rotated, Ch(h1, h2, h3) = h1&h2 | ~h1&h3, h4, w0 and the constant shared by rounds 1 to
        // 20. The result becomes the next round's a.
        int t1 = l_2.sha1RoundSum(h0 << 5 | h0 >>> 27, h1 & h2 | ~h1 & h3, h4, w0, 1518500249);
        // The old b, rotated left by 30, becomes the next c. Registers shift without any moves:
        // after round k, a = tk, b = t(k-1), c = rot(k-2), d = rot(k-3) and e = rot(k-4).
        int rotH1 = h1 << 30 | h1 >>> 2;
        int w1 = m_2.readIntBigEndian(4, data);
        // Traced for round 2: a = t1, b = h0, c = rotH1, d = h2 and e = h3. Each value has moved
        // one register along from round 1.
        int t2 = l_2.sha1RoundSum(t1 << 5 | t1 >>> 27, h0 & rotH1 | ~h0 & h2, h3, w1, 1518500249);
        int rotH0 = h0 >>> 2 | h0 << 30;
        int w2 = m_2.readIntBigEndian(8, data);
        int t3 = l_2.sha1RoundSum(t2 << 5 | t2 >>> 27, t1 & rotH0 | ~t1 & rotH1, h2, w2, 1518500249);
        // Each rotN is tN rotated left by 30 and is computed once. It is then reused in three
        // later rounds as c, d and e in turn. For example, rot1 is c in t4, d in t5 and e in t6.
        int rot1 = t1 >>> 2 | t1 << 30;
        int w3 = m_2.readIntBigEndian(12, data);
        int t4 = l_2.sha1RoundSum(t3 << 5 | t3 >>> 27, t2 & rot1 | ~t2 & rotH0, rotH1, w3, 1518500249);
        int rot2 = t2 << 30 | t2 >>> 2;
        int w4 = m_2.readIntBigEndian(16, data);
        int t5 = l_2.sha1RoundSum(t4 << 5 | t4 >>> 27, t3 & rot2 | ~t3 & rot1, rotH0, w4, 1518500249);
        int rot3 = t3 >>> 2 | t3 << 30;
        int w5 = m_2.readIntBigEndian(20, data);
        int t6 = l_2.sha1RoundSum(t5 << 5 | t5 >>> 27, t4 & rot3 | ~t4 & rot2, rot1, w5, 1518500249);
        int rot4 = t4 >>> 2 | t4 << 30;
        int w6 = m_2.readIntBigEndian(24, data);
        // The two terms of Ch are written in the opposite order from the rounds above. OR is
        // commutative, so ~t5&rot3 | t5&rot4 gives the same value as t5&rot4 | ~t5&rot3.
        int t7 = l_2.sha1RoundSum(t6 << 5 | t6 >>> 27, ~t5 & rot3 | t5 & rot4, rot2, w6, 1518500249);
        int rot5 = t5 << 30 | t5 >>> 2;
        int w7 = m_2.readIntBigEndian(28, data);
        int t8 = l_2.sha1RoundSum(t7 << 5 | t7 >>> 27, ~t6 & rot4 | t6 & rot5, rot3, w7, 1518500249);
        int rot6 = t6 >>> 2 | t6 << 30;
        int w8 = m_2.readIntBigEndian(32, data);
        int t9 = l_2.sha1RoundSum(t8 << 5 | t8 >>> 27, ~t7 & rot5 | t7 & rot6, rot4, w8, 1518500249);
        int rot7 = t7 >>> 2 | t7 << 30;
        int w9 = m_2.readIntBigEndian(36, data);
        int t10 = l_2.sha1RoundSum(t9 << 5 | t9 >>> 27, ~t8 & rot6 | t8 & rot7, rot5, w9, 1518500249);
        int rot8 = t8 >>> 2 | t8 << 30;
        int w10 = m_2.readIntBigEndian(40, data);
        int t11 = l_2.sha1RoundSum(t10 << 5 | t10 >>> 27, ~t9 & rot7 | t9 & rot8, rot6, w10, 1518500249);
        int rot9 = t9 >>> 2 | t9 << 30;
        int w11 = m_2.readIntBigEndian(44, data);
        int t12 = l_2.sha1RoundSum(t11 << 5 | t11 >>> 27, ~t10 & rot8 | t10 & rot9, rot7, w11, 1518500249);
        int rot10 = t10 >>> 2 | t10 << 30;
        int w12 = m_2.readIntBigEndian(48, data);
        int t13 = l_2.sha1RoundSum(t12 << 5 | t12 >>> 27, ~t11 & rot9 | t11 & rot10, rot8, w12, 1518500249);
        int rot11 = t11 >>> 2 | t11 << 30;
        int w13 = m_2.readIntBigEndian(52, data);
        int t14 = l_2.sha1RoundSum(t13 << 5 | t13 >>> 27, ~t12 & rot10 | t12 & rot11, rot9, w13, 1518500249);
        int rot12 = t12 >>> 2 | t12 << 30;
        int w14 = m_2.readIntBigEndian(56, data);
        int t15 = l_2.sha1RoundSum(t14 << 5 | t14 >>> 27, ~t13 & rot11 | t13 & rot12, rot10, w14, 1518500249);
        int rot13 = t13 >>> 2 | t13 << 30;
        int w15 = m_2.readIntBigEndian(60, data);
        int t16 = l_2.sha1RoundSum(t15 << 5 | t15 >>> 27, t14 & rot13 | ~t14 & rot12, rot11, w15, 1518500249);
        int rot14 = t14 >>> 2 | t14 << 30;
        // From round 17 on, words are expanded instead of read. For round i, the word is w(i-3) ^
        // w(i-8) ^ w(i-14) ^ w(i-16) rotated left by 1. For i = 16 that is w13 ^ w8 ^ w2 ^ w0, as
        // written here.
        int xor16 = w13 ^ w8 ^ w2 ^ w0;
        // The rotate left by 1 moves the top bit to bit 0. For example, 0x80000001 becomes
        // 0x00000003, and no bit is lost, unlike a plain shift.
        int w16 = xor16 >>> 31 | xor16 << 1;
        int t17 = l_2.sha1RoundSum(t16 << 5 | t16 >>> 27, t15 & rot14 | ~t15 & rot13, rot12, w16, 1518500249);
        int rot15 = t15 >>> 2 | t15 << 30;
        int xor17 = w14 ^ w9 ^ w3 ^ w1;
        int w17 = xor17 >>> 31 | xor17 << 1;
        int t18 = l_2.sha1RoundSum(t17 << 5 | t17 >>> 27, ~t16 & rot14 | t16 & rot15, rot13, w17, 1518500249);
        int rot16 = t16 >>> 2 | t16 << 30;
        int xor18 = w15 ^ w10 ^ w4 ^ w2;
        int w18 = xor18 >>> 31 | xor18 << 1;
        int t19 = l_2.sha1RoundSum(t18 << 5 | t18 >>> 27, t17 & rot16 | ~t17 & rot15, rot14, w18, 1518500249);
        int rot17 = t17 >>> 2 | t17 << 30;
        // The operands are grouped differently from the other words. XOR is associative and
        // commutative, so this is still w16 ^ w11 ^ w5 ^ w3 for i = 19.
        int xor19 = w3 ^ (w16 ^ w11 ^ w5);
        int w19 = xor19 >>> 31 | xor19 << 1;
        int t20 = l_2.sha1RoundSum(t19 << 5 | t19 >>> 27, t18 & rot17 | ~t18 & rot16, rot15, w19, 1518500249);
        int rot18 = t18 >>> 2 | t18 << 30;
        int xor20 = w17 ^ w12 ^ w6 ^ w4;
        int w20 = xor20 >>> 31 | xor20 << 1;
        // Rounds 21 to 40 switch to the parity function b ^ c ^ d and a second constant. The
        // register shift and word schedule carry on unchanged.
        int t21 = l_2.sha1RoundSum(t20 << 5 | t20 >>> 27, t19 ^ rot18 ^ rot17, rot16, w20, 1859775393);
        int rot19 = t19 >>> 2 | t19 << 30;
        int xor21 = w18 ^ w13 ^ w7 ^ w5;
        int w21 = xor21 >>> 31 | xor21 << 1;
        int t22 = l_2.sha1RoundSum(t21 << 5 | t21 >>> 27, t20 ^ rot19 ^ rot18, rot17, w21, 1859775393);
        int rot20 = t20 >>> 2 | t20 << 30;
        int xor22 = w19 ^ w14 ^ w8 ^ w6;
        int w22 = xor22 >>> 31 | xor22 << 1;
        int t23 = l_2.sha1RoundSum(t22 << 5 | t22 >>> 27, t21 ^ rot20 ^ rot19, rot18, w22, 1859775393);
        int rot21 = t21 >>> 2 | t21 << 30;
        int xor23 = w20 ^ w15 ^ w9 ^ w7;
        int w23 = xor23 >>> 31 | xor23 << 1;
        int t24 = l_2.sha1RoundSum(t23 << 5 | t23 >>> 27, t22 ^ rot21 ^ rot20, rot19, w23, 1859775393);
        int rot22 = t22 >>> 2 | t22 << 30;
        int xor24 = w21 ^ w16 ^ w10 ^ w8;
        int w24 = xor24 >>> 31 | xor24 << 1;
        int t25 = l_2.sha1RoundSum(t24 << 5 | t24 >>> 27, t23 ^ rot22 ^ rot21, rot20, w24, 1859775393);
        int rot23 = t23 >>> 2 | t23 << 30;
        int xor25 = w22 ^ w17 ^ w11 ^ w9;
        int w25 = xor25 >>> 31 | xor25 << 1;
        int t26 = l_2.sha1RoundSum(t25 << 5 | t25 >>> 27, t24 ^ rot23 ^ rot22, rot21, w25, 1859775393);
        int rot24 = t24 >>> 2 | t24 << 30;
        int xor26 = w23 ^ w18 ^ w12 ^ w10;
        int w26 = xor26 >>> 31 | xor26 << 1;
        int t27 = l_2.sha1RoundSum(t26 << 5 | t26 >>> 27, t25 ^ rot24 ^ rot23, rot22, w26, 1859775393);
        int rot25 = t25 >>> 2 | t25 << 30;
        int xor27 = w24 ^ w19 ^ w13 ^ w11;
        int w27 = xor27 >>> 31 | xor27 << 1;
        int t28 = l_2.sha1RoundSum(t27 << 5 | t27 >>> 27, t26 ^ rot25 ^ rot24, rot23, w27, 1859775393);
        int rot26 = t26 >>> 2 | t26 << 30;
        int xor28 = w25 ^ w20 ^ w14 ^ w12;
        int w28 = xor28 >>> 31 | xor28 << 1;
        int t29 = l_2.sha1RoundSum(t28 << 5 | t28 >>> 27, t27 ^ rot26 ^ rot25, rot24, w28, 1859775393);
        int rot27 = t27 >>> 2 | t27 << 30;
        int xor29 = w26 ^ w21 ^ w15 ^ w13;
        int w29 = xor29 >>> 31 | xor29 << 1;
        int t30 = l_2.sha1RoundSum(t29 << 5 | t29 >>> 27, t28 ^ rot27 ^ rot26, rot25, w29, 1859775393);
        int rot28 = t28 >>> 2 | t28 << 30;
        int xor30 = w27 ^ w22 ^ w16 ^ w14;
        int w30 = xor30 >>> 31 | xor30 << 1;
        int t31 = l_2.sha1RoundSum(t30 << 5 | t30 >>> 27, t29 ^ rot28 ^ rot27, rot26, w30, 1859775393);
        int rot29 = t29 >>> 2 | t29 << 30;
        int xor31 = w28 ^ w23 ^ w17 ^ w15;
        int w31 = xor31 >>> 31 | xor31 << 1;
        int t32 = l_2.sha1RoundSum(t31 << 5 | t31 >>> 27, t30 ^ rot29 ^ rot28, rot27, w31, 1859775393);
        int rot30 = t30 >>> 2 | t30 << 30;
        int xor32 = w29 ^ w24 ^ w18 ^ w16;
        int w32 = xor32 >>> 31 | xor32 << 1;
        int t33 = l_2.sha1RoundSum(t32 << 5 | t32 >>> 27, t31 ^ rot30 ^ rot29, rot28, w32, 1859775393);
        int rot31 = t31 >>> 2 | t31 << 30;
        int xor33 = w30 ^ w25 ^ w19 ^ w17;
        int w33 = xor33 >>> 31 | xor33 << 1;
        int t34 = l_2.sha1RoundSum(t33 << 5 | t33 >>> 27, t32 ^ rot31 ^ rot30, rot29, w33, 1859775393);
        int rot32 = t32 >>> 2 | t32 << 30;
        int xor34 = w31 ^ w26 ^ w20 ^ w18;
        int w34 = xor34 >>> 31 | xor34 << 1;
        int t35 = l_2.sha1RoundSum(t34 << 5 | t34 >>> 27, t33 ^ rot32 ^ rot31, rot30, w34, 1859775393);
        int rot33 = t33 >>> 2 | t33 << 30;
        int xor35 = w32 ^ w27 ^ w21 ^ w19;
        int w35 = xor35 >>> 31 | xor35 << 1;
        int t36 = l_2.sha1RoundSum(t35 << 5 | t35 >>> 27, t34 ^ rot33 ^ rot32, rot31, w35, 1859775393);
        int rot34 = t34 >>> 2 | t34 << 30;
        int xor36 = w33 ^ w28 ^ w22 ^ w20;
        int w36 = xor36 >>> 31 | xor36 << 1;
        int t37 = l_2.sha1RoundSum(t36 << 5 | t36 >>> 27, t35 ^ rot34 ^ rot33, rot32, w36, 1859775393);
        int rot35 = t35 >>> 2 | t35 << 30;
        int xor37 = w34 ^ w29 ^ w23 ^ w21;
        int w37 = xor37 >>> 31 | xor37 << 1;
        int t38 = l_2.sha1RoundSum(t37 << 5 | t37 >>> 27, t36 ^ rot35 ^ rot34, rot33, w37, 1859775393);
        int rot36 = t36 >>> 2 | t36 << 30;
        int xor38 = w35 ^ w30 ^ w24 ^ w22;
        int w38 = xor38 >>> 31 | xor38 << 1;
        int t39 = l_2.sha1RoundSum(t38 << 5 | t38 >>> 27, t37 ^ rot36 ^ rot35, rot34, w38, 1859775393);
        int rot37 = t37 >>> 2 | t37 << 30;
        int xor39 = w36 ^ w31 ^ w25 ^ w23;
        int w39 = xor39 >>> 31 | xor39 << 1;
        int t40 = l_2.sha1RoundSum(t39 << 5 | t39 >>> 27, t38 ^ rot37 ^ rot36, rot35, w39, 1859775393);
        int rot38 = t38 >>> 2 | t38 << 30;
        int xor40 = w37 ^ w32 ^ w26 ^ w24;
        int w40 = xor40 >>> 31 | xor40 << 1;
        // Rounds 41 to 60 use the majority function b&c | b&d | c&d together with a third
        // constant. Each output bit follows at least two of the three inputs.
        int t41 = l_2.sha1RoundSum(t40 << 5 | t40 >>> 27, t39 & rot38 | t39 & rot37 | rot38 & rot37, rot36, w40,
                -1894007588);
        int rot39 = t39 >>> 2 | t39 << 30;
        int xor41 = w38 ^ w33 ^ w27 ^ w25;
        int w41 = xor41 >>> 31 | xor41 << 1;
        int t42 = l_2.sha1RoundSum(t41 << 5 | t41 >>> 27, t40 & rot39 | t40 & rot38 | rot39 & rot38, rot37, w41,
                -1894007588);
        // Written as <<30 | >>>2 instead of the reverse order used nearby. Both are the same
        // rotate, since the two shifted parts never overlap.
        int rot40 = t40 << 30 | t40 >>> 2;
        int xor42 = w39 ^ w34 ^ w28 ^ w26;
        int w42 = xor42 >>> 31 | xor42 << 1;
        int t43 = l_2.sha1RoundSum(t42 << 5 | t42 >>> 27, t41 & rot40 | t41 & rot39 | rot40 & rot39, rot38, w42,
                -1894007588);
        int rot41 = t41 >>> 2 | t41 << 30;
        int xor43 = w40 ^ w35 ^ w29 ^ w27;
        int w43 = xor43 >>> 31 | xor43 << 1;
        int t44 = l_2.sha1RoundSum(t43 << 5 | t43 >>> 27, t42 & rot41 | t42 & rot40 | rot41 & rot40, rot39, w43,
                -1894007588);
        int rot42 = t42 >>> 2 | t42 << 30;
        int xor44 = w41 ^ w36 ^ w30 ^ w28;
        int w44 = xor44 >>> 31 | xor44 << 1;
        int t45 = l_2.sha1RoundSum(t44 << 5 | t44 >>> 27, t43 & rot42 | t43 & rot41 | rot42 & rot41, rot40, w44,
                -1894007588);
        int rot43 = t43 >>> 2 | t43 << 30;
        int xor45 = w42 ^ w37 ^ w31 ^ w29;
        int w45 = xor45 >>> 31 | xor45 << 1;
        int t46 = l_2.sha1RoundSum(t45 << 5 | t45 >>> 27, t44 & rot43 | t44 & rot42 | rot43 & rot42, rot41, w45,
                -1894007588);
        int rot44 = t44 >>> 2 | t44 << 30;
        int xor46 = w43 ^ w38 ^ w32 ^ w30;
        int w46 = xor46 >>> 31 | xor46 << 1;
        int t47 = l_2.sha1RoundSum(t46 << 5 | t46 >>> 27, t45 & rot44 | t45 & rot43 | rot44 & rot43, rot42, w46,
                -1894007588);
        int rot45 = t45 >>> 2 | t45 << 30;
        int xor47 = w44 ^ w39 ^ w33 ^ w31;
        int w47 = xor47 >>> 31 | xor47 << 1;
        int t48 = l_2.sha1RoundSum(t47 << 5 | t47 >>> 27, t46 & rot45 | t46 & rot44 | rot45 & rot44, rot43, w47,
                -1894007588);
        int rot46 = t46 >>> 2 | t46 << 30;
        int xor48 = w45 ^ w40 ^ w34 ^ w32;
        int w48 = xor48 >>> 31 | xor48 << 1;
        int t49 = l_2.sha1RoundSum(t48 << 5 | t48 >>> 27, t47 & rot46 | t47 & rot45 | rot46 & rot45, rot44, w48,
                -1894007588);
        int rot47 = t47 >>> 2 | t47 << 30;
        int xor49 = w46 ^ w41 ^ w35 ^ w33;
        int w49 = xor49 >>> 31 | xor49 << 1;
        int t50 = l_2.sha1RoundSum(t49 << 5 | t49 >>> 27, t48 & rot47 | t48 & rot46 | rot47 & rot46, rot45, w49,
                -1894007588);
        int rot48 = t48 >>> 2 | t48 << 30;
        int xor50 = w47 ^ w42 ^ w36 ^ w34;
        int w50 = xor50 >>> 31 | xor50 << 1;
        int t51 = l_2.sha1RoundSum(t50 << 5 | t50 >>> 27, t49 & rot48 | t49 & rot47 | rot48 & rot47, rot46, w50,
                -1894007588);
        int rot49 = t49 >>> 2 | t49 << 30;
        int xor51 = w48 ^ w43 ^ w37 ^ w35;
        int w51 = xor51 >>> 31 | xor51 << 1;
        int t52 = l_2.sha1RoundSum(t51 << 5 | t51 >>> 27, t50 & rot49 | t50 & rot48 | rot49 & rot48, rot47, w51,
                -1894007588);
        int rot50 = t50 >>> 2 | t50 << 30;
        int xor52 = w49 ^ w44 ^ w38 ^ w36;
        int w52 = xor52 >>> 31 | xor52 << 1;
        int t53 = l_2.sha1RoundSum(t52 << 5 | t52 >>> 27, t51 & rot50 | t51 & rot49 | rot50 & rot49, rot48, w52,
                -1894007588);
        int rot51 = t51 >>> 2 | t51 << 30;
        int xor53 = w50 ^ w45 ^ w39 ^ w37;
        int w53 = xor53 >>> 31 | xor53 << 1;
        int t54 = l_2.sha1RoundSum(t53 << 5 | t53 >>> 27, t52 & rot51 | t52 & rot50 | rot51 & rot50, rot49, w53,
                -1894007588);
        int rot52 = t52 >>> 2 | t52 << 30;
        int xor54 = w51 ^ w46 ^ w40 ^ w38;
        int w54 = xor54 >>> 31 | xor54 << 1;
        int t55 = l_2.sha1RoundSum(t54 << 5 | t54 >>> 27, t53 & rot52 | t53 & rot51 | rot52 & rot51, rot50, w54,
                -1894007588);
        int rot53 = t53 >>> 2 | t53 << 30;
        int xor55 = w52 ^ w47 ^ w41 ^ w39;
        int w55 = xor55 >>> 31 | xor55 << 1;
        int t56 = l_2.sha1RoundSum(t55 << 5 | t55 >>> 27, t54 & rot53 | t54 & rot52 | rot53 & rot52, rot51, w55,
                -1894007588);
        int rot54 = t54 >>> 2 | t54 << 30;
        int xor56 = w53 ^ w48 ^ w42 ^ w40;
        int w56 = xor56 >>> 31 | xor56 << 1;
        int t57 = l_2.sha1RoundSum(t56 << 5 | t56 >>> 27, t55 & rot54 | t55 & rot53 | rot54 & rot53, rot52, w56,
                -1894007588);
        int rot55 = t55 >>> 2 | t55 << 30;
        int xor57 = w54 ^ w49 ^ w43 ^ w41;
        int w57 = xor57 >>> 31 | xor57 << 1;
        int t58 = l_2.sha1RoundSum(t57 << 5 | t57 >>> 27, t56 & rot55 | t56 & rot54 | rot55 & rot54, rot53, w57,
                -1894007588);
        int rot56 = t56 >>> 2 | t56 << 30;
        int xor58 = w55 ^ w50 ^ w44 ^ w42;
        int w58 = xor58 >>> 31 | xor58 << 1;
        int t59 = l_2.sha1RoundSum(t58 << 5 | t58 >>> 27, t57 & rot56 | t57 & rot55 | rot56 & rot55, rot54, w58,
                -1894007588);
        int rot57 = t57 >>> 2 | t57 << 30;
        int xor59 = w56 ^ w51 ^ w45 ^ w43;
        int w59 = xor59 >>> 31 | xor59 << 1;
        int t60 = l_2.sha1RoundSum(t59 << 5 | t59 >>> 27, t58 & rot57 | t58 & rot56 | rot57 & rot56, rot55, w59,
                -1894007588);
        int rot58 = t58 >>> 2 | t58 << 30;
        int xor60 = w57 ^ w52 ^ w46 ^ w44;
        int w60 = xor60 >>> 31 | xor60 << 1;
        // Rounds 61 to 80 go back to the parity function, this time with a fourth constant. The
        // only difference from rounds 21 to 40 is the constant.
        int t61 = l_2.sha1RoundSum(t60 << 5 | t60 >>> 27, t59 ^ rot58 ^ rot57, rot56, w60, -899497514);
        int rot59 = t59 >>> 2 | t59 << 30;
        int xor61 = w58 ^ w53 ^ w47 ^ w45;
        int w61 = xor61 >>> 31 | xor61 << 1;
        int t62 = l_2.sha1RoundSum(t61 << 5 | t61 >>> 27, t60 ^ rot59 ^ rot58, rot57, w61, -899497514);
        int rot60 = t60 >>> 2 | t60 << 30;
        int xor62 = w59 ^ w54 ^ w48 ^ w46;
        int w62 = xor62 >>> 31 | xor62 << 1;
        int t63 = l_2.sha1RoundSum(t62 << 5 | t62 >>> 27, t61 ^ rot60 ^ rot59, rot58, w62, -899497514);
        int rot61 = t61 >>> 2 | t61 << 30;
        int xor63 = w60 ^ w55 ^ w49 ^ w47;
        int w63 = xor63 >>> 31 | xor63 << 1;
        int t64 = l_2.sha1RoundSum(t63 << 5 | t63 >>> 27, t62 ^ rot61 ^ rot60, rot59, w63, -899497514);
        int rot62 = t62 >>> 2 | t62 << 30;
        int xor64 = w61 ^ w56 ^ w50 ^ w48;
        int w64 = xor64 >>> 31 | xor64 << 1;
        int t65 = l_2.sha1RoundSum(t64 << 5 | t64 >>> 27, t63 ^ rot62 ^ rot61, rot60, w64, -899497514);
        int rot63 = t63 >>> 2 | t63 << 30;
        int xor65 = w62 ^ w57 ^ w51 ^ w49;
        int w65 = xor65 >>> 31 | xor65 << 1;
        int t66 = l_2.sha1RoundSum(t65 << 5 | t65 >>> 27, t64 ^ rot63 ^ rot62, rot61, w65, -899497514);
        int rot64 = t64 >>> 2 | t64 << 30;
        int xor66 = w63 ^ w58 ^ w52 ^ w50;
        int w66 = xor66 >>> 31 | xor66 << 1;
        int t67 = l_2.sha1RoundSum(t66 << 5 | t66 >>> 27, t65 ^ rot64 ^ rot63, rot62, w66, -899497514);
        int rot65 = t65 >>> 2 | t65 << 30;
        int xor67 = w64 ^ w59 ^ w53 ^ w51;
        int w67 = xor67 >>> 31 | xor67 << 1;
        int t68 = l_2.sha1RoundSum(t67 << 5 | t67 >>> 27, t66 ^ rot65 ^ rot64, rot63, w67, -899497514);
        int rot66 = t66 >>> 2 | t66 << 30;
        int xor68 = w65 ^ w60 ^ w54 ^ w52;
        int w68 = xor68 >>> 31 | xor68 << 1;
        int t69 = l_2.sha1RoundSum(t68 << 5 | t68 >>> 27, t67 ^ rot66 ^ rot65, rot64, w68, -899497514);
        int rot67 = t67 >>> 2 | t67 << 30;
        int xor69 = w66 ^ w61 ^ w55 ^ w53;
        int w69 = xor69 >>> 31 | xor69 << 1;
        int t70 = l_2.sha1RoundSum(t69 << 5 | t69 >>> 27, t68 ^ rot67 ^ rot66, rot65, w69, -899497514);
        int rot68 = t68 >>> 2 | t68 << 30;
        int xor70 = w67 ^ w62 ^ w56 ^ w54;
        int w70 = xor70 >>> 31 | xor70 << 1;
        int t71 = l_2.sha1RoundSum(t70 << 5 | t70 >>> 27, t69 ^ rot68 ^ rot67, rot66, w70, -899497514);
        int rot69 = t69 >>> 2 | t69 << 30;
        int xor71 = w68 ^ w63 ^ w57 ^ w55;
        int w71 = xor71 >>> 31 | xor71 << 1;
        int t72 = l_2.sha1RoundSum(t71 << 5 | t71 >>> 27, t70 ^ rot69 ^ rot68, rot67, w71, -899497514);
        int rot70 = t70 >>> 2 | t70 << 30;
        int xor72 = w69 ^ w64 ^ w58 ^ w56;
        int w72 = xor72 >>> 31 | xor72 << 1;
        int t73 = l_2.sha1RoundSum(t72 << 5 | t72 >>> 27, t71 ^ rot70 ^ rot69, rot68, w72, -899497514);
        int rot71 = t71 >>> 2 | t71 << 30;
        int xor73 = w70 ^ w65 ^ w59 ^ w57;
        int w73 = xor73 >>> 31 | xor73 << 1;
        int t74 = l_2.sha1RoundSum(t73 << 5 | t73 >>> 27, t72 ^ rot71 ^ rot70, rot69, w73, -899497514);
        int rot72 = t72 >>> 2 | t72 << 30;
        int xor74 = w71 ^ w66 ^ w60 ^ w58;
        int w74 = xor74 >>> 31 | xor74 << 1;
        int t75 = l_2.sha1RoundSum(t74 << 5 | t74 >>> 27, t73 ^ rot72 ^ rot71, rot70, w74, -899497514);
        int rot73 = t73 >>> 2 | t73 << 30;
        int xor75 = w72 ^ w67 ^ w61 ^ w59;
        int w75 = xor75 >>> 31 | xor75 << 1;
        int t76 = l_2.sha1RoundSum(t75 << 5 | t75 >>> 27, t74 ^ rot73 ^ rot72, rot71, w75, -899497514);
        int rot74 = t74 >>> 2 | t74 << 30;
        int xor76 = w73 ^ w68 ^ w62 ^ w60;
        int w76 = xor76 >>> 31 | xor76 << 1;
        int t77 = l_2.sha1RoundSum(t76 << 5 | t76 >>> 27, t75 ^ rot74 ^ rot73, rot72, w76, -899497514);
        int rot75 = t75 >>> 2 | t75 << 30;
        // The operand order is swapped relative to its neighbours, but this is still w(i-3) ^
        // w(i-8) ^ w(i-14) ^ w(i-16) for i = 77, namely w74, w69, w63 and w61.
        int xor77 = w69 ^ w74 ^ w63 ^ w61;
        // Words 77 to 79 are passed inline because no later round reaches back to them. The
        // schedule looks back at most 16 words, and these are the last rounds.
        int t78 = l_2.sha1RoundSum(t77 << 5 | t77 >>> 27, t76 ^ rot75 ^ rot74, rot73, xor77 >>> 31 | xor77 << 1,
                -899497514);
        int rot76 = t76 >>> 2 | t76 << 30;
        int xor78 = w75 ^ w70 ^ w64 ^ w62;
        int t79 = l_2.sha1RoundSum(t78 << 5 | t78 >>> 27, t77 ^ rot76 ^ rot75, rot74, xor78 >>> 31 | xor78 << 1,
                -899497514);
        int rot77 = t77 >>> 2 | t77 << 30;
        int xor79 = w76 ^ w71 ^ w65 ^ w63;
        int t80 = l_2.sha1RoundSum(t79 << 5 | t79 >>> 27, t78 ^ rot77 ^ rot76, rot75, xor79 >>> 31 | xor79 << 1,
                -899497514);
        int rot78 = t78 >>> 2 | t78 << 30;

        // Feed-forward: each final register is added to the chaining value it started from. Java
        // int addition wraps modulo 2^32, so overflow is expected and discarded. Following the
        // register shift, a is t80, b is t79, and c, d and e are rot78, rot77 and rot76.
        state[0] += t80;
        state[1] += t79;
        state[2] += rot78;
        state[3] += rot77;
        state[4] += rot76;
    }

    @Override
    public final void writeDigest(final byte[] output) {
        // finish comes from BlockDigest. The state is read only after it returns, so the written
        // words include whatever final blocks finish passes through processBlock.
        finish();
        for (int i = 0; i < 5; i++) {
            // Each int takes four bytes, so i = 4 gives ptr 16, and the last word fills bytes 16
            // to 19. Output therefore needs at least 20 bytes from index 0, which matches
            // getDigestLength.
            final var ptr = i * Integer.BYTES;
            // The arguments go in as value, offset, then array. Word i lands at output[4i] onward,
            // in state order from state[0] to state[4].
            m_2.writeIntBigEndian(state[i], ptr, output);
        }
    }

}
