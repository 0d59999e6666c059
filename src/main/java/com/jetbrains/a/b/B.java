/*
 * Declares a package-private generic interface whose single method maps a T value to a boolean.
 */
package com.jetbrains.a.b;

interface B<T> {
    public boolean a(final T value);
}
