package com.intellij.a.f;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;

/**
 * The smallest licence check that m and n call. It holds no key: its callers hand their key in.
 */
public class b_2 {

    // Reads the hex licence text raised to the exponent modulo the modulus
    public static byte[] a(String encoded, f result, BigInteger exponent, BigInteger modulus) throws a_2 {
        if (encoded == null || exponent == null || modulus == null) {
            throw new a_2();
        }
        try {
            result.a = new BigInteger(encoded, 16).modPow(exponent, modulus).toByteArray();
        } catch (RuntimeException e) {
            throw new a_2();
        }
        return result.a;
    }

    // The licence must hold at least length bytes
    public static void b(byte[] data, f result, String text, int length) throws a_2 {
        if (data.length < length) {
            throw new a_2();
        }
    }

    // The licence must end with the text it is checked for
    public static void a(byte[] data, f result, String text, int index) throws a_2 {
        if (text == null || !new String(data, StandardCharsets.ISO_8859_1).endsWith(text)) {
            throw new a_2();
        }
        result.b = text;
    }
}
