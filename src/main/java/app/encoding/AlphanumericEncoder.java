/*
 * Turns one character at a time into small integer values appended to a buffer, and returns how
 * many values it wrote. Space, digits and lowercase letters take one value. Other ASCII characters
 * take a prefix 0, 1 or 2 followed by an offset. Characters from 128 up take the pair 1, 30 plus
 * the encoding of the character 128 lower.
 */
package app.encoding;

import com.bugsnag.android.n_2;

public final class AlphanumericEncoder extends BaseEncoder {
    @Override
    public final int getCodeLength() {
        return 2;
    }

    @Override
    public final int encodeChar(char c, StringBuilder buffer) {
        if (c == ' ') {
            buffer.append((char) 3);
            return 1;
        }
        // Digits start at 4, since '0' (48) minus ',' (44) gives 4, so '9' gives 13; lowercase
        // follows from 14, since 'a' (97) minus 'S' (83) is 14.
        if (c >= '0' && c <= '9') {
            buffer.append((char) (c - ','));
            return 1;
        }
        if (c >= 'a' && c <= 'z') {
            buffer.append((char) (c - 'S'));
            return 1;
        }
        if (c >= 0 && c <= 31) {
            buffer.append((char) 0);
            buffer.append(c);
            return 2;
        }
        if (c >= '!' && c <= '/') {
            buffer.append((char) 1);
            buffer.append((char) (c - '!'));
            return 2;
        }
        if (c >= ':' && c <= '@') {
            buffer.append((char) 1);
            buffer.append((char) (c - '+'));
            return 2;
        }
        if (c >= '[' && c <= '_') {
            buffer.append((char) 1);
            buffer.append((char) (c - 69));
            return 2;
        }
        if (c == '`') {
            buffer.append((char) 2);
            buffer.append((char) (c - '`'));
            return 2;
        }
        if (c >= 'A' && c <= 'Z') {
            buffer.append((char) 2);
            buffer.append((char) (c - '@'));
            return 2;
        }
        if (c >= '{' && c <= 127) {
            buffer.append((char) 2);
            buffer.append((char) (c - '`'));
            return 2;
        }
        if (c >= 128) {
            buffer.append((char) 1).append((char) 30);
            return 2 + this.encodeChar((char) (c - 128), buffer);
        }
        n_2.illegalCharacter(c);
        throw null;
    }
}
