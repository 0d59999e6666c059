/*
 * Builds a Date at midnight for a given year, zero-based month and day. It uses a Calendar in
 * Locale.US whose time zone ID, c, the static initializer decrypts from an embedded string. a_3 is
 * a LongTable value that also supplies the DES key for that decryption. The String b is only
 * stored and read by the b methods, and it starts as null.
 */
package com.intellij.a.f;

import app.table.LongTable;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class o {
    private static String b;
    private static final long a_3 = LongTable.create(1151706237630882130L, -96708443726661043L, null).update(112536738476626L);
    private static final String c;

    static {
        try {
            b(null);
            // XORing a_3 with a constant gives the seed whose eight bytes, high byte first, form
            // the key.
            long keySeed = a_3 ^ 0x51a2dbe9d771L;
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            // The DES key is the big-endian byte form of the seed
            byte[] keyBytes = new byte[8];
            keyBytes[0] = (byte) (int) (keySeed >>> 56);
            for (int index = 1; index < 8; index++) {
                keyBytes[index] = (byte) (int) (keySeed << index * 8 >>> 56);
            }
            cipher.init(2, keyFactory.generateSecret(new DESKeySpec(keyBytes)), new IvParameterSpec(new byte[8]));
            // Decrypting the embedded text and decoding it as modified UTF-8 gives the time zone
            // ID used by the Calendar that the five-argument a creates.
            c = a(cipher.doFinal("".getBytes("ISO-8859-1")))
                    .intern();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static Date a(int year, long seedHigh, int month, byte seedLow, int day) {
        long seed = (seedHigh << 8 | (long) seedLow << 56 >>> 56) ^ a_3;
        // TimeZone.getTimeZone returns GMT for an ID it does not recognise, and in that case the
        // date falls at midnight GMT.
        return a(year, month, day, Calendar.getInstance(TimeZone.getTimeZone(c), Locale.US));
    }

    public static Date a(int year, int month, int day, Calendar calendar) {
        // clear() zeroes every field, including the time of day, before set runs; without it the
        // calendar's current time would carry into the result. The month is zero-based, so 0 means
        // January.
        calendar.clear();
        calendar.set(year, month, day);
        return calendar.getTime();
    }

    public static void b(String value) {
        b = value;
    }

    public static String b() {
        return b;
    }

    // Decodes modified UTF-8 bytes into a string
    private static String a(byte[] bytes) {
        int count = 0;
        int length;
        char[] chars = new char[length = bytes.length];
        for (int index = 0; index < length; index++) {
            int value;
            // Lead bytes 192–223 take one more byte and lead bytes from 224 up take two, with each
            // extra byte adding six bits.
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
