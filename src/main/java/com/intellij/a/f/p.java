/*
 * Turns a Date into an int by formatting it with the SimpleDateFormat pattern c in Locale.US and
 * parsing the text as a decimal number. The static initializer decrypts c with a DES key derived
 * from the LongTable value a_3. The int b is a plain setting, and it is 71 after initialization.
 * a() returns 19 only when b is 0, and 0 otherwise.
 */
package com.intellij.a.f;

import app.core.FlowException;
import app.table.LongTable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class p {
    private static int b;
    /**
     * Static fields initialize in textual order, so a_3 is set before the static block below reads
     * it.
     */
    private static final long a_3 = LongTable.create(6870789848628111498L, -6526598302866992169L, null).update(9508143172541L);
    private static final String c;

    static {
        try {
            // XORing a_3 with a constant gives the seed whose big-endian bytes form the DES key.
            long keySeed = a_3 ^ 0x18aaeee640f6L;
            b(71);
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            // The DES key is the big-endian byte form of the seed
            byte[] keyBytes = new byte[8];
            keyBytes[0] = (byte) (int) (keySeed >>> 56);
            for (int index = 1; index < 8; index++) {
                keyBytes[index] = (byte) (int) (keySeed << index * 8 >>> 56);
            }
            cipher.init(2, keyFactory.generateSecret(new DESKeySpec(keyBytes)), new IvParameterSpec(new byte[8]));
            // The decrypted pattern is kept once and used by every call of the four-argument a.
            c = a(cipher.doFinal("".getBytes("ISO-8859-1")))
                    .intern();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static int a(int seedHigh, int seedMiddle, byte seedLow, Date date) {
        long seed = ((long) seedHigh << 32 | (long) seedMiddle << 40 >>> 32 | (long) seedLow << 56 >>> 56) ^ a_3;
        // Integer.valueOf parses the formatted text, which is then unboxed to int, so output "42"
        // gives 42, while output with non-digits throws NumberFormatException. Creating a new
        // formatter on each call means no SimpleDateFormat state is shared between calls.
        return Integer.valueOf(new SimpleDateFormat(c, Locale.US).format(date));
    }

    public static void b(int value) {
        b = value;
    }

    public static int b() {
        return b;
    }

    public static int a() {
        int value = b();
        try {
            if (value == 0) {
                return 19;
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
                // In a three-byte form the lead byte's low four bits are shifted by 12, and each
                // of the next two bytes adds six bits.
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
