/*
 * Turns one character into its bytes in a printer code table, choosing the Java charset by table
 * number and encoding with a fresh encoder on each call. Every failure path gives null instead of
 * throwing. The prefix bytes are kept apart for callers that select the table on the printer.
 */
package encoding;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;

import protocol.CommandBuffer;

/**
 * Code tables of the printers: table numbers 0 to 5 are the code pages selectable with
 * ESC t (PC437, PC850, PC860, PC863, PC865, PC858); 6 to 10 are the pages of the Russian,
 * Turkish, East European, Israeli and Greek charsets.
 */
public final class CharTables {

    /** ESC t: selects the code table given by the next byte. */
    public static final int[] prefix = {0x1B, 0x74};

    /**
     * The index is the table number, so the order must match the printer's numbering; 11 entries
     * give tables 0 to 10.
     */
    private static final String[] CHARSETS = {"IBM437", "IBM850", "IBM860", "IBM863", "IBM865", "IBM00858",
            "IBM866", "IBM857", "IBM852", "IBM862", "IBM869"};

    /**
     * Returns the bytes of c in the given table, or null when the table can't encode it.
     */
    public static CommandBuffer find(char c, int table) {
        // Out-of-range numbers and charsets this runtime lacks both give null, just as a character
        // with no byte in the table does below.
        if (table < 0 || table >= CHARSETS.length || !Charset.isSupported(CHARSETS[table])) {
            return null;
        }
        CharsetEncoder encoder = Charset.forName(CHARSETS[table]).newEncoder();
        if (!encoder.canEncode(c)) {
            return null;
        }
        try {
            ByteBuffer encoded = encoder.encode(CharBuffer.wrap(new char[]{c}));
            CommandBuffer buffer = new CommandBuffer();
            // Copies from the buffer's position to its limit, so only the encoded bytes are taken,
            // not spare capacity.
            while (encoded.hasRemaining()) {
                buffer.appendByte(encoded.get());
            }
            return buffer;
        } catch (CharacterCodingException e) {
            return null;
        }
    }
}
