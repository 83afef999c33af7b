/*
 * Encrypts and decrypts byte arrays with Triple DES (DESede) in ECB mode with PKCS5 padding under
 * the fixed KEY. Each public method builds a fresh Cipher per call and derives the key spec by
 * hex-encoding KEY and decoding it back. When any step fails it prints the exception and returns
 * null instead of throwing.
 */
package com.bixolon.printer.utility;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public final class Encryptor {

    private static final byte[] KEY = "KEY_PLACEHOLDER_24_BYTES".getBytes();

    private static final String ALGORITHM = "DESede";
    private static final String TRANSFORMATION = ALGORITHM + "/ECB/PKCS5Padding";

    /**
     * Gives two uppercase hex digits per byte, so {0x0A, 0xFF} becomes "0AFF"; %02X formats a
     * negative byte as its unsigned value.
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for(int i=0; i<bytes.length; i++)
            sb.append(String.format("%02X", bytes[i]));
        return sb.toString();
    }

    public static byte[] decrypt(byte[] data) {
        // cipher
        Cipher cipher = null;
        try {
            cipher = Cipher.getInstance(TRANSFORMATION);
        } catch (NoSuchAlgorithmException e1) {
            e1.printStackTrace();
            return null;
        } catch (NoSuchPaddingException e2) {
            e2.printStackTrace();
            return null;
        }
        // secret key
        String keyString = bytesToHex(KEY);
        byte[] encKey = null;
        try {
            // hexToBytes reverses bytesToHex, so encKey holds the same bytes as KEY; the catch
            // only fires if the string held a non-hex character.
            encKey = hexToBytes(keyString);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        }
        SecretKeySpec secretKey = new SecretKeySpec(encKey, ALGORITHM);
        // init cipher
        try {
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
        } catch (InvalidKeyException e) {
            e.printStackTrace();
            return null;
        }
        // do final
        byte[] decrypted = null;
        try {
            // Padding and block-size failures are only printed, so decrypted stays null; input
            // whose length is not a multiple of 8 bytes fails here.
            decrypted = cipher.doFinal(data);
        } catch (IllegalBlockSizeException e3) {
            e3.printStackTrace();
        } catch (BadPaddingException e4) {
            e4.printStackTrace();
        }

        return decrypted;
    }

    public static byte[] encrypt(byte[] data) {
        // cipher
        Cipher cipher = null;
        try {
            cipher = Cipher.getInstance(TRANSFORMATION);
        } catch (NoSuchAlgorithmException e1) {
            e1.printStackTrace();
            return null;
        } catch (NoSuchPaddingException e2) {
            e2.printStackTrace();
            return null;
        }
        // secret key
        String keyString = bytesToHex(KEY);
        byte[] encKey = null;
        try {
            encKey = hexToBytes(keyString);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        }
        SecretKeySpec secretKey = new SecretKeySpec(encKey, ALGORITHM);
        // init cipher
        try {
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        } catch (InvalidKeyException e) {
            e.printStackTrace();
            return null;
        }
        // do final
        byte[] encrypted = null;
        try {
            // PKCS5 always adds 1 to 8 padding bytes, so a 10-byte input gives 16 bytes and a
            // 16-byte input gives 24.
            encrypted = cipher.doFinal(data);
        } catch (IllegalBlockSizeException e3) {
            e3.printStackTrace();
        } catch (BadPaddingException e4) {
            e4.printStackTrace();
        }

        return encrypted;

    }

    /**
     * Decodes pairs of hex digits and skips whitespace anywhere. A trailing odd digit is dropped,
     * and any other character throws RuntimeException.
     */
    private static byte[] hexToBytes(String hex) {
        char[] chars = hex.toCharArray();
        // Sized from the raw character count; the copy at the end trims it when whitespace was
        // skipped.
        byte[] bytes = new byte[chars.length/2];

        int sum = 0;
        int byteCount = 0;
        for(char c : chars) {
            if(Character.isWhitespace(c))
                continue;

            int binary = Character.digit(c, 16);
            if(binary == -1)
                throw new RuntimeException("invalid digit");

            // The second digit of each pair completes a byte: for "0AFF", 0 is held in sum, then A
            // yields 0x0A, F is held, then F yields 0xFF.
            if((byteCount & 0x1) != 0) {
                bytes[byteCount/2] = (byte) ((sum << 4) | binary);
                sum = 0;
            }
            else    sum = binary;
            byteCount++;
        }
        byte[] binary = new byte[byteCount/2];
        System.arraycopy(bytes, 0, binary, 0, byteCount/2);
        return binary;
    }
}
