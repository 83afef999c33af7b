/*
 * Packs characters into triplets of values and writes each triplet as two codewords, reading and
 * changing the position, output, current block and resumeOffset of the shared EncodeState. encode
 * feeds characters through the subclass's encodeChar, checks the finished triplets against the
 * symbol chosen by ensureBlock, and may stop at a triplet boundary for another mode. At the end of
 * the input it hands characters back until the leftover fits, and finish then flushes the triplets
 * and closes the run.
 */
package app.encoding;

import com.bugsnag.android.n_2;

/**
 * Data Matrix C40-style encodation that X12Encoder and AlphanumericEncoder (text) build on: every
 * three values become two codewords (1600 * v1 + 40 * v2 + v3 + 1), and 254 unlatches back to
 * ASCII. getCodeLength() is the encoder's mode as the look-ahead (n_2.lookAheadTest) numbers it: text 2,
 * X12 3.
 */
public abstract class BaseEncoder {

    public abstract int getCodeLength();

    /** Appends the values of c to the buffer and returns how many it appended. */
    public abstract int encodeChar(char c, StringBuilder buffer);

    public void encode(EncodeState state) {
        StringBuilder buffer = new StringBuilder();
        while (state.hasMore()) {
            char c = state.currentChar();
            state.position++;
            int lastCharSize = encodeChar(c, buffer);
            // Only complete triplets are counted, at two codewords each; 5 codewords already
            // written and 7 values buffered give 5 + 2*2 = 9, with the seventh value still
            // pending.
            int codewordCount = state.output.length() + (buffer.length() / 3) * 2;
            state.ensureBlock(codewordCount);
            int available = state.currentBlock.getDataCapacity() - codewordCount;
            if (!state.hasMore()) {
                // No lone value may be left in the last triplet: give characters back to ASCII.
                StringBuilder removed = new StringBuilder();
                // A leftover pair becomes a padded triplet costing two codewords, so one character
                // is handed back unless exactly two are free.
                if (buffer.length() % 3 == 2 && available != 2) {
                    lastCharSize = backtrackOneCharacter(state, buffer, removed, lastCharSize);
                }
                // A lone value stays only when exactly one codeword is free and the last character
                // gave at most three values, so that finish can send it in ASCII.
                while (buffer.length() % 3 == 1 && (lastCharSize > 3 || available != 1)) {
                    lastCharSize = backtrackOneCharacter(state, buffer, removed, lastCharSize);
                }
                break;
            }
            // Mode changes are checked only at a triplet boundary, so no partial triplet is left
            // when the loop stops.
            if (buffer.length() % 3 == 0) {
                int newMode = n_2.lookAheadTest(state.position, getCodeLength(), state.input);
                if (newMode != getCodeLength()) {
                    state.resumeOffset = newMode;
                    break;
                }
            }
        }
        finish(state, buffer);
    }

    /**
     * Drops the last lastCharSize values and steps position back so that character is read again,
     * then returns the count encodeChar gives for the character now at position, encoded into
     * removed only to measure it.
     */
    private int backtrackOneCharacter(EncodeState state, StringBuilder buffer, StringBuilder removed, int lastCharSize) {
        int count = buffer.length();
        buffer.delete(count - lastCharSize, count);
        state.position--;
        int size = encodeChar(state.currentChar(), removed);
        // the symbol may get smaller again
        state.currentBlock = null;
        return size;
    }

    /** Writes the first three values of the buffer as two codewords and drops them. */
    public static void flushBlock(EncodeState state, StringBuilder buffer) {
        // Example: values 1, 2, 3 give 1600 + 80 + 3 + 1 = 1684, written as 6 and 148.
        int v = 1600 * buffer.charAt(0) + 40 * buffer.charAt(1) + buffer.charAt(2) + 1;
        state.appendOutput((char) (v / 256));
        state.appendOutput((char) (v % 256));
        buffer.delete(0, 3);
    }

    /** Writes what is left of the buffer at the end of the data and returns to ASCII. */
    public void finish(EncodeState state, StringBuilder buffer) {
        int rest = buffer.length() % 3;
        int codewordCount = state.output.length() + (buffer.length() / 3) * 2;
        state.ensureBlock(codewordCount);
        int available = state.currentBlock.getDataCapacity() - codewordCount;
        if (rest == 2) {
            // shift 1 pads the last triplet
            buffer.append('\0');
            while (buffer.length() >= 3) {
                flushBlock(state, buffer);
            }
            // The 254 unlatch is written only when input remains for another mode.
            if (state.hasMore()) {
                state.appendOutput((char) 254);
            }
        } else if (available == 1 && rest == 1) {
            while (buffer.length() >= 3) {
                flushBlock(state, buffer);
            }
            if (state.hasMore()) {
                state.appendOutput((char) 254);
            }
            // the last character goes out in ASCII
            state.position--;
        } else if (rest == 0) {
            while (buffer.length() >= 3) {
                flushBlock(state, buffer);
            }
            // When the symbol is exactly full and the data has ended, no unlatch is written.
            if (available > 0 || state.hasMore()) {
                state.appendOutput((char) 254);
            }
        } else {
            // Reached only when one value is left and the number of free codewords is not exactly
            // one.
            throw new IllegalStateException("Unexpected case. Please report!");
        }
        state.resumeOffset = 0;
    }
}
