/*
 * Builds an f from an encoded string and a text through three b_2 calls that use two BigIntegers.
 * The static initializer decrypts those BigIntegers from an embedded chunked string, using a DES
 * key derived from a LongTable value. The int c is a plain flag set by b(int), and the initializer
 * starts it at 0. a() maps that flag to 124 when it is 0 and to 0 otherwise.
 */
package com.intellij.a.f;

import app.core.FlowException;
import app.table.LongTable;

import java.math.BigInteger;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class n {
    private static BigInteger b;
    private static BigInteger a_3;
    private static int c;

    static {
        try {
            // The seed is the LongTable result XORed with a constant, and its eight bytes, high
            // byte first, form the key.
            long keySeed = LongTable.create(-3169231730223493083L, -2026767338411254389L, null).update(154228747430580L) ^ 0x65dad250c9f9L;
            b(0);
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            // The DES key is the big-endian byte form of the seed
            byte[] keyBytes = new byte[8];
            keyBytes[0] = (byte) (int) (keySeed >>> 56);
            for (int index = 1; index < 8; index++) {
                keyBytes[index] = (byte) (int) (keySeed << index * 8 >>> 56);
            }
            cipher.init(2, keyFactory.generateSecret(new DESKeySpec(keyBytes)), new IvParameterSpec(new byte[8]));
            String[] values = new String[2];
            int count = 0;
            String encoded = "";
            int length = ""
                    .length();
            // The first chunk has no length prefix and is eight chars, one DES block; position
            // starts at -1 so that the pre-increment lands on 0.
            char chunkLength = '\b';
            int position = -1;
            // Every chunk after the first is preceded by a char holding its length
            while (true) {
                position++;
                // ISO-8859-1 maps chars 0–255 to single bytes, so the chunk reaches the cipher as
                // raw ciphertext.
                String value = a(cipher.doFinal(encoded.substring(position, position + chunkLength).getBytes("ISO-8859-1"))).intern();
                values[count++] = value;
                if ((position += chunkLength) >= length) {
                    break;
                }
                chunkLength = encoded.charAt(position);
            }
            // values holds two strings: the second becomes b and the first becomes a_3, both read
            // as base 16, so non-hex text throws out of the initializer.
            b = new BigInteger(values[1], 16);
            a_3 = new BigInteger(values[0], 16);
        } catch (Throwable thrown) {
            // A non-Error throwable escaping a static initializer becomes an
            // ExceptionInInitializerError, and later uses of n then fail.
            throw rethrow(thrown);
        }
    }

    public static f a(String encoded, String text) throws a_2 {
        f result = new f();
        byte[] data = b_2.a(encoded, result, a_3, b);
        b_2.b(data, result, text, 14);
        b_2.a(data, result, text, -1);
        return result;
    }

    public static void b(int value) {
        c = value;
    }

    public static int b() {
        return c;
    }

    public static int a() {
        int value = b();
        try {
            // With the initializer's 0 and no later b(int) call, this returns 124.
            if (value == 0) {
                return 124;
            }
            return 0;
        } catch (FlowException e) {
            throw a(e);
        }
    }

    private static FlowException a(FlowException e) {
        return e;
    }

    // Decodes modified UTF-8 bytes into a string
    private static String a(byte[] bytes) {
        int count = 0;
        int length;
        char[] chars = new char[length = bytes.length];
        for (int index = 0; index < length; index++) {
            int value;
            if ((value = 0xff & bytes[index]) < 192) {
                chars[count++] = (char) value;
            } else if (value < 224) {
                char high = (char) ((char) (value & 0x1f) << 6);
                index++;
                char combined = (char) (high | (char) (bytes[index] & 0x3f));
                chars[count++] = combined;
            } else if (index < length - 2) {
                char high = (char) ((char) (value & 0xf) << 12);
                index++;
                char middle = (char) (high | (char) (bytes[index] & 0x3f) << 6);
                index++;
                char combined = (char) (middle | (char) (bytes[index] & 0x3f));
                chars[count++] = combined;
            }
        }
        return new String(chars, 0, count);
    }

    // Throws the given throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
