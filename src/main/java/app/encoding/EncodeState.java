package app.encoding;

import java.nio.charset.Charset;

/**
 * Encoding state for one message: the ISO-8859-1 input, the output built so far and the read
 * position.
 */
public final class EncodeState {
    public final String input;
    public final StringBuilder output;
    public int position;
    public int trailingCount;
    public EncodeMode mode;
    public EncodeBlock currentBlock;
    public int resumeOffset;

    public EncodeState(String text) {
        byte[] latin1 = text.getBytes(Charset.forName("ISO-8859-1"));
        StringBuilder constrainedInput = new StringBuilder(latin1.length);
        for (byte raw : latin1) {
            char c = (char) (raw & 0xFF);
            // Unmappable characters become '?' in the ISO-8859-1 bytes, so a '?' where the text
            // has another character means the text cannot be encoded.
            if (c == '?' && text.charAt(constrainedInput.length()) != '?') {
                throw new IllegalArgumentException("Message contains characters outside ISO-8859-1 encoding.");
            }
            constrainedInput.append(c);
        }
        this.input = constrainedInput.toString();
        this.mode = EncodeMode.FORCE_NONE;
        this.output = new StringBuilder(text.length());
        // -1 means no resume offset has been set yet.
        this.resumeOffset = -1;
    }

    public final char currentChar() {
        return this.input.charAt(this.position);
    }

    public final boolean hasMore() {
        // The last trailingCount characters are never consumed here.
        return this.position < this.input.length() - this.trailingCount;
    }

    public final void ensureBlock(int encodedLength) {
        EncodeBlock block = this.currentBlock;
        // A new block is created only when none exists or the encoded length exceeds the current
        // block's limit.
        if (block == null || encodedLength > block.limit) {
            this.currentBlock = EncodeBlock.create(encodedLength, this.mode, null, null);
        }
    }

    public final void appendOutput(char ch) {
        this.output.append(ch);
    }
}
