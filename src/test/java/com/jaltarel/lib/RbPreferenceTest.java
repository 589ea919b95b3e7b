/*
 * Checks that RbPreference round-trips strings, ints and booleans by key. Reading a key with a
 * default of a different type returns that default instead of failing.
 */
package com.jaltarel.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.rabiaband.bluetoothtest.ActivityMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RbPreferenceTest {
    @Test
    public void storesEachTypeAndGivesDefaultForAnotherType() {
        RbPreference pref = new RbPreference(Robolectric.buildActivity(ActivityMain.class).setup().get());
        pref.setValue("s", "text");
        pref.setValue("i", 5);
        pref.setValue("b", true);

        assertEquals("text", pref.getValue("s", "none"));
        assertEquals(5, pref.getValue("i", 0));
        assertTrue(pref.getValue("b", false));

        // Key "s" holds a string, so an int read returns the default 9; an int key read as a
        // string or boolean likewise returns the given default.
        assertEquals(9, pref.getValue("s", 9));
        assertEquals("none", pref.getValue("i", "none"));
        assertFalse(pref.getValue("i", false));
    }
}
