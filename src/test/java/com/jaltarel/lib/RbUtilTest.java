/*
 * Covers RbUtil's date, text and money helpers under a fixed US locale and UTC zone, so formatted
 * output is stable on any machine. setUp saves the JVM-wide defaults and tearDown restores them,
 * since they are shared by the whole process. The query-start test ties RbUtil to RbPreference:
 * the stored base day decides whether the period starts in this month or the previous one.
 */
package com.jaltarel.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.rabiaband.bluetoothtest.ActivityMain;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class RbUtilTest {
    /**
     * Epoch milliseconds that the twelve-digit string below parses to in UTC; every expected
     * format in the date test is derived from this one instant.
     */
    private static final long MARCH_5_2024_1407_UTC = 1709647620000L;
    private Locale locale;
    private TimeZone zone;

    @Before
    public void setUp() {
        locale = Locale.getDefault();
        zone = TimeZone.getDefault();
        Locale.setDefault(Locale.US);
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    @After
    public void tearDown() {
        Locale.setDefault(locale);
        TimeZone.setDefault(zone);
    }

    /**
     * Formatting to whole seconds makes two Calendars compare equal while ignoring milliseconds,
     * which the clone-and-set steps leave unchanged.
     */
    private static String day(Calendar cal) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(cal.getTime());
    }

    @Test
    public void queryStartFollowsBaseDay() {
        Context context = Robolectric.buildActivity(ActivityMain.class).setup().get();
        Calendar today = Calendar.getInstance();
        int date = today.get(Calendar.DATE);

        Calendar firstMonth = (Calendar) today.clone();
        firstMonth.set(today.get(Calendar.YEAR), Calendar.JANUARY, 1, 0, 0, 0);
        // With no base day involved, the start is midnight of the first day of the current year.
        assertEquals(day(firstMonth), day(RbUtil.getQueryStartCalFirstMonthOfThisYear(context)));

        RbPreference pref = new RbPreference(context);
        // When the base day equals today's date, the period starts at midnight today, in the
        // current month.
        pref.setValue(RbPreference.PREF_SETTINGBASIC_BASEDAY, date);
        Calendar midnight = (Calendar) today.clone();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        assertEquals(day(midnight), day(RbUtil.getQueryStartCal(context)));

        // When the base day is one past today, that day has not come yet this month, so the start
        // falls back a month. For example, if today is the 10th, a base day of 11 gives the 11th
        // of the previous month.
        pref.setValue(RbPreference.PREF_SETTINGBASIC_BASEDAY, date + 1);
        Calendar lastMonth = (Calendar) midnight.clone();
        lastMonth.add(Calendar.MONTH, -1);
        lastMonth.set(Calendar.DATE, date + 1);
        assertEquals(day(lastMonth), day(RbUtil.getQueryStartCal(context)));
    }

    @Test
    public void cleansTextAndChecksNumbers() {
        // SpecialCharRemove drops '-', '!' and '?' but keeps Hangul, letters, digits, spaces and
        // the newline. SpecialCharToSpace turns each of those symbols and the newline into a
        // space, which yields the double space after 12.
        assertEquals("가나 abc12\nx", RbUtil.SpecialCharRemove("가나 abc-12!\nx?"));
        assertEquals("가나 abc 12  x ", RbUtil.SpecialCharToSpace("가나 abc-12!\nx?"));
        // isNumeric accepts digits with an optional sign but rejects a decimal point and the empty
        // string.
        assertTrue(RbUtil.isNumeric("+12"));
        assertTrue(RbUtil.isNumeric("-3"));
        assertFalse(RbUtil.isNumeric("1.5"));
        assertFalse(RbUtil.isNumeric(""));
    }

    @Test
    public void formatsAndParsesDates() throws Exception {
        long t = MARCH_5_2024_1407_UTC;
        assertEquals(t, RbUtil.Date_StringToLong("202403051407"));
        // Unparseable input yields 0 instead of an exception.
        assertEquals(0, RbUtil.Date_StringToLong("not a date"));
        assertEquals("2024년 03월 05일 14:07", RbUtil.Date_LongToDateStr1(t));
        assertEquals("03.05", RbUtil.Date_LongToDateStr2(t));
        assertEquals("2024년 03월 05일", RbUtil.Date_LongToDateStr3(t));
        // The weekday is the short English name in parentheses, which is one reason the US locale
        // is fixed.
        assertEquals("03.05 (Tue)", RbUtil.Date_LongToDateStr4(t));
        assertEquals("2024", RbUtil.Date_GetYYYYFromLong(t));
        assertEquals("0305", RbUtil.Date_GetMMddFromLong(t));
        assertEquals("1407", RbUtil.Date_GetHHmmFromLong(t));
        // Date_GetMonthFromLong returns a one-based month.
        assertEquals(3, RbUtil.Date_GetMonthFromLong(t));
        assertEquals("2024년 03월 05일 14:07",
                RbUtil.dateToString(new RbUtil().stringToDate("2024-03-05 14:07", "yyyy-MM-dd HH:mm")));

        long now = System.currentTimeMillis();
        Calendar today = Calendar.getInstance();
        assertEquals(RbUtil.Date_LongToDateStr2(now), RbUtil.Date_TodayStr());
        assertEquals(RbUtil.Date_LongToDateStr4(now), RbUtil.Date_TodayStr() + " (" + RbUtil.getTodayWeekOfDayStr() + ")");
        // A time of 0 is taken as now, so year and month come from the current date rather than
        // from the epoch.
        assertEquals(String.valueOf(today.get(Calendar.YEAR)), RbUtil.Date_GetYYYYFromLong(0));
        assertEquals(today.get(Calendar.MONTH) + 1, RbUtil.Date_GetMonthFromLong(0));
    }

    @Test
    public void formatsMoney() {
        assertEquals("1,234,567", RbUtil.IntToMoneyFormatString(1234567));
        assertEquals("0", RbUtil.IntToMoneyFormatString(0));
        // In the two-argument form, a first argument of 1 puts a minus sign before the grouped
        // amount and 0 leaves it positive.
        assertEquals("-1,500", RbUtil.IntToMoneyFormatString(1, 1500));
        assertEquals("1,500", RbUtil.IntToMoneyFormatString(0, 1500));
        assertEquals("0", RbUtil.getPriceFormat(0));
        assertEquals("12,345", RbUtil.getPriceFormat(12345));
    }
}
