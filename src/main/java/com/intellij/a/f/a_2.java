package com.intellij.a.f;

/**
 * A licence that does not pass the check.
 */
public class a_2 extends Exception {
}
