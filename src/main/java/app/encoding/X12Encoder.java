/*
 * Encodes a run of the input in groups of three, one value per character, and flushes each full
 * group to the shared output. It stops once n_2.lookAheadTest returns another mode. finish then
 * rewinds over unflushed characters and decides whether to append 254.
 */
package app.encoding;

import com.bugsnag.android.n_2;

public final class X12Encoder extends BaseEncoder {
    @Override
    public final void encode(EncodeState state) {
        StringBuilder buffer = new StringBuilder();
        while (state.hasMore()) {
            char c = state.currentChar();
            state.position++;
            this.encodeChar(c, buffer);
            if (buffer.length() % this.getCodeLength() != 0) continue;
            BaseEncoder.flushBlock(state, buffer);
            int triplet = n_2.lookAheadTest(state.position, this.getCodeLength(), state.input);
            // If n_2.lookAheadTest returns anything other than 3, the loop stops and that value is kept as
            // resumeOffset.
            if (triplet == this.getCodeLength()) continue;
            state.resumeOffset = triplet;
            break;
        }
        this.finish(state, buffer);
    }

    @Override
    public final int getCodeLength() {
        return 3;
    }

    /**
     * Space is 3, digits are 4 to 13 ('0' is 48 minus 44) and capitals are 14 to 39 ('A' is 65
     * minus 51).
     */
    @Override
    public final int encodeChar(char c, StringBuilder buffer) {
        if (c == '\r') {
            buffer.append((char) 0);
        } else if (c == '*') {
            buffer.append((char) 1);
        } else if (c == '>') {
            buffer.append((char) 2);
        } else if (c == ' ') {
            buffer.append((char) 3);
        } else if (c >= '0' && c <= '9') {
            buffer.append((char) (c - ','));
        } else if (c >= 'A' && c <= 'Z') {
            buffer.append((char) (c - '3'));
        } else {
            // Any other character throws; if n_2.illegalCharacter returns, throw null raises a
            // NullPointerException.
            n_2.illegalCharacter(c);
            throw null;
        }
        return 1;
    }

    @Override
    public final void finish(EncodeState state, StringBuilder buffer) {
        StringBuilder output = state.output;
        state.ensureBlock(output.length());
        int remaining = state.currentBlock.getDataCapacity() - output.length();
        int bufLen = buffer.length();
        // Each character yields one value, so the buffer length equals the count of characters not
        // yet flushed, and position moves back to the first of them.
        state.position -= bufLen;
        int codewords = state.input.length() - state.trailingCount - state.position;
        // 254 is skipped only when codewords and remaining are both 0 or both 1; for example,
        // capacity 8 with 6 already written leaves remaining 2, so 254 is appended.
        if (codewords > 1 || remaining > 1 || codewords != remaining) {
            state.appendOutput((char) 254);
        }
        if (state.resumeOffset < 0) {
            state.resumeOffset = 0;
        }
    }
}
