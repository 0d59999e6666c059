package com.intellij.a.f;

/**
 * What a licence check read.
 */
public class f {
    // the licence data
    byte[] a;
    // whom the licence names
    String b;
}
