/*
 * Verifies that RbLog's static D and E switches gate all output. With both off, no overload writes
 * to the log; with both on, the string, Calendar and Context overloads all write. The string and
 * Calendar overloads use the given tag, and the Context overload uses the activity's simple class
 * name.
 */
package com.jaltarel.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.rabiaband.bluetoothtest.ActivityMain;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RbLogTest {
    /**
     * D and E are static and shared across tests, so they are cleared after each run; otherwise
     * later tests would inherit enabled logging.
     */
    @After
    public void resetFlags() {
        RbLog.D = false;
        RbLog.E = false;
    }

    @Test
    public void writesOnlyWhileFlagsAreSet() {
        ActivityMain activity = Robolectric.buildActivity(ActivityMain.class).setup().get();
        Calendar cal = new GregorianCalendar(2024, Calendar.MARCH, 5, 14, 7);

        RbLog.d("T", "hidden");
        RbLog.e("T", "hidden");
        // The Calendar overload obeys the same D switch as the plain string form.
        RbLog.d("T", cal);
        RbLog.d(activity, "hidden");
        assertTrue(ShadowLog.getLogsForTag("T").isEmpty());
        assertTrue(ShadowLog.getLogsForTag("ActivityMain").isEmpty());

        RbLog.D = true;
        RbLog.E = true;
        RbLog.d("T", "debug");
        RbLog.e("T", "error");
        RbLog.d("T", cal);
        RbLog.d(activity, "from activity");

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("T");
        assertEquals(3, logs.size());
        assertEquals(Log.DEBUG, logs.get(0).type);
        assertEquals("debug", logs.get(0).msg);
        assertEquals(Log.ERROR, logs.get(1).type);
        assertEquals("error", logs.get(1).msg);
        // The Calendar overload prints year, one-based month, day, hour and minute, each followed
        // by a space; the zero-based month constant prints as 3.
        assertEquals("2024 3 5 14 7 ", logs.get(2).msg);
        // The Context overload logs under "ActivityMain", the simple name of the activity passed
        // in.
        assertEquals("from activity", ShadowLog.getLogsForTag("ActivityMain").get(0).msg);
    }
}
