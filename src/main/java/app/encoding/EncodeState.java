/*
 * Holds the cursor and output that the encoders share: the Latin-1 input string, the output
 * buffer, the read position, and the symbol chosen from ZXing's SymbolInfo table for the current
 * output length.
 */
package app.encoding;

import com.google.zxing.datamatrix.encoder.SymbolInfo;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

import java.nio.charset.Charset;

public final class EncodeState {
    public final String input;
    public final StringBuilder output;
    public int position;
    public int trailingCount;
    public SymbolShapeHint mode;
    public SymbolInfo currentBlock;
    public int resumeOffset;

    public EncodeState(String text) {
        byte[] latin1 = text.getBytes(Charset.forName("ISO-8859-1"));
        StringBuilder constrainedInput = new StringBuilder(latin1.length);
        for (byte raw : latin1) {
            char c = (char) (raw & 0xFF);
            // String.getBytes puts '?' in place of any character the charset cannot map, so a '?'
            // byte whose source character is not a literal '?' marks text outside ISO-8859-1, and
            // that text is rejected.
            if (c == '?' && text.charAt(constrainedInput.length()) != '?') {
                throw new IllegalArgumentException("Message contains characters outside ISO-8859-1 encoding.");
            }
            constrainedInput.append(c);
        }
        this.input = constrainedInput.toString();
        this.mode = SymbolShapeHint.FORCE_NONE;
        this.output = new StringBuilder(text.length());
        this.resumeOffset = -1;
    }

    public final char currentChar() {
        return this.input.charAt(this.position);
    }

    public final boolean hasMore() {
        return this.position < this.input.length() - this.trailingCount;
    }

    public final void ensureBlock(int encodedLength) {
        SymbolInfo block = this.currentBlock;
        // A new symbol is looked up only when none is held or the length exceeds its capacity, so
        // a larger symbol is never swapped for a smaller one.
        if (block == null || encodedLength > block.getDataCapacity()) {
            this.currentBlock = SymbolInfo.lookup(encodedLength, this.mode, null, null, true);
        }
    }

    public final void appendOutput(char ch) {
        this.output.append(ch);
    }
}
