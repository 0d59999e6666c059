/*
 * Checks three expectations: two classes throw ExceptionInInitializerError when loaded, a static
 * call with zero arguments throws NumberFormatException, and another call returns the same Date as
 * a Calendar set to the given year, month and day in the zone the test looks up.
 */
package com.intellij.a.f;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;

import static org.junit.Assert.*;

public class LicenceCheckTest {

    /**
     * Class.forName initialises the class, so a failing static initialiser surfaces as
     * ExceptionInInitializerError; if the class loads normally, the test fails.
     */
    private static void assertFailsToLoad(String name) throws ClassNotFoundException {
        try {
            Class.forName(name);
            fail(name + " loaded");
        } catch (ExceptionInInitializerError expected) {
        }
    }

    @Test
    public void theLicenceReadersFailAsTheyLoad() throws ClassNotFoundException {
        assertFailsToLoad("com.intellij.a.f.m");
        assertFailsToLoad("com.intellij.a.f.n");
    }

    @Test(expected = NumberFormatException.class)
    public void theDateCheckFailsOnItsHiddenFormat() {
        p.a(0, 0, (byte) 0, new Date());
    }

    @Test
    public void datesAreMadeInTheHiddenZone() {
        Calendar expected = Calendar.getInstance(TimeZone.getTimeZone(""), Locale.US);
        // clear drops the current time, so only the year, month index 11 and day 16 are set, at
        // midnight. Calendar month indexes start at 0.
        expected.clear();
        expected.set(2026, 11, 16);
        assertEquals(expected.getTime(), o.a(2026, 0L, 11, (byte) 0, 16));
    }
}
